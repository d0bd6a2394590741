@file:JvmName("TestUsers")

package com.cytadex.data.user

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.lifecycle.ViewModelProvider
import app.converter.PaymentAccountManager
import app.request.ApiRequest
import app.resources4.MetroContext
import com.cytadex.app.AppComponent
import com.cytadex.app.InjectingApplication
import com.cytadex.commons.appdata.loadPart
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.core.environment.Environment
import com.cytadex.data.core.environment.EnvironmentConfig
import com.cytadex.data.core.environment.UserType
import com.cytadex.data.user.local.UserEntity
import com.cytadex.data.user.local.UserLocalDataSource
import com.cytadex.data.user.remote.UserRemoteDataSource
import com.cytadex.extension.appDataManager2
import com.cytadex.location.LocationHelper
import com.telmezo.cytadex.protocol.users.MVCreateUserRequest
import kotlinx.coroutines.CoroutineScope
import component.GeneratedComponentOwner
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.apache.thrift.TSerializer
import org.apache.thrift.protocol.TBinaryProtocol
import org.junit.Assert.assertEquals
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/**
 * Stores the signed-in user of [metroId] in the app's user repository, as registration stores it (the repository has no setter for a new user),
 * and returns once the repository gives that user: its shared user flow takes the write a moment later, and a reader before then gets the
 * earlier user (none), so the USER_CONTEXT part would create one.
 */
@JvmOverloads
fun storeUser(metroId: String, userId: String = "u", token: String = "t", bucket: Int = 0) {
    val users = ((RuntimeEnvironment.getApplication() as GeneratedComponentOwner).generatedComponent() as AppComponent).userRepositoryProvider.get()
    val store = users.javaClass.getDeclaredField("localDataSource").apply { isAccessible = true }.get(users) as UserLocalDataSource
    val user = UserEntity(userId, token, bucket, metroId, "1", metroId, UtcTime(0))
    runBlocking {
        store.setUser(user)
        users.user.first { it == user }
    }
}

/** A user repository over [localDataSource] for tests that create no user: asking the server fails. */
fun userRepository(scope: CoroutineScope, localDataSource: UserLocalDataSource) = DefaultUserRepository(scope, localDataSource,
    object : UserRemoteDataSource {
        override suspend fun createAppUser(externalApiKey: String, userTypeId: Int, clientInstallationKey: String, serverId: String?,
            location: com.cytadex.commons.geo.LatLonE6?, brazeAliasUniqueId: String) = error("No server in this test")
        override suspend fun changeMetro(metroId: String) = error("No server in this test")
    }, "1", "", 1)

/** Has [standIn] create a user in Riverton (metro 1): its payment account and tickets are those of the user it created last. */
fun createStandInUser(standIn: BackendStandIn) {
    (URL(standIn.url() + "UserAuth/CreateUser").openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        doOutput = true
        outputStream.use { it.write(TSerializer(TBinaryProtocol.Factory()).serialize(MVCreateUserRequest().setSelectedMetroAreaId(1))) }
        assertEquals(200, responseCode)
    }
}

/** Points the app's environment at [standIn]: every backend host it asks for is the stand-in's. */
fun useStandIn(standIn: BackendStandIn) = runBlocking {
    ((RuntimeEnvironment.getApplication() as GeneratedComponentOwner).generatedComponent() as AppComponent).environmentBridgeProvider.get()
        .setEnvironment(EnvironmentConfig(Environment.PROD, UserType.REGULAR, standIn.hosts()))
}

/**
 * As a rule, starts [standIn] and points the app's environment at it before each test; after it, stops it and drops the request
 * layer's environment and, with [dropsAccount], the payment account the manager would keep for the next tests in the JVM.
 */
class StandInRule(private val standIn: BackendStandIn, private val dropsAccount: Boolean = false) : ExternalResource() {
    override fun before() = useStandIn(standIn.start())

    override fun after() {
        if (dropsAccount) PaymentAccountManager.getInstance().invalidate()
        ApiRequest.environmentConfig = null
        standIn.stop()
    }
}

/** Clears the library's view-model factory, which keeps the first application it was given (an earlier test's). */
fun clearViewModelFactory() = ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)

/** Clears the location helper, which keeps the first application it was given (an earlier test's, its location manager and permission). */
fun clearLocationHelper() = LocationHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)

/** Places the phone at [latitude], [longitude]: the location permission granted, that place its last known location, and a location helper made anew. */
fun placePhone(latitude: Double, longitude: Double) {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    clearLocationHelper()
    val here = Location(LocationManager.GPS_PROVIDER).also { it.latitude = latitude; it.longitude = longitude; it.time = System.currentTimeMillis() }
    shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(here)
}

/** Loads the METRO_CONTEXT part off the main thread, whose looper the app's parts load on, as at the app's start: whether it loaded by the end of [wait]. */
fun loadMetroContext(wait: (() -> Boolean) -> Boolean): Boolean {
    var metro: Result<MetroContext>? = null
    thread { metro = runCatching { runBlocking { (RuntimeEnvironment.getApplication() as InjectingApplication<*, *, *>).appDataManager2.loadPart<MetroContext>("METRO_CONTEXT") } } }
    return wait { metro != null } && metro!!.isSuccess
}
