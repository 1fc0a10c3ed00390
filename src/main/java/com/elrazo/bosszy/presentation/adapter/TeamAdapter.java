/*
 * Shows teams one per row and reports a tapped team to a listener. bindItemView takes the item at
 * the position and passes its group name, and its total with "人" appended, to the row's
 * SuperTextView. It then subscribes a throttled click on that view, which goes through
 * onTeamClicked to the listener set by setOnTeamListener.
 */
package com.elrazo.bosszy.presentation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.elrazo.bosszy.R;
import com.elrazo.bosszy.data.response.TeamResponse;
import com.elrazo.bosszy.presentation.base.BaseRecyclerAdapter;
import com.elrazo.bosszy.presentation.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class TeamAdapter extends BaseRecyclerAdapter<TeamResponse.ListBean> {

    private TeamListener listener;

    /**
     * Goes through recycleViewHolder so the base recycling runs via a direct super call and not
     * back through this override.
     */
    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        recycleViewHolder((BaseViewHolder) holder);
    }

    public TeamAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItemView(BaseViewHolder holder, int position) {
        final TeamResponse.ListBean item = items.get(position);

        SuperTextView superTextView = holder.itemView.findViewById(R.id.textData);
        superTextView.a(item.getGroupName());
        // String concatenation turns a total of 5 into "5人".
        superTextView.c(item.getTotal() + "人");
        // Only clicks on the SuperTextView are observed here, not on itemView, and at most one per
        // second gets through.
        RxView.clicks(superTextView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> onTeamClicked(item, o));
    }

    private void onTeamClicked(TeamResponse.ListBean item, Object o) throws Exception {
        // Taps before a listener is set are ignored.
        if (listener != null) {
            listener.onTeamSelected(item);
        }
    }

    public void recycleViewHolder(BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_team;
    }

    public void setOnTeamListener(TeamListener listener) {
        this.listener = listener;
    }

    public interface TeamListener {
        void onTeamSelected(TeamResponse.ListBean item);
    }
}
