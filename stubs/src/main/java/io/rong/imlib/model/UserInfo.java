// Stand-in for RongIM 2.x (io.rong.imlib.model): a chat user's id, name and avatar, which the IM
// kit would show; nothing reads them here.
package io.rong.imlib.model;

import android.net.Uri;

public class UserInfo {

    public UserInfo(String id, String name, Uri portraitUri) {
    }
}
