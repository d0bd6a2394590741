/*
 * Holds a LinkedHashMap in access order, so each lookup moves its entry last.
 */
package util.collections

class LruMap<K, V> {
    val map = LinkedHashMap<K, V>(0, 0.75f, true)
}
