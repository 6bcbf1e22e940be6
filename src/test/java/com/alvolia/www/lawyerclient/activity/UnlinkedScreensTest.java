/*
 * Robolectric tests for screens that no button opens, each built straight from its intent. list()
 * takes the RecyclerView out of a RefreshView with id lvMain, page() does the same for the
 * activity's fragment at an index, and row() and text() read a bound row by adapter position.
 * Several screens are built without starting the backend and still show 30 rows; the tests that
 * need the server start it first.
 */
package com.alvolia.www.lawyerclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvolia.brvahlib.view.RefreshView;
import com.alvolia.www.lawyerclient.Backend;
import com.alvolia.www.lawyerclient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screens the manifest declares but no button opens, each started from its intent. */
@RunWith(RobolectricTestRunner.class)
public class UnlinkedScreensTest {

    private static RecyclerView list(View root) {
        return ((RefreshView) root.findViewById(R.id.lvMain)).getRecycleview();
    }

    /** The list of the pager's page-th fragment. */
    private static RecyclerView page(FragmentActivity activity, int page) {
        // The index follows the activity manager's fragment list, in the order the pager added the
        // pages, and that fragment's view has to exist already.
        return list(activity.getSupportFragmentManager().getFragments().get(page).getView());
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the tests only read early rows.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void payAskShowsPaidAndFreeTabs() {
        PayAskActivty_ activity = Robolectric.buildActivity(PayAskActivty_.class).setup().get();
        RecyclerView paid = page(activity, 0);
        // Row 0 shows "0.0 元" without a plus sign, and row 1 shows "+ 1.0 元".
        assertEquals(30, paid.getAdapter().getItemCount());
        assertEquals("person item==0", text(paid, 0, R.id.tvName));
        assertEquals("0.0 元", text(paid, 0, R.id.tvMoney));
        assertEquals("+ 1.0 元", text(paid, 1, R.id.tvMoney));
        row(paid, 1).performClick();
        // A row click only shows a toast.
        assertEquals("onItemClick", Backend.toast());

        Backend.click(activity.myPager, "问我");
        // Tapping 问我 moves the pager to its second page.
        assertEquals(1, activity.myPager.pager.getCurrentItem());
        RecyclerView free = page(activity, 1);
        assertEquals(30, free.getAdapter().getItemCount());
        assertEquals("0user", text(free, 0, R.id.tvName));
        row(free, 0).findViewById(R.id.imgHead).performClick();
        assertEquals("imgHead", Backend.toast());
    }

    @Test
    public void contractModelShowsPublicGridAndPrivateTemplates() {
        ContractModelActivity_ activity = Robolectric.buildActivity(ContractModelActivity_.class).setup().get();
        View pub = activity.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView grid = list(pub);
        // The public templates are laid out two to a row.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(30, grid.getAdapter().getItemCount());
        assertEquals("借款合同", text(grid, 0, R.id.tvName));
        assertEquals("11元", text(grid, 1, R.id.tvPrice));
        // The edit control is hidden on public template rows and visible on the user's own
        // templates.
        assertEquals(View.GONE, row(grid, 0).findViewById(R.id.tvEdit).getVisibility());

        Backend.click(activity.myPager, "我的模板");
        RecyclerView own = page(activity, 1);
        assertEquals(30, own.getAdapter().getItemCount());
        assertNotNull(row(own, 0).findViewById(R.id.llSearch));
        // An own-template row spans the list's full width minus its horizontal padding, so these
        // rows are not laid out in columns.
        assertEquals(row(own, 0).getWidth(), own.getWidth() - own.getPaddingLeft() - own.getPaddingRight());
        assertEquals("11元", text(own, 1, R.id.tvPrice));
        assertEquals(View.VISIBLE, row(own, 1).findViewById(R.id.tvEdit).getVisibility());
    }

    @Test
    public void helpWriteListsItsDocuments() {
        HelpWriteActivity_ activity = Robolectric.buildActivity(HelpWriteActivity_.class).setup().get();
        RecyclerView rows = list(activity.getWindow().getDecorView());
        assertEquals(30, rows.getAdapter().getItemCount());
        assertEquals("标题==0", text(rows, 0, R.id.tvTitle));
        assertEquals("0提示", text(rows, 0, R.id.tvTip));
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.imgState).getVisibility());
        row(rows, 0).performClick();
        assertEquals("onItemClick", Backend.toast());
    }

    @Test
    public void profitDetailListsItsRows() {
        ProfitDetailActivty_ activity = Robolectric.buildActivity(ProfitDetailActivty_.class).setup().get();
        RecyclerView rows = list(activity.getWindow().getDecorView());
        assertEquals(30, rows.getAdapter().getItemCount());
        // Each money cell has the form "+ amount 元".
        assertTrue(text(rows, 0, R.id.tvMoney).matches("\\+ .+ 元"));
    }

    @Test
    public void testListSendsItsRequestAtTheEnd() {
        Backend.start();
        TestListctivty_ activity = Robolectric.buildActivity(TestListctivty_.class).setup().get();
        RecyclerView rows = list(activity.getWindow().getDecorView());
        assertEquals(30, rows.getAdapter().getItemCount());
        assertEquals("item==0", text(rows, 0, R.id.tvName));
        // index stays 0 until the list is scrolled to its last row, position 29, which sends the
        // request and raises index to 1.
        assertEquals(0, activity.index);
        rows.scrollToPosition(29);
        Backend.until(() -> activity.index == 1);
        Backend.untilToast("验证码错误");   // the placeholder login it sends is refused; the rows stay
        // The refused request leaves the 30 rows unchanged.
        assertEquals(30, rows.getAdapter().getItemCount());
    }

    @Test
    public void testActivityShowsTheMainLayout() {
        TestActivty_ activity = Robolectric.buildActivity(TestActivty_.class).setup().get();
        assertTrue(activity.findViewById(R.id.viewPager).isShown());
        assertTrue(activity.findViewById(R.id.bottom_navigation_bar).isShown());
    }

    @Test
    public void pictureDetailShowsServedImage() {
        Backend.start();
        PictureDetaiActivity_ activity = Robolectric.buildActivity(PictureDetaiActivity_.class,
                PictureDetaiActivity_.intent(RuntimeEnvironment.getApplication())
                        .picUrl("http://127.0.0.1:8310/lawyer-files/seed/lawyer.png").get()).setup().get();
        // the seeded 8x8 PNG; the load may already end during setup
        Backend.until(() -> activity.imgPic.getDrawable() != null
                && activity.imgPic.getDrawable().getIntrinsicWidth() == 8);
    }

    @Test
    public void inputVerificationCountsDownAndEndsOnFullCode() {
        InputVerificationActivity_ activity = Robolectric.buildActivity(InputVerificationActivity_.class,
                InputVerificationActivity_.intent(RuntimeEnvironment.getApplication())
                        .phone("13800000001").get()).setup().get();
        assertEquals("验证码已发送至+86 13800000001", activity.tvCodePhone.getText().toString());
        // The countdown text appears and then changes, which shows that it is counting down.
        Backend.until(() -> activity.tvTime.getText().toString().matches("\\d+秒后可重新获取"));
        final String shown = activity.tvTime.getText().toString();
        Backend.until(() -> !shown.equals(activity.tvTime.getText().toString()));
        ((EditText) activity.pswView.getChildAt(0)).setText("123456");
        // Six digits typed into the first input child finish the screen with RESULT_OK and show
        // the code in a toast.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("123456", Backend.toast());
    }
}
