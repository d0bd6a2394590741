/*
 * Click listener that ignores the clicked view and opens the favorite-line show-me-how help on the
 * fragment owning the adapter.
 */
package com.cytadex.app.home.lines.favorites;

import android.view.View;

public final class FavoriteLinesHeaderClickListener implements View.OnClickListener {
    public final FavoriteLinesFragment.FavoriteLinesAdapter adapter;

    public FavoriteLinesHeaderClickListener(FavoriteLinesFragment.FavoriteLinesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View it) {
        FavoriteLinesFragment.showMeHow(adapter.fragment, FavoriteLinesFragment.ShowMeHowType.FAVORITE_LINE);
    }
}
