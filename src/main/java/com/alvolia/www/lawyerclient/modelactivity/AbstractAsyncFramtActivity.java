/*
 * FragmentActivity counterpart of AbstractAsyncActivity, with the same progress broadcast, helpers
 * and analytics lifecycle hooks. Unlike that class, it does not enable activity duration tracking
 * in onCreate and has no matchString. As there, context and page exist only after onCreate, and
 * onDestroy clears page again.
 */
package com.alvolia.www.lawyerclient.modelactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.alvolia.www.lawyerclient.model.Member;
import com.alvolia.www.lawyerclient.single.AppContext;
import com.alvolia.www.lawyerclient.single.Config;
import com.alvolia.www.lawyerclient.utils.AllUtil;
import com.alvolia.www.lawyerclient.utils.PageUtil;
import com.alvolia.www.lawyerclient.utils.umeng.UmengUtil;

/**
 * FragmentActivity的基层
 */
public class AbstractAsyncFramtActivity extends FragmentActivity implements
		AsyncActivity {

	protected static final String TAG = AbstractAsyncActivity.class
			.getSimpleName(); 
	public PageUtil page;   // 跳转
	public Context context;  //上下文

	@Override
	public void showLoadingProgressDialog() {
		sendBroadcast(true);
	}

	@Override
	public void dismissProgressDialog() {
		sendBroadcast(false);
	}

	/**
	 * Sends the same action and "state" key as AbstractAsyncActivity, so ModelActivity's receiver
	 * handles both; change the two together.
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
		page = new PageUtil(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing page here means nothing may use it after destruction.
		page = null;
	}

	@Override
	protected void onResume() {
		super.onResume();
		UmengUtil.uMeng_onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		UmengUtil.uMeng_onPause(this);
	}

	//提示
	public void tip(String str) {
		AllUtil.tip(this, str);
	}

	// 打印日志
	public void print(String str) {
		AllUtil.printMsg(str);
	}

	/**
	 * 判断对象是否不为NULL
	 * 
	 * @param obj
	 * @return 是否不为NULL
	 */
	public boolean isObjectNotNull(Object obj) {
		return AllUtil.isObjectNotNull(obj);
	}

	//判断是否为登陆状态
	public boolean isLogin() {
		// Counts as logged in whenever AppContext holds any Member, with no other check.
		Member member = AppContext.getInstance().getMemberUser();
		return isObjectNotNull(member);
	}
}
