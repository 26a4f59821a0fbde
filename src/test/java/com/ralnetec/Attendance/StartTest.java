/*
 * Seeds one admin, logs in with that admin's password and checks that the home screen shows the
 * admin's name.
 */
package com.ralnetec.Attendance;

import static org.junit.Assert.assertEquals;

import com.ralnetec.Attendance.Main_Strat.Home_Activity;
import com.ralnetec.marble.R;

import org.junit.Test;

public class StartTest extends AppTest {
    @Test
    public void theLauncherOpensTheLoginScreenAndLoggingInOpensHome() throws Exception {
        addUser(ann, "pw1", "5550001", "ADMIN");
        Home_Activity home = login(ann, "pw1");
        assertEquals(ann, text(home, R.id.Home_Activity_User_Name));
    }
}
