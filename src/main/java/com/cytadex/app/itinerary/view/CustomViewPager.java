/*
 * A pager that takes over a touch gesture only when the touch lands on the current page but not on
 * a clickable view inside it; otherwise the children get the event. findClickableView walks the
 * page's view tree and shifts the coordinates by each level's scroll and child offset.
 * onInterceptTouchEvent sets the shared intercepting flag, and onTouchEvent reads it, so the pager
 * handles only the gestures it chose to intercept. Any IllegalArgumentException from the base
 * pager is reported and swallowed.
 */
package com.cytadex.app.itinerary.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.commons.view.pager.ViewPager;

import crash.CrashReporter;

public class CustomViewPager extends ViewPager {
    /**
     * Rewritten by every intercept call and read by onTouchEvent for the rest of the gesture.
     */
    public boolean intercepting;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the topmost clickable view under (x, y), which are relative to view's left and top.
     * A clickable ViewGroup returns itself before its children are checked. holder is a scratch
     * rect that each hit test overwrites.
     */
    @Nullable
    public static View findClickableView(@NonNull View view, int x, int y, @NonNull Rect holder) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            x += view.getScrollX();
            y += view.getScrollY();

            if (group.isClickable())
                return group;

            // Children are tested from last to first because later children draw on top.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE) {
                    child.getHitRect(holder);
                    if (holder.contains(x, y)) {
                        // since this call is recursive , we want to be sure that this
                        // view also contains the click
                        View clickable = findClickableView(child, x - child.getLeft(), y - child.getTop(), holder);
                        if (clickable != null)
                            return clickable;
                    }
                }
            }
        } else if (view.isClickable())
            return view;

        return null;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        intercepting = false;
        // Assumes the primary page is a ViewGroup; any other type throws ClassCastException here.
        ViewGroup primaryItem = (ViewGroup) getPrimaryItem();

        if (primaryItem != null) {
            Rect bounds = new Rect();
            primaryItem.getHitRect(bounds);
            int eventX = (int) event.getX();
            int eventY = (int) event.getY();
            // The hit rect is in the pager's scrolled content space, so scroll is added: with
            // scrollX 1080 and a touch at x=100, the test point is 1180, inside a page spanning
            // 1080–2160.
            if (bounds.contains(eventX + getScrollX(), eventY + getScrollY())) {
                View clickableView = findClickableView(primaryItem, (int) event.getX(), (int) event.getY(), (new Rect()));
                // A clickable target keeps the gesture with the page's own views.
                if (clickableView != null) {
                    intercepting = false;
                    return false;
                }

                intercepting = true;
            }
        }

        if (intercepting) {
            try {
                // The base pager has the final say, and its answer becomes the flag.
                intercepting = super.onInterceptTouchEvent(event);
            } catch (IllegalArgumentException e) {
                CrashReporter.getInstance().reportException(e);
            }
        }

        return intercepting;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Refuses touches that this pager did not intercept.
        if (!intercepting) {
            return false;
        }

        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            CrashReporter.getInstance().reportException(e);
        }

        return false;
    }
}
