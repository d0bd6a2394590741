/*
 * Holds one line's alert summary as an immutable value that can be passed through a Parcel.
 * Equality, hash and text are built from all three fields. writeToParcel writes the affected line,
 * then the status, then the id list, and hands the first two to their own writeToParcel. CREATOR
 * reads them back in that same order through their own CREATORs, so the two sequences must stay in
 * step.
 */
package com.cytadex.dordenex;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Objects;

/**
 * A line's service alerts in short: the affected line, its service status and the ids of the
 * alerts about it (the full alerts are fetched by id).
 */
public final class LineServiceAlertDigest implements Parcelable {

    @NonNull
    public final ServiceAlertAffectedLine affectedLine;
    @NonNull
    public final ServiceStatus status;
    @NonNull
    public final List<String> alertIds;

    /**
     * The list is kept as passed. A caller that changes it afterwards changes this digest, and its
     * hash, too.
     */
    public LineServiceAlertDigest(@NonNull ServiceAlertAffectedLine affectedLine, @NonNull ServiceStatus status, @NonNull List<String> alertIds) {
        this.affectedLine = affectedLine;
        this.status = status;
        this.alertIds = alertIds;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LineServiceAlertDigest)) return false;
        LineServiceAlertDigest other = (LineServiceAlertDigest) o;
        // The fields are called directly because all three are non-null. List equality depends on
        // order, so the same ids in another order make two digests unequal.
        return affectedLine.equals(other.affectedLine) && status.equals(other.status) && alertIds.equals(other.alertIds);
    }

    @Override
    public int hashCode() {
        return Objects.hash(affectedLine, status, alertIds);
    }

    @NonNull
    @Override
    public String toString() {
        return "LineServiceAlertDigest{affectedLine=" + affectedLine + ", status=" + status + ", alertIds=" + alertIds + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The nested values are written inline rather than with writeParcelable, so no class name
        // goes into the parcel. The reader has to know their types and their order.
        affectedLine.writeToParcel(dest, flags);
        status.writeToParcel(dest, flags);
        dest.writeStringList(alertIds);
    }

    public static final Creator<LineServiceAlertDigest> CREATOR = new Creator<LineServiceAlertDigest>() {
        @Override
        public LineServiceAlertDigest createFromParcel(Parcel in) {
            // The reads mirror writeToParcel exactly: line first, then status, then the id list.
            ServiceAlertAffectedLine affectedLine = ServiceAlertAffectedLine.CREATOR.createFromParcel(in);
            ServiceStatus status = ServiceStatus.CREATOR.createFromParcel(in);
            // createStringArrayList reads back the list written by writeStringList and returns it
            // as an ArrayList.
            return new LineServiceAlertDigest(affectedLine, status, in.createStringArrayList());
        }

        @Override
        public LineServiceAlertDigest[] newArray(int size) {
            return new LineServiceAlertDigest[size];
        }
    };
}
