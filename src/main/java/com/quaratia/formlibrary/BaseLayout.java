/*
 * Base for one form row. Each constructor inflates the subclass's layout, checks it, lets the
 * subclass bind its views, and then creates the initial params object. Later, setParams and
 * setHintBean supply the field data and label texts. changeParams folds the row's edited state
 * back into those params, and getValueMap exposes the value for submission. Subclasses read and
 * write shared state such as flag, operationStatus, onlyRead and finish inside those hooks.
 */
package com.quaratia.formlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.quaratia.formlibrary.constant.OperationStatus;
import com.quaratia.formlibrary.constant.Title;

import java.util.HashMap;

public abstract class BaseLayout<T, E extends Title> extends LinearLayout {

    protected BaseLayout.OnClickListener listener;

    private String formTag;
    protected OperationStatus operationStatus = OperationStatus.ADD;
    protected String flag;

    /**
     * 放置blankView
     */
    protected View view;

    /**
     * 外部的ViewGroup
     */
    protected ViewGroup rootLayout;

    /**
     * Created by initParams, replaced by setParams, and reassigned from changeParams by
     * getChangedParams and getChangedParamsString.
     */
    protected T t;
    /**
     * Null until setHintBean is called; while it is null, getTitle and getHint return "".
     */
    protected E e;

    /**
     * 是否为只读模式
     */
    protected boolean onlyRead;

    /**
     * Stays true unless a subclass's changeParams clears it, as for an empty required field.
     */
    protected boolean finish = true;

    protected int paramsCount;

    private String nullHintText;

    /**
     * 表单改变后是否可以获取数值(是否可以通过getValueMap获得此数值)
     */
    protected boolean canGetValue;

    /**
     * 为true时元素始终不可编辑
     */
    private boolean controlOnlyRead = true;

    public BaseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView and initParams run inside this constructor, before subclass field initializers
        // run. A subclass field set in setInitView or initParams must therefore have no
        // initializer, or the initializer will overwrite it.
        initView(context);
        t = initParams();
    }

    public BaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        t = initParams();
    }

    public BaseLayout(Context context, ViewGroup relativeLayout, String formTag) {
        super(context);
        initView(context);
        t = initParams();
        // formTag and rootLayout are assigned after initView, so setInitView sees them as null.
        this.formTag = formTag;
        this.rootLayout = relativeLayout;
    }

    public abstract void setTitleText();

    public abstract void setHintText();

    protected abstract T initParams();

    public abstract void setTextContent();


    /**
     * 设置元素是否可以编辑
     *
     * @param canWrite true:可编辑  false:不可编辑
     */
    public abstract void setLayoutsEnable(boolean canWrite);

    public abstract void setLayoutEnableByFlag(String flag);

    public void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(setLayoutRes(), this, true);
        View tv_note = view.findViewById(R.id.tv_blank_space);
        // Every layout from setLayoutRes must contain R.id.tv_blank_space, or construction fails
        // with a RuntimeException.
        if (tv_note == null) {
            throw new RuntimeException("layout must has a view with id == R.id.tv_blank_space");
        }
        // Calls the overridable no-argument setCanGetValue, which defaults to true; the boolean
        // setter can change the value later.
        canGetValue = setCanGetValue();
        setInitView(view);
    }

    public void setCanGetValue(boolean canGetValue) {
        this.canGetValue = canGetValue;
    }

    protected boolean setCanGetValue() {
        return true;
    }

    public boolean isCanGetValue() {
        return canGetValue;
    }

    protected abstract void setInitView(View view);

    protected abstract int setLayoutRes();

    public View getBlankView() {
        return view.findViewById(R.id.tv_blank_space);
    }

    public View getContentView(Object tag) {
        return view.findViewWithTag(tag);
    }

    public View getViewById(int id) {
        return view.findViewById(id);
    }

    public void setBlankViewVisible() {
        View blankView = getBlankView();
        if (blankView != null) {
            blankView.setVisibility(VISIBLE);
        }
    }

    public String getTitle() {
        if (e == null) {
            return "";
        }
        return e.getTitleText();
    }

    public String getHint() {
        if (e == null) {
            return "";
        }
        return e.getHintText();
    }

    public String getNullHintText() {
        return nullHintText;
    }

    public void setNullHintText(String nullHintText) {
        this.nullHintText = nullHintText;
    }

    protected void changeView() {
    }

    protected void changeView(T fieldBean) {

    }

    public void setListener(BaseLayout.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * 返回将要映射的map
     */

    public abstract HashMap<String, Object> getValueMap();

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
        // Also tags this view with the flag, so findViewWithTag(flag) finds this row.
        setTag(flag);
    }

    /**
     * listener 接口
     */
    public interface OnClickListener {
        /**
         * 点击右边
         */
        void onRightClick(BaseLayout layoutItem);

    }

    public T getChangedParams() {
        // The result is stored back into t, so each call takes the previous output as its input.
        t = changeParams(t);
        return t;
    }

    public void setParams(T params) {
        this.t = params;
    }

    public String getChangedParamsString() {
        t = changeParams(t);
        // Does the same as getChangedParams, then serializes the result with fastjson.
        return JSONObject.toJSONString(t);
    }

    public void setHintBean(E hintBean) {
        this.e = hintBean;
    }

    protected abstract T changeParams(T fieldBean);

    public boolean isFinish() {
        return finish;
    }

    public int getParamsCount() {
        return paramsCount;
    }

    protected abstract Object getDefaultValue();

    public String getFormTag() {
        return formTag;
    }

    public void setFormTag(String formTag) {
        this.formTag = formTag;
    }

    /**
     * BaseDefaultTextViewLayout reads this in setParams to decide editability, so set it before
     * setParams.
     */
    public void setOperationStatus(OperationStatus operationStatus) {
        this.operationStatus = operationStatus;
    }

    public boolean hasVModel() {
        // True only for a non-null, non-empty flag.
        return ((getFlag() != null) && (!getFlag().isEmpty()));
    }

    public View getParentLayout() {
        return rootLayout;
    }


    public boolean isControlOnlyRead() {
        return controlOnlyRead;
    }

    public void setControlOnlyRead(boolean controlOnlyRead) {
        this.controlOnlyRead = controlOnlyRead;
    }
}
