package com.zalririx.sdk.internal.utils

import java.util.UUID

/** The system's sources the SDK draws on: new random ids. */
class SystemUtils {
    /** A new random UUID as text. */
    fun randomUuid(): String = UUID.randomUUID().toString()
}
