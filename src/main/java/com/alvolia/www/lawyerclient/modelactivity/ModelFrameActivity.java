/*
 * Wraps every subclass screen in the shared model_layout frame, which holds a headline, a back
 * button that finishes the activity, an optional info button and a loading layer. The
 * setContentView overrides put the subclass's layout into layoutContent, so a subclass must call
 * super.onCreate before setting its content. Config.PROGRESS broadcasts show and hide the loading
 * layer, and IsFront records whether this screen is resumed.
 */
package com.alvolia.www.lawyerclient.modelactivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.single.Config;
import com.alvolia.www.lawyerclient.view.MarqueeText;

/**
 * FragmentActivity 的默认头，与 ModelActivity 同一个框架 model_layout
 */
public class ModelFrameActivity extends AbstractAsyncFramtActivity {

    private RelativeLayout layoutContent;
    private RelativeLayout relativeLoaind;
    private boolean IsFront;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the parent's setContentView directly, because the overrides below add into
        // layoutContent, which is still null at this point.
        super.setContentView(R.layout.model_layout);
        layoutContent = findViewById(R.id.layoutContent);
        relativeLoaind = findViewById(R.id.relativeLayout);
        findViewById(R.id.btnModelBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Registered here and unregistered in onDestroy, so the receiver stays active for the
        // activity's whole life, paused or not.
        registerReceiver(broadcastReceiver, new IntentFilter(Config.PROGRESS));
    }

    @Override
    public void setContentView(int layoutResID) {
        layoutContent.addView(View.inflate(this, layoutResID, null), new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if (view != null) {
            layoutContent.addView(view, params);
        }
    }

    @Override
    public void setContentView(View view) {
        layoutContent.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean state = intent.getBooleanExtra("state", false);
            // A show request reaches only the resumed screen, while a hide request applies to
            // every screen; a missing extra reads as false and hides. Example: a paused screen
            // that gets state true stays unchanged, then hides its layer when it gets false.
            if (IsFront || !state) {
                relativeLoaind.setVisibility(state ? View.VISIBLE : View.GONE);
            }
        }
    };

    protected void setTitle(String title) {
        MarqueeText marqueeText = findViewById(R.id.txtHeadline);
        marqueeText.setText(title);
        // The headline scrolls at most six times when it is too long for one line.
        marqueeText.startMarquee(6);
    }

    // 右上角按钮显示为图片
    public void setBtnInfoImage(int resId) {
        Button btnInfo = findViewById(R.id.btnInfo);
        btnInfo.setText("");
        btnInfo.setBackgroundResource(resId);
        btnInfo.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IsFront = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        IsFront = true;
    }
}
