/*
 * Holds one shared LocaleListCache, created when the object is first used.
 */
package locale

internal object LocaleCacheHolder {
    val cache: LocaleListCache = LocaleListCache()
}
