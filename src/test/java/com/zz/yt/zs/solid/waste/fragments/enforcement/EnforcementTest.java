/*
 * Walks through handling one open enforcement case, from the search to the submitted record on the
 * server. The test searches the list down to one case and opens it. It fills in the handling text
 * and gives the photo picker a made-up result. After submitting, it checks the toast, the stored
 * row and that the screen closes. Calls to Phone keep the steps in order by running the looper and
 * following the activities each click starts.
 */
package com.zz.yt.zs.solid.waste.fragments.enforcement;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zz.yt.zs.solid.waste.Phone;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.mdc.DataCenterTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import static com.zz.yt.zs.solid.waste.fragments.bill.BillTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Enforcement cases (menu 137): the list, its search, and handling an open case. */
@RunWith(RobolectricTestRunner.class)
public class EnforcementTest {

    @Before
    public void connect() throws Exception {
        Phone.connect();
    }

    @Test
    public void openCaseIsFoundAndHandledWithDescriptionAndPhoto() throws Exception {
        Activity list = DataCenterTest.openMenu("regulator", "env123", "辅助执法");
        // Waits for the unfiltered list of two cases before searching, so the later single row
        // comes from the filter and not from a load that hasn't finished yet.
        rows(list, R.id.rl_customer, 2);
        Phone.type(list, R.id.tv_search, "露天");
        Phone.click(list, R.id.iv_search);
        // With the search term applied, only one case may remain.
        RecyclerView cases = rows(list, R.id.rl_customer, 1);
        assertEquals("危险废物露天堆放", ((TextView) cases.getChildAt(0).findViewById(R.id.tv_companyName)).getText().toString());
        cases.getChildAt(0).performClick();
        Activity detail = Phone.follow();

        // The second form row holds the handling text field, the photo grid and the submit button.
        RecyclerView form = rows(detail, R.id.rl_process, 2);
        ((TextView) form.getChildAt(1).findViewById(R.id.ed_content)).setText("已责令清运并整改");
        RecyclerView photos = form.getChildAt(1).findViewById(R.id.rc_icons);
        // The photo grid has no children until it is measured and laid out, so its first cell
        // can't be clicked without this.
        photos.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        photos.layout(0, 0, 1000, 400);
        photos.getChildAt(0).findViewById(R.id.fiv).performClick();
        // The first cell's click starts the picker, and that Intent is kept so the fake result can
        // be matched to it.
        Intent gallery = Phone.started();
        // A temp file with three bytes is enough for the upload to send something under a real
        // path.
        File photo = File.createTempFile("scene", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Returns this one picked file to the detail activity as if the picker had finished with
        // RESULT_OK.
        shadowOf(detail).receiveResult(gallery, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        Phone.idle();
        // The form is fetched again after idling, so the submit click goes to the row as it is now
        // displayed.
        form = rows(detail, R.id.rl_process, 2);
        form.getChildAt(1).findViewById(R.id.bt_submit).performClick();

        assertEquals("操作成功", Phone.toast());
        // The handled case must be the first row of the server's illegalDeals table, with its
        // status, text and an uploaded file path.
        Map<String, Object> handled = Phone.SERVER.table("illegalDeals").get(0);
        assertEquals("1", handled.get("dealStatus"));
        assertEquals("已责令清运并整改", handled.get("dealDetail"));
        assertTrue(String.valueOf(handled.get("dealUrl")).startsWith("/files/"));
        assertTrue(detail.isFinishing());
    }
}
