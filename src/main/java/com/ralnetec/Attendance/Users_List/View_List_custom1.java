/*
 * ArrayAdapter that draws each View_user_list1 as a row from the view_list_custom111 layout,
 * showing the user name and the mobile number. It keeps its own reference to the list it is given.
 * In User_List that list is the shared static list, so rows added there appear after
 * notifyDataSetChanged.
 */
package com.ralnetec.Attendance.Users_List;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ralnetec.marble.R;

import java.util.ArrayList;
import java.util.List;

public class View_List_custom1 extends ArrayAdapter<View_user_list1> {

    Context context;
    List<View_user_list1> arrayListViewView_user_list1;
    /**
     * textviewViewId is accepted but not forwarded; the row layout passed to super is fixed.
     */
    public View_List_custom1( Context context,int textviewViewId, ArrayList<View_user_list1> arrayListViewView_user_list) {
        super(context, R.layout.view_list_custom111, arrayListViewView_user_list);

        this.context = context;
        this.arrayListViewView_user_list1 = arrayListViewView_user_list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater=LayoutInflater.from(parent.getContext());
        // A new row view is inflated on every call and convertView is not reused, so each row that
        // scrolls into view is inflated again.
        View view=layoutInflater.inflate(R.layout.view_list_custom111,null,true);

        TextView Txt_UserName=view.findViewById(R.id.txt_UserName99);
        TextView Txt_MobileNo=view.findViewById(R.id.txt_MobileNo99);

        Txt_UserName.setText(arrayListViewView_user_list1.get(position).getUser_name8());
        Txt_MobileNo.setText(arrayListViewView_user_list1.get(position).getMobileno8());

        return view;
    }
}
