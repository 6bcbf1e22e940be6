/*
 * Concrete AskItemViewHead that inflates askitemviewhead_layout into itself and binds askItem.
 * Each constructor registers the view as a listener on its own notifier. onFinishInflate inflates
 * the layout once and fires that notifier, which calls onViewChanged to look askItem up by id. The
 * build factories call onFinishInflate straight away, so a view made in code is usable as soon as
 * build returns.
 */
package com.alvolia.www.lawyerclient.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.alvolia.www.lawyerclient.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AskItemViewHead_ extends AskItemViewHead
    implements HasViews, OnViewChangedListener
{

    /**
     * Prevents a second inflation when onFinishInflate runs both from build and from the
     * framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AskItemViewHead_(Context context) {
        super(context);
        init_();
    }

    public AskItemViewHead_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public AskItemViewHead_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static AskItemViewHead build(Context context) {
        AskItemViewHead_ instance = new AskItemViewHead_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.askitemviewhead_layout, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to whichever notifier is current, so this one is swapped in for the
        // call and the previous one is restored afterward.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static AskItemViewHead build(Context context, AttributeSet attrs) {
        AskItemViewHead_ instance = new AskItemViewHead_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static AskItemViewHead build(Context context, AttributeSet attrs, int defStyleAttr) {
        AskItemViewHead_ instance = new AskItemViewHead_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public void onViewChanged(HasViews hasViews) {
        // If the layout has no askItem id, the field becomes null.
        askItem = ((FreeAakItemView) hasViews.internalFindViewById(R.id.askItem));
    }

}
