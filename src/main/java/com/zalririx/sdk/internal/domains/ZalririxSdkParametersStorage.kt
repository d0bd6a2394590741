package com.zalririx.sdk.internal.domains

/** Keeps the SDK parameters across process restarts. */
internal interface ZalririxSdkParametersStorage {
    fun load(): ZalririxSdkParameters

    fun save(parameters: ZalririxSdkParameters)
}
