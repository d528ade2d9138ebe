/*
 * Lists assessment records, one row per CompanyDateBean. Each row shows the company name, the
 * judged result in a color that depends on its value, the batch number with the score, and the
 * creation time.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.CompanyDateBean;
import com.zz.yt.zs.solid.waste.holder.CheckInquireHolder;

import java.util.List;

public class CheckInquireAdapter extends BaseRecyclerAdapter<CompanyDateBean, CheckInquireHolder> {
    public CheckInquireAdapter(Context context, List<CompanyDateBean> mItems) {
        super(context, mItems);
    }

    @Override
    protected CheckInquireHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.checkinquire_adapter, viewGroup, false);
        return new CheckInquireHolder(view);
    }

    @Override
    protected void onBindViewHolder(CheckInquireHolder holder, CompanyDateBean item, int position) {
        holder.tv_companyName.setText(item.getCompanyName());
        // Prefixing "" turns a null result into the string "null", so the switch never throws.
        // "达标" is colored green, "不达标" red, and anything else, including null, orange.
        switch ("" + item.getJudgeResult()) {
            case "达标":
                holder.tv_state.setTextColor(ContextCompat.getColor(context, R.color.green));
                break;
            case "不达标":
                holder.tv_state.setTextColor(ContextCompat.getColor(context, R.color.red));
                break;
            default:
                holder.tv_state.setTextColor(ContextCompat.getColor(context, R.color.orange));

        }
        holder.tv_state.setText("" + item.getJudgeResult());
        // Batch number and score share one line; for example, batch B01 with score 85 shows as
        // 考核批次号:B01    评估分数85.
        holder.tv_material.setText("考核批次号:" + item.getBatchNo() + "    评估分数" + item.getJudgeScore());
        holder.tv_time.setText("评估时间:" + item.getCreateTime());
    }

}
