/*
 * Exercises the case-progress timeline and its add-progress form. A case's progress list is
 * reached from the company case list, and the form is opened for a result. The form validates
 * title, note and date, uploads photos picked from the album or taken by the camera, and returns
 * the new entry to the list as JSON. Because Robolectric never launches started activities, each
 * hop is rebuilt by hand from the recorded intent, and each result is passed back with
 * receiveResult. Most checks poll through Backend until asynchronous loads and uploads land.
 */
package com.alvolia.www.lawyerclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alvolia.brvahlib.view.RefreshView;
import com.alvolia.www.lawyerclient.Backend;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.frame.CompanyCaseFrame_;
import com.alvolia.www.lawyerclient.model.CaseProgressModel;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class CaseProgressActivityTest {
    /**
     * Base64 image bytes that both the album test and the camera test write out wherever a photo
     * must be supplied.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR4nGO4o6GBFTEMLQkAe3tLAfuiUfAAAAAASUVORK5CYII=";

    /** The add-progress form for case 1, opened as the progress screen opens it. */
    private static EditMyCaseActivity_ form() {
        Backend.start();
        Backend.login("13800000001");
        return Robolectric.buildActivity(EditMyCaseActivity_.class,
                EditMyCaseActivity_.intent(RuntimeEnvironment.getApplication()).caseId(1).get()).setup().get();
    }

    /**
     * Reads a TextView's text by id under any view; callers pass list rows and window decor views
     * alike.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void addProgressWithUploadedPhoto() throws Exception {
        // my cases → company → unfinished → 云帆科技劳动争议仲裁's report button
        MyCaseActivty_ cases = MyCaseActivityTest.open(MyCaseActivityTest.main(), "我的案件");
        // Page 1 of the case screen's pager is the company page. Its RefreshView wraps the
        // RecyclerView whose rows are read here.
        RecyclerView rows = ((RefreshView) MyCaseActivityTest.page(cases, CompanyCaseFrame_.class, 1).getView().findViewById(R.id.lvMain)).getRecycleview();
        // Waiting for both rows to be bound avoids clicking before the asynchronous load has
        // filled the list.
        Backend.until(() -> rows.getChildCount() == 2);
        rows.getChildAt(1).findViewById(R.id.tvReport).performClick();
        // Backend.next(cases) yields the intent the report tap started, and it is built into the
        // progress screen by hand.
        CaseProgressActivity_ progress = Robolectric.buildActivity(CaseProgressActivity_.class, Backend.next(cases)).setup().get();
        ListView list = progress.findViewById(R.id.listView);
        // Four rows: index 0 is the add-progress header and 1 to 3 are the case's entries, which
        // matches the count of 5 after one entry is saved.
        Backend.until(() -> list.getChildCount() == 4);
        assertEquals("接受委托", text(list.getChildAt(1), R.id.tvTitle));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.imgPic).getVisibility());
        // The timeline circle depends on the row. Row 2 uses the plain circle and row 3, the last
        // of the four, uses the selected one.
        assertEquals(R.drawable.casecircle, shadowOf(list.getChildAt(2).findViewById(R.id.imgCircle).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.casecircle_select, shadowOf(list.getChildAt(3).findViewById(R.id.imgCircle).getBackground()).getCreatedFromResId());

        // 添加进度 → the form
        list.getChildAt(0).findViewById(R.id.tvAddProgress).performClick();
        // The form is started for a result, so its request intent is kept in add to route the
        // form's result back to progress later.
        ShadowActivity.IntentForResult add = shadowOf(progress).getNextStartedActivityForResult();
        EditMyCaseActivity_ edit = Robolectric.buildActivity(EditMyCaseActivity_.class, add.intent).setup().get();
        ((EditText) edit.findViewById(R.id.etTitle)).setText("二次开庭");
        ((EditText) edit.findViewById(R.id.etDes)).setText("补充证据后再次开庭");
        // After typing the 9-character note 补充证据后再次开庭, the counter reads 9/100. It counts the
        // note's characters against a limit of 100, not the title's 4.
        assertEquals("9/100", text(edit.getWindow().getDecorView(), R.id.tvCount));
        edit.findViewById(R.id.tvSelectTime).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper after the dialog's positive button lets the chosen date reach the
        // label before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(edit.getWindow().getDecorView(), R.id.tvSelectTime).startsWith("选择时间: "));

        // the grid's add cell → album → a picked PNG → uploaded to the stand-in's OSS
        RecyclerView grid = ((RefreshView) edit.findViewById(R.id.lvMain)).getRecycleview();
        // In the grid, child 0 is the form row and child 1 the add cell. Photo cells appear from
        // child 2, as the later checks show.
        grid.getChildAt(1).performClick();
        Backend.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册");
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File png = File.createTempFile("pick", ".png");
        Files.write(png.toPath(), Base64.getDecoder().decode(PNG));
        // The picked file's URI comes back through receiveResult on the same request intent, and
        // that result starts the upload.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Backend.untilToast("上传成功");
        // Once the upload finishes, the progress label reads 100% and the loading overlay is gone.
        assertEquals("上传进度100%", text(edit.getWindow().getDecorView(), R.id.tvProgress));
        assertEquals(View.GONE, edit.findViewById(R.id.rlLoading).getVisibility());
        // Glide loads the image asynchronously, so the test polls until the new cell's ImageView
        // holds a GlideDrawable.
        Backend.until(() -> ((ImageView) grid.getChildAt(2).findViewById(R.id.img)).getDrawable() instanceof GlideDrawable);   // a new cell shows the photo

        // 保存 → back on the progress screen with the entry appended
        edit.findViewById(R.id.tvSave).performClick();
        Backend.until(edit::isFinishing);
        // The form finishes with result code 100 rather than RESULT_OK. The progress screen gets
        // it only when the test hands it on with receiveResult.
        assertEquals(100, shadowOf(edit).getResultCode());
        shadowOf(progress).receiveResult(add.intent, 100, shadowOf(edit).getResultIntent());
        // 5 is the header row, plus the case's three earlier entries, plus the new one.
        assertEquals(5, list.getAdapter().getCount());
        // A ListView inflates only visible rows. Scrolling to position 4 and idling makes the new
        // entry a child before it is read as the last child.
        list.setSelection(4);
        shadowOf(Looper.getMainLooper()).idle();
        View last = list.getChildAt(list.getChildCount() - 1);
        assertEquals("二次开庭", text(last, R.id.tvTitle));
        assertEquals(View.VISIBLE, last.findViewById(R.id.imgPic).getVisibility());
    }

    @Test
    public void emptyTitleNoteOrDateIsTippedInOrderAndNothingSent() {
        EditMyCaseActivity_ edit = form();
        View save = edit.findViewById(R.id.tvSave);
        // Each click tips only the first empty field, in the order title, note, date.
        save.performClick();
        assertEquals("请输入标题", Backend.toast());
        ((EditText) edit.findViewById(R.id.etTitle)).setText("二次开庭");
        save.performClick();
        assertEquals("请输入备注", Backend.toast());
        ((EditText) edit.findViewById(R.id.etDes)).setText("补充证据");
        save.performClick();
        assertEquals("请选择时间", Backend.toast());

        // A fresh progress screen for case 1 shows that the rejected saves sent nothing: it still
        // has its original rows.
        CaseProgressActivity_ progress = Robolectric.buildActivity(CaseProgressActivity_.class,
                CaseProgressActivity_.intent(RuntimeEnvironment.getApplication()).caseId(1).get()).setup().get();
        ListView list = progress.findViewById(R.id.listView);
        // A count above one means the entries have loaded, because the header row alone gives 1.
        Backend.until(() -> list.getAdapter().getCount() > 1);
        assertEquals(4, list.getAdapter().getCount());   // the add row and the case's three entries
    }

    @Test
    public void photoFromCameraIsUploaded() throws Exception {
        EditMyCaseActivity_ edit = form();
        ((RefreshView) edit.findViewById(R.id.lvMain)).getRecycleview().getChildAt(1).performClick();
        Backend.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        ShadowActivity.IntentForResult capture = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The camera intent carries a content URI as EXTRA_OUTPUT, and the test writes the image
        // there itself, as the camera would.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        try (OutputStream out = edit.getContentResolver().openOutputStream(output)) {   // the camera app writes the photo
            out.write(Base64.getDecoder().decode(PNG));
        }
        // The result arrives with null data, so the upload toast shows the form read the photo
        // back from the output URI it chose.
        shadowOf(edit).receiveResult(capture.intent, Activity.RESULT_OK, null);
        Backend.untilToast("上传成功");
    }

    /** Saves the filled form and returns the photo URLs the saved entry holds. */
    private static String[] savedPhotos(EditMyCaseActivity_ edit) {
        ((EditText) edit.findViewById(R.id.etTitle)).setText("二次开庭");
        ((EditText) edit.findViewById(R.id.etDes)).setText("补充证据");
        // The same date-dialog steps as in the first test fill in the date, which must be set
        // before save is accepted.
        edit.findViewById(R.id.tvSelectTime).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        edit.findViewById(R.id.tvSave).performClick();
        Backend.until(edit::isFinishing);
        // The result intent's progress extra is CaseProgressModel JSON. Its img field joins photo
        // URLs with commas, so splitting gives one element per kept photo.
        return new Gson().fromJson(shadowOf(edit).getResultIntent().getStringExtra("progress"), CaseProgressModel.class).getImg().split(",");
    }

    @Test
    public void everyPhotoAddsACellAndOnlyKeptOnesAreSaved() {
        EditMyCaseActivity_ edit = form();
        RecyclerView grid = ((RefreshView) edit.findViewById(R.id.lvMain)).getRecycleview();
        // pickImage taps child 1 both times. New photo cells are added after the add cell, so it
        // stays at index 1.
        Backend.pickImage(edit, grid.getChildAt(1));
        Backend.pickImage(edit, grid.getChildAt(1));
        assertEquals(3, grid.getAdapter().getItemCount() - 1);   // the add cell and two photos, below the form
        assertEquals(2, savedPhotos(edit).length);

        EditMyCaseActivity_ again = form();
        RecyclerView cells = ((RefreshView) again.findViewById(R.id.lvMain)).getRecycleview();
        Backend.pickImage(again, cells.getChildAt(1));
        Backend.pickImage(again, cells.getChildAt(1));
        cells.getChildAt(2).findViewById(R.id.imgDelete).performClick();
        // Deleting the photo at child 2 leaves the add cell and one photo, and the saved entry
        // then holds a single URL.
        assertEquals(2, cells.getAdapter().getItemCount() - 1);
        assertEquals(1, savedPhotos(again).length);
    }
}
