/*
 * Builds the SDK's services from their dependencies, one factory method per service; the class
 * holds no state of its own. Several methods take as parameters the types that others return. The
 * JourneyStateHolder goes to the station lookup informer and the position service, the fake
 * position provider factory goes to the accuracy provider, and that provider goes to
 * providePositionService. Two methods do more than construct: the device lifecycle method
 * registers an observer asynchronously, and the authentication method picks an implementation by
 * session type.
 */
package com.zalririx.sdk.internal.dagger

import android.content.Context
import android.content.SharedPreferences
import com.zalririx.sdk.api.Session
import com.zalririx.sdk.api.oidc.OpenIdConnectSession
import com.zalririx.sdk.api.services.authentication.UnauthorizedContext
import com.zalririx.sdk.api.utils.ActivityPermissionChecker
import com.zalririx.sdk.internal.SdkSession
import com.zalririx.sdk.internal.domains.ZalririxSdkParameters
import com.zalririx.sdk.internal.oidc.OidcSession
import com.zalririx.sdk.internal.os.AndroidOsBridge
import com.zalririx.sdk.internal.services.ServerClock
import com.zalririx.sdk.internal.services.activity.ActivityService
import com.zalririx.sdk.internal.services.activity.ActivityServiceImpl
import com.zalririx.sdk.internal.services.authentication.AuthenticationServiceImpl
import com.zalririx.sdk.internal.services.bluetooth.BluetoothService
import com.zalririx.sdk.internal.services.bluetooth.BluetoothStatusReceiver
import com.zalririx.sdk.internal.services.connectivity.ConnectivityProvider
import com.zalririx.sdk.internal.services.device.DeviceInfo
import com.zalririx.sdk.internal.services.device.DeviceService
import com.zalririx.sdk.internal.services.device.DeviceServiceImpl
import com.zalririx.sdk.internal.services.device.DeviceStateMachine
import com.zalririx.sdk.internal.services.oidc.OidcAuthenticationService
import com.zalririx.sdk.internal.services.position.FakePositionProviderFactory
import com.zalririx.sdk.internal.services.position.PositionProvider
import com.zalririx.sdk.internal.services.position.PositionService
import com.zalririx.sdk.internal.services.position.PlayServicesPositionProvider
import com.zalririx.sdk.internal.services.position.GpsPositionProvider
import com.zalririx.sdk.internal.services.position.LocationProvider
import com.zalririx.sdk.internal.services.position.accuracy.AccuracyPositionProvider
import com.zalririx.sdk.internal.services.position.strategy.PositionStrategyHandlerFactory
import com.zalririx.sdk.internal.services.state.JourneyStateHolder
import com.zalririx.sdk.internal.services.state.StationLookupInformer
import com.zalririx.sdk.internal.telemetry.TelemetryService
import com.zalririx.sdk.internal.utils.AuthStateProvider
import com.zalririx.sdk.internal.utils.DispatcherProvider
import com.zalririx.sdk.internal.utils.TokenStorage
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.ActivityRecognitionClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ServiceModule {

    /**
     * Each call creates a new holder, so the station lookup informer and the position service
     * share state only if the caller passes both the same instance.
     */
    fun provideJourneyStateInformer(): JourneyStateHolder = JourneyStateHolder()

    fun provideConnectivityService(context: Context): ConnectivityProvider =
            ConnectivityProvider(context)

    fun provideDeviceService(
        context: Context,
        serverClock: ServerClock
    ): DeviceService = DeviceServiceImpl(context, serverClock)

    fun provideStationLookupInformer(
        zalririxSdkParameters: ZalririxSdkParameters,
        journeyStateInformer: JourneyStateHolder
    ): StationLookupInformer = StationLookupInformer(zalririxSdkParameters, journeyStateInformer)

    fun provideBluetoothService(
        context: Context,
        serverClock: ServerClock
    ): BluetoothService = BluetoothStatusReceiver(context, serverClock)

    fun provideFakePositionProviderFactory(
            serverClock: ServerClock,
            sharedPreferences: SharedPreferences,
            context: Context
    ): FakePositionProviderFactory =
            FakePositionProviderFactory(serverClock, sharedPreferences, context)

    /**
     * The inferred return type is AccuracyPositionProvider, which is exactly the type that
     * providePositionService takes as positionProviderFactory.
     */
    fun provideAccuracyPositionProvider(
            playServicesPositionProvider: PlayServicesPositionProvider,
            gpsPositionProvider: GpsPositionProvider,
            fakePositionProviderFactory: FakePositionProviderFactory
    ) = AccuracyPositionProvider(playServicesPositionProvider, gpsPositionProvider, fakePositionProviderFactory)

    fun providePositionService(
        positionProviderFactory: AccuracyPositionProvider,
        serverClock: ServerClock,
        locationVerifier: LocationProvider,
        stationLookupInformer: StationLookupInformer,
        journeyStateInformer: JourneyStateHolder,
        positionStrategyHandlerFactory: PositionStrategyHandlerFactory,
        telemetryService: TelemetryService,
        sdkScope: CoroutineScope,
        stateChangeEventListener: StateChangeEventListener
    ): PositionProvider {
        // The arguments go to PositionService by position, in the same order as this method's
        // parameters, and the result is typed only as PositionProvider.
        return PositionService(
                positionProviderFactory,
                serverClock,
                locationVerifier,
                stationLookupInformer,
                journeyStateInformer,
                positionStrategyHandlerFactory,
                telemetryService,
                sdkScope, stateChangeEventListener)
    }

    fun provideDeviceLifecycle(
        serverClock: ServerClock,
        coroutineScope: CoroutineScope,
        stateChangeEventListener: StateChangeEventListener
    ): DeviceInfo {
        // The state machine is returned at once, before the observer is added, because the
        // registration is launched as a coroutine. Until that coroutine runs, the machine gets no
        // process lifecycle callbacks, and if the scope is already cancelled the observer is never
        // added.
        val deviceStateMachine = DeviceStateMachine(serverClock, stateChangeEventListener)
        // Lifecycle observers must be registered on the main thread.
        coroutineScope.launch(Dispatchers.Main) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(deviceStateMachine.lifecycleObserver)
        }
        return deviceStateMachine
    }

    fun provideActivityService(
        context: Context,
        serverClock: ServerClock
    ): ActivityService {
        // The recognition client and the permission checker are built from the context on each
        // call rather than taken as parameters.
        val activityRecognitionClient: ActivityRecognitionClient = ActivityRecognition.getClient(context)
        val activityPermissionChecker = ActivityPermissionChecker(context)
        return ActivityServiceImpl(context, activityRecognitionClient, serverClock, activityPermissionChecker)
    }

    fun provideOsInfo(context: Context): AndroidOsBridge {
        return AndroidOsBridge(context)
    }

    /**
     * The runtime type of the session picks the implementation: an OidcSession gets
     * OidcAuthenticationService with the OIDC token storage, an SdkSession gets
     * AuthenticationServiceImpl with the bearer token storage, and any other Session throws
     * RuntimeException. Both storages have the same type, so only their parameter order keeps them
     * apart.
     */
    fun provideAuthenticationService(
        bearerTokenStorage: TokenStorage,
        oidcTokenStorage: TokenStorage,
        session: Session,
        unauthorizedContext: UnauthorizedContext,
        sdkScope: CoroutineScope,
        dispatcherProvider: DispatcherProvider
    ): AuthStateProvider =
        when (session) {
            is OidcSession -> OidcAuthenticationService(
                oidcTokenStorage,
                session as OpenIdConnectSession,
                unauthorizedContext,
                sdkScope,
                dispatcherProvider
            )
            is SdkSession -> AuthenticationServiceImpl(
                bearerTokenStorage,
                session,
                unauthorizedContext,
                sdkScope,
                dispatcherProvider
            )
            else -> throw RuntimeException("Unexpected Session type")
        }
}
