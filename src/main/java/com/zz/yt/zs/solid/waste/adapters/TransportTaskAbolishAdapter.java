/*
 * Renders a mixed form of InfoItemBean entries in which each item's type selects both its layout
 * and its binding. The four kinds are a scan row, an editable text field, a transport-task row
 * with a handover status, and an add-hospital row. getItemViewType returns the item type, so
 * onCreateViewHolder and onBindViewHolder see the same 0–3 code for a position. Scan and
 * add-hospital taps reach the OnItemObjectClick set by setOnItemObjectClick, each tagged with a
 * fixed string.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.text.Html;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.net.OnItemObjectClick;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessRecyclerAdapter;
import com.zz.yt.zs.solid.waste.bean.TransportTaskBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.util.List;

public class TransportTaskAbolishAdapter extends BaseProcessRecyclerAdapter<InfoItemBean> {

    private OnItemObjectClick onItemObjectClick;

    public TransportTaskAbolishAdapter(Context mContext, List<InfoItemBean> mData) {
        super(mContext, mData);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 0 to 3 map to the scan, text, company-name and add-hospital layouts. The holder
        // receives the context as well as the view.
        int ret = 0;
        switch (viewType) {
            case 0:
                ret = R.layout.item_info_six;//扫码
                break;
            case 1:
                ret = R.layout.item_info_five;//文本
                break;
            case 2:
                ret = R.layout.item_info_thirteen;//公司名称
                break;
            case 3:
                ret = R.layout.item_info_add_hospital;//添加医院
                break;
        }
        View view = mInflater.inflate(ret, parent, false);

        return new BaseViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the same type getItemViewType returned, so each cast to BaseViewHolder
        // matches the holder created in onCreateViewHolder.
        int type = mData.get(position).getType();
        switch (type) {
            case 0:
                setTitle((BaseViewHolder) holder, mData.get(position), position);
                break;
            case 1:
                setEditHolder((BaseViewHolder) holder, position, mData.get(position));
                break;
            case 2:
                setComName((BaseViewHolder) holder, position, mData.get(position));
                break;
            case 3:
                setAddHospital((BaseViewHolder) holder, position, mData.get(position));
                break;
        }
    }

    private void setComName(BaseViewHolder holder, int position, InfoItemBean infoItemBean) {
        // Type-2 items carry a TransportTaskBean as their option, and its status decides the
        // handover label.
        TransportTaskBean transportTaskBean= (TransportTaskBean) infoItemBean.getOption();
        // The row counts as handed over only when OverUtil.isStringNull accepts the status and the
        // status equals "0". Otherwise the "(未交接)" label is used.
        boolean isClose =
                OverUtil.isStringNull(transportTaskBean.getStatus()) && transportTaskBean.getStatus().equals("0");
        // Builds HTML with the content in black and a suffix in #0ACC88 for "(已交接)" or #ff0000 for
        // "(未交接)". Html.fromHtml turns the font tags into coloured spans.
        String content = "<font color='#000000'>" + infoItemBean.getContent() + "</font><font color=" + (isClose ? "'#0ACC88'" : "'#ff0000'") + ">" + (isClose ? "(已交接)" : "(未交接)") + "</font>";
        holder.setText(R.id.tv_title, infoItemBean.getTitle());
        holder.setText(R.id.tv_content, Html.fromHtml(content));
        // The shown number is the adapter position minus 5; position 7, for example, shows "2".
        // Adding "" turns the int into a String.
        holder.setText(R.id.tv_num, (position - 5 + "") );
    }
    private void setAddHospital(BaseViewHolder holder, final int position, InfoItemBean item) {
        // The rl_add area is hidden, leaving the scan entry. Tapping it reports the bound position
        // with the tag "扫码添加医院".
        holder.setVisibility(R.id.rl_add, false);
        holder.setText(R.id.tv_type, item.getTitle());
        holder.setOnClickListener(R.id.rl_scanning, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemObjectClick.onItemObjectClick(view, position, "扫码添加医院");
            }
        });
    }

    private void setEditHolder(BaseViewHolder helper, final int position, InfoItemBean model) {
        helper.setText(R.id.tv_title, model.getTitle());
        helper.setText(R.id.tv_content, model.getContent());
        final EditText view = helper.getView(R.id.tv_content);
        // An input type of 0 leaves the layout's own input type in place.
        if (model.getInputType() != 0) view.setInputType(model.getInputType());
        // An editable field with empty content gets the hint "请输入". A read-only field gets the
        // hint "无", which shows only when its text is empty.
        if (model.isEdit()) {
            if (model.getContent() == null || model.getContent().isEmpty()) {
                view.setHint("请输入");
            }
        } else {
            view.setHint("无");

        }
        // A positive length installs a LengthFilter capping input at that many characters; with
        // 11, for example, the twelfth character is rejected. Zero or a negative length leaves the
        // filters unchanged.
        if (model.getLength() > 0)
            view.setFilters(new InputFilter[]{new InputFilter.LengthFilter(model.getLength())});


        // The required marker shows only for required items. Otherwise it is GONE, so it takes no
        // space.
        helper.setVisibility(R.id.tv_must, model.isRequired() ? View.VISIBLE : View.GONE);
        OverUtil.noEdit(helper.getView(R.id.tv_content), model.isEdit());


    }

    private void setTitle(BaseViewHolder helper, final InfoItemBean itemBean, final int position) {
        // The text view acts as a scan button. Its text is cleared, the scanning image is set as
        // its background, and it is visible only for editable items.
        helper.setText(R.id.tv_content, "");
        helper.setVisibility(R.id.tv_content, itemBean.isEdit());
        helper.setBackgroundRes(R.id.tv_content, R.mipmap.scanning);
        // A tap reports the bound position with the tag "扫码". The listener field is read at tap
        // time, so it may be set after binding.
        helper.setOnClickListener(R.id.tv_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemObjectClick.onItemObjectClick(v, position, "扫码");
            }
        });
        TextView imageView = helper.getView(R.id.tv_content);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The button is forced to 80 by 80; LayoutParams sizes are in pixels.
        layoutParams.height = 80;
        layoutParams.width = 80;
        imageView.setLayoutParams(layoutParams);
        helper.setText(R.id.tv_title, itemBean.getTitle());
    }

    /**
     * The item type doubles as the view type, so RecyclerView only hands a recycled holder to
     * items that use the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getType();
    }


    /**
     * This listener is shared by scan and add-hospital rows. It receives the tag "扫码" or "扫码添加医院"
     * as the object.
     */
    public void setOnItemObjectClick(OnItemObjectClick onItemObjectClick) {
        this.onItemObjectClick = onItemObjectClick;
    }
}
