/*
 * Stores user u1 on metro 7 and runs ChangeUserMetroSyncUseCase with metro 9 on the Robolectric
 * application. It then waits up to ten seconds for the user repository's flow to emit a user off
 * metro 7, and checks both the metro and the user id.
 */
package com.cytadex.domain.user.metro

import com.cytadex.app.AppComponent
import com.cytadex.data.user.storeUser
import component.GeneratedComponentOwner
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Switching metro stores the new metro on the user, which the app-data parts then load; the user id stays. */
@RunWith(RobolectricTestRunner::class)
class ChangeUserMetroSyncUseCaseTest {

    @Test
    fun theNewMetroIsStoredAsTheUsersMetro() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val repository = ((app as GeneratedComponentOwner).generatedComponent() as AppComponent).userRepositoryProvider.get()
        storeUser("7", userId = "u1")

        ChangeUserMetroSyncUseCase.invoke(app, "9")

        // The predicate skips emissions still on metro 7. withTimeout turns a change that never
        // lands into a failure instead of a hang.
        val user = withTimeout(10_000) { repository.user.first { it?.metroId != "7" }!! }
        assertEquals("9", user.metroId)
        assertEquals("u1", user.userId)
    }
}
