/*
 * Bottom-styled dialog fragment that inflates the line-or-stop selection layout. Once its view
 * exists, it observes the metro context from LineSelectionViewModel once, handing the value to
 * SwitchFunction bound to this dialog and tied to the view lifecycle.
 */
package app.lines.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.dispatch2.SwitchFunction
import app.lifecycle.observeOnce
import app.resources4.SimpleDialogFragment
import com.cytadex.app.LayoutIds
import com.cytadex.app.StyleIds
import com.cytadex.l10n.L10nConfig
import com.cytadex.transit.TransitLine
import util.KeyedValue

open class LineOrStopSelectionDialog : SimpleDialogFragment() {

    /**
     * Starts null and is never assigned within this class.
     */
    var lineItems: KeyedValue<L10nConfig.Entry, TransitLine>? = null

    init {
        // The style is set in init so it is in place before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, StyleIds.ThemeOverlay_Cytadex_Dialog_Bottom)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            LayoutIds.line_or_stop_selection_dialog,
            container,
            false
        )
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives the view
        // but not the fragment.
        val appDataProvider = ViewModelProvider(this).get(LineSelectionViewModel::class.java)
        // Passing viewLifecycleOwner ties the observation to the view's lifecycle rather than the
        // fragment's.
        observeOnce(appDataProvider.metroContext, viewLifecycleOwner, SwitchFunction(this, 27))
    }
}
