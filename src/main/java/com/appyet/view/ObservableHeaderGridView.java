/*
 * Adds only the two-argument constructor that layout inflation calls, so the grid can be declared
 * in XML.
 */
package com.appyet.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.ksoichiro.android.observablescrollview.ObservableGridView;

/**
 * The media grid: an ObservableGridView, which takes header views and reports scrolls.
 */
public class ObservableHeaderGridView extends ObservableGridView {
    public ObservableHeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
