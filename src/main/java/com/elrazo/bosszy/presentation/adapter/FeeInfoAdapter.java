/*
 * Lists fee entries as one-line text rows, each showing the bean's depict value, and reports the
 * tapped entry to one listener. bindItemView casts the base adapter's items to
 * FeeResponse.SdataBean, fills the textMccName view and subscribes a one-second throttled click
 * stream on the whole row. That stream calls onItemClick, which does nothing until
 * setOnFeeInfoListener is called.
 */
package com.elrazo.bosszy.presentation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elrazo.bosszy.R;
import com.elrazo.bosszy.data.response.FeeResponse;
import com.elrazo.bosszy.presentation.base.BaseRecyclerAdapter;
import com.elrazo.bosszy.presentation.base.BaseViewHolder;

import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding2.view.RxView;

public class FeeInfoAdapter extends BaseRecyclerAdapter {

    public interface OnFeeClickListener {
        void onFeeClick(FeeResponse.SdataBean fee);
    }

    private OnFeeClickListener listener;

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleHolder((BaseViewHolder) holder);
    }

    public FeeInfoAdapter(Context context) {
        super(context);
    }


    @Override
    public void bindItemView(BaseViewHolder holder, int position) {
        // The list must hold only FeeResponse.SdataBean items, or this cast throws.
        final FeeResponse.SdataBean bean = (FeeResponse.SdataBean) items.get(position);
        TextView textMccName = holder.itemView.findViewById(R.id.textMccName);
        textMccName.setText(bean.getDepict());
        // Taps are throttled: after one passes, further taps in the next second are dropped.
        RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(object -> onItemClick(bean,object));
    }

    /**
     * Ignores the click payload and forwards the bean captured at bind time, if a listener is set.
     */
    private void onItemClick(FeeResponse.SdataBean bean,Object object) throws Exception {
        if (listener != null) {
            listener.onFeeClick(bean);
        }
    }


    /**
     * Calls super because the onViewRecycled override delegates here.
     */
    public void recycleHolder(BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * A later call replaces the listener; null makes taps no-ops.
     */
    public void setOnFeeInfoListener(OnFeeClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_busineescope;
    }

}
