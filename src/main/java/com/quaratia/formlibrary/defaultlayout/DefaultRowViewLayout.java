/*
 * Groups the child fields of one row: setParams builds a layout for each child config and keeps
 * it, and later calls fan out over those children. changeParams gathers each child's changed
 * params back into the config's children list, records the first unfinished child's hint, and
 * merges child value maps into one map. The row draws no title, hint or text of its own.
 */
package com.quaratia.formlibrary.defaultlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.quaratia.formlibrary.BaseLayout;
import com.quaratia.formlibrary.R;
import com.quaratia.formlibrary.bean.FieldBean;
import com.quaratia.formlibrary.bean.HintBean;
import com.quaratia.formlibrary.factory.LayoutFactory;
import com.quaratia.formlibrary.layoutcreate.ILayoutProcessor;
import com.quaratia.formlibrary.layoutcreate.LayoutHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DefaultRowViewLayout extends BaseLayout<FieldBean, HintBean> {

	/**
	 * Child layouts in config order; filled only by setParams, so the other methods act on nothing
	 * until it has run.
	 */
	private List<BaseLayout<FieldBean, HintBean>> childView = new ArrayList<>();
	/**
	 * Merged values of children that report a vModel; keys from each changeParams call are added,
	 * later values replacing earlier ones for the same key.
	 */
	private HashMap<String, Object> rowValueMap = new HashMap<>();
	public DefaultRowViewLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DefaultRowViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public DefaultRowViewLayout(Context context, ViewGroup rootLayout, String title) {
		super(context, rootLayout, title);
	}

	@Override
	protected int setLayoutRes() {
		return R.layout.view_row;
	}

	@Override
	protected void setInitView(View view) {
	}

	@Override
	protected FieldBean initParams() {
		return new FieldBean();
	}

	@Override
	public void setParams(FieldBean params) {
		super.setParams(params);
		List<FieldBean> children = params.getConfig().getChildren();
		if (children != null) {
			for (int i = 0; i < children.size(); i++) {
				HintBean hintBean = new HintBean();
				hintBean.setHint(children.get(i).getPlaceholder());
				hintBean.setTitle(children.get(i).getConfig().getLabel());
				BaseLayout<FieldBean, HintBean> rowLayout;
				// A registered processor is used only when LayoutHelper also reports it usable;
				// otherwise the built-in LayoutFactory creates the child.
				ILayoutProcessor layoutProcessor = LayoutHelper.getInstance().getLayoutProcessor();
				boolean usable = LayoutHelper.getInstance().getUsable();
				if (layoutProcessor != null && usable) {
					rowLayout = LayoutHelper.getInstance().createLayout(getContext(), operationStatus, rootLayout, hintBean, children.get(i));
				} else {
					rowLayout = LayoutFactory.createLayout(getContext(), operationStatus, rootLayout, hintBean, children.get(i));
				}
				if (rowLayout != null) {
					// Children are added to the shared rootLayout, not inside this row's own view;
					// a child that the creator returns as null is skipped.
					rootLayout.addView(rowLayout);
					childView.add(rowLayout);
				}
			}
		}
	}

	@Override
	public FieldBean changeParams(FieldBean params) {

		// Starts as finished; the first unfinished child flips it and sets the hint, so later
		// unfinished children don't overwrite that hint.
		finish = true;

		List<FieldBean> params1 = new ArrayList<>();
		int size = childView.size();
		if (size > 0) {
			for (int i = 0; i < size; i++) {
				BaseLayout mTableLayout1 = childView.get(i);
				FieldBean changedParams = (FieldBean)mTableLayout1.getChangedParams();
				if(!mTableLayout1.isFinish()&&finish){
					finish = false;
					setNullHintText("行容器中的" + mTableLayout1.getNullHintText());
				}
				if(mTableLayout1.hasVModel()){
					rowValueMap.putAll(mTableLayout1.getValueMap());
				}
				params1.add(changedParams);
			}
			// With no children the config's children list is left as it was.
			params.getConfig().setChildren(params1);
		}
		return params;
	}


	@Override
	public void setTextContent() {

	}

	@Override
	public void setTitleText() {

	}

	@Override
	public void setHintText() {

	}


	@Override
	protected Object getDefaultValue() {
		return t.getConfig().getDefaultValue();
	}

	@Override
	public void setLayoutEnableByFlag(String flag) {
		int size = childView.size();
		if (size > 0) {
			for (int i = 0; i < size; i++) {
				BaseLayout baseLayout = childView.get(i);
				baseLayout.setFlag(flag);
			}
		}
	}

	/**
	 * 设置框内布局是否可操作
	 */
	@Override
	public void setLayoutsEnable(boolean flag) {
		int size = childView.size();
		if (size > 0) {
			for (int i = 0; i < size; i++) {
				BaseLayout mTableLayout1 = childView.get(i);
				mTableLayout1.setLayoutsEnable(flag);
			}
		}
	}

	@Override
	public HashMap<String, Object> getValueMap() {
		return rowValueMap;
	}
}
