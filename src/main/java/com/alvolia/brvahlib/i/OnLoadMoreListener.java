package com.alvolia.brvahlib.i;

/**
 * The end of a RefreshView's list was reached while load more is enabled.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
