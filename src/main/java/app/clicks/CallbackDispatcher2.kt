/*
 * Routes callbacks from many listener interfaces into one class: Play services task results and
 * continuations, map marker clicks, scroll changes, activity results, JSON object construction and
 * others. Two constructor values decide the work: target is the object acted on, and kind picks
 * the branch in methods that serve several uses. Each method casts target to the type its branch
 * expects, so a mismatched kind and target fails with ClassCastException only when the callback
 * fires. In every when on kind, all unlisted kinds go to the else branch. Nothing is kept between
 * calls; both properties are read-only, and all effects land on target or on objects reached
 * through it.
 */
package app.clicks

import activation.ActivationInfo
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.widget.Button
import androidx.activity.result.ActivityResult
import androidx.camera.view.PreviewView
import androidx.compose.foundation.v1_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.z_2
import app.analytics2.AnalyticsEvent
import app.clicks3.MarketingConsentListener
import app.clicks3.SwitchClickListener
import app.resources.ViewIds
import codecs.ValueCodecs
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.textfield.v_2
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.google.maps.android.compose.b1_2
import com.google.maps.android.compose.c0_2
import com.google.maps.android.compose.p_2
import com.google.maps.android.compose.r_2
import com.belsavik.justride.sdk.platform.events.Event
import com.belsavik.justride.sdk.platform.events.EventCallback
import com.belsavik.justride.sdk.platform.events.LogoutEvent
import com.belsavik.justride.sdk.ui.features.universalticket.UniversalTicketFragment
import com.cytadex.CytadexBaseComponentActivity
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.DimenRes
import com.cytadex.app.actions.tripOnMap.TripOnMapEntryPointHelper
import com.cytadex.app.ads.loaders.LoadAdException
import com.cytadex.app.home.dashboard.DashboardCallback
import com.cytadex.app.home.homepage2.Homepage2Fragment
import com.cytadex.app.mot.purchase.MotQrCodeActivationActivity
import com.cytadex.app.mot.purchase.MotStationEntranceOnlyActivationActivity
import com.cytadex.app.payment.WalletBridgeImpl
import com.cytadex.app.tod.TodRidesProvider
import com.cytadex.app.tod.wallet.TodWalletLoader
import com.cytadex.commons.extension.BundleExtensions
import com.cytadex.design.view.list.ListItemView
import com.cytadex.image.ImageUtils
import com.cytadex.location.FusedLocationSources
import com.cytadex.location.LocationHelper
import com.cytadex.location.LocationSettingsFixer
import com.cytadex.map.MapFragment
import com.cytadex.map.MarkerZoomStyle
import com.cytadex.fentetix.purchase.FenteTixPurchaseActivity
import com.cytadex.fentetix.purchase.step.FenteTixPurchaseStep
import com.cytadex.network.model.ServerId
import com.cytadex.payment.account.model.PaymentAccount
import com.cytadex.payment.account.profile.PaymentAccountEditProfileActivity
import com.cytadex.payment.account.settings.PaymentAccountSettingsActivity
import com.cytadex.payment.registration.steps.cc.WebInstruction
import com.cytadex.payment.registration.steps.profile.certificate.PaymentCertificateStatus
import com.cytadex.payment.registration.steps.profile.certificate.ProfileCertificateTextData
import com.cytadex.payment.registration.steps.profile.certificate.ProfileCertificationPhotoSpec
import com.cytadex.payment.registration.steps.profile.certificate.ProfileCertificationSpec
import com.cytadex.payment.registration.steps.profile.certificate.ProfileCertificationTextSpec
import com.cytadex.payment.registration.steps.profile.certificate.address.model.ProfileCertificateAddressData
import com.cytadex.payment.registration.steps.profile.certificate.address.model.ProfileCertificationAddressSpec
import com.cytadex.ticketing.zalririx.journey.ChooseStationDialogFragment
import com.cytadex.ticketing.zalririx.journey.ZalririxJourneyViewModel
import com.cytadex.ticketing.zalririx.model.ZalririxStation
import com.cytadex.ticketing.rewards.VelociaActivity
import com.telmezo.cytadex.protocol.payments.MVAddressSpec
import com.telmezo.cytadex.protocol.payments.MVCertificatesSpec
import com.telmezo.cytadex.protocol.payments.MVProfileRequiredInfo
import com.telmezo.cytadex.protocol.payments.MVTextInfoSpec
import common.ItemFilter
import common.ValueConverter
import common.ValueHolder
import crash.CrashReporter
import crash.DeferredEventListener
import events.BundleEventListener
import functions.ValueFunction
import inputs.InputFields
import lists.ItemListAdapter
import logging.Logger
import markers.MarkerItem
import notifications.StateNotifier
import payment.clearance.web.ExternalPaymentFormFragment
import payment.clearance.web.ExternalTokenizeResponse
import purchasesteps.PurchaseStepLoader
import registry.ListenerRegistry
import results.ResultCallback
import utils.ValuePair
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumMap

/**
 * Single callback object for many listener types; [kind] selects the behaviour applied to [target].
 */
public class CallbackDispatcher2(
    val target: Any,
    val kind: Int,
) : OnFailureListener, ValueConverter, OnSuccessListener<Any?>, BundleEventListener,
    ObjectConstructor<Any?>, GoogleMap.OnMarkerClickListener, EventCallback,
    z_2, NestedScrollView.OnScrollChangeListener, ResultCallback,
    SuccessContinuation<Any?, Any?>, Continuation<Any?, Any?>, LocationHelper.LocationCallback,
    ItemListAdapter.ItemClickListener, ItemFilter, OnCompleteListener<Any?>, ValueFunction {

    /**
     * Handles an activity result for two screens. Kind 12 shows the returned activations or closes
     * the screen. Any other kind closes the target only when the result code is not -1, which is
     * Activity.RESULT_OK.
     */
    override fun onResult(o: Any?) {
        when (kind) {
            12 -> {
                val activity = target as MotStationEntranceOnlyActivationActivity
                val result = o as ActivityResult
                val data: Intent? = result.data
                // Activations are shown only when the result is OK and carries an intent; a
                // cancelled result or one without data falls through to finish.
                if (result.resultCode == -1 && data != null) {
                    // A missing "activations" extra also falls through to finish, so this screen
                    // does not stay open with nothing to show.
                    val activations = data.getParcelableArrayListExtra<Parcelable>("activations")
                    if (activations != null) {
                        activity.showActivations(activations)
                        return
                    }
                }
                activity.finish()
            }
            else -> {
                val activity: Activity = target as VelociaActivity
                val result = o as ActivityResult
                // For example, a cancelled result (0) closes the screen, while OK (-1) leaves it
                // open.
                if (result.resultCode != -1) {
                    activity.finish()
                }
            }
        }
    }

    /**
     * Ignores its input and always passes the STREAMING state to the target, returning null as the
     * continuation result.
     */
    override fun apply(o: Any?): Any? {
        val observer = target as androidx.camera.view.a_2
        observer.b(PreviewView.StreamState.STREAMING)
        return null
    }

    /**
     * Only the vertical offset matters. With scrollY 0 (at the top) the app bar has no shadow, and
     * any positive offset such as 1 applies the elevation_4 dimension, so the shadow appears as
     * soon as content slides under the bar.
     */
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val fragment = target as Homepage2Fragment
        fragment.bottomSheetAppBar.elevation =
            if (scrollY > 0) fragment.resources.getDimension(DimenRes.elevation_4) else 0.0f
    }

    /**
     * Forwards the bundle unchanged, including null, to the delegate held by the target.
     */
    override fun onBundleEvent(bundle: Bundle?) {
        (target as DeferredEventListener).delegate.onBundleEvent(bundle)
    }

    /**
     * Converts a value in one of two ways chosen by kind. Kind 1 parses a short from text. Any
     * other kind turns a protocol profile requirement into a UI certification spec, using target
     * as the status lookup.
     */
    override fun convert(o: Any?): Any? {
        when (kind) {
            1 -> {
                val converter = target as ValueCodecs.ShortStringConverter
                // Throws NumberFormatException for text that is not a whole number in
                // -32768..32767. For example, "12" becomes 12 before the delegate maps it, while
                // "40000" fails.
                val value = java.lang.Short.parseShort(o as String)
                return converter.delegate.fromShort(value)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val statuses = target as Map<Any?, *>
                val info = o as MVProfileRequiredInfo
                val spec: ProfileCertificationSpec
                // The union is checked in a fixed order: certificate, then text, then address.
                // Only the case reported as set is read, and an info with none of the three set
                // throws IllegalStateException.
                if (info.isSetCertificateSpec()) {
                    // isSet and getSetField must agree before getFieldValue is read. If they
                    // disagree, the call throws with the name of the field actually set instead of
                    // casting the wrong value.
                    if (info.getSetField() != MVProfileRequiredInfo._Fields.CERTIFICATE_SPEC) {
                        throw RuntimeException(
                            "Cannot get field 'certificateSpec' because union is currently set to " +
                                MVProfileRequiredInfo.getFieldDesc(info.getSetField() as MVProfileRequiredInfo._Fields).name
                        )
                    }
                    val certificateSpec = info.getFieldValue() as MVCertificatesSpec
                    val certificateKey = certificateSpec.certificateKey
                    val title = certificateSpec.title
                    val subTitle = certificateSpec.subTitle
                    val image = ImageUtils.fromProtocol(certificateSpec.image)
                    // A key with no entry, or an entry with a null status, falls back to NONE, so
                    // a certificate that was never submitted still yields a spec.
                    val entry = statuses[certificateKey] as ValuePair<*, *>?
                    var entryStatus: PaymentCertificateStatus? = null
                    if (entry != null) {
                        entryStatus = entry.first as PaymentCertificateStatus?
                    }
                    val status = entryStatus ?: PaymentCertificateStatus.NONE
                    spec = ProfileCertificationPhotoSpec(certificateKey, status, title, subTitle, image)
                } else if (info.isSetTextInfoSpec()) {
                    if (info.getSetField() != MVProfileRequiredInfo._Fields.TEXT_INFO_SPEC) {
                        throw RuntimeException(
                            "Cannot get field 'textInfoSpec' because union is currently set to " +
                                MVProfileRequiredInfo.getFieldDesc(info.getSetField() as MVProfileRequiredInfo._Fields).name
                        )
                    }
                    val textSpec = info.getFieldValue() as MVTextInfoSpec
                    val title = textSpec.title
                    val subTitle = textSpec.subTitle
                    val image = ImageUtils.fromProtocol(textSpec.image)
                    // The status entry for a text requirement is looked up by the converted input
                    // field's key, not by a key on the protocol object.
                    val field = InputFields.fromProtocol(textSpec.inputField)
                    val entry = statuses[field.key] as ValuePair<*, *>?
                    val entryStatus: PaymentCertificateStatus? =
                        if (entry != null) entry.first as PaymentCertificateStatus? else null
                    val status = entryStatus ?: PaymentCertificateStatus.NONE
                    val textData: ProfileCertificateTextData?
                    if (entry != null) {
                        val data = entry.second
                        if (data != null) {
                            if (data !is ProfileCertificateTextData) {
                                throw IllegalStateException("ProfileCertificateData in this decode method must be of type ProfileCertificateTextData")
                            }
                            textData = data
                        } else {
                            textData = null
                        }
                    } else {
                        textData = null
                    }
                    // Prefills the field with the value entered earlier when there is one;
                    // otherwise the value is null and the field starts empty.
                    val value = if (textData != null) textData.field.value else null
                    spec = ProfileCertificationTextSpec(status, title, subTitle, image, field, value)
                } else {
                    if (!info.isSetAddressSpec()) {
                        throw IllegalStateException("Unknown MVProfileRequiredInfo type")
                    }
                    if (info.getSetField() != MVProfileRequiredInfo._Fields.ADDRESS_SPEC) {
                        throw RuntimeException(
                            "Cannot get field 'addressSpec' because union is currently set to " +
                                MVProfileRequiredInfo.getFieldDesc(info.getSetField() as MVProfileRequiredInfo._Fields).name
                        )
                    }
                    val addressSpec = info.getFieldValue() as MVAddressSpec
                    val key = addressSpec.key
                    val ctaTitle = addressSpec.ctaTitle
                    // The call-to-action subtitle is optional in the protocol and becomes null
                    // when it is not set.
                    val ctaSubtitle = if (addressSpec.isSetCtaSubtitle()) addressSpec.ctaSubtitle else null
                    val image = ImageUtils.fromProtocol(addressSpec.ctaImage)
                    val entry = statuses[key] as ValuePair<*, *>?
                    val entryStatus: PaymentCertificateStatus? =
                        if (entry != null) entry.first as PaymentCertificateStatus? else null
                    val status = entryStatus ?: PaymentCertificateStatus.NONE
                    val screenTitle = addressSpec.screenTitle
                    val screenSubtitle = addressSpec.screenSubtitle
                    val cityField = InputFields.fromProtocol(addressSpec.cityInputField)
                    val streetField = InputFields.fromProtocol(addressSpec.streetInputField)
                    val numberField = InputFields.fromProtocol(addressSpec.numberInputField)
                    val filePath = addressSpec.filePath
                    var addressData: ProfileCertificateAddressData? = null
                    // As with text specs, stored data must be address data; any other type throws.
                    // No entry or null data leaves addressData null.
                    if (entry != null) {
                        val data = entry.second
                        if (data != null) {
                            if (data !is ProfileCertificateAddressData) {
                                throw IllegalStateException("ProfileCertificateData in this decode method must be of type ProfileCertificateAddressData")
                            }
                            addressData = data
                        }
                    }
                    spec = ProfileCertificationAddressSpec(
                        key, status, ctaTitle, ctaSubtitle, image, screenTitle,
                        screenSubtitle, cityField, streetField, numberField, addressData, filePath
                    )
                }
                return spec
            }
        }
    }

    /**
     * Builds an empty EnumMap for JSON deserialization. Target must be a parameterized type whose
     * first type argument is a concrete class. For example, EnumMap<Color, String> yields a map
     * keyed by Color.class, while a raw EnumMap or a wildcard key type throws JsonIOException.
     */
    override fun construct(): Any? {
        val type = target as Type
        if (type !is ParameterizedType) {
            throw JsonIOException("Invalid EnumMap type: " + type.toString())
        }
        val keyType = type.actualTypeArguments[0]
        if (keyType !is Class<*>) {
            throw JsonIOException("Invalid EnumMap type: " + type.toString())
        }
        // The enum type argument is erased at runtime; the map is keyed by the actual class.
        @Suppress("UNCHECKED_CAST")
        return EnumMap<Thread.State, Any?>(keyType as Class<Thread.State>)
    }

    /**
     * Once an activity is available, starts the location-settings fix on it with the given request
     * code, passing null and true for the remaining arguments.
     */
    override fun onActivityReady(requestCode: Int, activity: Any?) {
        (target as LocationSettingsFixer).startFix(activity as CytadexBaseComponentActivity?, null, requestCode, true)
    }

    /**
     * Reads a ServerId stored under "stopId" and shows that stop. When the bundle yields no
     * stopId, the call returns without doing anything.
     */
    override fun g(bundle: Bundle, key: String) {
        val helper = target as TripOnMapEntryPointHelper
        val stopId = BundleExtensions.getParcelableCompat(bundle, "stopId", ServerId::class.java) ?: return
        helper.showStop(stopId)
    }

    /**
     * Handles a station pick in three steps. It records a button-click analytics event carrying
     * the station id, stores that id in the view model's saved-state handle under
     * "chosenStationId", and then dismisses the dialog. Dismissing with allowed state loss lets
     * the dialog close even after the fragment's state has been saved.
     */
    override fun onItemClick(items: List<*>, item: Any?, position: Int) {
        val fragment = target as ChooseStationDialogFragment
        val station = item as ZalririxStation
        val reporter = fragment.analyticsRecorder
        val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
        builder.put(AnalyticsAttributeKey.TYPE, "station_clicked")
        v_2.g(builder, AnalyticsAttributeKey.SELECTED_ID, station.id, "build(...)", reporter)
        val journeyViewModel = fragment.viewModel.value as ZalririxJourneyViewModel
        val stationId = station.id
        Logger.log("ZalririxJourneyViewModel", "setStationId: stationId=$stationId")
        journeyViewModel.stateHandle.put(stationId, "chosenStationId")
        fragment.dismissAllowingStateLoss()
    }

    /**
     * Acts as a filter with two rules chosen by kind; returning true accepts the item.
     */
    override fun accept(o: Any?): Boolean {
        when (kind) {
            21 -> {
                // Accepts a marker whose icons are still missing. When zoom styles are present and
                // enabled, any non-null zoom style without an icon makes it accepted, and null
                // slots are skipped. For example, styles {5: icon, 10: no icon} return true, while
                // all icons set returns false.
                val filter = target as MapFragment.MarkerGroup.ZoomFilter
                val item = o as MarkerItem
                val group = filter.`this$0`
                val styles = item.styles
                val zoomStyles: SparseArray<*>? = styles.zoomStyles
                var fullyStyled = false
                // The default style is consulted only when zoom styles are absent or disabled.
                // Zoom styles that all have icons return false without looking at the default.
                if (zoomStyles != null && group.zoomStylesEnabled) {
                    for (i in 0 until zoomStyles.size()) {
                        val style = zoomStyles.valueAt(i) as MarkerZoomStyle?
                        if (style != null && style.icon == null) {
                            return !fullyStyled
                        }
                    }
                    fullyStyled = true
                } else if ((styles.defaultStyle as MarkerZoomStyle).icon != null) {
                    fullyStyled = true
                }
                return !fullyStyled
            }
            else -> {
                // Rejects an entry whose listener id equals, by equals, the listener id of any
                // entry already registered. A null entry list or no match returns true. For
                // example, adding id "a" when "a" already exists returns false.
                val filter = target as ListenerRegistry.DuplicateFilter
                val entry = o as ListenerRegistry.Entry
                val entries = filter.`this$0`.entries
                var duplicate = false
                if (entries != null) {
                    val iterator = entries.iterator()
                    do {
                        // Reaching the end without a match returns true, because duplicate is
                        // still false.
                        if (!iterator.hasNext()) {
                            return !duplicate
                        }
                    } while (!(iterator.next() as ListenerRegistry.Entry).listener.id.equals(entry.listener.id))
                    duplicate = true
                }
                return !duplicate
            }
        }
    }

    /**
     * Completes a future from a Play services task. Success, and a failure that carries no
     * exception, both set a value; a real exception fails the future.
     */
    override fun onComplete(task: Task<Any?>) {
        val completer = target as CallbackToFutureAdapter.Completer<Any?>
        if (task.isSuccessful) {
            completer.set(androidx.work.p_2.a_2.c_2())
            return
        }
        // A cancelled task has no exception, so it still completes the future with a value rather
        // than leaving it pending.
        if (task.exception == null) {
            completer.set(androidx.work.p_2.a_2.a_3())
            return
        }
        // Every exception fails the future, but only exceptions other than LoadAdException are
        // also sent to the crash reporter.
        completer.setException(task.exception!!)
        if (task.exception !is LoadAdException) {
            CrashReporter.getInstance().recordException(task.exception!!)
        }
    }

    /**
     * Passes the target fragment and the event, cast to LogoutEvent, to a static fragment method.
     * Any other event type throws ClassCastException.
     */
    override fun onEvent(event: Event) {
        UniversalTicketFragment.D1(target as UniversalTicketFragment, event as LogoutEvent)
    }

    /**
     * Handles a failed task per kind. Kind 0 reports the error to the edit-profile screen, kind 4
     * passes it to the target's helper, and kind 9 reports a null result without the exception.
     * Any other kind sets the wallet items to an empty list.
     */
    override fun onFailure(e: Exception) {
        when (kind) {
            0 -> (target as PaymentAccountEditProfileActivity).onLoadError(e)
            4 -> com.zalririx.sdk.internal.services.activity.c_2.d(target as com.zalririx.sdk.internal.services.activity.c_2, e)
            9 -> (target as DashboardCallback).onResultLoaded(null)
            else -> (target as WalletBridgeImpl).walletItems.value = emptyList()
        }
    }

    /**
     * Searches for the node holding the clicked marker and lets its click handler decide. Only a
     * handler returning exactly true consumes the click. Null, false or a missing handler keep the
     * search going. Running out of nodes returns false, which lets the map apply its default
     * marker behaviour.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        val applier = target as r_2
        val iterator = applier.g.iterator()
        while (true) {
            // Reset for each node, so one handler's result never carries over into the check for
            // the next node.
            var handled = false
            if (!iterator.hasNext()) {
                return false
            }
            val node = iterator.next() as c0_2
            if (node is b1_2) {
                if (node.b == marker) {
                    @Suppress("UNCHECKED_CAST")
                    val onClick = node.d as ((Marker) -> Any?)?
                    if (onClick != null) {
                        handled = onClick.invoke(marker) == true
                    }
                    if (handled) {
                        return true
                    }
                    continue
                }
            }
            if (node is p_2) {
                continue
            }
        }
        throw NullPointerException()
    }

    /**
     * Applies a task's result per kind. Kinds 17 and 20 both pass the result straight to the
     * target function.
     */
    override fun onSuccess(o: Any?) {
        when (kind) {
            2 -> {
                val activity = target as PaymentAccountSettingsActivity
                val account = o as PaymentAccount?
                if (account == null) {
                    activity.finish()
                } else {
                    val consent = account.consents.marketingConsent
                    val view = activity.findViewById<ListItemView>(ViewIds.marketing_consent)
                    // The view is stored on the activity first because the lines below reach it
                    // through that field.
                    activity.marketingConsentView = view
                    // With no marketing consent in the account, the row is hidden. Otherwise the
                    // consent is stored as a view tag and shown as the checked state. The listener
                    // is attached only after that, so setting the initial state is not delivered
                    // to it.
                    if (consent == null) {
                        view.visibility = View.GONE
                    } else {
                        view.setTag(ViewIds.view_tag_param1, consent)
                        activity.marketingConsentView.setChecked(consent)
                        activity.marketingConsentView.setOnCheckedChangeListener(MarketingConsentListener(activity))
                        activity.marketingConsentView.visibility = View.VISIBLE
                    }
                    // These views are bound only after a successful load, so the fields stay unset
                    // when the account is null and the screen finishes.
                    activity.saveButton = activity.findViewById<Button>(ViewIds.save_button)
                    activity.saveButton.setOnClickListener(SwitchClickListener(activity, 0))
                    activity.progressBar = activity.findViewById<View>(ViewIds.progress_bar)
                }
            }
            11 -> {
                val activity = target as MotQrCodeActivationActivity
                val pair = o as ValuePair<*, *>
                // Passes the activation and its string from the pair, with false as the third
                // argument.
                activity.onActivationLoaded(pair.first as ActivationInfo?, pair.second as String?, false)
            }
            17 -> (target as v1_2).invoke(o)
            20 -> (target as v1_2).invoke(o)
            22 -> {
                val notifier = target as StateNotifier
                // Listeners are notified only when the result is exactly true; false or null
                // notifies no one.
                val ready = o as Boolean?
                if (ready == true) {
                    for (listener in notifier.listeners as ArrayList<*>) {
                        (listener as StateNotifier.Listener).onStateChanged(notifier)
                    }
                }
            }
            else -> {
                // The result is read as a step key. The step registered under that key in the
                // purchase flow is started on the loader's activity with the same key.
                val loader = target as PurchaseStepLoader
                val stepKey = o as String?
                val activity = loader.activity as FenteTixPurchaseActivity
                (activity.purchaseFlow.steps.getStep(stepKey) as FenteTixPurchaseStep).start(activity, stepKey)
            }
        }
    }

    /**
     * Delegates the finished location task, together with the target source, to a static handler
     * and returns whatever it yields.
     */
    override fun then(task: Task<Any?>): Any? {
        return FusedLocationSources.handleLocationTask(target as FusedLocationSources, task)
    }

    /**
     * Chains a new task from a result per kind; each branch returns a task that is already
     * complete.
     */
    override fun then(o: Any?): Task<Any?> {
        when (kind) {
            14 -> {
                val loader = target as TodWalletLoader
                // Loads wallet items only when the input is true and the ride provider reports
                // rides. A false input or an empty provider yields an empty list without calling
                // the loader. A null input throws on the Boolean cast.
                return if (!(o as Boolean)) {
                    Tasks.forResult<Any?>(emptyList<Any?>())
                } else if (TodRidesProvider.get().isEmpty()) {
                    Tasks.forResult<Any?>(emptyList<Any?>())
                } else {
                    Tasks.forResult<Any?>(loader.loadItems())
                }
            }
            else -> {
                val fragment = target as ExternalPaymentFormFragment
                val response = o as ExternalTokenizeResponse
                // The token stays on the fragment, while only the URL and the instruction are
                // passed on as the next result.
                fragment.tokenHolder = ValueHolder(response.token)
                val url = response.url
                val instruction: WebInstruction = response.instruction
                return Tasks.forResult<Any?>(ValuePair(url, instruction))
            }
        }
    }
}
