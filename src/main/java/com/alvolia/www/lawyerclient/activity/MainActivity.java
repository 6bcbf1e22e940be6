package com.alvolia.www.lawyerclient.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.ashokvarma.bottomnavigation.BadgeItem;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.eventbus.MessageEvent;
import com.alvolia.www.lawyerclient.frame.MainFrame;
import com.alvolia.www.lawyerclient.frame.MainFrame_;
import com.alvolia.www.lawyerclient.frame.MineFrame_;
import com.alvolia.www.lawyerclient.model.ShareModel;
import com.alvolia.www.lawyerclient.modelactivity.ModelFrameActivity;
import com.alvolia.www.lawyerclient.single.AppContext;
import com.alvolia.www.lawyerclient.utils.AllUtil;
import com.alvolia.www.lawyerclient.utils.rongyun.ConversationListFrame;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EActivity(R.layout.main)
public class MainActivity extends ModelFrameActivity implements BottomNavigationBar.OnTabSelectedListener, ViewPager.OnPageChangeListener {


    @ViewById
    BottomNavigationBar bottom_navigation_bar;

    @ViewById
    ViewPager viewPager;

    @ViewById
    Button btnInfo;

    @ViewById
    Button btnModelBack;

    @ViewById
    ImageView titleLine;


    @Extra boolean isRenZhen;

    private BadgeItem badgeItem;

    private List<Fragment> mFragment = new ArrayList<>();

    private MainFrame mainFrame;
    private ShareModel shareModel;

    Fragment conversationList;

    @AfterViews
    void init() {
        if(isRenZhen){
            LawyerIdentityActivty_.intent(this).start();
        }
        setTitle(getResources().getString(R.string.main_main));
        titleLine.setVisibility(View.GONE);
        btnModelBack.setVisibility(View.INVISIBLE);
        setBtnInfoImage(R.mipmap.logo_share);
        setMessageNum();
        navigationInit();//底部导航栏
        initMainViewPager();
        EventBus.getDefault().register(this);
        onMessageEvent(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onMessageEvent(null);
    }

    /**
     * 初始化未读消息数量
     */
    private void setMessageNum() {
        badgeItem = new BadgeItem()
                .setHideOnSelect(false)
                .setBackgroundColorResource(R.color.mainread)
                .setBorderWidth(0);
    }

    /**
     * 初始化导航栏
     */
    private void navigationInit() {
        bottom_navigation_bar.setMode(BottomNavigationBar.MODE_FIXED);
        bottom_navigation_bar.setBarBackgroundColor(R.color.background);
        bottom_navigation_bar.setInActiveColor(R.color.mainbottomcolor);
        bottom_navigation_bar.addItem(new BottomNavigationItem(R.mipmap.tabmain_unselect, R.string.main_main)
                .setActiveColorResource(R.color.maiback))
                .addItem(new BottomNavigationItem(R.mipmap.tabmessage_unselect, R.string.main_message)
                        .setActiveColorResource(R.color.maiback).setBadgeItem(badgeItem))
                .addItem(new BottomNavigationItem(R.mipmap.tabmine_unselect, R.string.main_mine)
                        .setActiveColorResource(R.color.maiback))
                .setFirstSelectedPosition(0)
                .initialise();
        badgeItem.hide();
        bottom_navigation_bar.setTabSelectedListener(this);
    }

    /**
     * 底部导航栏点击事件
     */
    @Override
    public void onTabSelected(int position) {
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    /**
     * 初始化主界面ViewPager
     */
    private void initMainViewPager() {
        if (conversationList == null) {
            conversationList = new ConversationListFrame().creteConversationList(this);
        }
        mainFrame = MainFrame_.builder().build();
        mFragment.add(mainFrame);
        mFragment.add(conversationList);
        mFragment.add(MineFrame_.builder().build());
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragment.get(position);
            }

            @Override
            public int getCount() {
                return mFragment.size();
            }
        };
        viewPager.setAdapter(fragmentPagerAdapter);
        viewPager.setOffscreenPageLimit(4);
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * 主界面切换
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        bottom_navigation_bar.selectTab(position);
        if(position==0) setTitle(getResources().getString(R.string.main_main));
        else if(position==1) setTitle(getResources().getString(R.string.main_message));
        else setTitle(getResources().getString(R.string.main_mine));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                if (integer < 1) {
                    if (badgeItem != null)
                        badgeItem.hide();
                } else {
                    if (badgeItem != null) {
                        badgeItem.show();
                        badgeItem.setText(integer + "");
                    }
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mainFrame.onActivityResult(requestCode, resultCode, data);
    }

    @Click
    void btnInfo() {
        if (!isObjectNotNull(shareModel)) {
            shareModel = new ShareModel();
            shareModel.setImgUrl("");
            shareModel.setTitle("接受邀请，体验法途律师端APP");
            shareModel.setContent("法途律师端");
            if (AllUtil.matchString(AppContext.getInstance().getMemberUser().getInvitation_code())) {
                shareModel.setUrl("http://www.share-host.example/test/index.html?invitation_code=" + AppContext.getInstance().getMemberUser().getInvitation_code());
            } else {
                shareModel.setUrl("http://www.share-host.example/test/index.html");
            }
        }

        page.goShareActivity(shareModel);

    }
}
