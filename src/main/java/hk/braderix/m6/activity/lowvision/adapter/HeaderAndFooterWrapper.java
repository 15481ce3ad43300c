/*
 * Wraps another RecyclerView adapter and shows header views before its items and footer views
 * after them. Each header or footer is a fixed View stored under its view-type key in a sparse
 * array. Positions split as headers [0, h), inner items [h, h+n) and footers after that, and calls
 * passed to the inner adapter get the position shifted back by h. The view type picks the source
 * in onCreateViewHolder, and header and footer cells are made to span the full row through
 * WrapperUtils.
 */
package hk.braderix.m6.activity.lowvision.adapter;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import hk.braderix.m6.activity.lowvision.util.ViewHolder;
import hk.braderix.m6.activity.lowvision.util.WrapperUtils;

public class HeaderAndFooterWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The wrapped adapter; its count is re-read on every position check, so the split follows its
     * data without extra bookkeeping.
     */
    private RecyclerView.Adapter innerAdapter;
    private SparseArrayCompat<View> headerViews = new SparseArrayCompat<>();
    private SparseArrayCompat<View> footerViews = new SparseArrayCompat<>();

    public HeaderAndFooterWrapper(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
    }

    private int getInnerItemCount() {
        return innerAdapter.getItemCount();
    }

    /**
     * With 1 header and 5 inner items, positions 6 and up are footers.
     */
    private boolean isFooterPosition(int position) {
        return position >= getHeaderCount() + getInnerItemCount();
    }

    private boolean isHeaderPosition(int position) {
        return position < getHeaderCount();
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getFooterCount() + getInnerItemCount();
    }

    /**
     * Header and footer positions return the key they are stored under, so those keys must differ
     * from the inner adapter's view types. With 2 headers and 3 items, position 6 returns the
     * second footer's key.
     */
    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return headerViews.keyAt(position);
        } else if (isFooterPosition(position)) {
            return footerViews.keyAt(position - getHeaderCount() - getInnerItemCount());
        } else {
            return innerAdapter.getItemViewType(position - getHeaderCount());
        }
    }

    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        WrapperUtils.onAttachedToRecyclerView(innerAdapter, recyclerView, new WrapperUtils.SpanSizeCallback() {
            // Header and footer types take the whole row; inner types keep the span from the
            // lookup the grid had before wrapping, or 1 when it had none.
            public int getSpanSize(GridLayoutManager layoutManager, final GridLayoutManager.SpanSizeLookup oldLookup, int position) {
                int viewType = getItemViewType(position);
                if (headerViews.get(viewType) != null) {
                    return layoutManager.getSpanCount();
                } else if (footerViews.get(viewType) != null) {
                    return layoutManager.getSpanCount();
                } else if (oldLookup != null) {
                    return oldLookup.getSpanSize(position);
                }
                return 1;
            }
        });
    }

    /**
     * Header and footer holders wrap fixed views that need no binding, so only inner positions are
     * passed on, shifted back by the header count.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isHeaderPosition(position)) {
            if (isFooterPosition(position)) {
                return;
            }
            innerAdapter.onBindViewHolder(holder, position - getHeaderCount());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (headerViews.get(viewType) != null) {
            return ViewHolder.createViewHolder(parent.getContext(), headerViews.get(viewType));
        } else if (footerViews.get(viewType) != null) {
            return ViewHolder.createViewHolder(parent.getContext(), footerViews.get(viewType));
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    /**
     * The attach event goes to the inner adapter for every holder, header and footer holders
     * included; the full span uses the position as currently laid out.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        innerAdapter.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        if (isHeaderPosition(position) || isFooterPosition(position))
            WrapperUtils.setFullSpan(holder);
    }

}
