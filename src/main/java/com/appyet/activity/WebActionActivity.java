/*
 * A screen that is a single download button; its listener handles the Url extra, and DownloadTest
 * expects a click to enqueue it and close the screen.
 */
package com.appyet.activity;

import android.os.Bundle;
import android.widget.Button;

import com.minecraft.rootbot333.R;

import app.listeners.WebActionDownloadListener;

public class WebActionActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button download = new Button(this);
        download.setText(R.string.download);
        download.setOnClickListener(new WebActionDownloadListener(this));
        setContentView(download);
    }
}
