/*
 * Adapter over the base class's items list for bank entries: each row from item_banklist shows an
 * entry's bank name in a SuperTextView, and a tap hands that entry to the BankSelectListener set
 * through setOnLearnCenterListener. Taps are throttled to one per second per row, and recycled
 * holders are passed on to the base class.
 */
package com.elrazo.bosszy.presentation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.elrazo.bosszy.R;
import com.elrazo.bosszy.data.response.BankResponse;
import com.elrazo.bosszy.presentation.base.BaseRecyclerAdapter;
import com.elrazo.bosszy.presentation.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class BankListAdapter extends BaseRecyclerAdapter {

    private BankSelectListener listener;

    public BankListAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItemView(BaseViewHolder holder, int position) {

        // items must hold BankResponse.SdataBean objects; any other type throws ClassCastException
        // here.
        BankResponse.SdataBean item = (BankResponse.SdataBean) items.get(position);
        SuperTextView superTextView = holder.itemView.findViewById(R.id.viewRightArrow);
        superTextView.b(item.getBankName());
        //条目点击监听
        RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(event -> onItemClicked(item, event));
    }


    private void onItemClicked(BankResponse.SdataBean model, Object o) throws Exception {
        // Clicks arriving before a listener is set are ignored.
        if (listener != null) {
            listener.onSelect(model);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_banklist;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Holders are cast to BaseViewHolder, then recycleHolder forwards them to the base class's
        // onViewRecycled.
        recycleHolder((BaseViewHolder) holder);
    }

    public void recycleHolder(BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setOnLearnCenterListener(BankSelectListener listener) {
        this.listener = listener;
    }

    public interface BankSelectListener {
        /**
         * 点击接口监听
         *
         * @param model
         */
        void onSelect(BankResponse.SdataBean model);
    }
}
