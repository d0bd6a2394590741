/*
 * Runs one of several no-argument operations chosen by tag a, using the two captured values b and
 * c. Branch 0 assigns c into the handler b and returns Unit; every other branch casts b and c and
 * returns the result of a single library call. Tags other than 0 to 13 fall through to else.
 */
package androidx.activity.compose

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import com.braze.Braze
import com.braze.configuration.CachedConfigurationProvider
import com.braze.enums.Channel
import com.braze.images.DefaultBrazeImageLoader
import com.braze.models.Banner
import com.braze.models.outgoing.BrazeProperties
import com.braze.models.push.BrazeNotificationPayload
import com.braze.support.BrazeImageUtils
import com.braze.ui.actions.brazeactions.BrazeActionParser
import org.json.JSONArray
import java.net.URL

/** Several no-argument lambdas merged into one class; [a] selects which one runs on [b] and [c]. */
class n_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Casts are unchecked, so values of the wrong type throw ClassCastException; some calls
        // take c before b, so keep each branch's argument order.
        when (a) {

            0 -> {
                (b as ComposePredictiveBackHandler).d = c as Function2<Any?, Any?, Unit>
                return Unit
            }

            1 -> {
                val state = b as androidx.compose.foundation.text.contextmenu.internal.e_2
                val provider = c as androidx.compose.foundation.text.contextmenu.provider.f_2

                // The anchor is fetched once, so the offset and the provider lookup both use the
                // same value.
                val anchor = state.c.invoke()
                val startOffset = anchor.d0(0L)

                return provider.p1(anchor).i(startOffset)
            }

            // Mode 0 is Context.MODE_PRIVATE; c may be null.
            2 -> return (b as Context).getSharedPreferences((c as String?), 0)

            3 -> return (b as androidx.room.e_2.a_2).a(c as String)

            // The Bundle in c comes first, then the String in b.
            4 -> return BrazeNotificationPayload.Companion.f((c as Bundle), (b as String))

            5 -> return com.braze.requests.d_2.a((b as com.braze.requests.d_2), (c as JSONArray))

            6 -> return com.braze.storage.j_2.a((b as Set<*>), (c as Set<*>))

            7 -> return BrazeImageUtils.t(b as URL, c as BitmapFactory.Options)

            8 -> return Braze.b1((b as String), (c as BrazeProperties))

            9 -> return com.braze.triggers.actions.g_2.a(
                (b as com.braze.triggers.actions.g_2),
                (c as com.braze.triggers.events.b_2)
            )

            // c is passed uncast, before the key in b.
            10 -> return CachedConfigurationProvider.b(c, b as String)

            11 -> return BrazeActionParser.j((b as Channel), (c as Uri))

            12 -> return com.braze.events.d_2.a(b as Class<*>, c)

            13 -> return DefaultBrazeImageLoader.b(b as String, c as DefaultBrazeImageLoader)

            else -> return com.braze.managers.g_2.a((b as String), (c as Banner))
        }
    }
}
