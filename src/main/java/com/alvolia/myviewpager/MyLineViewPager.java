/*
 * Combines a two-tab header (a left and a right text label, each with an underline image) with a
 * ViewPager, all inflated from mylineviewpage_layout and added to this LinearLayout. Tapping a
 * label and swiping the pager both go through setTagBackground, which colors the chosen label and
 * shows only its underline, so header and page stay in step. Colors and label texts come from the
 * MyLineViewPager XML attributes, read in setup before the views are filled. One outside page
 * listener can be attached, and scroll and selection events are passed on to it after the tab
 * state is updated.
 */
package com.alvolia.myviewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyLineViewPager extends LinearLayout implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Public so callers can reach the labels and the pager directly; they stay null unless a
     * constructor ran initView.
     */
    public TextView tvLeft, tvRight;
    private View view;
    private ImageView imgLeftLine, imgRightLine;
    private Context context;
    private String leftName, rightName;
    public ViewPager pager;
    private int textSelect_color, textNormal_color, lineSelect_color;
    /**
     * Holds a single outside listener, so each addOnPageChangeListener call replaces the previous
     * one rather than adding to it.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    public void setAdapter(PagerAdapter pa){
        pager.setAdapter(pa);
    }

    public MyLineViewPager(Context context) {
        super(context);
        this.context = context;
    }

    public MyLineViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context, attrs);
    }

    public MyLineViewPager(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context, attrs);
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener){
        this.pageChangeListener = pageChangeListener;
    }

    /**
     * setup must run first, because the colors and names it reads are applied to the views just
     * below; the layout is inflated without a parent and only attached by addView at the end.
     */
    private void initView(Context context, AttributeSet attrs) {

        this.context = context;
        setup(attrs);
        view = LayoutInflater.from(context).inflate(R.layout.mylineviewpage_layout, null);
        tvLeft = view.findViewById(R.id.tvLeft);
        tvLeft.setOnClickListener(this);
        tvRight = view.findViewById(R.id.tvRight);
        tvRight.setOnClickListener(this);
        pager = view.findViewById(R.id.pager);
        pager.addOnPageChangeListener(this);
        imgLeftLine = view.findViewById(R.id.imgLeftLine);
        imgRightLine = view.findViewById(R.id.imgRightLine);
        imgLeftLine.setBackgroundColor(lineSelect_color);
        imgRightLine.setBackgroundColor(lineSelect_color);
        tvLeft.setText(leftName);
        tvRight.setText(rightName);
        // Starts with the left tab selected, matching the pager's default first page.
        setTagBackground(0);
        addView(view);

    }

    //设置左边文字 left
    public void setLeftName(String leftName){
        this.leftName = leftName;
        // The name is always stored, but the label is only changed for a non-null, non-empty
        // value; passing "" keeps the old text on screen.
        if (tvLeft!=null){
            if (leftName!=null&&!leftName.equals("")){
                tvLeft.setText(leftName);
            }
        }
    }

    //设置右边文字 right
    public void setRightName(String rightName){
        this.rightName = rightName;
        if (tvRight!=null){
            if (rightName!=null&&!rightName.equals("")){
                tvRight.setText(rightName);
            }
        }
    }

    /**
     * Colors are read as plain ints with a default of 0, which is a fully transparent color, so an
     * attribute left unset makes that label or line invisible.
     */
    private void setup(AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyLineViewPager);

        textSelect_color = a.getInt(R.styleable.MyLineViewPager_textSelect_color , 0);// 默认值为0
        textNormal_color = a.getInt(R.styleable.MyLineViewPager_textNormal_color, 0);// 默认值为0
        lineSelect_color = a.getInt(R.styleable.MyLineViewPager_lineSelect_color, 0);// 默认值为0
        leftName = a.getString(R.styleable.MyLineViewPager_myLineleftName);
        rightName = a.getString(R.styleable.MyLineViewPager_myLinerightName);
    }

    @Override
    public void onClick(View view) {
        // Updates the header first and then moves the pager; the pager's own onPageSelected then
        // repeats the same header update.
        if (view.getId() == R.id.tvLeft) {
            setTagBackground(0);
            pager.setCurrentItem(0);

        } else if (view.getId() == R.id.tvRight) {
            setTagBackground(1);
            pager.setCurrentItem(1);
        }

    }

    /**
     * Only 0 (left) and 1 (right) are handled; any other value leaves the header unchanged.
     */
    public void setTagBackground(int flag) {
        if (flag == 0) {
            tvLeft.setTextColor(textSelect_color);
            tvRight.setTextColor(textNormal_color);

            imgLeftLine.setVisibility(View.VISIBLE);
            imgRightLine.setVisibility(View.GONE);
        } else if (flag == 1) {

            tvLeft.setTextColor(textNormal_color);
            tvRight.setTextColor(textSelect_color);
            imgRightLine.setVisibility(View.VISIBLE);
            imgLeftLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener!=null){
            pageChangeListener.onPageScrolled(position,positionOffset,positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the header in step with swipes; with more than two pages, positions above 1 leave
        // the last tab state in place.
        setTagBackground(position);
        if (pageChangeListener!=null){
            pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
