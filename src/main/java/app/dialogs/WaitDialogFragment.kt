package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.resources4.ViewIds
import com.cytadex.design.view.ProgressView

/**
 * The dialog an activity shows while the user waits for work to finish: a progress wheel with the
 * message given in the "message" argument. The user can't cancel it; the activity dismisses it.
 */
class WaitDialogFragment : DialogFragment() {

    /** The message shown under the wheel; the activity updates it while the dialog is up. */
    var message: CharSequence? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        if (message == null) {
            message = arguments?.getCharSequence("message")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProgressView(inflater.context).apply {
            id = ViewIds.loading_view
            val padding = (24 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            setText(message)
        }
}
