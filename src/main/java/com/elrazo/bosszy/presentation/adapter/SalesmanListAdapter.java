/*
 * Adapter listing salesmen from the base class's items list: each item_allot_saleman row shows the
 * user name and phone number of a SalemanResponse.ListBean, and a tap passes that bean to the
 * SalesmanSelectListener set through setOnSalemanInfoListener. Clicks are throttled to one per
 * second per row, and recycled holders go on to the base class.
 */
package com.elrazo.bosszy.presentation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elrazo.bosszy.R;
import com.elrazo.bosszy.data.response.SalemanResponse;
import com.elrazo.bosszy.presentation.base.BaseRecyclerAdapter;
import com.elrazo.bosszy.presentation.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class SalesmanListAdapter extends BaseRecyclerAdapter {

    private SalesmanSelectListener listener;

    public SalesmanListAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItemView(BaseViewHolder holder, int position) {

        // items must contain SalemanResponse.ListBean objects; any other type throws
        // ClassCastException here.
        SalemanResponse.ListBean item = (SalemanResponse.ListBean) items.get(position);

        TextView salesmanName = holder.itemView.findViewById(R.id.textSalemanName);
        TextView mobileView = holder.itemView.findViewById(R.id.textMobile);

        // Name and phone are shown exactly as the bean returns them, with no formatting.
        salesmanName.setText(item.getUserName());
        mobileView.setText(item.getPhoneNum());

        //条目点击监听
        RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(event -> onItemClicked(item, event));
    }


    private void onItemClicked(SalemanResponse.ListBean model, Object o) throws Exception {
        // Clicks made before a listener is set do nothing.
        if (listener != null) {
            listener.onSelect(model);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_allot_saleman;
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

    public void setOnSalemanInfoListener(SalesmanSelectListener listener) {
        this.listener = listener;
    }

    public interface SalesmanSelectListener {
        /**
         * 点击接口监听
         *
         * @param model
         */
        void onSelect(SalemanResponse.ListBean model);
    }
}
