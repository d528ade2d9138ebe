/*
 * A read-only popup that shows one of two scoring-standard texts and closes when its acknowledge
 * view is tapped. The choice rests on the stored "Character" profile value: exactly "0" selects
 * the first text, and any other value selects the second.
 */
package com.zz.yt.zs.solid.waste.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.R;

public class ScoringPopupWindow extends IosPopupWindow<String> {

    private TextView tv_know;
    private TextView tv_title;
    private TextView tv_content;

    public ScoringPopupWindow(Activity activity, String s) {
        super(activity, R.layout.scoring_popupwindow, s);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        tv_know = view.findViewById(R.id.tv_know);
        tv_title = view.findViewById(R.id.tv_title);
        tv_content = view.findViewById(R.id.tv_content);

        // The profile value is read each time a popup is built, so a changed value shows up in the
        // next new popup.
        if (LattePreference.getCustomAppProfile("Character").equals("0")){
            // The pass bands are 80% and 60% of the maximum: 40 and 30 of 50, 48 and 36 of 60, 56
            // and 42 of 70.
            tv_title.setText("《产废单位综合评估标准》");
            tv_content.setText("1.工作组应当至少包括2名具有环境执法证件的人员可邀请专家参与检查。\n" +
                    " 2.评估人员要做好记录并签字。 \n" +
                    "3.对危险废物流向、贮存、利用、处置等信息，要核查原始凭证。\n" +
                    " 4.根据评分要点给出得分。\n" +
                    " 5.备注栏可对评估情况进行简要记录。\n" +
                    "6.评估内容不适用的，计为 0 分，并将该项分值从满分中扣除后，按比例换算达标、基本达标、不达标界值。\n" +
                    " 7.加分项目以当年是否开展为准。\n" +
                    " 8.否决项，即该项不得分，则评估结果为不达标。\n" +
                    " 9.评估标准： " +
                    "（1）无自行利用或处置设施的产废单位满分为 50 分，40（含）-50 分为达标，30（含）-40 分为基本达标；30 分以下为不达标。 " +
                    "（2）有自行利用或处置设施的产废单位满分为 60 分，48（含）-60 分为达标，36（含）-48 分为基本达标，36 分以下为不达标。 " +
                    "（3）有自行利用和处置设施的产废单位满分为 70 分，56（含）-70 分为达标，42（含）-56 分为基本达标，42 分以下为不达标。\n" +
                    " 10.非工业源危险废物产生单位（医疗机构、实验室、机动车保养维修等单位）规范化环境管理评估指标可以参照本表。");
        }else {
            // This text uses a single maximum of 70, with the same 56 and 42 thresholds as the
            // largest case of the first text.
            tv_title.setText("《经营单位综合评估标准》");
            tv_content.setText("1.工作组应当至少包括 2 名具有环境执法证件的人员，可邀请专家参与检查。\n" +
                    " 2.评估人员要做好记录并签字。\n" +
                    " 3.对危险废物流向、贮存、利用、处置等信息，要核查原始凭证。\n" +
                    " 4.根据评分要点给出得分。\n" +
                    " 5.备注栏可对评估情况进行简要记录。\n" +
                    " 6.评估内容不适用的，计为 0 分，并将该项分值从满分中扣除后，按比例换算达标、基本达标、不达标界值。\n" +
                    " 7.加分项目以当年是否开展为准。\n" +
                    " 8.否决项，即该项不得分，则评估结果为不达标。 \n" +
                    "9.评估结果： " +
                    "满分为 70 分，56（含）-70 分为达标，42（含）-56 分为基本达标，42 分以下为不达标。");
        }


        tv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acknowledging only dismisses; no result is reported to the caller.
                dismiss();
            }
        });
    }


}
