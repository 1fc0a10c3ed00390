/*
 * Shows a list of sign records, one row per item with its address and creation time, and reports a
 * tapped row to a single listener. bindItemView fills the row from the item at the position and
 * attaches a throttled click stream, which goes through onSignItemClicked to the listener that
 * setOnSignInfoListener last stored.
 */
package com.elrazo.bosszy.presentation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elrazo.bosszy.R;
import com.elrazo.bosszy.data.response.SalemanSelfSignResponse;
import com.elrazo.bosszy.presentation.base.BaseRecyclerAdapter;
import com.elrazo.bosszy.presentation.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class SalemanSelfSignAdapter extends BaseRecyclerAdapter<SalemanSelfSignResponse.SdataBean> {

    private SalemanSelfSignListener listener;

    /**
     * Recycling goes through recycleViewHolder, whose super call reaches the base class directly;
     * calling onViewRecycled from there instead would recurse forever.
     */
    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        recycleViewHolder((BaseViewHolder) holder);
    }

    public SalemanSelfSignAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItemView(BaseViewHolder holder, int position) {
        final SalemanSelfSignResponse.SdataBean sdataBean = items.get(position);
        TextView textSignName = holder.itemView.findViewById(R.id.textSignAddr);
        TextView textSignTime = holder.itemView.findViewById(R.id.textSignTime);

        textSignName.setText(sdataBean.getAddress());
        textSignTime.setText(sdataBean.getCreateTime());

        // throttleFirst passes the first tap and drops the rest for one second: taps at 0 ms, 400
        // ms and 1200 ms deliver only the first and third.
        RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> onSignItemClicked(sdataBean, o));
    }

    private void onSignItemClicked(SalemanSelfSignResponse.SdataBean sdataBean, Object o) throws Exception {
        // The listener is read at click time, so taps are ignored until setOnSignInfoListener
        // stores a non-null listener.
        if (listener != null) {
            listener.onSalemanSelfSignSelected(sdataBean);
        }
    }

    public void recycleViewHolder(BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_signlist;
    }

    public void setOnSignInfoListener(SalemanSelfSignListener listener) {
        this.listener = listener;
    }

    public interface SalemanSelfSignListener {
        void onSalemanSelfSignSelected(SalemanSelfSignResponse.SdataBean sdataBean);
    }


}
