/*
 * Lists the users in a salesman info response, showing each real name and avatar, and reports the
 * tapped user to one listener. bindItemView casts items to SalemanInfoResponse.ListUserBean. When
 * the bean has a picture URL, it loads the avatar with Glide; otherwise it loads null into the
 * view. The whole row feeds a one-second throttled click stream into onItemClick, which does
 * nothing until setOnSalemanInfoListener is called.
 */
package com.elrazo.bosszy.presentation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrazo.bosszy.R;
import com.elrazo.bosszy.data.response.SalemanInfoResponse;
import com.elrazo.bosszy.presentation.base.BaseRecyclerAdapter;
import com.elrazo.bosszy.presentation.base.BaseViewHolder;

import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding2.view.RxView;
import com.bumptech.glide.Glide;

public class SalemanInfoUserAdapter extends BaseRecyclerAdapter {

    public interface OnSalemanInfoClickListener {
        void onSalemanInfoSelected(SalemanInfoResponse.ListUserBean saleman);
    }


    private OnSalemanInfoClickListener listener;

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleHolder((BaseViewHolder) holder);
    }

    public SalemanInfoUserAdapter(Context context) {
        super(context);
    }

    /**
     * Return values of the subscribe and Glide calls below are discarded; this annotation silences
     * lint's check for that.
     */
    @SuppressLint("CheckResult")
    @Override
    public void bindItemView(BaseViewHolder holder, int position) {
        // The list must hold only ListUserBean items, or this cast throws.
        final SalemanInfoResponse.ListUserBean bean = (SalemanInfoResponse.ListUserBean) items.get(position);
        TextView textSalamanName = holder.itemView.findViewById(R.id.textSalamanName);

        // The name is set on every bind, so a recycled row never keeps the previous user's name.
        textSalamanName.setText(bean.getRealName());
        ImageView imageAvatar = holder.itemView.findViewById(R.id.image_avatar);
        // TextUtils.isEmpty is true for both null and "", so when there is no picture URL the view
        // is cleared instead of loading an image.
        if(!TextUtils.isEmpty(bean.getSalesHeadPicture())){
            Glide.with(context).load(bean.getSalesHeadPicture()).into(imageAvatar);
        } else {
            // The cast to String picks the String overload of load for the null model. Loading
            // something in both branches keeps a recycled row from showing the earlier user's
            // avatar.
            Glide.with(context).load((String) null).into(imageAvatar);
        }

        // Only the first tap in each second reaches onItemClick.
        RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(object -> onItemClick(bean, object));
    }

    /**
     * The payload is ignored; the listener gets the bean bound to this row.
     */
    private void onItemClick(SalemanInfoResponse.ListUserBean bean, Object object) throws Exception {
        if (listener != null) {
            listener.onSalemanInfoSelected(bean);
        }
    }


    /**
     * Calls super, because the onViewRecycled override calls this method.
     */
    public void recycleHolder(BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Replaces any earlier listener; null makes taps no-ops.
     */
    public void setOnSalemanInfoListener(OnSalemanInfoClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_salemaninfo_user;
    }

}
