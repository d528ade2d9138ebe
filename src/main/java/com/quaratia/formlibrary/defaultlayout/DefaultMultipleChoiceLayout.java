/*
 * Multiple-choice variant of the select field.
 */
package com.quaratia.formlibrary.defaultlayout;

import android.content.Context;
import android.view.ViewGroup;

import com.quaratia.formlibrary.bean.FieldBean;

/**
 * 多选选择框
 */

public class DefaultMultipleChoiceLayout extends DefaultSelectLayout {

  public DefaultMultipleChoiceLayout(Context context, ViewGroup parentView,
                                     String layoutName) {
    super(context, parentView, layoutName);
  }

  /**
   * Does not call super.changeView; its only effect is turning on the inherited multiple flag.
   */
  @Override
  protected void changeView(FieldBean bean) {
    multiple = true;
  }
}
