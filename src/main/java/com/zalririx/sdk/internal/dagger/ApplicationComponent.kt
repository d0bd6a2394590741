package com.zalririx.sdk.internal.dagger

import android.content.Context
import android.content.SharedPreferences
import com.zalririx.sdk.internal.adapters.https.HttpRequestConfiguration
import com.zalririx.sdk.api.http.OpenIdConnectAuthorizationStyle
import com.zalririx.sdk.internal.adapters.https.interceptors.AuthTokenInterceptor
import com.zalririx.sdk.internal.adapters.https.interceptors.HeadersInterceptor
import com.zalririx.sdk.internal.adapters.https.interceptors.TokenRefreshInterceptor
import com.zalririx.sdk.internal.oidc.OidcTokenLoader
import com.zalririx.sdk.internal.utils.TokenStorage
import com.zalririx.sdk.internal.adapters.https.interceptors.SdkHeadersInterceptor
import com.zalririx.sdk.internal.adapters.https.interceptors.ServerDateInterceptor
import com.zalririx.sdk.internal.domains.SharedPreferencesZalririxSdkParametersStorage
import com.zalririx.sdk.internal.domains.ZalririxSdkParameters
import com.zalririx.sdk.internal.domains.ZalririxSdkParametersStorage
import com.zalririx.sdk.internal.services.ServerClock
import com.zalririx.sdk.internal.services.connectivity.ConnectivityEventListener
import com.zalririx.sdk.internal.services.connectivity.ConnectivityMonitor
import com.zalririx.sdk.internal.services.connectivity.ConnectivityObserver
import com.zalririx.sdk.internal.services.connectivity.ConnectivityProvider
import com.zalririx.sdk.internal.stateMachine.domains.JourneyState
import com.zalririx.sdk.internal.utils.WallClock
import com.zalririx.sdk.internal.utils.JsonSupport
import com.zalririx.sdk.internal.utils.SystemTimeProvider
import com.zalririx.sdk.internal.utils.SystemUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The SDK's application module: what its factories ask for, built from the host app's context and
 * the SDK parameters it was started with. Requests go to the parameters' server address.
 */
internal class ApplicationComponent(
    private val context: Context,
    private val parameters: ZalririxSdkParameters,
) {

    /** Runs the calls of both Retrofits, so that the host app can see and cancel them. */
    private val dispatcher = Dispatcher()

    /** The SDK's own work runs here; one failed job does not cancel the others. */
    private val sdkScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun provideParameters(): ZalririxSdkParameters = parameters

    fun provideCoroutineScope(): CoroutineScope = sdkScope

    fun provideContext(): Context = context

    fun provideDispatcher(): Dispatcher = dispatcher

    fun provideAppUtils(): WallClock = SystemTimeProvider.getInstance()

    fun headersInterceptor(httpRequestConfiguration: HttpRequestConfiguration): HeadersInterceptor =
        HeadersInterceptor(httpRequestConfiguration)

    fun parametersStorage(sharedPreferences: SharedPreferences): ZalririxSdkParametersStorage =
        SharedPreferencesZalririxSdkParametersStorage(sharedPreferences)

    fun provideHttpRequestConfiguration(parameters: ZalririxSdkParameters): HttpRequestConfiguration =
        HttpRequestConfiguration(parameters.customHeaders, parameters.authorizationStyle)

    fun provideSystemUtils(): SystemUtils = SystemUtils()

    /**
     * The interceptor that authenticates the user's requests: with OpenID Connect the token the
     * provider loaded, otherwise the token in the storage.
     */
    fun provideAuthInterceptor(
        parameters: ZalririxSdkParameters,
        tokenStorage: TokenStorage,
        httpRequestConfiguration: HttpRequestConfiguration,
        oidcTokenLoader: OidcTokenLoader,
    ): Interceptor = when (parameters.authorizationStyle) {
        is OpenIdConnectAuthorizationStyle -> TokenRefreshInterceptor(oidcTokenLoader)
        else -> AuthTokenInterceptor(tokenStorage, httpRequestConfiguration)
    }

    /** Watches the connection for the tracker and tells the journey state machine of each change. */
    fun provideConnectivityObserver(
        connectivityProvider: ConnectivityProvider,
        serverClock: ServerClock,
        stateChangeEventListener: (JourneyState.ConnectivityStateChange) -> Unit,
    ): ConnectivityObserver<ConnectivityEventListener> =
        ConnectivityMonitor(connectivityProvider, serverClock, stateChangeEventListener)

    /** The Retrofit of the API calls, without the server-time reading of [provideRetrofitClient]. */
    fun provideApiService(
        parameters: ZalririxSdkParameters,
        interceptor: Interceptor,
        headersInterceptor: HeadersInterceptor,
        sdkHeadersInterceptor: SdkHeadersInterceptor,
    ): Retrofit = retrofit(parameters, interceptor, headersInterceptor, sdkHeadersInterceptor)

    /** The Retrofit whose successful answers also set the server clock from their Date header. */
    fun provideRetrofitClient(
        parameters: ZalririxSdkParameters,
        interceptor: Interceptor,
        serverDateInterceptor: ServerDateInterceptor,
        headersInterceptor: HeadersInterceptor,
        sdkHeadersInterceptor: SdkHeadersInterceptor,
    ): Retrofit = retrofit(parameters, interceptor, serverDateInterceptor, headersInterceptor, sdkHeadersInterceptor)

    private fun retrofit(parameters: ZalririxSdkParameters, vararg interceptors: Interceptor): Retrofit {
        val client = OkHttpClient.Builder().dispatcher(dispatcher).apply { interceptors.forEach { addInterceptor(it) } }.build()
        return Retrofit.Builder()
            .baseUrl(parameters.zalririxServerUrl)
            .client(client)
            .addConverterFactory(JsonSupport.json().asConverterFactory("application/json".toMediaType()))
            .build()
    }
}
