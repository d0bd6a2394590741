package com.cytadex.search;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * The location search opened from the favourites section to pick the place of a new favourite: the
 * same search, without the favourites' own section (a favourite is not added from itself).
 */
public class FavoriteSearchLocationActivity extends SearchLocationActivity {

    @NonNull
    @Override
    public List<SearchProvider> createProviders() {
        List<SearchProvider> providers = new ArrayList<>();
        for (SearchProvider provider : super.createProviders()) {
            if (!"favorite_locations".equals(provider.name)) {
                providers.add(provider);
            }
        }
        return providers;
    }
}
