package com.alvolia.www.lawyerclient.api;

/**
 * 网络请求回调：type 是调用 Api 时传入的标记
 */
public interface GetDataListener {
    void getData(Object data, String type);

    void getDataError(Throwable t, String strMsg);
}
