package launch

import android.content.Intent

/**
 * An [IntentRouter] which never creates an [Intent].
 */
internal class NullIntentRouter : IntentRouter() {
    /**
     * Returns null whether or not a full intent is requested.
     */
    override fun createIntent(full: Boolean): Intent? = null
}
