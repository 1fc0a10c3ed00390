/*
 * Renders ranking rows with an avatar, a name, a description and a rank number computed from the
 * row position. Avatars load through Glide using shared RequestOptions that show a default avatar
 * while loading and on error. The reversed flag is fixed at construction. With reversed true,
 * position 0 shows rank 1; otherwise position 0 shows 4. Rows have no click handling.
 */
package com.elrazo.bosszy.presentation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrazo.bosszy.R;
import com.elrazo.bosszy.data.response.ARankBean;
import com.elrazo.bosszy.presentation.base.BaseRecyclerAdapter;
import com.elrazo.bosszy.presentation.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class RankAdapter extends BaseRecyclerAdapter {
    /**
     * One instance, set up in the constructor, is applied to every avatar load in bindItemView.
     */
    private RequestOptions requestOptions = new RequestOptions();

    /**
     * Stays false when the one-argument constructor is used, so ranks then begin at 4.
     */
    private boolean reversed ;

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleHolder((BaseViewHolder) holder);
    }

    @SuppressLint("CheckResult")
    public RankAdapter(Context context) {
        super(context);
        // The return value is not kept, and the CheckResult suppression silences lint about it.
        // The object applied later is requestOptions itself.
        requestOptions.placeholder(R.mipmap.ic_avatar_default)
                .error(R.mipmap.ic_avatar_default);
    }

    @SuppressLint("CheckResult")
    public RankAdapter(Context context,boolean reversed) {
        super(context);
        // Set once here; every bind reads it to compute the displayed rank.
        this.reversed = reversed ;
        requestOptions.placeholder(R.mipmap.ic_avatar_default)
                .error(R.mipmap.ic_avatar_default);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void bindItemView(BaseViewHolder holder, int position) {
        // Every item must be an ARankBean.
        final ARankBean bean = (ARankBean) items.get(position);
        TextView textName = holder.findView(R.id.text_name);
        TextView textRank = holder.findView(R.id.text_rank);
        TextView textDesc = holder.findView(R.id.text_desc);
        ImageView imageAvatar = holder.findView(R.id.image_avatar);
        // Each bind starts a new load into the avatar view. A recycled row shows the default
        // avatar until the new picture arrives, or keeps it if the load fails.
        Glide.with(context).load(bean.getSalesHeadPicture())
                .apply(requestOptions)
                .into(imageAvatar);
        textName.setText(bean.getName());
        // Only type "1" gets a fixed suffix added to desc. Any other type, including null, shows
        // desc unchanged.
        if("1".equals(bean.getType())){
            textDesc.setText(bean.getDesc()+"个");
        }else {
            textDesc.setText(bean.getDesc());
        }
        // Ranks start at 1 when reversed, otherwise at 4
        textRank.setText(String.valueOf(reversed?position+1:position+4));
    }


    /**
     * Calls super because the onViewRecycled override delegates here.
     */
    public void recycleHolder(BaseViewHolder holder){
        super.onViewRecycled(holder);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_rank;
    }

}
