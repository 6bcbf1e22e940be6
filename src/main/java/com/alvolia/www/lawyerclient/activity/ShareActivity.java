/*
 * Reads a JSON share description from the data extra into a ShareModel, sizes the window, and on a
 * tap shares its link through WXUtil.shareUrl and then closes. The two share buttons call
 * startShare with flag 2 or 3. When the model has an image URL, the bitmap is fetched first
 * through GlideUtil and the share continues in getBitmapSuccess with the same flag; otherwise it
 * is sent at once with no bitmap. Tapping llPage or tvCancle just finishes.
 */
package com.alvolia.www.lawyerclient.activity;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.i.GetImageBitmapListener;
import com.alvolia.www.lawyerclient.model.ShareModel;
import com.alvolia.www.lawyerclient.modelactivity.AbstractAsyncActivity;
import com.alvolia.www.lawyerclient.utils.AllUtil;
import com.alvolia.www.lawyerclient.utils.GetWindowSize;
import com.alvolia.www.lawyerclient.utils.glide.GlideUtil;
import com.alvolia.www.lawyerclient.utils.share.WXUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.page_share)
public class ShareActivity extends AbstractAsyncActivity implements GetImageBitmapListener {

    /**
     * JSON text of a ShareModel, supplied as an intent extra.
     */
    @Extra
    String data;
    private ShareModel dataModel;

    @ViewById
    LinearLayout llWXFriend, llWXCircle, llPage, llBottom;
    @ViewById
    ImageView logoWX;
    @ViewById
    TextView tvCancle;

    private WXUtil wxUtil;
    private GetWindowSize getWindowSize;
    int SCW, SCH;

    @AfterViews
    void init() {
        initShareData();
        setActivitySize();
    }

    private void initShareData() {
        // If matchString rejects the extra, a prompt is shown and finish is called, leaving
        // dataModel null, and init still goes on to setActivitySize.
        if (matchString(data)) {
            dataModel = new Gson().fromJson(data, ShareModel.class);
        } else {
            tip("请选择分享内容");
            finish();
        }
    }

    private void setActivitySize() {
        getWindowSize = new GetWindowSize(context);
        DisplayMetrics mDisplayMetrics = getResources().getDisplayMetrics();
        SCW = mDisplayMetrics.widthPixels;
        // Height is the display height minus getStateHeight; for example, 1920 and 60 give a
        // window 1860 pixels tall, with width matching the display.
        SCH = mDisplayMetrics.heightPixels - getWindowSize.getStateHeight();
        getWindow().setLayout(SCW, SCH);
    }

    @Click
    void llBottom() {

    }

    @Click
    void llPage() {
        tvCancle();
    }

    @Click
    void tvCancle() {
        finish();
    }

    @Click
    void llWXFriend() {
        startShare(2);
    }

    @Click
    void llWXCircle() {
        startShare(3);
    }

    /**
     * Flags 0 and 1 only close the screen. Flag 2 passes false and flag 3 passes true as the last
     * shareUrl argument. Any other flag with no image URL does nothing and leaves the screen open.
     */
    public void startShare(int flag) {
        switch (flag) {
            case 0:
                tvCancle();
                break;
            case 1:
                tvCancle();
                break;
            default:
                if (AllUtil.matchString(dataModel.getImgUrl())) {
                    // The same flag is handed to GlideUtil so that getBitmapSuccess knows which
                    // share to finish.
                    GlideUtil.getImageBitmap(this, dataModel.getImgUrl(), this, flag);
                } else {
                    switch (flag) {
                        case 2:
                            getWxUtil().shareUrl(dataModel.getUrl(), dataModel.getTitle(), dataModel.getContent(), null, false);
                            tvCancle();
                            break;
                        case 3:
                            getWxUtil().shareUrl(dataModel.getUrl(), dataModel.getTitle(), dataModel.getContent(), null, true);
                            tvCancle();
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void getBitmapSuccess(Bitmap bitmap, int flag) {
        // A recycled bitmap is ignored, and the screen then stays open.
        if (!bitmap.isRecycled()) {
            switch (flag) {
                case 2:
                    getWxUtil().shareUrl(dataModel.getUrl(), dataModel.getTitle(), dataModel.getContent(), bitmap, false);
                    tvCancle();
                    break;
                case 3:
                    getWxUtil().shareUrl(dataModel.getUrl(), dataModel.getTitle(), dataModel.getContent(), bitmap, true);
                    tvCancle();
                    break;
            }
        }
    }

    /**
     * Created on first use and reused afterwards.
     */
    public WXUtil getWxUtil() {
        if (!isObjectNotNull(wxUtil)) {
            wxUtil = new WXUtil(context);
        }
        return wxUtil;
    }
}
