/*
 * An empty screen using the main layout, inheriting all photo-taking behaviour from
 * TakePhotoActivity.
 */
package com.alvolia.www.lawyerclient.activity;

import com.alvolia.www.lawyerclient.R;
import com.jph.takephoto.app.TakePhotoActivity;

import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.main)
public class TestActivty extends TakePhotoActivity {
}
