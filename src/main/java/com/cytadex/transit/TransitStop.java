/*
 * Holds a transit stop with its position, display data and references to the lines, platforms and
 * pathways at it. getPlatform searches the platforms for the one that lists a given line. In
 * equals and hashCode, identity is the server id alone. The parcel form writes the stop's own
 * fields, then each line list as a count followed by integer ids, then the platform and pathway
 * lists. CREATOR reads them back in exactly that order and rebuilds each line as a reference made
 * from its id.
 */
package com.cytadex.transit;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.core.model.image.Image;
import com.cytadex.database.DbEntityRef;
import com.cytadex.network.model.ServerId;

import java.util.ArrayList;
import java.util.List;

import app.server.ServerIdHolder;
import app.util3.ParcelUtils;

/**
 * A transit stop: where it is, how it is shown, and the lines that call at it.
 */
public class TransitStop implements ServerIdHolder, Parcelable {

    @NonNull
    public final ServerId serverId;
    public final String name;
    public final String code;
    @NonNull
    public final LatLonE6 location;
    public final Image image;
    /** The lines of the stop. */
    @NonNull
    public final List<DbEntityRef<TransitLine>> lineRefs;
    /** The lines of the stop in their display order. */
    @NonNull
    public final List<DbEntityRef<TransitLine>> sequencedLineRefs;
    /** The stop's named platforms and their lines. */
    @NonNull
    public final List<TransitStopPlatform> platforms;
    /** The stop's entrances and exits. */
    @NonNull
    public final List<TransitStopPathway> pathways;

    /**
     * The lists are kept as passed in, without copying, so changes a caller later makes to them
     * show through the stop.
     */
    public TransitStop(@NonNull ServerId serverId, String name, String code, @NonNull LatLonE6 location, Image image,
                       @NonNull List<DbEntityRef<TransitLine>> lineRefs, @NonNull List<DbEntityRef<TransitLine>> sequencedLineRefs,
                       @NonNull List<TransitStopPlatform> platforms, @NonNull List<TransitStopPathway> pathways) {
        this.serverId = serverId;
        this.name = name;
        this.code = code;
        this.location = location;
        this.image = image;
        this.lineRefs = lineRefs;
        this.sequencedLineRefs = sequencedLineRefs;
        this.platforms = platforms;
        this.pathways = pathways;
    }

    @NonNull
    @Override
    public ServerId getServerId() {
        return serverId;
    }

    /** The stop's platform the line calls at; null when no named platform lists it. */
    @Nullable
    public TransitStopPlatform getPlatform(@NonNull ServerId lineId) {
        // Platforms are scanned in list order and the first one listing the line wins, so a line
        // listed on two platforms always yields the earlier one.
        for (TransitStopPlatform platform : platforms) {
            for (DbEntityRef<TransitLine> lineRef : platform.lineRefs) {
                if (lineId.equals(lineRef.getServerId())) {
                    return platform;
                }
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        // Two stops are equal when their ids are, whatever their names, lines or other fields;
        // hashCode follows the id to match.
        return o instanceof TransitStop && serverId.equals(((TransitStop) o).serverId);
    }

    @Override
    public int hashCode() {
        return serverId.hashCode();
    }

    /**
     * The stop's own fields; its lines go as their ids and come back as unresolved references.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeParcelable(serverId, flags);
        dest.writeString(name);
        dest.writeString(code);
        dest.writeParcelable(location, flags);
        dest.writeParcelable(image, flags);
        // lineRefs goes before sequencedLineRefs, and CREATOR reads the two lists in this same
        // order, so swapping one side would swap the lists.
        writeLineIds(lineRefs, dest);
        writeLineIds(sequencedLineRefs, dest);
        ParcelUtils.writeParcelableList(platforms, dest, flags);
        ParcelUtils.writeParcelableList(pathways, dest, flags);
    }

    private static void writeLineIds(@NonNull List<DbEntityRef<TransitLine>> refs, @NonNull Parcel dest) {
        // The count goes first so readLineRefs knows how many ids follow; an empty list writes
        // just 0.
        dest.writeInt(refs.size());
        for (DbEntityRef<TransitLine> ref : refs) {
            dest.writeInt(ref.serverId.value);
        }
    }

    @NonNull
    private static List<DbEntityRef<TransitLine>> readLineRefs(@NonNull Parcel source) {
        int size = source.readInt();
        // The list is sized from the count, and each id read makes a fresh reference holding only
        // that id. For example, a count of 2 followed by 7 and 9 gives two references, to the
        // lines with ids 7 and 9.
        List<DbEntityRef<TransitLine>> refs = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            refs.add(DbEntityRef.newTransitLineRef(new ServerId(source.readInt())));
        }
        return refs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TransitStop> CREATOR = new Parcelable.Creator<TransitStop>() {
        @Override
        public TransitStop createFromParcel(Parcel source) {
            ClassLoader loader = TransitStop.class.getClassLoader();
            ServerId serverId = source.readParcelable(loader);
            String name = source.readString();
            String code = source.readString();
            LatLonE6 location = source.readParcelable(loader);
            Image image = source.readParcelable(loader);
            List<DbEntityRef<TransitLine>> lineRefs = readLineRefs(source);
            List<DbEntityRef<TransitLine>> sequencedLineRefs = readLineRefs(source);
            // Platforms and pathways are read with their element classes, mirroring the
            // writeParcelableList calls in writeToParcel.
            List<TransitStopPlatform> platforms = ParcelUtils.readParcelableList(source, TransitStopPlatform.class);
            List<TransitStopPathway> pathways = ParcelUtils.readParcelableList(source, TransitStopPathway.class);
            return new TransitStop(serverId, name, code, location, image, lineRefs, sequencedLineRefs, platforms, pathways);
        }

        @Override
        public TransitStop[] newArray(int size) {
            return new TransitStop[size];
        }
    };
}
