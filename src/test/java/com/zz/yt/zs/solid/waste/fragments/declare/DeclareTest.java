/*
 * Checks that a declaration opens from its menu, shows its tabs' data, and leads to a waste's
 * plans. Each step clicks a row, picks up the screen it opens with Phone.follow, and polls with
 * Phone.waitFor until the data loaded from the connected server shows up.
 */
package com.zz.yt.zs.solid.waste.fragments.declare;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.yt.zs.solid.waste.Phone;
import com.zz.yt.zs.solid.waste.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.zz.yt.zs.solid.waste.fragments.bill.BillTest.openMenu;
import static com.zz.yt.zs.solid.waste.fragments.bill.BillTest.rows;
import static com.zz.yt.zs.solid.waste.fragments.bill.BillTest.shows;
import static com.zz.yt.zs.solid.waste.fragments.bill.BillTest.tab;
import static com.zz.yt.zs.solid.waste.fragments.bill.BillTest.tabs;
import static org.junit.Assert.assertEquals;

/** Hazardous-waste declarations (menu 33d197ab…): the list, a declaration's three tabs, a waste's plans. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class DeclareTest {

    @Before
    public void connect() throws Exception {
        // Runs before every test, so each test starts against a freshly connected server.
        Phone.connect();
    }

    @Test
    public void declarationOpensWithItsTabsAndAWastesPlans() {
        Activity list = openMenu("producer", "prod123", "33d197ab-4193-41fb-8b36-e5a711ef2e94");
        rows(list, R.id.rl_customer, 1).getChildAt(0).performClick();
        DeclareAbolishActivity declaration = Phone.follow();
        // The declaration screen must offer exactly three tabs in its pager.
        assertEquals(3, tabs(declaration).getAdapter().getCount());
        Phone.waitFor("the audit trail", () -> shows(tab(declaration, 0), "提交申报"));
        Phone.waitFor("products and raw materials", () -> shows(tab(declaration, 2), "润滑油") && shows(tab(declaration, 2), "基础油"));
        // Expects two rows in the second tab's list and opens the first one's waste.
        rows(tab(declaration, 1), R.id.rl_customer, 2).getChildAt(0).performClick();
        Activity waste = Phone.follow();
        RecyclerView plans = waste.findViewById(R.id.rl_process);
        Phone.waitFor("the three plans", () -> {
            // A RecyclerView only binds its rows once it is measured and laid out, so each poll
            // redoes this at a fixed 1080 by 8000 size; that way rows that arrive late from the
            // server are also bound before shows looks for their text.
            plans.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            plans.layout(0, 0, 1080, 8000);
            return shows(plans, "示例环保处置有限公司") && shows(plans, "危废暂存间一") && shows(plans, "回用");
        });
    }
}
