/*
 * Connects to Rong IM with a member's token and, once connected, registers the providers the chat
 * UI uses to show names and avatars. login reports the outcome through RongyunLogin. It calls
 * loginError on a bad token or any connect error, and loginSuess only after the message listener
 * and all three providers are set. The user and group-member providers return null at once and
 * fetch the member through getUser. When the server answers, the result is written into Rong's
 * cache, which the SDK reads instead. Group info needs no request: every group id gets the same
 * fixed name and picture.
 */
package com.alvolia.www.lawyerclient.utils.rongyun;

import android.content.Context;
import android.net.Uri;

import com.alvolia.www.lawyerclient.api.Api;
import com.alvolia.www.lawyerclient.api.GetDataListener;
import com.alvolia.www.lawyerclient.model.Member;
import com.orhanobut.logger.Logger;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public class LoginRongyun {
    private Context context;
    private RongyunLogin callBack;
    public LoginRongyun(Context context,RongyunLogin callBack) {
        this.context = context;
        this.callBack = callBack;
    }

    public void login(final Member member) {
        RongIMClient.connect(member.getToken(), new RongIMClient.ConnectCallback() {
            //Token 错误。请从您的 Server 重新获取 Token
            @Override
            public void onTokenIncorrect() {
                // Token rejection and other connect failures both end in loginError, so the caller
                // cannot tell them apart.
                Logger.d("rongyun", "errorCode");
                if (callBack != null) {
                    callBack.loginError();
                }
            }

            @Override
            public void onSuccess(String userid) {
                // Every received message is forwarded to EventBus by MyReceiveMessageListener.
                RongIM.setOnReceiveMessageListener(new MyReceiveMessageListener());
                // The true argument lets the SDK cache the user info it gets, so
                // refreshUserInfoCache below fills what later lookups return.
                RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                    @Override
                    public UserInfo getUserInfo(String id) {
                        Logger.d("rongyun", id);
                        getUser(id, new MemberCallBack(){
                            @Override
                            public UserInfo getMember(Member member) {
                                if(member != null){
                                    String Photo;
                                    // A member with no photo gets a fixed default image, and one
                                    // with no nickname gets a fixed display name; the user id used
                                    // is the member's phone number.
                                    if(member.getPhoto_img() == null){
                                        Photo = "http://pic.58pic.com/58pic/15/41/82/74G58PICyUu_1024.png";
                                    }else{
                                        Photo = member.getPhoto_img();
                                    }
                                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(member.getTel(), member.getNick_name()==null?"律師管家":member.getNick_name(), Uri.parse(Photo)));
                                    return new UserInfo(member.getTel(), member.getNick_name()==null?"律師管家":member.getNick_name(), Uri.parse(Photo));
                                }
                                return null;
                            }
                        });
                        return null;
                    }
                }, true);
                RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
                    @Override
                    public Group getGroupInfo(String groupId) {
                        String groupImg = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1518543036334&di=7d753876bf2c5b648dbe11af6a0cdf92&imgtype=0&src=http%3A%2F%2Fimgsrc.baidu.com%2Fimgad%2Fpic%2Fitem%2Fbf096b63f6246b6085cc3251e1f81a4c500fa2d1.jpg";
                        return new Group(groupId, "法律顾问团", Uri.parse(groupImg));
                    }
                }, true);

                //获取群组成员信息
                RongIM.setGroupUserInfoProvider(new RongIM.GroupUserInfoProvider() {
                    @Override
                    public GroupUserInfo getGroupUserInfo(final String groupId, final String userId) {

                        getUser(userId, new MemberCallBack(){
                            @Override
                            public UserInfo getMember(Member member) {
                                if(member != null){
                                    String Photo;
                                    if(member.getPhoto_img() == null){
                                        Photo = "http://pic.58pic.com/58pic/15/41/82/74G58PICyUu_1024.png";
                                    }else{
                                        Photo = member.getPhoto_img();
                                    }
                                    // Only the group nickname is cached here. The UserInfo
                                    // returned below is unused, because getUser discards the
                                    // callback's result.
                                    RongIM.getInstance().refreshGroupUserInfoCache(new GroupUserInfo(groupId, member.getTel(), member.getNick_name()));
                                    return new UserInfo(member.getTel(), member.getNick_name()==null?"律師管家":member.getNick_name(), Uri.parse(Photo));
                                }
                                return null;
                            }
                        });
                        return null;//返回null 融云会自动读取本地缓存
                    }
                }, true);

                if(callBack != null){
                    callBack.loginSuess();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.d("rongyun", "errorCode");
                if(callBack != null){
                    callBack.loginError();
                }
            }
        });
    }

    /**
     * Requests the member for id from the API and hands the response, cast to Member, to callBack;
     * on error nothing is called. The parameter shadows the RongyunLogin field of the same name,
     * and the method itself always returns null.
     */
    private UserInfo getUser(String id, MemberCallBack callBack) {

        Api.getInstance().getUserinfo(context, id, new GetDataListener() {
            @Override
            public void getData(Object data, String type) {
                if(callBack != null){
                    callBack.getMember((Member)data);
                }
            }

            @Override
            public void getDataError(Throwable ex, String strMsg) {

            }
        }, "");

        return null;
    }

    /**
     * Receives the fetched member, which may be null; callers use it to refresh Rong's caches.
     */
    public interface MemberCallBack{
        public UserInfo getMember(Member data);
    }

    public interface RongyunLogin{
        public void loginSuess();
        public void loginError();
    }
}
