/*
 * Lists the users of the logged-in company. show_list POSTs only MainActivity.MY_Company_Name and
 * turns each data row into a View_user_list1. Those rows go into a list shared with the
 * Summary_Activity2_Custom adapter. The response clears and refills that list, then notifies the
 * adapter so the ListView redraws. The adapter decides what each row shows; this screen only fills
 * the list.
 */
package com.ralnetec.Attendance.sammary;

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
import com.ralnetec.Attendance.Users_List.View_user_list1;
import com.ralnetec.marble.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Company summary for the admin: a row per user of the logged-in company.
 */
public class Summary_Activity2 extends AppCompatActivity {
    RequestQueue requestQueue;
    /**
     * The adapter holds this same list, so it is only cleared and refilled in place, never
     * replaced.
     */
    ArrayList<View_user_list1> viewuserArrayList=new ArrayList<>();
    Summary_Activity2_Custom adapter;
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.summary_activity2);
        TextView COMPANY_nAME=findViewById(R.id.Summary_Activity2_companyname2);
        COMPANY_nAME.setText(MainActivity.MY_Company_Name);

        listView=findViewById(R.id.Summary_Activity2_List1);
        adapter=new Summary_Activity2_Custom(this,0,viewuserArrayList);
        listView.setAdapter(adapter);
        show_list();
    }

    private void show_list() {
        StringRequest stringrequest=new StringRequest(Request.Method.POST, url_all.Summary2_urL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Cleared before parsing, so a second answer replaces the rows instead of
                // appending to them.
                viewuserArrayList.clear();
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    JSONArray jsonArray=jsonObject.getJSONArray("data");
                    // When success is not "1", the cleared list is still passed on to
                    // notifyDataSetChanged and the screen shows no users.
                    if (jsonObject.getString("success").equals("1")){
                        for (int i=0;i<jsonArray.length();i++){
                            JSONObject object=jsonArray.getJSONObject(i);
                            // Each row must have all five keys; one missing key throws
                            // JSONException, which stops the loop before the adapter is notified.
                            viewuserArrayList.add(new View_user_list1(object.getString("id"),object.getString("User_Name"),
                                    object.getString("passwords"),object.getString("mobileno"),object.getString("company")));
                        }
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(Summary_Activity2.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params=new HashMap<>();
                // No user name is sent, so the answer covers the whole company, one row per user.
                params.put("COMPANYNAME", MainActivity.MY_Company_Name);
                return params;
            }
        };

        if (requestQueue==null) requestQueue= Volley.newRequestQueue(this);
        requestQueue.add(stringrequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the dispatcher threads of this screen's queue. The null check covers a queue that
        // was never built.
        if (requestQueue!=null){
            requestQueue.stop();
        }
    }
}
