/*
 * Configures a numeric text field. At view setup it sets a decimal input type, and setParams
 * applies lower and upper bounds from the field parameters. When focus leaves, a trailing decimal
 * point is trimmed. The focus listener is only attached in setParams, so trimming works only after
 * parameters are set.
 */
package com.quaratia.formlibrary.defaultlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.quaratia.formlibrary.bean.FieldBean;
import com.quaratia.formlibrary.tool.ChangeInputType;

public class DefaultNumberEditTextLayout extends DefaultEditTextLayout implements View.OnFocusChangeListener {

	/**
	 * Becomes true the first time the field gains focus, so a focus-loss event that arrives before
	 * any focus gain is ignored.
	 */
	private boolean firstFocus;

	public DefaultNumberEditTextLayout(Context context, ViewGroup rootLayout, String title) {
		super(context, rootLayout, title);
	}

	public DefaultNumberEditTextLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	public DefaultNumberEditTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void setInitView(View view) {
		super.setInitView(view);
		setInputType(ChangeInputType.getInputType("float"));
	}

	@Override
	public void setParams(FieldBean params) {
		super.setParams(params);
		String max = params.getMax();
		String min = params.getMin();
		// A missing or empty bound falls back to the int range, so no max gives "2147483647" and
		// no min gives "-2147483648".
		if (null == max || max.isEmpty()) {
			max = String.valueOf(Integer.MAX_VALUE);
		}
		if (null == min || min.isEmpty()) {
			min = String.valueOf(Integer.MIN_VALUE);
		}

		setFilters(min, max);
		tvContent.setOnFocusChangeListener(this);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus){
			firstFocus = true;
		}
		// Strip a trailing decimal point once the number field loses focus
		if(firstFocus&&!hasFocus&&"number".equals(t.getType())){
			String content = getTvContent();
			if(!content.isEmpty()){
				int i = content.lastIndexOf(".");
				// Only a dot in the last position is cut, e.g. "12." becomes "12" while "1.5"
				// stays; with no dot the index is -1, which never matches because content is not
				// empty.
				if(i ==content.length()-1){
					tvContent.setText(content.substring(0,i));
				}
			}
		}

	}

}
