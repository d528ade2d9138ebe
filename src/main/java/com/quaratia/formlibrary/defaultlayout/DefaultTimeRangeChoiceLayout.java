/*
 * Time range field with separate start and end time views plus a combined, clearable content view.
 * Tapping either side opens a time picker for that side. Each change to start or end rebuilds the
 * combined text, which stays empty until both are set. Defaults fill both sides from a string
 * list, and changeParams writes back a two-element list or an empty one. Clearing the content view
 * empties both sides.
 */
package com.quaratia.formlibrary.defaultlayout;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaratia.formlibrary.BaseDefaultTextViewLayout;
import com.quaratia.formlibrary.R;
import com.quaratia.formlibrary.bean.FieldBean;
import com.quaratia.formlibrary.constant.OperationStatus;
import com.quaratia.formlibrary.tool.PickViewUtil;
import com.quaratia.formlibrary.view.ClearEditText;
import com.quaratia.formlibrary.view.ClearListener;

import java.util.ArrayList;
import java.util.List;

public class DefaultTimeRangeChoiceLayout extends BaseDefaultTextViewLayout implements
		ClearListener, TextWatcher, View.OnClickListener {

	private ClearEditText contentTextView;
	/**
	 * Separator between start and end in the combined text; it is one character, which
	 * setTextContent relies on when it drops the last separator with a single deleteCharAt.
	 */
	private static final String TYPE = "至";
	private TextView tvStartTime, tvEndTime;
	private LinearLayout llStart, llEnd;


	public DefaultTimeRangeChoiceLayout(Context context, ViewGroup rootLayout, String title) {
		super(context, rootLayout, title);
	}

	@Override
	protected int setLayoutRes() {
		return R.layout.view_time_range;
	}

	@Override
	protected void setInitView(View view) {
		super.setInitView(view);
		tvStartTime = (TextView) view.findViewById(R.id.tv_start_time);
		tvEndTime = (TextView) view.findViewById(R.id.tv_end_time);
		llStart = (LinearLayout) view.findViewById(R.id.ll_start);
		llEnd = (LinearLayout) view.findViewById(R.id.ll_end);
		tvStartTime.setOnClickListener(this);
		tvEndTime.setOnClickListener(this);
		llStart.setOnClickListener(this);
		llEnd.setOnClickListener(this);
		tvStartTime.addTextChangedListener(this);
		tvEndTime.addTextChangedListener(this);
		// Requires the layout's content view to be a ClearEditText, otherwise this cast fails.
		contentTextView = (ClearEditText)tvContent;
		contentTextView.setClearListener(this);
	}

	@Override
	public void setParams(FieldBean params) {
		super.setParams(params);
	}

	@Override
	public void setTextContent() {
		List<String> stringListDefaultValue = getListDefaultValue(String.class);
		if(stringListDefaultValue.size() > 0){
			StringBuilder builder = new StringBuilder();
			for(int i = 0;i < stringListDefaultValue.size();i++){
				String s = stringListDefaultValue.get(i);
				builder.append(s);
				builder.append(TYPE);
				// Only the first two values fill the start and end views, though more values still
				// appear in the combined text; e.g. ["08:00", "09:00"] gives "08:00至09:00".
				if(i == 0){
					tvStartTime.setText(stringListDefaultValue.get(i));
				}
				if(i == 1){
					tvEndTime.setText(stringListDefaultValue.get(i));
				}
			}
			builder.deleteCharAt(builder.length() - 1);

			tvContent.setText(builder.toString());
		}
	}

	@Override
	public void onClick(View v) {
		// Pickers open when adding a new record or when the content view is enabled.
		boolean isCan = operationStatus == OperationStatus.ADD || tvContent.isEnabled();
		if((v.getId() == R.id.ll_end
				|| v.getId() == R.id.ll_start
				|| v.getId() == R.id.tv_start_time
				|| v.getId() == R.id.tv_end_time)
				&& isCan){
			if(v.getId() == R.id.tv_start_time || v.getId() == R.id.ll_start){
				showTime(tvStartTime);
			}else{
				showTime(tvEndTime);
			}
		}
	}

	protected void showTime(TextView textView) {
		PickViewUtil.showOnlyTimePick(textView.getContext(), textView, getTitle(), t.getValueFormat());
	}

	@Override
	public FieldBean changeParams(FieldBean params) {
		if(params.getConfig().isRequired()&&!onlyRead){
			// Required fields are marked unfinished while the content view is empty.
			finish = !isEmptyTvContent();
		}
		String startTime = tvStartTime.getText().toString();
		String endTime = tvEndTime.getText().toString();
		List<String> list = new ArrayList<>();
		// A half-filled range is saved as an empty list, not a one-element one.
		if(!startTime.isEmpty() && !endTime.isEmpty()){
			list.add(startTime);
			list.add(endTime);
		}
		params.getConfig().setDefaultValue(list);
		return params;
	}

	@Override
	public void clear() {
		tvEndTime.setText("");
		tvStartTime.setText("");
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		changeText();
	}

	/**
	 * Runs on every start or end change, including those made by setTextContent and by clear, so
	 * the combined text follows both sides.
	 */
	protected void changeText(){
		String startTime = tvStartTime.getText().toString();
		String endTime = tvEndTime.getText().toString();
		String stringBuilder = "";
		if(!startTime.isEmpty() && !endTime.isEmpty()){
			stringBuilder = startTime + TYPE + endTime;
		}
		tvContent.setText(stringBuilder);
	}

	@Override
	public void setLayoutsEnable(boolean flag) {
		super.setLayoutsEnable(flag);
		tvEndTime.setEnabled(flag);
		tvStartTime.setEnabled(flag);
		llStart.setEnabled(flag);
		llEnd.setEnabled(flag);
	}

	@Override
	public void setLayoutEnableByFlag(String flag) {
		// If a view tagged with flag exists inside this layout, the content view and all four
		// range views are enabled together.
		super.setLayoutEnableByFlag(flag);
		if (findViewWithTag(flag) != null) {
			tvContent.setEnabled(true);
			tvEndTime.setEnabled(true);
			tvStartTime.setEnabled(true);
			llStart.setEnabled(true);
			llEnd.setEnabled(true);
		}
	}
}
