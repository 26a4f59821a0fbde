/*
 * Lets one user mark today's attendance as YES or NO on the server. onCreate shows today's date
 * without zero padding and hides the answer buttons and the tick and cross images. If a "userName"
 * extra is present, it also looks up that user's mobile number and last attendance date. The
 * btn_1234 click handler compares that last date with today's date string, then either shows the
 * tick or reveals the YES/NO buttons. Pressing either button posts the attendance; on success it
 * posts the new last date, hides the controls and opens Home_Activity. All requests share one
 * Volley queue, created on first use and stopped in onDestroy.
 */
package com.ralnetec.Attendance.attendance;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.ralnetec.Attendance.Main_Strat.Home_Activity;
import com.ralnetec.marble.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Attendance_Activity1 extends AppCompatActivity {
    RequestQueue requestQueue;

    TextView user_name,mobileno,TEXTVIEW_TODAY_DATE,TXTVIEW_LAST_DATE;
    Button btn_Attendance_YES,btn_Attendance_NO,Strt_BTN;
    /**
     * last_date_show and TODAY_DATE are compared in btn_1234 as an exact string match, so a server
     * date with a zero-padded day such as 05 does not equal the unpadded 5 built here.
     */
    String user_name1,mobileno1,date_show,TODAY_DATE,last_date_show,UserNames;
    ImageView right1,rong1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attendance_activity1);

        TextView COMPANY_nAME=findViewById(R.id.Attendance_Activity1_companyname);
        COMPANY_nAME.setText(MainActivity.MY_Company_Name);

        Calendar calendar=Calendar.getInstance();
        int year=calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so 1 is added to show January as 1.
        int Month=calendar.get(Calendar.MONTH)+1;
        int day=calendar.get(Calendar.DAY_OF_MONTH);

        user_name=findViewById(R.id.Attendance_Activity1_USER_NAME);
        mobileno=findViewById(R.id.Attendance_Activity1_mobile1);
        TEXTVIEW_TODAY_DATE=findViewById(R.id.Attendance_Activity1_DATE);
        // No zero padding is applied: day 5 of month 3 shows as "5-3-" followed by the year.
        TEXTVIEW_TODAY_DATE.setText(day+ "-" + Month + "-" + year);
        TXTVIEW_LAST_DATE=findViewById(R.id.attendance_Activity1_DATE_SAVE);
        // This runs before any lookup reply, so it holds the layout's text for this view until
        // users_password_Table overwrites it.
        last_date_show=TXTVIEW_LAST_DATE.getText().toString().trim();

        btn_Attendance_YES=findViewById(R.id.Attendance_Activity1_YES);
        btn_Attendance_NO=findViewById(R.id.Attendance_Activity1_NO);

        Strt_BTN=findViewById(R.id.onoff_btn);
        right1=findViewById(R.id.imageView1_right);
        rong1=findViewById(R.id.imageView1_rong);


        // Read back from the text view just set, so it is exactly the string built above.
        TODAY_DATE=TEXTVIEW_TODAY_DATE.getText().toString().trim();

        // Starts empty. users_password_Table fills it when its reply arrives, and Attendance_today
        // sends whatever it holds when a button is pressed.
        mobileno.setText("");

        Bundle bundle=getIntent().getExtras();
        if (bundle != null){
            UserNames=bundle.getString("userName");
            user_name.setText(UserNames);

            // Without the extra no lookup is made, so last_date_show keeps the layout's text and
            // the mobile number stays empty.
            users_password_Table(UserNames);
        }

        // The answer buttons and both images stay hidden until btn_1234 reveals some of them.
        btn_Attendance_YES.setVisibility(View.GONE);
        btn_Attendance_NO.setVisibility(View.GONE);
        right1.setVisibility(View.GONE);
        rong1.setVisibility(View.GONE);

        btn_Attendance_YES.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String YES_NO="YES";
                Attendance_today(YES_NO);
            }
        });
        btn_Attendance_NO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String YES_NO="NO";
                Attendance_today(YES_NO);
            }
        });

    }

    /**
     * Posts one attendance record: the shown user name, the mobile number, today's date and the
     * YES/NO answer, plus Admin set to "NO" and four coordinates set to "0". Any successful HTTP
     * reply counts as success whatever its body says. In that case it posts the last-date update,
     * hides the controls and opens Home_Activity with the same userName. On failure it dismisses
     * the progress dialog and shows two toasts, and the buttons stay visible so the user can try
     * again.
     */
    public void Attendance_today(final String YES_NO)
    {
        final String User_Name=user_name.getText().toString().trim();
        // LastDate holds today's displayed date, which is sent both as the attendance date and as
        // the user's new last date.
        final String LastDate=TEXTVIEW_TODAY_DATE.getText().toString().trim();
        mobileno1=mobileno.getText().toString().trim();

        Toast.makeText(this, last_date_show, Toast.LENGTH_SHORT).show();

        final ProgressDialog progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Loding...");
        progressDialog.show();

        StringRequest stringrequest=new StringRequest(Request.Method.POST, url_all.Add_Attendancea_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The last date is stored only once the attendance itself is stored
                update_List_Attendance_Date(User_Name,LastDate);

                btn_Attendance_YES.setVisibility(View.GONE);
                btn_Attendance_NO.setVisibility(View.GONE);

                right1.setVisibility(View.GONE);
                rong1.setVisibility(View.GONE);

                progressDialog.dismiss();
                // Home_Activity is started on top of this screen; this activity is not finished
                // here.
                startActivity(new Intent(getApplicationContext(), Home_Activity.class).putExtra("userName",UserNames));

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(Attendance_Activity1.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                Toast.makeText(Attendance_Activity1.this, "Chaked Internet ?", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params=new HashMap<>();

                params.put("user_name",User_Name);
                params.put("mobileno",mobileno1);
                params.put("date1",LastDate);
                params.put("Attendance",YES_NO);
                params.put("Admin","NO");
                params.put("company", MainActivity.MY_Company_Name);

                params.put("Coordinate_X","0");
                params.put("Coordinate_Lat_Y","0");
                params.put("Coordinate_Lat","0");
                params.put("Coordinate_Log","0");

                return params;
            }
        };

        if (requestQueue==null) requestQueue= Volley.newRequestQueue(this);
        requestQueue.add(stringrequest);

    }


    /**
     * Posts the user's new last-attendance date. The reply body is ignored and only a failure
     * shows a toast. If this request fails after the attendance post has succeeded, the stored
     * last date stays old, so the next lookup makes btn_1234 offer YES/NO again.
     */
    private void update_List_Attendance_Date(final String User_Name, final String LastDate) {


        StringRequest stringrequest=new StringRequest(Request.Method.POST, url_all.UserAdmin_Last_date_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(Attendance_Activity1.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params=new HashMap<>();
                params.put("User_Name",User_Name);
                params.put("LAST_DATE",LastDate);
                params.put("COMPANYNAME", MainActivity.MY_Company_Name);

                return params;
            }
        };

        if (requestQueue==null) requestQueue= Volley.newRequestQueue(this);
        requestQueue.add(stringrequest);


    }

    /**
     * Looks up the user by name and company and expects success "1" with a data array. Each
     * element overwrites mobileno1 and last_date_show and their text views, so with several
     * elements the last one wins. A missing key throws JSONException, which is printed, and the
     * values already set are kept.
     */
    private void users_password_Table(final String User_Name) {

        StringRequest stringRequest=new StringRequest(Request.Method.POST, url_all.UserAdmin_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject=new JSONObject(response);
                    String sucess=jsonObject.getString("success");
                    JSONArray jsonArray=jsonObject.getJSONArray("data");


                    if (sucess.equals("1")){

                        for (int i=0;i<jsonArray.length();i++){


                            JSONObject object=jsonArray.getJSONObject(i);
                            mobileno1          =object.getString("mobileno");
                            last_date_show   =object.getString("LAST_DATE_ATTENCE");


                            mobileno.setText(mobileno1);

                            TXTVIEW_LAST_DATE.setText(last_date_show);


                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(Attendance_Activity1.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params=new HashMap<>();
                params.put("User_Name",User_Name);
                params.put("COMPANYNAME", MainActivity.MY_Company_Name);
                return params;
            }
        };

        if (requestQueue==null) requestQueue= Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }

    /**
     * Sends the same request and handles the reply the same way as users_password_Table, posting
     * userName1 as User_Name to the same endpoint.
     */
    private void load_user_admin_details(final String userName1) {

        StringRequest stringRequest=new StringRequest(Request.Method.POST, url_all.UserAdmin_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject=new JSONObject(response);
                    String sucess=jsonObject.getString("success");
                    JSONArray jsonArray=jsonObject.getJSONArray("data");


                    if (sucess.equals("1")){

                        for (int i=0;i<jsonArray.length();i++){


                            JSONObject object=jsonArray.getJSONObject(i);
                            mobileno1          =object.getString("mobileno");
                            last_date_show   =object.getString("LAST_DATE_ATTENCE");


                            mobileno.setText(mobileno1);

                            TXTVIEW_LAST_DATE.setText(last_date_show);


                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(Attendance_Activity1.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params=new HashMap<>();
                params.put("User_Name",userName1);
                params.put("COMPANYNAME", MainActivity.MY_Company_Name);
                return params;
            }
        };

        if (requestQueue==null) requestQueue= Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }


    /**
     * Hides the start button, and nothing in this activity shows it again. last_date_show comes
     * from an asynchronous reply, so a press before that reply arrives compares the layout's text
     * with today's date instead.
     */
    public void btn_1234(View view) {

        Strt_BTN.setVisibility(View.GONE);
        // Attendance already recorded today: only show the tick, otherwise offer YES/NO
        if (last_date_show.contentEquals(TODAY_DATE))
        {
            right1.setVisibility(View.VISIBLE);
        }
        else {
            btn_Attendance_YES.setVisibility(View.VISIBLE);
            btn_Attendance_NO.setVisibility(View.VISIBLE);
            right1.setVisibility(View.GONE);
            rong1.setVisibility(View.VISIBLE);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestQueue!=null){
            // Halts the shared queue so requests still waiting are not sent once the activity is
            // destroyed.
            requestQueue.stop();
        }
    }
}
