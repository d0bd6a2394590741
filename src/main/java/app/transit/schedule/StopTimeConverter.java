/*
 * Turns each stop time of a trip into a Time, combining values read from the stop time with
 * trip-wide data given once at construction. Each convert call reads the stop's time and sequence
 * and, only when useEmbarkation is set, its embarkation. It also computes an offset from the fixed
 * stopIndex and this stop's sequence, and finds the stop's server id in the pattern by sequence.
 * Every field is final, so one instance can convert many stop times of the same trip.
 */
package app.transit.schedule;

import androidx.annotation.NonNull;

import com.cytadex.database.DbEntityRef;
import com.cytadex.network.model.LongServerId;
import com.cytadex.network.model.ServerId;
import com.cytadex.transit.TransitPattern;
import com.cytadex.transit.TripId;
import com.cytadex.transit.TripTimes;
import com.cytadex.util.time.StopEmbarkation;
import com.cytadex.util.time.Time;
import com.cytadex.util.time.TimeFrequency;
import com.cytadex.util.time.TripTimeUtils;

import functions.Consumer;

public final class StopTimeConverter implements Consumer<TripTimes.StopTime, Time> {
    public final boolean useEmbarkation;
    public final int stopIndex;
    public final TripId tripId;
    public final DbEntityRef originRef;
    public final DbEntityRef destinationRef;
    public final TimeFrequency frequency;
    public final boolean flag;
    public final TransitPattern pattern;
    public final ServerId tripServerId;

    @NonNull
    @Override
    public final Time convert(@NonNull final TripTimes.StopTime value) {
        // With useEmbarkation false, the stop's own embarkation is ignored: DEFAULT is used both
        // for the offset and as the value stored in the Time.
        final StopEmbarkation embarkation = useEmbarkation ? value.embarkation : StopEmbarkation.DEFAULT;
        final long time = value.time;
        final int sequence = value.stopSequence;
        // The offset depends on both the converter's stopIndex and this stop's sequence; how the
        // two are combined is decided inside TripTimeUtils.
        final int offset = TripTimeUtils.computeOffset(this.stopIndex, sequence, this.useEmbarkation, embarkation);
        final LongServerId longId = this.tripId.longId;
        final int sequence2 = value.stopSequence;
        // destinationRef, tripId and pattern are dereferenced on every call, so each must be
        // non-null before convert runs.
        final ServerId serverId = this.destinationRef.getServerId();
        final Time.Status unknown = Time.Status.UNKNOWN;
        final ServerId serverId2 = this.pattern.getStopId(sequence);
        // The remaining Time slots get -1L, null, false and Status.UNKNOWN, while originRef,
        // frequency, flag and tripServerId come unchanged from the constructor.
        return new Time(time, -1L, -1L, null, offset, longId, this.originRef, sequence2, serverId, this.frequency, null, unknown, this.flag, null, null,
                embarkation, null, false, serverId2, this.tripServerId);
    }

    public StopTimeConverter(final boolean useEmbarkation, final int stopIndex, final TripId tripId, final DbEntityRef originRef,
                             final DbEntityRef destinationRef, final TimeFrequency frequency, final boolean flag, final TransitPattern pattern,
                             final ServerId tripServerId) {
        this.useEmbarkation = useEmbarkation;
        this.stopIndex = stopIndex;
        this.tripId = tripId;
        this.originRef = originRef;
        this.destinationRef = destinationRef;
        this.frequency = frequency;
        this.flag = flag;
        this.pattern = pattern;
        this.tripServerId = tripServerId;
    }
}
