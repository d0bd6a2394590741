package com.cytadex.map;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * The layer over the map where screens put their own views (buttons, banners), each placed by its
 * gravity.
 */
public class MapOverlaysLayout extends FrameLayout {

    public MapOverlaysLayout(@NonNull Context context) {
        super(context);
    }

    /** Wraps its content and sits where the gravity says. */
    public static class LayoutParams extends FrameLayout.LayoutParams {

        public LayoutParams(int gravity) {
            super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        }
    }
}
