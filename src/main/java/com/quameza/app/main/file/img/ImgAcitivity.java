/*
 * Shows one image: setupContent reads the "url" string extra from the launching intent and has
 * Glide load it into imgDetail, doing nothing when the extra is missing.
 */
package com.quameza.app.main.file.img;

import app.core.BaseActivity;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.xtools.clean.mmmaster.lite.R;

public class ImgAcitivity extends BaseActivity {

    public ImageView imgDetail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_img;
    }

    @Override
    public void setupContent() {
        String url = getIntent().getStringExtra("url");
        if (url == null) {
            return;
        }

        Glide.with(this).load(url).into(imgDetail);
    }
}
