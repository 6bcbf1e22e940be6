/*
 * Base Activity that gives subclasses a context field, a PageUtil, thin wrappers over AllUtil and
 * analytics hooks. Its two progress methods draw nothing: they broadcast Config.PROGRESS with a
 * boolean extra, and ModelActivity turns that into a loading layer. context and page exist only
 * after onCreate, and onDestroy clears page again.
 */
package com.alvolia.www.lawyerclient.modelactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alvolia.www.lawyerclient.model.Member;
import com.alvolia.www.lawyerclient.single.AppContext;
import com.alvolia.www.lawyerclient.single.Config;
import com.alvolia.www.lawyerclient.utils.AllUtil;
import com.alvolia.www.lawyerclient.utils.PageUtil;
import com.alvolia.www.lawyerclient.utils.umeng.UmengUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * Activity基层
 */
public class AbstractAsyncActivity extends Activity implements AsyncActivity {
	protected static final String TAG = AbstractAsyncActivity.class
			.getSimpleName();
	public Context context;
	public PageUtil page;

	@Override
	public void showLoadingProgressDialog() {
		// true asks the receiver to show the layer; false, in dismissProgressDialog, hides it.
		sendBroadcast(true);
	}

	@Override
	public void dismissProgressDialog() {
		sendBroadcast(false);
	}

	/**
	 * Progress is not drawn here. It is announced with the Config.PROGRESS action and a boolean
	 * "state" extra, and ModelActivity's receiver turns that into its loading layer. Renaming the
	 * action or the extra key breaks that receiver.
	 */
	private void sendBroadcast(Boolean state) {
		Intent intent = new Intent();
		intent.setAction(Config.PROGRESS);
		intent.putExtra("state", state);
		sendBroadcast(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// Created once per activity; subclasses must call super.onCreate before using page.
		page = new PageUtil(this);
		// Turns on the analytics library's automatic timing of each activity.
		MobclickAgent.openActivityDurationTrack(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the reference at destruction, so a late callback that reaches for page gets a
		// NullPointerException.
		page = null;
	}

	public void tip(String str) {
		AllUtil.tip(this, str);
	}

	public void print(String str) {
		AllUtil.printMsg(str);
	}

	public boolean matchString(String str) {
		return AllUtil.matchString(str);
	}

	public boolean isObjectNotNull(Object obj) {
		return AllUtil.isObjectNotNull(obj);
	}

	/**
	 * Logged in means only that AppContext holds a non-null Member; nothing else about the session
	 * is checked.
	 */
	public boolean isLogin() {
		Member member = AppContext.getInstance().getMemberUser();
		return isObjectNotNull(member);
	}  
	@Override
	protected void onResume() {
		super.onResume();
		// The resume and pause calls form a pair that reports each visible interval to analytics.
		UmengUtil.uMeng_onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		UmengUtil.uMeng_onPause(this);
	}
}
