package com.zalririx.sdk.api

import android.content.Context
import com.zalririx.sdk.internal.adapters.preferences.AndroidPreferencesProvider

/**
 * Initiates a new [ZalririxSdkBuilder] object.
 *
 * @param context The Android application context.
 * @param init Allows the use of an initializer closure with the [ZalririxSdkBuilder] object.
 */
public fun zalririxSdkBuilder(
    context: Context,
    init: ZalririxSdkBuilder.() -> Unit
): ZalririxSdkBuilder {
    val builder = ZalririxSdkBuilder(
        context = context,
        sharedPreferencesProvider = AndroidPreferencesProvider(context),
    )
    // Runs after the context and preferences provider are set, so the closure may override them.
    // build() is not called here.
    builder.init()
    return builder
}
