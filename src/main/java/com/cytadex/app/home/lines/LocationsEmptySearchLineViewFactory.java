/*
 * Stateless factory for the empty-search view of the locations line search. It writes nothing to a
 * parcel and is recreated fresh from any parcel. createEmptyView inflates the locations
 * empty-search layout and wires its search-locations button to a ClickDispatcher built with the
 * fragment and code 28.
 */
package com.cytadex.app.home.lines;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.click.ClickDispatcher;

import com.cytadex.app.ViewIds;
import com.cytadex.app.LayoutIds;
import com.cytadex.home.lines.search.EmptySearchLineViewFactory;
import com.cytadex.home.lines.search.SearchLineFragment;

public class LocationsEmptySearchLineViewFactory implements EmptySearchLineViewFactory {
    public static final Parcelable.Creator<LocationsEmptySearchLineViewFactory> CREATOR = new Parcelable.Creator<LocationsEmptySearchLineViewFactory>() {
        @Override
        public final LocationsEmptySearchLineViewFactory createFromParcel(Parcel parcel) {
            // The parcel is not read because writeToParcel writes nothing, so every restore yields
            // an equivalent new instance.
            return new LocationsEmptySearchLineViewFactory();
        }

        @Override
        public final LocationsEmptySearchLineViewFactory[] newArray(int size) {
            return new LocationsEmptySearchLineViewFactory[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    @NonNull
    public final View createEmptyView(@NonNull SearchLineFragment fragment, @NonNull ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params and the caller must add the
        // returned view.
        View searchEmptyView = LayoutInflater.from(fragment.getContext())
                .inflate(LayoutIds.search_lines_fragment_locations_empty_search, parent, false);
        searchEmptyView.findViewById(ViewIds.search_locations_button).setOnClickListener(new ClickDispatcher(fragment, 28));
        return searchEmptyView;
    }
}
