/*
 * Holds an app context and a public per-locale MeasureFormat map that starts empty.
 */
package com.cytadex.domain.icu.measure

import android.icu.text.MeasureFormat
import androidx.collection.mutableScatterMapOf
import com.cytadex.app.InjectingApplication
import java.util.Locale

class MeasureFormatProvider(val context: InjectingApplication<*, *, *>) {

    val formatCache = mutableScatterMapOf<Locale, MeasureFormat>()
}
