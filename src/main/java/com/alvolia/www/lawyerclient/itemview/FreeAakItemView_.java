/*
 * Concrete FreeAakItemView that inflates item_ask_free_edit_msg into itself, then binds its text
 * views and avatar and wires the reply click. The constructors register the view on its own
 * notifier. The first onFinishInflate inflates the layout and fires the notifier, which runs
 * onViewChanged. The build factories call onFinishInflate themselves, so views created in code are
 * bound before init is called.
 */
package com.alvolia.www.lawyerclient.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvolia.www.lawyerclient.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FreeAakItemView_ extends FreeAakItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps inflation to a single time even if onFinishInflate is reached twice.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FreeAakItemView_(Context context) {
        super(context);
        init_();
    }

    public FreeAakItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public FreeAakItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static FreeAakItemView build(Context context) {
        FreeAakItemView_ instance = new FreeAakItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_ask_free_edit_msg, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Listener registration targets the current notifier, so this instance's notifier is
        // swapped in around it and the earlier one is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static FreeAakItemView build(Context context, AttributeSet attrs) {
        FreeAakItemView_ instance = new FreeAakItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static FreeAakItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        FreeAakItemView_ instance = new FreeAakItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Each field is found by its id in the inflated layout and is null if that id is missing.
     */
    public void onViewChanged(HasViews hasViews) {
        tvCaseType = ((TextView) hasViews.internalFindViewById(R.id.tvCaseType));
        tvName = ((TextView) hasViews.internalFindViewById(R.id.tvName));
        tvReplyCount = ((TextView) hasViews.internalFindViewById(R.id.tvReplyCount));
        tvTime = ((TextView) hasViews.internalFindViewById(R.id.tvTime));
        tvContent = ((TextView) hasViews.internalFindViewById(R.id.tvContent));
        imgHead = ((ImageView) hasViews.internalFindViewById(R.id.imgHead));
        View view_llReply = hasViews.internalFindViewById(R.id.llReply);
        // Without an llReply view no click handler is attached, and llReply never runs.
        if (view_llReply!= null) {
            view_llReply.setOnClickListener(new OnClickListener() {

                public void onClick(View view) {
                    // Sends the tap to the parent's llReply, which needs init to have set the item
                    // first.
                    FreeAakItemView_.this.llReply();
                }

            });
        }
    }

}
