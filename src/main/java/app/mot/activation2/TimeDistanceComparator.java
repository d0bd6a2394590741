package app.mot.activation2;

import com.cytadex.app.mot.purchase.model.MotQrCodeTrip;
import com.cytadex.util.time.Time;

import java.util.Comparator;

/**
 * Orders values by their distance from a target time: type 0 compares {@link Time} objects, any other type compares
 * {@link MotQrCodeTrip} objects by their time
 */
public final class TimeDistanceComparator implements Comparator
{
    public final int type;

    public final long targetTime;

    public TimeDistanceComparator(long targetTime, int type) {
        this.type = type;
        this.targetTime = targetTime;
    }

    /**
     * Nearer to targetTime sorts first, whether earlier or later, and equal distances compare as
     * equal. For example, with target 1000, times 1200 and 900 give distances 200 and 100, so 900
     * comes first.
     */
    @Override
    public final int compare(Object lhs, Object rhs) {
        switch (type) {
            // Type 0 casts both arguments to Time; any other argument type throws
            // ClassCastException.
            case 0: {
                Time left = (Time)lhs;
                Time right = (Time)rhs;
                return Long.compare(Math.abs(this.targetTime - left.getTimeMillis()), Math.abs(this.targetTime - right.getTimeMillis()));
            }
            default: {
                MotQrCodeTrip left = (MotQrCodeTrip)lhs;
                MotQrCodeTrip right = (MotQrCodeTrip)rhs;
                return Long.compare(Math.abs(this.targetTime - left.time.getTime()), Math.abs(this.targetTime - right.time.getTime()));
            }
        }
    }
}
