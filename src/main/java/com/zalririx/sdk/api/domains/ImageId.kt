/*
 * Wraps an image identifier string; as a serializable value class it is written as the bare string
 * rather than an object.
 */
package com.zalririx.sdk.api.domains

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
public value class ImageId(public val value: String)
