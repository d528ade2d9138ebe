/*
 * Lists a business in/out form in which each InfoItemBean's type is both its view type and its
 * bind choice. Type 0 is a title row, type 1 embeds a nested list of field rows, and any other
 * type is a bill card built from the JointQueryBean held in the option. getItemViewType returns
 * the raw type, so onCreateViewHolder and onBindViewHolder must use the same numbers for a row to
 * get the layout its binder expects.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessRecyclerAdapter;
import com.zz.yt.zs.solid.waste.bean.JointQueryBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;
import com.zz.yt.zs.solid.waste.tool.OverUtil;
import com.zz.yt.zs.solid.waste.tool.SpannableStringUtils;

import java.util.List;

/**
 * 业务进出门
 */

public class WasteBusinessInOutAdapter extends BaseProcessRecyclerAdapter<InfoItemBean> {

    public WasteBusinessInOutAdapter(Context mContext, List<InfoItemBean> mData) {
        super(mContext, mData);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types other than 0 and 1 fall back to the bill card layout, which matches the default
        // branch in onBindViewHolder.
        int layoutId = R.layout.item_solid_waste;
        switch (viewType) {
            case 0:
                layoutId = R.layout.item_info_six;
                break;
            case 1:
                layoutId = R.layout.item_list;
                break;
        }
        View view = mInflater.inflate(layoutId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = mData.get(position).getType();
        switch (viewType) {
            case 0:
                seTitleHolder((BaseViewHolder) holder, position, mData.get(position));
                break;
            case 1:
                setListHolder((BaseViewHolder) holder, mData.get(position));
                break;
            default:
                setSolidWaste((BaseViewHolder) holder, mData.get(position), position);
                break;
        }
    }

    /**
     * One shared span styles every segment built in setSolidWaste. Its onClick is empty. It only
     * changes the draw state to the textColor_85 colour and removes the underline.
     */
    private ClickableSpan textSpan = new ClickableSpan() {//设置点击文字颜色
        @Override
        public void onClick(View widget) {
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ColorUtils.getColor(R.color.textColor_85));
            ds.setUnderlineText(false);      //去除下划线
        }
    };

    private void setSolidWaste(BaseViewHolder holder, InfoItemBean infoItemBean, int position) {
        JointQueryBean entry = (JointQueryBean) infoItemBean.getOption();
        // The shown number is the adapter position minus two; for example, position 3 shows 1 and
        // position 5 shows 3. The option must be a JointQueryBean or the cast fails. tv_total_5 is
        // hidden on this card.
        holder.setText(R.id.tv_num, position - 2 + "")
                .setText(R.id.tv_name, SpannableStringUtils.getBuilder("联单编号：").append(entry.getBillCode()).setClickSpan(textSpan).create())
                .setText(R.id.tv_type, SpannableStringUtils.getBuilder("危废名称：").append(entry.getWasteTypeName()).setClickSpan(textSpan).create())
                .setText(R.id.tv_total_1, SpannableStringUtils.getBuilder("危废代码：").append(entry.getWasteCode()).setClickSpan(textSpan).create())
                .setText(R.id.tv_total_2, SpannableStringUtils.getBuilder("产废单位：").append(entry.getProduceName()).setClickSpan(textSpan).create())
                .setText(R.id.tv_total_3, SpannableStringUtils.getBuilder("接收单位：").append(entry.getAcceptName()).setClickSpan(textSpan).create())
                .setText(R.id.tv_total_4, SpannableStringUtils.getBuilder("计划转移重量：").append("" + entry.getTransferNumber()).setClickSpan(textSpan).create())
                .setVisibility(R.id.tv_total_5, View.GONE)
                .setText(R.id.tv_total_6, SpannableStringUtils.getBuilder("单位：").append(entry.getWasteUnitCh()).setClickSpan(textSpan).create())
        ;
    }

    private void setListHolder(BaseViewHolder helper, InfoItemBean infoItemBean) {
        helper.setVisibility(R.id.ll_type, View.GONE);
        // Builds a new ApplyAdapter on every bind. OverUtil.dateAcquisition turns the option into
        // rows using the wasteBusinessInOut title and key arrays. The ll_type section is hidden.
        helper.setRecyclerAdapter(R.id.rv_recyclerView,
                new ApplyAdapter(mContext, OverUtil.dateAcquisition(mContext, infoItemBean.getOption(),
                        R.array.wasteBusinessInOut_titles, R.array.wasteBusinessInOut_keys))
                , new LinearLayoutManager(mContext));
    }

    private void seTitleHolder(BaseViewHolder helper, int position, InfoItemBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getType();
    }
}
