/*
 * Packs thirty zero-argument actions into one Function0 whose constructor fixes a target and a
 * branch number. invoke matches the number in a when expression, casts the target to the type that
 * branch needs and returns that branch's result. Numbers 0 to 28 each have their own branch, and
 * any other number reaches the else branch, which builds response headers. Several branches hold
 * real logic: choosing a value from anchors by offset, combining barcode formats, finding the
 * widest paragraph, registering a store directory under a lock and merging encoding headers. A
 * target of the wrong type fails with a ClassCastException only when invoke runs.
 */
package app.dispatch4

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.inputmethod.BaseInputConnection
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.lazy.l0_2
import androidx.compose.foundation.lazy.layout.s_2
import androidx.compose.foundation.text.input.internal.y_2
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.ModalBottomSheetDialogWrapper
import androidx.compose.material3.internal.i_2
import androidx.compose.runtime.d3_2
import androidx.compose.runtime.f3_2
import androidx.compose.runtime.g3_2
import androidx.datastore.core.MultiProcessCoordinator
import app.datastore2.DataStoreImpl2
import barcodeoptions.ScanOptions
import barcodescanner.Scanner
import barcodescanner.ScannerFactory
import collections.FrozenList
import com.braze.enums.DeviceKey
import com.braze.models.cards.Card
import com.braze.models.q_2
import com.braze.push.BrazeNotificationActionUtils
import com.braze.push.BrazeNotificationUtils
import com.braze.requests.m_2
import com.braze.ui.widget.BaseCardView
import com.zalririx.sdk.internal.utils.W
import com.google.android.gms.common.internal.Preconditions
import com.cytadex.CytadexApplication
import com.cytadex.app.AppContextWrapper
import app.barcode.ScanCameraFragment
import com.cytadex.app.navigation.NavigationBenefitsDialogFragment
import com.cytadex.commons.extension.BundleExtensions
import com.cytadex.integrity.PlayIntegrityManager
import com.cytadex.mediation.CytadexMediationAdapter
import com.cytadex.network.model.ServerId
import com.cytadex.payment.account.actions.InputStepFragment
import com.cytadex.payment.account.actions.model.InputStep
import common.IndexedLambda
import common.ParagraphEntry
import headers.HeadersMap
import io.ktor.http.Url
import io.ktor.util.w_2
import java.io.File
import kotlin.jvm.functions.Function0
import kotlin.text.n_2
import visioncommon.VisionContext

class SwitchFunction(val target: Any?, val switch: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (switch) {
            0 -> {
                return com.braze.models.outgoing.g_2.a(target as DeviceKey)
            }

            1 -> {
                // Returns false only when all three hold together: d's value equals a.a(), g's k()
                // equals Long.MIN_VALUE, and h holds false. For example, if h holds true, the
                // result is true whatever the other two are.
                val transition = target as Transition<*>
                return !((transition.d as g3_2<*>).value == transition.a.a() &&
                    (transition.g as f3_2).k() == Long.MIN_VALUE &&
                    !((transition.h as g3_2<*>).value as Boolean))
            }

            2 -> {
                return l0_2(target as s_2, 0, 0)
            }

            3 -> {
                // The second argument is false, so the connection is created in the
                // non-full-editor mode of BaseInputConnection.
                return BaseInputConnection((target as y_2).a, false)
            }

            4 -> {
                return !(target as TextFieldSelectionManager).B
            }

            5 -> {
                (target as ModalBottomSheetDialogWrapper)
                    .e
                    .invoke()
                // Invokes the wrapper's e callback, discards its result and returns Unit.
                return Unit
            }

            6 -> {
                // A non-null value in l is returned unchanged; offsets are compared only when it
                // is null.
                val state = target as i_2<Any?>
                var value = (state.l as g3_2<*>).value
                if (value == null) {
                    val targetOffset = (state.j as d3_2).d()
                    // A NaN offset from j skips the anchor search and returns the value in g
                    // directly.
                    if (!targetOffset.isNaN()) {
                        val currentValue = (state.g as g3_2<*>).value
                        val anchors = state.e()
                        val currentOffset = anchors.e(currentValue)
                        // When the offsets differ, the anchor lookup gets a flag that is true when
                        // the current offset is below the target. For example, current 100 with
                        // target 250 calls a(250, true), and current 300 with target 250 calls
                        // a(250, false).
                        if (currentOffset != targetOffset && !currentOffset.isNaN()) {
                            if (currentOffset < targetOffset) {
                                value = anchors.a(targetOffset, true)
                                if (value != null) {
                                    return value
                                }
                            } else {
                                value = anchors.a(targetOffset, false)
                                if (value != null) {
                                    return value
                                }
                            }
                        }
                        // Equal offsets, a NaN current offset or a null lookup result all fall
                        // back to the value read from g.
                        value = currentValue
                    } else {
                        value = (state.g as g3_2<*>).value
                    }
                }
                return value
            }

            7 -> {
                val coordinator = target as MultiProcessCoordinator
                val suffix = coordinator.e
                // The store's absolute path and the suffix are joined with no separator, and f
                // runs on the resulting file before it is returned.
                val file = File(coordinator.b.absolutePath + suffix)
                MultiProcessCoordinator.f(file)
                return file
            }

            8 -> {
                return (target as androidx.room.coroutines.h_2).a(
                    target
                        .b
                )
            }

            9 -> {
                val formats = (target as ScanCameraFragment)
                    .requireArguments()
                    .getIntArray("formats")
                val scanner: Scanner
                // A null or empty format array falls back to the scanner's default options instead
                // of combined ones.
                if (formats != null && formats.size != 0) {
                    // copyOfRange(1, size) drops the first element, which seeds the combined
                    // value. Formats [1, 2, 16] give 1 or 2 or 16 = 19, and a single-element array
                    // leaves the tail empty.
                    val tail = formats.copyOfRange(1, formats.size)
                    // Combines all requested barcode formats into a single flag set
                    var combined = formats[0]
                    for (formatValue in tail) {
                        combined = combined or formatValue
                    }
                    val options = ScanOptions(combined)
                    Preconditions.checkNotNull(options, "You must provide a valid BarcodeScannerOptions.")
                    // In both branches the scanner is created by the ScannerFactory obtained from
                    // the VisionContext instance.
                    scanner = VisionContext.getInstance()
                        .get(ScannerFactory::class.java)
                        .create(options)
                } else {
                    scanner = VisionContext.getInstance()
                        .get(ScannerFactory::class.java)
                        .create(Scanner.DEFAULT_OPTIONS)
                }
                return scanner
            }

            10 -> {
                return com.braze.models.outgoing.event.a_2.b(target as q_2)
            }

            11 -> {
                return BaseCardView.e(target as Card)
            }

            12 -> {
                // Keeps the first entry on ties, because only a strictly greater maxWidth replaces
                // the current maximum.
                val itr = (target as androidx.compose.ui.text.h_2).e.iterator()
                val widest = if (!itr.hasNext()) null else {
                    var maxElement = itr.next() as ParagraphEntry
                    var maxValue = maxElement.paragraph.intrinsics.maxWidth()
                    while (itr.hasNext()) {
                        val e = itr.next() as ParagraphEntry
                        val e2 = e.paragraph.intrinsics.maxWidth()
                        if (maxValue.compareTo(e2) < 0) {
                            maxElement = e
                            maxValue = e2
                        }
                    }
                    maxElement
                }
                // No entries gives 0.0f; otherwise the width is read again from the chosen entry.
                // For widths 120, 300 and 300, the result is 300, taken from the second entry.
                return if (widest != null) widest.paragraph.intrinsics.maxWidth() else 0.0f
            }

            13 -> {
                return BrazeNotificationActionUtils.h(target as Bundle)
            }

            14 -> {
                return BrazeNotificationUtils.m0(target as Intent)
            }

            15 -> {
                return com.zalririx.sdk.internal.services.tracking.journey.dependencies.f_2.c(
                    target as com.zalririx.sdk.internal.services.tracking.journey.dependencies.f_2
                )
            }

            16 -> {
                return com.zalririx.sdk.internal.stateMachine.domains.a_2.p(
                    target as com.zalririx.sdk.internal.stateMachine.domains.d_2
                )
            }

            17 -> {
                return com.zalririx.sdk.internal.stateMachine.domains.a_2.o(
                    target as com.zalririx.sdk.internal.stateMachine.domains.b_2.e_2
                )
            }

            18 -> {
                return W.c(target as W)
            }

            19 -> {
                // requireArguments throws if the fragment has no arguments; the result may be null
                // when nothing is found under "destinationStopId".
                val bundle = (target as NavigationBenefitsDialogFragment).requireArguments()
                return BundleExtensions.getParcelableCompat(
                    bundle,
                    "destinationStopId",
                    ServerId::class.java
                ) as ServerId?
            }

            20 -> {
                return (target as FrozenList<*>).size
            }

            21 -> {
                // Reads the application id from the environment manager of the CytadexApplication
                // reached from the integrity manager's context. That id is passed with the fixed
                // string and false to n_2.s, whose result is returned.
                val applicationId = AppContextWrapper.fromContext(
                    (target as PlayIntegrityManager).context,
                    CytadexApplication::class.java
                ).environmentManager.applicationId
                return n_2.s(applicationId, "com.telmezo", false)
            }

            22 -> {
                return CytadexMediationAdapter.createLazyValue(target as CytadexMediationAdapter)
            }

            23 -> {
                // The !! throws a NullPointerException when the arguments hold nothing under
                // "inputStep", and the cast throws if the stored value is not an InputStep.
                return (
                    (
                        target as InputStepFragment
                    )
                        .requireArguments()
                        .getParcelable<Parcelable>("inputStep")!!
                    )
                    as InputStep
            }

            24 -> {
                return com.braze.requests.d_2.b(target as com.braze.models.response.d_2)
            }

            25 -> {
                return com.braze.requests.framework.f_2.b(target as com.braze.models.response.g_2)
            }

            26 -> {
                // produceDirectory runs on every call, and the directory's absolute path is what
                // identifies it in the shared registry.
                val file = (target as DataStoreImpl2<*>).produceDirectory.invoke() as File
                val path = file.absolutePath
                // Only one store may use a given directory at a time
                synchronized(DataStoreImpl2.lock) {
                    val activeFiles = DataStoreImpl2.activeFiles
                    // The check and the add happen under the same lock, so two stores opening one
                    // directory at once cannot both register it. Running this branch twice for the
                    // same store also throws, because its path is already recorded.
                    if (activeFiles.contains(path)) {
                        throw IllegalStateException(
                            "There are multiple DimensionDataStores active for the same directory: $file."
                        )
                    }
                    activeFiles.add(path)
                }
                return file
            }

            27 -> {
                return com.braze.requests.framework.queue.d_2.a(target as m_2)
            }

            28 -> {
                return Url.f(target as Url)
            }

            else -> {
                // Any switch value outside 0 to 28 lands here, so the target must then be this
                // content type.
                val content = target as io.ktor.http.content.e_2
                // The header set starts empty, and the original headers are copied in through
                // w_2.b with IndexedLambda(16) before the encoding headers are added.
                val headers = HeadersMap(0)
                val original = content.a
                w_2.b(headers, original.c(), IndexedLambda(16))
                headers.append("Content-Encoding", content.c.name)
                // An existing Vary value is kept and extended, so "Origin" becomes "Origin,
                // Accept-Encoding"; with no Vary header the value is just "Accept-Encoding".
                val vary = original.c().get("Vary")
                headers.append("Vary", vary?.plus(", Accept-Encoding") ?: "Accept-Encoding")
                return headers.build()
            }
        }
    }
}
