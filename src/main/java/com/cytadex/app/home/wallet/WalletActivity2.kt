/*
 * Shows the wallet screen. The toolbar's navigation button closes it, and an account button opens
 * the account activity class read from AppSettings. In onStart the button's visibility is set from
 * PaymentAccountManager flags, and set again once getPaymentAccount(false) succeeds.
 */
package com.cytadex.app.home.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.annotation.Keep
import androidx.core.view.isVisible
import com.google.android.material.appbar.MaterialToolbar
import com.cytadex.app.LayoutIds
import com.cytadex.app.CytadexAppActivity2
import com.cytadex.app.ViewIds
import com.cytadex.braze.BrazeScreen
import app.resource.TypeMarker
import app.converter.PaymentAccountManager
import settings.AppSettings

@Keep
@TypeMarker
@BrazeScreen
class WalletActivity2 : CytadexAppActivity2() {
    /**
     * Assigned in onCreate, which runs before onStart reads it.
     */
    private lateinit var myAccountButton: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewWithWindowInsets(LayoutIds.wallet_activity2)

        val toolBar: MaterialToolbar = requireViewById(ViewIds.tool_bar)
        toolBar.setNavigationOnClickListener { finish() }

        // The account activity class is read once here, so a later settings change is not picked
        // up by this instance.
        val startIntent: Intent = Intent().setClass(this, AppSettings.getInstance().accountActivityClass)
        myAccountButton = requireViewById(ViewIds.my_account_button)
        myAccountButton.setOnClickListener { startActivity(startIntent) }
    }

    override fun onStart() {
        super.onStart()
        // The button is shown only when the account is enabled and not hidden. For example,
        // enabled but hidden gives false, which makes the view GONE.
        val shouldShowAccountButton = PaymentAccountManager.getInstance().isAccountEnabled() && !PaymentAccountManager.getInstance().isAccountHidden()
        myAccountButton.isVisible = shouldShowAccountButton
        // The account is loaded from the server the first time; the button shows once it is.
        PaymentAccountManager.getInstance().getPaymentAccount(false).addOnSuccessListener(this) {
            // Repeats the same check after the account loads, because the flags may have changed.
            myAccountButton.isVisible = PaymentAccountManager.getInstance().isAccountEnabled() && !PaymentAccountManager.getInstance().isAccountHidden()
        }
    }

    companion object {
        /**
         * Lets Java callers call WalletActivity2.createIntent without naming the Companion.
         */
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, WalletActivity2::class.java)
    }
}
