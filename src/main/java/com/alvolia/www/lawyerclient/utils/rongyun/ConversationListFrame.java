package com.alvolia.www.lawyerclient.utils.rongyun;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

/**
 * Builds RongIM's conversation-list fragment for private, group and system conversations, none
 * of them aggregated.
 */
public class ConversationListFrame {

    public ConversationListFrame() {
    }

    public Fragment creteConversationList(Context context) {
        ConversationListFragment fragment = new ConversationListFragment();
        // Setting false for each type keeps that type's conversations as separate rows rather than
        // merging them into one aggregate row.
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")
                .build();
        fragment.setUri(uri);
        return fragment;
    }
}
