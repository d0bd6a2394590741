/*
 * Wraps the map view, expected as child 0, to gate all touch input on the owner's gesturesEnabled
 * flag and to pass map padding on to the owner. Because it intercepts every event, touches reach
 * the map only through onTouchEvent. Both touch methods read owner without a null check, so
 * setOwner must run before any touch arrives; setMapPadding ignores calls while owner is null.
 */
package com.cytadex.map.google;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.cytadex.map.MapFragmentView;

import overlay.MigrationInfo;

public class GoogleMapViewParent extends FrameLayout implements MapFragmentView.PaddingTarget {
    public MigrationInfo owner;
    public boolean requestDisallowInterceptTouchEvent = true;

    public GoogleMapViewParent(@NonNull Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void setMapPadding(int i, int i2, int i3, int i4) {
        MigrationInfo migrationInfo = this.owner;
        if (migrationInfo != null) {
            // The padding is stored on the owner first, then applied.
            migrationInfo.padding.set(i, i2, i3, i4);
            migrationInfo.applyPadding();
        }
    }

    public GoogleMapView getMapView() {
        // Assumes the first child is a GoogleMapView; any other view there throws
        // ClassCastException.
        return (GoogleMapView) getChildAt(0);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        boolean z = this.owner.gesturesEnabled;
        if (this.requestDisallowInterceptTouchEvent) {
            // With gestures enabled, ancestors are asked not to intercept, so a scrolling parent
            // cannot take over map drags. With gestures disabled, false is passed and ancestors
            // may intercept again.
            requestDisallowInterceptTouchEvent(z);
        }
        // Always true, so children never receive events directly.
        return true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (!this.owner.gesturesEnabled) {
            // Returning false does not consume the event. For a down event this means the rest of
            // that gesture is not delivered here.
            return false;
        }
        getChildAt(0).dispatchTouchEvent(motionEvent);
        return true;
    }

    public void setOwner(MigrationInfo migrationInfo) {
        this.owner = migrationInfo;
    }

    public void setRequestDisallowInterceptTouchEvent(boolean z) {
        this.requestDisallowInterceptTouchEvent = z;
    }

    public GoogleMapViewParent(@NonNull Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
