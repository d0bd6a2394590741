/*
 * Clears the watched fragment's phone field error on each edit and reports the change through
 * onInputChanged.
 */
package app.payment.phone

import android.text.Editable
import textwatchers.TextWatcherAdapter

internal class PhoneInputWatcher(private val fragment: PhoneInputFragment) : TextWatcherAdapter() {
    override fun afterTextChanged(s: Editable) {
        this.fragment.phoneEditText.error = null
        fragment.onInputChanged()
    }
}
