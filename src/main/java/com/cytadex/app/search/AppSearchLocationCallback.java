package com.cytadex.app.search;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import app.callbacks4.SearchRequest;
import app.favorites.FavoritesProvider;

import com.cytadex.app.home.dashboard.FavoriteLocationEditorActivity;
import com.cytadex.app.useraccount.manager.UserAccountManager;
import com.cytadex.app.useraccount.manager.favorites.FavoriteSource;

import com.cytadex.search.SearchAction;
import com.cytadex.search.SearchDelegate;
import com.cytadex.search.SearchLocationActivity;
import com.cytadex.search.SearchLocationCallback;
import com.cytadex.transit.LocationDescriptor;

import java.util.Collections;
import java.util.List;

/**
 * The app's location picker: the picked location goes back to the screen that asked, as the
 * "search_result" extra. titleRes and emptyMessageRes (0 for the defaults) title the screen and
 * fill its empty state; the flags say which parts of the screen to leave out.
 */
public class AppSearchLocationCallback implements SearchLocationCallback {
    @StringRes
    public final int titleRes;
    @StringRes
    public final int emptyMessageRes;
    public final boolean hideCover;
    public final boolean hideMapTab;
    public final boolean isHistoryEnabled;
    /** Every caller passes false and no screen shows what it turns on; kept so the callback parcels whole. */
    public final boolean extraFlag;

    public AppSearchLocationCallback(@StringRes int titleRes, @StringRes int emptyMessageRes, boolean hideCover,
                                     boolean hideMapTab, boolean isHistoryEnabled, boolean extraFlag) {
        this.titleRes = titleRes;
        this.emptyMessageRes = emptyMessageRes;
        this.hideCover = hideCover;
        this.hideMapTab = hideMapTab;
        this.isHistoryEnabled = isHistoryEnabled;
        this.extraFlag = extraFlag;
    }

    protected AppSearchLocationCallback(@NonNull Parcel in) {
        this(in.readInt(), in.readInt(), in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0);
    }

    /** The callback of the screen. */
    @NonNull
    public static AppSearchLocationCallback from(@NonNull SearchLocationActivity activity) {
        return (AppSearchLocationCallback) activity.callback;
    }

    @Override
    public void onAttached(@NonNull SearchLocationActivity activity) {
        if (titleRes != 0) {
            activity.setTitle(titleRes);
        }
        if (emptyMessageRes != 0) {
            activity.emptyAdapter = new SearchLocationActivity.MessageAdapter(activity.getString(emptyMessageRes));
        }
    }

    /** The favourites of the user's metro, which the screen loads with the user's account. */
    public static FavoritesProvider getFavoritesProvider(@NonNull SearchLocationActivity activity) {
        return activity.appDataParts.<UserAccountManager>get("USER_ACCOUNT").favoritesManager;
    }

    /**
     * A place picked for a new favourite (the favourites section's add button, request 1783) is
     * added to the favourites, which reloads the section.
     */
    @Override
    public boolean onActivityResult(@NonNull SearchLocationActivity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != 1783) return false;
        LocationDescriptor location = data == null ? null : data.getParcelableExtra(SearchLocationActivity.EXTRA_RESULT);
        if (resultCode == SearchLocationActivity.RESULT_CODE && location != null) {
            getFavoritesProvider(activity).addFavoriteLocation(location, FavoriteSource.MANUAL, null);
        }
        return true;
    }

    /** No fixed locations are offered before a query. */
    @NonNull
    @Override
    public List getLocations() {
        return Collections.emptyList();
    }

    /** The picked location goes back to the screen that asked for it. */
    @Override
    public void onResultSelected(@NonNull SearchLocationActivity activity, @NonNull SearchDelegate result) {
        LocationDescriptor location = result.selectedLocation;
        if (location != null) {
            activity.finishWithResult(location);
        }
    }

    /** Submitting the query searches it again at once. */
    @Override
    public void onQuerySubmitted(@NonNull SearchLocationActivity activity, @NonNull String query, LocationDescriptor center, @NonNull SearchAction searchAction) {
        activity.search(query, "submit");
    }

    /**
     * The home or work row with no place yet opens the editor that sets it (home and work editors
     * share request code 1789). A favourite's edit and remove menu is not in the build (its popup is
     * in no source): nothing else is handled.
     */
    @Override
    public boolean onResultLongClick(@NonNull SearchLocationActivity activity, @NonNull SearchRequest searchRequest, @NonNull SearchAction searchAction, View v, @NonNull SearchDelegate result) {
        if (searchAction != SearchAction.ADD_HOME_WORK_FAVORITE) return false;
        activity.startActivityForResult("home_placeholder".equals(searchRequest.id)
                ? FavoriteLocationEditorActivity.createAddHomeIntent(activity) : FavoriteLocationEditorActivity.createAddWorkIntent(activity), 1789);
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(titleRes);
        dest.writeInt(emptyMessageRes);
        dest.writeInt(hideCover ? 1 : 0);
        dest.writeInt(hideMapTab ? 1 : 0);
        dest.writeInt(isHistoryEnabled ? 1 : 0);
        dest.writeInt(extraFlag ? 1 : 0);
    }

    public static final Creator<AppSearchLocationCallback> CREATOR = new Creator<AppSearchLocationCallback>() {
        @Override
        public AppSearchLocationCallback createFromParcel(Parcel source) {
            return new AppSearchLocationCallback(source);
        }

        @Override
        public AppSearchLocationCallback[] newArray(int size) {
            return new AppSearchLocationCallback[size];
        }
    };
}
