/*
 * Reports whether every listed permission is granted, stopping at the first denied one; an empty
 * list yields true.
 */
package app.util3;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import androidx.core.content.ContextCompat;

public final class PermissionUtils2 {
    public static boolean arePermissionsGranted(@NonNull Context context, @NonNull String... permissions) {
        for (String permission : permissions) {
            // Anything other than PERMISSION_GRANTED counts as denied.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }
}
