/*
 * Opens the conversation screen and takes its title from the "title" query parameter of the
 * launching intent's data Uri, which therefore must be present.
 */
package com.alvolia.www.lawyerclient.activity;

import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.modelactivity.ModelFrameActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * 会话页面，标题取自启动链接的 title 参数
 */
@EActivity(R.layout.conversationg_layout)
public class ConversationgActivity extends ModelFrameActivity {


    @AfterViews
    void init() {
        setTitle(getIntent().getData().getQueryParameter("title"));
    }
}
