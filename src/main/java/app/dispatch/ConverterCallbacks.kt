/*
 * Bundles several callback interfaces in one class whose kind, set at construction, picks the
 * branch in convert and k. The remaining overrides behave the same for every kind. convert maps
 * protocol and model objects into app types, and k applies a piecewise power curve to a signed
 * channel value for kind 10. The companion holds stateless formatting and arithmetic helpers.
 */
package app.dispatch

import androidx.compose.animation.core.d2_2
import androidx.compose.ui.graphics.b0_2
import androidx.compose.ui.graphics.colorspace.i_2

import capabilities.AgencyCapabilityConfig
import collectionutils.Converter
import collectionutils.Filter
import app.util3.ItemPredicate
import app.util3.Preconditions2

import com.facebook.internal.FeatureManager
import com.google.android.gms.internal.mlkit_common.zzbc
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.cytadex.app.AppComponent
import com.cytadex.image.ImageProtocol
import com.cytadex.core.model.image.Image
import com.cytadex.inputfields.InputFieldValue
import com.cytadex.payment.configuration.TicketingAgencyCapability
import com.cytadex.payment.gateway.PaymentGatewayFragment
import com.cytadex.payment.invoices.InvoiceListItems
import com.cytadex.payment.invoices.model.Invoice
import com.cytadex.ticketing.ticket.Ticket
import com.cytadex.ticketing.wallet.WalletTickets
import com.telmezo.cytadex.protocol.ticketingV2.MVFastPurchase
import com.telmezo.cytadex.protocol.unified_wallet_config.MVTicketingAgencyCapabilityUIConfig

import inputfieldprotocol.InputFieldProtocol
import itemmodels.ItemModel
import ticketingprotocol.TicketingProtocol

import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ScheduledExecutorService

import kotlin.jvm.internal.Intrinsics

import zendesk.support.SuggestedArticleResponse

class ConverterCallbacks:
        Converter<Any?, Any?>,
        i_2, ah.e_2<Any?>, ItemPredicate<Any?>,
        FeatureManager.a_2, SuccessContinuation<Any?, Any?>,
        s.a_2<Any?, Any?>, Filter<Any?> {

    /**
     * Selects the convert case (1, 2, 23, 24, 25, or any other value for input fields). It also
     * decides whether k transforms its input (10) or returns it unchanged.
     */
    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(spec: d2_2) {
        // The spec is ignored and kind is always 27, so convert treats inputs as InputFieldValue
        // and k returns its argument.
        this.kind = 27
    }

    companion object {
        /**
         * Multiplies before dividing, so (3, 5, 2, 1) gives 15 / 2 + 1 = 8 rather than 2 * 3 + 1 =
         * 7. A large product can overflow Int, and a zero a3 throws ArithmeticException.
         */
        @JvmStatic fun scaleAndOffset(a1: Int, a2: Int, a3: Int, a4: Int): Int = a1 * a2 / a3 + a4

        @JvmStatic fun wrapWithIndex(h: AppComponent, i: Int): cc0.d_2 = cc0.b_2.a(AppComponent.IndexedProvider<Any?>(h, i))

        @JvmStatic fun appendSurrounded(i: Int, s: String?, s1: String?, sb: StringBuilder?): String = sb!!.append(s).append(i).append(s1).toString()

        @JvmStatic fun formatLocalized(a1: Array<Any?>, a2: Int, a3: Locale?, a4: String, a5: String): String {
            // Only the first a2 arguments are used. A larger a2 pads with nulls, a negative one
            // throws NegativeArraySizeException, and a null locale formats without localization.
            val formatted = String.format(a3, a4, *Arrays.copyOf(a1, a2))
            Intrinsics.checkNotNullExpressionValue(formatted, a5)
            return formatted
        }

        @JvmStatic fun buildWithInt(i: Int, s: String?, s1: String?): StringBuilder = StringBuilder(s!!).append(i)!!.append(s1)!!

        @JvmStatic fun concatThree(s: String?, s1: String?, s2: String?): StringBuilder = StringBuilder(s!!).append(s1).append(s2)!!

        @JvmStatic fun iteratorOf(iterable: Iterable<*>?, s1: String, function: Function1<*, *>?, s2: String): Iterator<*> {
            // Both arguments are null-checked, with s1 and s2 as the reported names, before the
            // iterator is returned.
            Intrinsics.checkNotNullParameter(iterable, s1)
            Intrinsics.checkNotNullParameter(function, s2)
            return iterable!!.iterator()
        }

        @JvmStatic fun appendLongValue(a1: Long, a2: String?, a3: StringBuilder) {
            a3.append(b0_2.i(a1) as Any?)
            a3.append(a2)
        }

        @JvmStatic fun putAnnotation(annotation: zzbc, annotations: HashMap<Any?, Any?>, value: zzbc, fields: HashMap<Any?, Any?>) {
            annotations[annotation.annotationClass.java] = value
            Collections.unmodifiableMap(HashMap(fields))
        }

        /**
         * For example, (1, 2, 3, 4) gives 1 + 2 - 3 + 4 = 4.
         */
        @JvmStatic fun sumWithOffset(a1: Int, a2: Int, a3: Int, a4: Int): Int = a1 + a2 - a3 + a4
    }

    /**
     * Ignores the success value and always returns e1.g_2.b.
     */
    override fun apply(success: Any?): Any? = e1.g_2.b

    override fun convert(arg: Any?): Any? = when (kind) {
        1 -> {
            val config = arg as MVTicketingAgencyCapabilityUIConfig
            val capability: TicketingAgencyCapability? = TicketingProtocol.toTicketingAgencyCapability(config.capability)
            val image: Image? = ImageProtocol.fromProtocol(config.image)
            val title = config.title
            val subtitle = config.subtitle
            // Needs a mapped capability plus at least one of image, title or subtitle. A
            // capability with only a title is kept, while a null capability gives null.
            if (capability != null && (image != null || title != null || subtitle != null)) {
                AgencyCapabilityConfig(capability, image, title, subtitle)
            } else null
        }
        2 -> TicketingProtocol.toFastPurchase(arg as MVFastPurchase)
        23 -> (arg as ItemModel).toItem()
        24 -> {
            val invoice: Invoice = arg as Invoice
            // The invoice is checked under the name "invoice" before it is wrapped with the value
            // 2.
            Preconditions2.checkNotNull(invoice, "invoice")
            InvoiceListItems.InvoiceItem(2, invoice)
        }
        25 -> (arg as Ticket).id
        else -> InputFieldProtocol.toProtocol(arg as InputFieldValue)
    }

    override fun f(bundle: ah.v_2): Any? = ExecutorsRegistrar.a.get() as ScheduledExecutorService

    /**
     * Notifies the listener of dismissal and always returns false.
     */
    override fun invoke(input: Any?): Boolean {
        (input as PaymentGatewayFragment.Listener).onPaymentGatewayDismissed()
        return false
    }

    override fun j(bundle: Boolean) {
        // Follows the same guarded pattern as AppCallbacks.j, but for wb.h_2, whose flag b is set
        // to true before wb.h_2.a() runs.
        if (bundle) {
            if (ic.a_2.b(wb.h_2::class.java)) return
            try {
                wb.h_2.b.set(true)
                wb.h_2.a()
            } catch (e: Throwable) {
                ic.a_2.a(wb.h_2::class.java, e)
            }
        }
    }

    override fun k(channel: Double): Double = when (kind) {
        10 -> {
            // Works on the absolute value and restores the sign with copySign. For example, 0.001
            // falls below the threshold and gives 0.001 / 0.0774 ≈ 0.0129. For -0.5, the result is
            // (0.7492 - 0.0521) / 0.9479 ≈ 0.7354, returned as -0.7354.
            var magnitude = if (channel < 0.0) -channel else channel
            val divisor: Double
            // Power segment above the threshold, linear segment below it.
            if (magnitude >= 0.0031308049535603718) {
                magnitude = Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095
                divisor = 0.9478672985781991
            } else {
                divisor = 0.07739938080495357
            }
            Math.copySign(magnitude / divisor, channel)
        }
        else -> channel
    }

    override fun accept(t: Any?): Boolean {
        val ticket = t as Ticket
        // Keeps a ticket only when its status is in WalletTickets.INCLUDED_STATUSES.
        return WalletTickets.INCLUDED_STATUSES.contains(ticket.status)
    }

    /**
     * Returns an already completed task holding the results, or holding null when the response is
     * null.
     */
    override fun then(input: Any?): Task<Any?> {
        val response = input as SuggestedArticleResponse?
        return Tasks.forResult(response?.getResults())
    }
}
