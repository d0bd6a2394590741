/*
 * Every PagerAdapter callback that takes a position converts it with toAdapterPosition before
 * delegating. Callbacks that take no position, including save and restore of state, are forwarded
 * unchanged. The pager's direction is read on each call rather than stored.
 */
package viewpager;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.cytadex.commons.view.pager.ViewPager;

/**
 * Shows an adapter's pages in a com.cytadex.commons.view.pager.ViewPager: in a right-to-left
 * layout the pages are mirrored (the adapter's first page is the pager's last), so they read from
 * the right; otherwise positions pass through. The pager's getAdapterPosition does the same
 * mapping for callers.
 */
public class PagerAdapterWrapper extends PagerAdapter {
    /**
     * The adapter that creates and owns the pages; this class only renumbers them.
     */
    @NonNull
    public final PagerAdapter pagerAdapter;
    @NonNull
    public final ViewPager viewPager;

    public PagerAdapterWrapper(@NonNull PagerAdapter pagerAdapter, @NonNull ViewPager viewPager) {
        this.pagerAdapter = pagerAdapter;
        this.viewPager = viewPager;
        // Changes of the wrapped adapter reach the pager through this one.
        pagerAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Mirrors in RTL and passes through otherwise. With 5 pages, pager position 0 maps to adapter
     * position 4 and 4 maps to 0. Applying the mapping twice gives back the same number, so it
     * also converts adapter positions into pager positions.
     */
    private int toAdapterPosition(int position) {
        return viewPager.isRtl() ? pagerAdapter.getCount() - 1 - position : position;
    }

    @Override
    public int getCount() {
        return pagerAdapter.getCount();
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        pagerAdapter.startUpdate(container);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return pagerAdapter.instantiateItem(container, toAdapterPosition(position));
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        pagerAdapter.destroyItem(container, toAdapterPosition(position), object);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        pagerAdapter.setPrimaryItem(container, toAdapterPosition(position), object);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        pagerAdapter.finishUpdate(container);
    }

    @Override
    public boolean isViewFromObject(@NonNull android.view.View view, @NonNull Object object) {
        return pagerAdapter.isViewFromObject(view, object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Negative results are PagerAdapter's POSITION_UNCHANGED and POSITION_NONE flags rather
        // than positions, so they pass through unmapped. A real position is mirrored like the
        // others.
        int position = pagerAdapter.getItemPosition(object);
        return position >= 0 ? toAdapterPosition(position) : position;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return pagerAdapter.getPageTitle(toAdapterPosition(position));
    }

    @Override
    public float getPageWidth(int position) {
        return pagerAdapter.getPageWidth(toAdapterPosition(position));
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        return pagerAdapter.saveState();
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        pagerAdapter.restoreState(state, loader);
    }
}
