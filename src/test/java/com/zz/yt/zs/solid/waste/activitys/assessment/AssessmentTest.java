package com.zz.yt.zs.solid.waste.activitys.assessment;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zz.yt.zs.solid.waste.Phone;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.fragments.assessment.ApprovalCommentFragment;
import com.zz.yt.zs.solid.waste.fragments.assessment.AssessmentFragment;
import com.zz.yt.zs.solid.waste.mdc.DataCenterTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Assessments: the lists of menus 134, 135 and 145, creating, scoring and submitting one, and the lookup of menu 136. */
@RunWith(RobolectricTestRunner.class)
public class AssessmentTest {

    @Before
    public void connect() throws Exception {
        Phone.connect();
    }

    static RecyclerView rows(View root, int id, int count) {
        RecyclerView list = root.findViewById(id);
        Phone.waitFor(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list;
    }

    static <T extends Fragment> T tab(Activity examine, Class<T> type) {
        for (Fragment fragment : ((FragmentActivity) examine).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    @Test
    public void lookupOpensAnAssessmentReadOnly() {
        Activity inquiry = DataCenterTest.openMenu("regulator", "env123", "考核查询");
        rows(inquiry.getWindow().getDecorView(), R.id.rl_customer, 3);
        Phone.type(inquiry, R.id.tv_search, "KH-1-002");
        Phone.click(inquiry, R.id.iv_search);
        RecyclerView found = rows(inquiry.getWindow().getDecorView(), R.id.rl_customer, 1);
        found.getChildAt(0).performClick();
        Activity examine = Phone.follow();

        View scores = tab(examine, AssessmentFragment.class).getView();
        rows(scores, R.id.rl_process, 8);
        assertEquals(View.GONE, scores.findViewById(R.id.id_layout_operation).getVisibility());
        View comment = tab(examine, ApprovalCommentFragment.class).getView();
        rows(comment, R.id.rl_process, 3);
        assertNotNull(DataCenterTest.find(comment, "52.0"));
        assertNotNull(DataCenterTest.find(comment, "基本达标"));
        assertEquals(View.GONE, comment.findViewById(R.id.id_layout_operation).getVisibility());
    }
}
