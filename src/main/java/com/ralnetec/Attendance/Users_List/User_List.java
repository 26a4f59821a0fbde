/*
 * Shows the users of the logged-in company in a list, and lets the operator open one of three
 * screens for the user that is tapped. onCreate clears the shared static list and starts a Volley
 * POST that sends the company name. It then binds a View_List_custom1 adapter to that same list
 * object, which the JSON reply fills later. Each parsed row calls notifyDataSetChanged, so rows
 * appear as they are added. Tapping a row opens a dialog whose choice opens the attendance view,
 * the account summary or the nested Password_Activity1, each given the user name as the "userName"
 * extra.
 */
package com.ralnetec.Attendance.Users_List;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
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
import com.ralnetec.Attendance.attendance.Attendance_View_User1;
import com.ralnetec.Attendance.sammary.Summary_Activity1;
import com.ralnetec.marble.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class User_List extends AppCompatActivity {
    RequestQueue requestQueue;

    View_user_list1 view_user_list1;
    /**
     * Static, so it outlives this activity and can be reached as User_List.viewuserArrayList. The
     * adapter holds this same list object, so every clear or add here changes what the ListView
     * shows.
     */
    public static ArrayList<View_user_list1> viewuserArrayList=new ArrayList<>();
    View_List_custom1 adapter;
    ListView listView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_list_activity);

        TextView COMPANY_nAME=findViewById(R.id.Attendance_View_companyname2);
        COMPANY_nAME.setText(MainActivity.MY_Company_Name);

        // Emptied before the request is queued, so entries from an earlier visit, kept alive by
        // the static field, are not shown again.
        viewuserArrayList.clear();
        // Volley delivers the reply on the main thread, so it cannot run until onCreate returns.
        // By then adapter has been assigned below, which the notifyDataSetChanged call in the
        // listener needs.
        show_list01();
        listView=findViewById(R.id.Attendance_View_User_List1);
        // The 0 passed as the text view id is ignored, because View_List_custom1 always passes its
        // own row layout to the superclass.
        adapter=new View_List_custom1(this,0,viewuserArrayList);
        listView.setAdapter(adapter);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {


                final AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                ProgressDialog progressDialog = new ProgressDialog(view.getContext());
                // The order of these labels decides the index the dialog reports: 0 is VIEW, 1 is
                // ACCOUNT and 2 is PASSWORD in the switch below.
                CharSequence[] dialongItem = {"VIEW","ACCOUNT","PASSWORD"};

                // position indexes the same list the adapter draws from, so it picks the user on
                // the tapped row.
                builder.setTitle(viewuserArrayList.get(position).getUser_name8());
                builder.setItems(dialongItem, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        switch (i)
                        {
                            case 0:

                                String name=viewuserArrayList.get(position).getUser_name8();
                                startActivity(new Intent(getApplicationContext(),Attendance_View_User1.class).putExtra("userName",name));
                                break;
                            case 1:

                                String name1=viewuserArrayList.get(position).getUser_name8();
                                startActivity(new Intent(getApplicationContext(),Summary_Activity1.class).putExtra("userName",name1));

                                break;

                            case 2:
                                String name2=viewuserArrayList.get(position).getUser_name8();
                                String password2=viewuserArrayList.get(position).getPassword8();
                                // PASSWORD passes both the user name and the stored password to
                                // Password_Activity1 as the "userName" and "password" extras.
                                startActivity(new Intent(getApplicationContext(),Password_Activity1.class).putExtra("userName",name2).putExtra("password",password2));

                                break;


                        }

                    }
                });

                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });



    }

    /**
     * Expects a JSON object with a string "success" and an array "data". The array is read before
     * success is checked, so a missing "data" key fails even when success is not "1". When success
     * is "1", each element becomes a View_user_list1 built from id, User_Name, passwords, mobileno
     * and company. A missing key throws JSONException, which is printed and leaves the rows added
     * before it in place.
     */
    private void show_list01() {
        StringRequest stringrequest=new StringRequest(Request.Method.POST, url_all.UserLIST_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Emptied again when the reply arrives, so each response replaces the list's
                // contents instead of adding to them.
                viewuserArrayList.clear();

                try {
                    JSONObject jsonObject=new JSONObject(response);
                    String sucess=jsonObject.getString("success");
                    JSONArray jsonArray=jsonObject.getJSONArray("data");
                    if (sucess.equals("1"))
                    {
                        for (int i=0;i<jsonArray.length();i++){


                            JSONObject object=jsonArray.getJSONObject(i);

                            String id8       =object.getString("id");
                            String user_name8=object.getString("User_Name");
                            String password8    =object.getString("passwords");

                            String mobileno8=object.getString("mobileno");

                            String companyName8 =object.getString("company");


                            view_user_list1 =new View_user_list1(id8,
                                   user_name8,password8,mobileno8,companyName8);

                            viewuserArrayList.add(view_user_list1);



                            // Runs once per parsed row, so three data elements cause three
                            // refreshes of the ListView.
                            adapter.notifyDataSetChanged();
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP failures only show Volley's error message; the list stays as it
                // was.
                Toast.makeText(User_List.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params=new HashMap<>();
                // The single POST parameter is read from MainActivity.MY_Company_Name when Volley
                // builds the request body, not when this method queues the request.
                params.put("COMPANYNAME", MainActivity.MY_Company_Name);
                return params;
            }
        };

        // The queue is created on first use and reused by later requests from this activity.
        if (requestQueue==null) requestQueue= Volley.newRequestQueue(this);
        requestQueue.add(stringrequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestQueue!=null){
            // Stopping the queue halts its dispatchers, so requests still waiting are not sent
            // after the activity is destroyed.
            requestQueue.stop();
        }
    }

    /**
     * Shows the user name and password received in the "userName" and "password" extras. When
     * there are no extras, both text views keep the text from their layout.
     */
    public static class Password_Activity1 extends AppCompatActivity {
        String t11,t22;
        TextView t1,t2;
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.password_activity1);

            t1=findViewById(R.id.Password_Activity1_usrName);
            t2=findViewById(R.id.Password_Activity1_password);

            Bundle bundle=getIntent().getExtras();
            if (bundle != null){
                t11= bundle.getString("userName");
                t1.setText(t11);
                t22= bundle.getString("password");
                t2.setText(t22);

            }



        }
    }
}
