/*
 * Describes the line an alert digest names, as an immutable Parcelable whose three fields may each
 * be null. equals, hashCode and toString go through the Objects helpers so that null fields are
 * handled. In the parcel, the name comes first, then the icon, then a presence marker, and then
 * the id's int only when the id is present. CREATOR reads in the same order, and
 * LineServiceAlertDigest embeds this form inline inside its own parcel.
 */
package com.cytadex.dordenex;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.core.model.image.Image;
import com.cytadex.network.model.ServerId;

import java.util.Objects;

/**
 * The line a service alert digest is about, as the alert names it: its name, its icon and, when
 * the alert knows it, the line group's id.
 */
public final class ServiceAlertAffectedLine implements Parcelable {

    /**
     * The name has no nullness annotation, and readString can hand back null, so it may be null.
     */
    public final String name;
    @Nullable
    public final Image icon;
    @Nullable
    public final ServerId lineId;

    public ServiceAlertAffectedLine(String name, @Nullable Image icon, @Nullable ServerId lineId) {
        this.name = name;
        this.icon = icon;
        this.lineId = lineId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ServiceAlertAffectedLine)) return false;
        ServiceAlertAffectedLine other = (ServiceAlertAffectedLine) o;
        // Objects.equals treats two nulls as equal. Two lines with no icon and no id therefore
        // compare on their name alone.
        return Objects.equals(name, other.name) && Objects.equals(icon, other.icon) && Objects.equals(lineId, other.lineId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, icon, lineId);
    }

    @NonNull
    @Override
    public String toString() {
        return "ServiceAlertAffectedLine{name=" + name + ", icon=" + icon + ", lineId=" + lineId + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(name);
        // writeParcelable also stores the icon's class, which lets readParcelable rebuild it with
        // Image's class loader.
        dest.writeParcelable(icon, flags);
        // A null line id is written as a false marker alone.
        dest.writeInt(lineId != null ? 1 : 0);
        // Only the int value of the id is stored. For example, id 42 writes the ints 1 and 42,
        // while a null id writes 0 alone.
        if (lineId != null) dest.writeInt(lineId.value);
    }

    public static final Creator<ServiceAlertAffectedLine> CREATOR = new Creator<ServiceAlertAffectedLine>() {
        @Override
        public ServiceAlertAffectedLine createFromParcel(Parcel in) {
            String name = in.readString();
            Image icon = in.readParcelable(Image.class.getClassLoader());
            // The marker is read first, and the second readInt happens only when the marker is
            // nonzero, matching the conditional write.
            ServerId lineId = in.readInt() != 0 ? new ServerId(in.readInt()) : null;
            return new ServiceAlertAffectedLine(name, icon, lineId);
        }

        @Override
        public ServiceAlertAffectedLine[] newArray(int size) {
            return new ServiceAlertAffectedLine[size];
        }
    };
}
