package com.cytadex.commons.view.pager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

/**
 * A pager that reads in the layout's direction. Callers speak in logical (adapter) positions, the
 * first page being the one read first; in a right-to-left layout the pager's own positions run the
 * other way (its adapter is then wrapped in viewpager.PagerAdapterWrapper, which mirrors the pages).
 */
public class ViewPager extends androidx.viewpager.widget.ViewPager {

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Read from the app's configuration (as a root view resolves its direction), so the answer is the
     * same before the pager is attached, when its adapter is usually set, as after.
     */
    public boolean isRtl() {
        return (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_SUPPORTS_RTL) != 0
                && getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** Maps a pager position to the adapter's position, and back: in right to left the two mirror. */
    public int getAdapterPosition(int position) {
        PagerAdapter adapter = getAdapter();
        if (adapter == null || !isRtl()) {
            return position;
        }
        return adapter.getCount() - 1 - position;
    }

    /** The adapter position of the page shown. */
    public int getCurrentLogicalItem() {
        return getAdapterPosition(getCurrentItem());
    }

    /** Shows the page at the given adapter position. */
    public void setCurrentPage(int position, boolean smoothScroll) {
        setCurrentItem(getAdapterPosition(position), smoothScroll);
    }

    /** A new adapter opens on its first page read, which in right to left is the pager's last. */
    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter != null && isRtl()) {
            setCurrentItem(adapter.getCount() - 1, false);
        }
    }

    /**
     * The view of the page shown: the page child whose left edge, less the padding, stands at the
     * scroll position. Null while no page is laid out there (before layout, or mid-scroll).
     */
    @Nullable
    public View getPrimaryItem() {
        int left = getScrollX() + getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!((LayoutParams) child.getLayoutParams()).isDecor && child.getLeft() == left) {
                return child;
            }
        }
        return null;
    }
}
