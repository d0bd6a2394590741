/*
 * Holds two optional string maps of user data for ad targeting and carries them across Android
 * Parcels through a versioned serializer. CREATOR and writeToParcel both hand off to CODEC, which
 * writes userTags and then customUserProperties, and reads them back in that same order into new
 * ArrayMaps. The constructor wraps each non-null map in an unmodifiable view. Equality compares
 * both maps and treats null as a value of its own.
 */
package com.cytadex.app.useraccount.manager.profile;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import nu.BinaryWriter;
import nu.ItemReader;
import nu.ItemWriter;
import nu.ObjectSerializer;
import nu.ParcelReader;
import nu.ParcelUtils;
import nu.ParcelWriter;
import nu.SparseArrayReader;
import nu.SparseArrayWriter;
import nu.ValueSerializer;

import app.util3.ObjectUtils;

import hashing.HashUtils;

/**
 * A class for holding user data to more efficiently target (e.g., to serve relevant ads).
 */
public class UserAdsTargetingData implements Parcelable {

    public static final Parcelable.Creator<UserAdsTargetingData> CREATOR = new Parcelable.Creator<UserAdsTargetingData>() {
        @Override
        public UserAdsTargetingData createFromParcel(final Parcel in) {
            return ParcelUtils.readObject(in, CODEC);
        }

        @Override
        public UserAdsTargetingData[] newArray(final int size) {
            return new UserAdsTargetingData[size];
        }
    };

    /**
     * The serializer is built with version 1, and isSupportedVersion accepts 0 and 1. read never
     * looks at the version, so data written under either version is parsed the same way.
     */
    public static final ObjectSerializer<UserAdsTargetingData> CODEC = new ObjectSerializer<UserAdsTargetingData>(1, UserAdsTargetingData.class) {
        @Override
        public boolean isSupportedVersion(int version) {
            return version >= 0 && version <= 1;
        }

        @NonNull
        @Override
        public UserAdsTargetingData read(@NonNull ParcelReader in, int version) throws IOException {
            // Reads must follow the write order, userTags first and then customUserProperties.
            // Swapping them would parse one map's bytes as the other's shape.
            final Map<String, List<String>> userTags = in.readMap(SparseArrayReader.STRING_CODEC, ItemReader.create(SparseArrayReader.STRING_CODEC, true), new ArrayMap<>());
            final Map<String, String> customUserProperties = in.readMap(SparseArrayReader.STRING_CODEC, SparseArrayReader.STRING_CODEC, new ArrayMap<>());
            return new UserAdsTargetingData(userTags, customUserProperties);
        }

        @Override
        public void write(@NonNull UserAdsTargetingData value, @NonNull BinaryWriter out) throws IOException {
            // The order of these two writes has to match the two reads in read().
            out.writeMap(value.userTags, ValueSerializer.KEY_CODEC, new ItemWriter<>(SparseArrayWriter.VALUE_CODEC, true));
            out.writeMap(value.customUserProperties, ValueSerializer.KEY_CODEC, SparseArrayWriter.VALUE_CODEC);
        }
    };

    /** A generic map where the keys define the type of the contained list. Example: { "favorite_transport_types": ["type1", "type2"] */
    @Nullable
    public final Map<String, List<String>> userTags;

    /** A generic map to define custom key value pairs. Example: { "user_gender" : "male" }. */
    @Nullable
    public final Map<String, String> customUserProperties;

    public UserAdsTargetingData(@Nullable Map<String, List<String>> userTags, @Nullable Map<String, String> customUserProperties) {
        // Only the outer map is wrapped, and the view still reflects later changes to the caller's
        // map. The inner lists are stored as given.
        this.userTags = userTags != null ? Collections.unmodifiableMap(userTags) : null;
        this.customUserProperties = customUserProperties != null ? Collections.unmodifiableMap(customUserProperties) : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        ParcelWriter.writeObject(dest, this, CODEC);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof UserAdsTargetingData)) return false;
        UserAdsTargetingData that = (UserAdsTargetingData) o;
        // A null map equals only another null map.
        return ObjectUtils.equalsNullSafe(userTags, that.userTags) && ObjectUtils.equalsNullSafe(customUserProperties, that.customUserProperties);
    }

    @Override
    public int hashCode() {
        // Only userTags feeds the hash. Objects that are equal always have equal userTags, so the
        // equals/hashCode contract holds. Objects that differ only in customUserProperties get the
        // same hash.
        return HashUtils.hash(userTags);
    }

    @NonNull
    @Override
    public String toString() {
        return "UserAdsTargetingData{" +
                "userTags=" + userTags +
                ", customUserProperties=" + customUserProperties +
                '}';
    }
}
