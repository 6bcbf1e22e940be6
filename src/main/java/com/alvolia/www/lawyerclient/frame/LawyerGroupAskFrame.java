/*
 * Fills a linear list with thirty sample consultation entries once the fragment's views are bound.
 * Each entry carries the same question title, tip line, answer text and a completed flag set to
 * true. The entries go to LawyerGroupAskAdapter with the item_lawyer_group_ask row layout, and
 * item clicks come back to this fragment.
 */
package com.alvolia.www.lawyerclient.frame;

import android.support.v7.widget.LinearLayoutManager;

import com.alvolia.brvahlib.i.ItemClickListener;
import com.alvolia.brvahlib.i.OnLoadMoreListener;
import com.alvolia.brvahlib.i.OnRefreshListener;
import com.alvolia.brvahlib.view.RefreshView;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.adapter.LawyerGroupAskAdapter;
import com.alvolia.www.lawyerclient.model.CompanyCaseModel;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.frame_lawyer_group_ask)
public class LawyerGroupAskFrame extends ModelFrame implements OnRefreshListener, OnLoadMoreListener, ItemClickListener {
    @ViewById
    RefreshView lvMain;
    private List<CompanyCaseModel> datalist;
    private LawyerGroupAskAdapter adapter;

    @AfterViews
    void init() {
        initList();
    }

    private void initList() {
        // The list is filled before the adapter is created, so rows are present from the first
        // layout pass.
        datalist = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            CompanyCaseModel model = new CompanyCaseModel();
            model.setTitle("您好，我想咨询无故克扣工资的法律后果");
            model.setTip("可以到示例官方应用上了解更多劳动法知识");
            // Every entry is marked complete; none of the thirty differ in any field.
            model.setComplete(true);
            model.setContent("可以去劳动大队举报，并申请劳动仲裁，要求支付克扣的工资及25%的赔偿金。");
            datalist.add(model);
        }
        // The adapter receives the already-populated list, unlike fragments that start it empty
        // and fill it from a server reply.
        adapter = new LawyerGroupAskAdapter(R.layout.item_lawyer_group_ask, datalist);
        lvMain.setLayoutManager(new LinearLayoutManager(getContext()));
        lvMain.setAdapter(adapter);
        // Only item clicks are registered; no refresh or load-more listener is attached to lvMain
        // here.
        lvMain.setItemClickListener(this);
    }


    @Override
    public void onItemClick(Object itemData, int position) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
