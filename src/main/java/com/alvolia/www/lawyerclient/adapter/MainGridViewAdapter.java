/*
 * A grid adapter built on ABSAdapter's listData. Each cell is a MainGridViewItem created through
 * its AndroidAnnotations subclass and then filled by init with its position and data.
 */
package com.alvolia.www.lawyerclient.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alvolia.www.lawyerclient.itemview.MainGridViewItem;
import com.alvolia.www.lawyerclient.itemview.MainGridViewItem_;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class MainGridViewAdapter extends ABSAdapter {

    /**
     * Injected by AndroidAnnotations when the bean is built, and used only to create new cells.
     */
    @RootContext
    Context context;

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        MainGridViewItem lineItem;
        // A recycled view is reused by casting it, so the grid must hold only MainGridViewItem
        // cells.
        if (view == null) {
            lineItem = MainGridViewItem_.build(context);
        } else {
            lineItem = (MainGridViewItem) view;
        }
        lineItem.init(position, listData.get(position));
        return lineItem;
    }

}
