/*
 * Paints a scrim drawable over the strips of a host ViewGroup that system window insets cover,
 * once insets have been stored in this helper. The constructor reads the drawable and padding flag
 * from the host's styled attributes, registers for attach/detach events and turns insets handling
 * on if the host fits system windows. The insets field is the shared state: drawInsets paints only
 * when it is non-null, and ScrimInsetsHost.getScrimInsets copies it out. Turning insets handling
 * off clears it, so nothing is painted until insets arrive again.
 */
package com.cytadex.commons.view.window;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import app.cytadex.crash.ConstantSupplier;

import app.resources3.ScrimStyleables;

/**
 * Draws a foreground drawable over the system window insets of a host {@link ViewGroup}.
 * <p/>
 * These attributes can be set on the host view:
 * <ul>
 * <li>{@code app:insetsForeground}: The drawable drawn in the insets area.</li>
 * <li>{@code app:setInsetsAsPadding}: Whether to modify view padding based on the insets.</li>
 * </ul>
 */
public final class ScrimInsetsHelper<V extends View & ScrimInsetsHelper.ScrimInsetsHost<V>> implements View.OnAttachStateChangeListener {
    /**
     * Reused for each of the four strips so drawing allocates no Rect per frame.
     */
    @NonNull
    public final Rect scratchRect;
    public final Drawable insetsForeground;
    @NonNull
    public final ViewGroup host;
    public final boolean setInsetsAsPadding;

    /**
     * Null means no insets are known or handling is off; drawInsets then paints nothing and
     * getScrimInsets returns an empty Rect.
     */
    public Rect insets = null;

    /**
     * The foreground drawable and padding flag come from the ScrimInsetsLayout styleable, resolved
     * against defStyle with no default style resource.
     */
    public ScrimInsetsHelper(@NonNull ViewGroup host, @NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        scratchRect = new Rect();
        this.host = host;
        final TypedArray a = context.obtainStyledAttributes(
                attrs,
                ScrimStyleables.ScrimInsetsLayout,
                defStyle,
                0);
        try {
            insetsForeground = a.getDrawable(ScrimStyleables.ScrimInsetsLayout_insetsForeground);
            setInsetsAsPadding = a.getBoolean(ScrimStyleables.ScrimInsetsLayout_setInsetsAsPadding, false);
        } finally {
            // Recycled in finally so the TypedArray goes back to its pool even if reading an
            // attribute throws.
            a.recycle();
        }

        host.setWillNotDraw(true);
        host.addOnAttachStateChangeListener(this);
        // The host's fitsSystemWindows setting decides the initial mode, so a host that does not
        // fit system windows starts with no listener and null insets.
        setSystemWindowInsetsEnabled(ViewCompat.getFitsSystemWindows(host));
    }

    public final void drawInsets(@NonNull Canvas canvas) {
        if (insets != null) {
            final Drawable insetsForeground = this.insetsForeground;
            if (insetsForeground != null) {
                int width = host.getWidth();
                int height = host.getHeight();

                // Translating by the scroll offset keeps the strips pinned to the visible edges
                // while the host is scrolled; restoreToCount then undoes the translation for later
                // drawing.
                int scopedState = canvas.save();
                canvas.translate(host.getScrollX(), host.getScrollY());

                // Top
                scratchRect.set(0, 0, width, insets.top);
                // With width 1080, height 1920, top 63 and bottom 126, the top strip is
                // (0,0,1080,63) and the bottom strip is (0,1794,1080,1920).
                insetsForeground.setBounds(scratchRect);
                insetsForeground.draw(canvas);

                // Bottom
                scratchRect.set(0, height - insets.bottom, width, height);
                insetsForeground.setBounds(scratchRect);
                insetsForeground.draw(canvas);

                // Left
                scratchRect.set(0, insets.top, insets.left, height - insets.bottom);
                // The side strips run only between the top and bottom strips, so the corners are
                // painted once; a zero left or right inset gives a zero-width strip.
                insetsForeground.setBounds(scratchRect);
                insetsForeground.draw(canvas);

                // Right
                scratchRect.set(width - insets.right, insets.top, width, height - insets.bottom);
                insetsForeground.setBounds(scratchRect);
                insetsForeground.draw(canvas);

                canvas.restoreToCount(scopedState);
            }
        }
    }

    public final void setSystemWindowInsetsEnabled(boolean shouldSetSystemWindowsInsets) {
        final View hostView = host;
        if (shouldSetSystemWindowsInsets) {
            ViewCompat.setOnApplyWindowInsetsListener(hostView, new ConstantSupplier(this, 3));
            hostView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            // Insets are only requested when none are stored and the view is attached; otherwise
            // onViewAttachedToWindow requests them later.
            if (insets == null && hostView.isAttachedToWindow()) {
                ViewCompat.requestApplyInsets(hostView);
            }
        } else {
            ViewCompat.setOnApplyWindowInsetsListener(hostView, null);
            // Clearing the stored insets stops drawInsets from painting stale strips after
            // handling is turned off.
            insets = null;
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (insets == null) {
            if (ViewCompat.getFitsSystemWindows(v)) {
                ViewCompat.requestApplyInsets(v);
            }
        }

        final Drawable insetsForeground = this.insetsForeground;
        if (insetsForeground != null) {
            // With the host as callback, invalidations from the drawable, such as state or
            // animation changes, redraw the host.
            insetsForeground.setCallback(v);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        final Drawable insetsForeground = this.insetsForeground;
        if (insetsForeground != null) {
            // Dropping the callback on detach stops the drawable from referring to a detached
            // host.
            insetsForeground.setCallback(null);
        }
    }

    public interface ScrimInsetsHost<V extends View & ScrimInsetsHost<V>> {
        @NonNull
        ScrimInsetsHelper<V> getScrimInsetsLayout();

        @NonNull
        default Rect getScrimInsets() {
            // A new Rect is returned each time, so callers may change it without touching the
            // helper's stored insets.
            Rect dest = new Rect();

            final ScrimInsetsHelper<V> scrimInsetsLayout = getScrimInsetsLayout();
            Rect insets = scrimInsetsLayout.insets;
            if (insets != null) {
                dest.set(insets);
            }

            return dest;
        }
    }
}
