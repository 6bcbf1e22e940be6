package com.alvolia.www.lawyerclient.modelactivity;

/**
 * 显示进度加载界面的统一控件
 */
public interface AsyncActivity {
	/**
	 * 显示进度界面
	 */
	void showLoadingProgressDialog();

	/**
	 * 隐藏进度界面
	 */
	void dismissProgressDialog();

}
