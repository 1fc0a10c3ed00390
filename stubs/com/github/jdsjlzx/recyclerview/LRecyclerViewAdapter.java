/*
 * Stand-in for LRecyclerView's adapter (com.github.jdsjlzx, not served by any registry): wraps the
 * app's adapter, with the list's refresh row before it while it refreshes, and after it the
 * footers given to a(View), then the list's load-more row while it shows one. Changes to the
 * inner adapter show through.
 */
package com.github.jdsjlzx.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps another RecyclerView adapter and shifts its positions by one while headerRow is set. Each
 * added row (refresh row, footers, load-more row) gets a view type counted up from
 * Integer.MIN_VALUE / 2. onCreateViewHolder subtracts that base to get the row's index in
 * extraRows, then hands that View over in a plain holder.
 */
public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int EXTRA_TYPE = Integer.MIN_VALUE / 2;

    private final RecyclerView.Adapter innerAdapter;
    private final List<View> footers = new ArrayList<>();
    View headerRow;
    View stateRow;

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start + headerCount(), count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start + headerCount(), count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start + headerCount(), count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyDataSetChanged();
            }
        });
    }

    /** Adds a footer row after the app's rows. */
    public void a(View footer) {
        footers.add(footer);
        notifyDataSetChanged();
    }

    public int getInnerItemCount() {
        return innerAdapter.getItemCount();
    }

    private int headerCount() {
        return headerRow != null ? 1 : 0;
    }

    /** The rows this adapter adds, in order: refresh row, footers, load-more row. */
    private List<View> extraRows() {
        List<View> rows = new ArrayList<>();
        if (headerRow != null) {
            rows.add(headerRow);
        }
        rows.addAll(footers);
        if (stateRow != null) {
            rows.add(stateRow);
        }
        return rows;
    }

    @Override
    public int getItemCount() {
        return innerAdapter.getItemCount() + extraRows().size();
    }

    @Override
    public int getItemViewType(int position) {
        int inner = position - headerCount();
        if (inner < 0) {
            return EXTRA_TYPE;
        }
        if (inner < innerAdapter.getItemCount()) {
            return innerAdapter.getItemViewType(inner);
        }
        return EXTRA_TYPE + headerCount() + inner - innerAdapter.getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        List<View> rows = extraRows();
        int extra = viewType - EXTRA_TYPE;
        if (extra >= 0 && extra < rows.size()) {
            View row = rows.get(extra);
            if (row.getParent() instanceof ViewGroup) {
                ((ViewGroup) row.getParent()).removeView(row);
            }
            return new RecyclerView.ViewHolder(row) {
            };
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int inner = position - headerCount();
        if (inner >= 0 && inner < innerAdapter.getItemCount()) {
            innerAdapter.onBindViewHolder(holder, inner);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        int extra = holder.getItemViewType() - EXTRA_TYPE;
        if (extra < 0 || extra >= 1024) {
            innerAdapter.onViewRecycled(holder);
        }
    }
}
