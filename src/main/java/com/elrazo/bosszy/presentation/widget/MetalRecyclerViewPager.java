package com.elrazo.bosszy.presentation.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Horizontal list that snaps page by page. Each page is the screen width less a margin on both
 * sides, so the neighbouring pages show at the edges.
 */
public class MetalRecyclerViewPager extends RecyclerView {

    public MetalRecyclerViewPager(Context context) {
        this(context, null);
    }

    public MetalRecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    public abstract static class PagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final DisplayMetrics metrics;

        public PagerAdapter(DisplayMetrics metrics) {
            this.metrics = metrics;
        }

        /** Sizes the page; subclasses bind their content after calling this. */
        public void bindViewHolder(PagerViewHolder holder, int position) {
            int margin = (int) (16 * metrics.density);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    metrics.widthPixels - 4 * margin, ViewGroup.LayoutParams.MATCH_PARENT);
            params.leftMargin = margin;
            params.rightMargin = margin;
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(params));
        }
    }

    public static class PagerViewHolder extends RecyclerView.ViewHolder {
        public PagerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
