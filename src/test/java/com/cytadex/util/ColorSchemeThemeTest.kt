package com.cytadex.util

import android.content.Intent
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.cytadex.payment.account.subscription.AccountSubscriptionDetailsActivity
import com.cytadex.payment.account.subscription.model.PaymentAccountSubscription
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import payment.R

/** An info box is tinted with the theme's colour of its scheme, which the theme gives as a colour resource. */
@RunWith(RobolectricTestRunner::class)
class ColorSchemeThemeTest {

    @Test
    fun anInfoBoxIsTintedWithItsSchemesThemeColour() {
        val box = InfoBoxData(null, ColorScheme.GOOD, "Paid", null)
        val subscription = PaymentAccountSubscription("9", "Monthly pass", null, null, null, box, null, null, null)
        val intent = Intent(RuntimeEnvironment.getApplication(), AccountSubscriptionDetailsActivity::class.java)
            .putExtra("subscription", subscription)
        val activity = Robolectric.buildActivity(AccountSubscriptionDetailsActivity::class.java, intent).setup().get()

        val info = activity.findViewById<TextView>(R.id.info)!!
        assertEquals("Paid", info.text.toString())
        assertEquals(0xFFFB8C00.toInt(), ViewCompat.getBackgroundTintList(info)!!.defaultColor)
    }
}
