/*
 * Time field that opens a time-only picker when its right side is tapped; the picker writes into
 * the tv_value text view using the field's value format.
 */
package com.quaratia.formlibrary.defaultlayout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratia.formlibrary.BaseLayout;
import com.quaratia.formlibrary.R;
import com.quaratia.formlibrary.tool.PickViewUtil;

public class DefaultTimeChoiceLayout extends DefaultClickRightLayout {


	public DefaultTimeChoiceLayout(Context context, ViewGroup rootLayout, String title) {
		super(context, rootLayout, title);
		setListener(this);
	}

	@Override
	protected void setInitView(View view) {
		super.setInitView(view);
	}

	@Override
	protected void rightClickEvent(BaseLayout topView) {
		// Looks up the content view on topView rather than on this layout, so the picker fills
		// whichever layout raised the click.
		TextView contentView = (TextView) topView.getViewById(R.id.tv_value);
		PickViewUtil.showOnlyTimePick(topView.getContext(), contentView, topView.getTitle(), t.getValueFormat());
	}

}
