package com.cytadex.commons.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A list of a few rows that are all laid out at once, one under the other, without scrolling or
 * recycling: its rows are added as child views.
 */
public class FixedListView extends LinearLayout {

    public FixedListView(@NonNull Context context) {
        this(context, null);
    }

    public FixedListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
