/*
 * Packs many unrelated zero-argument callbacks into one class: the constructor stores a captured
 * object in b and a case number in a, and invoke switches on a, casts b to the type that case
 * expects and runs that case's body. Each instance therefore acts as one fixed callback, and a
 * non-null b of the wrong type fails with ClassCastException only when invoke runs, not at
 * construction. Cases return a computed value, a Boolean, a newly built object, or Unit when only
 * the side effect matters.
 */
package androidx.compose.foundation.gestures

import android.app.NotificationChannel
import android.os.Bundle
import android.os.ConditionVariable
import android.os.Parcelable
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticsModifierNode
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.s1_2
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.fragment.app.Fragment
import androidx.room.RoomDatabase
import androidx.work.Worker
import androidx.work.impl.WorkDatabase_Impl
import lormevo.DisabledLormeVo
import com.braze.models.push.BrazeNotificationPayload
import com.braze.push.BrazeFirebaseMessagingService
import com.braze.push.BrazeNotificationStyleFactory
import com.braze.push.BrazeNotificationUtils
import com.braze.push.BrazePushReceiver
import com.cytadex.app.actions.HasTransitLine
import com.cytadex.app.actions.HasTransitStop
import com.cytadex.app.actions.tripOnMap.LineViewQuickActionBase
import com.cytadex.app.actions.tripOnMap.StopLineData
import com.cytadex.app.cmp.CmpManager
import com.cytadex.app.cmp.LormeVoType
import com.cytadex.app.cmp.google.GoogleLormeVo
import com.cytadex.app.cmp.cytadex.CytadexLormeVo
import com.cytadex.app.home.dashboard.suggestions.itinerary.LatestItineraryCompactFragment
import com.cytadex.app.home.dashboard.suggestions.notifications.TripNotificationSuggestionFragment
import com.cytadex.commons.utils.ApplicationBugException
import com.cytadex.core.common.util.SequenceIdStore
import com.cytadex.feature.settings.about.AboutEvent
import com.cytadex.feature.settings.metro.progress.ChangeMetroProgressState
import com.cytadex.feature.settings.metro.progress.ChangeMetroProgressViewModel
import com.cytadex.payment.account.actions.SelectionStepFragment
import com.cytadex.payment.account.actions.model.OptionSelectionStep
import converters.RoomTypeConverters
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.w0_2
import serializationinternal.PluginSerialDescriptor
import serializationinternal.SerializerDefaults
import workmodel.WorkDaoImpl

/**
 * Zero-argument lambda whose body is selected by [a]; [b] is the captured value.
 */
class j0_2(@JvmField val b: Any?, @JvmField val a: Int) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // There is no error branch, so every a outside 0 to 28, including negative values, reaches
        // the else branch and treats b as a RoomDatabase.
        return when (this.a) {
            0 -> (b as ScrollableNode).n
            1 -> (b as LazyLayoutSemanticsModifierNode).p.b()
            2 -> (b as androidx.compose.foundation.pager.o0_2).o()
            3 -> {
                // Casting to the nullable type lets a null b return false instead of throwing.
                val scope = b as TextLinkScope?
                if (scope != null) {
                    androidx.compose.foundation.a_2(scope, 4).invoke() as Boolean
                } else {
                    false
                }
            }
            4 -> {
                (b as s1_2).onStop()
                Unit
            }
            5 -> {
                (b as androidx.compose.foundation.text.input.internal.i_2).w.h()
                true
            }
            6 -> {
                val fn = (b as TextFieldSelectionManager).f
                // When f is null the safe call makes this case do nothing, and any result of f is
                // dropped in favour of Unit.
                fn?.invoke()
                Unit
            }
            7 -> {
                (b as w0_2).dispose()
                Unit
            }
            8 -> {
                b as androidx.room.m_2
                Unit
            }
            9 -> {
                // Checks that SupportedWindowFeatures.getDisplayFoldFeatures() is public and returns List<DisplayFoldFeature>.
                val classLoader = (b as androidx.window.layout.e_2).a
                val supportedWindowFeaturesClass =
                    classLoader.loadClass("androidx.window.extensions.layout.SupportedWindowFeatures")
                val method = supportedWindowFeaturesClass.getMethod("getDisplayFoldFeatures")
                val parameterizedType = method.genericReturnType as ParameterizedType
                // The reflection steps and the type-argument cast run before the public check, so
                // a missing class or method, or a non-generic return type, throws instead of
                // producing false.
                val extensionFoldingFeatureClass2 = parameterizedType.actualTypeArguments[0] as Class<*>
                // z starts true and is cleared by the first failing check, so only a public method
                // whose raw return type is List and whose element class is the very
                // DisplayFoldFeature class from the same loader yields true.
                var z = true
                if (Modifier.isPublic(method.modifiers)) {
                    if (method.returnType == List::class.java) {
                        val extensionFoldingFeatureClass =
                            classLoader.loadClass("androidx.window.extensions.layout.DisplayFoldFeature")
                        if (extensionFoldingFeatureClass2 != extensionFoldingFeatureClass) {
                            z = false
                        }
                    } else {
                        z = false
                    }
                } else {
                    z = false
                }
                z
            }
            // Cases 10 to 19 each pass b, or in case 19 its field a, to a single call and return
            // that call's result as is, except case 11, which returns Unit; case 12 builds a new
            // WorkDaoImpl on every invoke.
            10 -> Worker.b(b as Worker)
            11 -> {
                androidx.work.impl.utils.f_2.a(b as androidx.work.impl.c0_2)
                Unit
            }
            12 -> WorkDaoImpl(b as WorkDatabase_Impl)
            13 -> BrazeFirebaseMessagingService.Companion.k(b as Map<*, *>)
            14 -> BrazeNotificationStyleFactory.Companion.r(b as BrazeNotificationPayload.ConversationMessage)
            15 -> BrazeNotificationUtils.g0(b as NotificationChannel)
            16 -> BrazePushReceiver.Companion.r(b as Bundle)
            17 -> com.zalririx.sdk.internal.stateMachine.domains.a_2.A(
                b as com.zalririx.sdk.internal.stateMachine.domains.b_2.e_2
            )
            18 -> com.zalririx.sdk.internal.stateMachine.domains.a_2.l(
                b as com.zalririx.sdk.internal.stateMachine.domains.d_2
            )
            19 -> com.google.firebase.sessions.c0_2.b((b as com.google.firebase.sessions.z_2).a)
            20 -> {
                val quickActionBase: Fragment = b as LineViewQuickActionBase
                var stopLineData: StopLineData? = null
                // The stop source is searched in a fixed order: target fragment, then parent
                // fragment, then the hosting activity; the first that implements HasTransitStop is
                // used, and if none does the case throws ApplicationBugException rather than
                // returning null.
                var transitStop = quickActionBase.targetFragment as? HasTransitStop
                if (transitStop == null) {
                    transitStop = quickActionBase.parentFragment as? HasTransitStop
                    if (transitStop == null) {
                        transitStop = quickActionBase.activity as? HasTransitStop
                        if (transitStop == null) {
                            throw ApplicationBugException(
                                "Neither the target or parent fragments and attached activity is instance of "
                                    + HasTransitStop::class.java.simpleName
                            )
                        }
                    }
                }
                val stopId = transitStop.getTransitStop()?.serverId
                // A missing stop or a null serverId skips the line search entirely, so the result
                // is null and nothing is thrown even when no candidate implements HasTransitLine.
                if (stopId != null) {
                    var transitLine = quickActionBase.targetFragment as? HasTransitLine
                    if (transitLine == null) {
                        transitLine = quickActionBase.parentFragment as? HasTransitLine
                        if (transitLine == null) {
                            transitLine = quickActionBase.activity as? HasTransitLine
                            if (transitLine == null) {
                                throw ApplicationBugException(
                                    "Neither the target or parent fragments and attached activity is instance of "
                                        + HasTransitLine::class.java.simpleName
                                )
                            }
                        }
                    }
                    val lineId = transitLine.getTransitLine()?.serverId
                    // Both ids must be present; for example, a stop id with a null line serverId
                    // still gives null.
                    if (lineId != null) {
                        stopLineData = StopLineData(stopId, lineId)
                    }
                }
                stopLineData
            }
            21 -> {
                val cmpManager = b as CmpManager
                val type = cmpManager.getProviderType()
                val app = cmpManager.app
                // Exhaustive over the enum, so a new LormeVoType must get a branch here.
                when (type) {
                    // Two of the three branches pass a ConditionVariable created in the open
                    // state, so block() on it returns at once; the remaining branch is given only
                    // the app.
                    LormeVoType.UNDEFINED ->
                        DisabledLormeVo(app, LormeVoType.UNDEFINED, ConditionVariable(true), null)
                    LormeVoType.GOOGLE -> GoogleLormeVo(app)
                    LormeVoType.CYTADEX ->
                        CytadexLormeVo(app, LormeVoType.CYTADEX, ConditionVariable(true), false)
                }
            }
            22 -> (b as LatestItineraryCompactFragment).getItinerary()
            23 -> (b as TripNotificationSuggestionFragment).getParams().payload
            // Mode 0 is Context.MODE_PRIVATE, and because the name is constant every invoke opens
            // the same preferences file for that context.
            24 -> (b as SequenceIdStore).context.getSharedPreferences("sequence_ids", 0)
            25 -> {
                (b as Function1<Any?, Any?>).invoke(AboutEvent.PrivacyPolicyClicked)
                Unit
            }
            26 -> {
                val viewStateFlow = (b as ChangeMetroProgressViewModel).mutableState
                viewStateFlow.h(null, ChangeMetroProgressState.Finished(null))
                Unit
            }
            27 -> {
                val parcelable = (b as SelectionStepFragment).requireArguments()
                    .getParcelable<Parcelable>("selectionStep")
                // requireArguments throws IllegalStateException when the fragment has no
                // arguments, !! throws when selectionStep is absent, and the cast throws when the
                // stored parcelable has another type.
                parcelable!! as OptionSelectionStep
            }
            28 -> {
                val generatedSerializer = (b as PluginSerialDescriptor).generatedSerializer
                // A descriptor without a generated serializer yields
                // SerializerDefaults.emptySerializers, so this case never returns null.
                generatedSerializer?.childSerializers() ?: SerializerDefaults.emptySerializers
            }
            else -> {
                // A null lookup result becomes IllegalStateException, so this branch either
                // returns a converter or throws.
                val typeConverter = (b as RoomDatabase).k(RoomTypeConverters::class)
                if (typeConverter != null) {
                    typeConverter
                } else {
                    throw IllegalStateException("Required value was null.")
                }
            }
        }
    }
}
