/*
 * Under an Arabic right-to-left configuration, builds a pager wrapped in PagerAdapterWrapper and
 * compares the pager's positions with the adapter's logical ones. Each test sets or clears the
 * application's RTL-support flag before building. The adapter is set before the pager is attached,
 * and shownPage lays the pager out so a primary page exists to read.
 */
package com.cytadex.commons.view.pager;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import viewpager.PagerAdapterWrapper;

/**
 * "ar-ldrtl" gives an Arabic locale and a right-to-left layout direction.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ar-ldrtl")
public class ViewPagerTest {

    /**
     * Three TextView pages. instantiateItem returns the view itself as the page's key, which is
     * why isViewFromObject compares by identity.
     */
    private static final class Pages extends PagerAdapter {
        final String[] titles = {"first", "second", "third"};

        @Override
        public int getCount() {
            return titles.length;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            TextView page = new TextView(container.getContext());
            page.setText(titles[position]);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view instantiateItem added.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /** As a screen does it: the adapter is set before the pager is attached. */
    private static ViewPager pagerWithPages() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // getAdapter returns this wrapper, so its titles come in the pager's own position order.
        pager.setAdapter(new PagerAdapterWrapper(new Pages(), pager));
        activity.setContentView(pager);
        return pager;
    }

    private static String shownPage(ViewPager pager) {
        // Exact measuring and layout at 300x100 make the pager create its pages, so getPrimaryItem
        // has a view.
        pager.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 300, 100);
        return ((TextView) pager.getPrimaryItem()).getText().toString();
    }

    /** Right to left, the first page reads from the right: the pager opens on its last position. */
    @Test
    public void rightToLeftMirrorsPagesAndOpensOnTheFirst() {
        // The flag lives on the shared ApplicationInfo, so it is set before the pager is built,
        // which lets the pager see RTL support.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        ViewPager pager = pagerWithPages();
        // With three pages, pager position p maps to logical page 2 - p: position 2 is logical
        // page 0.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(0, pager.getCurrentLogicalItem());
        // Position 2 of the wrapper holds the page titled "first".
        assertEquals("first", pager.getAdapter().getPageTitle(2));
        assertEquals("first", shownPage(pager));

        // setCurrentPage takes a logical page; false means no smooth scroll.
        pager.setCurrentPage(2, false);
        // Logical page 2 maps to pager position 2 - 2 = 0, and back again.
        assertEquals(0, pager.getCurrentItem());
        assertEquals(2, pager.getAdapterPosition(pager.getCurrentItem()));
        assertEquals("third", shownPage(pager));
    }

    /** An app that doesn't take right to left keeps the pager's positions. */
    @Test
    public void withoutRtlSupportPositionsPassThrough() {
        // With the flag cleared, logical pages and pager positions are the same numbers.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags &= ~ApplicationInfo.FLAG_SUPPORTS_RTL;
        ViewPager pager = pagerWithPages();
        assertEquals(0, pager.getCurrentItem());
        assertEquals("first", shownPage(pager));
        pager.setCurrentPage(2, false);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("third", shownPage(pager));
    }
}
