/*
 * Static helpers that open Rong's private or group chat screen from an activity, given a target id
 * and title; each does nothing when RongIM.getInstance() returns null.
 */
package com.alvolia.www.lawyerclient.utils.rongyun;

import android.app.Activity;

import io.rong.imkit.RongIM;

public class RongYunUntil {

    //调用私聊
    public static void privateChat(Activity activity, String member, String username){
        if(RongIM.getInstance() != null){
            RongIM.getInstance().startPrivateChat(activity, member, username);
        }
    }
    //调用群聊
    public static void grounpChat(Activity activity, String group_id, String groupname){
        if(RongIM.getInstance() != null){
            RongIM.getInstance().startGroupChat(activity, group_id, groupname);
        }
    }
}
