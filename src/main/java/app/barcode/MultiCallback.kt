/*
 * Gathers many unrelated one-method callbacks into one class that captures an int kind and two
 * values, first and second. Each interface method casts first and second to the types it needs.
 * Only onSuccess and then look at kind, and in both any unlisted kind falls to the last branch.
 * The longest paths turn a camera frame into a VisionImage for the fragment's barcode detector,
 * and turn a feedback form into a Zendesk support request with custom fields. Because the captured
 * values are typed Any?, a wrong pairing of method and values shows up only as a
 * ClassCastException when that callback fires.
 */
package app.barcode

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Build
import android.os.SystemClock
import android.util.SparseArray
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.z0_2
import androidx.camera.core.processing.util.GLUtils
import androidx.compose.foundation.gestures.t0_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.ads.AdManager
import app.broadcast.LocalBroadcasts
import app.callbacks.MultiCallbackAdapter
import app.callbacks3.TicketSummaryMapper
import app.camera.ImageAnalysisUseCase
import app.camera.ImageFrame
import app.camera.CaptureResultUtils
import app.continuations.ContextContinuation
import app.convert.Converter
import app.crypto.adapters.MotActivationFragment
import app.dispatch3.CallbackDispatcher
import app.dispatch3.ResultContinuation
import app.failures.FailureHandler
import app.feedback.FeedbackForm
import app.futures.AsyncTransform
import app.futures.TimeoutResolver
import app.gl.SurfaceProcessor
import app.ids.ConfigLoader
import app.ids.OfferActionHandler
import app.payment.input.InputFieldsFragment
import app.resources4.MetroContext
import app.scanner.BarcodeDetector
import app.subscriptions.SubscriptionManager
import app.successes.ConfigLoadedListener
import app.support.SupportHelper
import app.tod.request.GetZonePickupInfoRequest
import app.util3.AppUtils
import app.util3.ItemPredicate
import app.util3.StringUtils2
import app.vision.VisionImage
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.mlkit_vision_common.zzms
import com.google.android.gms.internal.mlkit_vision_common.zzmu
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.perf.metrics.Trace
import com.belsavik.justride.sdk.models.purchase.ProductSummary
import com.cytadex.CytadexExecutors
import com.cytadex.app.StringResourceIds
import com.cytadex.app.help.feedback.FeedbackFormActivity
import com.cytadex.map.MarkerZoomStyle
import com.cytadex.network.model.ServerId
import com.cytadex.payment.account.model.PaymentAccount
import com.cytadex.payment.account.paymentmethod.PaymentMethod
import com.cytadex.payment.clearance.ClearanceProvider
import com.cytadex.payment.clearance.ClearanceProviderType
import com.cytadex.payment.registration.AccountRegistrationData
import com.cytadex.payment.registration.steps.input.InputFieldsInstructions
import com.cytadex.request.RequestContext
import com.cytadex.ticketing.ticket.TicketAgency
import com.cytadex.transit.LocationDescriptor
import java.util.concurrent.TimeUnit
import notifydriver.NotifyDriverActionBase
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.CreateRequest
import zendesk.support.CustomField

class MultiCallback(val kind: Int, val first: Any?, val second: Any?) : ImageAnalysisUseCase.Analyzer,
    Converter<Any?, Any?>, OnCompleteListener<Any?>, z0_2.a_2, SuccessContinuation<Any?, Any?>, ItemPredicate<Any?>,
    OnSuccessListener<Any?>, SurfaceRequest.d_2, AsyncTransform<Any?, Any?>, OnFailureListener {

    /**
     * Chooses YUV input only when both the request's check and the info's check return true,
     * otherwise DEFAULT. The renderer is reconfigured with its active config only when the chosen
     * format differs from its current one, so repeated calls with the same format change nothing.
     */
    override fun a(info: SurfaceRequest.c_2) {
        val processor = first as SurfaceProcessor
        val request = second as SurfaceRequest
        var format: GLUtils.InputFormat = GLUtils.InputFormat.DEFAULT
        if (request.c.a() && info.e()) {
            format = GLUtils.InputFormat.YUV
        }
        val renderer = processor.renderer
        GLUtils.d(renderer.initialized, true)
        GLUtils.c(renderer.glThread)
        if (renderer.inputFormat != format) {
            renderer.inputFormat = format
            renderer.reconfigure(renderer.activeConfig)
        }
    }

    /**
     * The input is ignored. The returned future comes from a TimeoutResolver built from the
     * captured completer, the session's scheduler and a limit of 3 seconds, which TimeUnit turns
     * into 3000 ms.
     */
    override fun apply(input: Any?): ListenableFuture<Any?> {
        val session = first as CaptureResultUtils.Session
        val completer = second as CallbackToFutureAdapter.c_2<*>
        val toMillis = TimeUnit.SECONDS.toMillis(3L)
        val scheduler = session.scheduler
        return CallbackToFutureAdapter.a(TimeoutResolver(completer, scheduler, toMillis))
    }

    /**
     * The reader argument is ignored; the captured listener is always called with the captured
     * proxy.
     */
    override fun b(reader: z0_2) {
        val proxy = first as androidx.camera.core.n_2
        val listener = second as z0_2.a_2
        listener.b(proxy)
    }

    /**
     * Maps each ProductSummary with the same captured agency and sparse array; any other input
     * type throws ClassCastException.
     */
    override fun convert(input: Any?): Any? {
        return TicketSummaryMapper.fromProductSummary(first as TicketAgency, second as SparseArray<*>, input as ProductSummary)
    }

    /**
     * Converts one camera frame to a VisionImage and sends it to the barcode detector. If the
     * fragment has no activity or the frame has no media image, it returns having done nothing
     * with the frame.
     */
    override fun analyze(frame: ImageFrame) {
        val fragment = first as ScanCameraFragment
        val analysis = second as ImageAnalysisUseCase
        val activity = fragment.activity
        if (activity != null) {
            val image = frame.imageProxy.getImage()
            if (image != null) {
                val rotation = frame.imageInfo.getRotationDegrees()
                // Taken before any conversion and passed to zzmu.zza below, together with the
                // format, size, byte count and rotation.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                Preconditions.checkNotNull(image, "Please provide a valid image")
                VisionImage.checkRotation(rotation)
                // 256 and 35 are the ImageFormat codes for JPEG and YUV_420_888, as the message
                // says; any other format throws IllegalArgumentException.
                Preconditions.checkArgument(image.format == 256 || image.format == 35, "Only JPEG and YUV_420_888 are supported now")
                val planes = image.planes
                val limit: Int
                val visionImage: VisionImage
                // JPEG is decoded and rotated here, so the VisionImage gets an upright bitmap and
                // no rotation value; limit is the encoded size in bytes.
                if (image.format == 256) {
                    limit = image.planes[0].buffer.limit()
                    Preconditions.checkArgument(image.format == 256, "Only JPEG is supported now")
                    val planes1 = image.planes
                    if (planes1 == null || planes1.size != 1) {
                        throw IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane")
                    }
                    val buffer = planes1[0].buffer
                    // Rewinding sets the position back to 0, so remaining() covers the whole
                    // encoded image even if the buffer was read before.
                    buffer.rewind()
                    val remaining = buffer.remaining()
                    val bytes = ByteArray(remaining)
                    buffer.get(bytes)
                    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, remaining)
                    val width = bitmap.width
                    val height = bitmap.height
                    val rotated: Bitmap
                    // Rotation 0 copies the bitmap as it is. Any other angle is applied through a
                    // matrix with filtering, and 90 or 270 swaps width and height.
                    if (rotation == 0) {
                        rotated = Bitmap.createBitmap(bitmap, 0, 0, width, height)
                    } else {
                        val matrix = Matrix()
                        matrix.postRotate(rotation.toFloat())
                        rotated = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
                    }
                    visionImage = VisionImage(rotated)
                } else {
                    // YUV planes are only rewound, not copied, and the rotation is passed along
                    // with the image rather than applied to it.
                    for (plane in planes) {
                        if (plane.buffer != null) {
                            plane.buffer.rewind()
                        }
                    }
                    val width = image.width
                    val height = image.height
                    visionImage = VisionImage(image, width, height, rotation)
                    // Reports 1.5 times the first plane's limit, since YUV_420_888 carries half as
                    // many chroma bytes as luma: 307200 gives 307200 * 3 / 2 = 460800.
                    limit = image.planes[0].buffer.limit() * 3 / 2
                }
                val format = image.format
                val height = image.height
                val width = image.width
                zzmu.zza(zzms.zzb("vision-common"), format, 5, elapsedRealtime, height, width, limit, rotation)
                // viewModel's value must be a BarcodeDetector, and reading it here creates it on
                // first use.
                val task = (fragment.viewModel.value as BarcodeDetector).process(visionImage)
                val onResult = t0_2(6, analysis, fragment)
                // The success callback is scoped to the activity, so the Tasks API drops it when
                // the activity stops. The completion listener holding the frame runs on success
                // and failure alike.
                task.addOnSuccessListener(activity, CallbackDispatcher(onResult, 4))
                    .addOnCompleteListener(MultiCallbackAdapter(frame, 5))
                return
            }
        }
    }

    /**
     * Always returns true after telling the given ClearanceProvider.Listener about the captured
     * provider type and payment method.
     */
    override fun invoke(input: Any?): Boolean {
        val clearanceProviderType = first as ClearanceProviderType
        val paymentMethod = second as PaymentMethod
        (input as ClearanceProvider.Listener).onPaymentMethodSelected(clearanceProviderType, paymentMethod)
        return true
    }

    /**
     * Ignores the task's outcome and always sends the local ads-updated broadcast, then finishes
     * the captured pending result; a null one is skipped.
     */
    override fun onComplete(task: Task<Any?>) {
        val context = first as Context
        val pendingResult = second as BroadcastReceiver.PendingResult?
        val rewardAds = AdManager.rewardAds
        LocalBroadcasts.getInstance(context).sendBroadcast(Intent("com.cytadex.ads.action.updated"))
        pendingResult?.finish()
    }

    /**
     * The exception is not inspected. Any failure leads to ensureAccountRegistered for the
     * captured account id, with null as the second argument.
     */
    override fun onFailure(e: Exception) {
        val notifyDriverActionBase = first as NotifyDriverActionBase
        val accountId = second as String
        val defaultIndex = NotifyDriverActionBase.DEFAULT_INDEX
        notifyDriverActionBase.ensureAccountRegistered(accountId, null)
    }

    /**
     * Kinds 7 and 8 pass the result to a fragment. Every other kind, not just one value, takes the
     * map branch and casts first to OfferActionHandler.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            7 -> {
                (first as InputFieldsFragment).onStepCompleted(second as InputFieldsInstructions, result as AccountRegistrationData)
            }
            8 -> {
                (first as MotActivationFragment).onPaymentAccountLoaded(second as Trace, result as PaymentAccount)
            }
            else -> {
                val offerActionHandler = first as OfferActionHandler
                val locationDescriptor = second as LocationDescriptor
                val style = result as MarkerZoomStyle
                // The one descriptor is given as both location arguments, with the result as the
                // zoom style.
                offerActionHandler.mapView.showLocation(locationDescriptor, locationDescriptor, style)
            }
        }
    }

    /**
     * Chains a follow-up task chosen by kind. Kinds 5 and 10 take a RequestContext as input, and
     * every other kind takes the feedback form's optional extra description.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(input: Any?): Task<Any?> {
        when (kind) {
            5 -> {
                val id = first as String
                val timestamp = second as Long?
                val context = input as RequestContext
                // Runs the zone pickup request on the IO executor; a null timestamp is passed on
                // unchanged.
                return Tasks.call(CytadexExecutors.IO, GetZonePickupInfoRequest(context, id, timestamp)) as Task<Any?>
            }
            10 -> {
                val configLoader = first as ConfigLoader
                val serverId = second as ServerId
                val context = input as RequestContext
                val task = configLoader.load(serverId)
                val service = CytadexExecutors.COMPUTATION
                // The listeners are attached to the continued task, so a failed load or a failed
                // continuation reaches FailureHandler, and ConfigLoadedListener runs only when
                // both succeed. The returned task is that same continued task.
                return task.onSuccessTask(service, ContextContinuation(context, 8))
                    .addOnFailureListener(service, FailureHandler(29))
                    .addOnSuccessListener(service, ConfigLoadedListener(configLoader)) as Task<Any?>
            }
            else -> {
                val context: Context = first as FeedbackFormActivity
                val form = second as FeedbackForm
                val extraDescription = input as String?
                val requestCode = FeedbackFormActivity.REQUEST_CODE
                val applicationContext = context.applicationContext
                val store = SupportHelper.getProviderStore(applicationContext)
                val task: Task<*>
                // With no provider store nothing is sent, and the result is an already-completed
                // task holding false.
                if (store == null) {
                    task = Tasks.forResult(false)
                } else {
                    val name = form.name
                    val formDescription = form.description
                    val email = form.email
                    val identity = AnonymousIdentity.Builder().withNameIdentifier(name)
                        .withEmailIdentifier(email).build()
                    // The identity is set on the global Zendesk.INSTANCE before the request is
                    // created, not on the request itself.
                    Zendesk.INSTANCE.setIdentity(identity)
                    // A non-null extra description is joined after the form's own with
                    // StringUtils2.DELIMITER; null keeps the form text alone.
                    val description = if (extraDescription != null) {
                        StringUtils2.join(StringUtils2.DELIMITER, formDescription, extraDescription)
                    } else {
                        formDescription
                    }
                    val request = CreateRequest()
                    val subject = form.subject
                    val attachments = form.attachments
                    request.setSubject(subject)
                    request.setDescription(description)
                    val categoryTypeTag = form.category.getCategoryTypeTag()
                    val feedbackTypeTag = form.feedbackType.getFeedbackTypeTag()
                    val userIdentifier = form.userIdentifier
                    val empty = attachments.isEmpty()
                    val additionalInfo = form.additionalInfo
                    // Whole days only, truncated: 200000 elapsed seconds gives 2.
                    val toDays = TimeUnit.SECONDS.toDays(AppUtils.getElapsedSeconds(applicationContext))
                    var entryPoint = form.entryPoint
                    if (entryPoint == null) {
                        entryPoint = "unknown"
                    }
                    // Read when the form is sent, so the tag reflects the subscription state at
                    // that moment.
                    val plusTag = if (SubscriptionManager.provider.get(applicationContext).isActive()) "exampleplustrue" else "exampleplusfalse"
                    val services = MetroContext.SERVICES
                    // When there is no metro context, the id, name, class and region code are all
                    // sent as None.
                    val metroContext = applicationContext.getSystemService("metro_context") as MetroContext?
                    var metroClassTag = "None"
                    val metroId = if (metroContext == null) "None" else Integer.toString(metroContext.metroInfo.metroId.value)
                    val metroName = if (metroContext == null) "None" else metroContext.metroInfo.displayName
                    val metroClass: String
                    if (metroContext == null) {
                        metroClass = "None"
                    } else {
                        metroClass = metroContext.metroInfo.metroClass
                    }
                    val regionCode = if (metroContext == null) "None" else metroContext.metroInfo.regionCode
                    val language = applicationContext.getString(StringResourceIds.lang_name)
                    val manufacturer = Build.MANUFACTURER
                    val model = Build.MODEL
                    // Each CustomField pairs a fixed numeric field id with one value gathered
                    // above.
                    val field = CustomField(28114565L, "android")
                    val field1 = CustomField(360003256220L, categoryTypeTag)
                    val field2 = CustomField(360000412060L, feedbackTypeTag)
                    val field3 = CustomField(360003055300L, metroId)
                    val field4 = CustomField(360003055320L, metroName)
                    // A+ maps to metro_class_aa; any other class, including None, leaves the tag
                    // as None.
                    when (metroClass) {
                        "A" -> metroClassTag = "metro_class_a"
                        "B" -> metroClassTag = "metro_class_b"
                        "C" -> metroClassTag = "metro_class_c"
                        "D" -> metroClassTag = "metro_class_d"
                        "E" -> metroClassTag = "metro_class_e"
                        "A+" -> metroClassTag = "metro_class_aa"
                        else -> {}
                    }
                    val field5 = CustomField(360018202319L, metroClassTag)
                    val field6 = CustomField(360008147279L, regionCode)
                    val field7 = CustomField(360003055340L, language)
                    val field8 = CustomField(360003055380L, "5.185.0.1756")
                    val field9 = CustomField(360007958599L, manufacturer)
                    val field10 = CustomField(360007949040L, model)
                    val field11 = CustomField(360009691779L, userIdentifier)
                    // This custom field only says Yes or No; the files themselves are attached
                    // below only when there are any.
                    val hasAttachments = if (!empty) "Yes" else "No"
                    val field12 = CustomField(360010309499L, hasAttachments)
                    val field13 = CustomField(7180377832338L, additionalInfo)
                    val field14 = CustomField(4505981160978L, toDays)
                    val field15 = CustomField(360010135199L, entryPoint)
                    val field16 = CustomField(18223859749906L, plusTag)
                    request.setCustomFields(
                        listOf(
                            field, field1, field2, field3, field4, field5, field6, field7, field8,
                            field9, field10, field11, field12, field13, field14, field15, field16
                        )
                    )
                    if (!attachments.isEmpty()) {
                        request.setAttachments(attachments)
                    }
                    // createRequest reports through a callback, so its result is bridged through a
                    // TaskCompletionSource handed to SupportHelper.TaskCallback.
                    // ResultContinuation then runs on COMPUTATION only if that task succeeds, and
                    // a failure passes through unchanged.
                    val source = TaskCompletionSource<Any?>()
                    store.requestProvider().createRequest(request, SupportHelper.TaskCallback(source))
                    task = source.task.onSuccessTask(CytadexExecutors.COMPUTATION, ResultContinuation(29))
                }
                return task as Task<Any?>
            }
        }
    }
}
