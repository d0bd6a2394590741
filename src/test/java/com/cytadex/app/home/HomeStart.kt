@file:JvmName("HomeStart")

package com.cytadex.app.home

import android.content.Intent
import android.os.Looper
import com.cytadex.app.AppComponent
import com.cytadex.data.user.storeUser
import component.GeneratedComponentOwner
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Builds the home screen for [intent] as after the first run (a user is stored, of metro "1" unless
 * the test stored one) and waits until it is ready: it waits for the USER_CONTEXT part.
 */
@JvmOverloads
fun startHome(intent: Intent? = null): ActivityController<HomeActivity> {
    val users = ((RuntimeEnvironment.getApplication() as GeneratedComponentOwner).generatedComponent() as AppComponent).userRepositoryProvider.get()
    if (runBlocking { users.user.first() } == null) {
        storeUser("1")
    }
    val controller = Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
    val end = System.currentTimeMillis() + 10_000
    while (!controller.get().isReady && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    return controller
}
