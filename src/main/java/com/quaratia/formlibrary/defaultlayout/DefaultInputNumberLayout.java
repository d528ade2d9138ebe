/*
 * Numeric stepper field built on the number edit text layout: two extra buttons subtract or add
 * the bean's step to the current content. Each click builds an expression such as "current-step"
 * and hands it to CalculateUtil with two decimal places. It then writes the result back.
 * currentValue keeps the last accepted result, so content that comes back empty is restored to it.
 */
package com.quaratia.formlibrary.defaultlayout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratia.formlibrary.R;
import com.quaratia.formlibrary.tool.CalculateUtil;

/**
 * 数字步进输入框
 */

public class DefaultInputNumberLayout extends DefaultNumberEditTextLayout {
  private String currentValue;
  private TextView tvUp, tvDown;

  public DefaultInputNumberLayout(Context context, ViewGroup parentView,
                            String layoutName) {
    super(context, parentView, layoutName);
  }

  @Override
  protected int setLayoutRes() {
    return R.layout.view_input_number_edit;
  }

  @Override
  protected void setInitView(View view) {
    super.setInitView(view);
    tvUp = view.findViewById(R.id.tv_up);
    tvDown = view.findViewById(R.id.tv_down);
    tvUp.setOnClickListener(this);
    tvDown.setOnClickListener(this);

  }

  @Override
  public void setTextContent() {

    tvContent.setText(getStringDefaultValue());
  }

  @Override
  public void setLayoutsEnable(boolean b) {
    super.setLayoutsEnable(b);
    tvDown.setEnabled(b);
    tvUp.setEnabled(b);
  }

  @Override
  public void setLayoutEnableByFlag(String vModel) {
    super.setLayoutEnableByFlag(vModel);
    // Runs after super so the buttons copy whatever enabled state the parent just gave the content
    // view.
    tvDown.setEnabled(tvContent.isEnabled());
    tvUp.setEnabled(tvContent.isEnabled());
  }

  @Override
  public void onClick(View v) {
    int viewId = v.getId();
    String currentString = tvContent.getText().toString().trim();
    // Empty content and a missing step both count as "0"; e.g. content "3", step "0.5" and tv_up
    // give the expression "3+0.5".
    if (currentString.isEmpty()) {
      currentString = "0";
    }
    String stepString = t.getStep();
    if (stepString == null || stepString.isEmpty()) {
      stepString = "0";
    }
    // R.id values are not constants in a library module, so no switch here
    if (viewId == R.id.tv_down) {
      stepString = currentString + "-" + stepString;
    } else if (viewId == R.id.tv_up) {
      stepString = currentString + "+" + stepString;
    } else {
      return;
    }
    try {
      String result  = CalculateUtil.getResultToPoint(stepString, 2);
      setTvContent(result);
      // If setting the result left the content empty, the previous accepted value is put back;
      // currentValue is null until the first accepted click.
      if (isEmptyTvContent()) {
        setTvContent(currentValue);
      } else {
        currentValue = result;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
