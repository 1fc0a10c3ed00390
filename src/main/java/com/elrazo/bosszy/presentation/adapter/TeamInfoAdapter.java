/*
 * Lists team members, each row with a name, a head picture, and remove and edit buttons, and turns
 * taps into three listener callbacks. bindItemView finds the four views in the row, loads the
 * picture with Glide, and subscribes one throttled click stream for each of the remove button, the
 * edit button and the whole row. Each stream calls its own private handler, which forwards the
 * member bound at that position to the TeamInfoListener stored by setOnTeamInfoListener. That one
 * listener therefore has to implement all three callbacks.
 */
package com.elrazo.bosszy.presentation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elrazo.bosszy.R;
import com.elrazo.bosszy.data.response.SalemanListResponse;
import com.elrazo.bosszy.presentation.base.BaseRecyclerAdapter;
import com.elrazo.bosszy.presentation.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class TeamInfoAdapter extends BaseRecyclerAdapter<SalemanListResponse.UsersBean>{

    private TeamInfoListener listener;

    /**
     * Delegates to recycleViewHolder, whose super call avoids re-entering this override.
     */
    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        recycleViewHolder((BaseViewHolder) holder);
    }

    public TeamInfoAdapter(Context context) {
        super(context);
    }

    /**
     * CheckResult is suppressed because the Disposable returned by each subscribe call is not
     * kept.
     */
    @SuppressLint("CheckResult")
    @Override
    public void bindItemView(BaseViewHolder holder, int position) {
        final SalemanListResponse.UsersBean usersBean = items.get(position);

        TextView textSalamanName = holder.itemView.findViewById(R.id.textSalamanName);
        ImageView imageBtnRemove = holder.itemView.findViewById(R.id.imageBtnRemove);
        ImageView imageBtnEdit = holder.itemView.findViewById(R.id.imageBtnEdit);
        ImageView imageHead = holder.itemView.findViewById(R.id.imageHead);

        textSalamanName.setText(usersBean.getUserName());
        // TextUtils.isEmpty is true for both null and "", so Glide only runs with a non-empty
        // picture. Otherwise the pending load is replaced and the reused view is cleared.
        if(!TextUtils.isEmpty(usersBean.getSalesHeadPicture())){
            Glide.with(context)
                    .load(usersBean.getSalesHeadPicture())
                    .into(imageHead);
        } else {
            Glide.with(context)
                    .load((String) null)
                    .into(imageHead);
        }

        // Each stream keeps its own throttle window. A remove tap and an edit tap 200 ms apart
        // both get through, while a second remove tap within one second of the first is dropped.
        RxView.clicks(imageBtnRemove)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> onRemoveClicked(usersBean, o));

        RxView.clicks(imageBtnEdit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> onEditClicked(usersBean, o));

        RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> onItemClicked(usersBean, o));

    }

    private void onRemoveClicked(SalemanListResponse.UsersBean usersBean, Object o)
            throws Exception {
        // A missing listener turns every tap into a no-op; the same check guards the edit and row
        // handlers.
        if (listener != null) {
            listener.onTeamMemberRemoved(usersBean);
        }
    }

    private void onEditClicked(SalemanListResponse.UsersBean usersBean, Object o)
            throws Exception {
        if (listener != null) {
            listener.onTeamMemberEdited(usersBean);
        }
    }

    private void onItemClicked(SalemanListResponse.UsersBean usersBean, Object o)
            throws Exception {
        if (listener != null) {
            listener.onTeamMemberSelected(usersBean);
        }
    }

    public void recycleViewHolder(BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_teaminfo;
    }

    public void setOnTeamInfoListener(TeamInfoListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback receives the member captured at bind time for that row.
     */
    public interface TeamInfoListener {
        void onTeamMemberSelected(SalemanListResponse.UsersBean usersBean);

        void onTeamMemberEdited(SalemanListResponse.UsersBean usersBean);

        void onTeamMemberRemoved(SalemanListResponse.UsersBean usersBean);
    }
}
