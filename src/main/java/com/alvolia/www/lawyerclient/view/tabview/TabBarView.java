/*
 * Builds the tab row from a list of TabModel in initViewData and keeps three parallel lists
 * (models, texts and lines) indexed by tab position. Each tab is a vertical layout of a text that
 * fills the height and a 2 dp underline, and a click on it calls select and then the listener.
 * select walks all models, writes the select flag back into each one and restyles that tab's text,
 * background and underline, so after a select the models match what is shown. Tabs exist only once
 * initViewData has run.
 */
package com.alvolia.www.lawyerclient.view.tabview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolia.www.lawyerclient.model.TabModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equal-width tabs, one per TabModel, styled from its resource ids: text colour and
 * background by selection state, an underline under the selected tab. The first model marked
 * selected (else the first) starts selected; a tap selects that tab and tells the listener.
 */
public class TabBarView extends LinearLayout {

    private TabClickListener listener;
    private List<TabModel> models = new ArrayList<>();
    private final List<TextView> texts = new ArrayList<>();
    private final List<View> lines = new ArrayList<>();

    public TabBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setListener(TabClickListener listener) {
        this.listener = listener;
    }

    /**
     * Calling this again replaces all tabs; the views and both view lists are cleared first, so
     * their indexes stay aligned with the new list.
     */
    public void initViewData(List<TabModel> list) {
        removeAllViews();
        texts.clear();
        lines.clear();
        models = list;
        float dp = getResources().getDisplayMetrics().density;
        int selected = -1;
        for (int i = 0; i < list.size(); i++) {
            final TabModel model = list.get(i);
            // Each model gets its index as its position, and the listener receives both.
            model.setPosition(i);
            // Only the first model marked selected counts: with the second and third marked,
            // selected is 1, and select(1) clears the third model's flag.
            if (model.isSelect() && selected < 0) selected = i;

            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            TextView text = new TextView(getContext());
            text.setText(model.getText());
            text.setGravity(Gravity.CENTER);
            // A resource id of 0 means unset, and the default text size, colour or background is
            // kept.
            if (model.getTextSizeResId() != 0) {
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(model.getTextSizeResId()));
            }
            tab.addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            View line = new View(getContext());
            if (model.getLineColorResId() != 0) {
                line.setBackgroundColor(ContextCompat.getColor(getContext(), model.getLineColorResId()));
            }
            tab.addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (2 * dp)));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                    // select runs first, so the model handed to the listener already has its
                    // select flag set.
                    if (listener != null) listener.onTabClick(position, model);
                }
            });
            texts.add(text);
            lines.add(line);
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // An empty list leaves no tab selected; otherwise, when no model is marked, index 0 is
        // selected.
        if (!list.isEmpty()) select(selected < 0 ? 0 : selected);
    }

    private void select(int position) {
        for (int i = 0; i < models.size(); i++) {
            TabModel model = models.get(i);
            boolean on = i == position;
            model.setSelect(on);
            int color = on ? model.getResIdTextColorSelected() : model.getResIdTextColorUnselected();
            if (color != 0) texts.get(i).setTextColor(ContextCompat.getColor(getContext(), color));
            int background = on ? model.getBackgroundSelected() : model.getBackgroundUnelected();
            // The text's parent is the tab layout built in initViewData, so the background covers
            // the whole tab.
            if (background != 0) ((View) texts.get(i).getParent()).setBackgroundResource(background);
            // INVISIBLE rather than GONE keeps the 2 dp underline's space, so the text does not
            // shift when the selection moves.
            lines.get(i).setVisibility(on ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
