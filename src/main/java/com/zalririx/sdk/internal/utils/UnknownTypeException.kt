package com.zalririx.sdk.internal.utils

import kotlinx.serialization.SerializationException

/** Thrown when the server sends a kind of element this SDK does not know; tolerant lists drop such elements. */
internal class UnknownTypeException(message: String) : SerializationException(message)
