/*
 * Lists salesmen and styles each row by whether userSta equals 1. Each row has two tap targets:
 * the viewProfile image calls onSalemanSelected with the bean, and the textOperate view calls
 * onOperateSelected with the row position and the bean. bindItemView casts items to
 * UnAuthSalemanResponse.ListBean. Both targets are throttled to one tap per second, and both are
 * ignored until setOnSalemanListener registers a listener.
 */
package com.elrazo.bosszy.presentation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrazo.bosszy.R;
import com.elrazo.bosszy.data.response.UnAuthSalemanResponse;
import com.elrazo.bosszy.presentation.base.BaseRecyclerAdapter;
import com.elrazo.bosszy.presentation.base.BaseViewHolder;
import com.elrazo.bosszy.presentation.utils.CommonUtils;

import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding2.view.RxView;

public class UnAuthSalemanAdapter extends BaseRecyclerAdapter {

    public interface OnSalemanClickListener {
        void onSalemanSelected(UnAuthSalemanResponse.ListBean saleman);
        void onOperateSelected(int position,UnAuthSalemanResponse.ListBean saleman);
    }

    /**
     * One listener takes both the profile and the operate callbacks; while it is null, both are
     * ignored.
     */
    private OnSalemanClickListener listener;

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleHolder((BaseViewHolder) holder);
    }

    public UnAuthSalemanAdapter(Context context) {
        super(context);
    }


    @Override
    public void bindItemView(BaseViewHolder holder, int position) {
        // Every item must be an UnAuthSalemanResponse.ListBean, or this cast throws.
        final UnAuthSalemanResponse.ListBean bean = (UnAuthSalemanResponse.ListBean) items.get(position);
        ImageView avatar = holder.itemView.findViewById(R.id.viewProfile);
        TextView nickName = holder.itemView.findViewById(R.id.textNameOrPhone);
        TextView bookStatus = holder.itemView.findViewById(R.id.textBookStatus);
        TextView operate = holder.itemView.findViewById(R.id.textOperate);
        // Only userSta 1 takes this branch: real name, the first status label in light_blue and
        // the btn_modify background. Any other value, such as 0, takes the else branch. Each
        // branch sets all four properties, so a recycled row never keeps the other branch's text,
        // color or background.
        if(bean.getUserSta() == 1) {
            nickName.setText(bean.getRealName());
            bookStatus.setText("已登记");
            bookStatus.setTextColor(context.getResources().getColor(R.color.light_blue));
            operate.setBackgroundResource(R.mipmap.btn_modify);
        }else {
            // The name field shows the login user formatted by CommonUtils.formatPhone instead of
            // the real name.
            nickName.setText(CommonUtils.formatPhone(bean.getLoginUser()));
            bookStatus.setText("未登记");
            bookStatus.setTextColor(context.getResources().getColor(R.color.aluminum));
            operate.setBackgroundResource(R.mipmap.btn_book);
        }
        // Taps on the avatar image, not the whole row, report the salesman.
        RxView.clicks(avatar)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(object -> onItemClick(bean, object));
        // textOperate is looked up again here; it is the same view as operate above. The position
        // passed on is the value captured when this row was bound.
        RxView.clicks(holder.itemView.findViewById(R.id.textOperate))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(object -> onOperateClick(position,bean, object));
    }

    /**
     * Forwards the bound bean and ignores the payload; does nothing while no listener is set.
     */
    private void onItemClick(UnAuthSalemanResponse.ListBean bean, Object object) throws Exception {
        if (listener != null) {
            listener.onSalemanSelected(bean);
        }
    }

    /**
     * Passes the bind-time position together with the bean.
     */
    private void onOperateClick(int position,UnAuthSalemanResponse.ListBean bean,Object object) throws Exception {
        if (listener != null) {
            listener.onOperateSelected(position,bean);
        }
    }

    /**
     * Calls super because the onViewRecycled override delegates here.
     */
    public void recycleHolder(BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Replaces any earlier listener for both callbacks; null disables both.
     */
    public void setOnSalemanListener(OnSalemanClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_entry_auth;
    }

}
