/*
 * Pager variant of the locations empty-search factory, built on
 * DefaultPagerEmptySearchLineViewFactory. It carries no state through a parcel.
 * createEmptyPageView inflates the same locations empty-search layout and binds its
 * search-locations button to a ClickHandler for the fragment with code 28.
 */
package com.cytadex.app.home.lines;

import app.callbacks.ClickHandler;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.cytadex.app.home.lines.search.DefaultPagerEmptySearchLineViewFactory;
import com.cytadex.app.ViewIds;
import com.cytadex.app.LayoutIds;
import com.cytadex.home.lines.search.SearchLineFragment;

public class LocationsPagerEmptySearchLineViewFactory extends DefaultPagerEmptySearchLineViewFactory {
    public static final Parcelable.Creator<LocationsPagerEmptySearchLineViewFactory> CREATOR = new Parcelable.Creator<LocationsPagerEmptySearchLineViewFactory>() {
        @Override
        public final LocationsPagerEmptySearchLineViewFactory createFromParcel(Parcel parcel) {
            // The parcel is ignored because writeToParcel writes nothing; every restore yields a
            // new instance equivalent to the original.
            return new LocationsPagerEmptySearchLineViewFactory();
        }

        @Override
        public final LocationsPagerEmptySearchLineViewFactory[] newArray(int size) {
            return new LocationsPagerEmptySearchLineViewFactory[size];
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
    public final View createEmptyPageView(@NonNull SearchLineFragment fragment, @NonNull ViewGroup parent) {
        // The returned view is not attached to parent; parent only supplies layout params and the
        // caller adds the view.
        View searchEmptyView = LayoutInflater.from(fragment.getContext())
                .inflate(LayoutIds.search_lines_fragment_locations_empty_search, parent, false);
        searchEmptyView.findViewById(ViewIds.search_locations_button)
                .setOnClickListener(new ClickHandler(fragment, 28));
        return searchEmptyView;
    }
}
