/*
 * Shows a solid placeholder color behind the Google map until its rendering surface is ready. The
 * constructors set the color, and so does hiding the window. When the window becomes visible, a
 * ClearBackgroundWhenReady task is scheduled. That task re-posts itself every 100 ms until a
 * TextureView with a surface texture is found, then removes the background.
 */
package com.cytadex.map.google;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.MapView;
import com.cytadex.commons.utils.UiUtils;

import app.resources4.ColorRes;

public class GoogleMapView extends MapView {
    /**
     * Polls until the map's {@link TextureView} has a surface and then removes the placeholder background.
     */
    static class ClearBackgroundWhenReady implements Runnable {
        final View view;

        ClearBackgroundWhenReady(View view) {
            this.view = view;
        }

        @Override
        public void run() {
            View view = this.view;
            // If the view is detached or its window is not visible, the task returns without
            // re-posting, so polling ends until the next VISIBLE change schedules a new task.
            if (view.isAttachedToWindow()) {
                if (this.view.getWindowVisibility() == GoogleMapView.VISIBLE) {
                    TextureView textureView = (TextureView) UiUtils.findTextureView(this.view);
                    if (textureView == null || textureView.getSurfaceTexture() == null) {
                        // Either no TextureView exists yet or its surface texture has not been
                        // created, so check again in 100 ms.
                        this.view.postDelayed(this, 100);
                    } else {
                        this.view.setBackground(null);
                    }
                }
            }
        }
    }

    public GoogleMapView(@NonNull Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setBackgroundResource(ColorRes.map_background_color);
    }

    @Override
    public final void onWindowVisibilityChanged(int i) {
        super.onWindowVisibilityChanged(i);
        // 8 is View.GONE, which restores the placeholder. INVISIBLE matches neither branch and
        // leaves the background as it is.
        if (i == 8) {
            setBackgroundResource(ColorRes.map_background_color);
        } else if (i == VISIBLE) {
            postDelayed(new ClearBackgroundWhenReady(this), 100);
        }
    }

    public GoogleMapView(@NonNull Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setBackgroundResource(ColorRes.map_background_color);
    }
}
