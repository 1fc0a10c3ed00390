/*
 * Adapter listing city entries from the base class's items list: each item_area row shows the city
 * name in a SuperTextView, and a tap passes that entry to the CitySelectListener registered
 * through setOnLearnCenterListener. Clicks are throttled to one per second per row, and recycled
 * holders are forwarded to the base class.
 */
package com.elrazo.bosszy.presentation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.elrazo.bosszy.R;
import com.elrazo.bosszy.data.response.CityResponse;
import com.elrazo.bosszy.presentation.base.BaseRecyclerAdapter;
import com.elrazo.bosszy.presentation.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * Description: 地区列表适配器
 */

public class CityListAdapter extends BaseRecyclerAdapter {

    private CitySelectListener listener;

    public CityListAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItemView(BaseViewHolder holder, int position) {

        // items must contain CityResponse.SdataBean objects; another type throws
        // ClassCastException here.
        CityResponse.SdataBean item = (CityResponse.SdataBean) items.get(position);
        SuperTextView superTextView = holder.itemView.findViewById(R.id.areaName);
        superTextView.b(item.getCityName());
        //条目点击监听
        RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(event -> onItemClicked(item, event));
    }


    private void onItemClicked(CityResponse.SdataBean model, Object o) throws Exception {
        // Without a listener the tap is dropped.
        if (listener != null) {
            listener.onSelect(model);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_area;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Holders are cast to BaseViewHolder and handed through recycleHolder to the base class's
        // onViewRecycled.
        recycleHolder((BaseViewHolder) holder);
    }

    public void recycleHolder(BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setOnLearnCenterListener(CitySelectListener listener) {
        this.listener = listener;
    }

    public interface CitySelectListener {
        /**
         * 点击接口监听
         *
         * @param model
         */
        void onSelect(CityResponse.SdataBean model);
    }
}
