/*
 * ride builds a ride from just a status and a start and expiration time. The tests check that
 * getRideTimeMillis counts down to expiration for a reservation, counts up from the start for a
 * paused or active ride with a floor of zero, and returns null for a completed ride. They also
 * check that statusToApiName gives the server's name for a status.
 */
package app.fentetix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cytadex.fentetix.ride.FenteTixRide;
import com.cytadex.fentetix.ride.RideStatusInfo;
import com.cytadex.fentetix.ride.RideTimeInfo;

import org.junit.Test;

/** The ride time and status name a ride's analytics report. */
public class FenteTixUtilsTest {

    private static FenteTixRide ride(FenteTixRide.Status status, long startTime, long expirationTime) {
        return new FenteTixRide(new RideStatusInfo(status), new RideTimeInfo(startTime, expirationTime));
    }

    @Test
    public void reservationCountsDownToItsExpiration() {
        long now = System.currentTimeMillis();
        // The expiration is one minute ahead, so the result may be slightly below 60 000 as the
        // clock moves. The 50 000 floor allows for that.
        long left = FenteTixUtils.getRideTimeMillis(ride(FenteTixRide.Status.RESERVED, 0, now + 60_000));
        assertTrue(left > 50_000 && left <= 60_000);
    }

    @Test
    public void runningRideCountsUpFromItsStartAndNeverBelowZero() {
        long now = System.currentTimeMillis();
        // The ride started two minutes ago, so at least 120 000 ms have elapsed, with 10 s allowed
        // for test time.
        long elapsed = FenteTixUtils.getRideTimeMillis(ride(FenteTixRide.Status.PAUSED, now - 120_000, 0));
        assertTrue(elapsed >= 120_000 && elapsed < 130_000);
        // A start one minute in the future would give -60 000, but the result is clamped to 0. It
        // is compared as a boxed Long because the method can return null.
        assertEquals(Long.valueOf(0), FenteTixUtils.getRideTimeMillis(ride(FenteTixRide.Status.ACTIVE, now + 60_000, 0)));
    }

    @Test
    public void finishedRideHasNoRunningTime() {
        // A completed ride gets null whatever its times.
        assertNull(FenteTixUtils.getRideTimeMillis(ride(FenteTixRide.Status.COMPLETED, 1, 2)));
    }

    @Test
    public void statusIsReportedByItsServerName() {
        assertEquals("Cancelled", FenteTixUtils.statusToApiName(FenteTixRide.Status.CANCELLED));
        assertEquals("Reserved", FenteTixUtils.statusToApiName(FenteTixRide.Status.RESERVED));
    }
}
