/*
 * Grid cell that shows an action's icon, its name and an optional point marker, all taken from an
 * ActionModel. The views and the five strings are filled in by MainGridViewItem_.
 */
package com.alvolia.www.lawyerclient.itemview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.model.ActionModel;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;

@EViewGroup(R.layout.maingridview_itemview)
public class MainGridViewItem extends LinearLayout {
    @ViewById
    ImageView imgHostItem,
            imgPoint;
    @ViewById
    TextView textView;

    @StringRes
    String main_Case,mian_Consultation,main_Profit,main_Contract,main_Litigation;
    public MainGridViewItem(Context context) {
        super(context);
    }

    public MainGridViewItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MainGridViewItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
    }

    public void init(int position, ActionModel model) {
        // The icon is set as the view's background, not as its image source.
        imgHostItem.setBackgroundResource(model.getResId());
        textView.setText(model.getName());
        // GONE, unlike INVISIBLE, also removes the marker's space while it is hidden.
        if(model.isPointShow()){
            imgPoint.setVisibility(VISIBLE);
        }else {
            imgPoint.setVisibility(GONE);
        }
    }
}
