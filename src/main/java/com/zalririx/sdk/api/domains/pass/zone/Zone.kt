package com.zalririx.sdk.api.domains.pass.zone

/** A fare zone a zone pass is valid in. */
interface Zone {
    fun id(): String
}
