/*
 * Robolectric tests of the consultation and customer screens, each run against a freshly seeded
 * stub backend with the same lawyer logged in. fromHome walks from the launcher to the home grid
 * and returns the intent of the tapped action. rows waits until a list's adapter holds the
 * expected number of items, and row scrolls a position into view and waits for its holder. The
 * tests follow flows across screens and hand activity results back themselves with receiveResult.
 */
package com.alvolia.www.lawyerclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvolia.brvahlib.view.RefreshView;
import com.alvolia.www.lawyerclient.Backend;
import com.alvolia.www.lawyerclient.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AskAndCustomerTest {

    /**
     * Runs before every test, so each test starts from the seed with the lawyer logged in.
     */
    @Before
    public void logIn() {
        Backend.start();
        Backend.login("13800000001");
    }

    /** From the launcher to the main screen, then the home grid's action with this name. */
    static Intent fromHome(String action) {
        MainActivity_ main = Backend.main();
        Backend.home(main, action);
        return Backend.next(main);
    }

    /** The list's rows once the server's reply has filled it (header rows included). */
    static RecyclerView rows(Activity activity, int id, int count) {
        RecyclerView list = ((RefreshView) activity.findViewById(id)).getRecycleview();
        // The wait counts adapter items rather than views, so it lasts until the server reply has
        // filled the list.
        Backend.until(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    /** The row at this adapter position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        // Scrolling does not bind the row at once; the wait idles the looper until the holder
        // exists.
        list.scrollToPosition(position);
        Backend.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void replyToConsultationAndDetailReloads() {
        MyAskActivty_ asks = Robolectric.buildActivity(MyAskActivty_.class, fromHome("我的咨询")).setup().get();
        // The seeded list has four items: row 0 is from 王女士 about a criminal case, and row 2 is
        // the loan question used below.
        RecyclerView list = rows(asks, R.id.lvFree, 4);
        assertEquals("王女士", text(list, 0, R.id.tvName));
        assertEquals("刑事", text(list, 0, R.id.tvCaseType));
        assertEquals("朋友借款两万元到期不还，没有借条怎么办？", text(list, 2, R.id.tvContent));

        row(list, 2).performClick();
        FreeAskDetailActivty_ detail = Robolectric.buildActivity(FreeAskDetailActivty_.class, Backend.next(asks)).setup().get();
        // The detail list holds the question at position 0, followed by its answers, here one from
        // 张明.
        RecyclerView answers = rows(detail, R.id.lvMain, 2);
        assertEquals("朋友借款两万元到期不还，没有借条怎么办？", text(answers, 0, R.id.tvContent));
        assertEquals("李先生", text(answers, 0, R.id.tvName));
        assertEquals("张明", text(answers, 1, R.id.tvName));

        detail.findViewById(R.id.btnInfo).performClick();
        Intent replyIntent = Backend.next(detail);
        AskReplyActivity_ reply = Robolectric.buildActivity(AskReplyActivity_.class, replyIntent).setup().get();
        // The screen itself stops an empty reply with a tip, before anything is sent.
        reply.findViewById(R.id.tvSuit).performClick();
        Backend.untilToast("请输入您的回复");
        ((EditText) reply.findViewById(R.id.edit_query)).setText("可凭转账记录起诉。");
        reply.findViewById(R.id.tvSuit).performClick();
        Backend.untilToast("回复成功");
        assertTrue(reply.isFinishing());
        // The reply screen sets RESULT_OK before it finishes; the test then hands that result to
        // the detail screen.
        assertEquals(Activity.RESULT_OK, shadowOf(reply).getResultCode());

        // Robolectric does not pass results between activities, so the result is delivered here.
        // The detail screen reloads and now has three items, with the new reply last.
        shadowOf(detail).receiveResult(replyIntent, Activity.RESULT_OK, null);
        answers = rows(detail, R.id.lvMain, 3);
        assertEquals("可凭转账记录起诉。", text(answers, 2, R.id.tvContent));
        assertEquals("张明", text(answers, 2, R.id.tvName));
        // The reloaded model counts two answers: the earlier one from 张明 and the new reply.
        assertEquals(2, detail.askDetailModel.getAnswer_count());
    }

    @Test
    public void failedRefreshStopsTheConsultationSpinner() {
        MyAskActivty_ asks = Robolectric.buildActivity(MyAskActivty_.class, fromHome("我的咨询")).setup().get();
        rows(asks, R.id.lvFree, 4);
        // With the server stopped, the refresh must end in the network error tip with the spinner
        // stopped.
        assertFalse(Backend.spinsAfterFailedRefresh(asks.findViewById(R.id.lvFree), asks));
    }

    @Test
    public void rowAndHeaderReplyAreasAnswerTheirOwnConsultation() {
        MyAskActivty_ asks = Robolectric.buildActivity(MyAskActivty_.class, fromHome("我的咨询")).setup().get();
        RecyclerView list = rows(asks, R.id.lvFree, 4);
        // The reply area inside row 3 opens the reply screen for that row's consultation, not for
        // the one in row 2 used earlier.
        row(list, 3).findViewById(R.id.llReply).performClick();
        AskReplyActivity_ reply = Robolectric.buildActivity(AskReplyActivity_.class, Backend.next(asks)).setup().get();
        // Blank text passes the screen's own check; the server refuses it and the screen stays.
        ((EditText) reply.findViewById(R.id.edit_query)).setText("   ");
        reply.findViewById(R.id.tvSuit).performClick();
        Backend.untilToast("请输入回答内容");
        assertFalse(reply.isFinishing());
        ((EditText) reply.findViewById(R.id.edit_query)).setText("请保留还贷凭证。");
        reply.findViewById(R.id.tvSuit).performClick();
        Backend.untilToast("回复成功");

        row(list, 3).performClick();
        FreeAskDetailActivty_ detail = Robolectric.buildActivity(FreeAskDetailActivty_.class, Backend.next(asks)).setup().get();
        // Four items: the question, two earlier answers and the reply just sent, which lands last
        // and so went to row 3's consultation.
        RecyclerView answers = rows(detail, R.id.lvMain, 4);
        assertEquals("离婚时婚前购买的房产如何分割？", text(answers, 0, R.id.tvContent));
        assertEquals("请保留还贷凭证。", text(answers, 3, R.id.tvContent));

        // The reply area in the header row answers the same consultation from inside the detail
        // screen.
        row(answers, 0).findViewById(R.id.llReply).performClick();
        Intent replyIntent = Backend.next(detail);
        AskReplyActivity_ again = Robolectric.buildActivity(AskReplyActivity_.class, replyIntent).setup().get();
        ((EditText) again.findViewById(R.id.edit_query)).setText("另需查看产权登记。");
        again.findViewById(R.id.tvSuit).performClick();
        Backend.until(again::isFinishing);
        // The result is fed back after the reply screen finishes, and the reload adds a fifth
        // item.
        shadowOf(detail).receiveResult(replyIntent, Activity.RESULT_OK, null);
        answers = rows(detail, R.id.lvMain, 5);
        assertEquals("另需查看产权登记。", text(answers, 4, R.id.tvContent));
    }

    @Test
    public void customerTapOpensChatTitledWithNickName() {
        MyCustomerActivty_ customers = Robolectric.buildActivity(MyCustomerActivty_.class, fromHome("我的客户")).setup().get();
        RecyclerView list = rows(customers, R.id.lvMain, 3);
        assertEquals("李先生", text(list, 0, R.id.tvName));
        assertEquals("13900000002", text(list, 0, R.id.tvTel));
        assertEquals("小刘", text(list, 2, R.id.tvName));

        // Tapping a customer starts a chat intent whose data URI carries the customer's phone
        // number as targetId.
        row(list, 0).performClick();
        Intent chat = Backend.next(customers);
        assertEquals("13900000002", chat.getData().getQueryParameter("targetId"));
        // Resolving the intent through the package manager checks that the app's manifest routes
        // this URI to ConversationgActivity_.
        ResolveInfo target = customers.getPackageManager().resolveActivity(chat, 0);
        assertEquals(ConversationgActivity_.class.getName(), target.activityInfo.name);
        ConversationgActivity_ conversation = Robolectric.buildActivity(ConversationgActivity_.class, chat).setup().get();
        // The chat headline shows the nickname 李先生, not the phone number carried in the intent.
        assertEquals("李先生", ((TextView) conversation.findViewById(R.id.txtHeadline)).getText().toString());
    }
}
