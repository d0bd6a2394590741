package com.zalririx.sdk.api.domains.pass

import com.zalririx.sdk.api.domains.user.ClassLevel

interface PassInfo {
    /**
     * Gives a nullable String rather than the TariffId that Pass.tariffId returns.
     */
    fun tariffId(): String?

    fun classLevel(): ClassLevel
}
