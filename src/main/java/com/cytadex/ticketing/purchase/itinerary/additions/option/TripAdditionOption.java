/*
 * A trip addition that asks the user to pick from a list of TripAdditionOptionItem entries, with a
 * title, an optional description and footer, and a PresentationType. createFragment turns the
 * object into a Fragment chosen by presentation type, whose arguments carry the object itself.
 * Parceling goes through the inline CODER: writeBody fixes the field order, and read follows that
 * order for versions 0 and 1.
 */
package com.cytadex.ticketing.purchase.itinerary.additions.option;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.cytadex.ticketing.purchase.itinerary.additions.TripAddition;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import callbacks.SearchResult;

import app.ticketing.addition.TripAdditionOptionFragment;
import app.ticketing.addition.TripAdditionOptionIndicatorsFragment;

import app.util3.Preconditions2;

import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;
import serialization.ParcelUtils;
import serialization.ParcelWriter;

/**
 * A {@link TripAddition} implementation that presents the user with a number of options
 * to choose from before being able to continue.
 */
public class TripAdditionOption extends TripAddition {

    @NonNull
    public final String title;
    public final String description;

    @NonNull
    public final List<TripAdditionOptionItem> items;
    public final String footer;

    @NonNull
    public final PresentationType presentationType;

    /**
     * title, items and presentationType are checked with Preconditions2, and description and
     * footer may be null; items becomes a read-only view over the passed list, not a copy.
     */
    public TripAdditionOption(@NonNull String id,
                              @NonNull String analyticKey,
                              @NonNull String title,
                              String description,
                              @NonNull ArrayList<TripAdditionOptionItem> items,
                              String footer,
                              @NonNull PresentationType presentationType) {
        super(id, analyticKey);

        Preconditions2.checkNotNull(title, "title");
        this.title = title;
        this.description = description;
        Preconditions2.checkNotNull(items, "items");
        this.items = Collections.unmodifiableList(items);
        this.footer = footer;
        Preconditions2.checkNotNull(presentationType, "presentationType");
        this.presentationType = presentationType;
    }

    @Override
    public Object createFragment(@NonNull SearchResult.FragmentFactory fragmentFactory) {
        // The two branches differ only in the Fragment class they create; everything else about
        // the arguments is the same.
        switch (presentationType) {
            case INDICATORS:
                Bundle bundle = new Bundle();
                // Stores this addition itself under the key "tripAddition", so any code reading
                // the fragment's arguments has to use that same key.
                bundle.putParcelable("tripAddition", this);
                Fragment fragment = new TripAdditionOptionIndicatorsFragment();
                fragment.setArguments(bundle);
                return fragment;
            case ACTION_SHEET:
                Bundle bundle1 = new Bundle();
                bundle1.putParcelable("tripAddition", this);
                Fragment fragment1 = new TripAdditionOptionFragment();
                fragment1.setArguments(bundle1);
                return fragment1;
            default:
                // Reached only if a PresentationType constant exists without a case above.
                throw new IllegalArgumentException("Unknown presentation type: " + presentationType);
        }
    }

    //region Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, CODER);
    }

    public static final Creator<TripAdditionOption> CREATOR = new Creator<TripAdditionOption>() {
        @Override
        public TripAdditionOption createFromParcel(Parcel source) {
            return ParcelUtils.readFromParcel(source, CODER);
        }

        @Override
        public TripAdditionOption[] newArray(int size) {
            return new TripAdditionOption[size];
        }
    };

    /**
     * Constructed with version 1; isVersionSupported admits 0 and 1, so data stored under either
     * version can still be read.
     */
    public static final ObjectSerializer<TripAdditionOption> CODER = new ObjectSerializer<TripAdditionOption>(1, TripAdditionOption.class) {

        @Override
        public boolean isVersionSupported(int version) {
            return version >= 0 && version <= 1;
        }

        @NonNull
        @Override
        public TripAdditionOption read(@NonNull ParcelReader r, int version) throws IOException {
            String id = r.readNonNullString();
            String analyticKey = r.readNonNullString();
            String title = r.readNonNullString();
            // description uses readString rather than readNonNullString, matching the nullable
            // field.
            String description = r.readString();

            ArrayList<TripAdditionOptionItem> items = r.readList(TripAdditionOptionItem.CODER);
            String footer;
            // Version 0 data had its footer read with readNonNullString; from version 1 it is read
            // with readString, the counterpart of the writeString that writeBody uses.
            if (version >= 1) {
                footer = r.readString();
            } else {
                footer = r.readNonNullString();
            }

            // presentationType comes last; writeBody's order of id, analyticKey, title,
            // description, items, footer, presentationType must stay aligned with this method.
            PresentationType presentationType = PresentationType.CODER.read(r);
            return new TripAdditionOption(id, analyticKey, title, description, items, footer, presentationType);
        }

        @Override
        public void writeBody(@NonNull TripAdditionOption value, @NonNull BinaryWriter w) throws IOException {
            w.writeNonNullString(value.id);
            w.writeNonNullString(value.analyticKey);
            w.writeNonNullString(value.title);
            w.writeString(value.description);
            w.writeCollection(value.items, TripAdditionOptionItem.CODER);
            w.writeString(value.footer);
            PresentationType.CODER.write(value.presentationType, w);
        }
    };
    //endregion
}
