/*
 * Shows province entries, one province name per row, and reports the tapped province to one
 * listener. It uses the same item_area layout and areaName view as CountyAdapter. bindItemView
 * casts items to ProvinceResponse.SdataBean. Row taps are throttled to the first in each second
 * and reach the listener only after setOnLearnCenterListener has been called.
 */
package com.elrazo.bosszy.presentation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.elrazo.bosszy.R;
import com.elrazo.bosszy.data.response.ProvinceResponse;
import com.elrazo.bosszy.presentation.base.BaseRecyclerAdapter;
import com.elrazo.bosszy.presentation.base.BaseViewHolder;

import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding2.view.RxView;

public class ProvinceAdapter extends BaseRecyclerAdapter {

    public interface OnProvinceClickListener {
        void onProvinceSelected(ProvinceResponse.SdataBean province);
    }


    private OnProvinceClickListener listener;

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleHolder((BaseViewHolder) holder);
    }

    public ProvinceAdapter(Context context) {
        super(context);
    }


    @Override
    public void bindItemView(BaseViewHolder holder, int position) {
        // The list must hold only ProvinceResponse.SdataBean items, or this cast throws.
        final ProvinceResponse.SdataBean bean = (ProvinceResponse.SdataBean) items.get(position);
        SuperTextView textProvinceName = holder.itemView.findViewById(R.id.areaName);
        // The province name goes to the SuperTextView found under areaName.
        textProvinceName.b(bean.getProvinceName());
        // After one tap passes, further taps in the next second are dropped.
        RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(object -> onItemClick(bean, object));
    }

    /**
     * Forwards the bound bean and ignores the click payload; does nothing while no listener is
     * set.
     */
    private void onItemClick(ProvinceResponse.SdataBean bean, Object object) throws Exception {
        if (listener != null) {
            listener.onProvinceSelected(bean);
        }
    }


    /**
     * Goes to super, since the onViewRecycled override calls this method.
     */
    public void recycleHolder(BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Takes an OnProvinceClickListener and replaces any earlier one; null stops delivery.
     */
    public void setOnLearnCenterListener(OnProvinceClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_area;
    }

}
