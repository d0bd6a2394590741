/*
 * Supplies Android platform objects: a Handler on the context's main looper, the WorkManager
 * instance for the context, and a new DefaultDispatcherProvider.
 */
package com.zalririx.sdk.internal.dagger

import android.content.Context
import android.os.Handler
import androidx.work.WorkManager
import com.zalririx.sdk.internal.utils.DispatcherProvider
import com.zalririx.sdk.internal.utils.DefaultDispatcherProvider

open class AndroidModule {

    fun provideMainHandler(context: Context): Handler {
        return Handler(context.mainLooper)
    }

    fun provideWorkManager(context: Context): WorkManager {
        return WorkManager.getInstance(context)
    }

    fun provideDispatcherProvider(): DispatcherProvider = DefaultDispatcherProvider()
}
