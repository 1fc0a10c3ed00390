/*
 * Adapter listing business-scope entries from the base class's items list: each item_busineescope
 * row shows the entry's MCC name, and a tap passes that entry to the MccClickListener set through
 * setOnMccInfoListener. Clicks go through RxBinding with a one-second throttle, and recycled
 * holders are forwarded to the base class.
 */
package com.elrazo.bosszy.presentation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elrazo.bosszy.R;
import com.elrazo.bosszy.data.response.BusinessScopeResponse;
import com.elrazo.bosszy.presentation.base.BaseRecyclerAdapter;
import com.elrazo.bosszy.presentation.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * Description:经营范围列表适配器
 */

public class BusinessScopeAdapter extends BaseRecyclerAdapter {

    private MccClickListener listener;

    public BusinessScopeAdapter(Context context) {
        super(context);
    }

    /**
     * CheckResult is suppressed because the Disposable that subscribe returns is not kept.
     */
    @SuppressLint("CheckResult")
    @Override
    public void bindItemView(BaseViewHolder holder, int position) {

        // Each element of items is cast to BusinessScopeResponse.SdataBean; a different type fails
        // here with ClassCastException.
        BusinessScopeResponse.SdataBean item = (BusinessScopeResponse.SdataBean) items.get(position);

        TextView textView = holder.itemView.findViewById(R.id.textMccName);
        textView.setText(item.getMccName());

        //条目点击监听
        RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(event -> onItemClicked(item, event));
    }


    private void onItemClicked(BusinessScopeResponse.SdataBean model, Object o) throws Exception {
        // With no listener registered, a tap does nothing.
        if (listener != null) {
            listener.onMccClick(model);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_busineescope;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Holders are cast to BaseViewHolder, and recycleHolder forwards them to the base class's
        // onViewRecycled.
        recycleHolder((BaseViewHolder) holder);
    }

    public void recycleHolder(BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setOnMccInfoListener(MccClickListener listener) {
        this.listener = listener;
    }

    public interface MccClickListener {
        /**
         * 点击接口监听
         *
         * @param model
         */
        void onMccClick(BusinessScopeResponse.SdataBean model);
    }
}
