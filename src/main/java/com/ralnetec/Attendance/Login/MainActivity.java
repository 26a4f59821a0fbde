/*
 * Logs a user in. login() first checks that both fields are filled. It then POSTs the name and
 * password, and on a success answer it stores the company and ADMIN_USER of the first data row in
 * static fields before starting Home_Activity with the name as the "userName" extra. Later screens
 * read those statics, so they hold values only after a successful login in this process. The queue
 * is built lazily on the first attempt and stopped in onDestroy.
 */
package com.ralnetec.Attendance.Login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.ralnetec.Attendance.Company.Company_Activity;
import com.ralnetec.Attendance.Main_Strat.Home_Activity;
import com.ralnetec.marble.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login screen and the app's start: the server finds the user by name and password and answers
 * with the user's company and ADMIN/USER, which the other screens read from here.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Built on the first login attempt and reused by later attempts, so repeated taps share one
     * set of Volley threads.
     */
    RequestQueue requestQueue;
    /**
     * Written only by a success answer and null before one. Home_Activity compares MY_ADMIN_USER
     * with "ADMIN", and the other screens send MY_Company_Name to the server as COMPANYNAME.
     */
    public static String MY_Company_Name, MY_ADMIN_USER;
    EditText user_Name,password;
    Button bt1,company;
    /**
     * Copied from the fields each time login() runs. getParams reads these fields when Volley
     * sends the request, not when the request is built.
     */
    String UserName,Password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        user_Name=findViewById(R.id.editMainActivity_user_Name);
        password=findViewById(R.id.editMainActivity_password);
        bt1=findViewById(R.id.MainActivity_button1);
        company=findViewById(R.id.MainActivity_company);

        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), Company_Activity.class));
            }
        });
    }

    public void login(){
        // Only the name is trimmed, so an all-space name counts as empty. Spaces around the
        // password are sent as typed.
        UserName=user_Name.getText().toString().trim();
        Password=password.getText().toString();
        if (UserName.isEmpty()){
            Toast.makeText(this, "Enter User Name", Toast.LENGTH_SHORT).show();
        }else if (Password.isEmpty()){
            Toast.makeText(this, "Enter Password", Toast.LENGTH_SHORT).show();
        }else {
            final ProgressDialog progressDialog=new ProgressDialog(this);
            progressDialog.setMessage("Plase Wait...");
            progressDialog.show();
            StringRequest stringRequest=new StringRequest(Request.Method.POST, url_all.UserName_And_Passsword_url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // Dismissed before parsing, so the dialog closes whatever the parse gives.
                    progressDialog.dismiss();
                    try {
                        // The answer must be an object holding a "data" array and a "success" key.
                        // A missing key throws JSONException, which is only printed, so the user
                        // then sees no message.
                        JSONObject jsonObject=new JSONObject(response);
                        JSONArray jsonArray=jsonObject.getJSONArray("data");
                        // Both tests are needed: success "1" with an empty data array still counts
                        // as a wrong login. If several rows match, only row 0 is read.
                        if (jsonObject.getString("success").equals("1") && jsonArray.length()>0){
                            JSONObject object=jsonArray.getJSONObject(0);
                            MY_Company_Name=object.getString("company");
                            MY_ADMIN_USER=object.getString("ADMIN_USER");
                            startActivity(new Intent(getApplicationContext(), Home_Activity.class).putExtra("userName",UserName));
                        }else {
                            Toast.makeText(MainActivity.this, "Wrong User Name or Password", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The dialog is also dismissed on a network error, so both outcomes release
                    // the screen.
                    progressDialog.dismiss();
                    Toast.makeText(MainActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }){
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String,String> params=new HashMap<>();
                    params.put("User_Name",UserName);
                    params.put("passwords",Password);
                    return params;
                }
            };

            if (requestQueue==null) requestQueue= Volley.newRequestQueue(this);
            requestQueue.add(stringRequest);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a screen where login() never ran. Stopping the queue ends its
        // dispatcher threads.
        if (requestQueue!=null){
            requestQueue.stop();
        }
    }
}
