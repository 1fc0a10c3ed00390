/*
 * Lists salesmen who have no group. Each row shows a user name and an avatar and has two tappable
 * icons. bindItemView casts items to SalemanNoGroupResponse.ListBean. The joinGroup icon feeds
 * onPrimaryClick and the viewProfile icon feeds onSecondaryClick, each through its own one-second
 * throttle. Both reach the one listener set by setOnSalemanInfoListener, and both are ignored
 * while that listener is null. The row itself has no click handler.
 */
package com.elrazo.bosszy.presentation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.CircleImageView;
import com.elrazo.bosszy.R;
import com.elrazo.bosszy.data.response.SalemanNoGroupResponse;
import com.elrazo.bosszy.presentation.base.BaseRecyclerAdapter;
import com.elrazo.bosszy.presentation.base.BaseViewHolder;

import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding2.view.RxView;
import com.bumptech.glide.Glide;

public class SalemanNoGroupAdapter extends BaseRecyclerAdapter {

    /**
     * One listener takes both callbacks: onPrimarySelected for the joinGroup icon and
     * onSecondarySelected for the viewProfile icon.
     */
    public interface OnSalemanNoGroupClickListener {
        void onPrimarySelected(SalemanNoGroupResponse.ListBean saleman);
        void onSecondarySelected(SalemanNoGroupResponse.ListBean saleman);
    }


    /**
     * When null, taps on either icon are ignored.
     */
    private OnSalemanNoGroupClickListener listener;

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleHolder((BaseViewHolder) holder);
    }

    public SalemanNoGroupAdapter(Context context) {
        super(context);
    }

    @SuppressLint("CheckResult")
    @Override
    public void bindItemView(BaseViewHolder holder, int position) {
        // Every item must be a SalemanNoGroupResponse.ListBean, or this cast throws.
        final SalemanNoGroupResponse.ListBean bean = (SalemanNoGroupResponse.ListBean) items.get(position);
        TextView textSalamanName = holder.itemView.findViewById(R.id.textSalamanName);
        ImageView joinGroup = holder.itemView.findViewById(R.id.joinGroup);
        ImageView viewProfile = holder.itemView.findViewById(R.id.viewProfile);
        // The avatar view is looked up as CircleImageView, so image_avatar in this layout must be
        // that type.
        CircleImageView imageGroupAvatar = holder.itemView.findViewById(R.id.image_avatar);
        textSalamanName.setText(bean.getUserName());
        // The avatar is loaded only when the URL is neither null nor empty; otherwise the previous
        // image is cleared.
        if(!TextUtils.isEmpty(bean.getSalesHeadPicture())){
            Glide.with(context).load(bean.getSalesHeadPicture()).into(imageGroupAvatar);
        } else {
            // The String cast picks the String overload for the null model. Loading in both
            // branches keeps a recycled row from showing the earlier avatar.
            Glide.with(context).load((String) null).into(imageGroupAvatar);
        }

        // Each icon has its own throttle. Tapping joinGroup and then viewProfile within the same
        // second delivers both callbacks, but a second tap on joinGroup in that second is dropped.
        RxView.clicks(joinGroup)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(object -> onPrimaryClick(bean, object));
        // viewProfile taps go to the secondary callback.
        RxView.clicks(viewProfile)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(object -> onSecondaryClick(bean, object));

    }

    /**
     * Ignores the payload and forwards the bound bean as a primary action.
     */
    private void onPrimaryClick(SalemanNoGroupResponse.ListBean bean, Object object) throws Exception {
        if (listener != null) {
            listener.onPrimarySelected(bean);
        }
    }

    /**
     * Same shape as onPrimaryClick, but calls onSecondarySelected.
     */
    private void onSecondaryClick(SalemanNoGroupResponse.ListBean bean, Object object) throws Exception {
        if (listener != null) {
            listener.onSecondarySelected(bean);
        }
    }


    /**
     * Goes to super, because the onViewRecycled override calls this method.
     */
    public void recycleHolder(BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Replaces any earlier listener for both icon callbacks; null disables both.
     */
    public void setOnSalemanInfoListener(OnSalemanNoGroupClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_saleman_withno_group;
    }

}
