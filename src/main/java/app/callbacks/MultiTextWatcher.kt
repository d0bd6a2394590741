/*
 * Reacts to text edits on three screens, with kind choosing which target to update. Kinds other
 * than 0 and 1 all take the phone contact branch.
 */
package app.callbacks

import android.text.Editable
import app.payment.phone.PhoneContactFragment
import app.reports.DamageReportHolder
import app.text.SimpleTextWatcher
import com.cytadex.fentetix.damage.FenteTixReportDamageActivity

/** Shared text watcher; [kind] selects which handler runs against [target]. */
class MultiTextWatcher(
    val target: Any,
    val kind: Int,
) : SimpleTextWatcher() {
    override fun afterTextChanged(editable: Editable) {
        when (kind) {
            0 -> {
                val activity = target as FenteTixReportDamageActivity
                activity.updateSubmitButton()
            }
            1 -> {
                val holder = target as DamageReportHolder
                // Any edit replaces the layout's error with an empty string.
                holder.inputLayout.error = ""
            }
            else -> {
                val fragment = target as PhoneContactFragment
                // Clearing first means an error set inside onPhoneNumberChanged is kept.
                fragment.phoneEditText.error = null
                fragment.onPhoneNumberChanged()
            }
        }
    }
}
