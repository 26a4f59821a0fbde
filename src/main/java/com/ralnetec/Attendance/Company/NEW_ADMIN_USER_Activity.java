/*
 * Adds another user to the company of the logged-in session. A list offering ADMIN and USER writes
 * the tapped role into a TextView, and the button validates the name, mobile and password fields
 * before POSTing them with that role and MainActivity.MY_Company_Name. On success the text inputs
 * are cleared and the screen stays open for the next entry.
 */
package com.ralnetec.Attendance.Company;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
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

public class NEW_ADMIN_USER_Activity extends AppCompatActivity {
    /**
     * Created on the first send, reused afterwards, and stopped in onDestroy.
     */
    RequestQueue requestQueue;
    ListView L1;
    Button bt1;
    /**
     * Holds the role chosen from the list; its text is what gets sent as ADMIN_USER.
     */
    TextView ADMIN_USER;
    EditText Admin_Name,mobile_1,Password_1,cpassword_1;
    String ADMINUSER,AdminName,mobile,Password1,cpassword1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_admin_user_activity);
        L1 = findViewById(R.id.NEW_ADMIN_USER_Activity_LIST1);
        ArrayList<String> arrayList = new ArrayList<>();
        // These two entries are the only roles the list offers; the tapped position indexes this
        // same list.
        arrayList.add("ADMIN");
        arrayList.add("USER");

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getApplicationContext(),
                com.google.android.material.R.layout.support_simple_spinner_dropdown_item, arrayList);
        L1.setAdapter(arrayAdapter);
        L1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ADMIN_USER is assigned a few lines below, still inside onCreate, so it is set
                // before any tap can arrive.
                ADMIN_USER.setText( arrayList.get(position));
            }
        });
        bt1=findViewById(R.id.NEW_ADMIN_USER_Activity_button1);
        ADMIN_USER=findViewById(R.id.NEW_ADMIN_USER_Activity_type);
        Admin_Name=findViewById(R.id.NEW_ADMIN_USER_Activity_name);
        mobile_1=findViewById(R.id.NEW_ADMIN_USER_Activity_mobile);
        Password_1=findViewById(R.id.NEW_ADMIN_USER_Activity_PASSWORD1);
        cpassword_1=findViewById(R.id.NEW_ADMIN_USER_Activity_COUNFROM_PASSWORD);
      // Only the layout's initial text is available here; add_company reads all values again at
      // click time.
      ADMINUSER=ADMIN_USER.getText().toString();
        AdminName=Admin_Name.getText().toString();
        mobile=mobile_1.getText().toString();
        Password1=Password_1.getText().toString();
        cpassword1=cpassword_1.getText().toString();

        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add_company();
            }
        });

    }

    /**
     * Refreshes the snapshots, then checks name, mobile, password and confirmation in that order,
     * reporting only the first empty one. It sends the request only when the two passwords also
     * match.
     */
    public void add_company(){

        ADMINUSER=ADMIN_USER.getText().toString();
        AdminName=Admin_Name.getText().toString();
        mobile=mobile_1.getText().toString();
        Password1=Password_1.getText().toString();
        cpassword1=cpassword_1.getText().toString();

        final ProgressDialog progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Plase Wait...");
        if (Admin_Name.getText().toString().isEmpty()){
            Toast.makeText(this, "Enter Admin Name", Toast.LENGTH_SHORT).show();
        }else if (mobile_1.getText().toString().isEmpty()){
            Toast.makeText(this, "Enter Mobile Name", Toast.LENGTH_SHORT).show();
        }else if (Password_1.getText().toString().isEmpty()){
            Toast.makeText(this, "Enter Password Name", Toast.LENGTH_SHORT).show();
        }else if (cpassword_1.getText().toString().isEmpty()){
            Toast.makeText(this, "Enter c Password Name", Toast.LENGTH_SHORT).show();
        }

        else if (!Password1.equals(cpassword1)){
            Toast.makeText(this, "No Mach Password", Toast.LENGTH_SHORT).show();
        }

        else {
            progressDialog.show();
            // Uses the same endpoint as the company screen's admin creation, but the role comes
            // from the list rather than being fixed.
            StringRequest stringRequest=new StringRequest(Request.Method.POST, url_all.Add_company_Admin_User_url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    progressDialog.dismiss();
                    Toast.makeText(NEW_ADMIN_USER_Activity.this, "Add successfully", Toast.LENGTH_SHORT).show();

                    // The role TextView is left as it is, so consecutive entries keep the last
                    // chosen role.
                    Admin_Name.setText("");
                    mobile_1.setText("");
                    Password_1.setText("");
                    cpassword_1.setText("");

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    progressDialog.dismiss();
                    Toast.makeText(NEW_ADMIN_USER_Activity.this, "Not successfully", Toast.LENGTH_SHORT).show();
                }
            }){
                @Nullable
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String,String> params=new HashMap<>();
                    // The company name comes from the static field on MainActivity rather than
                    // from this form.
                    params.put("CompanyName",MainActivity.MY_Company_Name);
                    params.put("AdminName",AdminName);
                    params.put("mobile",mobile);
                    params.put("Password1",Password1);
                    // The role is whatever the TextView held at click time; no check here requires
                    // a role to have been chosen.
                    params.put("ADMIN_USER",ADMINUSER);

                    return   params;
                }
            };

            if (requestQueue==null) requestQueue= Volley.newRequestQueue(this);
            requestQueue.add(stringRequest);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The queue is null when no user was ever submitted.
        if (requestQueue!=null){
            requestQueue.stop();
        }
    }
}
