/*
 * Small wrappers that pick between a newer Android API and its older equivalent by checking the
 * running device's SDK level through isSdkAtLeast.
 */
package app.util3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * The newer-API calls are guarded at run time by isSdkAtLeast rather than an inline SDK_INT check,
 * so the NewApi lint warning is suppressed for the whole class.
 */
@SuppressLint("NewApi")
public final class CompatUtils {
    @SuppressWarnings("deprecation")
    public static void setBackgroundCompat(@NonNull View view, Drawable background) {
        if (isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN)) {
            view.setBackground(background);
        } else {
            view.setBackgroundDrawable(background);
        }
    }

    public static void clearSharedPreferences(@NonNull Context context, @NonNull String name) {
        // From N the preferences file is deleted; before that all its keys are removed and written
        // asynchronously by apply, leaving an empty file.
        if (isSdkAtLeast(Build.VERSION_CODES.N)) {
            context.deleteSharedPreferences(name);
        } else {
            SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            prefs.edit().clear().apply();
        }
    }

    public static Locale getLocale(@NonNull Configuration configuration) {
        if (isSdkAtLeast(Build.VERSION_CODES.N)) {
            // From N the configuration may carry several locales; only the first is returned.
            return configuration.getLocales().get(0);
        }

        return configuration.locale;
    }

    /**
     * @return whether the build version's API matches at least the given API level.
     */
    public static boolean isSdkAtLeast(int buildVersionCode) {
        return Build.VERSION.SDK_INT >= buildVersionCode;
    }

    public static androidx.appcompat.widget.PopupMenu createViewHelper(Context context, View view, int gravity) {
        // Below KitKat the requested gravity is dropped and 0 is passed instead.
        if (isSdkAtLeast(Build.VERSION_CODES.KITKAT)) {
            return new androidx.appcompat.widget.PopupMenu(context, view, gravity);
        } else {
            return new androidx.appcompat.widget.PopupMenu(context, view, 0);
        }
    }
}
