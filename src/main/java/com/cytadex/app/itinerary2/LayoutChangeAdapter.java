/*
 * A layout-change listener whose behavior depends on type. Type 0 forwards every change to a
 * PeekHeightUpdater target. Any other value treats the target as a CameraX PreviewView and acts
 * only when the size changed.
 */
package com.cytadex.app.itinerary2;

import android.view.View;

import androidx.camera.view.PreviewView;

import n0.k_2;

public final class LayoutChangeAdapter implements View.OnLayoutChangeListener {
    public final Object target;
    public final int type;

    public LayoutChangeAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The target must match the type, or the cast throws ClassCastException.
        switch (this.type) {
            case 0:
                PeekHeightUpdater peekHeightUpdater = (PeekHeightUpdater) this.target;
                peekHeightUpdater.invoke(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            default:
                PreviewView previewView = (PreviewView) this.target;
                // A move that keeps the size is ignored: edges shifting from 0–100 to 50–150 keep
                // width 100 and do nothing.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    previewView.a();
                    k_2.a();
                    previewView.getViewPort();
                    return;
                }
                return;
        }
    }
}
