/*
 * Puts a RecyclerView inside a SwipeRefreshLayout and forwards the quick adapter's item clicks,
 * child-view clicks and load-more requests to this package's own listener interfaces. Listeners
 * and the load-more flag live in fields. The install helpers can therefore run from a setter when
 * an adapter exists, or from setAdapter to replay what was set earlier. Pull-to-refresh goes
 * straight to the SwipeRefreshLayout and does not depend on the adapter.
 */
package com.alvolia.brvahlib.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.alvolia.brvahlib.i.ItemChildViewClickListener;
import com.alvolia.brvahlib.i.ItemClickListener;
import com.alvolia.brvahlib.i.OnLoadMoreListener;
import com.alvolia.brvahlib.i.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * A RecyclerView inside a SwipeRefreshLayout. Listeners go onto the adapter only when one of this
 * view's own setters is called, so listeners a caller put on the adapter itself stay in place. A
 * setter called before setAdapter takes effect when the adapter arrives.
 */
public class RefreshView extends FrameLayout {

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private BaseQuickAdapter adapter;
    private ItemClickListener itemClickListener;
    private ItemChildViewClickListener itemChildViewClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Load more starts on; setOnLoadMoreEnable overrides it.
     */
    private boolean loadMoreEnable = true;
    /**
     * True once setOnLoadMoreEnable has been called, so installLoadMore can tell an explicit
     * choice from the default when no load-more listener is set.
     */
    private boolean loadMoreEnableSet;

    public RefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        // Pulling does nothing until someone listens for it.
        swipeRefreshLayout.setEnabled(false);
        recyclerView = new RecyclerView(context);
        // The RecyclerView fills the refresh layout, which fills this frame, so the list takes
        // this view's whole size.
        swipeRefreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        if (itemClickListener != null) installItemClick();
        if (itemChildViewClickListener != null) installItemChildClick();
        // Runs whether or not a load-more listener exists; the helper itself decides what, if
        // anything, to push to the new adapter.
        installLoadMore();
    }

    public void setDivider() {
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
        if (adapter != null) installItemClick();
    }

    public void setItemChildViewClickListener(ItemChildViewClickListener listener) {
        itemChildViewClickListener = listener;
        if (adapter != null) installItemChildClick();
    }

    public void setOnRefreshListener(final OnRefreshListener listener) {
        // A null listener both disables pulling and clears the SwipeRefreshLayout callback; any
        // other listener turns pulling on and is wrapped in the support library's callback type.
        swipeRefreshLayout.setEnabled(listener != null);
        swipeRefreshLayout.setOnRefreshListener(listener == null ? null : new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
        installLoadMore();
    }

    public void setOnLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
        loadMoreEnableSet = true;
        installLoadMore();
    }

    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    public RecyclerView getRecycleview() {
        return recyclerView;
    }

    public void setRecycleviewPadding(int left, int top, int right, int bottom) {
        // With clipping off, rows scroll through the padded area instead of being cut at the
        // padding edge, while the first and last rows still rest inside it.
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(left, top, right, bottom);
    }

    /**
     * Adds a header row above the items; item positions reported to the listeners do not count it.
     */
    public void addHeadView(View view) {
        // Needs setAdapter to have run first, as adapter is read here without a null check.
        adapter.addHeaderView(view);
    }

    private void installItemClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                itemClickListener.onItemClick(a.getItem(position), position);
            }
        });
    }

    private void installItemChildClick() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // Only the clicked view's id is passed on, so a listener tells child views apart
                // by id.
                itemChildViewClickListener.onItemChildViewClick(view.getId(), position);
            }
        });
    }

    private void installLoadMore() {
        // Without an adapter there is nothing to configure; setAdapter calls this again later.
        if (adapter == null) return;
        if (onLoadMoreListener != null) {
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    onLoadMoreListener.onLoadMore();
                }
            });
            // Applied after the listener so the stored flag, true unless changed, decides whether
            // load more is on; e.g. setOnLoadMoreEnable(false) then setOnLoadMoreListener(l)
            // installs l with loading off.
            adapter.setEnableLoadMore(loadMoreEnable);
        } else if (loadMoreEnableSet) {
            // With no listener, the adapter's own load-more setting is left alone unless the
            // caller chose one explicitly.
            adapter.setEnableLoadMore(loadMoreEnable);
        }
    }
}
