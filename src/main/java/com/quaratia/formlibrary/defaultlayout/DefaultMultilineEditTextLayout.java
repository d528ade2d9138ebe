/*
 * Multiline text input that takes all behaviour from BaseDefaultTextViewLayout and only supplies
 * its own layout resource.
 */
package com.quaratia.formlibrary.defaultlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.quaratia.formlibrary.BaseDefaultTextViewLayout;
import com.quaratia.formlibrary.R;

/**
 * 多行输入框
 */

public class DefaultMultilineEditTextLayout extends BaseDefaultTextViewLayout {

  public DefaultMultilineEditTextLayout(Context context, ViewGroup parentView,
                                        String layoutName) {
    super(context, parentView, layoutName);
  }

  public DefaultMultilineEditTextLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public DefaultMultilineEditTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Swaps in the multiline layout; every other behaviour, including all three constructors, is
   * inherited unchanged.
   */
  @Override
  protected int setLayoutRes() {
    return R.layout.view_multiline_edit;
  }
}
