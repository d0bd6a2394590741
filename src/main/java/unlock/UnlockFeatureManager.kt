package unlock

import android.content.Context
import app.prefs.Preference
import app.util3.ArgSingletonHolder

/**
 * Keeps when the user last unlocked a premium feature for a while (in "unlock_feature_manager");
 * nothing in the sources writes it, so no unlock is ever held.
 */
class UnlockFeatureManager(@JvmField val context: Context) {

    /** The unlock's time in milliseconds; 0 before any unlock. */
    @JvmField
    val unlockTime = Preference.LongPreference("unlock_time", 0L)

    companion object {
        @JvmField
        val FACTORY = Factory()
    }

    class Factory : ArgSingletonHolder<UnlockFeatureManager, Context>() {
        override fun create(arg: Context): UnlockFeatureManager = UnlockFeatureManager(arg.applicationContext)
    }
}
