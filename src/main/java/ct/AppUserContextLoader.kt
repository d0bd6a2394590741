package ct

import android.content.Context
import android.location.Location
import android.net.Uri
import android.telephony.TelephonyManager
import com.google.android.gms.tasks.Tasks
import com.cytadex.CytadexApplication
import com.cytadex.app.AppContextWrapper
import app.analytics.InstallationAttributionMessage
import com.cytadex.app.analytics.work.BikeStationDialog
import app.analytics2.AnalyticsUserProperties
import com.cytadex.app.braze.BrazeRecoveryManager
import crash.CrashReporter
import app.dynamiclink.DynamicLinkManager
import logging.Logger
import com.cytadex.app.places.autocomplete.GoogleGeolocateRequest
import com.cytadex.app.places.autocomplete.GoogleGeolocateResponse
import com.cytadex.app.preferences.PreferenceReader
import app.referrer2.ReferrerManager
import app.resources4.ComponentHolder
import com.cytadex.app.tracking.TrackingCondition
import app.util3.ImmutablePair
import app.util3.LocationUtils
import com.cytadex.appdata.ItinerariesStateHolder
import com.cytadex.appdata.UserContextLoader
import com.cytadex.commons.appdata.AppDataPartLoadFailedException
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.commons.request.ServerException
import com.cytadex.commons.geo.LatLonE6 as CoreLatLonE6
import com.cytadex.domain.user.CreateAppUserByLocationSyncUseCase
import com.cytadex.domain.user.CreateAppUserByMetroSyncUseCase
import location.LocationCallback
import com.cytadex.location.LocationHelper
import location.LocationProvider
import com.cytadex.maintenance.MaintenanceManager
import com.cytadex.network.model.ServerId
import com.cytadex.request.RequestContext
import com.cytadex.user.LocaleInfo
import user.session.UserSession
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Creates the app user session by metro id when one is known, otherwise by a location.
 */
abstract class AppUserContextLoader : UserContextLoader() {

    /**
     * The server id of the metro to load.
     */
    var serverId: ServerId? = null

    /**
     * If this is true, an app user may be created without the location permission, using a Google locate request.
     */
    var locationEnabled: Boolean = false

    /**
     * Sources are tried in order: explicit serverId, dynamic link server id, dynamic link
     * location, then device location. The first available source decides, even if its user
     * creation returns null.
     */
    @Throws(AppDataPartLoadFailedException::class, ServerException::class)
    final override fun loadUserContext(context: RequestContext): UserSession {
        val appContext = context.context
        // Local copy of the mutable property so the null check smart-casts.
        val serverId = serverId

        val userSession = if (serverId != null) {
            CreateAppUserByMetroSyncUseCase.createAppUser(appContext, serverId.value.toString())
        } else {
            val linkServerId = DynamicLinkManager.getServerId()
            if (linkServerId != null) {
                CreateAppUserByMetroSyncUseCase.createAppUser(appContext, linkServerId.value.toString())
            } else {
                val linkLocation = DynamicLinkManager.getLocation()
                if (linkLocation != null) {
                    CreateAppUserByLocationSyncUseCase.createAppUser(
                        appContext,
                        CoreLatLonE6(linkLocation.latitudeE6, linkLocation.longitudeE6)
                    )
                } else {
                    val hasLocationPermission = LocationUtils.hasLocationPermission(appContext)
                    // Without permission the only source is the Google locate request, which is
                    // allowed only when locationEnabled is set.
                    if (!locationEnabled && !hasLocationPermission) {
                        throw AppDataPartLoadFailedException(FailureReason.LOCATION_PERMISSION_MISSING, null, null)
                    }

                    val location = getDeviceLocation(appContext, hasLocationPermission)
                    if (location != null) {
                        CreateAppUserByLocationSyncUseCase.createAppUser(
                            appContext,
                            CoreLatLonE6(location.latitudeE6, location.longitudeE6)
                        )
                    } else {
                        // With permission the location was simply not found; without it the Google
                        // locate request also gave nothing, so the missing permission is reported.
                        throw AppDataPartLoadFailedException(
                            if (hasLocationPermission)
                                FailureReason.LOCATION_NOT_DETECTED
                            else
                                FailureReason.LOCATION_PERMISSION_MISSING,
                            null,
                            null
                        )
                    }
                }
            }
        }

        // A null session from either use case means the metro or location is not served.
        return userSession ?: throw AppDataPartLoadFailedException(FailureReason.UNSUPPORTED_METRO, null, null)
    }

    /**
     * Without permission only the Google locate request is used. With permission: last known
     * location, then one live update, then the Google locate request. Any exception is logged,
     * reported and turned into null, so the caller raises a location failure instead.
     */
    private fun getDeviceLocation(appContext: Context, hasLocationPermission: Boolean): LatLonE6? {
        val TAG = "AbstractAppUserContextLoader"

        return try {
            if (!hasLocationPermission) {
                Logger.debug(
                    TAG,
                    "Using Google locate location due to lack of location permissions."
                )
                getGoogleLocateLocation(appContext)
            } else {
                Logger.debug(
                    TAG,
                    "Trying last known location"
                )
                val lowAccuracyLocationProvider =
                    LocationHelper.get(appContext).lowAccuracyRareUpdates
                val lastKnownLocation =
                    LatLonE6.fromLocation(Tasks.await(lowAccuracyLocationProvider.lastLocation))
                if (lastKnownLocation != null) {
                    Logger.debug(
                        TAG,
                        "Using last known location"
                    )
                    lastKnownLocation
                } else {
                    Logger.debug(
                        TAG,
                        "Trying single update location"
                    )
                    val singleUpdateLocation =
                        getSingleUpdateLocation(appContext, lowAccuracyLocationProvider)
                    if (singleUpdateLocation != null) {
                        Logger.debug(
                            TAG,
                            "Using location from single update"
                        )
                        singleUpdateLocation
                    } else {
                        Logger.debug(
                            TAG,
                            "Trying Google locate request"
                        )
                        val googleLocateLocation = getGoogleLocateLocation(appContext)
                        if (googleLocateLocation != null) {
                            Logger.debug(
                                TAG,
                                "Using Google locate location"
                            )
                            googleLocateLocation
                        } else {
                            null
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger.error(
                TAG,
                e,
                "Failed to obtain a location"
            )
            // Wrapped in IOException so the report carries a fixed message with the original
            // cause.
            CrashReporter.getInstance().reportException(IOException("Failed to obtain a location", e))
            null
        }
    }

    private fun getGoogleLocateLocation(appContext: Context): LatLonE6? {
        val request = GoogleGeolocateRequest(
            appContext,
            Uri.parse("https://www.googleapis.com/geolocation/v1/geolocate"),
            true,
            GoogleGeolocateResponse::class.java,
            true
        )
        // Runs synchronously on the calling thread; a null location in the response falls through
        // as null.
        val response = request.execute() as GoogleGeolocateResponse
        return response.location
    }

    /**
     * The locale, preference, analytics, maintenance and recovery steps run on every install; only
     * the attribution part depends on a referrer.
     */
    final override fun onInstall(context: Context, uniforms: ComponentHolder) {
        val localeInfo = LocaleInfo.fromContext(context)
        val localeState = ItinerariesStateHolder.localeInfoPreference
        localeState.write(context.getSharedPreferences("user_locale", Context.MODE_PRIVATE), localeInfo)

        PreferenceReader.read(context, uniforms)

        AnalyticsUserProperties.setUserProperties(context, uniforms)
        MaintenanceManager.update(context)
        BikeStationDialog.initialize(context, uniforms)

        BrazeRecoveryManager.markRecoveryCompleted(context, false, false)

        // Send the install referrer attribution, if there is one.
        val lastReferrer = ReferrerManager.referrerInfo
        if (lastReferrer == null) {
            return // install referring session does not exist.
        }

        Logger.debug(
            "ReferrerManager",
            "Sending installation attribution message for %s",
            lastReferrer.attributionId
        )
        // A missing telephony service gives a null carrier instead of failing the install.
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val networkCarrier = telephonyManager?.networkOperatorName

        val attributionMessage =  InstallationAttributionMessage(context, lastReferrer, networkCarrier)

        val preferenceStore = AppContextWrapper.fromContext(
            context,
            CytadexApplication::class.java
        ).preferenceStore
        preferenceStore.submit(attributionMessage, true)
        // Marked only after the message was submitted, so an exception in submit leaves the
        // condition unmarked.
        TrackingCondition.INSTALL_REFERRER.mark(context)
    }

    companion object {
        @JvmField
        val locationTimeoutMillis = TimeUnit.SECONDS.toMillis(3)

        @JvmStatic
        @Throws(Exception::class)
        fun getSingleUpdateLocation(context: Context, locationProvider: LocationProvider): LatLonE6? {
            val locationHelper = LocationHelper.get(context)
            val locationSettings = locationHelper.locationSettings

            // With location settings disabled or unavailable, returns null without requesting
            // updates.
            if (locationSettings.isEnabled() && locationSettings.isAvailable()) {
                // Setting a timer to fail if location is not updated fast enough.
                val locationCallback = LocationCallback.LocationCallbackImpl()
                locationProvider.requestLocationUpdates(locationCallback)
                val result: ImmutablePair<Boolean, Location?> =
                    if (locationCallback.condition.block(locationTimeoutMillis))
                        ImmutablePair(true, locationCallback.location)
                    else
                        ImmutablePair(false, null)
                val hasTimedOut = !result.first
                val location = result.second

                // On timeout the request is withdrawn so the callback stops receiving updates
                // after null has been returned.
                if (hasTimedOut) {
                    // We have timed out.
                    locationProvider.removeLocationUpdates(locationCallback)
                } else {
                    // Location update was successful.
                    return LatLonE6.fromLocation(location)
                }
            }
            return null
        }
    }
}
