// Stand-in for RongIM 2.x (io.rong.imkit.fragment): the conversation list, built in code — a
// ListView of the conversations RongIM remembers (of the types named in the Uri given to setUri),
// refreshed in onResume; a tap reopens the conversation; "暂无会话" when there is none.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {
    private Uri uri;
    private final List<Conversation> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public ConversationListFragment() {
    }

    /** rong://<package>/conversationlist?<type>=…: only the types named as parameters are listed (all when none is). */
    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        ListView listView = new ListView(inflater.getContext());
        TextView empty = new TextView(inflater.getContext());
        empty.setText("暂无会话");
        empty.setGravity(Gravity.CENTER);
        root.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(empty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setEmptyView(empty);
        // Each row shows only the title, or the target id when the title is null or empty, unlike
        // the RongIM kit's list, which also shows each conversation's portrait, latest message and
        // unread count.
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RongIM im = RongIM.getInstance();
                if (im == null || position >= shown.size() || getActivity() == null) return;
                Conversation c = shown.get(position);
                im.startConversation(getActivity(), c.getConversationType(), c.getTargetId(), c.getConversationTitle());
            }
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        shown.clear();
        List<String> titles = new ArrayList<>();
        RongIM im = RongIM.getInstance();
        if (im != null) {
            for (Conversation c : im.getConversationList()) {
                if (!listsType(c.getConversationType())) continue;
                shown.add(c);
                String title = c.getConversationTitle();
                titles.add(title == null || title.length() == 0 ? c.getTargetId() : title);
            }
        }
        adapter.clear();
        adapter.addAll(titles);
    }

    private boolean listsType(Conversation.ConversationType type) {
        if (uri == null || uri.getQueryParameterNames().isEmpty()) return true;
        return uri.getQueryParameter(type.getName()) != null;
    }
}
