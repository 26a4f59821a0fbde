package com.ralnetec.Attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ralnetec.Attendance.Login.MainActivity;
import com.ralnetec.Attendance.Main_Strat.Home_Activity;
import com.ralnetec.marble.R;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.AttendanceServer;

/** Helpers of the tests: the stand-in server, started once on the pom's attendance.server, and a user's taps. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static AttendanceServer server;
    /** Each test has a company and users of its own, as the server keeps what earlier tests stored. */
    final String run = Long.toString(System.nanoTime(), 36);
    /**
     * Every name carries this test's run suffix, so rows stored by earlier tests never match.
     */
    final String company = "Company " + run, ann = "ann " + run, bob = "bob " + run;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = AttendanceServer.start(URI.create(System.getProperty("attendance.server")).getPort());
        }
    }

    /** Stores a user of this test's company on the server, as Add_company_Admin_User.php does. */
    void addUser(String name, String password, String mobile, String type) {
        server.answer("Add_company_Admin_User.php", Map.of("CompanyName", company, "AdminName", name,
                "Password1", password, "mobile", mobile, "ADMIN_USER", type));
    }

    /** A user of another company, whom this company's screens must not show. */
    void addOtherCompanysUser() {
        server.answer("Add_company_Admin_User.php", Map.of("CompanyName", "Other " + company, "AdminName", "carl " + run,
                "Password1", "pw3", "mobile", "5550003", "ADMIN_USER", "USER"));
    }

    void addAttendance(String name, String date, String attendance, String admin) {
        // The mobile number is "555" plus the name, and the SMS test expects that number as the
        // destination.
        server.answer("Add_Attendance.php", Map.of("user_name", name, "mobileno", "555" + name, "date1", date,
                "Attendance", attendance, "Admin", admin, "company", company));
    }

    /** The records of this test's company that the server holds now. */
    List<Map<String, String>> stored(List<Map<String, String>> records) {
        List<Map<String, String>> found = new ArrayList<>();
        // Each record is copied under the server's lock, so the caller gets a snapshot that later
        // requests cannot change.
        synchronized (server) {
            for (Map<String, String> record : records) {
                if (company.equals(record.get("company"))) {
                    found.add(new HashMap<>(record));
                }
            }
        }
        return found;
    }

    /** Runs the main looper until the condition holds, while Volley's threads talk to the server. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each round, so one that already holds returns at once.
        // Idling the main looper delivers Volley's responses, which are posted to it. 1000 rounds
        // of 10 ms give about ten seconds before the test fails.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 1000);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The screen's list, once the server's rows have reached it. */
    static ListView loaded(Activity screen, int list) throws InterruptedException {
        ListView listView = screen.findViewById(list);
        // Waits for at least one row, so a screen whose answer is empty times out here.
        waitFor(() -> listView.getAdapter().getCount() > 0);
        return listView;
    }

    static void waitForToast(String text) throws InterruptedException {
        // Only the latest toast counts; an earlier toast with this text does not match once a
        // newer one shows.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The controller of the activity that next() showed last. */
    static ActivityController<? extends Activity> shown;

    /** The activity started last, created and shown; it must be of the expected class. */
    static <T extends Activity> T next(Class<T> expected) throws InterruptedException {
        // Waits because screens often start the next activity from a Volley callback. peek leaves
        // the intent queued and getNext takes it, so the next call sees the following start.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, the same as a real
        // launch.
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
        shown = controller;
        return controller.get();
    }

    static MainActivity launch() {
        // Starts from the package's launch intent, so the test also checks that MainActivity is
        // the launch screen.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    static void clickLogin(MainActivity main, String name, String password) {
        type(main, R.id.editMainActivity_user_Name, name);
        type(main, R.id.editMainActivity_password, password);
        main.findViewById(R.id.MainActivity_button1).performClick();
    }

    /** From the app's start: logs in and returns the home screen. */
    static Home_Activity login(String name, String password) throws InterruptedException {
        clickLogin(launch(), name, password);
        return next(Home_Activity.class);
    }

    static <T extends Activity> T open(Activity from, int button, Class<T> expected) throws InterruptedException {
        from.findViewById(button).performClick();
        return next(expected);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps an item of the dialog that the app shows last. */
    static void choose(int item) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
    }
}
