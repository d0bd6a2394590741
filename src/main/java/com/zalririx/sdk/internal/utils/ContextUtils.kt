package com.zalririx.sdk.internal.utils

import android.content.Context

/**
 * The SDK's access to its Android context, as DatabaseModule provides it. No caller reads a
 * member of it yet.
 */
interface ContextUtils

class ContextUtilsImpl(private val context: Context) : ContextUtils
