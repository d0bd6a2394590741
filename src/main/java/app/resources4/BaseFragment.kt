/*
 * Base fragment that only allows a CytadexBaseComponentActivity host, failing in onAttach
 * otherwise, and records in started whether it is between onStart and onStop.
 */
package app.resources4

import android.content.Context
import androidx.annotation.LayoutRes
import analytics.ui.AppPermissionTracker
import com.cytadex.CytadexBaseComponentActivity
import com.cytadex.commons.utils.ApplicationBugException

abstract class BaseFragment : BaseHiltFragment {

    /**
     * lateinit: reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var appPermissionTracker: AppPermissionTracker

    /**
     * Has a public setter, so code outside the lifecycle callbacks can change it.
     */
    var started: Boolean = false

    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = activity
        if (activity != null && activity !is CytadexBaseComponentActivity) {
            throw ApplicationBugException("${this.javaClass.simpleName} can only be used with a CytadexComponentActivity")
        }
    }

    override fun onStart() {
        super.onStart()
        started = true
    }

    override fun onStop() {
        super.onStop()
        started = false
    }

    open fun requireCytadexActivity(): CytadexBaseComponentActivity {
        return requireActivity() as CytadexBaseComponentActivity
    }
}
