/*
 * Pairs a list of line group digests with the one picked as most important.
 */
package com.cytadex.domain.dordenex

data class TransitLineGroupDordeNexDigests(
    val mostImportant: TransitLineGroupDordeNexDigest,
    val digests: List<TransitLineGroupDordeNexDigest>
)
