package app.pool

import java.security.MessageDigest

/**
 * Adds the int to the digest as its four bytes, high byte first.
 */
fun MessageDigest.updateInt(value: Int) {
    update((value ushr 24).toByte())
    update((value ushr 16).toByte())
    update((value ushr 8).toByte())
    update(value.toByte())
}
