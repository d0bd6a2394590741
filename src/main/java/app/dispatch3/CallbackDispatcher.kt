/*
 * Routes many unrelated Android, Play services and library callbacks through one class. Each
 * instance holds a target object and an integer kind, and every callback method casts target, and
 * usually its argument, to the type that branch expects. Methods that serve several targets switch
 * on kind, so a kind paired with the wrong target fails with ClassCastException when the callback
 * fires. The branches update screens, submit analytics events, finish activities or forward to the
 * target. The largest branch, in create, assembles the Crashlytics core from a component
 * container, installs an uncaught exception handler, starts the settings fetch and returns the
 * reporter.
 */
package app.dispatch3

import analyticsbridge.AnalyticsBridge
import android.app.Activity
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.text.TextUtils
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.credentials.playservices.HiddenActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import appcore.AppInstance
import base.MoovitFragment
import bundles.Bundles
import camera.CaptureOptionsControl
import clicks.ClickDispatcher

import com.canhub.cropper.CropImageActivity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.google.firebase.crashlytics.internal.common.DeliveryMechanism
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.sessions.api.SessionSubscriber
import com.google.maps.android.compose.b1_2
import com.belsavik.justride.sdk.platform.events.Event
import com.belsavik.justride.sdk.platform.events.EventCallback
import com.belsavik.justride.sdk.platform.events.WalletSyncEvent
import com.belsavik.justride.sdk.ui.features.universalticket.UniversalTicketFragment
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.R
import com.cytadex.app.actions.ActionFragment
import com.cytadex.app.actions.tripOnMap.TripOnMapTransitStopChooserFragment
import com.cytadex.app.home.homepage2.homechips.HomeChipsFragment
import com.cytadex.app.home.lines.favorites.FavoriteLinesFragment
import com.cytadex.app.suggestedroutes.SuggestedRouteTabs
import com.cytadex.app.tod.TodRideFormatter
import com.cytadex.app.tod.TodRidesSectionFragment
import com.cytadex.app.tod.model.TodRide
import com.cytadex.commons.utils.UiUtils
import com.cytadex.core.model.image.StringConcat
import com.cytadex.domain.favorites.locations.FavoriteLocation
import com.cytadex.extension.submitAnalyticsEvent
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.location.LocationSettingsFixer
import com.cytadex.location.LocationSettingsMonitor
import com.cytadex.map.MapFragment
import com.cytadex.fentetix.purchase.FenteTixPurchaseActivity
import com.cytadex.payment.contacts.PaymentAccountContactDetailsActivity
import com.cytadex.request.UserRequestError
import com.cytadex.ticketing.purchase.error.TicketingErrorAction
import com.cytadex.ticketing.purchase.itinerary.additions.TripAdditionResult
import com.cytadex.ticketing.ticket.TicketActionsView
import com.cytadex.transit.TransitStop
import com.cytadex.view.address.AddressInputView

import components.ComponentResolver
import components.InstanceFactory
import components.OptionalDeferred
import components.TimeSource
import configbridge.RemoteConfigBridge
import crashapi.AnalyticsProxy
import crash.CrashReporter
import crashcore.AppDetails
import crashcore.ControllerCrashListener
import crashcore.CoreCallable
import crashcore.CrashCore
import crashcore.DataCollectionPolicy
import crashcore.InstallIdProvider
import crashcore.NamedFile
import crashcore.NativeBuildId
import crashcore.ReportingCoordinator
import crashcore.SessionIdGenerator
import crashcore.SessionsSubscriber
import crashcore.UncaughtHandler
import crashsupport.ConfigUpdateListener
import crashsupport.NativeComponent
import crashsupport.NativeComponentProxy
import crashsupport.PlatformInfoProvider
import crashsupport.RemoteConfigProxy
import credentials.CredentialControllerBase
import errors.ErrorDialogs
import app.analytics2.AnalyticsEvent
import favorites.FavoriteLocationsAdapter
import functions.ForwardingFunction
import help.ArticleSearch
import images.ImageRequests
import installations.InstallationsProvider
import iteration.ItemWalker
import lambdas.DeferredHandler
import lambdas.ProxyCallback
import logging.AppLog
import metadata.SessionLogStore
import metadata.UserMetadataStore
import persistence.CrashFileStore
import purchase.PaymentFlowFragment
import results.OnActivityResultHandler
import runnables.ExecutorTask
import runnables.SessionTask
import runnables.SettingsTask
import ticketholder.ItemClickListener
import settingscache.SettingsCacheFile
import settingsdata.SettingsRequestData
import stacktrace.TrimmingStrategy
import text.Concatenation
import trimming.FallbackTrimmer

import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import util.Converter
import util.ObjectUtils
import app.util3.StringUtils2
import util.Tuple

import zendesk.support.SimpleArticle

/**
 * The class holds no state besides the two constructor values, and both are set once. Target is
 * nullable, but every branch except kind 1 of create casts it to a non-null type, so a null target
 * throws there. Methods that never read kind, such as attachCompleter, onItemClick, onEvent or
 * then, behave the same for any kind value.
 */
class CallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : OnActivityResultHandler,
    InstanceFactory,
    androidx.compose.ui.graphics.colorspace.i_2,
    OnFailureListener,
    OnSuccessListener<Any?>,
    Continuation<Any?, Any?>,
    ItemClickListener,
    OnCompleteListener<Any?>,
    GoogleMap.OnInfoWindowLongClickListener,
    EventCallback,
    ItemWalker.Visitor,
    SwipeRefreshLayout.OnRefreshListener,
    Converter,
    LocationSettingsMonitor.ResolutionHandler,
    CallbackToFutureAdapter.Resolver<Any?> {

    /**
     * Kind 7 serves the image cropper, kind 16 the home chips screen, and every other kind the
     * payment contact details screen. Kind 7 and the default branch cast the result to a non-null
     * ActivityResult, while kind 16 tolerates a null result.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            // A successful result prefers the data URI from the returned intent and falls back to
            // the target's field e. When both are null, or the result code is anything but
            // RESULT_OK, the activity's K1 is called instead.
            7 -> {
                val wrapper = target as com.canhub.cropper.i_2
                val cropImageActivityRef = wrapper.b
                val activityResult = result as ActivityResult
                if (activityResult.a == Activity.RESULT_OK) {
                    val resultUri = activityResult.b?.data
                    val effectiveUri = resultUri ?: wrapper.e
                    val activity = cropImageActivityRef.a as CropImageActivity
                    if (effectiveUri == null) {
                        activity.K1()
                    } else {
                        // The URI is stored on the activity before the load begins. If the view in
                        // field c is null, the safe call skips the load and only the field
                        // changes.
                        activity.a = effectiveUri
                        activity.c?.setImageUriAsync(effectiveUri)
                    }
                } else {
                    (cropImageActivityRef.a as CropImageActivity).K1()
                }
            }
            // The snackbar appears only when the result is RESULT_OK, the fragment is still
            // attached to an activity, and that activity contains the alert_conditions view. If
            // any of these is missing, the branch ends silently.
            16 -> {
                val fragment = target as HomeChipsFragment
                val activityResult = result as ActivityResult?
                if (activityResult != null && activityResult.a == Activity.RESULT_OK) {
                    val messageResId = R.string.home_location_created
                    val activity = fragment.activity
                    if (activity != null) {
                        val rootView = activity.findViewById<View?>(R.id.alert_conditions)
                        if (rootView != null) {
                            Snackbar
                                .i(0, rootView, rootView.resources.getText(messageResId))
                                .n()
                        }
                    }
                }
            }
            else -> {
                // Any result code other than RESULT_OK finishes the activity. On success, the view
                // model's loaded flag is cleared before load is called with the payment account id
                // from the activity's payment settings.
                val activity = target as PaymentAccountContactDetailsActivity
                val activityResult = result as ActivityResult
                if (activityResult.a == Activity.RESULT_OK) {
                    activity.getViewModel().loaded = false
                    val vm = activity.getViewModel()
                    val paymentSettings = activity.paymentSettings
                    vm.load(paymentSettings.paymentAccountId)
                } else {
                    activity.finish()
                }
            }
        }
    }

    /**
     * Hands the completer to an ExecutorTask run on the control's executor and returns at once
     * without completing it. The returned string is the label CallbackToFutureAdapter attaches to
     * the future for debugging.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val control = target as CaptureOptionsControl
        control.executor.execute(
            ExecutorTask(
                10,
                control,
                completer,
            ),
        )
        return "addCaptureRequestOptions"
    }

    /**
     * Kind 0 lets a TripAdditionResult accept the target visitor and returns what accept returns.
     * Kind 24 turns a country code into an address country entry. Every other kind maps a
     * FavoriteLocation through the target mapper's owner.
     */
    override fun convert(value: Any?): Any? =
        when (kind) {
            0 -> {
                val visitor = target as PurchaseConverters.TripAdditionVisitor
                val res = value as TripAdditionResult
                res.accept(visitor)
            }
            24 -> {
                val locale = target as Locale
                val country = value as String
                // Only the target locale's language goes into the new locale, and displayCountry
                // without an argument names the country in the default display locale. With target
                // fr and value DE, the entry pairs the default locale's name for that country,
                // such as Germany on an English device, with the code DE.
                val countryLocale = Locale(locale.language, country)
                AddressInputView.CountryEntry(
                    countryLocale.displayCountry,
                    country,
                )
            }
            else -> {
                val mapper = target as FavoriteLocationsAdapter.LocationMapper
                val location = value as FavoriteLocation
                mapper.owner.LocationItem(location)
            }
        }

    /**
     * The host must be the base fragment type. The fixer receives that fragment's activity, the
     * fragment itself, the request code and a literal true.
     */
    override fun onResolutionRequired(requestCode: Int, host: Any?) {
        val fixer = target as LocationSettingsFixer
        val fragment = host as MoovitFragment
        fixer.resolve(
            fragment.requireCytadexActivity(),
            fragment,
            requestCode,
            true,
        )
    }

    /**
     * Kind 1 returns target unchanged, so a preset object can be offered as a component. Every
     * other kind builds the crash reporter and returns null only when AppDetails.create throws
     * NameNotFoundException.
     */
    override fun create(container: ComponentResolver): Any? {
        when (kind) {
            1 -> return target
            else -> {
                val registrar = target as CrashlyticsRegistrar
                System.currentTimeMillis()
                // The app and installations are resolved directly. Native component, analytics and
                // remote config come as deferred handles that may be satisfied later, and the
                // three executors are looked up by the qualifiers the registrar holds.
                val app = container.get(AppInstance::class.java)
                val installations = container.get(InstallationsProvider::class.java)
                val nativeComponent = container.getDeferred(NativeComponent::class.java)
                val analytics = container.getDeferred(AnalyticsBridge::class.java)
                val remoteConfig = container.getDeferred(RemoteConfigBridge::class.java)
                val backgroundExecutor = container.getQualified(registrar.a)
                val blockingExecutor = container.getQualified(registrar.b)
                val lightweightExecutor = container.getQualified(registrar.c)
                // ensureAlive runs before the app's context is read here, and again before its
                // config is read further down.
                app.ensureAlive()
                val context = app.context
                val packageName = context.packageName
                val workers = com.google.firebase.crashlytics.internal.concurrency.a_2(
                    backgroundExecutor,
                    blockingExecutor,
                )
                // One file store, one data collection policy and one sessions subscriber are
                // created here. They are shared by the id provider, the core and the reporting
                // objects below, so all of them see the same directory and the same policy
                // instance.
                val fileStore = CrashFileStore(context)
                val dataCollectionPolicy = DataCollectionPolicy(app)
                val idProvider = InstallIdProvider(context, packageName, installations, dataCollectionPolicy)
                val nativeComponentProxy = NativeComponentProxy(nativeComponent)
                val analyticsProxy = AnalyticsProxy(analytics)
                val sessionsSubscriber = SessionsSubscriber(dataCollectionPolicy, fileStore)

                // Register the subscriber with the sessions SDK unless one is already registered.
                val subscriberName = SessionSubscriber.Name.CRASHLYTICS
                val dependency = com.google.firebase.sessions.api.a_2.a(subscriberName)
                if (dependency.b != null) {
                    Objects.toString(subscriberName)
                } else {
                    dependency.b = sessionsSubscriber
                    Objects.toString(subscriberName)
                    dependency.a.j(null)
                }

                val remoteConfigProxy = RemoteConfigProxy(remoteConfig)
                // The objects passed to the core as breadcrumb source and event logger both wrap
                // the same AnalyticsProxy, and thus the same deferred analytics handle.
                val breadcrumbSource = androidx.camera.core.impl.g0_2(analyticsProxy, 4)
                val analyticsEventLogger = ProxyCallback(analyticsProxy, 3)
                val core = CrashCore(
                    app,
                    idProvider,
                    nativeComponentProxy,
                    dataCollectionPolicy,
                    breadcrumbSource,
                    analyticsEventLogger,
                    fileStore,
                    sessionsSubscriber,
                    remoteConfigProxy,
                    workers,
                )
                val coreWorkers = core.workers
                app.ensureAlive()
                val appId = app.config.appId

                // The mapping file id is looked up under the current resource name first, and
                // under the legacy build id name only when the first lookup yields 0, which the
                // code treats as not found. With neither resource present, the id stays null.
                var mappingFileRes = CommonUtils.d(context, "com.google.firebase.crashlytics.mapping_file_id", "string")
                if (mappingFileRes == 0) {
                    mappingFileRes = CommonUtils.d(context, "com.crashlytics.android.build_id", "string")
                }
                val mappingFileId: String? = if (mappingFileRes != 0) {
                    context.resources.getString(mappingFileRes)
                } else {
                    null
                }

                // Build ids are read from three parallel string arrays and kept only when all
                // three resources exist and have equal lengths; entry i combines libs[i], archs[i]
                // and buildIdValues[i]. With sizes 2, 2 and 2, two entries are added, while sizes
                // 2, 3 and 2 leave the list empty.
                val buildIds = ArrayList<NativeBuildId>()
                val libsRes = CommonUtils.d(context, "com.google.firebase.crashlytics.build_ids_lib", "array")
                val archsRes = CommonUtils.d(context, "com.google.firebase.crashlytics.build_ids_arch", "array")
                val buildIdsRes = CommonUtils.d(context, "com.google.firebase.crashlytics.build_ids_build_id", "array")
                if (libsRes != 0 && archsRes != 0 && buildIdsRes != 0) {
                    val libs = context.resources.getStringArray(libsRes)
                    val archs = context.resources.getStringArray(archsRes)
                    val buildIdValues = context.resources.getStringArray(buildIdsRes)
                    if (libs.size == buildIdValues.size && archs.size == buildIdValues.size) {
                        for (i in buildIdValues.indices) {
                            buildIds.add(NativeBuildId(libs[i], archs[i], buildIdValues[i]))
                        }
                    } else {
                        String.format(
                            "Lengths did not match: %d %d %d",
                            Integer.valueOf(libs.size),
                            Integer.valueOf(archs.size),
                            Integer.valueOf(buildIdValues.size),
                        )
                    }
                } else {
                    String.format(
                        "Could not find resources: %d %d %d",
                        Integer.valueOf(libsRes),
                        Integer.valueOf(archsRes),
                        Integer.valueOf(buildIdsRes),
                    )
                }
                for (buildId in buildIds) {
                    buildId.libraryName
                }

                val platformInfoProvider = PlatformInfoProvider(context)
                // A PackageManager.NameNotFoundException from AppDetails.create ends creation with
                // a null component, before any settings, handler or marker work has begun.
                val appDetails = try {
                    AppDetails.create(context, idProvider, appId, mappingFileId, buildIds, platformInfoProvider)
                } catch (e: PackageManager.NameNotFoundException) {
                    System.currentTimeMillis()
                    return null
                }
                val versionCode = appDetails.versionCode
                val versionName = appDetails.versionName
                val installerPackageName = idProvider.getInstallerPackageName()
                val timeSource = TimeSource(13)
                val settingsJsonParser = androidx.appcompat.app.h_2(timeSource)
                val settingsCacheFile = SettingsCacheFile()
                // Settings are cached as a JSON file in the file store's directory, and the
                // request URL embeds the app id between a fixed prefix and /settings. A null URL
                // fails with IllegalArgumentException before the call object receives it.
                settingsCacheFile.file = File(fileStore.filesDir, "com.crashlytics.settings.json")
                val settingsUrl = Concatenation.of(
                    "https://firebase-settings.crashlytics.com/spi/v2/platforms/android/gmp/",
                    appId,
                    "/settings",
                )
                val settingsCall = androidx.compose.ui.text.input.j0_2()
                if (settingsUrl == null) {
                    throw IllegalArgumentException("url must not be null.")
                }
                settingsCall.a = settingsUrl

                val sanitizePattern = InstallIdProvider.ID_SANITIZE_PATTERN
                // Every match of the sanitize pattern is removed from each device string before
                // use, and manufacturer and model are joined with a slash.
                val deviceModel = StringConcat.join(
                    Build.MANUFACTURER.replace(sanitizePattern.toRegex(), ""),
                    "/",
                    Build.MODEL.replace(sanitizePattern.toRegex(), ""),
                )
                val osBuildVersion = Build.VERSION.INCREMENTAL.replace(sanitizePattern.toRegex(), "")
                val osDisplayVersion = Build.VERSION.RELEASE.replace(sanitizePattern.toRegex(), "")

                // The instance id repeats the mapping file lookup above and combines up to four
                // parts: mapping file id, app id, version name and version code. Null parts are
                // dropped, dashes removed and the rest lowercased in the US locale, then sorted
                // and concatenated before CommonUtils.h is applied. For example, x-1, app, 2.0 and
                // 7 become 2.0, 7, app, x1 and join to 2.07appx1; if every part is null, the text
                // is empty and the id stays null.
                var buildIdRes = CommonUtils.d(context, "com.google.firebase.crashlytics.mapping_file_id", "string")
                if (buildIdRes == 0) {
                    buildIdRes = CommonUtils.d(context, "com.crashlytics.android.build_id", "string")
                }
                val idParts = arrayOf(
                    if (buildIdRes != 0) context.resources.getString(buildIdRes) else null,
                    appId,
                    versionName,
                    versionCode,
                )
                val normalizedParts = ArrayList<String>()
                for (i in 0 until 4) {
                    val part = idParts[i]
                    if (part != null) {
                        normalizedParts.add(part.replace("-", "").lowercase(Locale.US))
                    }
                }
                Collections.sort(normalizedParts)
                val builder = StringBuilder()
                for (part in normalizedParts) {
                    builder.append(part)
                }
                val joinedParts = builder.toString()
                val instanceId = if (joinedParts.length > 0) CommonUtils.h(joinedParts) else null
                // The delivery mechanism is chosen from the installer package name reported by the
                // id provider.
                val deliveryMechanismId = DeliveryMechanism.determineFrom(installerPackageName).id
                val settingsRequest = SettingsRequestData(
                    appId,
                    deviceModel,
                    osBuildVersion,
                    osDisplayVersion,
                    idProvider,
                    instanceId,
                    versionName,
                    versionCode,
                    deliveryMechanismId,
                )
                val settings = com.google.firebase.crashlytics.internal.settings.a_2(
                    context,
                    settingsRequest,
                    timeSource,
                    settingsJsonParser,
                    settingsCacheFile,
                    settingsCall,
                    dataCollectionPolicy,
                )
                // A failure of the task that c returns is handed to FailureCallbackDispatcher(21)
                // on the lightweight executor. Success is not observed here, and creation
                // continues without waiting for the task.
                settings.c(workers).addOnFailureListener(lightweightExecutor, FailureCallbackDispatcher(21))

                val coreFileStore = core.fileStore
                val coreContext = core.context
                // The build-id requirement comes from a bool resource when one exists, otherwise
                // from a string resource parsed with Boolean.parseBoolean, and otherwise defaults
                // to true. So a string value of yes yields false, and a missing context or missing
                // resources also mean true.
                val requireBuildId: Boolean
                if (coreContext != null) {
                    val resources = coreContext.resources
                    if (resources != null) {
                        val boolRes = CommonUtils.d(coreContext, "com.crashlytics.RequireBuildId", "bool")
                        if (boolRes > 0) {
                            requireBuildId = resources.getBoolean(boolRes)
                        } else {
                            val stringRes = CommonUtils.d(coreContext, "com.crashlytics.RequireBuildId", "string")
                            requireBuildId = if (stringRes > 0) {
                                java.lang.Boolean.parseBoolean(coreContext.getString(stringRes))
                            } else {
                                true
                            }
                        }
                    } else {
                        requireBuildId = true
                    }
                } else {
                    requireBuildId = true
                }
                val buildId = appDetails.buildId
                // With the requirement on, an empty or null build id stops creation with
                // IllegalStateException before any file markers or handlers are set up.
                if (requireBuildId && TextUtils.isEmpty(buildId)) {
                    throw IllegalStateException("The Crashlytics build ID is missing. This occurs when the Crashlytics Gradle plugin is missing from your app's build configuration. Please review the Firebase Crashlytics onboarding instructions at https://firebase.google.com/docs/crashlytics/get-started?platform=android#add-plugin")
                }

                // A new session id is generated on every call and passed both to the user metadata
                // store and to the session task queued below.
                val sessionId = SessionIdGenerator().sessionId
                // Set when the settings fetch must run on the worker instead of being awaited here.
                var deferSettingsFetch = false
                // Any exception inside this block clears the controller but is not rethrown, so a
                // reporter is still returned. The deferral flag keeps whatever value it had
                // reached before the failure.
                try {
                    core.crashMarker = NamedFile("crash_marker", coreFileStore)
                    core.initializationMarker = NamedFile("initialization_marker", coreFileStore)
                    // User metadata and session logs share the core's file store, and both are
                    // handed to the coordinator and to the controller below.
                    val userMetadata = UserMetadataStore(sessionId, coreFileStore, coreWorkers)
                    val logStore = SessionLogStore(coreFileStore)
                    val trimmingStrategies = arrayOf<TrimmingStrategy>(
                        androidx.compose.foundation.text.input.internal.a0_2(20),
                    )
                    // The stack trace trimmer gets one strategy and a separate fallback, and both
                    // are set before the trimmer reaches the coordinator.
                    val stackTraceTrimmer = FallbackTrimmer()
                    stackTraceTrimmer.strategies = trimmingStrategies
                    stackTraceTrimmer.fallback = com.google.android.play.core.appupdate.e_2()
                    val coreRemoteConfigProxy = core.remoteConfigProxy
                    val configListener = ConfigUpdateListener(userMetadata)
                    val remoteConfigProvider = coreRemoteConfigProxy.remoteConfigProvider
                    // The listener, built over the user metadata store, is registered through
                    // whenAvailable, so it is attached even when remote config arrives after
                    // startup.
                    val configHandler = DeferredHandler(configListener, 19)
                    (remoteConfigProvider as OptionalDeferred<RemoteConfigBridge>).whenAvailable(configHandler)
                    // The coordinator must exist before the controller, which takes it as an
                    // argument. Both read the shared objects from core rather than from local
                    // variables, so they get whatever core holds at this point.
                    val coordinator = ReportingCoordinator.create(
                        core.context,
                        core.idProvider,
                        core.fileStore,
                        appDetails,
                        logStore,
                        userMetadata,
                        stackTraceTrimmer,
                        settings,
                        core.requestCounter,
                        core.sessionsSubscriber,
                        core.workers,
                    )
                    core.controller = com.google.firebase.crashlytics.internal.common.b_2(
                        core.context,
                        core.idProvider,
                        core.dataCollectionPolicy,
                        core.fileStore,
                        core.crashMarker,
                        appDetails,
                        userMetadata,
                        logStore,
                        coordinator,
                        core.nativeComponentProxy,
                        core.analyticsEventLogger,
                        core.sessionsSubscriber,
                        core.workers,
                    )
                    // Whether the initialization marker file already exists is read from disk
                    // here, before the crash check runs. That result later decides whether the
                    // settings fetch is awaited or deferred.
                    val initializationMarker = core.initializationMarker
                    val markerStore = initializationMarker.store as CrashFileStore
                    val markerName = initializationMarker.name as String
                    val initializationMarkerExists = File(markerStore.filesDir, markerName).exists()
                    // The CoreCallable is submitted to the worker and awaited for at most three
                    // seconds. A timeout or any other exception is swallowed, so startup
                    // continues.
                    val crashCheck = coreWorkers.a.a.submit(CoreCallable(core, 0))
                    try {
                        val didCrash = crashCheck.get(3L, TimeUnit.SECONDS) as Boolean?
                        didCrash == true
                    } catch (e: Exception) {
                    }
                    val controller = core.controller
                    // The previous default handler is read before the new one is installed, so the
                    // UncaughtHandler can hold it. Reversing the two steps would hand the handler
                    // itself as its predecessor.
                    val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                    // Passes a SessionTask carrying the controller and the session id to the
                    // controller's worker. This line does not wait for the task.
                    controller.e.a.a(SessionTask(8, controller, sessionId))
                    val crashListener = ControllerCrashListener(controller)
                    val controllerNativeComponent = controller.j
                    val uncaughtHandler = UncaughtHandler(
                        crashListener,
                        settings,
                        defaultHandler,
                        controllerNativeComponent,
                    )
                    // The handler is stored on the controller and installed process-wide as the
                    // default for threads that have no handler of their own.
                    controller.n = uncaughtHandler
                    Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler)
                    // Without the marker, the fetch is always deferred. With it, the code checks
                    // connectivity and waits in the foreground only when a network is connected or
                    // connecting.
                    if (!initializationMarkerExists) {
                        deferSettingsFetch = true
                    } else {
                        var offline = false
                        // A permission check result of 0 means granted. Without the permission,
                        // offline stays false, so the device is treated as online.
                        if (coreContext.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0) {
                            val activeNetworkInfo = (coreContext.getSystemService("connectivity") as ConnectivityManager)
                                .activeNetworkInfo
                            offline = activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting
                        }
                        if (offline) {
                            deferSettingsFetch = true
                        } else {
                            // The settings task is awaited for at most three seconds. An
                            // interruption restores the thread's interrupt flag, while execution
                            // failures and timeouts are ignored and no deferred fetch is queued
                            // for them.
                            val settingsFetch = coreWorkers.a.a.submit(SettingsTask(16, core, settings))
                            try {
                                settingsFetch.get(3L, TimeUnit.SECONDS)
                            } catch (e: InterruptedException) {
                                Thread.currentThread().interrupt()
                            } catch (e: ExecutionException) {
                            } catch (e: TimeoutException) {
                            }
                        }
                    }
                } catch (e: Exception) {
                    core.controller = null
                }
                // When the fetch was deferred, an object built from core and settings is passed to
                // the worker's a method, and creation does not wait on it.
                if (deferSettingsFetch) {
                    coreWorkers.a.a(com.appsflyer.internal.b_2(3, core, settings))
                }
                // The reporter wraps the core whether or not the setup inside the try block
                // succeeded.
                val crashReporter = CrashReporter(core)
                System.currentTimeMillis()
                return crashReporter
            }
        }
    }

    /**
     * Submits the click event with the stop id and list position, then passes a bundle holding the
     * stop id under stopId to androidx.fragment.app.n_2.a with the same key, and only then
     * dismisses. dismissAllowingStateLoss lets the dismissal proceed even after the fragment's
     * state was saved.
     */
    override fun onItemClick(items: List<*>, item: Any?, position: Int) {
        val fragment = target as TripOnMapTransitStopChooserFragment
        val stop = item as TransitStop
        val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
        builder.putString(AnalyticsAttributeKey.TYPE, "choose_stop_clicked")
        builder.putId(AnalyticsAttributeKey.SELECTED_ID, stop.id)
        builder.putInt(AnalyticsAttributeKey.SELECTED_INDEX, position)
        val event = builder.build()
        fragment.submitAnalyticsEvent(event)
        androidx.fragment.app.n_2.a(Bundles.of("stopId" to stop.id), fragment, "stopId")
        fragment.dismissAllowingStateLoss()
    }

    /**
     * Reads the selected index from the tabs' state and reports the tab at that index to the
     * listener. An index outside the tab list throws, and the method otherwise always returns
     * true.
     */
    override fun invoke(item: Any?): Boolean {
        val routeTabs = target as SuggestedRouteTabs
        val listener = item as SuggestedRouteTabs.Listener
        val index = routeTabs.selectedIndex.value
        listener.onTabSelected(routeTabs.tabs[index])
        return true
    }

    /**
     * Forwards the value, together with the cast target, to e_2.a and returns that result
     * unchanged.
     */
    override fun k(d: Double): Double {
        val rgb = target as androidx.compose.ui.graphics.colorspace.o_2
        return androidx.compose.ui.graphics.colorspace.e_2.a(rgb, d)
    }

    /**
     * Kind 10 ignores the task's outcome and only calls trySetResult(null) on the target's field
     * b, so success and failure lead to the same call. Every other kind recomputes the ticket
     * view's divider visibility.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            10 -> {
                val completableTaskSource = (target as com.google.firebase.messaging.l0_2.a_2).b
                completableTaskSource.trySetResult(null)
            }
            else -> {
                // The divider is made visible when at least one child other than the divider
                // itself is visible, and gone otherwise. For example, children made of the
                // divider, a GONE button and a VISIBLE button give VISIBLE, because visibleCount
                // keeps its start value 0, which equals View.VISIBLE.
                val ticketView = target as TicketActionsView
                var visibleCount = 0
                var i = 0
                while (true) {
                    if (i < ticketView.container.childCount) {
                        val view = ticketView.container.getChildAt(i)
                        if (view !== ticketView.divider) {
                            if (view.visibility == View.VISIBLE) {
                                break
                            }
                        }
                        i++
                    } else {
                        visibleCount = View.GONE
                        break
                    }
                }
                ticketView.divider.visibility = visibleCount
            }
        }
    }

    /**
     * Casts both the target and the event and forwards them to UniversalTicketFragment.E1. An
     * event of any type other than WalletSyncEvent throws ClassCastException.
     */
    override fun onEvent(event: Event) {
        UniversalTicketFragment.E1(target as UniversalTicketFragment, event as WalletSyncEvent)
    }

    /**
     * Kind 3 reports a failed credential creation, and kind 8 forwards to the target class's
     * static c. Kinds 13 and 28 log and hide progress, and every other kind shows a payment error
     * and submits an analytics event.
     */
    override fun onFailure(e: Exception) {
        when (kind) {
            3 -> {
                val hiddenServiceActivity = target as HiddenActivity
                // Only an ApiException whose status code is in the interrupted set maps to
                // CREATE_INTERRUPTED. Any other exception, including other ApiExceptions, maps to
                // CREATE_UNKNOWN.
                val errorCode: String = if (e is ApiException) {
                    if (CredentialControllerBase.interruptedStatusCodes.contains(e.statusCode)) {
                        "CREATE_INTERRUPTED"
                    } else {
                        "CREATE_UNKNOWN"
                    }
                } else {
                    "CREATE_UNKNOWN"
                }
                // Field a must be non-null here, or the !! throws NullPointerException. The
                // message appends e.message, which reads null when the exception carries no
                // message.
                val resultReceiver = hiddenServiceActivity.a!!
                hiddenServiceActivity.a(
                    resultReceiver,
                    errorCode,
                    "During create public key credential, fido registration failure: " +
                        e.message,
                )
            }
            8 -> com.zalririx.sdk.internal.services.activity.c_2.c(
                target as com.zalririx.sdk.internal.services.activity.c_2,
                e,
            )
            13 -> {
                // Logs the concrete fragment subclass name. It hides progress only when the
                // fragment is active and the progress flag is set, and clears the flag so a later
                // failure does not hide it again.
                val fragment = target as ActionFragment
                val simpleClassName = fragment.javaClass.simpleName
                AppLog.error(
                    "ActionFragment",
                    e,
                    "Failed to bind: %s",
                    simpleClassName,
                )
                if (fragment.isActive && fragment.isProgressShown) {
                    fragment.hideProgressDialog()
                    fragment.isProgressShown = false
                }
            }
            28 -> {
                // Logs the failure under the Init flow label, hides the progress dialog, and then
                // hands the exception to handleInitFailure.
                val activity = target as FenteTixPurchaseActivity
                AppLog.error(
                    "FenteTixPurchaseActivity",
                    e,
                    "onFailure: %s",
                    "Init flow",
                )
                activity.hideProgressDialog()
                activity.handleInitFailure(e)
            }
            else -> {
                // A UserRequestError gets a ticketing error dialog in the child fragment manager
                // under payment_error_dialog and supplies its own error code. Any other exception
                // gets a generic alert and code -1. The general_error event is submitted in both
                // cases; for example, an IOException yields code -1 together with the flow's
                // source.
                val fragment = target as PaymentFlowFragment
                fragment.hideProgressDialog()
                val errorCode: Int
                if (e is UserRequestError) {
                    val userRequestError = e
                    val errorDialog = TicketingErrorAction.createErrorDialog(
                        fragment.requireContext(),
                        userRequestError,
                    )
                    errorDialog.show(
                        fragment.childFragmentManager,
                        "payment_error_dialog",
                    )
                    errorCode = userRequestError.errorCode
                } else {
                    fragment.showAlertDialog(
                        ErrorDialogs.create(
                            fragment.requireContext(),
                            null,
                            e,
                        ),
                    )
                    errorCode = -1
                }
                val errorEventBuilder = AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN)
                errorEventBuilder.putString(
                    AnalyticsAttributeKey.TYPE,
                    "general_error",
                )
                errorEventBuilder.putString(
                    AnalyticsAttributeKey.SOURCE,
                    fragment.flowInfo.source,
                )
                errorEventBuilder.putInt(
                    AnalyticsAttributeKey.ERROR_CODE,
                    errorCode,
                )
                fragment.submitEvent(errorEventBuilder.build())
            }
        }
    }

    /**
     * Walks the applier's items and, for a b1_2 whose marker is the clicked one, calls its
     * listener. A listener returning true ends the walk, while false or no listener moves on to
     * the next item.
     */
    override fun onInfoWindowLongClick(marker: Marker) {
        val applier = target as com.google.maps.android.compose.r_2

        for (item in applier.g) {
            if (item is b1_2) {
                if (item.b == marker) {
                    val listener = item.g
                    if (listener != null && listener.invoke(marker) == true) {
                        return
                    }
                    continue
                }
            }
            if (item is com.google.maps.android.compose.p_2) {
                throw NullPointerException()
            }
        }
    }

    /**
     * Reloads before refreshing the displayed content, in that order.
     */
    override fun onRefresh() {
        val fragment = target as FavoriteLinesFragment
        fragment.reload()
        fragment.refreshContent()
    }

    /**
     * Kinds 15 and 22 forward the value to a ForwardingFunction, kind 4 invokes the target with
     * it, and kind 9 passes it to FirebaseMessaging.k. Kind 19 fills the ride section, and every
     * other kind applies location settings to the map.
     */
    override fun onSuccess(value: Any?) {
        when (kind) {
            4 -> (target as androidx.compose.foundation.gestures.t0_2).invoke(value)
            9 -> FirebaseMessaging.k(
                target as FirebaseMessaging,
                value as com.google.firebase.messaging.h0_2,
            )
            15 -> {
                val listener = target as ForwardingFunction
                listener.invoke(value)
            }
            // A null tuple leaves the section untouched. Otherwise the first element is the ride,
            // and its status name picks the header title, which view is filled, and the icon and
            // texts. A status not listed changes no ride views, but the itinerary footer below is
            // still updated from the second element.
            19 -> {
                val fragment = target as TodRidesSectionFragment
                val result = value as Tuple?
                if (result != null) {
                    val todRide = result.first as TodRide
                    when (todRide.status.name) {
                        "ACTIVE" -> {
                            fragment.sectionHeader.setTitle(R.string.tod_passenger_real_time_section_title)
                            fragment.sectionHeader.visibility = View.VISIBLE

                            val iconView = fragment.rideItemView.iconView
                            ImageRequests
                                .load(iconView, todRide.vehicleImage)
                                .M(iconView)

                            val livePassengerRow = fragment.rideItemView
                            livePassengerRow.setTitle(
                                TodRideFormatter.formatRideTitle(livePassengerRow.context, null),
                            )

                            val subtitleRow = fragment.rideItemView
                            subtitleRow.context
                            subtitleRow.setSubtitle(null as String?)

                            fragment.rideItemView.tag = todRide
                            fragment.rideItemView.visibility = View.VISIBLE

                            val rideTracker = fragment.rideTracker
                            // The ride id is read back from the tag just set, so it equals the
                            // ride's id. The tracker is stopped, given the fragment's context and
                            // the new id, cleared of its last ride and restarted only when that id
                            // differs from the one it holds, so repeated results for the same ride
                            // leave it untouched.
                            val taggedRide = fragment.rideItemView.tag as TodRide?
                            val rideId = taggedRide?.id
                            if (!ObjectUtils.isEqual(
                                    rideId,
                                    rideTracker.rideId,
                                )
                            ) {
                                val context = fragment.context
                                rideTracker.stop()
                                rideTracker.context = context
                                rideTracker.rideId = rideId
                                rideTracker.lastRide = null
                                rideTracker.start()
                            }

                            // An impression event is submitted on every success that carries an
                            // active ride, not only when tracking restarts.
                            val event = AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN)
                            event.putString(
                                AnalyticsAttributeKey.TYPE,
                                "tod_active_ride_impression",
                            )
                            fragment.submitEvent(event.build())
                        }
                        "FUTURE" -> {
                            fragment.sectionHeader.setTitle(R.string.tod_passenger_section_title)
                            fragment.sectionHeader.visibility = View.VISIBLE
                            fragment.futureRideView.setTodRide(todRide)
                            fragment.futureRideView.tag = todRide
                            fragment.futureRideView.visibility = View.VISIBLE

                            val event = AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN)
                            event.putString(
                                AnalyticsAttributeKey.TYPE,
                                "tod_future_ride_impression",
                            )
                            fragment.submitEvent(event.build())
                        }
                        "COMPLETED" -> {
                            fragment.sectionHeader.setTitle(R.string.tod_passenger_section_title)
                            fragment.sectionHeader.visibility = View.VISIBLE
                            fragment.rideItemView.setIcon(R.drawable.ic_alert_complete_16_good)
                            fragment.rideItemView.setTitle(R.string.tod_passenger_section_completed_title)
                            fragment.rideItemView.setSubtitle(R.string.tod_passenger_section_completed_subtitle)
                            fragment.rideItemView.tag = todRide
                            fragment.rideItemView.visibility = View.VISIBLE
                        }
                        "PASSENGER_NOT_SHOWN" -> {
                            fragment.sectionHeader.setTitle(R.string.tod_passenger_section_title)
                            fragment.sectionHeader.visibility = View.VISIBLE
                            fragment.rideItemView.setIcon(R.drawable.ic_alert_warning_24_problem)
                            fragment.rideItemView.setTitle(R.string.tod_passenger_section_not_show_title)
                            fragment.rideItemView.setSubtitle(R.string.tod_passenger_section_not_show_subtitle)
                            fragment.rideItemView.tag = todRide
                            fragment.rideItemView.visibility = View.VISIBLE
                        }
                        "DECLINED" -> {
                            fragment.sectionHeader.setTitle(R.string.tod_passenger_section_title)
                            fragment.sectionHeader.visibility = View.VISIBLE
                            fragment.rideItemView.setIcon(R.drawable.ic_alert_cancelled_24_critical)
                            fragment.rideItemView.setTitle(R.string.tod_passenger_section_cancelled_title)
                            fragment.rideItemView.setSubtitle(R.string.tod_passenger_section_cancelled_subtitle)
                            fragment.rideItemView.tag = todRide
                            fragment.rideItemView.visibility = View.VISIBLE
                        }
                        else -> {
                        }
                    }
                    val itineraryRoute = result.second as Itinerary?
                    if (itineraryRoute != null) {
                        // With an itinerary, the button gets a click listener bound to the
                        // fragment and that itinerary, and the divider, button and footer are
                        // shown. Without one, all three are set to GONE.
                        val footer = fragment.itineraryButton
                        val listener = ClickDispatcher(4, fragment, itineraryRoute)
                        footer.setOnClickListener(listener)
                        UiUtils.setVisibility(
                            View.VISIBLE,
                            fragment.itineraryDivider,
                            fragment.itineraryButton,
                            fragment.itineraryFooter,
                        )
                    } else {
                        UiUtils.setVisibility(
                            View.GONE,
                            fragment.itineraryDivider,
                            fragment.itineraryButton,
                            fragment.itineraryFooter,
                        )
                    }
                }
            }
            22 -> (target as ForwardingFunction).invoke(
                value,
            )
            else -> {
                // A null state is ignored. Otherwise it is logged and stored, and the location
                // mode and controls are reapplied only while the fragment has a view; without a
                // view, the state is only stored.
                val fragment = target as MapFragment
                val locationSettingsResult = value as LocationSettingsMonitor.SettingsState?

                if (locationSettingsResult != null) {
                    AppLog.debug(
                        "MapFragment",
                        "onLocationSettingsChanged: isLocationPresent=%s, isLocationUsable=%s, hasResolution=%s",
                        locationSettingsResult.isLocationPresent(),
                        locationSettingsResult.isLocationUsable(),
                        locationSettingsResult.hasResolution(),
                    )
                    fragment.locationSettings = locationSettingsResult
                    val hasView = fragment.view
                    if (hasView != null) {
                        fragment.applyLocationMode(fragment.myLocationMode)
                        fragment.updateLocationControls()
                    }
                }
            }
        }
    }

    /**
     * Builds a search result for the query from the task. A failed task yields a result holding
     * its exception, and a successful one yields its article list, or an empty list when the
     * result is null. The task's result is read only after isSuccessful has been checked.
     */
    override fun then(task: Task<Any?>): Any? {
        val query = target as String
        val successful = task.isSuccessful
        val results = if (successful && task.result != null) {
            task.result as List<SimpleArticle>
        } else {
            Collections.emptyList<SimpleArticle>()
        }
        var output = if (successful) {
            ArticleSearch.Result(query, results)
        } else {
            ArticleSearch.Result(query, task.exception)
        }
        if (successful) {
            val articles = output.articles
            // When StringUtils2.isEmpty holds for the query, only the first five articles are
            // kept: 12 results give the first 5, while 3 results stay 3. Any other query keeps all
            // of them. subList returns a view over the original list rather than a copy.
            if (!articles.isEmpty() && StringUtils2.isEmpty(query)) {
                output = ArticleSearch.Result(query, articles.subList(0, Math.min(5, articles.size)))
            }
        }
        return output
    }
}
