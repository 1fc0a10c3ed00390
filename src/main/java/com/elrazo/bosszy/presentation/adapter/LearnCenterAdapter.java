/*
 * Lists learning-center courses and reports the tapped course to one listener. Each row shows the
 * course title, a watch count with a fixed suffix, and an icon chosen by course type. bindItemView
 * casts items to LearnCenterResponse.SdataBean. The click path is a one-second throttled stream on
 * the row feeding onItemClick, which does nothing until setOnLearnCenterListener is called.
 */
package com.elrazo.bosszy.presentation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrazo.bosszy.R;
import com.elrazo.bosszy.data.response.LearnCenterResponse;
import com.elrazo.bosszy.presentation.base.BaseRecyclerAdapter;
import com.elrazo.bosszy.presentation.base.BaseViewHolder;

import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding2.view.RxView;

public class LearnCenterAdapter extends BaseRecyclerAdapter {

    public interface OnLearnCenterClickListener {
        void onLearnCenterSelected(LearnCenterResponse.SdataBean course);
    }


    private OnLearnCenterClickListener listener;

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleHolder((BaseViewHolder) holder);
    }

    public LearnCenterAdapter(Context context) {
        super(context);
    }


    /**
     * The lint suppression covers the string concatenation passed to setText below.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void bindItemView(BaseViewHolder holder, int position) {
        final LearnCenterResponse.SdataBean bean = (LearnCenterResponse.SdataBean) items.get(position);
        TextView titleTitle = holder.itemView.findViewById(R.id.titleTitle);
        TextView textLearnNum = holder.itemView.findViewById(R.id.textLearnNum);
        ImageView imageLearn = holder.itemView.findViewById(R.id.image_learn);
        titleTitle.setText(bean.getTitle());
        // The count is joined to a fixed suffix. If getWatchNum returns null, the text starts with
        // the word null.
        textLearnNum.setText(bean.getWatchNum() + "人学习过");
        // Only the exact string "1" picks the picture icon. null, "2", " 1" or any other value
        // shows the video icon. Calling equals on the literal keeps a null course type from
        // throwing.
        if ("1".equals(bean.getCourseType())) {
            imageLearn.setImageResource(R.mipmap.ic_learncenter_picture);
        } else {
            imageLearn.setImageResource(R.mipmap.ic_learn_video);
        }
        // Throttled so only the first tap in each second reaches onItemClick.
        RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(object -> onItemClick(bean, object));
    }

    /**
     * The payload is ignored; the listener gets the bean captured at bind time.
     */
    private void onItemClick(LearnCenterResponse.SdataBean bean, Object object) throws Exception {
        if (listener != null) {
            listener.onLearnCenterSelected(bean);
        }
    }


    /**
     * Calls super because the onViewRecycled override calls this method.
     */
    public void recycleHolder(BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Replaces any earlier listener; null disables tap delivery.
     */
    public void setOnLearnCenterListener(OnLearnCenterClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_learncenter;
    }

}
