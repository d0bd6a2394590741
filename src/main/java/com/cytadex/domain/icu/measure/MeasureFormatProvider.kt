package com.cytadex.domain.icu.measure

import android.icu.text.MeasureFormat
import androidx.collection.mutableScatterMapOf
import com.cytadex.app.InjectingApplication
import java.util.Locale

class MeasureFormatProvider(private val context: InjectingApplication<*, *, *>) {

    /**
     * Holds one MeasureFormat per Locale, like the caches in the formatters.
     */
    private val formatCache = mutableScatterMapOf<Locale, MeasureFormat>()
}
