package util

/** A key with its value, such as one query parameter of a taxi app's deep link. */
data class KeyValuePair<K, V>(val key: K, val value: V)
