/*
 * Orders trips by how far their time lies from a target time in either direction, so an ascending
 * sort puts the closest trip first.
 */
package app.mot.activation2;

import com.cytadex.app.mot.purchase.model.MotQrCodeTrip;

import java.util.Comparator;

/**
 * Orders trips by the distance of their time from a target time
 */
public final class TripDistanceComparator implements Comparator
{
    public final int type;

    public final long targetTime;

    public TripDistanceComparator(long targetTime, int type) {
        this.type = type;
        this.targetTime = targetTime;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        MotQrCodeTrip left = (MotQrCodeTrip)lhs;
        MotQrCodeTrip right = (MotQrCodeTrip)rhs;
        // Example: with a target of 1000 and trips at 900 and 1200, the gaps are 100 and 200, so
        // the 900 trip sorts first.
        return Long.compare(Math.abs(this.targetTime - left.time.getTime()), Math.abs(this.targetTime - right.time.getTime()));
    }
}
