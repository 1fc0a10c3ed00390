/*
 * Adapter listing terminals from the base class's items list: each item_allot_confirm row shows a
 * TermListBean's product type and serial number, and a tap sends that bean to the
 * TerminalSelectListener registered through setOnSalemanInfoListener. Clicks are throttled to one
 * per second per row, and recycled holders are forwarded to the base class.
 */
package com.elrazo.bosszy.presentation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elrazo.bosszy.R;
import com.elrazo.bosszy.data.response.TerminalResponse;
import com.elrazo.bosszy.presentation.base.BaseRecyclerAdapter;
import com.elrazo.bosszy.presentation.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class TerminalListAdapter extends BaseRecyclerAdapter {

    private TerminalSelectListener listener;

    public TerminalListAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItemView(BaseViewHolder holder, int position) {

        // items must contain TerminalResponse.TermListBean objects; another type throws
        // ClassCastException here.
        TerminalResponse.TermListBean item = (TerminalResponse.TermListBean) items.get(position);

        TextView typeTextView = holder.itemView.findViewById(R.id.textType);
        TextView numberextView = holder.itemView.findViewById(R.id.textTerminalNo);

        // Product type and serial number are shown as the bean returns them, with no formatting.
        typeTextView.setText(item.getProductType());
        numberextView.setText(item.getSerialNo());

        //条目点击监听
        RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(event -> onItemClicked(item, event));
    }


    private void onItemClicked(TerminalResponse.TermListBean model, Object o) throws Exception {
        // Without a listener set, a tap has no effect.
        if (listener != null) {
            listener.onSelect(model);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_allot_confirm;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Holders are cast to BaseViewHolder and passed through recycleHolder to the base class's
        // onViewRecycled.
        recycleHolder((BaseViewHolder) holder);
    }

    public void recycleHolder(BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setOnSalemanInfoListener(TerminalSelectListener listener) {
        this.listener = listener;
    }

    public interface TerminalSelectListener {
        /**
         * 点击接口监听
         *
         * @param model
         */
        void onSelect(TerminalResponse.TermListBean model);
    }
}
