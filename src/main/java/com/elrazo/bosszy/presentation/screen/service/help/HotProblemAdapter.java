/*
 * Shows frequent questions where tapping a title expands or collapses its answer. Each row's open
 * state lives in its HotProblemResponse.PdataBean as the string returned by getIsVisible. getView
 * rebuilds a recycled row from that flag, and the click listener flips the flag and updates the
 * same row's views at once.
 */
package com.elrazo.bosszy.presentation.screen.service.help;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrazo.bosszy.R;
import com.elrazo.bosszy.data.response.HotProblemResponse;

import java.util.List;

public class HotProblemAdapter extends BaseAdapter {

    private Context context;
    /**
     * Stored by reference, not copied; the toggle writes into these same bean objects, so the
     * caller's list sees the changed flags.
     */
    private List<HotProblemResponse.PdataBean> hotProblems;

    public HotProblemAdapter(Context context, List<HotProblemResponse.PdataBean> hotProblems) {
        this.context = context;
        this.hotProblems = hotProblems;
    }

    @Override
    public int getCount() {
        // A null list makes this throw, so a list, possibly empty, must be passed in.
        return hotProblems.size();
    }

    @Override
    public Object getItem(int position) {
        return hotProblems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (null == view) {
            // With no parent given, the layout_ attributes on the row's root element in the XML
            // are ignored.
            view = LayoutInflater.from(this.context).inflate(R.layout.adapter_serviceproblem_item,null);
            holder = new ViewHolder();
            holder.problemTextView = (TextView) view.findViewById(R.id.adapter_serviceproblem_item_problemtextview);
            holder.imageView = (ImageView) view.findViewById(R.id.adapter_serviceproblem_item_image);
            holder.answerTextView = (TextView) view.findViewById(R.id.adapter_serviceproblem_item_answertextview);
            holder.contentLayout = (LinearLayout) view.findViewById(R.id.adapter_serviceproblem_item_layout);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }

        holder.problemTextView.setText(hotProblems.get(position).getTitle());
        holder.answerTextView.setText(hotProblems.get(position).getProblemContent());
        // Only the exact string "true" expands the row; "false", null or any other value collapses
        // it.
        holder.contentLayout.setVisibility("true".equals(hotProblems.get(position).getIsVisible()) ? View.VISIBLE : View.GONE);
        // A recycled row may still show the arrow of its previous item
        if (holder.contentLayout.getVisibility() == View.VISIBLE) {
            holder.imageView.setImageResource(R.mipmap.pull_below);
        }else {
            holder.imageView.setImageResource(R.mipmap.choose);
        }

        // The anonymous listener needs an effectively final reference to this row's holder.
        final ViewHolder finalHolder = holder;
        // A new listener replaces the old one on every bind, so a recycled row's click always acts
        // on the position it currently shows.
        holder.problemTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "true" becomes "false", and anything else, including null, becomes "true", so an
                // item whose flag was never set opens on its first tap.
                hotProblems.get(position).setIsVisible("true".equals(hotProblems.get(position).getIsVisible()) ? "false" : "true");
                // Only this row's views are updated here; the adapter is not notified, and the
                // flag in the bean keeps the state for later binds.
                finalHolder.contentLayout.setVisibility("true".equals(hotProblems.get(position).getIsVisible()) ? View.VISIBLE : View.GONE);

                if (finalHolder.contentLayout.getVisibility() == View.VISIBLE) {
                    finalHolder.imageView.setImageResource(R.mipmap.pull_below);
                }else {
                    finalHolder.imageView.setImageResource(R.mipmap.choose);
                }
            }
        });

        return view;
    }

    private class ViewHolder{
        private TextView problemTextView;
        private ImageView imageView;
        private TextView answerTextView;
        private LinearLayout contentLayout;
    }
}
