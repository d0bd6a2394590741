package platform

import android.os.Build

/** Facts about the Android platform the app runs on. */
object AndroidPlatform {
    object Version {
        /** The platform's API level. */
        val sdkInt: Int? = Build.VERSION.SDK_INT
    }
}
