/*
 * Shows the progress entries of one case, whose id arrives as the caseId intent extra. init binds
 * an empty list to the adapter and requests getCaseProgress tagged "data". getData keeps that list
 * in place, refills it from the response, and always puts a new model holding only caseId at
 * position 0. An entry returned by the screen opened with request code 100 is parsed from JSON and
 * added to the end.
 */
package com.alvolia.www.lawyerclient.activity;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.Gson;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.adapter.QiyeCaseAdapter;
import com.alvolia.www.lawyerclient.api.Api;
import com.alvolia.www.lawyerclient.api.GetDataListener;
import com.alvolia.www.lawyerclient.model.CaseProgressModel;
import com.alvolia.www.lawyerclient.modelactivity.ModelActivity;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

/**
 * 案件进度
 */
@EActivity(R.layout.caseprogress_layout)
public class CaseProgressActivity extends ModelActivity implements GetDataListener {

    @ViewById
    ListView listView;

    @Extra
    long caseId;
    @Bean
    QiyeCaseAdapter adapter;
    private List<CaseProgressModel> datalist;

    @AfterViews
    void init() {
        setTitle("案件进度");
        datalist=new ArrayList<CaseProgressModel>();
        adapter.setListData(datalist);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The "data" tag passed here is what getData checks before treating the result as the
        // progress list.
        Api.getInstance().getCaseProgress(context, caseId,this, "data");
    }

    @Override
    public void getData(Object obj, String type) {
        if (type.equals("data")) {
            List<CaseProgressModel> templist = (List<CaseProgressModel>) obj;
            // The old rows are replaced only when isObjectNotNull(templist) passes; otherwise they
            // stay.
            if (isObjectNotNull(templist)) {
                datalist.clear();
                datalist.addAll(templist);
            }
            // Example: a response of three entries becomes four rows, with this id-only model
            // first and the three entries after it.
            CaseProgressModel model = new CaseProgressModel();
            model.setId(caseId);
            datalist.add(0, model);
            adapter.upData(datalist);
        }
    }

    @Override
    public void getDataError(Throwable e, String strMsg) {

    }

    @OnActivityResult(100)
    void addProgressBack(int resultCode, Intent data) {
        // Both the request code and the result code must be 100 for the entry to be added.
        if (resultCode == 100 && isObjectNotNull(data)) {
            String result = data.getExtras().getString("progress");
            if (matchString(result)) {
                // The "progress" extra is expected to be the JSON of one CaseProgressModel; it is
                // added after the existing rows without another server request.
                CaseProgressModel model = new Gson().fromJson(result, CaseProgressModel.class);
                datalist.add(model);
                adapter.upData(datalist);
            }
        }
    }
}
