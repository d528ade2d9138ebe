/*
 * Plain text display field that uses the span-text layout and reports that its value cannot be
 * read.
 */
package com.quaratia.formlibrary.defaultlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.quaratia.formlibrary.BaseDefaultTextViewLayout;
import com.quaratia.formlibrary.R;

public class DefaultTextViewLayout extends BaseDefaultTextViewLayout {

	public DefaultTextViewLayout(Context context, ViewGroup rootLayout, String title) {
		super(context, rootLayout, title);
	}

	public DefaultTextViewLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DefaultTextViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected int setLayoutRes() {
		return R.layout.view_span_text;
	}

	/**
	 * Subclasses such as the column-result layout override this to return true.
	 */
	@Override
	protected boolean setCanGetValue() {
		return false;
	}

}
