/*
 * Shows a lawyer's own profile and lets it be edited and saved. One layout holds a read-only
 * display pane and an edit pane, and whichever is visible is the page's only mode state, switched
 * by the top and back buttons. The profile arrives through Api callbacks tagged "getinfo" and
 * "update", both handled by getData, which fills both panes through setPageData. A head or
 * certificate image is picked through the TakePhoto flow and uploaded, and the returned URL is
 * kept for the next save; tags come from a popup picker and tvOk joins them into one
 * comma-separated string.
 */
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
import com.google.gson.Gson;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.api.Api;
import com.alvolia.www.lawyerclient.api.GetDataListener;
import com.alvolia.www.lawyerclient.i.SelectTypeListener;
import com.alvolia.www.lawyerclient.model.CaseTypeModel;
import com.alvolia.www.lawyerclient.model.Member;
import com.alvolia.www.lawyerclient.model.MemberSave;
import com.alvolia.www.lawyerclient.model.UploadModel;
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
import java.util.Arrays;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Description：基本资料
 */

@EActivity(R.layout.page_personal_info)
public class PersonalInfoActivity extends TakePhotoActivity implements SelectTypeListener, LabelsView.OnLabelClickListener,UploadImageListener ,SelectImageListener, GetDataListener {
    @ViewById
    Button  btnModelBack,btnInfo;

    @ViewById
    RelativeLayout rlEdit,rlLoading;

    @ViewById
    LinearLayout llDisplay,llContent;

    @ViewById
    ProgressBar bar;

    @ViewById
    ImageView imgHead,imgEditHead ,imgCerification ,imgEditCerification;

    @ViewById
    TextView tvName,tvTel,tvOffice,tvCity,tvServiceDes,tvNickName,tvPersonalDes,tvAlipayNick,tvAlipayAccount;

    @ViewById
    EditText etPersonalDes,etAlipayNick,etAlipayAccount,etName,etTel,etOffice,etCity,etServiceDes,etNickName;

    @ViewById
    LabelsView labels ,labelsEdit;

    @ViewById
    TextView tvProgress;


    //标签列表
    private List<CaseTypeModel> lableList;

    //本地文件上传Url
    private String imageUrl_local;

    //头像保存地址
    private String imageUrl;

    //资质图片保存地址
    private String imageUrl_certification;

    //图片来源选择弹框0头像，1资质认证
    private int imgFlag;

    //图片选择弹框
    private SelectImageDialog dialog;
    /**
     * Opens the album or camera through the TakePhoto instance; it is created in init, before any
     * picker callback can use it.
     */
    private SelectImageUtil imageUtil;

    /**
     * Last profile loaded by a getinfo response; going back from edit mode refills both panes from
     * it.
     */
    private Member member;
    /**
     * Separate copy of member, made by a Gson round trip, whose image URLs are replaced as uploads
     * succeed; changes to it leave member untouched.
     */
    private Member memberUpdate;
    /**
     * Uploader that reports back to this activity through progress, uploadSuccess and uploadError.
     */
    private OssUttil ossUttil;

    /**
     * Tag picker popup, built on first use and then reused; its selection comes back through
     * selectTypeListener.
     */
    private PopSelectServiceLawType popView;

    /**
     * Order matters: the uploader and picker helper are built first, the display pane is shown,
     * and then the profile request is sent tagged "getinfo" so getData can route the reply.
     * lableList is created here and must exist before a getinfo reply reaches setPageData, which
     * clears it.
     */
    @AfterViews
    void init() {
        setPageTitle("个人信息");
        imageUtil=new SelectImageUtil();
        ossUttil=new OssUttil(this,this);
        setPageView(0);
        Api.getInstance().getMyInfo(this,this,"getinfo");
        initLablesView();
    }

    public void initLablesView(){
        lableList=new ArrayList<>();
        labelsEdit.setOnLabelClickListener(this);
    }


    /**
     * Flag 0 shows the display pane and hides the keyboard, and flag 1 shows the edit pane; any
     * other value only restyles btnInfo and leaves both panes as they are.
     */
    public  void setPageView(int flag){
        btnInfo.setVisibility(View.VISIBLE);
        btnInfo.setTextSize(17.0F);
        btnInfo.setTextColor(getResources().getColor(R.color.white));
        switch (flag){
            case 0:
                llDisplay.setVisibility(View.VISIBLE);
                rlEdit.setVisibility(View.GONE);
                btnInfo.setText("编辑");
                SoftKey.closeSoft(etName,this);
                break;
            case 1:
                llDisplay.setVisibility(View.GONE);
                rlEdit.setVisibility(View.VISIBLE);
                btnInfo.setText("保存");
                break;
        }
    }

    /**
     * 顶部主按钮
     */
    @Click
    void btnInfo(){
        // The visible pane is the mode: in display mode this switches to editing, and in edit mode
        // it saves.
        if(llDisplay.getVisibility()==View.VISIBLE)
            setPageView(1);
        else
            tvOk();
    }

    private void setPageTitle(String title) {
        MarqueeText marqueeText = findViewById(R.id.txtHeadline);
        marqueeText.setText(title);
        marqueeText.startMarquee(6);
    }

    @Click
    void imgEditHead(){
        // Both image buttons share one dialog, built on first use.
        if(!AllUtil.isObjectNotNull(dialog))
            dialog=new SelectImageDialog(this,this);
        if(!dialog.isShowing()){
            // Set before showing so that uploadSuccess sends the next upload to the head photo; a
            // click while the dialog is already open changes nothing.
            imgFlag=0;
            dialog.show();
        }
    }

    @Click
    void imgEditCerification(){
        if(!AllUtil.isObjectNotNull(dialog))
            dialog=new SelectImageDialog(this,this);
        if(!dialog.isShowing()){
            // 1 sends the next upload to the certificate image.
            imgFlag=1;
            dialog.show();
        }
    }

    /**
     * Builds the save request from the edit fields, not from memberUpdate. Image URLs are sent
     * only once a successful upload has set them, and they stay set after a save until going back
     * from edit mode clears them.
     */
    void tvOk(){
        MemberSave save=new MemberSave();
        if(AllUtil.matchString(imageUrl))
            save.setPhoto_img(imageUrl);
        if(AllUtil.matchString(imageUrl_certification))
            save.setLawyer_certificate_img(imageUrl_certification);
        save.setName(AllUtil.getText(etName));
        save.setNick_name(AllUtil.getText(etNickName));
        save.setOffice(AllUtil.getText(etOffice));
        save.setCity(AllUtil.getText(etCity));
        save.setContent(AllUtil.getText(etPersonalDes));
        save.setAlipay_account(AllUtil.getText(etAlipayAccount));
        save.setAlipay_name(AllUtil.getText(etAlipayNick));
        save.setService_note(AllUtil.getText(etServiceDes));
        StringBuffer sb=new StringBuffer();
        // Joins tag titles with commas and no trailing comma: titles A, B, C give "A,B,C", because
        // the comma is added only while i is below size - 1. An empty list gives an empty string.
        for(int i=0;i<lableList.size();i++){
            sb.append(lableList.get(i).getTitle());
            if(lableList.size()-1>i)
                sb.append(",");
        }
        save.setTags(sb.toString());
        // The reply comes back to getData tagged "update".
        Api.getInstance().updateLawyerInfo(this,save,this,"update");
    }

    /**
     * With a click handler the loading overlay becomes clickable, so taps on it are consumed and
     * do not reach the views beneath it during an upload.
     */
    @Click
    void rlLoading(){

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
       // Hides the keyboard each time the page is paused.
       SoftKey.closeSoft(etName,this);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    public void print(String str){
        AllUtil.printMsg(str);
    }

    @Override
    public void selectPic() {
        //打开相册
        imageUtil.goAlbum(getTakePhoto());
    }

    @Override
    public void takePic() {
        //打开相机
        imageUtil.goCamera(getTakePhoto());
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Only the first image of the result is used. The compressed file is preferred and the
        // original is the fallback; if neither path passes AllUtil.matchString, nothing is
        // uploaded and no overlay appears.
        List<TImage> list=result.getImages();
        if(AllUtil.matchList(list)){
            TImage model=list.get(0);
            String strCompressPath=model.getCompressPath();
            String strOriginalPath=model.getOriginalPath();
            AllUtil.printMsg("压缩图片地址=="+strCompressPath+"===原始图片地址=="+strOriginalPath);
            if(AllUtil.matchString(strCompressPath)){
                // Kept so that uploadSuccess can preview the local file rather than the remote
                // URL.
                imageUrl_local=strCompressPath;
                ossUttil.startUpload("lawyer"+AllUtil.getTime()+".jpg",strCompressPath);
                // The overlay stays up until uploadSuccess or uploadError hides it.
                setLoadingVisiable(true);
            }else if(AllUtil.matchString(strOriginalPath)){
                imageUrl_local=strOriginalPath;
                ossUttil.startUpload("lawyer"+AllUtil.getTime()+".jpg",strOriginalPath);
                setLoadingVisiable(true);
            }
        }
    }


    @Click
    void btnModelBack(){
        // Going back from edit mode discards edits, uploaded images included, because the fields
        // are refilled from member, the last loaded profile.
        if(rlEdit.getVisibility()==View.VISIBLE){
            imageUrl=null;
            imageUrl_certification=null;
            setPageView(0);
            setPageData(member);
        }else
        finish();
    }

    @Override
    public void getData(Object data, String type) {
        // The tag given when the request was made picks the branch; a tag that matches neither is
        // ignored.
        if(type.equals("getinfo")){
            member=(Member)data;
            Gson gson=new Gson();
            // Serialising and then parsing gives memberUpdate its own object, so upload changes to
            // it never reach member.
            memberUpdate=gson.fromJson(gson.toJson(member),Member.class);
            setPageData(member);
        }
        if(type.equals("update")){
         // The update reply is handled as a fresh profile, which needs its data to be a Member
         // because the getinfo branch casts it; the page then returns to display mode.
         getData(data,"getinfo");
         setPageView(0);
        }
    }

    /**
     * Writes the same profile values to the display text views and to the edit fields, so edit
     * mode starts from what is shown. Images load through GlideUtil into both panes.
     */
    public void setPageData(Member member){

        tvNickName.setText(AllUtil.getSelfValue(member.getNick_name()));
        tvName.setText(AllUtil.getSelfValue(member.getName()));
        tvCity.setText(AllUtil.getSelfValue(member.getCity()));
        tvPersonalDes.setText(AllUtil.getSelfValue(member.getContent()));
        tvServiceDes.setText(AllUtil.getSelfValue(member.getService_note()));
        tvOffice.setText(AllUtil.getSelfValue(member.getOffice()));
        tvTel.setText(AllUtil.getSelfValue(member.getTel()));
        tvAlipayAccount.setText(AllUtil.getSelfValue(member.getAlipay_account()));
        tvAlipayNick.setText(AllUtil.getSelfValue(member.getAlipay_name()));

        etNickName.setText(AllUtil.getSelfValue(member.getNick_name()));
        etName.setText(AllUtil.getSelfValue(member.getName()));
        etCity.setText(AllUtil.getSelfValue(member.getCity()));
        etPersonalDes.setText(AllUtil.getSelfValue(member.getContent()));
        etServiceDes.setText(AllUtil.getSelfValue(member.getService_note()));
        etOffice.setText(AllUtil.getSelfValue(member.getOffice()));
        etTel.setText(AllUtil.getSelfValue(member.getTel()));
        etAlipayAccount.setText(AllUtil.getSelfValue(member.getAlipay_account()));
        etAlipayNick.setText(AllUtil.getSelfValue(member.getAlipay_name()));

        GlideUtil.displayImage(this,member.getPhoto_img(),imgHead);
        GlideUtil.displayImage(this,member.getPhoto_img(),imgEditHead);

        GlideUtil.displayImage(this,member.getLawyer_certificate_img(),imgCerification);
        GlideUtil.displayImage(this,member.getLawyer_certificate_img(),imgEditCerification);

        String tags=member.getTags();
        // Both label views are emptied first. When tags is empty they stay empty, and lableList
        // keeps its previous entries.
        labels.removeAllViewsInLayout();
        labelsEdit.removeAllViewsInLayout();
        if(AllUtil.matchString(tags)){
            // For example "Civil,Labor" yields two display labels and two CaseTypeModel entries,
            // which tvOk later joins back with a comma.
            String[] result = tags.split(",");
            //将数组转换成List集合
            List<String> templist = Arrays.asList(result);
            //使用标签赋值
            labels.setLabels(templist);
            lableList.clear();
            for(int i=0;i<result.length;i++) {
                lableList.add(new CaseTypeModel(result[i]));
            }
            labelsEdit.setLabels(lableList, new LabelsView.LabelTextProvider<CaseTypeModel>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, CaseTypeModel data) {
                    return data.getTitle();
                }
            });
        }

    }

    @Override
    public void getDataError(Throwable t, String strMsg) {

    }

    @Override
    public void uploadSuccess(Object obj, int flag) {
        // The target image comes from imgFlag, set when the dialog opened, not from the flag
        // argument. The uploaded URL is what gets saved, while the preview shows the local file
        // already on the device.
        UploadModel model= (UploadModel)obj;
        switch (imgFlag){
            case 0:
                imageUrl=model.getUrl();
                GlideUtil.displayImage(this,imageUrl_local,imgEditHead);
                memberUpdate.setPhoto_img(imageUrl);
                break;
            case 1:
                imageUrl_certification=model.getUrl();
                GlideUtil.displayImage(this,imageUrl_local,imgEditCerification);
                memberUpdate.setLawyer_certificate_img(imageUrl_certification);
                break;
        }
        setLoadingVisiable(false);
        AllUtil.tip(this,"上传成功");
    }

    @Override
    public void uploadError(Object obj, int flag) {
        setLoadingVisiable(false);
        AllUtil.tip(this,"上传失败");
    }

    @Override
    public void progress(int progress) {
        // A progress of 42 shows as the prefix followed by "42%".
        tvProgress.setText("上传进度"+progress+"%");
    }

    public void setLoadingVisiable(boolean visiable){
        if(visiable)
            rlLoading.setVisibility(View.VISIBLE);
        else
            rlLoading.setVisibility(View.GONE);
    }

    @Override
    public void onLabelClick(TextView label, Object data, int position) {
        llLawType();
    }

    @Click
    void llLawType(){
        // Closes the keyboard, then shows the popup centred over llContent; a second tap while it
        // is showing does nothing.
        SoftKey.closeSoft(etName,this);
        if(!AllUtil.isObjectNotNull(popView))
            popView=new PopSelectServiceLawType(this,this,this);
        if(!popView.isShowing()) {
            popView.showAtLocation(llContent, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void selectTypeListener(Object obj, int position, int flag) {
        // The picker's list replaces lableList outright, so it becomes what tvOk sends. Only the
        // edit labels are redrawn, and only when the list passes matchList; the display labels
        // change once a save reloads the profile.
        lableList=(List<CaseTypeModel>)obj;
        if(AllUtil.matchList(lableList)) {
            labelsEdit.removeAllViews();
            labelsEdit.removeAllViewsInLayout();
            labelsEdit.setLabels(lableList, new LabelsView.LabelTextProvider<CaseTypeModel>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, CaseTypeModel data) {
                    return data.getTitle();
                }
            });
        }
    }
}
