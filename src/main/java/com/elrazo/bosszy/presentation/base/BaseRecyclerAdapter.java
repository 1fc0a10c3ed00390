/*
 * Provides a generic RecyclerView adapter that keeps its own list of items of type T and builds
 * one BaseViewHolder per row from a single layout that the subclass supplies through getLayoutId.
 * Binding goes through bindItem to the subclass's bindItemView. Payload binds with an empty
 * payload list take the same path, and the others go to onBindItemPayloads. setItems replaces the
 * list contents and redraws every row.
 */
package com.elrazo.bosszy.presentation.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private LayoutInflater inflater;

    /**
     * The adapter owns this list. setItems copies elements into it rather than keeping the
     * caller's list, and getItemCount reads its size.
     */
    protected List<T> items = new ArrayList<>();
    protected Context context;


    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        // The inflater is fetched once from the constructor's context and reused for every row, so
        // that context must stay valid for the adapter's lifetime.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        bindItemWithPayloads(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public abstract int getLayoutId();

    public abstract void bindItemView(BaseViewHolder holder, int position);


    public BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // The same layout is inflated for every viewType. attachToRoot is false because
        // RecyclerView attaches the row view itself.
        View view = inflater.inflate(getLayoutId(), parent, false);
        return new BaseViewHolder(view);
    }


    public void bindItem(BaseViewHolder holder, int position) {
        bindItemView(holder, position);
    }


    public void bindItemWithPayloads(BaseViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind. A non-empty list goes to onBindItemPayloads,
        // which does nothing unless a subclass overrides it, so partial updates leave the row
        // unchanged by default.
        if (payloads.isEmpty()) {
            bindItem(holder, position);
        } else {
            onBindItemPayloads(holder, position, payloads);
        }
    }

    public void onBindItemPayloads(BaseViewHolder holder, int position, List<Object> payloads) {

    }

    /**
     * Returns the live list, so edits made through it are only drawn after a notify call.
     */
    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> newItems) {
        // Passing the list from getItems here ends with an empty adapter, because clear empties it
        // before addAll reads it. A null newItems makes addAll throw.
        this.items.clear();
        this.items.addAll(newItems);
        this.notifyDataSetChanged();
    }
}
