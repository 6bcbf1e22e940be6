// Stand-in for RongIM 2.x (io.rong.imlib.model): a chat group's id, name and picture, which the
// IM kit would show; nothing reads them here.
package io.rong.imlib.model;

import android.net.Uri;

public class Group {

    public Group(String id, String name, Uri portraitUri) {
    }
}
