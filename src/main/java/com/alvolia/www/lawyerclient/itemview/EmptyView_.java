/*
 * Concrete EmptyView that inflates view_empty_data into itself the first time onFinishInflate
 * runs. It registers no view listener and binds no fields, so the notification after inflation has
 * no effect here. The build factories call onFinishInflate so that a view created in code is
 * filled at once.
 */
package com.alvolia.www.lawyerclient.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.alvolia.www.lawyerclient.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EmptyView_ extends EmptyView
    implements HasViews
{

    /**
     * Set on the first inflation so that a second onFinishInflate call does not add the layout
     * again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public EmptyView_(Context context) {
        super(context);
        init_();
    }

    public EmptyView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public EmptyView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static EmptyView build(Context context) {
        EmptyView_ instance = new EmptyView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_empty_data, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier is swapped in and straight back out with nothing registered in between.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static EmptyView build(Context context, AttributeSet attrs) {
        EmptyView_ instance = new EmptyView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static EmptyView build(Context context, AttributeSet attrs, int defStyleAttr) {
        EmptyView_ instance = new EmptyView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

}
