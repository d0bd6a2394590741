/*
 * A line's status, held as an immutable Parcelable pair of a category and optional text. equals
 * compares categories by identity, since enum constants are singletons, and compares descriptions
 * with Objects.equals so that null matches null. In the parcel, the category's ordinal comes
 * first, then the description. CREATOR maps the ordinal back through values().
 */
package com.cytadex.dordenex;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * A line's service status: its category and the words the server gives it.
 */
public final class ServiceStatus implements Parcelable {

    @NonNull
    public final ServiceStatusCategory category;
    @Nullable
    public final String description;

    public ServiceStatus(@NonNull ServiceStatusCategory category, @Nullable String description) {
        this.category = category;
        this.description = description;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ServiceStatus)) return false;
        ServiceStatus other = (ServiceStatus) o;
        return category == other.category && Objects.equals(description, other.description);
    }

    @Override
    public int hashCode() {
        return Objects.hash(category, description);
    }

    @NonNull
    @Override
    public String toString() {
        return "ServiceStatus{category=" + category + ", description=" + description + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The ordinal follows declaration order: CRITICAL writes 0 and REGULAR writes 3. Both ends
        // must therefore see the same enum order.
        dest.writeInt(category.ordinal());
        dest.writeString(description);
    }

    public static final Creator<ServiceStatus> CREATOR = new Creator<ServiceStatus>() {
        @Override
        public ServiceStatus createFromParcel(Parcel in) {
            // An int outside 0 to values().length - 1 makes the array lookup throw
            // ArrayIndexOutOfBoundsException.
            return new ServiceStatus(ServiceStatusCategory.values()[in.readInt()], in.readString());
        }

        @Override
        public ServiceStatus[] newArray(int size) {
            return new ServiceStatus[size];
        }
    };
}
