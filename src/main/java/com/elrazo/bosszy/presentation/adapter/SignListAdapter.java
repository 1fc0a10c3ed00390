/*
 * Lists the sign records from a salesman info response, showing each address and creation time,
 * and reports the tapped record to one listener. bindItemView casts items to
 * SalemanInfoResponse.ListSignBean and fills the textSignAddr and textSignTime views. The whole
 * row feeds a one-second throttled click stream into onItemClick, which does nothing until
 * setOnSalemanInfoListener is called.
 */
package com.elrazo.bosszy.presentation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elrazo.bosszy.R;
import com.elrazo.bosszy.data.response.SalemanInfoResponse;
import com.elrazo.bosszy.presentation.base.BaseRecyclerAdapter;
import com.elrazo.bosszy.presentation.base.BaseViewHolder;

import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding2.view.RxView;

public class SignListAdapter extends BaseRecyclerAdapter {

    public interface OnSignClickListener {
        void onSignSelected(SalemanInfoResponse.ListSignBean sign);
    }


    private OnSignClickListener listener;

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleHolder((BaseViewHolder) holder);
    }

    public SignListAdapter(Context context) {
        super(context);
    }


    @Override
    public void bindItemView(BaseViewHolder holder, int position) {
        // The list must hold only ListSignBean items, or this cast throws.
        final SalemanInfoResponse.ListSignBean bean = (SalemanInfoResponse.ListSignBean) items.get(position);
        TextView signAddress = holder.itemView.findViewById(R.id.textSignAddr);
        TextView signTime = holder.itemView.findViewById(R.id.textSignTime);
        signAddress.setText(bean.getAddress());
        // The time is shown exactly as getCreateTime returns it, with no formatting.
        signTime.setText(bean.getCreateTime());
        // Only the first tap in each second reaches onItemClick.
        RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(object -> onItemClick(bean, object));
    }

    /**
     * The payload is ignored; the listener gets the bean captured at bind time.
     */
    private void onItemClick(SalemanInfoResponse.ListSignBean bean, Object object) throws Exception {
        if (listener != null) {
            listener.onSignSelected(bean);
        }
    }


    /**
     * Calls super because the onViewRecycled override calls this method.
     */
    public void recycleHolder(BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Replaces any earlier listener; null makes taps no-ops.
     */
    public void setOnSalemanInfoListener(OnSignClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_signlist;
    }

}
