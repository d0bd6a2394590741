package com.cytadex.ticketing.zalririx.alert

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * What ZalririxAlertFragment shows for one reason: image, title, subtitle, the optional button's
 * text, and the analytics type values of the impression and of the button's click.
 */
internal data class AlertContent(
    @DrawableRes val imageRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val subtitleRes: Int,
    @StringRes val buttonRes: Int? = null,
    val typeAttributeValue: String,
    val buttonTypeAttributeValue: String? = null,
)
