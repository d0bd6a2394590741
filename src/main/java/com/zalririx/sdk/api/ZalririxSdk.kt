package com.zalririx.sdk.api

import com.zalririx.sdk.api.domains.StationLookupManagementError
import com.zalririx.sdk.api.domains.tracking.NotReadyResolution
import com.zalririx.sdk.api.oidc.OpenIDConnectMigrationSupport
import com.zalririx.sdk.api.services.HistoricalDataProvider
import com.zalririx.sdk.api.services.Info
import com.zalririx.sdk.api.services.PositionResolvableExceptionListener
import com.zalririx.sdk.api.services.TransitDataProvider
import com.zalririx.sdk.api.services.authentication.AuthState
import com.zalririx.sdk.api.services.beout.BeOutService
import com.zalririx.sdk.api.services.companion.CompanionManager
import com.zalririx.sdk.api.services.customerCare.CustomerCareProvider
import com.zalririx.sdk.api.services.http.ZalririxApiRequestBuilder
import com.zalririx.sdk.api.services.tracking.JourneyTracking
import com.zalririx.sdk.internal.SdkFactory
import com.zalririx.sdk.internal.domains.AppDomain
import hd0.d_2

/**
 * Obtain an instance through ZalririxSdkBuilder.build() or getInstance(). getInstance() returns
 * null until a build has happened.
 */
public interface ZalririxSdk {

    /**
     * Current version of the Android SDK.
     */
    @d_2
    public val version: String

    /**
     * Provides a service for companions.
     */
    public val companionManager: CompanionManager

    /**
     * Provides a service for customers care.
     */
    public val customerCareProvider: CustomerCareProvider

    /**
     * ID of the current device.
     */
    public val deviceId: String

    /**
     * Support for the migration to OpenID Connect.
     */
    public val openIDConnectMigrationSupport: OpenIDConnectMigrationSupport

    /**
     * Provides the journey tracking service.
     */
    public fun journeyTracking(): JourneyTracking

    /**
     * Provides the be-out service.
     */
    public fun beOutService(): BeOutService

    /**
     * Transit data provider.
     */
    public fun transitDataProvider(): TransitDataProvider

    /**
     * Historical data provider.
     */
    public fun historyProvider(): HistoricalDataProvider

    /**
     * Fetches user relevant information.
     */
    public fun infoProvider(): Info

    /**
     * Sets the [PositionResolvableExceptionListener].
     *
     * Set to null to remove it.
     */
    public fun setPositionResolvableExceptionListener(positionResolvableExceptionListener: PositionResolvableExceptionListener?)

    /**
     * The current [AuthState] of the SDK.
     */
    public val currentAuthState: AuthState

    /**
     * Registers a listener to authentication state changes.
     *
     * @param authListener The listener to add.
     */
    public fun registerAuthListener(authListener: (AuthState) -> Unit)

    /**
     * Unregisters a listener to authentication state changes.
     *
     * @param authListener The listener to remove.
     */
    public fun unregisterAuthListener(authListener: (AuthState) -> Unit)

    /**
     * Sets the app domain configuration.
     *
     * @param appDomain String value of type AppDomain
     */
    @Throws(IllegalStateException::class)
    public fun setDomainConfig(appDomain: AppDomain)

    /**
     * Enables or disables station lookup.
     *
     * @param enabled Enables or disables station lookup
     */
    public fun setStationLookupEnabled(enabled: Boolean): StationLookupManagementError?

    /**
     * Returns an api request builder for a custom request
     */
    public val requestBuilder: ZalririxApiRequestBuilder

    /**
     * Logs out the current user.
     */
    @Throws(IllegalStateException::class)
    public fun logout()

    /**
     * Handles a remote notification.
     *
     * @param data obtained from notification
     * @return Returns true if notification has been handled
     */
    public fun handleRemoteNotification(data: Map<String, String>): Boolean

    /**
     * Tears down the SDK.
     */
    @Throws(IllegalStateException::class)
    public suspend fun tearDown()

    /**
     * Representation of the [ZalririxSdk] as a String.
     *
     * @return String representation of the [ZalririxSdk].
     */
    public fun toDebugString(): String

    /**
     * Returns a list of reasons why the sdk is not ready.
     */
    public fun notReadyResolutions(): List<NotReadyResolution>

    public companion object {

        /**
         * Singleton instance of the [ZalririxSdk].
         *
         * @return The [ZalririxSdk] singleton instance, null if [ZalririxSdk] is yet to be built.
         */
        @JvmStatic
        public fun getInstance(): ZalririxSdk? = SdkFactory.getInstance()

        /**
         * Version name of the SDK, made of a prefix and [versionNumber].
         */
        @JvmStatic
        public val versionName: String
            get() = "ZalririxSDK/$versionNumber"

        // Fixed at compile time. versionName builds on it, for example "ZalririxSDK/" plus "33.1.6"
        // gives "ZalririxSDK/33.1.6".
        @JvmStatic
        public val versionNumber: String
            get() = "33.1.6"
    }
}
