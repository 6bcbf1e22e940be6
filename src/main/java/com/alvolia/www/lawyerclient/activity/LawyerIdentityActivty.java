package com.alvolia.www.lawyerclient.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.alvolia.mydilog.SingDialog;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.api.Api;
import com.alvolia.www.lawyerclient.api.GetDataListener;
import com.alvolia.www.lawyerclient.db.DBMember;
import com.alvolia.www.lawyerclient.i.SelectTypeListener;
import com.alvolia.www.lawyerclient.model.CaseTypeModel;
import com.alvolia.www.lawyerclient.model.Member;
import com.alvolia.www.lawyerclient.model.UploadModel;
import com.alvolia.www.lawyerclient.single.AppContext;
import com.alvolia.www.lawyerclient.until.StringHtmlUntil;
import com.alvolia.www.lawyerclient.utils.AllUtil;
import com.alvolia.www.lawyerclient.utils.SelectImageUtil;
import com.alvolia.www.lawyerclient.utils.SoftKey;
import com.alvolia.www.lawyerclient.utils.alioss.OssUttil;
import com.alvolia.www.lawyerclient.utils.alioss.UploadImageListener;
import com.alvolia.www.lawyerclient.utils.glide.GlideUtil;
import com.alvolia.www.lawyerclient.utils.umeng.UmengUtil;
import com.alvolia.www.lawyerclient.view.MarqueeText;
import com.alvolia.www.lawyerclient.view.PopSelectServiceLawType;
import com.alvolia.www.lawyerclient.view.dialog.SelectImageDialog;
import com.alvolia.www.lawyerclient.view.dialog.SelectImageListener;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 律师认证
 */
@EActivity(R.layout.page_lawyer_identity)
public class LawyerIdentityActivty extends TakePhotoActivity implements SelectTypeListener, LabelsView.OnLabelClickListener, UploadImageListener, SelectImageListener, GetDataListener {
    @ViewById
    RelativeLayout rlLoading;
    @ViewById
    TextView tvProgress;
    @ViewById
    ProgressBar bar;
    @ViewById
    TextView tvUploadTip;
    @ViewById
    RelativeLayout rlAddHead;
    @ViewById
    TextView tvOk;
    @ViewById
    Button btnModelBack;
    @ViewById
    EditText etName;
    @ViewById
    EditText etTel;
    @ViewById
    EditText etOffice;
    @ViewById
    EditText etCity;
    @ViewById
    EditText etServiceDes;
    @ViewById
    EditText etPersonalDes;
    @ViewById
    ImageView imgIdentity;
    @ViewById
    ImageView imgDemo;
    @ViewById
    LabelsView labels;
    @ViewById
    LinearLayout llContent;
    private SelectImageDialog dialog;

    private String imageUrl;//上传成功后返回的图片url
    private String imageUrl_local;//上传成功后的本地图片

    private SelectImageUtil imageUtil;
    private OssUttil ossUttil;
    private PopSelectServiceLawType popView;
    private List<CaseTypeModel> lableList;

    @AfterViews
    void init() {
        setPageTitle("律师认证");
        imageUtil = new SelectImageUtil();
        ossUttil = new OssUttil(this,this);
        lableList = new ArrayList<>();
    }

    private void setPageTitle(String msg) {
        MarqueeText txtHead = findViewById(R.id.txtHeadline);
        txtHead.setText(msg);
        txtHead.startMarquee(6);
    }

    @Click
    void imgIdentity() {
        if (!AllUtil.isObjectNotNull(dialog)) dialog = new SelectImageDialog(this, this);

        if (!dialog.isShowing()) dialog.show();

    }

    @Click
    void tvUploadTip() {

    }

    @Click
    void tvOk() {
        if (AllUtil.matchEditText(etName)) AllUtil.tip(this, "请输入律师名称");
        else if (AllUtil.matchEditText(etTel)) AllUtil.tip(this, "请输入电话号码");
        else if (AllUtil.matchEditText(etOffice)) AllUtil.tip(this, "请输入律师事务所");
        else if (AllUtil.matchEditText(etCity)) AllUtil.tip(this, "请输入城市");
        else if (AllUtil.matchEditText(etServiceDes)) AllUtil.tip(this, "请输入服务介绍");
        else if (AllUtil.matchEditText(etPersonalDes)) AllUtil.tip(this, "请输入个人介绍");
        else if (!AllUtil.matchString(imageUrl)) AllUtil.tip(this, "请上传律师证件照");
        else {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < lableList.size(); i++) {
                sb.append(lableList.get(i).getTitle());
                if (lableList.size() - 1 > i) sb.append(",");
            }

            Api.getInstance().lawyerIdentity(this, AllUtil.getText(etCity), AllUtil.getText(etOffice), AllUtil.getText(etPersonalDes)
                    , AllUtil.getText(etServiceDes), sb.toString(), AllUtil.getText(etName), imageUrl, LawyerIdentityActivty.this, "data");

        }

    }

    @Click
    void rlAddHead() {

    }

    @Click
    void rlLoading() {

    }

    @Override
    protected void onResume() {
        super.onResume();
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
        //失败回调
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    public void print(String msg) {
        AllUtil.printMsg(msg);
    }

    @Override
    public void selectPic() {
        //  打开相册
        imageUtil.goAlbum(getTakePhoto());
    }

    @Override
    public void takePic() {
        //  打开摄像头
        imageUtil.goCamera(getTakePhoto());
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        List<TImage> list = result.getImages();
        if (AllUtil.matchList(list)) {
            TImage model = list.get(0);
            String strCompressPath = model.getCompressPath();
            String strOriginalPath = model.getOriginalPath();
            AllUtil.printMsg("压缩图片地址==" + strCompressPath + "===原始图片地址==" + strOriginalPath);

            if (AllUtil.matchString(strCompressPath)) {
                imageUrl_local = strCompressPath;
                ossUttil.startUpload("lawyer" + AllUtil.getTime() + ".jpg", strCompressPath);
                setLoadingVisiable(true);
            } else if (AllUtil.matchString(strOriginalPath)) {
                imageUrl_local = strOriginalPath;
                ossUttil.startUpload("lawyer" + AllUtil.getTime() + ".jpg", strOriginalPath);
                setLoadingVisiable(true);
            }
        }

    }

    @Click
    void btnModelBack(){
        finish();
    }

    @Override
    public void getData(Object data, String type) {
        if(type.equals("data")){
            Member member= AppContext.getInstance().getMemberUser();
            member.setAudit_flag(100020000L);
            new DBMember(this).update(member);
            StringHtmlUntil stringHtmlUntil=new StringHtmlUntil();
            String days="5";
            String tip="个工作日会给您回复";
            String message=stringHtmlUntil.formatStringYellow(days)+
                    stringHtmlUntil.formatStringGray(tip);
            new SingDialog(this, new SingDialog.SingerDilog() {
                @Override
                public void onOk() {
                    finish();
                }
            },message,"知道了", 0xFFFFA432).show();
        }
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {

    }

    @Override
    public void uploadSuccess(Object obj, int flag) {
        UploadModel model = (UploadModel) obj;
        imageUrl = model.getUrl();
        GlideUtil.displayImage(this, imageUrl_local, imgIdentity);
        setLoadingVisiable(false);
        AllUtil.tip(this, "上传成功");
    }

    @Override
    public void uploadError(Object obj, int flag) {
        setLoadingVisiable(false);
        AllUtil.tip(this, "上传失败");

    }

    @Override
    public void progress(int progress) {
        tvProgress.setText("上传进度"+progress+"%");
    }

    public void setLoadingVisiable(boolean visiable) {
        if (visiable) rlLoading.setVisibility(View.VISIBLE);
        else rlLoading.setVisibility(View.GONE);
    }

    @Override
    public void onLabelClick(TextView label, Object data, int position) {
        llLawType();
    }

    @Click
    void llLawType(){
        SoftKey.closeSoft(etName,this);
        if(!AllUtil.isObjectNotNull(popView))popView=new PopSelectServiceLawType(this,this,this);

        if(!popView.isShowing()){
            popView.showAtLocation(llContent, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void selectTypeListener(Object result, int index, int type) {
        lableList= (List<CaseTypeModel>) result;
        if(AllUtil.matchList(lableList)) {
            labels.removeAllViews();
            labels.removeAllViewsInLayout();
            labels.setLabels(lableList, new LabelsView.LabelTextProvider<CaseTypeModel>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, CaseTypeModel data) {
                    return data.getTitle();
                }
            });
        }
    }
}
