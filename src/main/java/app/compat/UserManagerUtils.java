/*
 * Reports whether the current user's storage is unlocked by asking the UserManager system service;
 * callers need API 24 or later.
 */
package app.compat;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public final class UserManagerUtils {

    @RequiresApi(Build.VERSION_CODES.N)
    public static boolean isUserUnlocked(@NonNull Context context) {
        return context.getSystemService(UserManager.class).isUserUnlocked();
    }
}
