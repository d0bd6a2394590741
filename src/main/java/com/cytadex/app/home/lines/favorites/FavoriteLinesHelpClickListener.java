/*
 * Click listener that opens the favorite-line show-me-how help on the fragment held by its
 * show-me-how section, regardless of the view.
 */
package com.cytadex.app.home.lines.favorites;

import android.view.View;

public final class FavoriteLinesHelpClickListener implements View.OnClickListener {
    public final FavoriteLinesFragment.ShowMeHowSection section;

    public FavoriteLinesHelpClickListener(FavoriteLinesFragment.ShowMeHowSection section) {
        this.section = section;
    }

    @Override
    public final void onClick(View view) {
        FavoriteLinesFragment.showMeHow(section.fragment, FavoriteLinesFragment.ShowMeHowType.FAVORITE_LINE);
    }
}
