/*
 * Decodes the bytes from start (inclusive) to end (exclusive) as UTF-8 into a String, writing
 * U+FFFD for each malformed, truncated, overlong, surrogate or out-of-range sequence instead of
 * throwing. The loop reads a lead byte and classifies it by an arithmetic shift of its signed
 * value. It then checks and consumes that lead's continuation bytes. When a continuation byte is
 * bad, it advances only past the bytes already accepted, so the offending byte is decoded again as
 * a new lead.
 */
package app.codec

fun decodeUtf8(start: Int, end: Int, bytes: ByteArray): String {
    var i = start
    // Throws IndexOutOfBoundsException unless 0 <= start <= end <= bytes.size, so an empty range
    // (start == end) returns an empty string.
    if (i < 0 || end > bytes.size || i > end) {
        throw IndexOutOfBoundsException("size=${bytes.size} beginIndex=$i endIndex=$end")
    }
    // Sized to the input length because no path writes more chars than it consumes bytes: a
    // four-byte sequence writes at most two chars, and every other path writes one char for one or
    // more bytes.
    val output = CharArray(end - i)
    var outIndex = 0
    while (i < end) {
        val b0 = bytes[i].toInt()
        // Bytes are signed, so 0..127 are ASCII, and the inner loop copies a whole run of them
        // without re-testing the other branches.
        if (b0 >= 0) {
            output[outIndex++] = b0.toChar()
            i++
            while (i < end) {
                val ascii = bytes[i].toInt()
                if (ascii < 0) break
                output[outIndex++] = ascii.toChar()
                i++
            }
        } else if (b0 shr 5 == -2) {
            if (end <= i + 1) {
                output[outIndex++] = '\ufffd'
                i++
            } else {
                val b1 = bytes[i + 1].toInt()
                if (b1 and 0xc0 != 0x80) {
                    output[outIndex++] = '\ufffd'
                    i++
                } else {
                    // The xor constant cancels the sign-extension bits and both marker prefixes:
                    // for C3 A9, 0xFFFFF0C0 xor 0xFFFFFFA9 is 0xF69, and xor 0xF80 gives 0xE9.
                    val codePoint = (b0 shl 6) xor b1 xor 0xf80
                    // Values below 0x80 can only come from the overlong leads 0xC0 and 0xC1.
                    if (codePoint < 0x80) {
                        output[outIndex++] = '\ufffd'
                    } else {
                        output[outIndex++] = codePoint.toChar()
                    }
                    i += 2
                }
            }
        } else if (b0 shr 4 == -2) {
            // For a truncated three-byte sequence, one U+FFFD is written, and the second byte is
            // skipped along with the lead only when it is a continuation byte.
            if (end <= i + 2) {
                output[outIndex++] = '\ufffd'
                if (end <= i + 1 || bytes[i + 1].toInt() and 0xc0 != 0x80) {
                    i = i + 1
                } else {
                    i = i + 2
                }
            } else {
                val b1 = bytes[i + 1].toInt()
                if (b1 and 0xc0 != 0x80) {
                    output[outIndex++] = '\ufffd'
                    // Only the lead is consumed, so b1 is read again as the next lead.
                    i++
                } else {
                    val b2 = bytes[i + 2].toInt()
                    if (b2 and 0xc0 != 0x80) {
                        output[outIndex++] = '\ufffd'
                        i = i + 2
                    } else {
                        val codePoint = (b0 shl 12) xor (b1 shl 6) xor b2 xor -0x1e080
                        // Rejects overlong forms below 0x800 and the UTF-16 surrogate range, which
                        // UTF-8 may not encode.
                        if (codePoint < 0x800) {
                            output[outIndex++] = '\ufffd'
                        } else if (codePoint in 0xd800..0xdfff) {
                            output[outIndex++] = '\ufffd'
                        } else {
                            output[outIndex++] = codePoint.toChar()
                        }
                        i += 3
                    }
                }
            }
        } else if (b0 shr 3 == -2) {
            if (end <= i + 3) {
                output[outIndex++] = '\ufffd'
                // Skip the longest remaining sequence of [\x80-\xbf] bytes.
                var skipCount = 1
                for (j in i + 1 until end) {
                    val b = bytes[j].toInt()
                    if (b and 0xc0 != 0x80) break
                    skipCount++
                }
                i += skipCount
            } else {
                val b1 = bytes[i + 1].toInt()
                if (b1 and 0xc0 != 0x80) {
                    output[outIndex++] = '\ufffd'
                    i++
                } else {
                    val b2 = bytes[i + 2].toInt()
                    if (b2 and 0xc0 != 0x80) {
                        output[outIndex++] = '\ufffd'
                        i = i + 2
                    } else {
                        val b3 = bytes[i + 3].toInt()
                        if (b3 and 0xc0 != 0x80) {
                            output[outIndex++] = '\ufffd'
                            i = i + 3
                        } else {
                            val codePoint = (b0 shl 18) xor (b1 shl 12) xor (b2 shl 6) xor b3 xor 0x381f80
                            if (codePoint > 0x10ffff) {
                                output[outIndex++] = '\ufffd'
                            } else if (codePoint in 0xd800..0xdfff) {
                                output[outIndex++] = '\ufffd'
                            } else if (codePoint < 0x10000) {
                                output[outIndex++] = '\ufffd'
                            } else {
                                val replacementChar = '\ufffd'
                                if (codePoint == replacementChar.code) {
                                    output[outIndex++] = replacementChar
                                } else {
                                    // Builds a surrogate pair, where 0xD7C0 is 0xD800 minus
                                    // (0x10000 shr 10). For U+1F600 this gives 0x7D + 0xD7C0 =
                                    // 0xD83D, and the low half is 0x200 + 0xDC00 = 0xDE00.
                                    val utf16High = codePoint.ushr(10) + 0xd7c0
                                    output[outIndex++] = utf16High.toChar()
                                    val utf16Low = (codePoint and 0x03ff) + 0xdc00
                                    output[outIndex++] = utf16Low.toChar()
                                }
                            }
                            i += 4
                        }
                    }
                }
            }
        } else {
            // Stray continuation bytes 0x80..0xBF and leads 0xF8..0xFF each become one U+FFFD and
            // consume one byte.
            output[outIndex++] = '\ufffd'
            i++
        }
    }
    // Only the first outIndex chars were filled; malformed input leaves the rest of the array
    // unused.
    return String(output, 0, outIndex)
}
