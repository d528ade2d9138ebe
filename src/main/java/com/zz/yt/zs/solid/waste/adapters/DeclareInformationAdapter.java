/*
 * Shows a read-only declaration built from title rows (type 0), label/value info rows (type 1),
 * solid-waste summary cards (type 12) and, for any other type, review-opinion entries drawn as a
 * timeline. The item type serves as both the view type and the binder selector, and the layout
 * choice in onCreateViewHolder mirrors the cases in onBindViewHolder. An opinion row needs its
 * place among the other opinion rows: onBindViewHolder computes it into the shared number field
 * just before setOpinion reads it.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.pelnobex.android.jar.GlideT;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessRecyclerAdapter;
import com.zz.yt.zs.solid.waste.bean.OpinionBean;
import com.zz.yt.zs.solid.waste.bean.SolidWasteBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;
import com.zz.yt.zs.solid.waste.tool.SpannableStringUtils;

import java.util.List;

/**
 * @Description: 项目申报信息填写适配器
 */
public class DeclareInformationAdapter extends BaseProcessRecyclerAdapter<InfoItemBean> {

    public DeclareInformationAdapter(Context mContext, List<InfoItemBean> mData) {
        super(mContext, mData);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Any type other than 0, 1 and 12 gets the opinion layout, which matches the default
        // branch below.
        switch (viewType) {
            case 0:
                view = mInflater.inflate(R.layout.item_info_six, parent, false);
                break;
            case 12:
                view = mInflater.inflate(R.layout.item_solid_waste, parent, false);
                break;
            case 1:
                view = mInflater.inflate(R.layout.item_info_ten, parent, false);
                break;
            default:
                view = mInflater.inflate(R.layout.item_info_seven, parent, false);
                break;
        }
        return new BaseViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = mData.get(position).getType();
        switch (type) {
            case 0://标题
                setTitle((BaseViewHolder) holder, mData.get(position));
                break;
            case 1://基本信息
                setInformation((BaseViewHolder) holder, mData.get(position));
                break;
            case 12://固废

                setSolidWaste((BaseViewHolder) holder, mData.get(position));
                break;
            default://意见
                // Counts opinion rows from the start up to and including this one, which gives
                // this row's one-based rank. For example, types [0,1,1,5,5] give 1 at position 3
                // and 2 at position 4. The count is reset and recomputed on each bind because the
                // field is shared by all rows.
                number = 0;
                for (int i = 0; i <= position; i++) {
                    int t = mData.get(i).getType();
                    if (t != 0 && t != 1 && t != 12) {
                        number++;
                    }
                }
                setOpinion((BaseViewHolder) holder, mData.get(position), position);
                break;
        }
    }

    /**
     * A scratch value that onBindViewHolder writes and setOpinion reads within the same call; it
     * has no meaning between binds.
     */
    int number;

    /**
     * @Description 审核意见
     */
    private void setOpinion(BaseViewHolder holder, InfoItemBean infoItemBean, int position) {
        OpinionBean opinionBean = (OpinionBean) infoItemBean.getOption();
        // The first opinion hides its upper connector and the last list item hides its lower one,
        // so the timeline line starts and ends at the outermost entries.
        holder.setVisibility(R.id.v_top, number == 1 ? View.GONE : View.VISIBLE);
        holder.setVisibility(R.id.v_bottom, position == mData.size() - 1 ? View.GONE : View.VISIBLE);
        // An isAgree value of 是 selects the adopt icon, the 通过 label and green; any other value
        // gives the reject icon, 驳回 and red.
        GlideT.onImage(mContext, opinionBean.getIsAgree().equals("是") ? R.mipmap.adopt : R.mipmap.reject, (ImageView) holder.getView(R.id.iv_state));
        holder.setText(R.id.tv_name, opinionBean.getOperateName());
        holder.setText(R.id.tv_time, opinionBean.getOperateTime());
        holder.setText(R.id.tv_content, opinionBean.getView());
        holder.setText(R.id.tv_state, opinionBean.getIsAgree().equals("是") ? "通过" : "驳回");
        holder.setTextColorRes(R.id.tv_state, opinionBean.getIsAgree().equals("是") ? R.color.more_green : R.color.red);
    }

    /**
     * @Description 基本信息内容
     */
    private void setInformation(BaseViewHolder baseViewHolder, InfoItemBean bean) {
        // Info labels get a fixed text color, while the content keeps the layout's default.
        baseViewHolder.setText(R.id.tv_title, bean.getTitle()).setTextColorRes(R.id.tv_title, R.color.textColor_45);
        baseViewHolder.setText(R.id.tv_content, bean.getContent());
    }

    /**
     * @Description 固废信息
     */
    private void setSolidWaste(BaseViewHolder handler, InfoItemBean infoItemBean) {
        SolidWasteBean solidWasteBean = (SolidWasteBean) infoItemBean.getOption();
        // Each line is a label followed by its value. Null quantities show as 0, and every line
        // gets the same textSpan styling.
        handler.setText(R.id.tv_num, solidWasteBean.getNum() + "")
                .setText(R.id.tv_name, SpannableStringUtils.getBuilder("固废名称：").append(solidWasteBean.getWasteName()).setClickSpan(textSpan).create())
                .setText(R.id.tv_type, SpannableStringUtils.getBuilder("固废类别：").append(solidWasteBean.getWasteType()).setClickSpan(textSpan).create())
                .setText(R.id.tv_total_1, SpannableStringUtils.getBuilder("上周期存储量：").append(solidWasteBean.getTotalStorageLastYearEnd() == null ? "0" : solidWasteBean.getTotalStorageLastYearEnd() + "").setClickSpan(textSpan).create())
                .setText(R.id.tv_total_2, SpannableStringUtils.getBuilder("本周期产生量：").append(solidWasteBean.getTotalProduceThisYear() == null ? "0" : solidWasteBean.getTotalProduceThisYear() + "").setClickSpan(textSpan).create())
                .setText(R.id.tv_total_3, SpannableStringUtils.getBuilder("倾倒丢弃量：").append(solidWasteBean.getTotalPour() == null ? "0" : solidWasteBean.getTotalPour() + "").setClickSpan(textSpan).create())
                .setText(R.id.tv_total_4, SpannableStringUtils.getBuilder("本周期自行处置量：").append(solidWasteBean.getSelfDeal() == null ? "0" : solidWasteBean.getSelfDeal() + "").setClickSpan(textSpan).create())
                .setText(R.id.tv_total_5, SpannableStringUtils.getBuilder("本周期存储量：").append(solidWasteBean.getTotalStorageThisYearEnd() == null ? "0" : solidWasteBean.getTotalStorageThisYearEnd() + "").setClickSpan(textSpan).create())
                .setText(R.id.tv_total_6, SpannableStringUtils.getBuilder("本周期委外处置量：").append(solidWasteBean.getOtherDeal() == null ? "0" : solidWasteBean.getOtherDeal() + "").setClickSpan(textSpan).create());
    }

    /**
     * One span instance is shared by all solid-waste lines. It only restyles text, using the
     * textColor_85 color with no underline, and its click does nothing.
     */
    private ClickableSpan textSpan = new ClickableSpan() {

        @Override
        public void updateDrawState(TextPaint ds) {        //定义超链接样式
            ds.setColor(ColorUtils.getColor(R.color.textColor_85));    //设置颜色
            ds.setUnderlineText(false);        //是否用下划线修饰
        }

        @Override
        public void onClick(View widget) {
        }
    };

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
