/*
 * Renders a form as a mixed list of InfoItemBean entries, where each entry's type picks both its
 * row layout and its binder: 0 a title, 1 a text field, 2 a clickable bill code, 3 a nested grid,
 * 4 a signature. getItemViewType returns the bean's type, onCreateViewHolder maps it to a layout
 * and onBindViewHolder maps it to the matching binder, so the two switches must stay in step. The
 * option field holds a different object per type: an image source for signatures, a list of beans
 * for grids, a JointQueryBean for bill codes. Taps inside a nested grid go on to the listener set
 * through setOnItemObjectClick.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelnobex.android.jar.GlideT;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessRecyclerAdapter;
import com.zz.yt.zs.solid.waste.bean.JointQueryBean;
import com.zz.yt.zs.solid.waste.fragments.bill.JointListDetailsActivity;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;
import com.zz.yt.zs.solid.waste.net.OnItemObjectClick;
import com.zz.yt.zs.solid.waste.tool.OverUtil;
import com.zz.yt.zs.solid.waste.view.paint.PaintActivity;

import java.util.List;

public class WasteProduceOutAbolishAdapter extends BaseProcessRecyclerAdapter<InfoItemBean> {
    /**
     * May stay null; grid taps are then dropped without effect.
     */
    private OnItemObjectClick onItemObjectClick;

    public WasteProduceOutAbolishAdapter(Context mContext, List<InfoItemBean> mData) {
        super(mContext, mData);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types outside 0 to 4 match no case and keep this list layout, which agrees with the
        // default branch of onBindViewHolder binding them as a grid.
        int layoutId = R.layout.item_list;
        switch (viewType) {
            case 0://标题
                layoutId = R.layout.item_info_six;
                break;
            case 1://编辑
                layoutId = R.layout.item_info_five;
                break;
            case 2://医废编码
                layoutId = R.layout.item_info_twelve;
                break;
            case 3://列表
                layoutId = R.layout.item_list;
                break;
            case 4://签名
                layoutId = R.layout.item_sign;
                break;
        }

        View inflate = mInflater.inflate(layoutId, parent, false);
        return new BaseViewHolder(inflate, mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = mData.get(position).getType();
        switch (type) {
            case 0: //标题
                setTitle((BaseViewHolder) holder, mData.get(position));
                break;
            case 1://编辑
                setEditHolder((BaseViewHolder) holder, position, mData.get(position));
                break;
            case 2://医废编码
                setMedicalWaste((BaseViewHolder) holder, mData.get(position));
                break;
            case 3://列表
                setRecyclerView((BaseViewHolder) holder, mData.get(position));
                break;
            case 4: //签名
                signHolder((BaseViewHolder) holder, mData.get(position));
                break;
            // Any other type is bound as a grid, in line with the item_list layout chosen for it
            // in onCreateViewHolder.
            default:
                setRecyclerView((BaseViewHolder) holder, mData.get(position));
                break;
        }
    }

    private void signHolder(BaseViewHolder holder, InfoItemBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        // The option is made into text by concatenation and loaded as the image only when that
        // text is not empty; otherwise the image view is left as it was.
        if (item.getOption() != null && !("" + item.getOption()).isEmpty()) {
            GlideT.onImageNoCache(mContext, "" + item.getOption(), (AppCompatImageView) holder.getView(R.id.iv_sign));
        }
        Button button = holder.getView(R.id.bt_sign);
        // The button shows only for editable entries, but its click listener is attached either
        // way.
        button.setVisibility(item.isEdit() ? View.VISIBLE:View.GONE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's context is cast to Activity, so an adapter holding signature rows
                // must be built with an Activity context.
                PaintActivity.actionStart((Activity) mContext);
            }
        });
    }

    private void setRecyclerView(BaseViewHolder holder, InfoItemBean model) {
        // Unchecked cast: a type 3 entry, or any unknown type, must hold a List of InfoItemBean,
        // or a ClassCastException is thrown.
        List<InfoItemBean> item = (List<InfoItemBean>) model.getOption();
        // A null or empty list leaves the nested RecyclerView as it was, with no adapter or
        // listener set by this bind.
        if (item != null && item.size() > 0) {
            WeighAdapter adapter = new WeighAdapter(mContext, item);
            // Four columns, e.g. six entries fill one row of four and a second row of two.
            holder.setRecyclerAdapter(R.id.rv_recyclerView, adapter, new GridLayoutManager(mContext, 4));
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position, long itemId) {
                    if (onItemObjectClick!=null){
                        // Passes the nested RecyclerView, the position within the nested list
                        // rather than the outer one, and an empty string as the object.
                        onItemObjectClick.onItemObjectClick(holder.getView(R.id.rv_recyclerView),position,"");
                    }
                }
            });
        }
    }

    public void setOnItemObjectClick(OnItemObjectClick onItemObjectClick) {
        this.onItemObjectClick = onItemObjectClick;
    }

    private void setMedicalWaste(BaseViewHolder holder, final InfoItemBean model) {

        // A type 2 entry must hold a JointQueryBean; a null option makes getBillCode below throw a
        // NullPointerException.
        final JointQueryBean jointListMedicalBean = (JointQueryBean) model.getOption();

        // The top view follows the edit flag and the bottom view follows the required flag.
        holder.setVisibility(R.id.tv_top, model.isEdit() ? View.VISIBLE : View.GONE);
        holder.setVisibility(R.id.tv_bottom, model.isRequired() ? View.VISIBLE : View.GONE);

        holder.setText(R.id.tv_title, jointListMedicalBean.getBillCode());
        TextView tv = holder.getView(R.id.tv_title);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, JointListDetailsActivity.class);
                intent.putExtra("title", "电子联单详情");
                Bundle bundle = new Bundle();
                // The bean goes under the key "entry" and the title under "title" for the details
                // screen to read.
                bundle.putSerializable("entry", jointListMedicalBean);
                intent.putExtras(bundle);
                // Request code 1000 returns to the hosting Activity's onActivityResult; the
                // context must again be an Activity.
                ActivityUtils.startActivityForResult((Activity) mContext, intent, 1000);

            }
        });
    }

    private void setTitle(BaseViewHolder helper, InfoItemBean model) {
        helper.setText(R.id.tv_title, model.getTitle());
    }

    private void setEditHolder(BaseViewHolder helper, int position, InfoItemBean model) {
        helper.setText(R.id.tv_title, model.getTitle());
        helper.setText(R.id.tv_content, model.getContent());
        helper.setVisibility(R.id.tv_must, model.isRequired() ? View.VISIBLE : View.GONE);
        // Passes the content view and the entry's edit flag to OverUtil.noEdit.
        OverUtil.noEdit(helper.getView(R.id.tv_content), (model.isEdit()));
    }

    /**
     * Returning the bean's type lets RecyclerView reuse rows only among entries of the same type,
     * so each cast in onBindViewHolder meets the layout made for it.
     */
    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getType();
    }
}
