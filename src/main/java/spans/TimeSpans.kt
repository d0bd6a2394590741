package spans

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan

/** Styles of the times the schedules show. */
object TimeSpans {

    /** A canceled arrival's time, struck through. */
    @JvmStatic
    fun formatCanceledArrival(time: CharSequence): CharSequence =
        SpannableString(time).apply { setSpan(StrikethroughSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
}
