package lines;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cytadex.app.DrawableResources2;

import viewpager.PagerAdapterWrapper;

/**
 * Dresses the lines tab's tabs once the pager gets its adapter: the tab layout has rebuilt its tabs
 * from the adapter's titles by then, and a favourites tab in the first position, which has no
 * title, shows the favourites star instead.
 */
public final class TabAdapterChangeListener implements ViewPager.OnAdapterChangeListener {

    @NonNull
    public final LinesPagerFragment fragment;

    @NonNull
    public final TabLayout tabLayout;

    public TabAdapterChangeListener(@NonNull LinesPagerFragment fragment, @NonNull TabLayout tabLayout) {
        this.fragment = fragment;
        this.tabLayout = tabLayout;
    }

    @Override
    public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
        if (!(newAdapter instanceof PagerAdapterWrapper) || !(((PagerAdapterWrapper) newAdapter).pagerAdapter instanceof LinesPagerFragment.LinesPagerAdapter)) {
            return;
        }
        LinesPagerFragment.LinesPagerAdapter adapter = (LinesPagerFragment.LinesPagerAdapter) ((PagerAdapterWrapper) newAdapter).pagerAdapter;
        int favoritesPosition = adapter.tabIds.indexOf(LinesPagerFragment.LinesPagerAdapter.FAVORITES_ID);
        if (favoritesPosition != 0) {
            return;
        }
        // Tabs are in pager order, which mirrors the adapter's in a right-to-left layout.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null && fragment.pager.getAdapterPosition(i) == favoritesPosition) {
                tab.setIcon(DrawableResources2.ic_star_24_favorite);
            }
        }
    }
}
