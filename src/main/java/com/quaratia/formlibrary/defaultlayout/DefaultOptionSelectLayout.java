/*
 * Shows a single option label chosen from the field's slot options and writes back one option
 * value as the field's default, rather than the list the parent select layout stores.
 */
package com.quaratia.formlibrary.defaultlayout;

import android.content.Context;
import android.view.ViewGroup;

import com.quaratia.formlibrary.bean.FieldBean;
import com.quaratia.formlibrary.bean.OptionBean;

public class DefaultOptionSelectLayout extends DefaultSelectLayout {

	public DefaultOptionSelectLayout(Context context, ViewGroup rootLayout, String title) {
		super(context, rootLayout, title);
	}

	@Override
	public void setTextContent() {
		String stringDefaultValue = getStringDefaultValue();
		getOptionData();
		Integer integer = valueLocation.get(stringDefaultValue);
		if (integer != null) {
			selectMap.put(integer, true);
		}
		// A default value with no matching option has no label, so null is set and the field shows
		// no text.
		String content = linkedHashMap.get(stringDefaultValue);
		tvContent.setText(content);
	}

	@Override
	public void setParams(FieldBean params) {
		super.setParams(params);
	}


	@Override
	public FieldBean changeParams(FieldBean params) {
		// The required check only applies when the field is editable; a read-only field keeps its
		// current finish state.
		if(params.getConfig().isRequired()&&!onlyRead){
			finish = !isEmptyTvContent();
		}
		if (!first) {
			// Single choice: the last selected option's value is stored
			String value = "";
			for (OptionBean optionBean : selectedOption) {
				value = optionBean.getValue();
			}
			params.getConfig().setDefaultValue(value);
		}
		return params;
	}

}
