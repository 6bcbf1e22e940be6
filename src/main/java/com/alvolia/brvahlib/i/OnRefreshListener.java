package com.alvolia.brvahlib.i;

/**
 * Pull-to-refresh on a RefreshView.
 */
public interface OnRefreshListener {
    void onRefresh();
}
