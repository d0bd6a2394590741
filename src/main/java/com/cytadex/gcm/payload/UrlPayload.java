/*
 * A payload of type "url" that carries a required url string, an optional title and a showOnce
 * flag, alongside the tag. visitUrl receives the object. createIntent turns the url into a view
 * intent limited to this app and returns null when no activity of this app resolves it. The
 * Serializer writes tag, url, title and showOnce in that order. The Deserializer reads them back
 * in the same order before calling the constructor, which runs checkNotNullWithMessage on url.
 */
package com.cytadex.gcm.payload;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.ParcelReader;
import serialization.ParcelUtils;
import serialization.ParcelWriter;
import serialization.ObjectReader;
import serialization.ObjectWriter;

import app.util3.ActivityLauncher;
import app.util3.CommonUtils2;
import app.util3.Preconditions2;

public class UrlPayload extends GcmPayload {

    public UrlPayload(@NonNull String tag, @NonNull String url, @Nullable String title, boolean showOnce) {
        super(tag);
        Preconditions2.checkNotNullWithMessage(url, "url");
        this.url = url;
        this.title = title;
        this.showOnce = showOnce;
    }

    @NonNull
    public final String url;

    public final String title;

    public final boolean showOnce;

    @Override
    public final String getType() {
        return "url";
    }

    @Override
    public final <T> T accept(@NonNull Visitor<T> visitor) {
        return visitor.visitUrl(this);
    }

    public static final UrlPayload.Serializer serializer = new UrlPayload.Serializer();

    public static final UrlPayload.Deserializer deserializer = new UrlPayload.Deserializer();

    public static final Parcelable.Creator<UrlPayload> CREATOR = new Parcelable.Creator<UrlPayload>() {
        @Override
        public UrlPayload createFromParcel(Parcel in) {
            return ParcelUtils.readFromParcel(in, deserializer);
        }

        @Override
        public UrlPayload[] newArray(int size) {
            return new UrlPayload[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, serializer);
    }

    /**
     * Builds a view intent for url, limits it to this app's package and pins it to the resolved
     * component. For example, if the url resolves to an activity whose package equals
     * context.getPackageName(), that ComponentName is set and the intent is returned. If nothing
     * resolves, or the url resolves to another package, the result is null.
     */
    public final Intent createIntent(@NonNull Context context)
    {
        Intent intent = ActivityLauncher.createViewIntent(Uri.parse(url));
        // CATEGORY_DEFAULT is added so the intent carries the category that default activity
        // resolution looks for.
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // setPackage narrows resolution to this app, and the package comparison below confirms the
        // match before the component is fixed.
        intent.setPackage(context.getPackageName());

        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        // equalsNullSafe compares the two package names. setComponent then makes the intent
        // explicit, so a later launch goes to exactly this activity.
        if (componentName != null && CommonUtils2.equalsNullSafe(context.getPackageName(), componentName.getPackageName())) {
            intent.setComponent(componentName);
            return intent;
        }

        // no activity of this app handles the url
        return null;
    }

    private static class Serializer extends ObjectWriter<UrlPayload> {
        public Serializer() {
            super(0);
        }

        @Override
        public void writeObject(UrlPayload value, BinaryWriter writer) throws IOException {
            // The write order is tag, url, title, showOnce, and readObject must read the fields in
            // the same order.
            writer.writeString(value.tag);
            writer.writeString(value.url);
            writer.writeString(value.title);
            writer.writeBoolean(value.showOnce);
        }
    }

    private static class Deserializer extends ObjectReader<UrlPayload> {
        public Deserializer() {
            super(UrlPayload.class);
        }

        @Override
        public UrlPayload readObject(ParcelReader reader, int version) throws IOException {
            String tag = reader.readString();
            String url = reader.readString();
            String title = reader.readString();
            boolean showOnce = reader.readBoolean();
            return new UrlPayload(tag, url, title, showOnce);
        }

        @Override
        public boolean isVersionSupported(int version) {
            // Only version 0 is read, the same value the Serializer passes to ObjectWriter.
            return version == 0;
        }
    }
}
