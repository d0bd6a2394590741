/*
 * Dialog fragment base that finds its host or callback receiver by checking, in order, the target
 * fragment, the parent fragment and the activity. findHost returns the first match or throws
 * ApplicationBugException; notifyCallback delivers to the first match and logs a warning when
 * there is none. The Cytadex activity accessors are made final, so subclasses keep the behavior of
 * BaseDialogFragment.
 */
package app.resources4

import androidx.annotation.LayoutRes
import com.cytadex.CytadexBaseComponentActivity
import com.cytadex.commons.utils.ApplicationBugException
import logging.Logger

abstract class CompatDialogFragment : BaseDialogFragment {

    companion object {
        private const val TAG = "CytadexCompatDialogFragment"
    }

    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    /**
     * Searches the target, parent and activity of the fragment till it finds a matching instance {@param hostClass}.
     * If non is found, it throws an exception.
     */
    fun <H> findHost(hostClass: Class<H>): H{
        val targetFragment = targetFragment
        // isInstance is false for null, so a missing target or parent fragment is simply skipped.
        if(hostClass.isInstance(targetFragment)){
            return hostClass.cast(targetFragment)
        }
        val parentFragment = parentFragment
        if (hostClass.isInstance(parentFragment)) {
            return hostClass.cast(parentFragment);
        }
        val activity = activity
        if(!hostClass.isInstance(activity)){
            throw ApplicationBugException(("Neither the target or parent fragments and attached activity is instance of ") + hostClass.simpleName)
        }
        return hostClass.cast(activity);
    }

    final override val cytadexActivity: CytadexBaseComponentActivity?
        get() = super.cytadexActivity

    final override fun requireCytadexActivity(): CytadexBaseComponentActivity {
        return super.requireCytadexActivity()
    }

    fun <C> notifyCallback(callbackClass: Class<C>, callback: (C) -> Boolean) {
        val targetFragment = targetFragment
        // If the target fragment's callback returns false, delivery falls through to the parent
        // fragment or activity; their return values are ignored.
        if (callbackClass.isInstance(targetFragment) && callback(callbackClass.cast(targetFragment))) {
            return
        }
        val parentFragment = parentFragment
        if (callbackClass.isInstance(parentFragment)) {
            callback(callbackClass.cast(parentFragment))
            return
        }
        val activity = activity
        if (callbackClass.isInstance(activity)) {
            callback(callbackClass.cast(activity))
            return
        }
        Logger.warn(TAG, "Unknown fragment callback (%s)", callbackClass.getName())
    }
}
