/*
 * Turns every incoming Rong message into an empty MessageEvent on the default EventBus, so
 * subscribers can react without receiving the message itself.
 */
package com.alvolia.www.lawyerclient.utils.rongyun;

import com.alvolia.www.lawyerclient.eventbus.MessageEvent;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;

/**
 * 接收消息通知
 */

public class MyReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {
    @Override
    public boolean onReceived(Message message, int left) {
        EventBus.getDefault().post(new MessageEvent());
        return false;
    }

}
