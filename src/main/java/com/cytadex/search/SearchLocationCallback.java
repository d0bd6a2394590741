/*
 * Declares the callbacks through which a SearchLocationActivity hands search events (result taps,
 * long clicks, submitted queries, activity results) back to the code that opened it. Because it
 * extends Parcelable, an implementation can be placed in an Intent or Bundle. Most lifecycle and
 * configuration hooks have defaults, so implementers supply only the event handlers and
 * getLocations.
 */
package com.cytadex.search;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;

import app.callbacks4.SearchRequest;

import com.cytadex.commons.utils.FragmentFactoryInstructions;
import com.cytadex.transit.LocationDescriptor;

import java.util.HashSet;
import java.util.List;

/**
 * Callbacks for the {@link SearchLocationActivity}
 *
 */
public interface SearchLocationCallback extends Parcelable {

    /**
     * Defaults to 0 unless an implementation overrides it.
     */
    default int getPriority() {
        return 0;
    }

    /**
     * Returning null by default means no fragment instructions are supplied.
     */
    default FragmentFactoryInstructions getFragmentInstructions() { return null; }

    boolean onActivityResult(@NonNull SearchLocationActivity activity, int requestCode, int resultCode, Intent data);

    @NonNull
    List getLocations();

    void onResultSelected(@NonNull SearchLocationActivity activity, @NonNull SearchDelegate result);

    void onQuerySubmitted(@NonNull SearchLocationActivity activity, @NonNull String query, @NonNull LocationDescriptor center, @NonNull SearchAction searchAction);

    boolean onResultLongClick(@NonNull SearchLocationActivity activity, @NonNull SearchRequest searchRequest, @NonNull SearchAction searchAction, View v, @NonNull SearchDelegate result);

    /**
     * Tab index 0 is the default starting tab.
     */
    default int getInitialTab() {
        return 0;
    }

    /**
     * Does nothing by default, so implementations that keep no selection can ignore it.
     */
    default void restoreSelection(@NonNull HashSet selectionState) {
    }

    default void onAttached(@NonNull SearchLocationActivity activity) {
    }

    default void onDismissed() {
    }
}
