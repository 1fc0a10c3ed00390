/*
 * Lists terminals for selection, with the serial number, product type, allotment status and a
 * selected or unselected icon in each row. bindItemView fills the row from the item at the
 * position and sets a plain click listener that hands the item to the TerminalSelectListener set
 * by setOnTerminalListener. The adapter only reads the item's isSelect flag and never changes it,
 * so the icon switches only when the row is bound again after that flag changes.
 */
package com.elrazo.bosszy.presentation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrazo.bosszy.R;
import com.elrazo.bosszy.data.response.TerminalResponse;
import com.elrazo.bosszy.presentation.base.BaseRecyclerAdapter;
import com.elrazo.bosszy.presentation.base.BaseViewHolder;

public class TerminalSelectAdapter extends BaseRecyclerAdapter<TerminalResponse.TermListBean> {

    private TerminalSelectListener listener;

    /**
     * Delegates to recycleViewHolder, which calls super directly and so does not loop back here.
     */
    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        recycleViewHolder((BaseViewHolder) holder);
    }

    public TerminalSelectAdapter(Context context) {
        super(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindItemView(BaseViewHolder holder, int position) {
        final TerminalResponse.TermListBean item = items.get(position);

        TextView textTerminalNo = holder.itemView.findViewById(R.id.textTerminalNo);
        TextView textProductType = holder.itemView.findViewById(R.id.textProductType);
        TextView textTermStatus = holder.itemView.findViewById(R.id.textTermStatus);
        ImageView checkBox = holder.itemView.findViewById(R.id.checkBox);

        textTerminalNo.setText(item.getSerialNo());
        textProductType.setText(item.getProductType());

        if ("1".equals(item.getAllotStatus())) {
            // For status "1" the salesmen value sits between the two literals, so a value of 3
            // gives "已分配3业务员". Status "0" gives "未分配", and any other value, null included, leaves
            // the text unchanged.
            textTermStatus.setText("已分配" + item.getSalesmen() + "业务员");
        } else if ("0".equals(item.getAllotStatus())) {
            textTermStatus.setText("未分配");
        }

        // The icon follows isSelect on every bind, so a reused row always shows the state of its
        // current item.
        if(item.isSelect()){
            checkBox.setImageResource(R.mipmap.ic_terminal_select);
        }else {
            checkBox.setImageResource(R.mipmap.ic_terminal_unselect);
        }

        // setOnClickListener replaces any listener left on the reused view. No throttle is applied
        // here, so every tap is delivered.
        holder.itemView.setOnClickListener(v -> onItemClicked(item, v));

    }


    private void onItemClicked(TerminalResponse.TermListBean term, View view) {
        // Taps are ignored until a listener is set.
        if (listener != null) {
            listener.onTerminalChosen(term);
        }
    }

    public void recycleViewHolder(BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_terminal_select;
    }

    public void setOnTerminalListener(TerminalSelectListener listener) {
        this.listener = listener;
    }

    public interface TerminalSelectListener {
        void onTerminalChosen(TerminalResponse.TermListBean item);
    }
}
