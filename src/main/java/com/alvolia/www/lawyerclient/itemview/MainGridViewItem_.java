/*
 * Concrete MainGridViewItem that reads five string resources at construction, inflates
 * maingridview_itemview once, and binds the icon, text and point views. The constructors register
 * the view on its own notifier. onFinishInflate fires that notifier after inflating, which calls
 * onViewChanged. The build factories run onFinishInflate at once, so the cell is ready when build
 * returns.
 */
package com.alvolia.www.lawyerclient.itemview;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvolia.www.lawyerclient.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainGridViewItem_ extends MainGridViewItem
    implements HasViews, OnViewChangedListener
{

    /**
     * Stops a second onFinishInflate call from inflating the layout again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MainGridViewItem_(Context context) {
        super(context);
        init_();
    }

    public MainGridViewItem_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MainGridViewItem_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static MainGridViewItem build(Context context) {
        MainGridViewItem_ instance = new MainGridViewItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.maingridview_itemview, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The strings are loaded here during construction, so they are set before any view is
        // bound.
        Resources resources_ = getContext().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        main_Case = resources_.getString(R.string.main_Case);
        mian_Consultation = resources_.getString(R.string.mian_Consultation);
        main_Profit = resources_.getString(R.string.main_Profit);
        main_Contract = resources_.getString(R.string.main_Contract);
        main_Litigation = resources_.getString(R.string.main_Litigation);
        // Restoring the earlier notifier limits this registration to this view's own notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static MainGridViewItem build(Context context, AttributeSet attrs) {
        MainGridViewItem_ instance = new MainGridViewItem_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static MainGridViewItem build(Context context, AttributeSet attrs, int defStyleAttr) {
        MainGridViewItem_ instance = new MainGridViewItem_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public void onViewChanged(HasViews hasViews) {
        imgHostItem = ((ImageView) hasViews.internalFindViewById(R.id.imgHostItem));
        textView = ((TextView) hasViews.internalFindViewById(R.id.textView));
        // A missing id leaves the matching field null, and init would then fail on it.
        imgPoint = ((ImageView) hasViews.internalFindViewById(R.id.imgPoint));
    }

}
