/*
 * Lists terminals with a serial number, product type, assigned salesmen and an allotment status,
 * and reports tapped rows. bindItemView fills four text views from the item at the position and
 * subscribes a throttled click on the whole row. onStatusClicked then passes the row's
 * serial-number TextView, not the item, to the TerminalListener set by setOnTerminalListener.
 */
package com.elrazo.bosszy.presentation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elrazo.bosszy.R;
import com.elrazo.bosszy.data.response.TerminalResponse;
import com.elrazo.bosszy.presentation.base.BaseRecyclerAdapter;
import com.elrazo.bosszy.presentation.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class TerminalManageAdapter extends BaseRecyclerAdapter<TerminalResponse.TermListBean> {

    private TerminalListener listener;

    /**
     * Routes through recycleViewHolder so the base recycling runs via super without recursing into
     * this method.
     */
    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        recycleViewHolder((BaseViewHolder) holder);
    }

    public TerminalManageAdapter(Context context) {
        super(context);
    }

    @SuppressLint({"SetTextI18n", "CheckResult"})
    @Override
    public void bindItemView(BaseViewHolder holder, int position) {
        final TerminalResponse.TermListBean item = items.get(position);

        TextView textTerminalNo = holder.itemView.findViewById(R.id.textTerminalNo);
        TextView textProductType = holder.itemView.findViewById(R.id.textProductType);
        TextView textTermStatus = holder.itemView.findViewById(R.id.textTermStatus);
        TextView textTermAllot = holder.itemView.findViewById(R.id.textTermAllot);

        textTermAllot.setText(item.getSalesmen());

        textTerminalNo.setText(item.getSerialNo());
        textProductType.setText(item.getProductType());

        // Putting the literal first keeps a null status from throwing. "1" shows "已分配" (allotted)
        // and "0" shows "未分配" (not allotted); any other value leaves textTermStatus as it was.
        if ("1".equals(item.getAllotStatus())) {
            textTermStatus.setText("已分配");
        } else if ("0".equals(item.getAllotStatus())) {
            textTermStatus.setText("未分配");
        }

        // The listener gets the TextView itself, so it reads whatever text the view holds at tap
        // time; taps within one second of a delivered tap are dropped.
        RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> onStatusClicked(textTerminalNo, o));
    }

    private void onStatusClicked(TextView textTerminalNo, Object o)
            throws Exception {
        // Nothing happens when no listener has been set.
        if (listener != null) {
            listener.onTerminalSelected(textTerminalNo);
        }
    }

    public void recycleViewHolder(BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_terminal_manage;
    }

    public void setOnTerminalListener(TerminalListener listener) {
        this.listener = listener;
    }

    public interface TerminalListener {
        void onTerminalSelected(TextView textTerminalNo);
    }
}
