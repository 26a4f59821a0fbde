/*
 * Drives the company registration form, the login screen and the home screen, and checks both the
 * toasts the app shows and the records the server holds afterwards. Screens are opened by clicking
 * buttons, and the next started activity is then followed, so each step depends on the one before
 * it. Server effects arrive later than the click, so stored records and most toasts are waited for
 * rather than read at once. One test rewrites the static company URL and puts it back in a finally
 * block, because that field outlives the test.
 */
package com.ralnetec.Attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.ralnetec.Attendance.ALL_URL.ALL_URL1.url_all;
import com.ralnetec.Attendance.Company.Company_Activity;
import com.ralnetec.Attendance.Company.NEW_ADMIN_USER_Activity;
import com.ralnetec.Attendance.Login.MainActivity;
import com.ralnetec.Attendance.Main_Strat.Home_Activity;
import com.ralnetec.Attendance.Users_List.User_List;
import com.ralnetec.Attendance.attendance.Attendance_Activity1;
import com.ralnetec.Attendance.attendance.Attendance_View_Admin;
import com.ralnetec.Attendance.attendance.Attendance_View_User1;
import com.ralnetec.Attendance.sammary.Summary_Activity1;
import com.ralnetec.Attendance.sammary.Summary_Activity2;
import com.ralnetec.marble.R;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CompanyLoginHomeTest extends AppTest {
    @Test
    public void registeringACompanyStoresItsAdminAndTheCompanyAndOpensTheLogin() throws Exception {
        // The company form is reached from the login screen's company button.
        Company_Activity form = open(launch(), R.id.MainActivity_company, Company_Activity.class);
        // With every field empty, the company name is the first check, and its toast is already
        // there when the click returns.
        form.findViewById(R.id.Company_Activity_Create_company_button1).performClick();
        assertEquals("Enter Company Name", ShadowToast.getTextOfLatestToast());

        // The confirmation pw2 differs from pw1, so registration must stop before any user is
        // stored.
        fillIn(form, "pw2");
        form.findViewById(R.id.Company_Activity_Create_company_button1).performClick();
        waitForToast("No Mach Password");
        assertEquals(List.of(), stored(server.users));

        // Only the confirmation is retyped. The other fields keep what fillIn typed, so the form
        // is now complete.
        type(form, R.id.Company_Activity_COUNFROM_PASSWORD, "pw1");
        form.findViewById(R.id.Company_Activity_Create_company_button1).performClick();
        // A successful registration returns to the login screen.
        next(MainActivity.class);
        // The company record lands on the server after the screen change, so comparing before it
        // exists would fail.
        waitFor(() -> !stored(server.companies).isEmpty());
        // The day counts are stored as the typed strings, and the company shares the admin's
        // mobile number.
        assertEquals(List.of(Map.of("company", company, "mobileno", "5550001", "totalday", "30", "holiday", "4")),
                stored(server.companies));
        // The admin is the first user stored, so index 0 is that admin's record.
        Map<String, String> admin = stored(server.users).get(0);
        assertEquals(List.of(ann, "pw1", "5550001", "ADMIN"),
                List.of(admin.get("User_Name"), admin.get("passwords"), admin.get("mobileno"), admin.get("ADMIN_USER")));
        assertEquals("Add successfully", ShadowToast.getTextOfLatestToast());

        // A fresh login screen is used with only the name typed. The duplicate toast has a
        // trailing space that must match exactly, and no second admin may be stored.
        Company_Activity again = open(launch(), R.id.MainActivity_company, Company_Activity.class);
        type(again, R.id.Company_ActivitycompanyName, company);
        again.findViewById(R.id.Company_Activity_Create_company_button1).performClick();
        waitForToast("Company Name Duplicate ");
        assertEquals(1, stored(server.users).size());
    }

    /** This test's company, its admin ann with password pw1, and the given confirmation. */
    void fillIn(Company_Activity form, String confirmation) {
        type(form, R.id.Company_ActivitycompanyName, company);
        type(form, R.id.Company_Activity_Admin_Name, ann);
        type(form, R.id.Company_Activity_mobile, "5550001");
        type(form, R.id.Company_Activity_PASSWORD1, "pw1");
        type(form, R.id.Company_Activity_COUNFROM_PASSWORD, confirmation);
        type(form, R.id.Company_Activity_TOTAL_DAY, "30");
        type(form, R.id.Company_Activity_HOLIDAY, "4");
    }

    @Test
    public void aCompanyRecordThatTheServerFailsToStoreIsReported() throws Exception {
        // The original URL is kept so it can be restored after the run.
        String stored = url_all.Add_company_url;
        // The company-info script name is swapped for one the server has no answer for, so only
        // that one request fails.
        url_all.Add_company_url = stored.replace("Add_company_Info.php", "Missing.php");
        try {
            Company_Activity form = open(launch(), R.id.MainActivity_company, Company_Activity.class);
            fillIn(form, "pw1");
            form.findViewById(R.id.Company_Activity_Create_company_button1).performClick();
            // The app still moves to the login screen even though the company request fails.
            next(MainActivity.class);
            waitForToast("Not successfully");
            assertEquals(List.of(), stored(server.companies));
        } finally {
            // Restored in finally, because url_all's field is static and later tests would
            // otherwise hit the missing script.
            url_all.Add_company_url = stored;
        }
    }

    @Test
    public void loggingInKeepsTheCompanyAndOpensHomeAndAWrongLoginDoesNot() throws Exception {
        // One admin is seeded so that a correct login has a user to match.
        addUser(ann, "pw1", "5550001", "ADMIN");
        MainActivity main = launch();
        // An empty user name is rejected at once, before any server call.
        clickLogin(main, "", "pw1");
        assertEquals("Enter User Name", ShadowToast.getTextOfLatestToast());

        clickLogin(main, ann, "wrong");
        waitForToast("Wrong User Name or Password");
        // A wrong password must start no activity; a null here means nothing was queued.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        clickLogin(main, ann, "pw1");
        Home_Activity home = next(Home_Activity.class);
        // The company name reaches MainActivity's static field from the logged-in user's record.
        assertEquals(company, MainActivity.MY_Company_Name);
        assertEquals(ann, home.getIntent().getStringExtra("userName"));
    }

    @Test
    public void homeShowsAnAdminEveryScreenAndAUserTheFirstThree() throws Exception {
        addUser(ann, "pw1", "5550001", "ADMIN");
        addUser(bob, "pw2", "5550002", "USER");
        // The buttons and screens lists are parallel: button i opens screen i. btn9 is the seventh
        // entry because btn7 and btn8 are not listed.
        int[] buttons = {R.id.Home_Activity_btn1, R.id.Home_Activity_btn2, R.id.Home_Activity_btn3, R.id.Home_Activity_btn4,
                R.id.Home_Activity_btn5, R.id.Home_Activity_btn6, R.id.Home_Activity_btn9};
        List<Class<? extends Activity>> screens = List.of(Attendance_Activity1.class, Attendance_View_User1.class,
                Summary_Activity1.class, User_List.class, NEW_ADMIN_USER_Activity.class, Attendance_View_Admin.class,
                Summary_Activity2.class);

        Home_Activity home = login(ann, "pw1");
        assertEquals(ann, text(home, R.id.Home_Activity_User_Name));
        assertEquals("ADMIN", text(home, R.id.Home_Activity_ADMIN_USER));
        // For the admin, every button is visible, and each screen receives the admin's name as the
        // userName extra.
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(View.VISIBLE, home.findViewById(buttons[i]).getVisibility());
            assertEquals(ann, open(home, buttons[i], screens.get(i)).getIntent().getStringExtra("userName"));
        }

        Home_Activity userHome = login(bob, "pw2");
        assertEquals("USER", text(userHome, R.id.Home_Activity_ADMIN_USER));
        for (int i = 0; i < buttons.length; i++) {
            // For a user, only indexes 0 to 2 (btn1 to btn3) stay visible. For example, i = 3 is
            // btn4, the user list, which must be GONE.
            assertEquals(i < 3 ? View.VISIBLE : View.GONE, userHome.findViewById(buttons[i]).getVisibility());
        }
    }
}
