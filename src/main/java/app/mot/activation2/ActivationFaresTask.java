/*
 * Flattens the regional fares of a QR code scan result into one activation fare per region fare,
 * each paired with its parent regional fare. The iteration is nested, so the output follows the
 * regional fares in order, and within each one its region fares in order.
 */
package app.mot.activation2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.app.mot.model.MotActivationRegionFare;
import com.cytadex.app.mot.model.MotActivationRegionalFare;
import com.cytadex.app.mot.purchase.model.MotQrCodeActivationFare;
import com.cytadex.app.mot.purchase.model.MotQrCodeScanResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A {@link java.util.concurrent.Callable} that generates a {@link MotQrCodeActivationFare} for every region fare of
 * every {@link MotActivationRegionalFare} that the {@link MotQrCodeScanResult} contains
 */
public final class ActivationFaresTask implements Callable
{
    @NonNull
    public final MotQrCodeScanResult scanResult;

    public ActivationFaresTask(@NonNull MotQrCodeScanResult scanResult) {
        this.scanResult = scanResult;
    }

    @Nullable
    @Override
    public final Object call() throws Exception {
        List<MotActivationRegionalFare> regionalFares = scanResult.regionalFares;
        // An empty input returns the immutable empty list, while a non-empty input returns a new
        // ArrayList, which can still be empty if no regional fare holds any region fare.
        if (regionalFares.isEmpty()) {
            return Collections.emptyList();
        }

        List<MotQrCodeActivationFare> fares = new ArrayList<>();
        for (MotActivationRegionalFare regionalFare : regionalFares) {
            // Example: two regional fares holding 3 and 1 region fares yield 4 entries, and the
            // first three share the first regional fare.
            for (MotActivationRegionFare regionFare : regionalFare.regionFares) {
                MotQrCodeActivationFare activationFare = new MotQrCodeActivationFare(regionalFare, regionFare);
                fares.add(activationFare);
            }
        }

        return fares;
    }
}
