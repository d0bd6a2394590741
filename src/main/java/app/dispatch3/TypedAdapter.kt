package app.dispatch3

import android.adservices.topics.TopicsManager
import android.content.res.Configuration
import android.view.autofill.AutofillManager
import androidx.lifecycle.x0_2
import androidx.lifecycle.y0_2
import app.callbacks3.TicketSummaryMapper
import app.config.ClientConfig
import app.functions.Callback
import app.functions.Converter
import app.request.MetroEntityConverter
import app.runnables.ComponentProvider
import app.util3.ImmutablePair
import app.util3.ItemPredicate
import app.viewmodel.extras.ViewModelExtras
import app.viewmodel.provider.LifecycleViewModelProvider
import com.google.android.gms.internal.contextmanager.zzlk
import com.google.android.gms.internal.mlkit_vision_barcode.zzfa
import com.google.android.recaptcha.internal.zzln
import com.google.firebase.components.ComponentRegistrar
import com.google.gson.internal.ObjectConstructor
import com.belsavik.justride.sdk.models.wallet.TicketSummary
import com.cytadex.app.mot.model.MotQrCodeEstimation
import com.cytadex.payment.gateway.PaymentGatewayFragment
import com.cytadex.ticketing.vouchers.ReservedVoucher
import com.cytadex.tripplanner.TripPlannerTransportTypeInfo
import com.cytadex.view.cc.CreditCardConfig
import com.telmezo.cytadex.protocol.coupon_wallet.MVReservedCoupon
import com.telmezo.cytadex.protocol.sync.MVSyncEntityResponse
import com.telmezo.cytadex.protocol.ticketingV2.MVTicket
import java.util.ArrayDeque
import java.util.Arrays
import java.util.concurrent.ConcurrentSkipListMap

// kind selects which of the shared implementations convert() and construct() perform.
class TypedAdapter(val kind: Int) : Converter, Callback, ComponentProvider,
    androidx.compose.ui.graphics.colorspace.i_2, androidx.compose.ui.text.input.o0_2, ItemPredicate,
    ObjectConstructor<Any> {

    /**
     * Returns the registrar's own component list.
     */
    override fun getComponents(registrar: ComponentRegistrar): List<*> = registrar.components

    /**
     * Kinds 0, 1, 2, 16, 26 and 27 are matched explicitly. Every other kind treats value as an
     * MVSyncEntityResponse and returns a (type, entity) Pair. A value of the wrong class throws
     * ClassCastException.
     */
    override fun convert(value: Any?): Any? {
        return when (kind) {
            0 -> (value as MVTicket).passBookId
            1 -> (value as MVTicket).name
            2 -> {
                val coupon = value as MVReservedCoupon
                val couponCode = coupon.couponCode
                val title = coupon.title
                val descriptionHtml = if (coupon.isSetCouponDescriptionHtml()) coupon.couponDescriptionHtml else null
                // An unset expiration becomes -1 and an unset description becomes null.
                val expirationTime = if (coupon.isSetExpirationTime()) coupon.expirationTime else -1L
                ReservedVoucher(couponCode, title, descriptionHtml, expirationTime)
            }
            16 -> TicketSummaryMapper.map(value as TicketSummary)
            26 -> (value as TripPlannerTransportTypeInfo).transportType
            27 -> (value as MotQrCodeEstimation).qrCode.value
            else -> {
                val response = value as MVSyncEntityResponse
                val type = MetroEntityConverter.toMetroEntityType(response.entityType)
                val entity = MetroEntityConverter.toMetroEntity(type, response.entity)
                Pair(type, entity)
            }
        }
    }

    /**
     * Kind 24 yields a sorted concurrent map. Every other kind, including those used by convert,
     * yields an ArrayDeque.
     */
    override fun construct(): Any {
        return when (kind) {
            24 -> ConcurrentSkipListMap<Any, Any>()
            else -> ArrayDeque<Any>()
        }
    }

    /**
     * This always returns true once the host is reset. An item that is not a PaymentGatewayHost
     * throws ClassCastException.
     */
    override fun invoke(item: Any?): Boolean {
        (item as PaymentGatewayFragment.PaymentGatewayHost).onPaymentGatewayReset()
        return true
    }

    override fun k(d: Double): Double =
        androidx.compose.ui.graphics.colorspace.e_2.c(androidx.compose.ui.graphics.colorspace.e_2.d, d)

    companion object {
        // The sum is scaled before rounding. For example, (1.2 + 0.1) * 2 = 2.6 rounds to 3, and
        // 2.5 rounds up to 3.
        @JvmStatic
        fun roundScaled(a: Float, b: Float, scale: Float): Int = Math.round((a + b) * scale)

        // Int addition wraps on overflow instead of throwing.
        @JvmStatic
        fun mixHashes(h1: Int, h2: Int, h3: Int): Int = zzlk.zzD(h1) + h2 + h3

        @JvmStatic
        fun colorMode(conf: Configuration): Int = conf.colorMode

        @JvmStatic
        fun asTopicsManager(m: Any?): TopicsManager = m as TopicsManager

        @JvmStatic
        fun autofillManagerClass(): Class<*> = AutofillManager::class.java

        // Only the first count elements are used. A count larger than arr pads with nulls, which
        // format prints as "null". A negative count throws NegativeArraySizeException.
        @JvmStatic
        fun formatArgs(arr: Array<Any?>, count: Int, pattern: String, tag: String): String {
            return pattern.format(*Arrays.copyOf(arr, count))
        }

        @JvmStatic
        fun buildConfig(idx: Int, builder: ClientConfig.ClientConfigBuilder): ClientConfig {
            // The index is applied to the settings before the builder is built.
            builder.setSettings(zzfa().also { it.zza(idx) }.zzb())
            return builder.build()
        }

        @JvmStatic
        fun putAndCreatePair(
            map: androidx.collection.a_2<Any, Any>,
            key: ImmutablePair<*, *>,
            value: CreditCardConfig,
            str1: String,
            str2: String
        ): ImmutablePair<String, String> {
            // The returned pair comes only from str1 and str2 and is independent of the map entry.
            map.put(key, value)
            return ImmutablePair(str1, str2)
        }

        @JvmStatic
        fun createViewModel(
            provider: y0_2,
            store: x0_2.c_2,
            extras: ViewModelExtras,
            outputArr: Class<*>,
            callback: String
        ): LifecycleViewModelProvider {
            return LifecycleViewModelProvider(provider, store, extras)
        }

        @JvmStatic
        fun applyState(cap: Int, composer: androidx.compose.runtime.l_2, flag: Int, content: Function2<*, *, *>) {
            composer.q(cap)
            composer.a(flag, content)
        }

        @JvmStatic
        fun mixHashesWithId(
            h1: Int,
            h2: Int,
            h3: Int
        ): Int = zzln.zzA(h1) + h2 + h3
    }
}
