/*
 * Read-only text field that shows a computed column result. When the field names a related view or
 * carries a formula, it registers itself, with that formula, on the related multiple-view layout
 * found by tag in the root layout. Unlike its parent, it reports that its value can be read.
 */
package com.quaratia.formlibrary.defaultlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.quaratia.formlibrary.bean.CalculateItemBean;
import com.quaratia.formlibrary.bean.FieldBean;
import com.quaratia.formlibrary.bean.TableRelateData;

import java.util.List;

public class DefaultTableColumnResultLayout extends DefaultTextViewLayout {


	public DefaultTableColumnResultLayout(Context context, ViewGroup rootLayout, String title) {
		super(context, rootLayout, title);
	}

	public DefaultTableColumnResultLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DefaultTableColumnResultLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void changeView(FieldBean params) {
		String related = params.getRelated();
		List<CalculateItemBean> calculate = params.getConfig().getFormula();
		boolean calculateFlag = (related != null && !related.isEmpty()) || (calculate != null && calculate.size() > 0) ;
		if (calculateFlag) {
			View relatedResultView = rootLayout.findViewWithTag(related);
			// Registration happens only if the tagged view is a DefaultMultipleViewLayout; any
			// other view or no match leaves the field unlinked.
			if (relatedResultView instanceof DefaultMultipleViewLayout) {
				((DefaultMultipleViewLayout) relatedResultView).addResultLayout(new TableRelateData(calculate, this));
			}
		}
	}

	@Override
	protected boolean setCanGetValue() {
		return true;
	}


}
