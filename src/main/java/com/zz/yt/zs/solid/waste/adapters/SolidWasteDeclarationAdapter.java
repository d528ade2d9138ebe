/*
 * Binds solid-waste declaration records to list rows inflated from item_solid_waste_declaration.
 * Each row gets a fixed waybill icon, the apply type as title, the company name and fill-in time
 * as labelled spannable text, and a status badge. The badge text and background come from the
 * audit status string, and any value other than the two known ones is shown as pending. Both
 * labelled lines share one ClickableSpan that only restyles the text.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ColorUtils;
import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.pelnobex.android.jar.util.log.LatteLogger;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.SolidWasteDeclarationBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;
import com.zz.yt.zs.solid.waste.tool.SpannableStringUtils;

import java.util.List;

public class SolidWasteDeclarationAdapter extends BaseRecyclerAdapter<SolidWasteDeclarationBean, BaseViewHolder> {
    public SolidWasteDeclarationAdapter(Context context, List<SolidWasteDeclarationBean> mItems) {
        super(context, mItems);
    }

    @Override
    protected BaseViewHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.item_solid_waste_declaration, viewGroup, false);
        return new BaseViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder helper, SolidWasteDeclarationBean model, int position) {
        // The setters return the holder, so one chained expression fills all three views. A null
        // company name or create time becomes an empty string, so the label "公司名称：" or "填写时间："
        // still shows on its own.
        helper.setImageResource(R.id.img_solid, R.mipmap.waybill)
                .setText(R.id.tv_title, model.getApplyTypeCh())
                .setText(R.id.tv_text, SpannableStringUtils
                        .getBuilder("公司名称：").append(model.getCompanyName() != null ? model.getCompanyName() : "").setClickSpan(textSpan)
                        .create())
                .setText(R.id.tv_content, SpannableStringUtils
                        .getBuilder("填写时间：").append(model.getCreateTime() != null ? model.getCreateTime() : "").setClickSpan(textSpan)
                        .create());
        String auditStatus = model.getAuditStatus();
        LatteLogger.i(auditStatus);
        // The string switch compares with equals. "通过" (passed) gets the adopt background and "驳回"
        // (rejected) gets the reject background.
        switch (auditStatus) {
            case "通过":
                helper.setText(R.id.tv_mold, "通过")
                        .setBackgroundRes(R.id.tv_mold, R.drawable.mold_right_adopt_17);
                break;
            case "驳回":
                helper.setText(R.id.tv_mold, "驳回")
                        .setBackgroundRes(R.id.tv_mold, R.drawable.mold_right_reject_17);
                break;
            // Any other status string falls back to "待审核" with the examine background. Every
            // branch sets both the text and the background, so a recycled badge never keeps a
            // previous row's look.
            default:
                helper.setText(R.id.tv_mold, "待审核")
                        .setBackgroundRes(R.id.tv_mold, R.drawable.mold_right_examine_17);
                break;
        }
    }
    /**
     * One span instance is shared by every row and applied through setClickSpan. updateDrawState
     * paints the text in textColor_85 with no underline, and onClick is empty, so the span only
     * styles the text.
     */
    private ClickableSpan textSpan = new ClickableSpan() {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ColorUtils.getColor(R.color.textColor_85));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {

        }
    };
}
