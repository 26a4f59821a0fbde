/*
 * Renders each attendance record as a row showing date, attendance value and the Admin field, and
 * paints only the attendance cell yellow when its value is "NO". Like the admin adapter, it reads
 * the list passed to its constructor and picks up changes made to it.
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

public class View_attendance_User extends ArrayAdapter<View_attendance1> {

    Context context;
    List<View_attendance1> arrayListViewView_Attendance1;


    /**
     * The resource argument is ignored in favour of the user row layout.
     */
    public View_attendance_User(Context context, int resource, ArrayList<View_attendance1> arrayListViewView_Attendance1){
        super(context, R.layout.view_attendance_user_custom_list, arrayListViewView_Attendance1);
        this.context = context;
        this.arrayListViewView_Attendance1 = arrayListViewView_Attendance1;

    }
    /**
     * Inflates a new row on every call instead of reusing convertView, so no highlight is left
     * over from a previous record.
     */
    public View getView(int position,  View convertView, ViewGroup parent) {

        LayoutInflater layoutInflater=LayoutInflater.from(parent.getContext());
        View view= layoutInflater.inflate(R.layout.view_attendance_user_custom_list,null,true);


        TextView DATE=view.findViewById(R.id.txt_att_custome_list_DATE_USER);
        TextView  ATENCE=view.findViewById(R.id.txt_att_custome_ATENCE_USER);
        TextView  Actipt=view.findViewById(R.id.txt_att_custome_ATENCE_admin_Accipt);

        // An exact, case-sensitive match on "NO" is needed; other values leave the attendance cell
        // uncoloured.
        if (arrayListViewView_Attendance1.get(position).getAttendance9().equals("NO")){
            ATENCE.setBackgroundColor(ContextCompat.getColor(context, R.color.YELLO));
        }


        DATE.setText(arrayListViewView_Attendance1.get(position).getDate9());
        ATENCE.setText(arrayListViewView_Attendance1.get(position).getAttendance9());
        // The Admin value is shown as it is, for example "YES" once the admin screen has accepted
        // the record.
        Actipt.setText(arrayListViewView_Attendance1.get(position).getAdmin9());




        return view;
    }
}
