/*
 * Collects a name and an avatar photo and submits them through keeper_identification. Tapping
 * imgHead opens a SelectImageDialog whose album or camera choice goes through SelectImageUtil and
 * TakePhoto. takeSuccess uploads the chosen file with OssUttil while rlLoading covers the page and
 * progress updates tvProgress. uploadSuccess stores the remote URL and shows the local file in
 * imgHead, and tvOk submits only once both the name and that URL are present. A LawyerModel reply
 * opens a dialog whose button closes the page. init must run before any click, since it creates
 * imageUtil, ossUttil and page.
 */
package com.alvolia.www.lawyerclient.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alvolia.mydilog.SingDialog;
import com.alvolia.mytoast.CustomToast;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.api.Api;
import com.alvolia.www.lawyerclient.api.GetDataListener;
import com.alvolia.www.lawyerclient.model.LawyerModel;
import com.alvolia.www.lawyerclient.model.UploadModel;
import com.alvolia.www.lawyerclient.until.StringHtmlUntil;
import com.alvolia.www.lawyerclient.utils.AllUtil;
import com.alvolia.www.lawyerclient.utils.PageUtil;
import com.alvolia.www.lawyerclient.utils.SelectImageUtil;
import com.alvolia.www.lawyerclient.utils.alioss.OssUttil;
import com.alvolia.www.lawyerclient.utils.alioss.UploadImageListener;
import com.alvolia.www.lawyerclient.utils.glide.GlideUtil;
import com.alvolia.www.lawyerclient.utils.umeng.UmengUtil;
import com.alvolia.www.lawyerclient.view.MarqueeText;
import com.alvolia.www.lawyerclient.view.dialog.SelectImageDialog;
import com.alvolia.www.lawyerclient.view.dialog.SelectImageListener;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.lvshiguanjia_layout)
public class GuangjiaRenZhengActivity extends TakePhotoActivity implements GetDataListener, SelectImageListener, UploadImageListener {
    private PageUtil page;

    @AfterViews
    void init() {
        setPageTitle("律师管家认证");
        imageUtil = new SelectImageUtil();
        // The header background is set in code to the primary colour.
        includeHead.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        ossUttil = new OssUttil(this, this);
        page = new PageUtil(this);
    }

    /**
     * This activity extends TakePhotoActivity rather than ModelActivity, so the header title is
     * written directly into the MarqueeText txtHeadline and its scrolling is started here.
     */
    private void setPageTitle(String title) {
        MarqueeText marqueeText = findViewById(R.id.txtHeadline);
        marqueeText.setText(title);
        marqueeText.startMarquee(6);
    }

    @ViewById
    Button btnModelBack;
    @ViewById
    RelativeLayout includeHead;
    @ViewById
    ImageView imgHead;
    @ViewById
    EditText etName;
    @ViewById
    ProgressBar bar;
    @ViewById
    TextView tvOk;
    @ViewById
    RelativeLayout rlLoading;
    @ViewById
    TextView tvProgress;

    private SelectImageUtil imageUtil;
    /**
     * Remote URL of the uploaded avatar, set only in uploadSuccess; tvOk requires it before
     * submitting.
     */
    private String imageUrl;
    /**
     * Local file path of the picked image, used for the imgHead preview once the upload has
     * succeeded.
     */
    private String imageUrl_local;


    @Click
    void imgHead() {
        // The dialog is built on first tap and reused after that, and show is skipped while it is
        // already visible.
        if (!AllUtil.isObjectNotNull(dialog)) {
            dialog = new SelectImageDialog(this, this);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Click
    void tvOk() {
        if (AllUtil.matchTextView(etName)) {
            CustomToast.showRightToast(this, "请输入名称", Toast.LENGTH_SHORT);
            return;
        } else if (!AllUtil.matchString(imageUrl)) {
            CustomToast.showRightToast(this, "请上传头像", Toast.LENGTH_SHORT);
            return;
        }
        // The reply comes back through getData, which acts only on a LawyerModel.
        Api.getInstance().keeper_identification(this, AllUtil.getText(etName), imageUrl, this, "data");
    }

    /**
     * Attaching a click listener makes the loading overlay consume taps, so views beneath it are
     * not reached during an upload.
     */
    @Click
    void rlLoading() {

    }

    private SelectImageDialog dialog;

    @Override
    protected void onResume() {
        super.onResume();
        // 友盟统计
        UmengUtil.uMeng_onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengUtil.uMeng_onPause(this);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    public void print(String str) {
        AllUtil.printMsg(str);
    }

    @Override
    public void selectPic() {
        imageUtil.goAlbum(getTakePhoto());
    }

    @Override
    public void takePic() {
        imageUtil.goCamera(getTakePhoto());
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        List<TImage> list = result.getImages();
        if (AllUtil.matchList(list)) {
            // Only the first returned image is used.
            TImage iamge = list.get(0);
            String path = iamge.getCompressPath();
            String originalPath = iamge.getOriginalPath();
            AllUtil.printMsg("压缩图片地址==" + path + "===原始图片地址==" + originalPath);
            // The compressed path is preferred and the original is the fallback; if neither is
            // set, nothing is uploaded and the loading overlay stays hidden.
            if (AllUtil.matchString(path)) {
                imageUrl_local = path;
                // The remote object name is "company" followed by AllUtil.getTime() and ".jpg".
                ossUttil.startUpload("company" + AllUtil.getTime() + ".jpg", path);
                setLoadingVisiable(true);
            } else if (AllUtil.matchString(originalPath)) {
                imageUrl_local = originalPath;
                ossUttil.startUpload("company" + AllUtil.getTime() + ".jpg", originalPath);
                setLoadingVisiable(true);
            }
        }
    }

    @Click
    void btnModelBack() {
        finish();
    }

    private OssUttil ossUttil;

    @Override
    public void uploadSuccess(Object obj, int flag) {
        // The upload result is cast straight to UploadModel to read the remote URL.
        UploadModel model = (UploadModel) obj;
        imageUrl = model.getUrl();
        // The preview loads the local file rather than the uploaded URL.
        GlideUtil.displayImage(this, imageUrl_local, imgHead);
        setLoadingVisiable(false);
        CustomToast.showRightToast(this, "上传成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void uploadError(Object obj, int flag) {
        setLoadingVisiable(false);
        CustomToast.showRightToast(this, "上传失败", Toast.LENGTH_SHORT);
    }

    @Override
    public void progress(int progress) {
        tvProgress.setText("上传进度" + progress + "%");
    }

    public void setLoadingVisiable(boolean visiable) {
        if (visiable) {
            rlLoading.setVisibility(View.VISIBLE);
        } else {
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void getData(Object data, String type) {
        if (data != null && data instanceof LawyerModel) {
            StringHtmlUntil untill = new StringHtmlUntil();
            String days = "5";
            String tip = "个工作日会给您回复";
            // The days value is styled blue and the rest grey, so the dialog reads "5个工作日会给您回复" in
            // two colours.
            String message = untill.formatStringBlue(days) + untill.formatStringGray(tip);
            new SingDialog(this, new SingDialog.SingerDilog() {
                @Override
                public void onOk() {
                    GuangjiaRenZhengActivity.this.finish();
                }
            }, message, "知道了", 0XFFFFA432).show();
        }
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {

    }
}
