/*
 * Base dialog fragment that requires a CytadexBaseComponentActivity host, builds its dialog as a
 * ThemedDialog and tracks whether it is between onStart and onStop. onAttach rejects any other
 * host activity with an ApplicationBugException, which lets requireCytadexActivity cast without a
 * type check once attached.
 */
package app.resources4

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import com.cytadex.CytadexBaseComponentActivity
import com.cytadex.commons.utils.ApplicationBugException
import dialog.ThemedDialog

abstract class BaseDialogFragment : DialogFragment {

    var isStarted: Boolean = false
        private set

    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    open val cytadexActivity: CytadexBaseComponentActivity?
        get() {
            val activity = activity
            // Returns null when the fragment is not attached or the host is another activity type.
            return if (activity is CytadexBaseComponentActivity) activity else null
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = activity
        if (activity != null && activity !is CytadexBaseComponentActivity) {
            throw ApplicationBugException("${this.javaClass.simpleName} can only be used with a CytadexComponentActivity")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val themedDialog = ThemedDialog(requireContext(), theme)
        // Touching outside the dialog cancels it only when the fragment is cancelable.
        themedDialog.setCanceledOnTouchOutside(isCancelable)
        return themedDialog
    }

    override fun onStart() {
        super.onStart()
        isStarted = true
    }

    override fun onStop() {
        super.onStop()
        isStarted = false
    }

    open fun requireCytadexActivity(): CytadexBaseComponentActivity {
        return requireActivity() as CytadexBaseComponentActivity
    }
}
