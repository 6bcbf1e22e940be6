/*
 * Robolectric tests of the lawyer's service list against the stub backend, which each test resets
 * and logs into. row finds a service's list row by its title, shown joins that row's price and
 * state texts, and edit drives the editor for one row and saves. The seeded backend has three open
 * and three unopened services. The tests check that saved edits appear in the list after it is
 * paused and resumed, and that empty or zero prices are refused.
 */
package com.alvolia.www.lawyerclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.alvolia.www.lawyerclient.Backend;
import com.alvolia.www.lawyerclient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")   // tall enough to lay out every row
public class AddServerActivityTest {

    /** The list row of the service with this name. */
    private static View row(AddServerActivity_ list, String name) {
        // Climbs from the first title view in the list to the RecyclerView two levels up, then
        // scans its laid-out children, so only rows that have been laid out can be found.
        RecyclerView rows = ((RecyclerView) list.findViewById(R.id.lvlist).findViewById(R.id.tvTitle).getParent().getParent());
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tvTitle)).getText().toString())) return row;
        }
        throw new AssertionError("no row " + name);
    }

    private static String shown(AddServerActivity_ list, String name) {
        View row = row(list, name);
        // Price and state are joined with a space, for example "50元 已开通".
        return ((TextView) row.findViewById(R.id.tvMoney)).getText() + " " + ((TextView) row.findViewById(R.id.tvState)).getText();
    }

    /** Opens the service's editor from the list, sets price and switch and saves. */
    private static EditServerActivity_ edit(ActivityController<AddServerActivity_> list, String name, String price, boolean open) {
        row(list.get(), name).performClick();
        // Backend.open waits for the row's click to start the editor and sets the editor up from
        // that intent.
        EditServerActivity_ edit = Backend.open(list.get());
        ((EditText) edit.findViewById(R.id.editSuitMoney)).setText(price);
        ((Switch) edit.findViewById(R.id.swish)).setChecked(open);
        // Saving goes to the server, so callers wait for the editor to finish before checking the
        // list.
        edit.findViewById(R.id.tvNext).performClick();
        return edit;
    }

    @Test
    public void openEditAndCloseServices() {
        Backend.start();
        Backend.login("13800000001");
        MainActivity_ main = Backend.main();
        main.findViewById(R.id.layutServer).performClick();
        ActivityController<AddServerActivity_> list = Robolectric.buildActivity(AddServerActivity_.class, Backend.next(main)).setup();
        // Waiting on both counts makes sure the server's reply has filled every row before any row
        // is looked up.
        Backend.until(() -> Backend.count(list.get(), "已开通") == 3 && Backend.count(list.get(), "未开通") == 3);
        assertEquals("50元 已开通", shown(list.get(), "电话咨询"));
        assertEquals("200元 已开通", shown(list.get(), "代写文书"));

        EditServerActivity_ edit = edit(list, "线下约见", "150", true);
        Backend.until(edit::isFinishing);
        // The test relies on the pause and resume to make the list show the saved price; the wait
        // allows time for the reloaded reply.
        list.pause().resume();
        Backend.until(() -> shown(list.get(), "线下约见").equals("150元 已开通"));

        // Turning a service off keeps its price, so only the state is checked afterwards.
        edit = edit(list, "电话咨询", "50", false);
        Backend.until(edit::isFinishing);
        list.pause().resume();
        Backend.until(() -> shown(list.get(), "电话咨询").endsWith("未开通"));
    }

    @Test
    public void emptyOrZeroPriceIsTipped() {
        Backend.start();
        Backend.login("13800000001");
        MainActivity_ main = Backend.main();
        main.findViewById(R.id.layutServer).performClick();
        ActivityController<AddServerActivity_> list = Robolectric.buildActivity(AddServerActivity_.class, Backend.next(main)).setup();
        Backend.until(() -> Backend.count(list.get(), "已开通") == 3);
        row(list.get(), "律师函").performClick();
        EditServerActivity_ edit = Backend.open(list.get());
        // In the seed, 律师函 is priced 0 and closed, so switching it on and saving at that price
        // must be refused.
        assertEquals("0", ((EditText) edit.findViewById(R.id.editSuitMoney)).getText().toString());
        assertFalse(((Switch) edit.findViewById(R.id.swish)).isChecked());
        ((Switch) edit.findViewById(R.id.swish)).setChecked(true);
        edit.findViewById(R.id.tvNext).performClick();
        assertEquals("请输入金额", Backend.toast());
        ((EditText) edit.findViewById(R.id.editSuitMoney)).setText(".");
        edit.findViewById(R.id.tvNext).performClick();
        assertEquals("请输入金额", Backend.toast());
        // Neither refused save closes the editor.
        assertFalse(edit.isFinishing());
    }
}
