/*
 * Mutable options for a search suggestions view: a suggestion source c, which starts unset, a
 * layout a defaulting to COMPACT_CAROUSEL, and a theme b defaulting to DAY_NIGHT.
 */
package com.google.android.libraries.searchinapps;

import androidx.annotation.NonNull;

import search.SuggestionSources;

public final class SearchSuggestionsViewOptions {
    @NonNull
    public SuggestionSources.Source c;

    @NonNull
    public Layout a = Layout.COMPACT_CAROUSEL;

    @NonNull
    public Theme b = Theme.DAY_NIGHT;

    public enum Layout {
        @NonNull
        COMPACT_CAROUSEL,
        @NonNull
        CAROUSEL,
        @NonNull
        TILING
    }

    public enum Theme {
        @NonNull
        DAY_NIGHT,
        @NonNull
        DAY,
        @NonNull
        NIGHT
    }

}
