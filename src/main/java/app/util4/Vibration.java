/*
 * Vibrates the device once for the given number of milliseconds, using the call that suits the
 * Android version.
 */
package app.util4;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.annotation.NonNull;

import app.util3.CompatUtils;

public final class Vibration {

    public static void vibrate(@NonNull Context context, long durationMillis) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        // From Android O a one-shot effect at default amplitude is used; older versions take the
        // plain duration call.
        if (CompatUtils.isSdkAtLeast(Build.VERSION_CODES.O)) {
            vibrator.vibrate(VibrationEffect.createOneShot(durationMillis, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(durationMillis);
        }
    }
}
