/*
 * Turns an app component on or off through the package manager. It writes the setting only when
 * the requested state differs from the current one, and it swallows any exception from either the
 * query or the write.
 */
package androidx.work.impl.utils;

import android.content.ComponentName;
import android.content.Context;

public final class PackageManagerHelper {
    static {
        androidx.work.q_2.b("PackageManagerHelper");
    }

    public static void setComponentEnabled(Context context, Class<?> cls, boolean enabled) {
        try {
            int componentEnabledSetting = context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, cls.getName()));
            // Only state 1 counts as enabled, so a component still at the default state 0 is
            // treated as disabled, and enabling it writes an explicit setting.
            boolean currentlyEnabled = componentEnabledSetting != 0 && componentEnabledSetting == 1;
            if (enabled == currentlyEnabled) {
                androidx.work.q_2.a().getClass();
            } else {
                // 1 = enabled, 2 = disabled; flag 1 keeps the app running
                context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, cls.getName()), enabled ? 1 : 2, 1);
                androidx.work.q_2.a().getClass();
            }
        } catch (Exception e) {
            androidx.work.q_2.a().getClass();
        }
    }
}
