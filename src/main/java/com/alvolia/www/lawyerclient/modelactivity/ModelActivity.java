/*
 * Base screen that wraps each subclass layout in model_layout, a frame holding a header with a
 * back button and title, a content container and a loading layer. onCreate installs the frame,
 * finds its views, wires the back button and registers a receiver for Config.PROGRESS. The
 * setContentView overrides put subclass views inside layoutContent instead of replacing the frame.
 * The receiver shows the layer only while the screen is resumed but hides it at any time, and it
 * is unregistered in onDestroy.
 */
package com.alvolia.www.lawyerclient.modelactivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.single.AppContext;
import com.alvolia.www.lawyerclient.single.Config;
import com.alvolia.www.lawyerclient.view.MarqueeText;
import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 *默认activity头
*/
public class ModelActivity extends AbstractAsyncActivity {
	private ImageView imgGuide;

	public AppContext getAppContext() {
		return AppContext.getInstance();
	}
 
	/**
	 * 布局框架
	 *
	 * 
	 */
	protected RelativeLayout headLayout;
	protected Button btnBack;// 返回按钮
	private RelativeLayout layoutContent;
	private boolean IsFront;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Calls the parent version directly, because the override below adds to layoutContent,
		// which is still null at this point.
		super.setContentView(R.layout.model_layout);
		// findView must come first: initView sets a listener on btnBack, and later subclass
		// setContentView calls need layoutContent.
		findView();
		initView();
	}

	/**
	 * 改变沉眠状态栏的
	 */
	public void initNavigationBarStyle(int resColorId){
		// Below KitKat this method does nothing, so the default bars stay.
		if(checkOSVerison()){
			//设置全透明状态栏
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			SystemBarTintManager tintManager = new SystemBarTintManager(this);
			tintManager.setStatusBarTintEnabled(true);
			tintManager.setNavigationBarTintEnabled(true);
			
			tintManager.setTintColor(R.color.blue);
			//status bar tint
			tintManager.setStatusBarTintResource(resColorId); // 更改状态栏颜色
			//navigation bar tint
			tintManager.setNavigationBarTintResource(R.color.black);
		}
	}

	public boolean checkOSVerison(){
		// KitKat is the first release with the translucent status and navigation flags used above.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			return true;
		}else{
			return false;
		}
	}
	@Override
	public void setContentView(int layoutResID) {
		// Each call adds another child, so calling it twice stacks two layouts in the container
		// instead of replacing the first.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		layoutContent.addView(View.inflate(this, layoutResID, null), params);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		// A null view is ignored, and no error is raised.
		if (view != null) {
			layoutContent.addView(view, params);
		}
	}

	@Override
	public void setContentView(View view) {
		// Fills the container in both directions.
		setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
	}

	/**findview**/
	private void findView() {
		layoutContent = findViewById(R.id.layoutContent);
		btnBack = findViewById(R.id.btnModelBack);
		relativeLoaind = findViewById(R.id.relativeLayout);
		headLayout = findViewById(R.id.headLayout);
		
	}

	/**get setedata**/
	private void initView() {
		btnBack.setOnClickListener(clickListener);
		registerBroad();
	}

	// 事件
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btnModelBack:
				finish();
				break;
			
			default:
				break;
			}
		}
	};

	private RelativeLayout relativeLoaind;

	private void registerBroad() {
		// Registered from onCreate and kept until onDestroy, so the receiver also runs while the
		// screen is paused.
		registerReceiver(broadcastReceiver, new IntentFilter(
				Config.PROGRESS));
	}

	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(Config.PROGRESS)) {
				// Every live ModelActivity receives this broadcast. IsFront limits showing the layer
				// to the one between onResume and onPause; hiding reaches a paused screen too, so
				// it does not return to a layer left up by a request that ended while it was away.
				// A missing "state" key reads false, which hides the layer.
				Boolean state = intent.getExtras().getBoolean("state");
				if (IsFront || !state) {
					if (state) {
						relativeLoaind.setVisibility(View.VISIBLE);
					} else {
						relativeLoaind.setVisibility(View.GONE);
					}
				}
			}
		}
	};

	protected void setTitle(String title) {
		// Expects txtHeadline in the frame header; a layout without it throws a
		// NullPointerException here.
		MarqueeText marqueeText = findViewById(R.id.txtHeadline);
		marqueeText.setText(title);
		marqueeText.startMarquee(6);
	}

	/**
	 * 隐藏标题
	 * 
	 * @param animation
	 *            是否采用动画消息
	 */
	@SuppressWarnings("deprecation")
	public void hideTitle(Boolean animation) {
		final View view = findViewById(R.id.includeHead);
		if (animation) {
			// Measuring with UNSPECIFIED gives the header its natural height even before layout,
			// so the slide distance is right when this runs from onCreate.
			int w = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
			int h = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
			view.measure(w, h);

			// Slides only on the y axis, from 0 up by the full height; e.g. a 120px header moves
			// up 120px.
			TranslateAnimation mAnimation = new TranslateAnimation(
					TranslateAnimation.ABSOLUTE, 0,
					TranslateAnimation.ABSOLUTE, 0,
					TranslateAnimation.ABSOLUTE, 0,
					TranslateAnimation.ABSOLUTE,
					-(view.getMeasuredHeight() + 0));
			// Starts after 300 ms and lasts 800 ms, so the header is gone about 1.1 s after the
			// call.
			mAnimation.setDuration(800);
			mAnimation.setStartOffset(300);
			mAnimation.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// The animation moves only the drawing, so the header would snap back at the
					// end; GONE removes it and frees its space.
					view.setVisibility(View.GONE);
				}
			});
			view.startAnimation(mAnimation);
		} else {
			view.setVisibility(View.GONE);
		}
	}

	/**
	 * 显示标题
	 */
	public void showTitle() {
		findViewById(R.id.includeHead).setVisibility(View.VISIBLE);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& (imgGuide != null && imgGuide.getVisibility() == View.VISIBLE)) {
			imgGuide.performClick();
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(broadcastReceiver);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Clearing the flag here makes the receiver ignore show requests until onResume sets it
		// again.
		IsFront = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		IsFront = true;
	}
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }


}
