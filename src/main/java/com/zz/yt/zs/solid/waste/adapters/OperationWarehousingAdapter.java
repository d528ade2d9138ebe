/*
 * Shows each CustomizationBean as a title and value row in a ChangeListView, and reads what the
 * user typed back out of the list's child views. getView binds the title and content, passes isF()
 * to OverUtil.noEdit, and makes the field multi-line when isInputType() is set. canGetData checks
 * rows flagged by isF() for empty text, and getViewData maps each bean's key to its field text.
 * refreshDate first saves the field text into the beans, then overlays values taken by key from an
 * OperationWarehousingBean, and then rebinds. The read-back methods treat child i as row i, so
 * every row must be laid out starting from the first.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.base.BaseCommonAdapter;
import com.pelnobex.android.jar.change.ChangeListView;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.CustomizationBean;
import com.zz.yt.zs.solid.waste.bean.OperationWarehousingBean;
import com.zz.yt.zs.solid.waste.holder.OperationWarehousingHolder;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperationWarehousingAdapter extends BaseCommonAdapter<CustomizationBean> {

	private ChangeListView listView;

	public OperationWarehousingAdapter(Context context, List<CustomizationBean> mList, ChangeListView listView) {
		super(context, mList);
		this.listView = listView;
	}

	public Map<Object, Object> getViewData() {
		return new HashMap<>(getViewValue());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OperationWarehousingHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.operationwarehousingadapter, parent, false);
			holder = new OperationWarehousingHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (OperationWarehousingHolder) convertView.getTag();
		}
		holder.mKey.setText(mData.get(position).getTitle());
		holder.mValue.setText(mData.get(position).getContent());

		// Same as passing isF() straight through; isF() is also what makes a row required in
		// canGetData.
		if (!mData.get(position).isF()){
			OverUtil.noEdit(holder.mValue,false);
		}else {
			OverUtil.noEdit(holder.mValue,true);
		}

		// Nothing resets the input type when the flag is false, so a recycled view keeps the
		// layout's setting or the one an earlier row gave it.
		if (mData.get(position).isInputType()) {
			holder.mValue.setInputType(InputType.TYPE_CLASS_TEXT);
			holder.mValue.setSingleLine(false);
		}
		return convertView;
	}

	/**
	 * 获取填写数据，按key收集到map中
	 */
	private Map<Object, Object> getViewValue() {
		Map<Object, Object> map = new HashMap<>();
		EditText editText;
		for (int i = 0; i < mData.size(); i++) {
			editText = listView.getChildAt(i).findViewById(R.id.tv_value);
			// Rows that share a key overwrite each other in the map, so the last such row's text
			// is the one kept.
			map.put(mData.get(i).getKey(), editText.getText().toString());
		}
		return map;
	}

	/**
	 * 验证是否可以提交接口，如果有未填写的必填输入框，提示用户，并返回false
	 */
	public boolean canGetData() {
		boolean isGetData = true;
		View child;
		EditText editText;
		TextView textView;
		for (int i = 0; i < mData.size(); i++) {
			child = listView.getChildAt(i);
			editText = child.findViewById(R.id.tv_value);
			textView = child.findViewById(R.id.tv_key);
			String s = editText.getText().toString().trim();
			String text = textView.getText().toString().trim();
			// Text is trimmed, so spaces alone count as empty; the loop keeps going, so each empty
			// required row shows its own toast before false is returned.
			if("".equals(s)&&mData.get(i).isF()){
				ToastUtils.showShort("请填写"+text);
				isGetData = false;
			}
		}
		return isGetData;
	}

	/**
	 * 获取填写数据，如果有改变的，就把Bean的数据更新
	 */
	private void getValue() {
		EditText editText;
		for (int i = 0; i < mData.size(); i++) {
			editText = listView.getChildAt(i).findViewById(R.id.tv_value);
			mData.get(i).setContent(editText.getText().toString());
		}
	}

	@SuppressWarnings("unchecked")
	public void refreshDate(OperationWarehousingBean bean) {
		// 先保存输入框中的当前内容，bean中没有的值沿用原有内容
		getValue();
		// 将bean对象转化成map对象，方便取值
		Map<?, ?> map = OverUtil.javaBeanToMap(bean);
		// 获取mData对应的key集合
		List<Object> keys = new ArrayList<Object>();
		for (int i = 0; i < mData.size(); i++) {
			// Keys are stored in their String form, so the lookup below uses that form of each
			// bean key.
			keys.add("" + mData.get(i).getKey());
		}
		// 将获取到的数据填充进Bean，如果为空，保留原有内容
		for (int i = 0; i < mData.size(); i++) {
			// A missing or null value keeps the text just saved by getValue; any other value is
			// turned into text, e.g. a value 12.5 becomes "12.5".
			mData.get(i).setContent(map.get(keys.get(i)) == null ? mData.get(i).getContent() : "" + map.get(keys.get(i)));
		}
		notifyDataSetChanged();
	}
}
