/*
 * Shows a list of banners as pages in a MetalRecyclerViewPager. Each page inflates pager_item,
 * loads the banner's icon path into its ImageView through a GlideImageLoader, and forwards taps to
 * an optional OnBannerClickListener. Both RecyclerView's onBindViewHolder and the pager's
 * bindViewHolder route to bindBanner. bindBanner runs the base class binding before adding the
 * image and click handler.
 */
package com.elrazo.bosszy.presentation.screen.main;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elrazo.bosszy.R;
import com.elrazo.bosszy.data.response.BannerResponse;
import com.elrazo.bosszy.presentation.imageloader.GlideImageLoader;
import com.elrazo.bosszy.presentation.imageloader.ImageRequest;
import com.elrazo.bosszy.presentation.widget.MetalRecyclerViewPager;

import java.util.List;

public class BannerAdapter extends MetalRecyclerViewPager.PagerAdapter{
    /**
     * Holds the caller's list by reference, so its size drives getItemCount and later changes to
     * it are seen here.
     */
    private final List<BannerResponse.SdataBean> banners;
    /**
     * Read only when a banner is tapped. It may stay null, in which case taps do nothing.
     */
    private OnBannerClickListener listener;
    private GlideImageLoader imageLoader;
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBannerViewHolder(parent, viewType);
    }

    public BannerAdapter(@NonNull Context context, @NonNull DisplayMetrics metric, @NonNull List<BannerResponse.SdataBean> items) {
        // The display metrics go to the base pager adapter.
        super(metric);
        banners = items;
        imageLoader = new GlideImageLoader();
        this.context = context;

    }

    public BannerViewHolder createBannerViewHolder(ViewGroup container, int pos) {
        // attachToRoot is false because the RecyclerView attaches the returned view itself.
        View rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.pager_item,
                container, false);
        BannerViewHolder holder = new BannerViewHolder(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder here only returns BannerViewHolder. A holder
        // of another type would throw ClassCastException.
        BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
        bindBanner(bannerViewHolder, position);
    }

    @Override
    public void bindViewHolder(MetalRecyclerViewPager.PagerViewHolder holder, int position) {
        BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
        bindBanner(bannerViewHolder, position);
    }

    public void bindBanner(BannerViewHolder holder, int position) {
        // The base bindViewHolder runs first, before the image and click listener are set.
        super.bindViewHolder(holder,position);
        // position must be within 0 to size minus 1 of the list, otherwise get throws
        // IndexOutOfBoundsException.
        final BannerResponse.SdataBean bannerItem = banners.get(position);
        ImageRequest imageRequest = new ImageRequest.Builder()
                .setTarget(holder.imageView)
                .setSource(bannerItem.getIconPath())
                .build();
        imageLoader.load(context, imageRequest);
        // The click handler is replaced on every bind, so a recycled holder reports the banner it
        // currently shows rather than the one it was first bound to.
        holder.imageView.setOnClickListener((v) -> {
            onBannerClick(bannerItem, v);
        });

    }

    private void onBannerClick(BannerResponse.SdataBean bannerItem, View itemView) {
        if (listener != null) {
            listener.onClick(bannerItem);
        }
    }



    @Override
    public int getItemCount() {
        return banners.size();
    }

    public void setListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    interface OnBannerClickListener {
        void onClick(BannerResponse.SdataBean item);
    }

    static class BannerViewHolder extends MetalRecyclerViewPager.PagerViewHolder {

        /**
         * Null if pager_item has no view with the imageview id, which would make bindBanner throw
         * a NullPointerException.
         */
        ImageView imageView;

        public BannerViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView)itemView.findViewById(R.id.imageview);
        }
    }
}
