package com.alvolia.myviewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Two tabs (labels from the myPagerLeftName / myPagerRightName attributes) above a ViewPager.
 * Tapping a tab shows its page; swiping moves the highlight and underline. Only pages 0 and 1 map
 * to tabs. The pager gets a generated id, so several of these can hold FragmentPagerAdapters on
 * one screen.
 */
public class MyViewPager extends LinearLayout implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private static final int COLOR_SELECTED = 0xFFFFA432;
    private static final int COLOR_NORMAL = 0xFF333333;

    public TextView tvLeft, tvRight;
    public ViewPager pager;
    private View leftLine, rightLine;

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyViewPager);
        String leftName = a.getString(R.styleable.MyViewPager_myPagerLeftName);
        String rightName = a.getString(R.styleable.MyViewPager_myPagerRightName);
        a.recycle();

        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setBackgroundColor(0xFFFFFFFF);
        tvLeft = new TextView(context);
        leftLine = new View(context);
        header.addView(tab(context, tvLeft, leftName, leftLine, dp), new LayoutParams(0, (int) (45 * dp), 1));
        tvRight = new TextView(context);
        rightLine = new View(context);
        header.addView(tab(context, tvRight, rightName, rightLine, dp), new LayoutParams(0, (int) (45 * dp), 1));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        View divider = new View(context);
        divider.setBackgroundColor(0xFFE5E5E5);
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, (int) dp)));

        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        pager.addOnPageChangeListener(this);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        setTagBackground(0);
    }

    private LinearLayout tab(Context context, TextView text, String name, View line, float dp) {
        LinearLayout tab = new LinearLayout(context);
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER_HORIZONTAL);
        text.setText(name);
        text.setTextSize(15);
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(this);
        tab.addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        line.setBackgroundColor(COLOR_SELECTED);
        tab.addView(line, new LayoutParams((int) (60 * dp), (int) (2 * dp)));
        return tab;
    }

    public void setAdapter(PagerAdapter adapter) {
        pager.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        if (view == tvLeft) {
            setTagBackground(0);
            pager.setCurrentItem(0);
        } else if (view == tvRight) {
            setTagBackground(1);
            pager.setCurrentItem(1);
        }
    }

    private void setTagBackground(int flag) {
        if (flag != 0 && flag != 1) return;
        tvLeft.setTextColor(flag == 0 ? COLOR_SELECTED : COLOR_NORMAL);
        tvRight.setTextColor(flag == 1 ? COLOR_SELECTED : COLOR_NORMAL);
        leftLine.setVisibility(flag == 0 ? View.VISIBLE : View.INVISIBLE);
        rightLine.setVisibility(flag == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setTagBackground(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
