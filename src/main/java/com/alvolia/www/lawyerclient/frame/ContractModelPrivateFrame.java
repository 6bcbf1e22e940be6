/*
 * Once the fragment's views are bound, builds a two-column grid of thirty locally generated
 * contract entries and shows it in the refresh view. The first entry spans the full row and the
 * rest take one cell each. A span-size lookup reads each entry's stored span so the grid follows
 * that split. The fragment registers itself for both item clicks and child-view clicks on the
 * list.
 */
package com.alvolia.www.lawyerclient.frame;

import android.support.v7.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvolia.brvahlib.i.ItemChildViewClickListener;
import com.alvolia.brvahlib.i.ItemClickListener;
import com.alvolia.brvahlib.i.OnLoadMoreListener;
import com.alvolia.brvahlib.i.OnRefreshListener;
import com.alvolia.brvahlib.view.RefreshView;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.adapter.ContractModelPrivateAdapter;
import com.alvolia.www.lawyerclient.model.ContractDataMultiModel;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.frame_contract_model_personal)
public class ContractModelPrivateFrame extends ModelFrame implements OnRefreshListener, OnLoadMoreListener, ItemClickListener, ItemChildViewClickListener {


    @ViewById
    RefreshView lvMain;
    /**
     * The span lookup indexes this list by adapter position, so its order must match the adapter's
     * data or items would get the wrong widths.
     */
    private List<ContractDataMultiModel> datalist;
    private ContractModelPrivateAdapter adapter;

    /**
     * Runs after AndroidAnnotations has injected lvMain, which initList needs before it can set a
     * layout manager or adapter.
     */
    @AfterViews
    void init() {
        initList();
    }



    private void initList() {
        datalist = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            ContractDataMultiModel model = new ContractDataMultiModel();
            model.setName("借款合同");
            // The price text counts up from the loop index, so item 0 shows "10元" and item 29
            // shows "39元".
            model.setPrice((i + 10) + "元");
            // first item spans both grid columns, the rest take one column each
            if (i == 0) {
                // Only index 0 gets item type 1 with span 2; every later index falls to type 2
                // with span 1.
                model.setItemType(1);
                model.setSpanSize(2);
            } else {
                model.setItemType(2);
                model.setSpanSize(1);
            }
            datalist.add(model);
        }
        // With two columns, span 2 fills a row and span 1 fills half of one. Item 0 sits alone in
        // row one, items 1 and 2 share row two, and the remaining items pair up the same way.
        lvMain.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new ContractModelPrivateAdapter(getContext(), datalist);
        // The lookup returns the stored span for each position, which is what lets the first entry
        // stretch across both columns.
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return datalist.get(position).getSpanSize();
            }
        });
        lvMain.setAdapter(adapter);
        lvMain.setItemChildViewClickListener(this);
        lvMain.setItemClickListener(this);
        int padding = getResources().getDimensionPixelOffset(R.dimen.nSize5);
        // Padding comes from one dimension value: if nSize5 resolves to N pixels, the list gets N
        // left, 0 top, N right and 2N bottom.
        lvMain.setRecycleviewPadding(padding, 0, padding, padding * 2);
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

    @Override
    public void onItemChildViewClick(int viewResID, int position) {
        switch (viewResID) {
            default:
                break;
        }
    }


}
