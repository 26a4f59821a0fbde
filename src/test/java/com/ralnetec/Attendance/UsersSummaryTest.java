/*
 * Covers the admin's user list, the add-user form and the two summary screens, each reached from
 * the home screen after logging in. Users and attendance rows are put on the server before login.
 * A user of another company is added where a screen must show only the logged-in company. Rows of
 * list screens are built from the adapter at fixed positions, and the summary counts are traced
 * from the seeded rows.
 */
package com.ralnetec.Attendance;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.ralnetec.Attendance.Company.NEW_ADMIN_USER_Activity;
import com.ralnetec.Attendance.Main_Strat.Home_Activity;
import com.ralnetec.Attendance.Users_List.User_List;
import com.ralnetec.Attendance.attendance.Attendance_View_User1;
import com.ralnetec.Attendance.sammary.Summary_Activity1;
import com.ralnetec.Attendance.sammary.Summary_Activity2;
import com.ralnetec.marble.R;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class UsersSummaryTest extends AppTest {
    @Test
    public void theAdminListsTheCompanysUsersAndOpensTheirAttendanceAccountAndPassword() throws Exception {
        addUser(ann, "pw1", "5550001", "ADMIN");
        addUser(bob, "pw2", "5550002", "USER");
        // This user belongs to another company, so the lists below must leave it out.
        addOtherCompanysUser();

        User_List screen = open(login(ann, "pw1"), R.id.Home_Activity_btn4, User_List.class);
        ListView list = loaded(screen, R.id.Attendance_View_User_List1);
        // Two rows, ann and bob: the other company's user is not counted.
        assertEquals(2, list.getAdapter().getCount());
        // Position 1 is bob, the second user seeded. A null convert view makes the adapter build a
        // fresh row.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals(List.of(bob, "5550002"), List.of(text(row, R.id.txt_UserName99), text(row, R.id.txt_MobileNo99)));

        // Clicking a row offers three choices: 0 opens the user's attendance, 1 opens the summary
        // and 2 opens the password screen. Each choice needs a new click on the row.
        list.performItemClick(row, 1, 1);
        choose(0);
        assertEquals(bob, next(Attendance_View_User1.class).getIntent().getStringExtra("userName"));
        list.performItemClick(row, 1, 1);
        choose(1);
        assertEquals(bob, next(Summary_Activity1.class).getIntent().getStringExtra("userName"));
        list.performItemClick(row, 1, 1);
        choose(2);
        // The password screen shows bob's name and the stored password pw2.
        User_List.Password_Activity1 password = next(User_List.Password_Activity1.class);
        assertEquals(List.of(bob, "pw2"), List.of(text(password, R.id.Password_Activity1_usrName),
                text(password, R.id.Password_Activity1_password)));
    }

    @Test
    public void theAdminAddsAUserWhoThenLogsInAsAUser() throws Exception {
        addUser(ann, "pw1", "5550001", "ADMIN");
        NEW_ADMIN_USER_Activity form = open(login(ann, "pw1"), R.id.Home_Activity_btn5, NEW_ADMIN_USER_Activity.class);
        form.findViewById(R.id.NEW_ADMIN_USER_Activity_button1).performClick();
        // An empty form is rejected with the name check first.
        assertEquals("Enter Admin Name", ShadowToast.getTextOfLatestToast());

        ListView types = form.findViewById(R.id.NEW_ADMIN_USER_Activity_LIST1);
        // Position 1 of the type list selects USER, and that sets the type field's text.
        types.performItemClick(types.getAdapter().getView(1, null, types), 1, 1);
        assertEquals("USER", text(form, R.id.NEW_ADMIN_USER_Activity_type));
        type(form, R.id.NEW_ADMIN_USER_Activity_name, bob);
        type(form, R.id.NEW_ADMIN_USER_Activity_mobile, "5550002");
        type(form, R.id.NEW_ADMIN_USER_Activity_PASSWORD1, "pw2");
        type(form, R.id.NEW_ADMIN_USER_Activity_COUNFROM_PASSWORD, "pw3");
        form.findViewById(R.id.NEW_ADMIN_USER_Activity_button1).performClick();
        // A mismatched confirmation is reported at once, so nothing reaches the server.
        assertEquals("No Mach Password", ShadowToast.getTextOfLatestToast());

        type(form, R.id.NEW_ADMIN_USER_Activity_COUNFROM_PASSWORD, "pw2");
        form.findViewById(R.id.NEW_ADMIN_USER_Activity_button1).performClick();
        // Only after the server replies is the form reset, which clears the name field.
        waitForToast("Add successfully");
        assertEquals("", text(form, R.id.NEW_ADMIN_USER_Activity_name));
        // Index 1, because ann was stored first at index 0.
        Map<String, String> user = stored(server.users).get(1);
        assertEquals(List.of(bob, "pw2", "5550002", "USER"),
                List.of(user.get("User_Name"), user.get("passwords"), user.get("mobileno"), user.get("ADMIN_USER")));

        Home_Activity home = login(bob, "pw2");
        assertEquals("USER", text(home, R.id.Home_Activity_ADMIN_USER));
        // The newly added user gets the USER home screen, with the user-list button hidden.
        assertEquals(View.GONE, home.findViewById(R.id.Home_Activity_btn4).getVisibility());
    }

    @Test
    public void aUsersAccountCountsTheirYesNoAcceptedAndNotAccepted() throws Exception {
        addUser(bob, "pw2", "5550002", "USER");
        // Bob's Attendance values YES, YES, NO give YES 2 and NO 1. His Admin values YES, NO, NO
        // give ACCEPT 1 and Not ACCEPT 2. Ann's row on the same date must not count.
        addAttendance(bob, "1-12-2026", "YES", "YES");
        addAttendance(bob, "2-12-2026", "YES", "NO");
        addAttendance(bob, "3-12-2026", "NO", "NO");
        addAttendance(ann, "3-12-2026", "YES", "YES");

        Summary_Activity1 screen = open(login(bob, "pw2"), R.id.Home_Activity_btn3, Summary_Activity1.class);
        // The counts come back from the server, so the screen is read only once the YES field has
        // text.
        waitFor(() -> !text(screen, R.id.Summary_Activity1_ATN_YES).isEmpty());
        assertEquals(List.of(bob, company, "YES 2", "NO 1", "ACCEPT 1", "Not ACCEPT 2"), List.of(
                text(screen, R.id.Summary_Activity1_User1_Name), text(screen, R.id.Summary_Activity1companyName),
                text(screen, R.id.Summary_Activity1_ATN_YES), text(screen, R.id.Summary_Activity1_ATN_NO),
                text(screen, R.id.Summary_Activity1_ADMINATN_YES), text(screen, R.id.Summary_Activity1_ADMIN_ATN_NO)));
    }

    @Test
    public void theCompanySummaryHasARowPerUserOfTheCompany() throws Exception {
        addUser(ann, "pw1", "5550001", "ADMIN");
        addUser(bob, "pw2", "5550002", "USER");
        addOtherCompanysUser();

        Summary_Activity2 screen = open(login(ann, "pw1"), R.id.Home_Activity_btn9, Summary_Activity2.class);
        ListView list = loaded(screen, R.id.Summary_Activity2_List1);
        assertEquals(company, text(screen, R.id.Summary_Activity2_companyname2));
        // Two rows, ann and bob, with the other company's user left out.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        // The row's second view, whose id names a date, holds bob's mobile number.
        assertEquals(List.of(bob, "5550002", "no 2"), List.of(text(row, R.id.txt_att_custome_list_user_Name1),
                text(row, R.id.txt_att_custome_list_DATE1), text(row, R.id.txt_att_custome_ATENCE1)));
    }
}
