/*
 * Holds four optional URLs and, unlike its sibling types, has no serialization annotations.
 */
package com.zalririx.sdk.api.domains

public data class Info(
    public val downloadPageUrl: String?,
    public val gtcMetaUrl: String?,
    public val ppMetaUrl: String?,
    public val wrwMetaUrl: String?
)
