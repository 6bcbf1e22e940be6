/*
 * One-method callback that receives a MyPayMode from its caller.
 */
package com.alvolia.www.lawyerclient.callback;

import com.alvolia.www.lawyerclient.model.MyPayMode;

public interface DaixieCallBack {

     void CallBack(MyPayMode payMode);
}
