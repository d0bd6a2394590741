package ct

import android.content.Context
import android.telephony.TelephonyManager
import app.analytics.InstallationAttributionMessage
import com.cytadex.core.aws.kinesis.KinesisManager
import app.analytics2.AnalyticsUserProperties
import crash.CrashReporter
import app.dynamiclink.DynamicLinkManager
import logging.Logger
import app.referrer2.ReferrerManager
import app.resources4.ComponentHolder
import com.cytadex.app.tracking.TrackingCondition
import app.util3.LocationUtils
import com.cytadex.appdata.UserContextLoader
import com.cytadex.commons.appdata.AppDataPartLoadFailedException
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.commons.request.ServerException
import com.cytadex.domain.user.CreateAppUserByLocationSyncUseCase
import com.cytadex.domain.user.CreateAppUserByMetroSyncUseCase
import com.cytadex.location.LocationHelper
import com.cytadex.network.model.ServerId
import com.cytadex.request.RequestContext
import user.session.UserSession
import java.io.IOException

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
            val linkServerId = DynamicLinkManager.INSTANCE.serverId
            if (linkServerId != null) {
                CreateAppUserByMetroSyncUseCase.createAppUser(appContext, linkServerId.value.toString())
            } else {
                val linkLocation = DynamicLinkManager.INSTANCE.location
                if (linkLocation != null) {
                    CreateAppUserByLocationSyncUseCase.createAppUser(
                        appContext,
                        LatLonE6(linkLocation.latitudeE6, linkLocation.longitudeE6)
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
                            LatLonE6(location.latitudeE6, location.longitudeE6)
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
     * The last known fix, with permission. The single live update (location.LocationProvider and
     * LocationHelper's providers are out of the build) and the Google locate request (in no source)
     * are not in the build, so without a fix, or without permission, no location is found. Any
     * exception is logged, reported and turned into null, so the caller raises a location failure
     * instead.
     */
    private fun getDeviceLocation(appContext: Context, hasLocationPermission: Boolean): LatLonE6? {
        val TAG = "AbstractAppUserContextLoader"

        return try {
            if (!hasLocationPermission) {
                null
            } else {
                Logger.debug(
                    TAG,
                    "Trying last known location"
                )
                LatLonE6.fromLocation(LocationHelper.get(appContext).lastKnownLocation)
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

    /**
     * The analytics step runs on every install; only the attribution part depends on a referrer.
     * The locale, preference, maintenance, bike and Braze recovery steps wait for classes in no
     * source (the locale's store ItinerariesStateHolder, PreferenceReader, MaintenanceManager, the
     * bike initializer) or out of the build (BrazeRecoveryManager). The attribution message goes on the app's Kinesis stream
     * (the preference store has no sender).
     */
    final override fun onInstall(context: Context, uniforms: ComponentHolder) {
        AnalyticsUserProperties.setUserProperties(context, uniforms)

        // Send the install referrer attribution, if there is one.
        val lastReferrer = ReferrerManager.lastReferrerInfo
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

        KinesisManager().send(listOf(attributionMessage), true)
        // Marked only after the message was submitted, so an exception in submit leaves the
        // condition unmarked.
        TrackingCondition.INSTALL_REFERRER.mark(context)
    }
}
