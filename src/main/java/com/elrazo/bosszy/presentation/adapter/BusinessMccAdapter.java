/*
 * Shows a list of MCC entries, each row with the bean's custom name and a picture loaded from its
 * URL, and passes row taps to one registered listener. The base adapter holds the item list and
 * the context. bindItemView casts each item to BusinessMccResponse.SdataBean, so the list may hold
 * only that type. Taps go through a one-second throttleFirst before onItemClick, and onItemClick
 * does nothing until setOnMccInfoListener has been called.
 */
package com.elrazo.bosszy.presentation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrazo.bosszy.R;
import com.elrazo.bosszy.data.response.BusinessMccResponse;
import com.elrazo.bosszy.presentation.base.BaseRecyclerAdapter;
import com.elrazo.bosszy.presentation.base.BaseViewHolder;
import com.elrazo.bosszy.presentation.imageloader.GlideImageLoader;
import com.elrazo.bosszy.presentation.imageloader.ImageRequest;

import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding2.view.RxView;

public class BusinessMccAdapter extends BaseRecyclerAdapter {

    public interface OnMccClickListener {
        void onMccClick(BusinessMccResponse.SdataBean mcc);
    }

    private OnMccClickListener listener;

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // The cast assumes every holder this adapter sees is a BaseViewHolder. recycleHolder then
        // passes it on to the base class.
        recycleHolder((BaseViewHolder) holder);
    }

    public BusinessMccAdapter(Context context) {
        super(context);
    }


    @Override
    public void bindItemView(BaseViewHolder holder, int position) {
        // If the list holds a different type at this position, the cast throws ClassCastException.
        final BusinessMccResponse.SdataBean bean = (BusinessMccResponse.SdataBean) items.get(position);
        TextView textMccName = holder.itemView.findViewById(R.id.text_mcc_name);
        ImageView imageMcc = holder.itemView.findViewById(R.id.image_mcc);
        textMccName.setText(bean.getCustomName());
        // throttleFirst lets the first click through and drops the rest for one second. Taps at 0
        // ms and 400 ms give one callback; a third tap at 1200 ms gives another.
        RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(object -> onItemClick(bean, object));

        // A new loader and request are built on every bind. The request ties this row's ImageView
        // to bean.getPicUrl(), so a recycled row is pointed at the new URL.
        GlideImageLoader imageLoader = new GlideImageLoader();
        ImageRequest imageRequest = new ImageRequest.Builder()
                .setTarget(imageMcc)
                .setSource(bean.getPicUrl())
                .build();
        imageLoader.load(context, imageRequest);
    }

    /**
     * The click payload is ignored. The listener receives the bean captured when the row was
     * bound.
     */
    private void onItemClick(BusinessMccResponse.SdataBean bean, Object object) throws Exception {
        if (listener != null) {
            listener.onMccClick(bean);
        }
    }


    /**
     * Calls super rather than this.onViewRecycled. The override above calls this method, so
     * calling the override here would recurse without end.
     */
    public void recycleHolder(BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Replaces any earlier listener. Passing null turns taps back into no-ops.
     */
    public void setOnMccInfoListener(OnMccClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_mcclist;
    }

}
