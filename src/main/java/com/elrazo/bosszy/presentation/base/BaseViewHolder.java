/*
 * Wraps a row view and caches findViewById lookups by id in a SparseArray, so repeated binds skip
 * the view-tree search.
 */
package com.elrazo.bosszy.presentation.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public <T extends View> T findView(int id) {
        View view = views.get(id);
        // A null lookup result is stored too, but because get also returns null it is searched
        // again on every call.
        if (view == null) {
            view = this.itemView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked cast: asking for the wrong view type fails with ClassCastException where the
        // result is assigned.
        return (T) view;
    }

}
