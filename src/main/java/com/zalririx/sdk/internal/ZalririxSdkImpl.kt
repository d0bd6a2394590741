/*
 * Implements the public SDK entry point by pulling each service from an AppComponent once at
 * construction and returning it from the matching getter. The current ZalririxSdkParameters are
 * held in one mutable field, which updateParameters, setDomainConfig and token rotation rewrite.
 * After each such rewrite, the values are pushed to the custom headers, parameter storage,
 * parameter listener and request builder. Changes of app domain, logout and tearDown are refused
 * while a journey tracker is active, and a domain change is also refused while a user token
 * exists. The init block links journey state and auth state, starts token rotation and schedules a
 * delayed bootstrap telemetry event.
 */
package com.zalririx.sdk.internal

import com.zalririx.sdk.api.ZalririxSdk
import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.domains.StationLookupManagementError
import com.zalririx.sdk.api.domains.tracking.NotReadyResolution
import com.zalririx.sdk.api.domains.user.UserAuthorizationToken
import com.zalririx.sdk.api.http.AuthorizationStyle
import com.zalririx.sdk.api.http.RotatingAuthorizationStyle
import com.zalririx.sdk.api.http.TokenAndHeaders
import com.zalririx.sdk.api.oidc.OpenIDConnectMigrationSupport
import com.zalririx.sdk.api.services.HistoricalDataProvider
import com.zalririx.sdk.api.services.Info
import com.zalririx.sdk.api.services.PositionResolvableExceptionListener
import com.zalririx.sdk.api.services.TransitDataProvider
import com.zalririx.sdk.api.services.authentication.AuthState
import com.zalririx.sdk.api.services.beout.BeOutNotificationPayload
import com.zalririx.sdk.api.services.beout.BeOutService
import com.zalririx.sdk.api.services.beout.from
import com.zalririx.sdk.api.services.companion.CompanionManager
import com.zalririx.sdk.api.services.customerCare.CustomerCareProvider
import com.zalririx.sdk.api.services.http.ZalririxApiRequestBuilder
import com.zalririx.sdk.api.services.tracking.JourneyTracking
import com.zalririx.sdk.internal.dagger.AppComponent
import com.zalririx.sdk.internal.dagger.ComponentFactory
import com.zalririx.sdk.internal.domains.AppDomain
import com.zalririx.sdk.internal.domains.ZalririxSdkParameters
import com.zalririx.sdk.internal.domains.telemetry.TelemetryEvent
import com.zalririx.sdk.internal.services.info.InfoService
import com.zalririx.sdk.internal.services.tracking.journey.state.JourneyStateWithTracker
import com.zalririx.sdk.internal.telemetry.processTime.ProcessTime
import com.zalririx.sdk.internal.utils.AuthStateProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.Dispatcher

/**
 * Implementation of [ZalririxSdk].
 */
class ZalririxSdkImpl internal constructor(
    val zalririxSdkComponent: AppComponent,
) : ZalririxSdk {

    /**
     * Captured as the instance is built, so the bootstrap event can report how long initialisation
     * took.
     */
    private val processStartTime = ProcessTime.currentTime()

    /** The current parameters of the SDK (mutable for updates from [updateParameters]) */
    private var sdkParameters: ZalririxSdkParameters =
        zalririxSdkComponent.sdkParameters()
    private val transitDataSource: TransitDataProvider =
        zalririxSdkComponent.transitDataProvider()
    private val historicalDataSource =
        zalririxSdkComponent.historicalDataProvider()
    private val stationLookup =
        zalririxSdkComponent.stationLookup()
    private val openIdConnectMigration =
        zalririxSdkComponent.openIdConnectMigration()
    private val customerCareSource =
        zalririxSdkComponent.customerCareProvider()
    private val companionSource =
        zalririxSdkComponent.companionManager()
    private val journeyTrackingSource =
        zalririxSdkComponent.journeyTracking()
    private val unauthorizedContext =
        zalririxSdkComponent.unauthorizedContext()
    private val authStateHolder: AuthStateProvider =
        zalririxSdkComponent.authStateProvider()
    private val infoSource = InfoService(zalririxSdkComponent.infoSource())
    private val beOutServiceSource = zalririxSdkComponent.beOutService()
    private val userSource = zalririxSdkComponent.userSource()
    internal val telemetryRecorder = zalririxSdkComponent.telemetryService()

    /**
     * Rewritten by the journey state listener in init and read by notReadyResolutions(); it is
     * empty whenever the state is not NotReady.
     */
    var notReadyResolutions: List<NotReadyResolution> = emptyList()
    private var positionListener: PositionResolvableExceptionListener? = null
    /**
     * Holds the collector of rotating token updates so a later authorization style can cancel it
     * before starting its own.
     */
    private var authorizationUpdatesJob: Job? = null

    init {
        // On every journey state change, the NotReady reasons are mapped to resolutions; any other
        // state, or NotReady with null reasons, resets the list to empty.
        journeyTrackingSource.stateHolder().addListener { newState ->
            val reasons = (newState as? JourneyStateWithTracker.NotReady)?.reasons
            notReadyResolutions = reasons
                ?.let { zalririxSdkComponent.notReadyResolutionMapper().map(reasons) }
                ?: emptyList()
        }
        // Runs after the fields above are set, because it uses authStateHolder and the coroutine
        // scope.
        applyAuthorizationStyle(sdkParameters.authorizationStyle)
        // Lets the journey tracking service react to auth state changes.
        authStateHolder.addStateListener(journeyTrackingSource.trackingStateListener())
        zalririxSdkComponent.coroutineScope().launch {
            val processTime = ProcessTime.currentTime()
            // initTime is the gap between construction and the start of this coroutine, both read
            // from ProcessTime.
            val timeMetadata = mapOf(
                "processTime" to processTime.toString(),
                "initTime" to (ProcessTime.currentTime() - processStartTime).toString(),
            )
            val event = TelemetryEvent(
                type = TelemetryEvent.Type.BootstrapCheck,
                time = Instant.now(),
                metadata = timeMetadata
            )
            // Waits 13000 ms, which is 13 seconds, before recording; the event's time and metadata
            // were already captured before the wait.
            delay(13000L)
            telemetryRecorder.record(event)
        }
        toDebugString()
    }

    /**
     * Applies new parameters to the running SDK; app name, server URL and authorization style type
     * must match the current ones, and every other field may change.
     */
    fun updateParameters(newSdkParameters: ZalririxSdkParameters) {
        // These throw IllegalArgumentException, before appDomain is copied into sdkParameters.
        require(newSdkParameters.appName == sdkParameters.appName) { "Updating app name currently not supported" }
        require(newSdkParameters.zalririxServerUrl == sdkParameters.zalririxServerUrl) { "Updating apiBaseUrl currently not supported" }
        require(newSdkParameters.authorizationStyle.type == sdkParameters.authorizationStyle.type) { "Updating to a different authorizationStyle type currently not supported" }
        // Changing appDomain is refused with IllegalStateException while a tracker is active or a
        // user token exists. Other fields are checked above regardless.
        if (newSdkParameters.appDomain != sdkParameters.appDomain) {
            // Throws IllegalStateException, so a domain change never happens under a running
            // tracker.
            check(!journeyTrackingSource.hasActiveTracker()) {
                "Reason: Active Tracker." +
                        "There should not be an active tracker, make sure the tracker is closed before attempting to update appDomain"
            }
            // A non-null token means a user is logged in; the domain stays unchanged until logout.
            check(userSource.getAuthorizationToken() == null) {
                "Reason: Active User." +
                        "There should not be active user, make sure user is logged out before attempting to update appDomain"
            }
            sdkParameters = sdkParameters.copy(appDomain = newSdkParameters.appDomain)
        }

        // Replaces the whole stored parameter set with the new one, so every field, including
        // appDomain, now comes from newSdkParameters.
        sdkParameters = newSdkParameters.copy(authorizationStyle = newSdkParameters.authorizationStyle)

        // For a rotating style this restarts token collection with the new style's updates flow;
        // other styles leave auth untouched.
        applyAuthorizationStyle(newSdkParameters.authorizationStyle)

        // Each dependent component receives the same final sdkParameters, so headers, stored copy,
        // listener and request builder agree.
        zalririxSdkComponent.customHeaders().update(sdkParameters.customHeaders)
        zalririxSdkComponent.sdkParametersStorage().save(sdkParameters)
        zalririxSdkComponent.sdkParametersListener().update(sdkParameters)
        zalririxSdkComponent.requestBuilder().update(sdkParameters)
    }

    private fun applyAuthorizationStyle(style: AuthorizationStyle) {
        // Only rotating styles carry tokens that change over time; any other style needs no setup
        // here.
        if (style !is RotatingAuthorizationStyle) return

        // With an empty initial token and headers, only the auth state is refreshed before the
        // updates flow is collected.
        if (style.initialTokenAndHeaders == TokenAndHeaders.empty) {
            authStateHolder.refreshState()
        } else {
            // The initial token and headers are applied before the refresh, so the refreshed auth
            // state sees them.
            updateAuthTokenAndHeaders(style.initialTokenAndHeaders)
            authStateHolder.refreshState()
        }
        // Cancelling first keeps one collector at a time; without it, updates from an older style
        // could overwrite newer ones.
        authorizationUpdatesJob?.cancel()
        authorizationUpdatesJob = zalririxSdkComponent.coroutineScope().launch {
            // Every emitted token and headers pair is applied, until a newer style replaces this
            // collector or the SDK coroutine scope ends.
            style.updates.collect { updateAuthTokenAndHeaders(it) }
        }
    }

    /**
     * Writes a rotated token and headers into both the parameters and storage; a null token
     * updates the headers only.
     */
    private fun updateAuthTokenAndHeaders(tokenAndHeaders: TokenAndHeaders) {
        val jwt = tokenAndHeaders.token
        // Example: a pair with token null and headers {"A":"1"} skips this block, and only the
        // custom headers become {"A":"1"}.
        if (jwt != null) {
            val updatedAuthorizationStyle =
                RotatingAuthorizationStyle(tokenAndHeaders)
            sdkParameters =
                sdkParameters.copy(authorizationStyle = updatedAuthorizationStyle)
            // The token is stored with an instant at epoch millisecond 0 alongside it.
            zalririxSdkComponent.userAuthorizationStorage().store(
                UserAuthorizationToken.create(
                    jwt
                ), Instant.ofEpochMilli(0L)
            )
        }
        // Headers are replaced wholesale rather than merged with earlier ones.
        sdkParameters = sdkParameters.copy(customHeaders = tokenAndHeaders.headers)
        zalririxSdkComponent.customHeaders().update(tokenAndHeaders.headers)
        // Saved after both copies so storage holds the latest token style and headers together.
        zalririxSdkComponent.sdkParametersStorage().save(sdkParameters)
    }

    override fun beOutService(): BeOutService {
        return beOutServiceSource
    }

    override fun getCompanionManager(): CompanionManager {
        return companionSource
    }

    override fun getCurrentAuthState(): AuthState {
        return authStateHolder.getAuthState()
    }

    override fun getCustomerCareProvider(): CustomerCareProvider {
        return customerCareSource
    }

    override fun getDeviceId(): String {
        return zalririxSdkComponent.deviceId()
    }

    /**
     * Exposes the OkHttp dispatcher held by the component.
     */
    public fun getOkHttpDispatcher(): Dispatcher {
        return zalririxSdkComponent.okHttpDispatcher()
    }

    override fun getOpenIDConnectMigrationSupport(): OpenIDConnectMigrationSupport {
        return openIdConnectMigration
    }

    override fun getRequestBuilder(): ZalririxApiRequestBuilder {
        return zalririxSdkComponent.requestBuilder()
    }

    override fun getVersion(): String {
        return ZalririxSdk.versionName
    }

    /**
     * Returns true only when the data parses as a BeOut payload, which is then passed to the BeOut
     * service; any other data returns false untouched.
     */
    override fun handleRemoteNotification(data: Map<String, String>): Boolean {
        val payload = BeOutNotificationPayload.from(data)
        if (payload != null) {
            beOutServiceSource.handleNotification(payload)
            return true
        }
        return false
    }

    override fun historyProvider(): HistoricalDataProvider {
        return historicalDataSource
    }

    override fun infoProvider(): Info {
        return infoSource
    }

    /**
     * Inserts a telemetry event into the telemetry service.
     *
     * This method launches a coroutine within the SDK component's coroutine scope
     * to asynchronously record the provided telemetry event.
     *
     * @param event The [TelemetryEvent] to be inserted.
     */
    public fun insertTelemetry(event: TelemetryEvent) {
        // Returns at once; recording happens later on the SDK scope, so an event is lost if that
        // scope is cancelled first.
        zalririxSdkComponent.coroutineScope().launch { telemetryRecorder.record(event) }
    }

    override fun journeyTracking(): JourneyTracking {
        return journeyTrackingSource
    }


    override fun logout() {
        // Throws IllegalStateException while a tracker runs; the user stays logged in.
        check(!journeyTrackingSource.hasActiveTracker()) {
            "Current user should not have an active tracker, make sure it is closed before attempting to logout"
        }
        // Logs out the local user through the user source.
        userSource.localLogout()
    }

    override fun notReadyResolutions(): List<NotReadyResolution> {
        return notReadyResolutions
    }

    /**
     * Listeners are kept by authStateHolder; pass the same function instance to
     * unregisterAuthListener to remove it.
     */
    override fun registerAuthListener(authListener: (AuthState) -> Unit) {
        authStateHolder.addAuthListener(authListener)
    }

    /**
     * A call with the current domain does nothing at all.
     */
    override fun setDomainConfig(appDomain: AppDomain) {
        if (appDomain != sdkParameters.appDomain) {
            check(!journeyTrackingSource.hasActiveTracker()) { "Reason: Active Tracker.There should not be active user and/or active tracker, make sure user is logged out and tracker is closed before attempting to setDomainConfig" }
            check(userSource.getAuthorizationToken() == null) { "Reason: Active User.There should not be active user and/or active tracker, make sure user is logged out and tracker is closed before attempting to setDomainConfig" }
            sdkParameters = sdkParameters.copy(appDomain = appDomain)
            // Because sdkParameters already holds the new domain, updateParameters sees no domain
            // change and skips its own checks, but still pushes the values to every dependent
            // component.
            updateParameters(sdkParameters)
        }
    }

    override fun setPositionResolvableExceptionListener(positionResolvableExceptionListener: PositionResolvableExceptionListener?) {
        // The previously set listener is always removed from the shared set first, so at most one
        // listener from this method stays registered.
        positionListener?.let { zalririxSdkComponent.positionResolvableExceptionListeners().remove(it) }
        // A null argument only removes the old listener and adds nothing.
        positionResolvableExceptionListener?.let {
            positionListener = it
            zalririxSdkComponent.positionResolvableExceptionListeners().add(it)
        }
    }

    override fun setStationLookupEnabled(enabled: Boolean): StationLookupManagementError? {
        // Reads stationLookup from the component again instead of the cached field; a non-null
        // result reports why the change failed.
        return zalririxSdkComponent.stationLookup().setEnabled(enabled)
    }

    override suspend fun tearDown() {
        // The whole teardown runs on the main dispatcher, and the tracker check happens there
        // before any reset.
        withContext(Dispatchers.Main) {
            check(!journeyTrackingSource.hasActiveTracker()) { "Current user should not have an active tracker, make sure it is closed before attempting to tearDown" }
            // Order matters: the session logs out while the component still exists, then the
            // component state, the component factory and the SDK factory are cleared.
            zalririxSdkComponent.authStateProvider().getSession().logout()
            zalririxSdkComponent.resetHandler().reset()
            ComponentFactory.reset()
            SdkFactory.clear()
        }
    }

    /**
     * Reports only the number of custom headers, never their keys or values, together with the
     * instance hashCode to tell SDK instances apart.
     */
    override fun toDebugString(): String {
        val version = ZalririxSdk.versionName
        val appDomain = sdkParameters.appDomain.value
        val appName = sdkParameters.appName.value
        val zalririxServerUrl = sdkParameters.zalririxServerUrl
        val customHeadersCount = sdkParameters.customHeaders.keys.size
        val authorizationStyleType = sdkParameters.authorizationStyle.type
        val hashCode = hashCode()
        return "Version: $version, AppDomain:$appDomain, AppName:$appName, zalririxServerUrl:$zalririxServerUrl, $customHeadersCount customHeaders, authorizationStyle:$authorizationStyleType, hashCode:$hashCode"
    }

    override fun transitDataProvider(): TransitDataProvider {
        return transitDataSource
    }

    override fun unregisterAuthListener(authListener: (AuthState) -> Unit) {
        authStateHolder.removeAuthListener(authListener)
    }

    public companion object
}
