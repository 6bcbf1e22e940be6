package com.alvolia.brvahlib.i;

/**
 * Click on a RefreshView row: the adapter's data item at that position, and the position.
 */
public interface ItemClickListener {
    void onItemClick(Object itemData, int position);
}
