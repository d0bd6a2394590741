/*
 * Pairs a text with a list of (shown part, address) links and carries them through a Parcel.
 * writeToParcel and CREATOR must agree on one layout: the text, then the link count, then each
 * link's two strings in order. Equality and hash cover both the text and the whole list, so two
 * texts with the same links in a different order differ.
 */
package com.cytadex.commons.utils;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.util3.ImmutablePair;
import app.util3.Preconditions2;

/**
 * A text with links in it: each link pairs the part of the text that is shown as a link with the
 * address it opens.
 */
public final class LinkedText implements Parcelable {

    public static final Parcelable.Creator<LinkedText> CREATOR = new Parcelable.Creator<LinkedText>() {
        @Override
        public LinkedText createFromParcel(Parcel parcel) {
            // Reads in the exact order writeToParcel writes, so any change must be made on both
            // sides.
            String text = parcel.readString();
            int size = parcel.readInt();
            ArrayList<ImmutablePair<String, String>> links = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                // Java evaluates arguments left to right, so the first read fills first, the shown
                // part, and the second fills second.
                links.add(new ImmutablePair<>(parcel.readString(), parcel.readString()));
            }
            return new LinkedText(text, links);
        }

        @Override
        public LinkedText[] newArray(int size) {
            return new LinkedText[size];
        }
    };

    @NonNull
    public final String text;

    @NonNull
    public final List<ImmutablePair<String, String>> links;

    public LinkedText(@NonNull String text, @NonNull List<ImmutablePair<String, String>> links) {
        Preconditions2.checkNotNullWithMessage(text, "text");
        Preconditions2.checkNotNullWithMessage(links, "links");
        this.text = text;
        // The list is kept as passed, not copied, so later changes to it also change equals and
        // hashCode.
        this.links = links;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LinkedText)) {
            return false;
        }
        LinkedText that = (LinkedText) o;
        return text.equals(that.text) && links.equals(that.links);
    }

    @Override
    public int hashCode() {
        return 31 * text.hashCode() + links.hashCode();
    }

    @Override
    public int describeContents() {
        // 0: no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeInt(links.size());
        for (ImmutablePair<String, String> link : links) {
            // A link's two strings, first then second, which createFromParcel reads back in the
            // same order.
            dest.writeString(link.first);
            dest.writeString(link.second);
        }
    }
}
