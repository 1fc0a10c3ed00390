/*
 * Fills a list with one text row per problem type, showing each ProblemTypeResponse.MdataBean's
 * type string. Rows are reused through a ViewHolder kept in the view tag, so findViewById runs
 * only when a row is first inflated.
 */
package com.elrazo.bosszy.presentation.screen.service.help;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrazo.bosszy.R;
import com.elrazo.bosszy.data.response.ProblemTypeResponse;

import java.util.List;

public class ProblemTypeAdapter extends BaseAdapter {
    private Context context;
    private List<ProblemTypeResponse.MdataBean> problemTypes;

    public ProblemTypeAdapter(Context context, List<ProblemTypeResponse.MdataBean> problemTypes) {
        this.context = context;
        this.problemTypes = problemTypes;
    }


    @Override
    public int getCount() {
        // The list is kept as given; a null list throws here, and an empty one shows no rows.
        return problemTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return problemTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes whenever it moves in the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A non-null convertView was inflated by this method earlier, so its tag is always a
        // ViewHolder.
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.commonproblem_listview_item,null);
            holder.titleView = (TextView) convertView.findViewById(R.id.commonproblem_listview_item_title);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.titleView.setText(problemTypes.get(position).getType());

        return convertView;
    }


    private class ViewHolder {
        TextView titleView;
    }
}
