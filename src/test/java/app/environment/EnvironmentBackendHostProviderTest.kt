/*
 * Drives EnvironmentBackendHostProvider with a real DefaultEnvironmentState and repository. With
 * nothing saved, the host is PROD's built-in "app" mapping, and after QA is saved it is QA's.
 * After STAGE is saved with an explicit "app" entry, that entry is returned.
 */
package app.environment

import com.cytadex.data.core.environment.Environment
import com.cytadex.data.core.environment.EnvironmentConfig
import com.cytadex.data.core.environment.UserType
import com.cytadex.data.core.environment.backend.DefaultEnvironmentBackendConfigurationRepository
import com.cytadex.data.core.environment.backend.remote.RemoteConfigDataSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The app server follows what the environment screen saved. */
class EnvironmentBackendHostProviderTest {

    @Test
    fun theSavedAppHostWinsElseTheBuiltInHostOfTheSavedEnvironment() = runBlocking {
        val state = DefaultEnvironmentState()
        val repository = DefaultEnvironmentBackendConfigurationRepository(RemoteConfigDataSource())
        val provider = EnvironmentBackendHostProvider(state, repository)

        // The expected hosts are read from the same repository rather than written as literals, so
        // the test does not depend on the actual addresses. A fresh state resolves to PROD.
        assertEquals(repository.getBackendConfiguration(Environment.PROD).backendHostMapping["app"], provider.fetchHost())

        state.setEnvironment(EnvironmentConfig(Environment.QA, UserType.REGULAR))
        assertEquals(repository.getBackendConfiguration(Environment.QA).backendHostMapping["app"], provider.fetchHost())

        // The saved "app" entry overrides the built-in host of STAGE, so the provider returns it
        // unchanged.
        state.setEnvironment(EnvironmentConfig(Environment.STAGE, UserType.DEVELOPER, mapOf("app" to "http://localhost:8080/")))
        assertEquals("http://localhost:8080/", provider.fetchHost())
    }
}
