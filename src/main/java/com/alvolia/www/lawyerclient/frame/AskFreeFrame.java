/*
 * Fragment that fills a RefreshView with thirty generated AskModel rows through AskAdapter. It
 * registers itself for refresh, load-more and child-view clicks. Each callback only calls tip with
 * a fixed label, so no data is fetched or changed after the list is built.
 */
package com.alvolia.www.lawyerclient.frame;

import android.support.v7.widget.LinearLayoutManager;

import com.alvolia.brvahlib.i.ItemChildViewClickListener;
import com.alvolia.brvahlib.i.OnLoadMoreListener;
import com.alvolia.brvahlib.i.OnRefreshListener;
import com.alvolia.brvahlib.view.RefreshView;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.adapter.AskAdapter;
import com.alvolia.www.lawyerclient.model.AskModel;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

//问我
@EFragment(R.layout.frame_ask_free)
public class AskFreeFrame extends ModelFrame implements OnRefreshListener, OnLoadMoreListener, ItemChildViewClickListener {
    @ViewById
    RefreshView lvMain;
    private List<AskModel> datalist;
    private AskAdapter adapter;

    /**
     * Runs after view injection, so lvMain is set before initList uses it.
     */
    @AfterViews
    void init() {
        initList();
    }

    private void initList() {
        datalist = new ArrayList<>();
        // Item i gets the phrase repeated thirteen times plus "==" and i, and the name i plus
        // "user". For example, item 4 ends in "==4" and is named "4user".
        for (int i = 0; i < 30; i++) {
            AskModel temp = new AskModel();
            temp.setContent("person item" + "person item" + "person item" + "person item" + "person item" + "person item" + "person item" + "person item"
                    + "person item" + "person item" + "person item" + "person item" + "person item" + "==" + i);
            temp.setName(i + "user");
            temp.setTime("2018-01-19");
            temp.setImgUrl("https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=3975171575,1075867933&fm=27&gp=0.jpg");
            datalist.add(temp);
        }
        lvMain.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AskAdapter(R.layout.item_ask_free, datalist);
        lvMain.setAdapter(adapter);

        lvMain.setOnLoadMoreListener(this);
        lvMain.setOnRefreshListener(this);
        lvMain.setItemChildViewClickListener(this);
    }

    @Override
    public void onRefresh() {
        tip("onRefresh");
    }

    @Override
    public void onLoadMore() {
        tip("onLoadMore");
    }

    @Override
    public void onItemChildViewClick(int viewId, int position) {
        // Only clicks on imgHead do anything; other child view ids fall through.
        switch (viewId) {
            case R.id.imgHead:
                tip("imgHead");
                break;
        }
    }
}
