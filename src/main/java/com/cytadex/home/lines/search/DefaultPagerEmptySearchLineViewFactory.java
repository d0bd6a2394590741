/*
 * Inflates the view that a SearchLineFragment shows in its empty state, and carries no state of
 * its own when parcelled. createView chooses a transit-type layout with a search-all-lines button
 * only when the fragment has a transit type and its host is a SearchLinePagerActivity. Otherwise
 * it falls back to the plain empty layout. The CREATOR makes a fresh instance on every read, which
 * matches writeToParcel writing nothing.
 */
package com.cytadex.home.lines.search;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.cytadex.CytadexActivity;
import com.cytadex.app.home.lines.search.SearchLinePagerActivity;
import com.cytadex.transit.TransitType;

import listeners.SearchAllLinesListener;

import res.Ids;
import res.Layouts;

public class DefaultPagerEmptySearchLineViewFactory implements EmptySearchLineViewFactory {

    public static final Parcelable.Creator<DefaultPagerEmptySearchLineViewFactory> CREATOR = new Parcelable.Creator<DefaultPagerEmptySearchLineViewFactory>() {
        @Override
        public DefaultPagerEmptySearchLineViewFactory createFromParcel(Parcel parcel) {
            // Nothing is read from the parcel, since writeToParcel writes no fields.
            return new DefaultPagerEmptySearchLineViewFactory();
        }

        @Override
        public DefaultPagerEmptySearchLineViewFactory[] newArray(int size) {
            return new DefaultPagerEmptySearchLineViewFactory[size];
        }
    };

    @Override
    @NonNull
    public final View createView(@NonNull SearchLineFragment fragment, @NonNull ViewGroup container) {
        CytadexActivity activity = fragment.host;
        TransitType transitType = fragment.transitType;
        // Either failed check gives the plain layout; e.g. a set transit type with a host that is
        // a plain CytadexActivity still gets createEmptyView. The cast is only reached after
        // instanceof succeeds.
        return transitType == null || !(activity instanceof SearchLinePagerActivity) ? this.createEmptyView(fragment, container) : this.createEmptyTransitTypeView((SearchLinePagerActivity)activity, fragment, transitType, container);
    }

    @NonNull
    public View createEmptyView(@NonNull SearchLineFragment fragment, @NonNull ViewGroup container) {
        // attachToRoot is false, so the caller adds the returned view to the container.
        return LayoutInflater.from(container.getContext()).inflate(Layouts.search_lines_fragment_empty_search, container, false);
    }

    @NonNull
    private View createEmptyTransitTypeView(@NonNull SearchLinePagerActivity activity, @NonNull SearchLineFragment fragment, @NonNull TransitType transitType, @NonNull ViewGroup container) {
        View inflate = LayoutInflater.from(container.getContext()).inflate(Layouts.search_lines_fragment_empty_transit_type_search, container, false);
        SearchAllLinesListener listener = new SearchAllLinesListener(fragment, transitType, activity, 1);
        // The layout must contain search_all_lines_button, or findViewById returns null and this
        // call throws.
        inflate.findViewById(Ids.search_all_lines_button).setOnClickListener(listener);
        return inflate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
