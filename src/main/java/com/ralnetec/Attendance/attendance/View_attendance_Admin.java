/*
 * Renders each attendance record as a row showing user name, date and attendance value, and paints
 * all three cells yellow when the attendance is "NO". It keeps the list passed to its constructor,
 * so rows added or cleared by the activity appear after notifyDataSetChanged.
 */
package com.ralnetec.Attendance.attendance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralnetec.marble.R;

import java.util.ArrayList;
import java.util.List;

public class View_attendance_Admin extends ArrayAdapter<View_attendance1> {

    Context context;
    List<View_attendance1> arrayListViewView_Attendance1;


    /**
     * The resource argument is ignored; the custom row layout is always passed to the superclass.
     */
    public View_attendance_Admin (Context context, int resource, ArrayList<View_attendance1> arrayListViewView_Attendance1){
        super(context, R.layout.view_attendance_admin_custom_list, arrayListViewView_Attendance1);
        this.context = context;
        this.arrayListViewView_Attendance1 = arrayListViewView_Attendance1;

    }
    /**
     * A fresh row is inflated on every call and convertView is never reused, so a yellow
     * background can't carry over from a recycled "NO" row to another row.
     */
    public View getView(int position,  View convertView, ViewGroup parent) {

        LayoutInflater layoutInflater=LayoutInflater.from(parent.getContext());
        View view= layoutInflater.inflate(R.layout.view_attendance_admin_custom_list,null,true);

        TextView  username=view.findViewById(R.id.txt_att_custome_list_user_Name);
        TextView DATE=view.findViewById(R.id.txt_att_custome_list_DATE);
        TextView  ATENCE=view.findViewById(R.id.txt_att_custome_ATENCE);

        // Only an exact, case-sensitive "NO" triggers the highlight; any other value keeps the
        // layout's default background.
        if (arrayListViewView_Attendance1.get(position).getAttendance9().equals("NO")){

            int yellow = ContextCompat.getColor(context, R.color.YELLO);
            username.setBackgroundColor(yellow);
            DATE.setBackgroundColor(yellow);
            ATENCE.setBackgroundColor(yellow);

        }


        username.setText(arrayListViewView_Attendance1.get(position).getUser_name9());
        DATE.setText(arrayListViewView_Attendance1.get(position).getDate9());
        ATENCE.setText(arrayListViewView_Attendance1.get(position).getAttendance9());




        return view;
    }
}
