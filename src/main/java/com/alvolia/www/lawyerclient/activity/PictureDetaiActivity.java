/*
 * Full-screen viewer for one picture: the picUrl intent extra is loaded with Glide into a
 * pinch-zoom image view under a fixed title once the fields are bound.
 */
package com.alvolia.www.lawyerclient.activity;

import com.bumptech.glide.Glide;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.modelactivity.ModelActivity;
import com.alvolia.www.lawyerclient.view.PinchImageView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.picturedetail_layout)
public class PictureDetaiActivity extends ModelActivity {

    /**
     * Read from the launching intent.
     */
    @Extra
    String picUrl;
    @ViewById
    PinchImageView imgPic;

    @AfterViews
    void init() {
        setTitle("查看详情");
        Glide.with(this).load(picUrl).into(imgPic);
    }



}
