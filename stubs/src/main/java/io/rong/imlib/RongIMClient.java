// Stand-in for RongIM 2.x (io.rong.imlib): the IM connection, without an IM service. connect()
// accepts any non-empty token and reports on the main thread; the unread count is the count of
// unread messages held, and since no message arrives here it is 0.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    private final List<Message> unreadMessages = new ArrayList<>();

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** onSuccess(token) for a non-empty token, onTokenIncorrect() otherwise; posted on the main thread. */
    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(token)) {
                    if (callback != null) callback.onTokenIncorrect();
                } else {
                    if (callback != null) callback.onSuccess(token);
                }
            }
        });
        return INSTANCE;
    }

    /** Forgets the connection and the messages held for it. */
    public void logout() {
        unreadMessages.clear();
    }

    public void getTotalUnreadCount(final ResultCallback<Integer> callback) {
        final int count = unreadMessages.size();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onSuccess(count);
            }
        });
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public enum ErrorCode {
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }
}
