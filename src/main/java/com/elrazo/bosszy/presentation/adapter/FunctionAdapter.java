/*
 * Shows function entries built from ViewState objects. Each row shows the entry's text and an
 * image resource taken from getCode(), and a tap hands that ViewState to the registered listener.
 * Taps are throttled to one per second. onItemClick calls the listener with no null check, so
 * setOnFunctionClickListener must be called before any row can be tapped.
 */
package com.elrazo.bosszy.presentation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrazo.bosszy.R;
import com.elrazo.bosszy.presentation.base.BaseRecyclerAdapter;
import com.elrazo.bosszy.presentation.base.BaseViewHolder;
import com.elrazo.bosszy.presentation.base.ViewState;

import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding2.view.RxView;

public class FunctionAdapter extends BaseRecyclerAdapter {

    public interface OnFunctionClickListener {
        void onFunctionSelected(ViewState function);
    }

    private OnFunctionClickListener listener;

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleHolder((BaseViewHolder) holder);
    }

    public FunctionAdapter(Context context) {
        super(context);
    }


    @Override
    public void bindItemView(BaseViewHolder holder, int position) {
        // Items here are ViewState objects, not response beans; any other type fails this cast.
        final ViewState viewState = (ViewState) items.get(position);
        ImageView image = holder.itemView.findViewById(R.id.image_func);
        TextView text = holder.findView(R.id.text_info);
        text.setText(viewState.getText());
        // getCode() is passed as a drawable resource id, so it must hold one.
        image.setImageResource(viewState.getCode());
        // The first tap in each second reaches onItemClick; later taps in that second are dropped.
        RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(object -> onItemClick(viewState, object));
    }

    /**
     * With no listener set, this line throws NullPointerException inside the click subscription.
     */
    private void onItemClick(ViewState viewState, Object object) throws Exception {
        listener.onFunctionSelected(viewState);
    }


    /**
     * Goes to super to avoid recursing through the onViewRecycled override.
     */
    public void recycleHolder(BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Must be called before the list takes taps, because onItemClick relies on the listener being
     * set.
     */
    public void setOnFunctionClickListener(OnFunctionClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_function;
    }

}
