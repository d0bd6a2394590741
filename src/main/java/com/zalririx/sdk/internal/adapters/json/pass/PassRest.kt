package com.zalririx.sdk.internal.adapters.json.pass

import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.domains.pass.tariff.TariffId
import com.zalririx.sdk.api.domains.user.ClassLevel

/** A pass of the user as the server sends it; its "type" picks the kind. */
internal sealed interface PassRest {
    val id: String?
    val tariffId: TariffId
    val classLevel: ClassLevel?
    val validFrom: Instant?
    val validTo: Instant?
    val createdAt: Instant?
}
