package util.time

import androidx.compose.ui.graphics.JavaTimeClock
import platform.AndroidPlatform
import platform.LegacyClock

public object ClockProvider {
    // Below API level 26 the legacy clock is used.
    @JvmField
    public val clock: Clock2 = run {
        // Evaluated once, when the object is initialised. A null sdkInt selects JavaTimeClock, the same as
        // level 26 or higher.
        val sdkInt = AndroidPlatform.Version.sdkInt
        if (sdkInt != null && sdkInt < 26) LegacyClock() else JavaTimeClock()
    }
}
