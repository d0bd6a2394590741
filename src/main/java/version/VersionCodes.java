package version;

import android.content.pm.PackageInfo;
import android.os.Build;

public final class VersionCodes {

    /**
     * A wrapper method for calling of {@link PackageInfo#getLongVersionCode()} and
     * {@link PackageInfo#versionCode}.
     *
     * @param packageInfo Object containing the package's information.
     * @return The version code of this package.
     * @see PackageInfo#getLongVersionCode()
     * @see PackageInfo#versionCode
     */
    @SuppressWarnings("deprecation")
    public static long getVersionCode(PackageInfo packageInfo) {
        // getLongVersionCode exists only from API 28. Below that, the int versionCode field is the
        // only source and is widened to long.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return LongVersionCode.getLongVersionCode(packageInfo);
        } else {
            return packageInfo.versionCode;
        }
    }

    /**
     * A wrapper class for the usage of {@link PackageInfo#getLongVersionCode()}.
     */
    public static final class LongVersionCode {
        public static long getLongVersionCode(PackageInfo packageInfo) {
            return packageInfo.getLongVersionCode();
        }
    }
}
