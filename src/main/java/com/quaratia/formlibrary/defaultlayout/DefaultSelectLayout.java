/*
 * Multi-choice option field backed by the options in the field's slot. Options are parsed once
 * into lookup maps. setTextContent marks defaults in selectMap and shows their labels. A tap on
 * the right side opens a picker built from those maps, and its result replaces selectedOption and
 * the shown text. Once the user has picked, changeParams writes the selected values back as a
 * list.
 */
package com.quaratia.formlibrary.defaultlayout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.GsonUtils;
import com.quaratia.formlibrary.BaseLayout;
import com.quaratia.formlibrary.bean.FieldBean;
import com.quaratia.formlibrary.bean.OptionBean;
import com.quaratia.formlibrary.bean.OptionDataBean;
import com.quaratia.formlibrary.view.MultiplePickerDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DefaultSelectLayout extends DefaultClickRightLayout {


	private ArrayList<OptionBean> optionData = new ArrayList<>();
	protected List<OptionBean> selectedOption = new ArrayList<>();
	private MultiplePickerDialog multiplePicker;
	/**
	 * Option index to checked state, handed to the picker when it is first built; a TreeMap keeps
	 * indices in ascending order.
	 */
	protected Map<Integer, Boolean> selectMap = new TreeMap<>();
	protected boolean multiple;
	/**
	 * Stays true until the picker submits, telling changeParams whether to overwrite the stored
	 * default.
	 */
	protected boolean first = true;
	/**
	 * Option value to label, in option order.
	 */
	protected LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
	/**
	 * Option value to its index in optionData; a repeated value keeps the last index.
	 */
	protected LinkedHashMap<String, Integer> valueLocation = new LinkedHashMap<>();

	public DefaultSelectLayout(Context context, ViewGroup rootLayout, String title) {
		super(context, rootLayout, title);
		setListener(this);
	}

	@Override
	protected void setInitView(View view) {
		super.setInitView(view);
	}

	@Override
	protected void changeView(FieldBean fieldBean) {
		super.changeView(fieldBean);
		multiple = fieldBean.isMultiple();
	}

	@Override
	protected void rightClickEvent(BaseLayout topView) {
		// The picker is built once, so later changes to optionData, selectMap or multiple do not
		// reach it.
		if (null == multiplePicker) {
			getOptionData();
			multiplePicker = new MultiplePickerDialog.Builder(getContext())
					.setTitle(getTitle())
					.setCancelListener("取消", null)
					.setPositiveListener("确定", new MultiplePickerDialog.SubmitListener() {
						@Override
						public void getPickerData(List<OptionBean> selectedOption) {
							DefaultSelectLayout.this.first = false;
							DefaultSelectLayout.this.selectedOption = selectedOption;
							if (selectedOption.size() > 0) {
								StringBuilder builder = new StringBuilder();
								for (OptionBean bean : selectedOption) {
									builder.append(bean.getLabel());
									builder.append(",");
								}
								// Drops the trailing comma, e.g. labels A and B give "A,B".
								builder.deleteCharAt(builder.length() - 1);
								setTvContent(builder.toString());
							} else {
								setTvContent("");
							}
						}

						@Override
						public void submitOnListener(Map<Integer, Boolean> selectMap) {

						}
					})
					.setMultipleChoiceItems(optionData, selectMap)
					.setMultiple(multiple)
					.create();
		}
		// With no options the dialog is not shown.
		if (optionData.size() > 0) {
			multiplePicker.show();
		}
	}

	@Override
	public void setTextContent() {
		List<String> optionValues = getListDefaultValue(String.class);
		getOptionData();
		List<String> strings = new ArrayList<>();
		// Default values with no matching option are skipped; if none match, the shown text is
		// left unchanged.
		for (String s : optionValues) {
			String content = linkedHashMap.get(s);
			if (content == null) {
				continue;
			}
			Integer integer = valueLocation.get(s);
			if (integer != null) {
				selectMap.put(integer, true);
			}
			strings.add(content);

		}
		if(strings.size() > 0) {
			StringBuilder builder = new StringBuilder();
			for (String content : strings) {
				builder.append(content);
				builder.append(",");
			}
			builder.deleteCharAt(builder.length() - 1);
			tvContent.setText(builder.toString());
		}
	}

	@Override
	public FieldBean changeParams(FieldBean params) {
		if(params.getConfig().isRequired()&&!onlyRead){
			finish = !isEmptyTvContent();
		}
		if (!first) {
			List<String> optionValues = new ArrayList<>();
			for (OptionBean optionBean : selectedOption) {
				optionValues.add(optionBean.getValue());
			}
			params.getConfig().setDefaultValue(optionValues);
		}
		return params;
	}

	protected void getOptionData() {
		// Loads once: the slot object is round-tripped through JSON into OptionDataBean, then each
		// option fills both lookup maps and optionData.
		if (optionData == null || optionData.size() <= 0) {
			OptionDataBean optionDataBean = GsonUtils.fromJson(GsonUtils.toJson(((FieldBean) t).getSlot()), OptionDataBean.class);
			List<OptionBean> options = optionDataBean.getOptions();
			for (int i = 0; i < options.size(); i++) {
				linkedHashMap.put(options.get(i).getValue(), options.get(i).getLabel());
				valueLocation.put(options.get(i).getValue(), i);
				optionData.add(options.get(i));
			}
		}
	}
}
