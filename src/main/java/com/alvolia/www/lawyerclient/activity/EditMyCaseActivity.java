/*
 * Builds a new progress entry for a case and posts it with Api.createCaseProgress for the caseId
 * extra. The entry has a title, a remark counted against 100 characters, a day chosen in a picker
 * and up to five photos. The title, remark and date views live in a header inflated into the
 * RefreshView grid, whose first cell is an add-photo tile. Each picked or captured photo is
 * uploaded through OssUttil. Only when the upload succeeds is its remote URL appended to imgList
 * and its local path appended to datalist, which keeps the two lists in step. A saved entry is
 * returned to the caller as JSON under "progress" with result code 100.
 */
package com.alvolia.www.lawyerclient.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.alvolia.brvahlib.view.RefreshView;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.adapter.AddImageAdapter;
import com.alvolia.www.lawyerclient.api.Api;
import com.alvolia.www.lawyerclient.api.GetDataListener;
import com.alvolia.www.lawyerclient.model.CaseProgressModel;
import com.alvolia.www.lawyerclient.model.ImageModel;
import com.alvolia.www.lawyerclient.model.UploadModel;
import com.alvolia.www.lawyerclient.utils.AllUtil;
import com.alvolia.www.lawyerclient.utils.GetWindowSize;
import com.alvolia.www.lawyerclient.utils.SelectImageUtil;
import com.alvolia.www.lawyerclient.utils.SoftKey;
import com.alvolia.www.lawyerclient.utils.alioss.OssUttil;
import com.alvolia.www.lawyerclient.utils.alioss.UploadImageListener;
import com.alvolia.www.lawyerclient.utils.umeng.UmengUtil;
import com.alvolia.www.lawyerclient.view.EditNumChange;
import com.alvolia.www.lawyerclient.view.MarqueeText;
import com.alvolia.www.lawyerclient.view.dialog.SelectImageDialog;
import com.alvolia.www.lawyerclient.view.dialog.SelectImageListener;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.page_edit_mycase)
public class EditMyCaseActivity extends TakePhotoActivity implements GetDataListener, UploadImageListener, View.OnClickListener, TimePickerView.OnTimeSelectListener, SelectImageListener, BaseQuickAdapter.OnItemClickListener, EditNumChange.EditChatNumCallBack, BaseQuickAdapter.OnItemChildClickListener {
    @ViewById
    RelativeLayout rlLoading;
    @ViewById
    ProgressBar bar;
    @ViewById
    RefreshView lvMain;
    @ViewById
    TextView tvProgress;
    @ViewById
    Button btnModelBack;
    @ViewById
    TextView tvSave;
    EditText etTitle;
    private TimePickerView pickerView;
    TextView tvSelectTime;
    private long timeStamp;//选择的时间戳
    private List<String> imgList;//案件进度照片集合
    EditText etDes;
    private String imageUrl_local;//本地照片地址
    private OssUttil ossUttil;
    private GetWindowSize getWindowSize;
    private SelectImageUtil imageUtil;
    private SelectImageDialog dialog;
    /**
     * Grid cells. Index 0 is the empty ImageModel used as the add tile, and each later entry holds
     * the local path of an uploaded photo.
     */
    private List<ImageModel> datalist;
    private AddImageAdapter adapter;
    TextView tvCount;

    @Extra
    int caseId;

    @AfterViews
    void init() {
        setPageTitle("新增案件进度");
        getWindowSize = new GetWindowSize(this);
        imageUtil = new SelectImageUtil();
        ossUttil = new OssUttil(this, this);
        initList();
    }


    /**
     * 设置跑马灯标题
     */
    private void setPageTitle(String title) {
        //获取标题跑马灯控件
        MarqueeText marqueeText = findViewById(R.id.txtHeadline);
        marqueeText.setText(title);
        marqueeText.startMarquee(6);
    }


    private void initList() {
        imgList=new ArrayList<>();
        datalist = new ArrayList<>();
        datalist.add(new ImageModel());
        // Three columns share the screen width minus four nSize20 gaps. For example, a 1080 px
        // screen with 20 px gaps leaves 1000 px, so each cell is 333 px wide.
        int width = getWindowSize.getWindowWidth() - getResources().getDimensionPixelOffset(R.dimen.nSize20) * 4;
        adapter = new AddImageAdapter(R.layout.item_add_image, datalist);
        adapter.setWidth(width / 3);
        lvMain.getRecycleview().setBackgroundResource(R.color.white);
        lvMain.setLayoutManager(new GridLayoutManager(this, 3));
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        lvMain.setAdapter(adapter);
        lvMain.setRefreshing(false);
        // The header views exist only after this call, so etDes, tvCount and tvSelectTime are null
        // until initList has run.
        addHeadView();
    }


    public void addHeadView() {
        View headview = LayoutInflater.from(this).inflate(R.layout.view_add_case_progress_head, null);
        etTitle = headview.findViewById(R.id.etTitle);
        etDes = headview.findViewById(R.id.etDes);
        tvSelectTime = headview.findViewById(R.id.tvSelectTime);
        tvCount = headview.findViewById(R.id.tvCount);
        tvSelectTime.setOnClickListener(this);
        // This activity is the EditChatNumCallBack, so length changes in etDes come back through
        // chatNum.
        etDes.addTextChangedListener(new EditNumChange(etDes, this, 100));
        // Sets the counter text to 0/100 before any typing happens.
        chatNum(0, 0);
        lvMain.addHeadView(headview);

    }


    @Override
    public void chatNum(int Num, int id) {
        // For a count of 37 this renders "37/100", with 37 in black and the fixed 100 in grey; the
        // id argument is not used.
        String word = "<font color='#000000'>" + Num + "/</font><font color='#999999'>100</font>";
        // Html.fromHtml(String) is deprecated from API 24, so the overload that takes a flag is
        // used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvCount.setText(Html.fromHtml(word, Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvCount.setText(Html.fromHtml(word));
        }
    }

    /**
     * Not annotated. It is reached through onClick because tvSelectTime is a header view wired by
     * hand.
     */
    void tvSelectTime() {
        SoftKey.closeSoft(etDes,this);
        // The picker is built on the first tap and kept, so later taps show the same instance. It
        // offers year, month and day from the current year to twenty years on.
        if (!AllUtil.isObjectNotNull(pickerView)) {
            Calendar calendar = Calendar.getInstance();
            pickerView = new TimePickerView.Builder(this, this)
                    //年月日时分秒 的显示与否，不设置则默认全部显示
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("", "", "", "", "", "")
                    .setRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 20)//20年
                    .build();
        }
        if (!pickerView.isShowing()) {
            pickerView.show();
        }
    }

    @Click
    void tvSave() {
        if (AllUtil.matchEditText(etTitle)) {
            AllUtil.tip(this, "请输入标题");
            shake();
        }else if (AllUtil.matchEditText(etDes)) {
            AllUtil.tip(this, "请输入备注");
            shake();
        }else if (timeStamp == 0) {
            AllUtil.tip(this, "请选择时间");
            shake();
        } else {
            // The photo URLs are sent joined by commas, for example "a.jpg,b.jpg". The "save" tag
            // is the type that getData checks.
            Api.getInstance().createCaseProgress(this,caseId,AllUtil.getText(etTitle),AllUtil.getText(etDes),timeStamp,
                    TextUtils.join(",", imgList),this,"save");
        }
    }


    public void shake() {
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        tvSave.startAnimation(shake);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng tracking is paired: resume is reported here and pause in onPause.
        UmengUtil.uMeng_onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengUtil.uMeng_onPause(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the delete icon is handled. The grid index is used directly on datalist because
        // datalist also holds the add tile at 0.
        if (view.getId() == R.id.imgDelete) {
            datalist.remove(position);
            // Photos follow the add cell, so photo n of the grid is imgList's n - 1.
            imgList.remove(position - 1);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the add tile at position 0 opens the dialog; tapping a photo cell does nothing.
        if (position == 0) {
            if (!AllUtil.isObjectNotNull(dialog)) {
                dialog = new SelectImageDialog(this, this);
            }
            // datalist counts the add tile, so fewer than 6 entries means fewer than 5 photos.
            // With 5 photos the size is 6 and the limit tip is shown instead.
            if (datalist.size() < 6){
                dialog.show();
            }else{
                AllUtil.tip(this,"最多只能添加5张");
            }
        }
    }

    @Override
    public void selectPic() {
        SoftKey.closeSoft(etDes,this);
        //选择照片
        imageUtil.goAlbum(getTakePhoto());
    }

    @Override
    public void takePic() {
        SoftKey.closeSoft(etDes,this);
        imageUtil.goCamera(getTakePhoto());
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        List<TImage> list = result.getImages();
        // Only the first returned image is used.
        if (AllUtil.matchList(list)) {
            TImage model = list.get(0);
            String strCompressPath = model.getCompressPath();
            String strOriginalPath = model.getOriginalPath();
            AllUtil.printMsg("压缩图片地址==" + strCompressPath + "===原始图片地址==" + strOriginalPath);
            // The compressed file is preferred. The original is used only when the compressed path
            // is empty.
            if (AllUtil.matchString(strCompressPath)) {
                //使用压缩后的图片
                if (datalist.size() < 6){
                    // Only one local path is held, the one for the latest upload started.
                    // uploadSuccess pairs it with the returned URL.
                    imageUrl_local = strCompressPath;
                    // The object name is "lawyer", then AllUtil.getTime(), then ".jpg", so the
                    // name differs for each upload.
                    ossUttil.startUpload("lawyer" + AllUtil.getTime() + ".jpg", strCompressPath);
                    setLoadingVisiable(true);
                }
            } else if (AllUtil.matchString(strOriginalPath)) {
                //原图
                if (datalist.size() < 6){
                    imageUrl_local = strOriginalPath;
                    ossUttil.startUpload("lawyer" + AllUtil.getTime() + ".jpg", strOriginalPath);
                    setLoadingVisiable(true);
                }
            }
        }
    }


    @Click
    void btnModelBack() {
        finish();
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // Stored as epoch milliseconds, which is the value createCaseProgress receives.
        timeStamp = date.getTime();
        tvSelectTime.setText("选择时间: " + getTime(date));
    }

    /**
     * Formats the chosen day as year-month-day and drops the time of day. A new formatter is made
     * on each call.
     */
    public String getTime(Date date) {
        //yyyy    年()
        //mm    分钟
        //dd 天
        //MM        月
        //ss        秒
        //HH        小时
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd");
        return time.format(date);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSelectTime:
                tvSelectTime();
                break;
        }
    }

    @Override
    public void uploadSuccess(Object obj, int flag) {
        // The result is cast to UploadModel. The remote URL and a cell holding the local path are
        // appended together, so grid position n matches imgList index n - 1.
        UploadModel model = (UploadModel) obj;
        imgList.add(model.getUrl());
        ImageModel img = new ImageModel();
        img.setImgUrl(imageUrl_local);
        datalist.add(img);
        adapter.notifyDataSetChanged();
        setLoadingVisiable(false);
        AllUtil.tip(this, "上传成功");
    }

    @Override
    public void uploadError(Object obj, int flag) {
        // No cell is added on failure, so imgList and datalist stay the same length apart from the
        // add tile.
        setLoadingVisiable(false);
        AllUtil.tip(this, "上传失败");
    }

    @Override
    public void progress(int progress) {
        // For example, 45 shows as "上传进度45%".
        tvProgress.setText("上传进度" + progress + "%");
    }

    /**
     * Shows the rlLoading overlay while an upload runs and hides it on success or error.
     */
    public void setLoadingVisiable(boolean visiable) {
        if (visiable) {
            rlLoading.setVisibility(View.VISIBLE);
        } else {
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void getData(Object data, String type) {
        // Only the reply tagged "save", sent by tvSave, is acted on.
        if (type.equals("save")){
            CaseProgressModel model= (CaseProgressModel) data;
            Bundle bundle = new Bundle();
            // The model travels as a JSON string in the Bundle under "progress", returned with
            // result code 100.
            bundle.putString("progress", new Gson().toJson(model));
            Intent intent = new Intent();
            intent.putExtras(bundle);
            AllUtil.tip(this, "保存成功");
            setResult(100, intent);
            finish();
        }

    }

    @Override
    public void getDataError(Throwable t, String strMsg) {
        // The screen stays open on failure, so tvSave can be tapped again.
        AllUtil.tip(this, "保存失败");
    }
}
