/*
 * A value object holding one acknowledgement's icon, required title and body. It is parcelable so
 * lists of acknowledgements can travel in an Intent extra. writeToParcel writes title, body, then
 * icon, and the Parcel constructor must read them back in that same order.
 */
package com.cytadex.app.general.aboutandcontact;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.core.model.image.Image;

import app.util3.Preconditions2;

public class Acknowledgment implements Parcelable {

    @NonNull
    public final String title;

    public final String body;

    public final Image icon;

    /**
     * Only the title is checked. The body and icon may be null.
     */
    public Acknowledgment(Image icon, @NonNull String title, String body) {
        Preconditions2.checkNotNull(title, "title");
        this.title = title;
        this.body = body;
        this.icon = icon;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(body);
        dest.writeParcelable(icon, flags);
    }

    public static final Parcelable.Creator<Acknowledgment> CREATOR = new Parcelable.Creator<Acknowledgment>() {
        @Override
        public Acknowledgment createFromParcel(Parcel source) {
            return new Acknowledgment(source);
        }

        @Override
        public Acknowledgment[] newArray(int size) {
            return new Acknowledgment[size];
        }
    };

    public Acknowledgment(@NonNull Parcel in) {
        String title = in.readString();
        // Applies the same non-null title rule when rebuilding the object from a parcel.
        Preconditions2.checkNotNull(title, "title");
        this.title = title;
        this.body = in.readString();
        // Image's class loader is needed so the nested parcelable icon can be re-created.
        this.icon = in.readParcelable(Image.class.getClassLoader());
    }
}
