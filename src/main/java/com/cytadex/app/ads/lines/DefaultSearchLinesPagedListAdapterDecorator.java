package com.cytadex.app.ads.lines;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.home.lines.search.SearchLineFragment;

/**
 * Interim piece: decorates the line search's list with its inline banner ad. The ad-injecting
 * adapter (alnorix.AdInjectingAdapter) waits for the paged list library, which no registry here
 * serves, and for the app's ad view (CytadexAdView), which is out of the build, so the list is
 * shown as it is: as the ad slot does when its banner request fails, which every request does
 * with the ad manager stand-in. Replaced when the ad-injecting adapter comes in.
 *
 * Holds no state, so it parcels to nothing, as the empty search view factories do.
 */
public class DefaultSearchLinesPagedListAdapterDecorator implements Parcelable {

    public static final Parcelable.Creator<DefaultSearchLinesPagedListAdapterDecorator> CREATOR = new Parcelable.Creator<DefaultSearchLinesPagedListAdapterDecorator>() {
        @Override
        public DefaultSearchLinesPagedListAdapterDecorator createFromParcel(Parcel parcel) {
            return new DefaultSearchLinesPagedListAdapterDecorator();
        }

        @Override
        public DefaultSearchLinesPagedListAdapterDecorator[] newArray(int size) {
            return new DefaultSearchLinesPagedListAdapterDecorator[size];
        }
    };

    /** The adapter the search's list shows for the lines adapter. */
    @NonNull
    public RecyclerView.Adapter<?> decorate(@NonNull SearchLineFragment.SearchLinesAdapter adapter) {
        return adapter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
    }
}
