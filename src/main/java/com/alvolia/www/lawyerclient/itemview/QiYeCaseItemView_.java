/*
 * Subclass that inflates R.layout.qiyecase_item into the view, looks up each child view by id into
 * the parent's fields, and hooks the add-progress link to its click handler. The constructors
 * register this view with its own OnViewChangedNotifier. onFinishInflate then inflates once and
 * fires that notifier, which calls onViewChanged to do the lookups. The build methods construct
 * the view and call onFinishInflate at once, because a view created with new does not get that
 * callback from a layout inflater.
 */
package com.alvolia.www.lawyerclient.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolia.www.lawyerclient.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class QiYeCaseItemView_
        extends QiYeCaseItemView
        implements HasViews, OnViewChangedListener {

    /**
     * onFinishInflate may be reached more than once; this flag keeps the layout from being added
     * to the view a second time.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public QiYeCaseItemView_(Context context) {
        super(context);
        init_();
    }

    public QiYeCaseItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public QiYeCaseItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static QiYeCaseItemView build(Context context) {
        QiYeCaseItemView_ instance = new QiYeCaseItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.qiyecase_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static current notifier is swapped for this view's own only for the registration and
        // then put back, so this view listens to its own notifier alone.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: if a field's type does not match its view, the assignment in
        // onViewChanged throws ClassCastException.
        return (T) findViewById(id);
    }

    public static QiYeCaseItemView build(Context context, AttributeSet attrs) {
        QiYeCaseItemView_ instance = new QiYeCaseItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static QiYeCaseItemView build(Context context, AttributeSet attrs, int defStyle) {
        QiYeCaseItemView_ instance = new QiYeCaseItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        lineTop = (ImageView) hasViews.internalFindViewById(R.id.lineTop);
        imgCircle = (ImageView) hasViews.internalFindViewById(R.id.imgCircle);
        lineBottom = (ImageView) hasViews.internalFindViewById(R.id.lineBottom);
        imgPic = (ImageView) hasViews.internalFindViewById(R.id.imgPic);
        lineFirst = (ImageView) hasViews.internalFindViewById(R.id.lineFirst);
        tvTitle = (TextView) hasViews.internalFindViewById(R.id.tvTitle);
        tvTime = (TextView) hasViews.internalFindViewById(R.id.tvTime);
        tvAddProgress = (TextView) hasViews.internalFindViewById(R.id.tvAddProgress);
        llMain = (LinearLayout) hasViews.internalFindViewById(R.id.llMain);
        // The click listener is set only when the layout contains a tvAddProgress view.
        if (tvAddProgress != null) {
            tvAddProgress.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    QiYeCaseItemView_.this.tvAddProgress();
                }
            });
        }
    }

}
