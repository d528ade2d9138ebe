/*
 * Binds a FieldBean to a row with a title and a text field. setParams tags the row with the
 * field's vModel, adds a red dot to the title when the field is required, decides whether the row
 * can be edited, and shows the configured default value as text. On the way back, changeParams
 * checks required rows and writes the current text into the bean's default value. getValueMap then
 * returns that value under the flag key. Scalar defaults are shown as text, while list defaults
 * show as empty and are converted by getListDefaultValue.
 */
package com.quaratia.formlibrary;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.quaratia.formlibrary.bean.FieldBean;
import com.quaratia.formlibrary.bean.HintBean;
import com.quaratia.formlibrary.constant.OperationStatus;
import com.quaratia.formlibrary.view.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseDefaultTextViewLayout extends BaseTextViewLayout<FieldBean, HintBean> {
    public BaseDefaultTextViewLayout(Context context, ViewGroup rootLayout, String formTag) {
        super(context, rootLayout, formTag);
    }

    public BaseDefaultTextViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseDefaultTextViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected FieldBean initParams() {
        // Starts with an empty bean; setParams replaces it with the real one.
        return new FieldBean();
    }

    @Override
    protected int setLayoutRes() {
        return 0;
    }

    @Override
    public void setParams(FieldBean fieldBean) {
        super.setParams(fieldBean);
        String cc = fieldBean.getVModel();
        // A null or empty vModel leaves flag unset, so hasVModel is false and getValueMap returns
        // an empty map.
        if (cc != null && !cc.isEmpty()) {
            setFlag(cc);
        }
        getTextViewType();
        Resources resources = getResources();
        Drawable drawable = resources.getDrawable(R.drawable.ic_point_red);
        // setCompoundDrawables draws nothing without explicit bounds, so the bounds are set to the
        // drawable's minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvTitle.setCompoundDrawables(null, null, fieldBean.getConfig().isRequired() ? drawable : null, null);
        tvTitle.setCompoundDrawablePadding(5);
        // Rows in a "span" form keep their label visible whatever showLabel says.
        if (!"span".equals(getFormTag())) {
            tvTitle.setVisibility(fieldBean.getConfig().isShowLabel() ? VISIBLE : GONE);
        }

        // Example: neither readonly nor disabled, with status ADD, gives false; either flag being
        // set, or any status other than ADD, gives true.
        boolean readOnly = fieldBean.isReadonly() || fieldBean.isDisabled() || operationStatus != OperationStatus.ADD;
        // controlOnlyRead starts true in BaseLayout, so the row stays disabled unless
        // setControlOnlyRead(false) was called before setParams.
        if (isControlOnlyRead()) {
            setLayoutsEnable(false);
        } else {
            setLayoutsEnable(!readOnly);
        }
        setDefaultText();
        changeView(fieldBean);
    }

    @Override
    public void setLayoutsEnable(boolean canWrite) {
        this.onlyRead = !canWrite;
        tvContent.setEnabled(canWrite);
    }

    @Override
    public void setLayoutEnableByFlag(String flag) {
        // setFlag also sets this view's tag, and findViewWithTag checks the view itself, so
        // passing this row's own flag re-enables it.
        if (findViewWithTag(flag) != null) {
            tvContent.setEnabled(true);
            this.onlyRead = false;
        }
    }

    private void setDefaultText() {
        setTextContent();
    }

    @Override
    public void setTextContent() {
        tvContent.setText(getStringDefaultValue());
    }

    protected String getStringDefaultValue() {
        Object obj = t.getConfig().getDefaultValue();
        // Example: a default of 12 shows "12", while null or a List shows an empty string.
        if (obj == null) {
            return "";
        }
        if (obj instanceof List) {
            return "";
        } else {
            return obj + "";
        }
    }

    protected <D> List<D> getListDefaultValue(Class<D> clazz) {
        Object obj = t.getConfig().getDefaultValue();
        // Round-trips through JSON so list items of any shape become instances of clazz. A parse
        // failure is printed and yields an empty list, as does a default that is not a list.
        if (obj instanceof List) {
            String json = JSON.toJSONString(obj);
            List<D> strings = new ArrayList<>();
            try {
                strings = JSON.parseArray(json, clazz);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return strings;
        } else {
            return new ArrayList<>();
        }
    }


    private void getTextViewType() {
        if (tvContent instanceof ClearEditText) {
            ((ClearEditText) tvContent).canClear(t.isClearable());
        }
    }

    @Override
    public FieldBean changeParams(FieldBean fieldBean) {
        // finish becomes false only for a required, editable row with empty text; otherwise it
        // keeps its previous value.
        if (fieldBean.getConfig().isRequired() && !onlyRead) {
            finish = !isEmptyTvContent();
        }
        // Replaces the default with the current text as a String, so afterwards the default and
        // getValueMap report what is in the field.
        fieldBean.getConfig().setDefaultValue(getTvContent());
        return fieldBean;
    }

    @Override
    protected Object getDefaultValue() {
        return t.getConfig().getDefaultValue();
    }

    @Override
    public HashMap<String, Object> getValueMap() {
        HashMap<String, Object> map = new HashMap<>();
        if (hasVModel()) {
            // This reflects the field's text only after changeParams has run through
            // getChangedParams or getChangedParamsString.
            map.put(getFlag(), getDefaultValue());
        }
        return map;
    }

    protected boolean isEmptyTvContent() {
        boolean isNull = "".equals(getTvContent());
        if (isNull) {
            // Stores a required-field message built from the title, which getNullHintText returns.
            setNullHintText(getTitle() + "为必填");
        }
        return isNull;
    }


    @Override
    public String getTitle() {
        return e.getTitle();
    }

    @Override
    public void setTitleText() {
        tvTitle.setText(getTitle());
    }

    @Override
    public void setHintText() {
        tvContent.setHint(getHint());
    }
}
