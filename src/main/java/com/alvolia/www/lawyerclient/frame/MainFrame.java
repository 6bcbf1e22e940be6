/*
 * Drives the home tab, showing a rotating banner, a grid of actions chosen by the user's type and
 * role, and personal and team income figures. Banner data is first restored from a cached JSON
 * list, then replaced by the network reply, which is cached again. Every network call reports back
 * through getData with a type tag ("banner", "daiban", or "" for earnings), and getData routes
 * each reply by that tag and by the object's class. The grid list built in initPageData has to
 * exist before the "daiban" reply can set a dot on its entry.
 */
package com.alvolia.www.lawyerclient.frame;

import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvolia.mytoast.CustomToast;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.activity.GuangjiaRenZhengActivity_;
import com.alvolia.www.lawyerclient.activity.MyDaiBanActivity_;
import com.alvolia.www.lawyerclient.adapter.GlideImageLoader;
import com.alvolia.www.lawyerclient.adapter.MainGridViewAdapter;
import com.alvolia.www.lawyerclient.api.Api;
import com.alvolia.www.lawyerclient.api.GetDataListener;
import com.alvolia.www.lawyerclient.db.DbConfig;
import com.alvolia.www.lawyerclient.eventbus.RefashEarn;
import com.alvolia.www.lawyerclient.model.ActionModel;
import com.alvolia.www.lawyerclient.model.BannerModel;
import com.alvolia.www.lawyerclient.model.Member;
import com.alvolia.www.lawyerclient.model.MyEarn;
import com.alvolia.www.lawyerclient.single.AppContext;
import com.alvolia.www.lawyerclient.single.Config;
import com.alvolia.www.lawyerclient.utils.AllUtil;
import com.alvolia.www.lawyerclient.view.MyGridView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EFragment(R.layout.main_layout)
public class MainFrame extends ModelFrame implements OnBannerListener, GetDataListener {

    @ViewById
    Banner banner;
    @ViewById
    TextView tvMylinein, tvUserName, tvPersonalincome, tvTeamIncom;
    @ViewById
    MyGridView gridView;
    @Bean
    MainGridViewAdapter adapter;
    @ViewById
    LinearLayout llPersonalincome, llTeamIncom, llCustomer, llIncomBar;
    private Member member;
    private MyEarn myEarn;
    /**
     * Image URLs handed to the banner, rebuilt by initBanner in the same order as bannerModels.
     */
    private List<String> list;
    /**
     * Banner entries from the cache or the server; initBanner filters this list in place, so a
     * click position indexes the same entry whose image is shown.
     */
    private List<BannerModel> bannerModels;
    /**
     * Key under which the banner list is cached as JSON, written by getData and read by
     * inintDataBaseBanner.
     */
    private final String BANNER = "BANNER";
    @ViewById
    ImageView linePersonalincome, lineTeamIncom;

    public MainFrame() {
        this.list = new ArrayList<>();
    }

    @AfterViews
    void init() {
        // Paired with unregister in onDestroyView, as this runs for each new view. RefashEarn
        // events reach onMessageEvent only while registered.
        EventBus.getDefault().register(this);
        this.member = AppContext.getInstance().getMemberUser();
        // Restoring the cached banners first lets the banner show something before the "banner"
        // reply arrives.
        inintDataBaseBanner();
        DisplayMetrics dm;
        dm = getActivity().getResources().getDisplayMetrics();
        // Banner height is three eighths of the screen width: 1080 px wide gives 1080 * 3 / 8 =
        // 405 px, and integer division drops any fraction.
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dm.widthPixels * 3 / 8);
        banner.setLayoutParams(ll);
        initGridView();
        Api.getInstance().bannerALLs(getActivity(), this, "banner");
        // initPageData reads the member from AppContext again, so it is only called once a member
        // is known.
        if (isObjectNotNull(member)) {
            String usertype = member.getUser_type();
            initPageData(usertype);
        }
        // Earnings come back with an empty type tag, and getData recognizes them because the reply
        // is a MyEarn, not by the tag.
        Api.getInstance().my_earn_account(getActivity(), this, "");
    }

    @Override
    public void onDestroyView() {
        // Unregistering stops RefashEarn events from reaching this fragment once its view is gone.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private List<ActionModel> datalist = new ArrayList<>();

    public void initPageData(String usertype) {
        // Role 1 shows both income blocks and the divider after personal income; any other role
        // shows personal income only.
        int role = AppContext.getInstance().getMemberUser().getRole();
        if (role == 1) {
            setPersonalIncomeVisiable(true);
            setTeamIncomeVisiable(true);
            linePersonalincome.setVisibility(View.VISIBLE);
        } else {
            setPersonalIncomeVisiable(true);
            setTeamIncomeVisiable(false);
            linePersonalincome.setVisibility(View.GONE);
        }
        // datalist is filled only here (empty until then). Grid clicks and the "daiban" reply both
        // read it.
        datalist = new ArrayList<>();
        ActionModel model;
        // LAYWER gets all six actions and KEEPER gets actions 2 and 4. PERSON and
        // ENTERPRISEt_Users also hide the income bar. Any other type leaves the grid empty.
        if (AllUtil.matchString(usertype) && usertype.equals(Config.LAYWER)) {
            model = new ActionModel(0);
            datalist.add(model);

            model = new ActionModel(1);
            datalist.add(model);

            model = new ActionModel(2);
            datalist.add(model);
            model = new ActionModel(3);
            datalist.add(model);
            model = new ActionModel(4);
            datalist.add(model);
            model = new ActionModel(5);
            datalist.add(model);
        } else if (AllUtil.matchString(usertype) && usertype.equals(Config.KEEPER)) {
            model = new ActionModel(2);
            datalist.add(model);
            model = new ActionModel(4);
            datalist.add(model);
        } else if ((AllUtil.matchString(usertype) && usertype.equals(Config.PERSON)) ||
                (AllUtil.matchString(usertype) && usertype.equals(Config.ENTERPRISEt_Users))) {
            llIncomBar.setVisibility(View.GONE);
        }
        // Setting the adapter again makes the grid redraw with the new list.
        adapter.setListData(datalist);
        gridView.setAdapter(adapter);
    }

    @Override
    public void OnBannerClick(int position) {
        // Positions follow the filtered bannerModels, because initBanner removes entries from this
        // same list before building the images. Type "100080000" opens href_url with ACTION_VIEW.
        // Other types need a login, and an href_url of "1" picks the keeper identity flow while
        // any other value picks the lawyer flow.
        if (bannerModels != null) {
            if (String.valueOf(bannerModels.get(position).getBanner_type()).equals("100080000")) {
                Uri uri = Uri.parse(bannerModels.get(position).getHref_url());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } else {
                if (isLogin()) {
                    if (bannerModels.get(position).getHref_url().equals("1")) {
                        goKeeperIdentity(AppContext.getInstance().getMemberUser().getAudit_flag());
                    } else {
                        goIdentity(AppContext.getInstance().getMemberUser().getAudit_flag());
                    }
                }
            }
        }
    }

    /**
     * Maps the member's audit flag to an action. Two of the listed flags only show a toast, while
     * the third flag and every unlisted value open the lawyer identity page. Nothing happens
     * without a login, because isLogin redirects to the login page instead.
     */
    public void goIdentity(long state) {
        if (isLogin()) {
            if (state == 100020001L) {
                CustomToast.showRightToast(getContext(), "已审核通过，无须再认证。", 1000);
            } else if (state == 100020000L) {
                CustomToast.showRightToast(getContext(), "正在审核中，请耐心等待。", 1000);
            } else if (state == 100020002L) {
                page.goLawyerIdentityActivty();
            } else {
                page.goLawyerIdentityActivty();
            }
        }
    }

    @Click
    void tvUserName() {
    }

    /**
     * GONE rather than INVISIBLE, so a hidden block takes no space in the layout.
     */
    public void setPersonalIncomeVisiable(boolean visiable) {
        if (visiable)
            llPersonalincome.setVisibility(View.VISIBLE);
        else
            llPersonalincome.setVisibility(View.GONE);
    }

    public void setTeamIncomeVisiable(boolean visiable) {
        if (visiable)
            llTeamIncom.setVisibility(View.VISIBLE);
        else
            llTeamIncom.setVisibility(View.GONE);
    }

    public void setMyCustomerVisiable(boolean visiable) {
        if (visiable)
            llCustomer.setVisibility(View.VISIBLE);
        else
            llCustomer.setVisibility(View.GONE);
    }

    /**
     * Reads both member and myEarn, so both must be set when it runs; appending "" turns the
     * amounts into text.
     */
    private void initIncome() {
        tvUserName.setText(AllUtil.getSelfValue(member.getNick_name()));
        tvTeamIncom.setText(myEarn.getGroup_earn_money() + "");
        tvPersonalincome.setText(myEarn.getMy_earn_money() + "");
    }

    private void initGridView() {
        // The adapter is bound before any data exists, so the grid stays empty until initPageData
        // fills it.
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @ItemClick
    void gridView(int position) {//gradview 选项Item点击事件
        // Each label is checked in turn without else, and a label matching none of them does
        // nothing.
        String name = datalist.get(position).getName();
        if (name.equals("我的案件"))
            page.goMyCaseActivty();
        if (name.equals("我的咨询")) {//我的咨询
            page.goMyAskActivty();
        }
        if (name.equals("我的客户"))//我的客户
            page.goMyCustomerActivty();
        if (name.equals("我的代办"))//我的代办
            MyDaiBanActivity_.intent(this).start();
        if (name.equals("我的收益"))//我的收益
            page.goMyProfitActivty();
        if (name.equals("发起案件"))//发起案件
            page.goCreateCaseActivty();
    }

    private void initBanner() {
        this.list = new ArrayList<>();
        // Drops every entry whose app_flag is set to anything other than "100090002" and keeps
        // entries with no app_flag. Removing through the iterator avoids a
        // ConcurrentModificationException.
        Iterator<BannerModel> it = bannerModels.iterator();
        while (it.hasNext()) {
            BannerModel bannerModel = it.next();
            if (bannerModel.getApp_flag() != null && !bannerModel.getApp_flag().equals("100090002")) {
                it.remove();
            }
        }
        for (int x = 0; x < bannerModels.size(); x++)
            this.list.add(bannerModels.get(x).getImg());
        // Slides change every 3000 ms, and a click returns to OnBannerClick with the slide
        // position.
        this.banner.setImages(list).setImageLoader(new GlideImageLoader()).setOnBannerListener(this).setDelayTime(3000).start();
    }

    private void inintDataBaseBanner() {
        // Nothing happens when no cached value exists or it is empty; otherwise the JSON is parsed
        // into the banner list.
        String brans = new DbConfig().getVaule(getActivity(), BANNER);
        if (brans != null && !brans.equals("")) {
            this.bannerModels = new Gson().fromJson(new DbConfig().getVaule(getActivity(), BANNER), new TypeToken<List<BannerModel>>() {
            }.getType());
            initBanner();
        }
    }

    @Override
    public void getData(Object data, String type) {
        if (type.equals("banner")) {
            if (data != null && data instanceof List) {
                this.bannerModels = (List<BannerModel>) data;
                // An empty reply leaves the banner as it was, but the empty list is still written
                // to the cache below, so the next start shows no cached banners.
                if (bannerModels != null && bannerModels.size() > 0)
                    initBanner();
                new DbConfig().setVaule(getActivity(), BANNER, new Gson().toJson(this.bannerModels));
            }
        } else {
            if (data != null && data instanceof MyEarn) {
                myEarn = (MyEarn) data;
                initIncome();
            } else if (data != null && data instanceof List && type.equals("daiban")) {
                List daibanList = (List) data;
                boolean isSHow = false;
                if (daibanList.size() > 0) {
                    isSHow = true;
                }
                for (int i = 0; i < datalist.size(); i++) {
                    if (datalist.get(i).getName().equals("我的代办")) {
                        datalist.get(i).setPointShow(isSHow);
                    }
                }
                adapter.upData(datalist);
            }
        }
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefashEarn event) {
        // Each RefashEarn event fetches the earnings again, and the reply refreshes the income
        // texts through getData.
        Api.getInstance().my_earn_account(getActivity(), this, "");
    }


    @Override
    public void onResume() {
        super.onResume();
        if (AppContext.getInstance().getMemberUser() != null) {
            // Fetched again on each resume while someone is logged in; the reply arrives tagged
            // "daiban" and updates the to-do dot.
            Api.getInstance().lawyer_process_list(getContext(), 100210001, this, "daiban");
        }
    }

    // Sends the user to the login page when nobody is logged in
    @Override
    public boolean isLogin() {
        if (AppContext.getInstance().getMemberUser() == null) {
            page.goLoginActivity();
            return false;
        }
        return true;
    }

    /**
     * Same as goIdentity but for the keeper flow: two listed flags show a toast, and any other
     * value opens GuangjiaRenZhengActivity.
     */
    public void goKeeperIdentity(long state) {
        if (isLogin()) {
            if (state == 100020001L) {
                CustomToast.showRightToast(getContext(), "您已经是律师管家。", 1000);
            } else if (state == 100020000L) {
                CustomToast.showRightToast(getContext(), "您的信息正在审核，请耐心等待。", 1000);
            } else if (state == 100020002L) {
                GuangjiaRenZhengActivity_.intent(this).start();
            } else {
                GuangjiaRenZhengActivity_.intent(this).start();
            }
        }
    }
}
