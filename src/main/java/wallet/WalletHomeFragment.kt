/*
 * Shows the wallet home screen under a toolbar, and claims deep links whose host is "payments" or
 * whose path is "/payments", ignoring case. onCreateView inflates the layout and wires the
 * my-account button to start the account activity class from AppSettings. onStart sets the
 * button's visibility from the account manager's enabled and hidden flags, then sets it again once
 * getPaymentAccount succeeds, so onCreateView must run before onStart.
 */
package wallet

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import app.converter.PaymentAccountManager
import app.home.HomeToolbarFragment
import com.cytadex.app.LayoutIds
import com.cytadex.app.ViewIds
import settings.AppSettings

class WalletHomeFragment : HomeToolbarFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit var myAccountButton: ImageView

    override fun getToolbar(): Toolbar {

        return viewById(ViewIds.tool_bar)
    }

    /**
     * For example, a host of "Payments" matches because the comparison ignores case.
     */
    override fun handleUri(uri: Uri): Boolean {
        // "payments" is data.host, while "/payments" is data.path
        return "payments".equals(uri.host, true) || "/payments".equals(uri.path, true)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {

        val rootView = inflater.inflate(LayoutIds.wallet_home_fragment, parent, false)

        // The intent is built once per view creation and reused on every click.
        val accountActivityIntent = Intent().setClass(requireContext(), AppSettings.getInstance().accountActivityClass)

        myAccountButton = rootView.requireViewById<ImageView>(ViewIds.my_account_button).apply {
            setOnClickListener { startActivity(accountActivityIntent) }
        }

        return rootView
    }

    override fun onStart() {

        super.onStart()

        // Show the My Account button only when the account is available and not hidden
        myAccountButton.visibility = if (PaymentAccountManager.getInstance().isAccountEnabled() && !PaymentAccountManager.getInstance().isAccountHidden()) View.VISIBLE else View.GONE

        // The account is loaded from the server the first time; the button shows once it is.
        PaymentAccountManager.getInstance().getPaymentAccount(false).addOnSuccessListener(requireActivity()) {
            // Same condition as above, evaluated again after the account request succeeds.
            myAccountButton.visibility = if (PaymentAccountManager.getInstance().isAccountEnabled() && !PaymentAccountManager.getInstance().isAccountHidden()) View.VISIBLE else View.GONE
        }
    }

}
