/*
 * Shows an administrator the attendance records for the logged-in company and lets them accept or
 * reject each one. onCreate clears the shared static list, asks the server for records through
 * show_attendance_List and binds the list to a View_attendance_Admin adapter; the reply fills the
 * list later. Tapping a row opens a two-choice dialog: accepting posts the row id through
 * update_List, whose reply or error reloads the list, and rejecting sends an SMS to the row's
 * mobile number. When SEND_SMS is not yet granted, the send waits for onRequestPermissionsResult,
 * so the fields phone and Date002 carry the chosen row across the permission prompt.
 */
package com.ralnetec.Attendance.attendance;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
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

public class Attendance_View_Admin extends AppCompatActivity {
    RequestQueue requestQueue;
    TextView User_Name;
    String UserNames;
    ListView listView;

    /**
     * Static and handed to the adapter, so the activity and the adapter work on the same list
     * object; every change to it must be followed by adapter.notifyDataSetChanged for the ListView
     * to show it.
     */
    public static ArrayList<View_attendance1> viewAttendanceArrayList = new ArrayList<>();
    View_attendance1 view_attendance1;

    View_attendance_Admin adapter;
    /**
     * Fixed text appended after the name and date in every rejection SMS.
     */
    String message="Attandance Not Accipt";
    String phone,Date002;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attendanceview_admin);
        TextView COMPANY_nAME=findViewById(R.id.Attendance_View1_company);
        COMPANY_nAME.setText(MainActivity.MY_Company_Name);

        User_Name=findViewById(R.id.Attendance_View1_User_Name);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            UserNames=extras.getString("userName");
            User_Name.setText(UserNames);
        }
        // The list is static, so rows from an earlier visit would otherwise show until the first
        // reply arrives.
        viewAttendanceArrayList.clear();

        // Called before the adapter exists, which works because Volley delivers the reply on the
        // main thread after onCreate has returned and the adapter has been assigned.
        show_attendance_List();
        listView=findViewById(R.id.Attendance_View1_list1);
        adapter= new View_attendance_Admin(Attendance_View_Admin.this,0,viewAttendanceArrayList);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                final ProgressDialog PDA=new ProgressDialog(view.getContext());
                CharSequence[] dialongItem={"ACCEPT","Not ACCEPT"};

                // position is final so the dialog callbacks below can read the same row after the
                // tap handler has returned.
                builder.setTitle(viewAttendanceArrayList.get(position).getUser_name9()+"  "+viewAttendanceArrayList.get(position).getDate9());
                builder.setItems(dialongItem,new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int which) {
                        switch (which){
                            case 0:
                                // The list is reloaded once the server has answered the update,
                                // so it no longer shows the row just accepted.
                                update_List(viewAttendanceArrayList.get(position).getId9());
                                viewAttendanceArrayList.clear();
                                adapter.notifyDataSetChanged();
                                break;
                            case 1:
                                // Date002 holds name and date; phone is the recipient of the rejection SMS
                                Date002=viewAttendanceArrayList.get(position).getUser_name9()+"   "+viewAttendanceArrayList.get(position).getDate9();
                                phone=viewAttendanceArrayList.get(position).getMobileno9();
                                // With permission already granted the SMS goes out at once;
                                // otherwise request code 100 routes the user's answer to
                                // onRequestPermissionsResult, which sends it.
                                if (ContextCompat.checkSelfPermission(Attendance_View_Admin.this, Manifest.permission.SEND_SMS)== PackageManager.PERMISSION_GRANTED){
                                    sendSMS();
                                }else
                                    ActivityCompat.requestPermissions(Attendance_View_Admin.this,new String[]{
                                    Manifest.permission.SEND_SMS
                                },100);
                                break;

                        }
                    }
                });
                AlertDialog dialog=builder.create();
                dialog.show();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode==100){
            // An empty grantResults array is treated as a denial, like an explicit refusal.
            if (grantResults.length>0&& grantResults[0]== PackageManager.PERMISSION_GRANTED){
                sendSMS();
            }//if denied
            else
            {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Uses phone and Date002 as last set by the dialog, so it must run after a row has been
     * chosen. divideMessage splits long text into SMS-sized parts; null sent and delivery intents
     * mean no outcome is reported back.
     */
    private void sendSMS() {
        SmsManager smsManager = SmsManager.getDefault();
        ArrayList<String> parts = smsManager.divideMessage(Date002+"  "+message);
        smsManager.sendMultipartTextMessage(phone, null, parts, null, null);
    }

    private void show_attendance_List() {

        // Posts the company name with admin_chaked set to "NO" and expects a JSON object with
        // "success" and a "data" array.
        StringRequest stringRequest =new StringRequest(StringRequest.Method.POST, url_all.Admin_Attendancea_List1_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Cleared again here because both onCreate and the accept action clear the list
                // before this reply, and a response may still arrive after another clear.
                viewAttendanceArrayList.clear();
                adapter.notifyDataSetChanged();
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    String sucess=jsonObject.getString("success");
                    // "data" is read before "success" is checked, so a reply without that array
                    // throws JSONException and leaves the list empty.
                    JSONArray jsonArray=jsonObject.getJSONArray("data");
                    // Rows are added only when success is exactly the string "1"; any other value
                    // leaves the cleared list empty.
                    if (sucess.equals("1") ){
                        for (int i=0;i<jsonArray.length();i++){
                            JSONObject object=jsonArray.getJSONObject(i);

                            // Each of these six keys is required: getString throws on a missing
                            // key, which ends the loop while the rows already added stay in the
                            // list.
                            String id9=object.getString("id");
                            String date9=object.getString("Date1");
                            String user_name9=object.getString("User_Name");
                            String mobile9=object.getString("mobileno");
                            String attendance9=object.getString("Attendance");
                            String Admin9=object.getString("Admin");


                            view_attendance1=new View_attendance1(id9,date9,user_name9,mobile9,attendance9,Admin9);
                            viewAttendanceArrayList.add(view_attendance1);
                            adapter.notifyDataSetChanged();


                        }}



                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            // A failed load leaves the list as it was cleared, with only this toast.
            Toast.makeText(Attendance_View_Admin.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String>map=new HashMap<>();

                map.put("admin_chaked","NO");
                map.put("COMPANYNAME",MainActivity.MY_Company_Name);

                return map;
                }
        };
        // One queue serves the screen's requests; onDestroy stops it.
        if (requestQueue==null) requestQueue= Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }
    /**
     * Marks one record with Admin set to "YES" and shows the server's reply text as a toast. The
     * reload runs on success and on error alike, because the accept action has already emptied the
     * list.
     */
    private void update_List(String id) {

        StringRequest stringRequest =new StringRequest(StringRequest.Method.POST, url_all.Update_Attendancea_List1_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Toast.makeText(Attendance_View_Admin.this, response, Toast.LENGTH_SHORT).show();
                show_attendance_List();

            } },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(Attendance_View_Admin.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                show_attendance_List();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String>map=new HashMap<>();

                map.put("id",id);
                map.put("Admin","YES");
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
        if (requestQueue!=null){
            // Stopping the queue halts its dispatchers, so queued requests are not sent after the
            // screen has gone.
            requestQueue.stop();
        }
    }
}
