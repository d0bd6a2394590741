package locale

import android.os.LocaleList
import androidx.compose.ui.graphics.j1_2

internal class LocaleListCache {
    private val lock = j1_2()
    private var cachedLocales: LocaleSnapshot? = null
    private var locales: LocaleList? = null

    fun getLocales(): LocaleSnapshot {
        // Get default list of locales; the cached representation is reused while it is the same instance
        val jdkLocales = LocaleList.getDefault()

        return synchronized(lock) {
            val cache = cachedLocales
            // Identity check: the snapshot is reused only while getDefault returns the same
            // LocaleList instance; an equal but new list causes a rebuild.
            if (cache != null && jdkLocales === locales) {
                // cached and requested lists are the same, just use cached one
                cache
            } else {
                // Need to create new representation
                val localeItems = List(jdkLocales.size()) {
                    LocaleItem(jdkLocales[it])
                }

                val newCachedLocales = LocaleSnapshot(localeItems)
                // Both fields are updated under the lock, so a list is never paired with another
                // list's snapshot.
                locales = jdkLocales
                cachedLocales = newCachedLocales

                newCachedLocales
            }
        }
    }
}
