/*
 * A list adapter over ABSAdapter's listData that builds or recycles QiYeCaseItemView rows. It
 * passes each row its position, its data and whether it is the last row.
 */
package com.alvolia.www.lawyerclient.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alvolia.www.lawyerclient.itemview.QiYeCaseItemView;
import com.alvolia.www.lawyerclient.itemview.QiYeCaseItemView_;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class QiyeCaseAdapter extends ABSAdapter {

    @RootContext
    Context context;

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        QiYeCaseItemView itemView;
        if(view==null){
            itemView= QiYeCaseItemView_.build(context);
        }else{
            itemView=(QiYeCaseItemView)view;
        }
        // The flag is true only at the final position. For example, with 3 items, position 2 gives
        // 3 == 2 + 1.
        itemView.init(position,listData.size()==position+1,listData.get(position));
        return itemView;
    }
}
