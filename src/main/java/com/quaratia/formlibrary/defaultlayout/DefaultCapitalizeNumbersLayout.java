/*
 * Text field that shows, in Chinese capital numerals, the value of another field on the same form.
 * The source field is named by computedColFiled and is found by tag in rootLayout. A text watcher
 * on that field's tv_value TextView recomputes this field's text each time the source text
 * changes, so nothing is shown until the first change.
 */
package com.quaratia.formlibrary.defaultlayout;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratia.formlibrary.BaseDefaultTextViewLayout;
import com.quaratia.formlibrary.R;
import com.quaratia.formlibrary.bean.FieldBean;
import com.quaratia.formlibrary.tool.CalculateUtil;
import com.quaratia.formlibrary.tool.MoneyUtil;

/**
 * 布局类型为文本，但是通过其他表单项获取值，再显示大写数字
 */
public class DefaultCapitalizeNumbersLayout extends DefaultTextViewLayout {


    public DefaultCapitalizeNumbersLayout(Context context, ViewGroup rootLayout, String flag) {
        super(context, rootLayout, flag);
    }

    public DefaultCapitalizeNumbersLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultCapitalizeNumbersLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void changeView(FieldBean fieldBean) {
        String computedColFiled = fieldBean.getComputedColFiled();
        // Nothing is wired when no source field is named, or when the tagged view is missing or is
        // not a BaseDefaultTextViewLayout.
        if (computedColFiled != null) {
            View view = rootLayout.findViewWithTag(computedColFiled);
            if (view instanceof BaseDefaultTextViewLayout) {
                TextView tv = (TextView) ((BaseDefaultTextViewLayout) view).findViewById(R.id.tv_value);
                tv.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The trimmed text is first rounded to two decimal places; if
                        // getResultToPoint throws, the trimmed text goes to MoneyUtil.toChinese
                        // unchanged, and the result becomes this field's text.
                        String trim = s.toString().trim();
                        try {
                            trim = CalculateUtil.getResultToPoint(trim, 2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        setTvContent(MoneyUtil.toChinese(trim));
                    }
                });
            }

        }
    }
}
