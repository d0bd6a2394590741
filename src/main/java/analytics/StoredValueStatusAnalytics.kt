package analytics

import com.cytadex.ticketing.storedvalue.StoredValueStatus
import java.util.Locale

/** The value analytics events report for a stored value status. */
object StoredValueStatusAnalytics {

    /** The status's name in lower case, e.g. "unlimited". */
    @JvmStatic
    fun of(status: StoredValueStatus): String = status.name.lowercase(Locale.ROOT)
}
