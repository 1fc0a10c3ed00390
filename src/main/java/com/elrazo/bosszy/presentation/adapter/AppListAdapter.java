/*
 * RecyclerView adapter that shows banner items as rows with a Glide-loaded icon and a title, and
 * opens the item's url through an ARouter web view route when a row is tapped. onCreateViewHolder
 * inflates item_app into a ViewHolder whose constructor binds its views with ButterKnife;
 * onBindViewHolder hands the position to the holder, which reads the matching entry from the
 * adapter's list. The item count is the list size, so the list passed in must not be null.
 */
package com.elrazo.bosszy.presentation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.elrazo.bosszy.R;
import com.elrazo.bosszy.data.response.BannerResponse;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.ViewHolder> {

    private Context context;
    /**
     * Stored by reference as given; the rows reflect whatever this list holds when they are bound.
     */
    private List<BannerResponse.SdataBean> banners;

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        this.bindItem(viewHolder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createItemViewHolder(parent, viewType);
    }

    public AppListAdapter(Context context, List<BannerResponse.SdataBean> banners) {
        this.context = context;
        this.banners = banners;
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_app, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder viewHolder, int position) {
        viewHolder.bind(position);
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        // Views.
        @Bind(R.id.imageViewIcon)
        ImageView imageViewIcon;
        @Bind(R.id.textViewName)
        TextView textViewName;
        @Bind(R.id.textContent)
        TextView textContent;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            // The inner holder reads the outer adapter's list and context directly, so it only
            // works for the adapter that created it.
            BannerResponse.SdataBean bannerResponse = banners.get(position);

            // Image
            Glide.with(context).load(bannerResponse.getIconPath()).into(imageViewIcon);

            // Title
            textContent.setText(bannerResponse.getTitle());

            // Click Event
            itemView.setOnClickListener(view -> onItemClick(bannerResponse, view));
        }

        private void onItemClick(BannerResponse.SdataBean bannerResponse, View view) {
            // A null or empty url makes the tap do nothing.
            if (TextUtils.isEmpty(bannerResponse.getUrl())) {
                return;
            }
            // The url and showTitle=true travel as extras to the route, and navigation starts from
            // the adapter's context.
            ARouter.getInstance()
                    .build("/webview/actitity")
                    .withString("url", bannerResponse.getUrl())
                    .withBoolean("showTitle", true)
                    .navigation(context);
        }
    }

}
