package com.alvolia.brvahlib.i;

/**
 * Click on a child view a row registered with BaseViewHolder.addOnClickListener: the view's id and
 * the row position.
 */
public interface ItemChildViewClickListener {
    void onItemChildViewClick(int viewId, int position);
}
