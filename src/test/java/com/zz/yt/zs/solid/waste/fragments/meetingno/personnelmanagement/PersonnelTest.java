/*
 * Drives the staff-account screens of one menu under Robolectric as the operator user. One test
 * adds an account and ticks two maintenance types; the other changes an account's password and
 * then deletes it. Each test goes from the list into a form returned by Phone.follow, fills the
 * form's rows by child index and submits with tv_adopt or tv_reject. It then waits for the form to
 * finish and reads the stored users row by username.
 */
package com.zz.yt.zs.solid.waste.fragments.meetingno.personnelmanagement;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zz.yt.zs.solid.waste.Phone;
import com.zz.yt.zs.solid.waste.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Maintenance staff accounts (menu 9c2641d3…): list, add with its maintenance types, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class PersonnelTest {

    /**
     * Menu id handed to Phone.menu; both tests reach the staff list only through it.
     */
    private static final String STAFF = "9c2641d3-87d9-424a-b283-b61ed31b2436";

    @Before
    public void connect() throws Exception {
        // Runs before each test, ahead of the Phone.menu login that every test starts with.
        Phone.connect();
    }

    /**
     * RecyclerView.getChildAt counts only rows that are laid out, so index is a visible row
     * position, not an adapter position.
     */
    private static TextView row(Activity activity, int index) {
        return Phone.list(activity, R.id.rl_process).getChildAt(index).findViewById(R.id.tv_content);
    }

    /**
     * Returns the stored users row with this username; the delete test relies on it giving null
     * once the account is gone.
     */
    private static Map<String, Object> user(String name) {
        return Phone.stored("users", "username", name);
    }

    @Test
    public void addsAStaffAccountWithTheTypesPicked() {
        // Logs in as operator and opens the menu; the list's first row is the existing maintainer
        // account.
        Activity staff = Phone.menu("operator", "ops123", STAFF, "运维人员");
        assertEquals("maintainer", ((TextView) Phone.list(staff, R.id.rl_customer).getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        ((FragmentActivity) staff).getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.id_more).performClick();
        // The add form is the screen the fragment's more button started.
        Activity add = Phone.follow();
        // Rows 1 and 2 take the username and password; row 3 opens the type picker as a popup.
        row(add, 1).setText("cleaner");
        row(add, 2).setText("clean123");
        row(add, 3).performClick();
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView choices = types.getContentView().findViewById(R.id.recyclerView);
        // The popup's choices load after it shows, so the test waits for all four rows before
        // ticking the second and fourth.
        Phone.waitFor("the types", () -> choices.getChildCount() == 4);
        ((CheckBox) choices.getChildAt(1).findViewById(R.id.cb_choice)).setChecked(true);
        ((CheckBox) choices.getChildAt(3).findViewById(R.id.cb_choice)).setChecked(true);
        // Confirming writes each ticked choice's name followed by a comma into row 3, so two ticks
        // give two comma-ended names.
        types.getContentView().findViewById(R.id.tv_determines).performClick();
        assertEquals("废水检查项,固废检查项,", row(add, 3).getText().toString());
        Phone.click(add, R.id.tv_adopt);
        Phone.waitFor("the account saved", add::isFinishing);
        // The stored checkType keeps the same comma-ended form, here with the ids of the two
        // ticked choices.
        assertEquals("2,4,", user("cleaner").get("checkType"));
        assertEquals("c-ops", user("cleaner").get("companyId"));
    }

    @Test
    public void editsAndDeletesAStaffAccount() {
        Activity staff = Phone.menu("operator", "ops123", STAFF, "运维人员");
        // On a list row, tv_state opens that account's edit form rather than a detail view.
        Phone.list(staff, R.id.rl_customer).getChildAt(0).findViewById(R.id.tv_state).performClick();
        Activity edit = Phone.follow();
        // Row 2 is the password row, the same position the add form uses.
        row(edit, 2).setText("fix456");
        Phone.click(edit, R.id.tv_adopt);
        Phone.waitFor("the account changed", edit::isFinishing);
        assertEquals("fix456", user("maintainer").get("password"));
        // Only the password was changed, so this confirms that saving the edit keeps the types
        // already stored.
        assertEquals("1,4,", user("maintainer").get("checkType"));

        // The edit activity has finished, so the same account's form is reopened from a copy of
        // its intent.
        Intent again = new Intent(edit.getIntent());
        Activity delete = Phone.open(again);
        // On this form, tv_reject deletes the account instead of saving it.
        Phone.click(delete, R.id.tv_reject);
        Phone.waitFor("the account deleted", delete::isFinishing);
        assertNull(user("maintainer"));
    }
}
