/*
 * Shows a list of HomeBeans in the homes_adapter row layout. It copies each bean's title, content
 * and time into the HomeHolder text views and loads its picture into the image view through
 * GlideT. The base BaseRecyclerAdapter creates holders through onCreateDefaultViewHolder and hands
 * each item to onBindViewHolder.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelnobex.android.jar.GlideT;
import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.HomeBeans;
import com.zz.yt.zs.solid.waste.holder.HomeHolder;

import java.util.List;

public class HomesAdapter extends BaseRecyclerAdapter<HomeBeans, HomeHolder> {

	public HomesAdapter(Context context, List<HomeBeans> mItems) {
		super(context, mItems);
	}

	@Override
	protected HomeHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int viewType) {
		View view = mInflater.inflate(R.layout.homes_adapter, viewGroup,false);
		return new HomeHolder(view);
	}

	@Override
	protected void onBindViewHolder(HomeHolder holder, HomeBeans item, int position) {
		holder.tv_title.setText(item.getTitle());
		holder.tv_content.setText(item.getContent());
		holder.tv_time.setText(item.getTime());
		GlideT.onImage(context,item.getPicture(),holder.iv_picture);
	}

}
