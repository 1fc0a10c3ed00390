/*
 * Lists sign records with the address, creation time and real name in each row, and hands a tapped
 * record to one listener. bindItemView reads the item at the position from the base adapter's
 * items and fills three text views. It then subscribes a throttled click stream that calls
 * onSignItemClicked, which forwards the record to the listener stored by setOnSignInfoListener if
 * one is set.
 */
package com.elrazo.bosszy.presentation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elrazo.bosszy.R;
import com.elrazo.bosszy.data.response.SignSalemanListResponse;
import com.elrazo.bosszy.presentation.base.BaseRecyclerAdapter;
import com.elrazo.bosszy.presentation.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class SignSalemanListAdapter extends BaseRecyclerAdapter<SignSalemanListResponse.SdataBean> {

    private SignSalemanListListener listener;

    /**
     * Delegates to recycleViewHolder, which calls super.onViewRecycled directly; routing back
     * through this override would recurse without end.
     */
    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        recycleViewHolder((BaseViewHolder) holder);
    }

    public SignSalemanListAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItemView(BaseViewHolder holder, int position) {
        final SignSalemanListResponse.SdataBean sdataBean = items.get(position);
        TextView textSignName = holder.itemView.findViewById(R.id.textSignAddr);
        TextView textSignTime = holder.itemView.findViewById(R.id.textSignTime);
        TextView textSignSalemanName = holder.itemView.findViewById(R.id.textSignName);

        textSignName.setText(sdataBean.getAddress());
        textSignTime.setText(sdataBean.getCreateTime());
        textSignSalemanName.setText(sdataBean.getRealName());

        // Only the first tap in each one-second window is delivered: taps at 0 ms, 300 ms and 1100
        // ms produce two callbacks.
        RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> onSignItemClicked(sdataBean, o));
    }

    private void onSignItemClicked(SignSalemanListResponse.SdataBean sdataBean, Object o) throws Exception {
        // With no listener set the tap is dropped; a listener set later also serves rows that are
        // already bound.
        if (listener != null) {
            listener.onSignSalemanSelected(sdataBean);
        }
    }

    public void recycleViewHolder(BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sign_salemanlist;
    }

    public void setOnSignInfoListener(SignSalemanListListener listener) {
        this.listener = listener;
    }

    /**
     * The callback receives the record captured when the row was bound.
     */
    public interface SignSalemanListListener {
        void onSignSalemanSelected(SignSalemanListResponse.SdataBean sdataBean);
    }


}
