/*
 * Registers a new company from a form: a button click first asks the server whether the company
 * name is taken, and only a "no verify" reply goes on to create the company's first admin user.
 * After that request succeeds, a second request stores the company record with its day counts,
 * then the form is cleared and MainActivity is opened. All requests share one lazily created
 * Volley queue, and every send re-reads the EditTexts into the String fields that getParams sends.
 */
package com.ralnetec.Attendance.Company;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

import java.util.HashMap;
import java.util.Map;

public class Company_Activity extends AppCompatActivity {
    /**
     * Created by whichever request runs first, reused by every later request of this activity, and
     * stopped in onDestroy.
     */
    RequestQueue requestQueue;
    EditText Company_Name,Admin_Name,mobile_1,Password_1,cpassword_1,total_day,holi_day;
    /**
     * Snapshots of the inputs. Each request method refreshes the ones it needs from the EditTexts
     * before validating, and the request bodies are built from these fields.
     */
    String CompanyName,AdminName,mobile,Password1,cpassword1,totalday,holiday;
    Button bt1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.company_activity);
        bt1=findViewById(R.id.Company_Activity_Create_company_button1);
        Company_Name=findViewById(R.id.Company_ActivitycompanyName);
        Admin_Name=findViewById(R.id.Company_Activity_Admin_Name);
        mobile_1=findViewById(R.id.Company_Activity_mobile);
        Password_1=findViewById(R.id.Company_Activity_PASSWORD1);
        cpassword_1=findViewById(R.id.Company_Activity_COUNFROM_PASSWORD);
        total_day=findViewById(R.id.Company_Activity_TOTAL_DAY);
        holi_day=findViewById(R.id.Company_Activity_HOLIDAY);
        // Only the layout's initial text is present at this point, so these snapshots are
        // refreshed again before any request uses them.
        CompanyName=Company_Name.getText().toString();
        AdminName=Admin_Name.getText().toString();
        mobile=mobile_1.getText().toString();
        Password1=Password_1.getText().toString();
        cpassword1=cpassword_1.getText().toString();
        totalday=total_day.getText().toString();
        holiday=holi_day.getText().toString();
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the chain: name check, then add_company, then MAin_File_add_company.
                Dublicate_company();
            }
        });
    }

    /**
     * Checks only that the company name is non-empty before asking the server whether it exists;
     * the other fields are validated later in add_company.
     */
    public  void Dublicate_company(){
        final ProgressDialog progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Plase Wait...");
        if (Company_Name.getText().toString().isEmpty()){
            Toast.makeText(this, "Enter Company Name", Toast.LENGTH_SHORT).show();
        }else {
            progressDialog.show();
        CompanyName=Company_Name.getText().toString();
        StringRequest stringRequest=new StringRequest(Request.Method.POST, url_all.Company_verify_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();

                // The reply is matched exactly: "verify" means the name is already used, "no
                // verify" continues to add_company, and any other body only dismisses the dialog.
                if (response.equals("verify")){
                    Toast.makeText(Company_Activity.this, "Company Name Duplicate ", Toast.LENGTH_SHORT).show();
                }
                if (response.equals("no verify")){
                    add_company();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                // Network or HTTP failures end here, so add_company is never reached.
                Toast.makeText(Company_Activity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }){
            @Nullable
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls getParams when it encodes the POST body, so it sends the
                // CompanyName read just before the request was built.
                Map<String,String> params=new HashMap<>();
                params.put("Company_Name",CompanyName);
                return   params;
            }
        };

        if (requestQueue==null) requestQueue= Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
        }
    }



    /**
     * Refreshes every snapshot and checks the fields in a fixed order, so only the first problem
     * is reported. Only when all are filled and the two passwords match does it POST the admin
     * user.
     */
    public void add_company(){

        CompanyName=Company_Name.getText().toString();
        AdminName=Admin_Name.getText().toString();
        mobile=mobile_1.getText().toString();
        Password1=Password_1.getText().toString();
        cpassword1=cpassword_1.getText().toString();
        totalday=total_day.getText().toString();
        holiday=holi_day.getText().toString();
        final ProgressDialog progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Plase Wait...");
        if (Company_Name.getText().toString().isEmpty()){
            Toast.makeText(this, "Enter Company Name", Toast.LENGTH_SHORT).show();
        }else if (Admin_Name.getText().toString().isEmpty()){
            Toast.makeText(this, "Enter Admin Name", Toast.LENGTH_SHORT).show();
        }else if (mobile_1.getText().toString().isEmpty()){
            Toast.makeText(this, "Enter Mobile Name", Toast.LENGTH_SHORT).show();
        }else if (Password_1.getText().toString().isEmpty()){
            Toast.makeText(this, "Enter Password Name", Toast.LENGTH_SHORT).show();
        }else if (cpassword_1.getText().toString().isEmpty()){
            Toast.makeText(this, "Enter c Password Name", Toast.LENGTH_SHORT).show();
        }else if (total_day.getText().toString().isEmpty()){
            Toast.makeText(this, "Enter Total_day", Toast.LENGTH_SHORT).show();
        }else if (holi_day.getText().toString().isEmpty()){
            Toast.makeText(this, "Enter Holiday", Toast.LENGTH_SHORT).show();
        }
        else if (!Password1.equals(cpassword1)){
            Toast.makeText(this, "No Mach Password", Toast.LENGTH_SHORT).show();
        }

        else {
            progressDialog.show();
            // The response body is not inspected; any successful HTTP reply counts as added.
            StringRequest stringRequest=new StringRequest(Request.Method.POST, url_all.Add_company_Admin_User_url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    progressDialog.dismiss();
                    Toast.makeText(Company_Activity.this, "Add successfully", Toast.LENGTH_SHORT).show();
                    // Must run before the fields are cleared below, because it re-reads the name
                    // and mobile from the EditTexts; cleared fields would fail its empty checks
                    // and skip the second request.
                    MAin_File_add_company();
                    Company_Name.setText("");
                    Admin_Name.setText("");
                    mobile_1.setText("");
                    Password_1.setText("");
                    cpassword_1.setText("");
                    total_day.setText("");
                    holi_day.setText("");
                    // MainActivity is started on top; this activity is not finished here.
                    startActivity(new Intent(getApplicationContext(),MainActivity.class));

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    progressDialog.dismiss();
                    Toast.makeText(Company_Activity.this, "Not successfully", Toast.LENGTH_SHORT).show();
                }
            }){
                @Nullable
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String,String> params=new HashMap<>();
                    params.put("CompanyName",CompanyName);
                    params.put("AdminName",AdminName);
                    params.put("mobile",mobile);
                    params.put("Password1",Password1);
                    // The first user created with a company always gets the ADMIN role.
                    params.put("ADMIN_USER","ADMIN");

                    return   params;
                }
            };

            if (requestQueue==null) requestQueue= Volley.newRequestQueue(this);
            requestQueue.add(stringRequest);
        }
    }

    /**
     * Sends the company record with the name and mobile read here plus the day counts from the
     * snapshots. It only checks name and mobile, so it relies on being called from add_company
     * after that method's validation.
     */
    public void MAin_File_add_company(){
        CompanyName=Company_Name.getText().toString();
        mobile=mobile_1.getText().toString();
        final ProgressDialog progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Plase Wait...");
        if (Company_Name.getText().toString().isEmpty()){
            Toast.makeText(this, "Enter Company Name", Toast.LENGTH_SHORT).show();
        }else if (mobile_1.getText().toString().isEmpty()){
            Toast.makeText(this, "Enter Mobile Name", Toast.LENGTH_SHORT).show();
        }
        else {
            progressDialog.show();
            StringRequest stringRequest=new StringRequest(Request.Method.POST, url_all.Add_company_url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    progressDialog.dismiss();
                    Toast.makeText(Company_Activity.this, "Add successfully", Toast.LENGTH_SHORT).show();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    progressDialog.dismiss();
                    Toast.makeText(Company_Activity.this, "Not successfully", Toast.LENGTH_SHORT).show();
                }
            }){
                @Nullable
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String,String> params=new HashMap<>();
                    params.put("CompanyName",CompanyName);
                    params.put("mobile",mobile);
                    // totalday and holiday were read in add_company()
                    params.put("totalday",totalday);
                    params.put("holiday",holiday);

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
        // The queue is null when no request was ever sent.
        if (requestQueue!=null){
            requestQueue.stop();
        }
    }
}
