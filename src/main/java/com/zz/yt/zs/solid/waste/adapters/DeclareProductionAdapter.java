/*
 * Lays out a declaration's product table and raw/auxiliary material table as rows of three
 * columns: name, amount and unit. Type 0 is a section title with its own layout. Every other type
 * shares one three-column layout: types 1 and 3 are gray header rows with fixed column names, and
 * type 2 and any type above 3 are data rows filled from the item's option bean. The layout choice
 * and the bind dispatch both use the item type that getItemViewType returns.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessRecyclerAdapter;
import com.zz.yt.zs.solid.waste.bean.DeclareProductionBean;
import com.zz.yt.zs.solid.waste.bean.RawAndAuxiliaryBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;

import java.util.List;

/**
 * @Description: 项目申报信息填写适配器
 */
public class DeclareProductionAdapter extends BaseProcessRecyclerAdapter<InfoItemBean> {

    public DeclareProductionAdapter(Context mContext, List<InfoItemBean> mData) {
        super(mContext, mData);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Only the title row has a different layout; header and data rows of both tables are told
        // apart later, in onBindViewHolder.
        switch (viewType) {
            case 0://标题
                view = mInflater.inflate(R.layout.item_info_six, parent, false);
                break;
            default:
                view = mInflater.inflate(R.layout.item_info_eight, parent, false);
                break;
        }
        return new BaseViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = mData.get(position).getType();
        // Types 1 and 2 belong to the product table and types 3 and up to the raw-material table;
        // any type above 3 is treated as raw-material content.
        switch (type) {
            case 0://标题
                setTitle((BaseViewHolder) holder, mData.get(position));
                break;
            case 1://产品标题
                setProductionTitle((BaseViewHolder) holder, mData.get(position));
                break;
            case 2://产品内容
                setProductionContent((BaseViewHolder) holder, mData.get(position));
                break;
            case 3://原辅料标题
                setRawAndAuxiliaryTitle((BaseViewHolder) holder, mData.get(position));
                break;
            default://原辅料内容
                setRawAndAuxiliaryContent((BaseViewHolder) holder, mData.get(position));
                break;
        }
    }

    /**
     * @Description 原辅料内容
     */
    private void setRawAndAuxiliaryContent(BaseViewHolder holder, InfoItemBean bean) {
        // The option must be a RawAndAuxiliaryBean, otherwise the cast throws.
        RawAndAuxiliaryBean model = (RawAndAuxiliaryBean) bean.getOption();
        holder.setVisibility(R.id.tv_topSeat, View.GONE);
        // The bottom spacer shows only when the required flag is false; a true flag removes the
        // gap below this row.
        holder.setVisibility(R.id.tv_bottomSeat, bean.isRequired() ? View.GONE : View.VISIBLE);
        holder.setVisibility(R.id.v_top, View.GONE);
        holder.setTextColorRes(R.id.tv_title, R.color.black);
        holder.setText(R.id.tv_title, model.getMaterialName());
        holder.setTextColorRes(R.id.tv_content, R.color.black);
        // Consumption is turned into text by string concatenation, and its unit appears separately
        // in the third column.
        holder.setText(R.id.tv_content, model.getConsume() + "");
        holder.setTextColorRes(R.id.tv_message, R.color.black);
        holder.setText(R.id.tv_message, model.getUnit());

    }

    /**
     * @Description 原辅料标题
     */
    private void setRawAndAuxiliaryTitle(BaseViewHolder holder, InfoItemBean bean) {
        // Header rows drop the bottom spacer and divider, leaving the gray header right above the
        // first data row.
        holder.setVisibility(R.id.tv_bottomSeat, View.GONE);
        holder.setVisibility(R.id.v_bottom, View.GONE);
        holder.setBackgroundRes(R.id.tv_title, R.color.back_gray);
        holder.setText(R.id.tv_title, "原辅材料名称");
        holder.setBackgroundRes(R.id.tv_content, R.color.back_gray);
        holder.setText(R.id.tv_content, "原辅材料耗量");
        holder.setBackgroundRes(R.id.tv_message, R.color.back_gray);
        holder.setText(R.id.tv_message, "计量单位");
    }

    /**
     * @Description 产品标题
     */
    private void setProductionTitle(BaseViewHolder holder, InfoItemBean bean) {
        // Uses the same header styling as the raw-material table, with the product column names.
        holder.setVisibility(R.id.tv_bottomSeat, View.GONE);
        holder.setVisibility(R.id.v_bottom, View.GONE);
        holder.setBackgroundRes(R.id.tv_title, R.color.back_gray);
        holder.setText(R.id.tv_title, "产品名称");
        holder.setBackgroundRes(R.id.tv_content, R.color.back_gray);
        holder.setText(R.id.tv_content, "产品质量");
        holder.setBackgroundRes(R.id.tv_message, R.color.back_gray);
        holder.setText(R.id.tv_message, "计量单位");
    }

    /**
     * @Description 产品内容
     */
    private void setProductionContent(BaseViewHolder holder, InfoItemBean bean) {
        // Product data rows mirror setRawAndAuxiliaryContent, reading name, output and unit from a
        // DeclareProductionBean.
        DeclareProductionBean model = (DeclareProductionBean) bean.getOption();
        holder.setVisibility(R.id.tv_topSeat, View.GONE);
        holder.setVisibility(R.id.tv_bottomSeat, bean.isRequired() ? View.GONE : View.VISIBLE);
        holder.setVisibility(R.id.v_top, View.GONE);
        holder.setTextColorRes(R.id.tv_title, R.color.black);
        holder.setText(R.id.tv_title, model.getProductName());
        holder.setTextColorRes(R.id.tv_content, R.color.black);
        holder.setText(R.id.tv_content, model.getProductOutput() + "");
        holder.setTextColorRes(R.id.tv_message, R.color.black);
        holder.setText(R.id.tv_message, model.getProductUnit());
    }

    /**
     * @Description 标题
     */
    private void setTitle(BaseViewHolder baseViewHolder, InfoItemBean infoItemBean) {
        baseViewHolder.setText(R.id.tv_title, infoItemBean.getTitle());
    }

    @Override
    public int getItemViewType(int position) {
        // The item type doubles as the view type.
        return mData.get(position).getType();
    }

}
