/*
 * Opens CompanyDetailActivity for the sample producer c-prod with check type 1 and goes from its
 * more button to the scoring screen. One score is entered per item through ed_score and bt_next.
 * After the last item bt_next reads 提交, and one more tap opens the judgement popup, whose adopt
 * button saves the judgement and finishes the screen. checkScreen is the setup both tests start
 * from.
 */
package com.zz.yt.zs.solid.waste.activitys.assessment;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.zz.yt.zs.solid.waste.Phone;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.AssessmentEnterpriseBean;
import com.zz.yt.zs.solid.waste.bean.CompanyDateBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** A company's detail page opens the item-by-item scoring, which ends in a judgement. */
@RunWith(RobolectricTestRunner.class)
public class CompanyCheckTest {

    @Before
    public void connect() throws Exception {
        Phone.connect();
    }


    /**
     * Each call types one item's score and taps bt_next to go on.
     */
    private static void score(Activity check, String score) {
        Phone.type(check, R.id.ed_score, score);
        Phone.click(check, R.id.bt_next);
    }

    /** The scoring of the sample producer, opened from its detail page, its first item shown. */
    private static Activity checkScreen() {
        Phone.signIn("regulator", "env123");
        CompanyDateBean company = new CompanyDateBean();
        company.setId("c-prod");
        company.setName("示例化工有限公司");
        // The entry bean carries only the company's id and name; the check type travels in the two
        // string extras.
        AssessmentEnterpriseBean entry = new AssessmentEnterpriseBean();
        entry.setCompany(company);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyDetailActivity.class);
        intent.putExtra("AssessmentEnterpriseBean", entry);
        intent.putExtra("checkType", "1");
        intent.putExtra("checkTypeId", "1");
        Activity detail = Phone.open(intent);
        Phone.click(detail, R.id.id_more);
        Activity check = Phone.follow();
        TextView item = check.findViewById(R.id.tv_title);
        // The items load after the screen opens. The wait ends once the title shows an item with
        // its full score.
        Phone.waitFor("the items", () -> item.getText().toString().contains("满分"));
        return check;
    }

    @Test
    public void scoresACompanyItemByItem() {
        Activity check = checkScreen();
        Button next = check.findViewById(R.id.bt_next);
        // The asserted total of 85 is 30 + 20 + 35, so the 99 typed for the first item is counted
        // as 30.
        score(check, "99");
        score(check, "20");
        score(check, "35");
        assertEquals("提交", next.getText().toString());
        Phone.click(check, R.id.bt_next);
        // The judgement popup is found as the application's latest popup window, since it is shown
        // after the tap.
        Phone.waitFor("the judgement window", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow judgement = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) judgement.getContentView().findViewById(R.id.et_appraiser)).setText("钱明");
        judgement.getContentView().findViewById(R.id.bt_adopt).performClick();
        Phone.waitFor("the judgement", check::isFinishing);
        Map<String, Object> judge = Phone.SERVER.table("assessmentJudges").get(0);
        assertEquals("c-prod", judge.get("companyId"));
        assertEquals("85", judge.get("judgeScore"));
        // One check history is stored for each of the three items.
        assertEquals(3, Phone.SERVER.table("checkHistories").size());
    }

    @Test
    public void aScoreOfZeroCountsAsGiven() {
        Activity check = checkScreen();
        score(check, "30");
        // A zero still moves on to the next item, so three scores reach the submit button, just as
        // in the full run.
        score(check, "0");
        score(check, "35");
        assertEquals("提交", ((Button) check.findViewById(R.id.bt_next)).getText().toString());
    }
}
