/*
 * Shows four counts for one user. onCreate reads the name from the "userName" extra and calls
 * summary(), which POSTs that name with MainActivity's company. The handler writes the first row
 * of the answer into four labels. The server does the counting; the screen only puts YES, NO,
 * ACCEPT or Not ACCEPT before each value. Until a success answer arrives, the labels keep their
 * layout text.
 */
package com.ralnetec.Attendance.sammary;

import android.os.Bundle;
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

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One user's account: how many days the user marked YES and NO, and how many of them the admin
 * accepted and did not accept, as the server counts them.
 */
public class Summary_Activity1 extends AppCompatActivity {
    RequestQueue requestQueue;
    TextView User_Name,ATN_YES,ATN_NO,ADMIN_YES,ADMIN_NO;
    String UserNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.summary_activity1);
        TextView COMPANY_nAME=findViewById(R.id.Summary_Activity1companyName);
        COMPANY_nAME.setText(MainActivity.MY_Company_Name);

        User_Name=findViewById(R.id.Summary_Activity1_User1_Name);
        ATN_YES=findViewById(R.id.Summary_Activity1_ATN_YES);
        ATN_NO=findViewById(R.id.Summary_Activity1_ATN_NO);
        ADMIN_YES=findViewById(R.id.Summary_Activity1_ADMINATN_YES);
        ADMIN_NO=findViewById(R.id.Summary_Activity1_ADMIN_ATN_NO);
        Bundle bundle=getIntent().getExtras();
        if (bundle != null){
            UserNames=bundle.getString("userName");
            User_Name.setText(UserNames);
        }
        summary();
    }

    private void summary() {
        StringRequest stringRequest=new StringRequest(Request.Method.POST, url_all.Summary1_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    // The data row is read only on success, and only row 0. An empty array throws
                    // JSONException at getJSONObject(0), which is printed and leaves the labels
                    // unchanged.
                    if (jsonObject.getString("success").equals("1")){
                        JSONObject object=jsonObject.getJSONArray("data").getJSONObject(0);
                        // The value is shown as the text it arrives as: an ATN_YES of "3" shows as
                        // "YES 3". A non-number would appear unchanged.
                        ATN_YES.setText("YES "+object.getString("ATN_YES"));
                        ATN_NO.setText("NO "+object.getString("ATN_NO"));
                        ADMIN_YES.setText("ACCEPT "+object.getString("ADMIN_YES"));
                        ADMIN_NO.setText("Not ACCEPT "+object.getString("ADMIN_NO"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The toast is the only sign of a network failure, and the labels keep their
                // earlier text.
                Toast.makeText(Summary_Activity1.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params=new HashMap<>();
                // The same user name and company keys as the attendance list are sent, so both
                // screens get the rows of the same user.
                params.put("User_Name",UserNames);
                params.put("COMPANYNAME", MainActivity.MY_Company_Name);
                return params;
            }
        };

        if (requestQueue==null) requestQueue= Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a queue that was never built; stopping it ends its dispatcher
        // threads.
        if (requestQueue!=null){
            requestQueue.stop();
        }
    }
}
