package com.cytadex.home.lines.search;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Makes the view a line search page shows when its search finds no line group. It travels in the
 * search screen's intent, so it parcels.
 */
public interface EmptySearchLineViewFactory extends Parcelable {

    /** The page's empty view, not attached to the container (which only lends layout parameters). */
    @NonNull
    default View createView(@NonNull SearchLineFragment fragment, @NonNull ViewGroup container) {
        return createEmptyView(fragment, container);
    }

    /** The plain empty view. */
    @NonNull
    View createEmptyView(@NonNull SearchLineFragment fragment, @NonNull ViewGroup container);
}
