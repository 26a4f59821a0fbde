/*
 * Drives the attendance screens end to end through AppTest's helpers. Each test stores users and
 * rows on the test server, logs in from the launcher screen and opens a screen by its home button.
 * It then runs the main looper while Volley's threads reach the server. The tests cover: marking
 * today and the buttons shown after it, a user's own rows with NO in yellow, an admin accepting a
 * row, the request queue's threads stopping with its screen, and the SMS sent when a row is not
 * accepted.
 */
package com.ralnetec.Attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Binder;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import com.android.internal.telephony.ISms;
import com.android.volley.NetworkDispatcher;
import com.ralnetec.Attendance.Main_Strat.Home_Activity;
import com.ralnetec.Attendance.attendance.Attendance_Activity1;
import com.ralnetec.Attendance.attendance.Attendance_View_Admin;
import com.ralnetec.Attendance.attendance.Attendance_View_User1;
import com.ralnetec.marble.R;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

public class AttendanceTest extends AppTest {
    /**
     * A USER marks YES for today. The test then checks the stored row, the user's
     * LAST_DATE_ATTENCE and which buttons a second visit shows.
     */
    @Test
    public void markingTodayStoresTheRowAndTheLastDateAndThenShowsOnlyTheTick() throws Exception {
        addUser(bob, "pw2", "5550002", "USER");
        Calendar calendar = Calendar.getInstance();
        // Matches the screen's date format: day, month and year without zero padding, with the
        // zero-based Calendar.MONTH raised by one. For example, 5 March 2026 gives "5-3-2026".
        String today = calendar.get(Calendar.DAY_OF_MONTH) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.YEAR);

        Attendance_Activity1 screen = open(login(bob, "pw2"), R.id.Home_Activity_btn1, Attendance_Activity1.class);
        // The screen fills the mobile number from the server after it opens. Waiting for it keeps
        // the following label checks from racing that load.
        waitFor(() -> text(screen, R.id.Attendance_Activity1_mobile1).equals("5550002"));
        // The saved-date label is empty because this user has marked no day yet.
        assertEquals(List.of(company, bob, today, ""), List.of(text(screen, R.id.Attendance_Activity1_companyname),
                text(screen, R.id.Attendance_Activity1_USER_NAME), text(screen, R.id.Attendance_Activity1_DATE),
                text(screen, R.id.attendance_Activity1_DATE_SAVE)));
        screen.findViewById(R.id.onoff_btn).performClick();
        // With no mark for today, YES, NO and the rong image are visible and the right image is
        // GONE.
        assertEquals(List.of(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE), visibility(screen));

        screen.findViewById(R.id.Attendance_Activity1_YES).performClick();
        // Tapping YES leads back to Home_Activity, which next() builds from the Intent the screen
        // started.
        Home_Activity home = next(Home_Activity.class);
        // The last date is waited for instead of read at once, because it may reach the server
        // after the home screen has started.
        waitFor(() -> today.equals(stored(server.users).get(0).get("LAST_DATE_ATTENCE")));
        Map<String, String> row = stored(server.rows).get(0);
        // A user's own mark is stored with Admin "NO" until an admin accepts it.
        assertEquals(List.of(bob, "5550002", today, "YES", "NO"), List.of(row.get("User_Name"), row.get("mobileno"),
                row.get("Date1"), row.get("Attendance"), row.get("Admin")));

        Attendance_Activity1 again = open(home, R.id.Home_Activity_btn1, Attendance_Activity1.class);
        // On a second visit the saved date equals today. After the toggle, only the right image
        // shows.
        waitFor(() -> text(again, R.id.attendance_Activity1_DATE_SAVE).equals(today));
        again.findViewById(R.id.onoff_btn).performClick();
        assertEquals(List.of(View.GONE, View.GONE, View.GONE, View.VISIBLE), visibility(again));
    }

    /** YES, NO, rong, right. */
    static List<Integer> visibility(Attendance_Activity1 screen) {
        return List.of(screen.findViewById(R.id.Attendance_Activity1_YES).getVisibility(),
                screen.findViewById(R.id.Attendance_Activity1_NO).getVisibility(),
                screen.findViewById(R.id.imageView1_rong).getVisibility(),
                screen.findViewById(R.id.imageView1_right).getVisibility());
    }

    @Test
    public void aUserSeesOnlyTheirOwnRowsWithNoInYellow() throws Exception {
        addUser(bob, "pw2", "5550002", "USER");
        addAttendance(bob, "1-12-2026", "YES", "YES");
        addAttendance(bob, "2-12-2026", "NO", "NO");
        addAttendance(ann, "2-12-2026", "YES", "NO");
        server.answer("Add_Attendance.php", Map.of("user_name", bob, "mobileno", "5550002", "date1", "3-12-2026",
                "Attendance", "YES", "Admin", "NO", "company", "Other " + company));

        Attendance_View_User1 screen = open(login(bob, "pw2"), R.id.Home_Activity_btn2, Attendance_View_User1.class);
        ListView list = loaded(screen, R.id.Attendance_View_User1_View_User1_list1);
        assertEquals(2, list.getAdapter().getCount());
        View yes = list.getAdapter().getView(0, null, list), no = list.getAdapter().getView(1, null, list);
        assertEquals(List.of("1-12-2026", "YES", "YES", "2-12-2026", "NO", "NO"), List.of(
                text(yes, R.id.txt_att_custome_list_DATE_USER), text(yes, R.id.txt_att_custome_ATENCE_USER),
                text(yes, R.id.txt_att_custome_ATENCE_admin_Accipt), text(no, R.id.txt_att_custome_list_DATE_USER),
                text(no, R.id.txt_att_custome_ATENCE_USER), text(no, R.id.txt_att_custome_ATENCE_admin_Accipt)));
        // Only the NO mark gets the YELLO background; the YES mark has no background at all.
        assertEquals(ContextCompat.getColor(screen, R.color.YELLO),
                ((ColorDrawable) no.findViewById(R.id.txt_att_custome_ATENCE_USER).getBackground()).getColor());
        assertNull(yes.findViewById(R.id.txt_att_custome_ATENCE_USER).getBackground());
    }

    @Test
    public void theAdminAcceptsARowNotYetChecked() throws Exception {
        addUser(ann, "pw1", "5550001", "ADMIN");
        addAttendance(bob, "1-12-2026", "YES", "YES");
        addAttendance(bob, "2-12-2026", "NO", "NO");

        ListView list = loaded(review(), R.id.Attendance_View1_list1);
        ActivityController<?> screen = shown;
        // Counted after the first load, so the count already includes this screen's queue. The
        // accept below must not raise it.
        int dispatchers = dispatchers();
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getChildAt(0);
        assertEquals(List.of(bob, "2-12-2026", "NO"), List.of(text(row, R.id.txt_att_custome_list_user_Name),
                text(row, R.id.txt_att_custome_list_DATE), text(row, R.id.txt_att_custome_ATENCE)));
        list.performItemClick(row, 0, 0);
        // choose(0) taps the dialog's first item, which accepts the row.
        choose(0);
        // the accepted row leaves the screen at once, so it can't be tapped again
        shadowOf(Looper.getMainLooper()).idle();
        // Only the main looper has run, so the row leaves the list before the server has answered.
        assertEquals(0, list.getChildCount());
        waitForToast("Update successfully");
        // Both rows now hold Admin "YES": the one accepted here, and the one stored as accepted.
        assertEquals(List.of("YES", "YES"), List.of(stored(server.rows).get(0).get("Admin"), stored(server.rows).get(1).get("Admin")));

        // the screen's loads and its accept share one request queue, which stops when the screen goes
        assertEquals(dispatchers, dispatchers());
        // Destroying the screen stops its queue. A default Volley queue runs four network
        // dispatchers, so the count falls by four.
        screen.destroy();
        waitFor(() -> dispatchers() == dispatchers - 4);
    }

    /** Volley's network threads alive now. */
    static int dispatchers() {
        // Counts every live NetworkDispatcher in the JVM, so threads of other screens' queues are
        // included. For that reason the test compares counts before and after, not absolute
        // numbers.
        return (int) Thread.getAllStackTraces().keySet().stream().filter(thread -> thread instanceof NetworkDispatcher).count();
    }

    Attendance_View_Admin review() throws Exception {
        // Logs in as ann, the ADMIN that the test stored, and opens the review screen from home
        // button 6.
        return open(login(ann, "pw1"), R.id.Home_Activity_btn6, Attendance_View_Admin.class);
    }

    @Test
    public void notAcceptingSendsTheSmsOnceSendSmsIsGrantedAndADenialSaysSo() throws Exception {
        // Robolectric's device has no SMS service, which SmsManager.divideMessage needs
        Binder binder = new Binder();
        // The proxy answers asBinder with the binder. For any other primitive return it gives that
        // type's default, read from a new one-element array (0 for int, false for boolean), and
        // null otherwise, so each call returns without doing anything.
        ShadowServiceManager.addBinderService("isms", ISms.class, (ISms) Proxy.newProxyInstance(ISms.class.getClassLoader(),
                new Class<?>[] {ISms.class}, (proxy, method, args) -> method.getName().equals("asBinder") ? binder
                        : method.getReturnType().isPrimitive() && method.getReturnType() != void.class
                        ? Array.get(Array.newInstance(method.getReturnType(), 1), 0) : null));
        addUser(ann, "pw1", "5550001", "ADMIN");
        addAttendance(bob, "2-12-2026", "NO", "NO");
        Attendance_View_Admin screen = review();
        ListView list = loaded(screen, R.id.Attendance_View1_list1);
        String[] sendSms = {Manifest.permission.SEND_SMS};

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // choose(1) taps the second item, not accepting. Without SEND_SMS this asks for the
        // permission with request code 100.
        choose(1);
        assertEquals(100, shadowOf(screen).getLastRequestedPermission().requestCode);
        // A denial shows a toast and sends no SMS.
        screen.onRequestPermissionsResult(100, sendSms, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams());

        // A grant sends the SMS straight from the permission result.
        screen.onRequestPermissionsResult(100, sendSms, new int[] {PackageManager.PERMISSION_GRANTED});
        assertSms();

        // With SEND_SMS already granted, a second not-accept must send without a permission
        // result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(sendSms);
        // Clearing the last SMS makes the following assertSms prove that the second tap sent its
        // own message.
        shadowOf(SmsManager.getDefault()).clearLastSentMultipartTextMessageParams();
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        choose(1);
        assertSms();
    }

    void assertSms() {
        ShadowSmsManager.TextMultipartParams sms = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
        // The number is "555" plus bob's name because addAttendance stores mobileno that way. The
        // parts are joined because the text is sent as a multipart message.
        assertEquals("555" + bob, sms.getDestinationAddress());
        assertEquals(bob + "   2-12-2026  Attandance Not Accipt", String.join("", sms.getParts()));
    }
}
