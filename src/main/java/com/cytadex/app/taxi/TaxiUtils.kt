package com.cytadex.app.taxi

import android.content.res.ColorStateList
import android.widget.Button
import com.cytadex.data.taxiconfig.model.TaxiButtonSpec

/** Taxi helpers for the views showing a taxi provider. */
object TaxiUtils {
    /** Shows the provider's action on the button: its text in its text colour on its background colour. */
    @JvmStatic
    fun bindActionButton(button: Button, spec: TaxiButtonSpec) {
        button.text = spec.text
        button.setTextColor(spec.textColor)
        button.backgroundTintList = ColorStateList.valueOf(spec.backgroundColor)
    }
}
