/*
 * Implements several callback interfaces in one class and picks behaviour by kind. Each kind casts
 * target to the type it expects, so a caller must pair kind with a matching target or the cast
 * throws. The download callback parses a weight file and renames its tensors through
 * TensorModel.weightKeyMap. It then builds a TensorModel and fetches or reuses one rule file per
 * task for a CallbackDispatcher. The other methods complete futures, convert stops and schedules,
 * update fragments and activities when tasks finish, and chain a stop images response or a
 * purchase step request.
 */
package app.callbacks6

import android.view.View
import androidx.collection.q0_2
import androidx.compose.ui.graphics.j1_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.analytics2.AnalyticsEvent
import app.callbacks3.CallbackDispatcher
import app.camera.CaptureResultUtils
import config.AppConfiguration
import app.converters.IndexedConverter
import app.crashshield.FacebookReflection
import app.download.FileDownloader
import app.ids.ConfigLoader
import app.ids.StringIds
import logging.Logger
import stationselection.PurchaseStationSelectionFragment
import app.realtime.ScheduleItem
import app.request.RequestResponsePair
import app.runnables2.TaskRunnable
import app.stopimages.StopImagesResponse
import app.tensor.ModelFileUtils
import app.tensor.Tensor
import app.tensor.TensorModel
import app.text.StringBuilders
import app.tod.ClosestStopRunnable
import app.tod.TodShuttleBookingFragment
import app.util.CaptureFilter
import collections.CollectionUtils
import app.util.Consumer
import collections.ListTransformer
import com.facebook.appevents.ml.ModelManager
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.common.util.concurrent.n_2
import com.cytadex.CytadexExecutors
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.ViewIds
import com.cytadex.app.general.settings.SettingsActivity
import com.cytadex.app.itinerary.view.NextArrivalsView
import com.cytadex.app.mot.model.MotActivation
import com.cytadex.app.mot.model.MotActivationStationInfo
import com.cytadex.app.mot.qr.MotQrCodeViewerController
import com.cytadex.database.DbEntityRef
import com.cytadex.extension.AppDataExtensions
import com.cytadex.itinerary.model.leg.WaitToTransitLineLeg
import com.cytadex.metroentities.MetroEntityIndex
import com.cytadex.fentetix.FenteTixRideActivity
import com.cytadex.fentetix.purchase.step.FenteTixPurchaseStepResult
import com.cytadex.network.model.ServerId
import com.cytadex.payment.account.model.PaymentAccount
import com.cytadex.request.RequestContext
import com.cytadex.tracing.RequestTraceEvent
import com.cytadex.transit.TransitAgency
import com.cytadex.transit.TransitStop
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.concurrent.ExecutorService
import fentetix.ComponentEntryPoint
import fentetix.ServerRequest
import org.json.JSONArray
import org.json.JSONObject

/**
 * target and kind are fixed at construction. onDownloaded and both then overloads ignore kind but
 * still cast target.
 */
class SwitchingCallback(
    val target: Any,
    val kind: Int,
) : OnSuccessListener<Any?>, CallbackToFutureAdapter.Resolver<Any>, CaptureFilter,
    OnCompleteListener<Any?>, SuccessContinuation<Any?, Any?>, Continuation<Any?, Any?>, FileDownloader.Callback,
    Consumer<Any?> {
    /**
     * Runs synchronously: parse the file, remap keys, build the model, then start one rule file
     * step per task. A failure before the model exists leaves every task untouched.
     */
    override fun onDownloaded(file: File) {
        val binding = target as ArrayList<ModelManager.a_2>
        val device = TensorModel.weightKeyMap

        // Parsing is skipped when isObjectCrashing reports ModelFileUtils. A Throwable that
        // escapes the inner catch goes to handleThrowable and yields null.
        val bsdfData: HashMap<String, Tensor>? = if (!FacebookReflection.isObjectCrashing(ModelFileUtils::class.java)) {
            try {
                var bsdfDataMap: HashMap<String, Tensor>? = null
                try {
                    val fileInputStream = FileInputStream(file)

                    val fileSize = fileInputStream.available();
                    val dataInputStream = DataInputStream(fileInputStream);
                    val bytes = ByteArray(fileSize)
                    dataInputStream.readFully(bytes)
                    dataInputStream.close()

                    var offset = 0;
                    // Layout is a 4-byte little-endian JSON length, then that many UTF-8 JSON
                    // bytes mapping each tensor name to its shape, then little-endian float32
                    // data. For example, a length of 20 puts the JSON at bytes 4 to 23 and the
                    // first tensor at byte 24.
                    if (fileSize >= 4) { // read json size
                        val sizeBuffer = ByteBuffer.wrap(bytes, offset, 4)
                        sizeBuffer.order(ByteOrder.LITTLE_ENDIAN)
                        val jsonSize: Int = sizeBuffer.getInt()
                        offset += 4
                        // A file shorter than its declared JSON leaves bsdfDataMap null.
                        if (fileSize >= offset + jsonSize) {
                            val jsonString: String = String(bytes, offset, jsonSize, Charsets.UTF_8)
                            offset += jsonSize

                            val json = JSONObject(jsonString);
                            val keys: JSONArray = json.names();

                            val keyValues = arrayOfNulls<String>(keys.length())

                            for (keyInd in keyValues.indices) {
                                keyValues[keyInd] = keys.getString(keyInd)
                            }
                            // Data blocks follow sorted key order, so sorting is what pairs each
                            // name with its bytes. With keys w1 and b1, the floats for b1 come
                            // first.
                            if (keyValues.size > 1) {
                                Arrays.sort(keyValues)
                            }
                            val tensors = HashMap<String, Tensor>()
                            var keyInd = 0;
                            while (keyInd < keyValues.size) {
                                val key = keyValues[keyInd];
                                if (key == null) {
                                    keyInd++;
                                    continue
                                }
                                val jsonTensor = json.getJSONArray(key);
                                // The element count is the product of the shape. [2, 3] gives 6
                                // floats, or 24 bytes; an empty shape gives 1, and any zero
                                // dimension gives 0.
                                var tensorSize = 1;
                                val shape = IntArray(jsonTensor.length())
                                for (j in shape.indices) {
                                    shape[j] = jsonTensor.getInt(j);
                                    tensorSize *= shape[j];
                                }
                                // Running past fileSize stops the loop with keyInd short of
                                // keyValues.size, which the check below reads as failure.
                                val nextOffset = offset + tensorSize * 4
                                if (nextOffset > fileSize) {
                                    break
                                }
                                val numberBuffer = ByteBuffer.wrap(bytes, offset, tensorSize * 4)
                                numberBuffer.order(ByteOrder.LITTLE_ENDIAN)

                                val tensor = Tensor(shape)
                                val data = tensor.data
                                // Copies exactly tensorSize floats into the tensor's own array,
                                // starting at index 0.
                                numberBuffer.asFloatBuffer().get(data, 0, tensorSize)

                                tensors.put(key, tensor)
                                offset = nextOffset
                                keyInd++;
                            }
                            // A tensor running past the end of the file invalidates all of them
                            if (keyInd >= keyValues.size) {
                                bsdfDataMap = tensors
                            }
                        }
                    }

                } catch (_: Exception) {
                }
                // Any Exception while reading or parsing was swallowed above, leaving this null.
                bsdfDataMap
            } catch (t: Throwable) {
                FacebookReflection.handleThrowable(ModelFileUtils::class.java, t)
                null
            }
        } else {
            null
        }

        // Keys found in weightKeyMap take the mapped name, and keys absent from it keep their own.
        // A key mapped to null discards the whole set. If the map held x to y, tensor x from the
        // file would be stored as y.
        val weights: HashMap<String, Tensor>? = if (bsdfData == null) {
            null
        } else {
            val appTensors: HashMap<String, Tensor> = HashMap<String, Tensor>()
            // Guarded the same way as the parse, with a Throwable reported through
            // handleThrowable.
            val bsdfKeyMap: Map<String, String>? = if (!FacebookReflection.isObjectCrashing(TensorModel::class.java)) {
                try {
                    TensorModel.weightKeyMap
                } catch (t: Throwable) {
                    FacebookReflection.handleThrowable(TensorModel::class.java, t)
                    null
                }
            } else {
                null
            }

            var valid = true
            for ((key, tensor) in bsdfData) {
                var appKey: String = key
                if (bsdfKeyMap!!.containsKey(key)) {
                    val mappedKey = bsdfKeyMap.get(key)
                    if (mappedKey == null) {
                        valid = false
                        break
                    }
                    appKey = mappedKey
                }
                appTensors[appKey] = tensor
            }

            if (!valid) {
                null
            } else {
                appTensors
            }
        }
        // An exception from the TensorModel constructor is swallowed, so a bad weight set means no
        // tasks are started.
        val model: TensorModel? = if (weights != null) {
            try {
                TensorModel(weights)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }

        if (model != null) {
            for (task in binding) {
                // The rule file name joins two of the task's fields with an underscore and adds
                // the suffix _rule. The file sits in the model directory.
                val builder = StringBuilder().append(task.a).append('_')
                val asset = StringBuilders.appendAndBuild(task.d, "_rule", builder)
                val requestMetadata = task.c
                // Each task gets its own CallbackDispatcher, which carries that task and the
                // shared model and receives the rule file.
                val closureTaskCompleter = CallbackDispatcher(13, task, model)
                val file = File(ModelFileUtils.getModelDirectory(), asset)
                // When task.c is null or the file already exists, the dispatcher is called at once
                // with that path.
                if (requestMetadata == null || file.exists()) {
                    closureTaskCompleter.onDownloaded(file)
                } else {
                    // Otherwise FileDownloader fetches into that path and reports to the same
                    // dispatcher; execute gets no arguments.
                    FileDownloader(
                        requestMetadata,
                        file,
                        closureTaskCompleter
                    ).execute(*arrayOfNulls<String>(0))
                }
            }
        }
    }

    /**
     * The returned string only labels the future for debugging. Completion goes through completer.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any? {
        return when (kind) {
            1 -> {
                val reuseFuture = target as n_2<*>
                // Kind 1 registers a TaskRunnable holding the completer as a listener on target,
                // so the adapter's future is handled once target finishes.
                val listener: Runnable = TaskRunnable(completer, 16)
                reuseFuture.addListener(listener, j1_2.k())
                "transformVoidFuture [$reuseFuture]"
            }

            11 -> {
                val bundle = target as CaptureResultUtils.PreCaptureTask
                // Kind 11 passes the completer to the precapture trigger, then records in the
                // shared capture state that precapture was triggered.
                bundle.cameraControl.aeController.triggerAePrecapture(completer)
                bundle.captureState.aePrecaptureTriggered = true
                "AePreCapture"
            }

            else -> {
                val finalCon = target as CaptureResultUtils.ResultWaiter
                // Any other kind only stores the completer on the ResultWaiter; nothing here
                // completes it.
                finalCon.completer = completer
                "waitFor3AResult"
            }
        }
    }

    override fun convert(value: Any?): Any? {
        return when (kind) {
            3 -> {
                // Kind 3 wraps an Int stop id in a ServerId and returns what findStop gives.
                val stopId = value as Int
                val metroEntityIndex = target as MetroEntityIndex
                metroEntityIndex.findStop(ServerId(stopId))
            }

            else -> {
                val leg = value as WaitToTransitLineLeg
                // Other kinds look up a realtime ScheduleItem by the line's server id. When none
                // is cached, the leg's own arrivals schedule is used, and the flag passed is
                // always true.
                val rtnCache: q0_2<Any?, Any?> = target as androidx.collection.a_2<Any?, Any?>;
                val rtnItem = rtnCache.get(leg.lineRef.getServerId()) as ScheduleItem?
                NextArrivalsView.LegSchedule(
                    leg,
                    if (rtnItem != null) rtnItem.schedule else leg.arrivals.schedule, true
                )
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            5 -> {
                val fragment = target as TodShuttleBookingFragment

                // A failed task, a null result or a result of -1 all end as -1, and the selection
                // is left unchanged.
                val closestStopIndex =
                    if (task.isSuccessful && task.result != null) task.result as Int else -1;
                if (closestStopIndex != -1) {
                    // The adapter must be a non-null StopSelection here, or the cast throws.
                    val adapter =
                        (fragment.adapterHolder.adapter as TodShuttleBookingFragment.StopSelection?)!!
                    adapter.selectedIndex = closestStopIndex;
                    adapter.notifyItemChanged(closestStopIndex);

                    fragment.refreshSelection();

                    // Posting defers ClosestStopRunnable until the list's message queue runs it,
                    // after the selection update above.
                    fragment.stopsList.post(ClosestStopRunnable(fragment, closestStopIndex));
                }
            }

            7 -> {
                val config = target as ConfigLoader
                // Kind 7 and the default case act whether or not the task succeeded.
                config.onTaskCompleted()
            }

            else -> {
                val activity = target as FenteTixRideActivity
                activity.refresh()
            }
        }
    }

    override fun onSuccess(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 copies a possibly null string into the target's text.
                val cExt = value as String?
                val cExtLong = target as SearchResult
                cExtLong.text = cExt
            }

            2 -> {
                val state = value as PurchaseStationSelectionFragment.StationSearchState?
                val fragment = target as PurchaseStationSelectionFragment
                // Kind 2 caches the search state, even when it is null.
                fragment.cachedResult = state
            }

            4 -> {
                val account = value as PaymentAccount?
                val activity = target as SettingsActivity
                val R_idPaymentAccountSettings =
                    ViewIds.payment_account_settings
                val button = activity.findViewById<View>(R_idPaymentAccountSettings)
                // The button gets its click handler and is shown only when the account has
                // settings info; otherwise its visibility stays as it was.
                if (account != null && account.details.settingsInfo != null) {
                    button.setOnClickListener(activity)
                    button.visibility = View.VISIBLE
                }
            }

            else -> {
                val list = value as List<*>?
                val controller = target as MotQrCodeViewerController
                // With no attached activity, the result is ignored.
                if (controller.activity != null) {
                    if (CollectionUtils.isEmpty(list)) {
                        // A null or empty list closes the viewer.
                        controller.activity.finish()
                        return
                    } else {
                        controller.activations = list
                        val mot: MotActivation = CollectionUtils.first(list) as MotActivation
                        val station: MotActivationStationInfo? = mot.stationInfo

                        // The station name is null when the first activation has no station info
                        // or its stop reference resolves to null.
                        val stop: TransitStop? =
                            if (station != null) station.stopRef.get() else null
                        val stationName = if (stop != null) stop.name else null
                        controller.qrCodesView.setStationName(stationName)

                        val qrCodes = ListTransformer.transform(list, null, IndexedConverter(10))
                        controller.qrCodesView.setQrCodes(qrCodes)
                        val landmark = CollectionUtils.first(list) as MotActivation
                        // The impression event records the first activation's id and agency, plus
                        // the number of activations. The agency id is null when there is no agency
                        // reference.
                        val event = AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN)
                        event.put(
                            AnalyticsAttributeKey.TYPE,
                            "mot_activation_qr_viewer_station_inspection_impression"
                        )
                        event.putId(AnalyticsAttributeKey.ID, landmark.id)
                        event.putInt(
                            AnalyticsAttributeKey.COUNT,
                            list!!.size
                        )
                        val agencyRef: DbEntityRef<TransitAgency>? = landmark.agencyRef
                        event.putId(
                            AnalyticsAttributeKey.AGENCY_ID,
                            if (agencyRef != null) agencyRef.serverId else null
                        )
                        event.putNullable(
                            AnalyticsAttributeKey.AGENCY_NAME,
                            landmark.getAgencyName()
                        )
                        controller.submitEvent(event.build())
                    }
                }
            }
        }
    }

    /**
     * Loads the configuration into configRef only while it is unset, and logs and continues if
     * that fails. It then returns the task's response; result rethrows if the task failed.
     */
    override fun then(defaultTrack: Task<Any?>): Any? {
        val action = target as FavoritesManager
        try {
            val configRef = action.configRef
            if (configRef.get() == null) {
                val ref = AppDataExtensions.getAppDataManager(action.requireContext())
                    .get("CONFIGURATION", false) as AppConfiguration?
                configRef.set(ref)
            }
        } catch (e: Exception) {
            Logger.log("StopImagesManagerFragment", e, "failed to load config");
        }

        val responsePair = defaultTrack.result as RequestResponsePair<*, *>
        return responsePair.response as StopImagesResponse?
    }

    @Throws(Exception::class)
    override fun then(value: Any?): Task<Any?> {
        val runnable = target as FenteTixPurchaseStepResult
        val requestContext: RequestContext? = value as RequestContext?
        val executor: ExecutorService = CytadexExecutors.IO
        val request: ServerRequest = ServerRequest(
            requestContext,
            StringIds.server_path_app_server_secured_url,
            StringIds.api_path_micro_mobility_purchase_step_complete,
            true,
            ComponentEntryPoint::class.java
        )
        runnable.applyTo(request)
        request.setTrace(RequestTraceEvent(requestContext, "micro_mobility_step_completed"))
        return Tasks.call(executor, request) as Task<Any?>
    }
}
