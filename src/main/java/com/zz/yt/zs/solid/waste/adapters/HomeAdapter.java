/*
 * Builds the home screen list from InfoItemBean rows, where each row's getType value picks both
 * the layout and the binder: 0 is an auto-scrolling image banner, 1 is a module card with icon,
 * figures and a progress bar, and any other value is a notice title that opens NoticeActivity.
 * getItemViewType returns that same type, so onCreateViewHolder inflates the layout that
 * onBindViewHolder later fills. Each row's getOption carries the type-specific payload and is cast
 * without checks. Tap handling is handed to listeners the host sets on the adapter.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.pelnobex.android.jar.GlideT;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessRecyclerAdapter;
import com.zz.yt.zs.solid.waste.bean.HomeTypeBean;
import com.zz.yt.zs.solid.waste.fragments.notice.NoticeActivity;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;
import com.zz.yt.zs.solid.waste.holder.NetworkImageHolderView;
import com.zz.yt.zs.solid.waste.tool.OverUtil;
import com.zz.yt.zs.solid.waste.view.CustomHorizontalProgresWithNum;

import java.util.List;

public class HomeAdapter extends BaseProcessRecyclerAdapter<InfoItemBean> {

    //模块监听
    private OnModularListener onModularListener;
    /**
     * Receives the adapter position of a tapped module card, as reported from the row click set up
     * in setInformation.
     */
    public interface OnModularListener{
        void onModular(int position);
    }
    //点击通知
    private OnNoticeListener onNoticeListener;
    public interface OnNoticeListener{
        void onNoticeMore();
        void onItemNotice(int position);
    }
    //点击轮播
    private com.bigkoo.convenientbanner.listener.OnItemClickListener onItemNewClickListener;

    public HomeAdapter(Context context, List<InfoItemBean> list) {
        super(context, list);
    }

    //----------------------Home模块数据----------------------
    private void setInformation(BaseViewHolder vh, final InfoItemBean bean, final int position) {
        // A type-1 row's option must be a HomeTypeBean, otherwise this cast throws
        // ClassCastException.
        HomeTypeBean commonBean = (HomeTypeBean) bean.getOption();
        GlideT.onImage(mContext,commonBean.getIcon(),(ImageView)vh.getView(R.id.iv_icon));
        // Concatenating with an empty string turns each value into text for setText.
        vh.setText(R.id.tv_number,""+commonBean.getNumber());
        vh.setText(R.id.tv_percentage,""+commonBean.getPercentage());
        vh.setText(R.id.tv_typeName,""+commonBean.getTypeName());
        //进度条颜色
        vh.setTextColorRes(R.id.tv_typeName,commonBean.getPercentageColor());
        vh.setTextColorRes(R.id.tv_percentage,commonBean.getPercentageColor());
        vh.setBackgroundRes(R.id.tv_typeName,commonBean.getBackColor());
        CustomHorizontalProgresWithNum progres = (CustomHorizontalProgresWithNum)vh.getView(R.id.chp_progress);
        OverUtil overUtil = new OverUtil();
        overUtil.cyclicAddition(progres,commonBean.getPercentage());
        // A maximum of 100 makes the bar's scale 0 to 100, matching a percentage value such as 45.
        progres.setMax(100);
        //隐藏
        vh.setVisibility(R.id.v_type, bean.isRequired() ? View.GONE : View.VISIBLE);
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it may be set after binding; with none set
                // the tap is ignored.
                if (onModularListener != null) {
                    onModularListener.onModular(position);
                }
            }
        });
    }

    //通知标题，点击进入通知公告
    private void setNewTitle(BaseViewHolder vh, final InfoItemBean bean, final int position) {
        // Shows the row title and makes tv_content visible as the entry into the notice list.
        vh.setText(R.id.tv_title, bean.getTitle());
        vh.setVisibility(R.id.tv_content, View.VISIBLE);
        vh.setOnClickListener(R.id.tv_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts NoticeActivity from the adapter's context, passing the heading text under
                // the extra key title.
                Intent it = new Intent(mContext, NoticeActivity.class);
                Bundle bd = new Bundle();
                bd.putString("title", "通知公告");
                it.putExtras(bd);
                mContext.startActivity(it);
            }
        });
    }

    //----------------------行业资讯效果----------------------
    /**
     * 轮播
     */
    private void setNews(BaseViewHolder vh, final InfoItemBean bean, final int position) {
        // A type-0 row must carry a list of strings, one per banner page, each drawn by
        // NetworkImageHolderView in network_image_holder. Pages advance every 3000 ms, loop from
        // the last back to the first, and show centred indicator dots. Each bind calls setPages
        // and startTurning again on the same banner.
        List<String> data = (List<String>) bean.getOption();
        ((ConvenientBanner) vh.getView(R.id.banner_guide_foreground)).setPages(new CBViewHolderCreator() {
                    @Override
                    public Holder createHolder(View itemView) {
                        return new NetworkImageHolderView(itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.network_image_holder;
                    }
                }, data)
                .startTurning(3000)
                .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPointViewVisible(true)
                .setCanLoop(true)
                .setOnItemClickListener(onItemNewClickListener);
    }

    public void setOnModularListener(OnModularListener onModularListener) {
        this.onModularListener = onModularListener;
    }

    public void setOnNoticeListener(OnNoticeListener onNoticeListener) {
        this.onNoticeListener = onNoticeListener;
    }

    public void setOnNewListener(com.bigkoo.convenientbanner.listener.OnItemClickListener onItemNewClickListener) {
        this.onItemNewClickListener = onItemNewClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Any type other than 0 or 1 gets item_info_six, matching the else branch in
        // onBindViewHolder, so an unknown type still gets a layout.
        if (viewType == 0) {
            view = mInflater.inflate(R.layout.content_home_news, parent, false);
        } else if (viewType == 1) {
            view = mInflater.inflate(R.layout.content_home_modular, parent, false);
        } else {
            view = mInflater.inflate(R.layout.item_info_six, parent, false);
        }
        return new BaseViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch mirrors onCreateViewHolder, so each binder receives the layout whose views it
        // reads.
        if (mData.get(position).getType() == 0) {
            setNews((BaseViewHolder) holder, mData.get(position), position);
        }else if (mData.get(position).getType() == 1){
            setInformation((BaseViewHolder) holder, mData.get(position), position);
        }else {
            setNewTitle((BaseViewHolder) holder, mData.get(position), position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getType();
    }

}
