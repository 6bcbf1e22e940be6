// Stand-in for RongIM 2.x (io.rong.imkit): the IM kit, without an IM service, so the listener,
// providers and info caches it is given are not kept. It opens chats as ACTION_VIEW on
// rong://<package>/conversation/<private|group>?targetId=…&title=… and remembers the opened
// conversations (most recent first) for ConversationListFragment.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RongIM {
    private static RongIM instance;
    private final List<Conversation> conversations = new ArrayList<>();

    private RongIM() {
    }

    /** Creates the instance once; getInstance() is null before this. */
    public static void init(Context context) {
        if (instance == null) instance = new RongIM();
    }

    public static RongIM getInstance() {
        return instance;
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
    }

    public static void setGroupUserInfoProvider(GroupUserInfoProvider provider, boolean isCacheGroupUserInfo) {
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
    }

    public void refreshGroupUserInfoCache(GroupUserInfo info) {
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetUserId, title);
    }

    public void startGroupChat(Context context, String targetGroupId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, targetGroupId, title);
    }

    /** Opens the conversation screen and remembers the conversation at the head of the list. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Iterator<Conversation> it = conversations.iterator();
        while (it.hasNext()) {
            Conversation c = it.next();
            if (c.getConversationType() == type && c.getTargetId() != null && c.getTargetId().equals(targetId)) it.remove();
        }
        conversations.add(0, new Conversation(type, targetId, title));

        Uri.Builder uri = new Uri.Builder().scheme("rong").authority(context.getPackageName())
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId);
        if (title != null) uri.appendQueryParameter("title", title);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri.build());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The remembered conversations, most recent first (a copy). */
    public List<Conversation> getConversationList() {
        return new ArrayList<>(conversations);
    }

    /** Forgets the connection and the conversations opened under it. */
    public void logout() {
        RongIMClient.getInstance().logout();
        conversations.clear();
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public interface GroupUserInfoProvider {
        GroupUserInfo getGroupUserInfo(String groupId, String userId);
    }
}
