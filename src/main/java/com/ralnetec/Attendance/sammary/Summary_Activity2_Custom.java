/*
 * Adapts a list of View_user_list1 entries into rows for a list widget, one row per entry, built
 * from the summary_activity2_custom layout. The constructor keeps the list it receives, and
 * getView indexes into that same list by position to fill each row's name and mobile fields.
 */
package com.ralnetec.Attendance.sammary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ralnetec.Attendance.Users_List.View_user_list1;
import com.ralnetec.marble.R;

import java.util.ArrayList;
import java.util.List;

public class Summary_Activity2_Custom extends ArrayAdapter<View_user_list1> {
    Context context;

    List<View_user_list1> arrayListViewView_user_list1;

    /**
     * The textViewResourceId argument is ignored: every row uses summary_activity2_custom.
     */
    public Summary_Activity2_Custom(Context context, int textViewResourceId,
                                  ArrayList<View_user_list1> arrayListViewView_user_list1) {
        super(context, R.layout.summary_activity2_custom, arrayListViewView_user_list1);

        this.context = context;
        this.arrayListViewView_user_list1 = arrayListViewView_user_list1;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Each call inflates a new row from the parent's context instead of recycling convertView.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.summary_activity2_custom, null, true);

        TextView username=view.findViewById(R.id.txt_att_custome_list_user_Name1);
        TextView mobile=view.findViewById(R.id.txt_att_custome_list_DATE1);
        TextView anetesh=view.findViewById(R.id.txt_att_custome_ATENCE1);
        TextView view1=view.findViewById(R.id.txt_att_custome_ATENCE2);

        username.setText(arrayListViewView_user_list1.get(position).getUser_name8());
        mobile.setText(arrayListViewView_user_list1.get(position).getMobileno8());
        // Shows the list's total size rather than anything tied to this position, so with three
        // entries every row reads "no 3".
        anetesh.setText("no "+arrayListViewView_user_list1.size());


        return view;
    }
}
