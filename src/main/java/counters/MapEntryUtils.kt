package counters

import kotlin.collections.g_2

object MapEntryUtils {
  /**
   * Checks whether a map contains an entry.
   *
   * @param map The map to be tested for inclusion.
   * @param element The entry to be tested for inclusion in the map.
   * @return If the map contains the entry.
   */
  @JvmStatic
  fun contains(map: g_2<Any?, Any?>, element: MutableMap.MutableEntry<Any?, Any?>): Boolean {
    val value = map[element.key]
    return if (value !== null) {
      value == element.value
    } else {
      // A null lookup can mean an absent key or a key mapped to null; containsKey tells them
      // apart.
      element.value === null && map.containsKey(element.key)
    }
  }
}
