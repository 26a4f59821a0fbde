/*
 * Lists one user's attendance rows. onCreate binds an adapter to a list that the response handler
 * fills in place. show_attendance_List then POSTs the user name from the "userName" extra together
 * with MainActivity's company. Each data row becomes a View_attendance1, and notifyDataSetChanged
 * makes the ListView redraw. The server does the filtering by user and company; the screen adds no
 * filter of its own.
 */
package com.ralnetec.Attendance.attendance;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ralnetec.Attendance.ALL_URL.ALL_URL1.url_all;
import com.ralnetec.Attendance.Login.MainActivity;
import com.ralnetec.marble.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One user's attendance rows in the logged-in company: date, YES/NO and the admin's answer.
 */
public class Attendance_View_User1 extends AppCompatActivity {
    RequestQueue requestQueue;
    TextView User_Name;
    String UserNames;
    ListView listView;
    /**
     * The adapter holds this same list, so the handler must change it in place; putting a new list
     * here would leave the adapter showing the old one.
     */
    ArrayList<View_attendance1> viewAttendanceArrayList = new ArrayList<>();
    View_attendance_User adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attendance_view_user1);
        TextView COMPANY_nAME=findViewById(R.id.Attendance_View_User1_View_comapnyNAme);
        COMPANY_nAME.setText(MainActivity.MY_Company_Name);

        User_Name=findViewById(R.id.Attendance_View_User1_View_User1_Name);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            UserNames=extras.getString("userName");
            User_Name.setText(UserNames);
        }

        listView=findViewById(R.id.Attendance_View_User1_View_User1_list1);
        adapter= new View_attendance_User(this,0,viewAttendanceArrayList);
        listView.setAdapter(adapter);
        show_attendance_List();
    }

    private void show_attendance_List() {

        StringRequest stringRequest =new StringRequest(Request.Method.POST, url_all.User_Attendancea_List1_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Cleared before parsing, so a later answer replaces the rows instead of adding to
                // them.
                viewAttendanceArrayList.clear();
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    JSONArray jsonArray=jsonObject.getJSONArray("data");
                    // A success value other than "1" still reaches notifyDataSetChanged with the
                    // list cleared, so the screen shows no rows.
                    if (jsonObject.getString("success").equals("1")){
                        for (int i=0;i<jsonArray.length();i++){
                            JSONObject object=jsonArray.getJSONObject(i);
                            // Each row must have all six keys. A missing key throws JSONException,
                            // which ends the loop before notifyDataSetChanged runs.
                            viewAttendanceArrayList.add(new View_attendance1(object.getString("id"),object.getString("Date1"),
                                    object.getString("User_Name"),object.getString("mobileno"),
                                    object.getString("Attendance"),object.getString("Admin")));
                        }
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(Attendance_View_User1.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String>map=new HashMap<>();
                map.put("User_Name",UserNames);
                // The company comes from the static set at login, so it is null if no login has
                // happened in this process.
                map.put("COMPANYNAME",MainActivity.MY_Company_Name);
                return map;
            }
        };
        if (requestQueue==null) requestQueue= Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the dispatcher threads of this screen's queue. The null check covers a queue that
        // was never built.
        if (requestQueue!=null){
            requestQueue.stop();
        }
    }
}
