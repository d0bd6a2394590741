package com.cytadex.barcode.scan;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The layer over the camera preview that marks where a barcode is read: its viewport, a square
 * as wide as the smaller side of the view, in its centre. Known once the view is laid out.
 */
public class BarcodeOverlayView extends View {

    public BarcodeOverlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** The viewport in this view's coordinates, written into rect, or a new one when null. */
    public RectF getViewport(@Nullable RectF rect) {
        RectF viewport = rect != null ? rect : new RectF();
        float side = Math.min(getWidth(), getHeight());
        float left = (getWidth() - side) / 2f;
        float top = (getHeight() - side) / 2f;
        viewport.set(left, top, left + side, top + side);
        return viewport;
    }
}
