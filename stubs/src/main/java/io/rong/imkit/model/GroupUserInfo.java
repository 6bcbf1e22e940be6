// Stand-in for RongIM 2.x (io.rong.imkit.model): a member's nickname within a group, handed to
// RongIM's cache, which this stand-in does not keep.
package io.rong.imkit.model;

public class GroupUserInfo {

    public GroupUserInfo(String groupId, String userId, String nickname) {
    }
}
