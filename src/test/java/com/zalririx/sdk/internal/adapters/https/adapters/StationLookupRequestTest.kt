package com.zalririx.sdk.internal.adapters.https.adapters

import android.content.Context
import app.functional.Either
import com.cytadex.core.network.LoopbackServer
import com.zalririx.sdk.api.domains.GeoJsonPoint
import com.zalririx.sdk.api.domains.Station
import com.zalririx.sdk.api.http.PlainAuthorizationStyle
import com.zalririx.sdk.internal.adapters.https.interceptors.HeadersInterceptor
import com.zalririx.sdk.internal.adapters.https.interceptors.SdkHeadersInterceptor
import com.zalririx.sdk.internal.adapters.https.model.ErrorResponseImpl
import com.zalririx.sdk.internal.adapters.https.model.ErrorResponseInternal
import com.zalririx.sdk.internal.dagger.ApiServiceFactory
import com.zalririx.sdk.internal.dagger.ApplicationComponent
import com.zalririx.sdk.internal.dagger.HttpRequestConfigurationFactory
import com.zalririx.sdk.internal.dagger.ParametersStorageFactory
import com.zalririx.sdk.internal.dagger.ParametersFactory
import com.zalririx.sdk.internal.dagger.RetrofitServiceFactory
import com.zalririx.sdk.internal.dagger.RetrofitServices
import com.zalririx.sdk.internal.domains.AppDomain
import com.zalririx.sdk.internal.domains.AppName
import com.zalririx.sdk.internal.domains.ZalririxSdkParameters
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The SDK asks the station lookup server (the test's own) for the stations near a point. */
@RunWith(RobolectricTestRunner::class)
class StationLookupRequestTest {

    @get:Rule
    val server = LoopbackServer().answerHeader("Content-Type", "application/json")

    private fun seen(header: String): String? = server.last().headers.getFirst(header)

    /** The SDK's module built as its factories build it, with the server address read from the stored parameters. */
    private fun stationService(): StationService {
        val context: Context = RuntimeEnvironment.getApplication()
        val preferences = context.getSharedPreferences("zalririx_sdk_test", Context.MODE_PRIVATE)
        val serverUrl = server.url("/api/")
        val given = ZalririxSdkParameters(AppDomain.of("transit"), AppName.of("My App"), serverUrl, emptyMap(), PlainAuthorizationStyle(), true)
        val storing = ApplicationComponent(context, given)
        ParametersStorageFactory.proxyParametersStorage(storing, preferences).save(given)
        val component = ApplicationComponent(context, ParametersStorageFactory.proxyParametersStorage(storing, preferences).load())
        val parameters = ParametersFactory.provide(component)
        val configuration = HttpRequestConfigurationFactory.provideHttpRequestConfiguration(component, parameters)
        val retrofit = ApiServiceFactory.provideApiService(
            component, parameters, Interceptor { it.proceed(it.request()) },
            HeadersInterceptor(configuration), SdkHeadersInterceptor(context, parameters),
        )
        return RetrofitServiceFactory.provide(RetrofitServices(), retrofit)
    }

    @Test
    fun nearbyStationsComeFromTheServer() {
        server.answer("""[{"id":"8503000","name":"Central","platform":"7"},{"id":"8503003","name":"Harbour"}]""".toByteArray())
        val result = runBlocking { stationService().nearbyStations(GeoJsonPoint(listOf(8.54, 47.37)), UserWithCommunitiesFlag.YES) }

        assertEquals(Either.Right(listOf(Station("8503000", "Central"), Station("8503003", "Harbour"))), result)
        assertEquals("/api/v3/stations/nearby?userWithCommunities=true", server.last().uri.toString())
        assertEquals("8.54", seen("Longitude"))
        assertEquals("47.37", seen("Latitude"))
        assertEquals("transit", seen("X-App-Domain"))
        assertTrue(seen("User-Agent")!!, seen("User-Agent")!!.startsWith("MyApp/"))
    }

    @Test
    fun anErrorAnswerBecomesAnErrorResponse() {
        server.status(404).answer("""{"status":404,"code":4711,"message":"no stations here"}""".toByteArray())
        val result = runBlocking { stationService().nearbyStations(GeoJsonPoint(listOf(8.54, 47.37)), UserWithCommunitiesFlag.UNSET) }

        val error = (result as Either.Left<ErrorResponseImpl>).value
        assertEquals(4711, error.code)
        assertEquals("no stations here", error.message)
        assertEquals(ErrorResponseInternal.Kind.NOT_FOUND_ERROR, error.kind)
        assertEquals("/api/v3/stations/nearby", server.last().uri.toString())
    }
}
