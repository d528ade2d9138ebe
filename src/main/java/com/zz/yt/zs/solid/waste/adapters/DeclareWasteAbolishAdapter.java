/*
 * Shows a multi-row waste declaration detail in a RecyclerView, where each InfoItemBean's type
 * picks both the row layout and the routine that binds it. getItemViewType returns the item's type
 * unchanged, so onCreateViewHolder and onBindViewHolder switch on the same number. Type 0 is a
 * title row, 1 is a nested list of declared waste, 2 is an outsourced disposal plan, 3 is a
 * storage plan, 4 is a self-disposal row, and any other value is a fixed column-header row. Typed
 * rows cast the item's option to a specific bean, so each type must be paired with the matching
 * option class.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnobex.android.jar.change.ChangeRecyclerView;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessRecyclerAdapter;
import com.zz.yt.zs.solid.waste.bean.DisposalBean;
import com.zz.yt.zs.solid.waste.bean.SelfUseBean;
import com.zz.yt.zs.solid.waste.bean.StoragePlanBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.util.List;

public class DeclareWasteAbolishAdapter extends BaseProcessRecyclerAdapter<InfoItemBean> {

    public DeclareWasteAbolishAdapter(Context mContext, List<InfoItemBean> mData) {
        super(mContext, mData);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // item_info_eight is the fallback layout for type 4 and for every value not listed below.
        // Self-disposal rows and header rows therefore share one layout, and their binders show
        // and hide different parts of it.
        int layoutId = R.layout.item_info_eight;

        switch (viewType) {

            case 0:

                layoutId = R.layout.item_info_six;
                break;

            case 1:

                layoutId = R.layout.item_list;
                break;

            case 2:
            // Types 2 and 3 share item_info_nine. Each fills its four label/content pairs, one
            // with disposal fields and the other with storage fields.
            case 3:

                layoutId = R.layout.item_info_nine;
                break;

            default:
                break;
        }

        // The row is inflated with attachToRoot false because RecyclerView attaches it itself. The
        // holder also receives the context.
        View inflate = mInflater.inflate(layoutId, parent, false);
        return new BaseViewHolder(inflate, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // This switch reads the same type that chose the layout, so each binder finds the views it
        // expects. The casts to BaseViewHolder depend on onCreateViewHolder creating only that
        // class.
        int type = mData.get(position).getType();

        switch (type) {

            case 0:

                setTitle((BaseViewHolder) holder, mData.get(position));
                break;

            case 1:

                setDeclareWaste((BaseViewHolder) holder, mData.get(position));
                break;

            case 2:

                setDisposal((BaseViewHolder) holder, mData.get(position));
                break;

            case 3:

                setStoragePlan((BaseViewHolder) holder, mData.get(position));
                break;

            case 4:

                setSelfUse((BaseViewHolder) holder, mData.get(position));
                break;

            default:

                setProductionTitle((BaseViewHolder) holder, mData.get(position));
                break;
        }
    }

    /**
     * 处置方式栏目
     */
    private void setProductionTitle(BaseViewHolder holder, InfoItemBean itemBean) {

        // Header row: hides the bottom spacer and divider, and paints three cells grey with fixed
        // column labels.
        holder.setVisibility(R.id.tv_bottomSeat, View.GONE);
        holder.setVisibility(R.id.v_bottom, View.GONE);
        holder.setBackgroundRes(R.id.tv_title, R.color.back_gray);
        holder.setText(R.id.tv_title, "处置方式");
        holder.setBackgroundRes(R.id.tv_content, R.color.back_gray);
        holder.setText(R.id.tv_content, "本周期自行处置量");
        holder.setBackgroundRes(R.id.tv_message, R.color.back_gray);
        holder.setText(R.id.tv_message, "上周期自行处置量");
    }

    /**
     * 自行处置
     */
    private void setSelfUse(BaseViewHolder holder, InfoItemBean itemBean) {

        // Type 4 items must carry a SelfUseBean; any other option class throws ClassCastException
        // here.
        SelfUseBean option = (SelfUseBean) itemBean.getOption();

        holder.setVisibility(R.id.tv_topSeat, View.GONE);
        // The bottom spacer shows only when the item is marked required. The top spacer and top
        // divider are always hidden for this row.
        holder.setVisibility(R.id.tv_bottomSeat, itemBean.isRequired() ? View.VISIBLE : View.GONE);
        holder.setVisibility(R.id.v_top, View.GONE);
        holder.setTextColorRes(R.id.tv_title, R.color.black);
        holder.setText(R.id.tv_title, option.getDisposalWay());
        holder.setTextColorRes(R.id.tv_content, R.color.black);
        // Concatenating with "" turns the numeric amount into display text. The same is done for
        // last period's total below.
        holder.setText(R.id.tv_content, "" + option.getPlanThisYear());
        holder.setTextColorRes(R.id.tv_message, R.color.black);
        holder.setText(R.id.tv_message, "" + option.getTotalLastYear());
    }

    /**
     * 存储计划
     */
    private void setStoragePlan(BaseViewHolder holder, InfoItemBean itemBean) {

        // Storage rows fill four label/value pairs. The three amounts are turned into text by
        // concatenation with "".
        StoragePlanBean option = (StoragePlanBean) itemBean.getOption();

        holder.setText(R.id.tv_title, "设施名称");
        holder.setText(R.id.tv_title_one, "上周期存储量");
        holder.setText(R.id.tv_title_two, "本周期存储量");
        holder.setText(R.id.tv_title_three, "截至上周期累计存储量");
        holder.setText(R.id.tv_content, option.getFacilityName());
        holder.setText(R.id.tv_content_one, "" + option.getLastYearTotal());
        holder.setText(R.id.tv_content_two, "" + option.getThisYearTotal());
        holder.setText(R.id.tv_content_three, "" + option.getLastYearStorage());
        // The bottom divider follows the required flag, the same rule setDisposal uses.
        holder.setVisibility(R.id.v_bottom, itemBean.isRequired() ? View.VISIBLE : View.GONE);
    }

    /**
     * 委外处置计划
     */
    private void setDisposal(BaseViewHolder holder, InfoItemBean itemBean) {

        // Type 2 items must carry a DisposalBean. Company name, licence code and way are shown as
        // they are, and only the planned amount is converted to text.
        DisposalBean option = (DisposalBean) itemBean.getOption();

        holder.setText(R.id.tv_title, "委外处置公司");
        holder.setText(R.id.tv_title_one, "委外处置公司许可证编号");
        holder.setText(R.id.tv_title_two, "处置方式");
        holder.setText(R.id.tv_title_three, "本周期委外处置量");
        holder.setText(R.id.tv_content, option.getDisposalCompanyName());
        holder.setText(R.id.tv_content_one, option.getDisposalCompanyCode());
        holder.setText(R.id.tv_content_two, option.getDisposalWay());
        holder.setText(R.id.tv_content_three, "" + option.getPlanThisYear());
        holder.setVisibility(R.id.v_bottom, itemBean.isRequired() ? View.VISIBLE : View.GONE);
    }

    /**
     * 申报危废栏目
     */
    private void setDeclareWaste(BaseViewHolder holder, InfoItemBean itemBean) {

        // Hides the type block so that only the nested list shows.
        holder.setVisibility(R.id.ll_type, View.GONE);
        ChangeRecyclerView recyclerView = holder.getView(R.id.rv_recyclerView);
        // The cast requires the nested list to sit in a RelativeLayout. The margins are raw
        // pixels: 24 left and right, 20 at the bottom.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutParams.setMargins(24, 0, 24, 20);
        recyclerView.setLayoutParams(layoutParams);
        // Each bind builds a new ApplyAdapter and LinearLayoutManager. The nested rows come from
        // OverUtil.dateAcquisition, given the item's option and the declareWaste_titles and
        // declareWaste_keys string arrays.
        holder.setRecyclerAdapter(R.id.rv_recyclerView, new ApplyAdapter(mContext,
                OverUtil.dateAcquisition(mContext, itemBean.getOption(), R.array.declareWaste_titles,
                        R.array.declareWaste_keys)), new LinearLayoutManager(mContext));
    }

    /**
     * 标题
     */
    private void setTitle(BaseViewHolder holder, InfoItemBean itemBean) {

        // A title row shows only the item's title.
        holder.setText(R.id.tv_title, itemBean.getTitle());
    }

    /**
     * item布局类型
     */
    @Override
    public int getItemViewType(int position) {

        // Because the raw type is the view type, a new type needs a case in both switches;
        // otherwise it falls to the header layout and binder.
        return mData.get(position).getType();
    }
}
