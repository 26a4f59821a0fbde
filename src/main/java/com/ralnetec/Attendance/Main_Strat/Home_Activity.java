/*
 * Shows the logged-in name from the "userName" extra and the role from MainActivity.MY_ADMIN_USER.
 * Each menu button then starts its screen with the same extra. The first three buttons are always
 * visible, and the rest are visible only when the role equals "ADMIN" exactly.
 */
package com.ralnetec.Attendance.Main_Strat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnetec.Attendance.Company.NEW_ADMIN_USER_Activity;
import com.ralnetec.Attendance.Login.MainActivity;
import com.ralnetec.Attendance.Users_List.User_List;
import com.ralnetec.Attendance.attendance.Attendance_Activity1;
import com.ralnetec.Attendance.attendance.Attendance_View_Admin;
import com.ralnetec.Attendance.attendance.Attendance_View_User1;
import com.ralnetec.Attendance.sammary.Summary_Activity1;
import com.ralnetec.Attendance.sammary.Summary_Activity2;
import com.ralnetec.marble.R;

/**
 * Home menu of the logged-in user; the buttons from btn4 on are shown to an ADMIN only.
 */
public class Home_Activity extends AppCompatActivity {
    TextView User_Name,ADMIN_USER;
    /**
     * Null when the screen starts without extras; that null is then passed on as the "userName"
     * extra to every screen opened from here.
     */
    String UserNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        User_Name=findViewById(R.id.Home_Activity_User_Name);
        ADMIN_USER=findViewById(R.id.Home_Activity_ADMIN_USER);

        Bundle bundle=getIntent().getExtras();
        if (bundle != null){
            UserNames=bundle.getString("userName");
            User_Name.setText(UserNames);
        }
        ADMIN_USER.setText(MainActivity.MY_ADMIN_USER);

        open_on_click(R.id.Home_Activity_btn1, Attendance_Activity1.class, true);
        open_on_click(R.id.Home_Activity_btn2, Attendance_View_User1.class, true);
        open_on_click(R.id.Home_Activity_btn3, Summary_Activity1.class, true);
        // equals is called on the literal, so a null role (no login yet in this process) gives
        // false instead of an exception. A role of "admin" in lower case also gives false.
        boolean admin="ADMIN".equals(MainActivity.MY_ADMIN_USER);
        open_on_click(R.id.Home_Activity_btn4, User_List.class, admin);
        open_on_click(R.id.Home_Activity_btn5, NEW_ADMIN_USER_Activity.class, admin);
        open_on_click(R.id.Home_Activity_btn6, Attendance_View_Admin.class, admin);
        open_on_click(R.id.Home_Activity_btn9, Summary_Activity2.class, admin);
    }

    /**
     * Sets visibility and the listener together; a button set to GONE keeps its listener but can't
     * be tapped. UserNames is read when the button is clicked, not when the listener is set.
     */
    private void open_on_click(int id, final Class<?> activity, boolean shown) {
        Button button=findViewById(id);
        button.setVisibility(shown ? View.VISIBLE : View.GONE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), activity).putExtra("userName",UserNames));
            }
        });
    }
}
