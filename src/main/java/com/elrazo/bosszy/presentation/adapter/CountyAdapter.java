/*
 * Shows county entries, one area name per row, and reports the tapped county to one listener.
 * bindItemView casts the base adapter's items to CountyResponse.SdataBean and fills the areaName
 * view from the shared item_area layout, which ProvinceAdapter also uses. Row taps are throttled
 * to the first in each second, and they are dropped until setOnLearnCenterListener registers a
 * listener.
 */
package com.elrazo.bosszy.presentation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.elrazo.bosszy.R;
import com.elrazo.bosszy.data.response.CountyResponse;
import com.elrazo.bosszy.presentation.base.BaseRecyclerAdapter;
import com.elrazo.bosszy.presentation.base.BaseViewHolder;

import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding2.view.RxView;

public class CountyAdapter extends BaseRecyclerAdapter {

    public interface OnCountyClickListener {
        void onCountySelected(CountyResponse.SdataBean county);
    }


    private OnCountyClickListener listener;

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleHolder((BaseViewHolder) holder);
    }

    public CountyAdapter(Context context) {
        super(context);
    }


    @Override
    public void bindItemView(BaseViewHolder holder, int position) {
        // Every item must be a CountyResponse.SdataBean; any other type throws ClassCastException
        // here.
        final CountyResponse.SdataBean bean = (CountyResponse.SdataBean) items.get(position);
        SuperTextView textArea = holder.itemView.findViewById(R.id.areaName);
        // The area name goes to the SuperTextView found under areaName.
        textArea.b(bean.getAreaName());
        // Only the first tap in each one-second window reaches onItemClick.
        RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(object -> onItemClick(bean, object));
    }

    /**
     * The click payload is unused. The listener gets the bean bound to this row.
     */
    private void onItemClick(CountyResponse.SdataBean bean, Object object) throws Exception {
        if (listener != null) {
            listener.onCountySelected(bean);
        }
    }


    /**
     * Goes to super directly, because the onViewRecycled override calls this method.
     */
    public void recycleHolder(BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Stores the OnCountyClickListener, replacing any earlier one. Null turns off tap delivery.
     */
    public void setOnLearnCenterListener(OnCountyClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_area;
    }

}
