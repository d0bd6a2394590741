/*
 * Shows a quick purchase section: a header row followed by up to a configured number of purchase
 * item rows taken from the ticket wallet. updateUi is the only refresh path. It runs when app data
 * is ready, in onStart, and whenever the broadcast receiver, registered from onStart to onStop,
 * fires. The section shows items only when the configuration flag is on, the payment account is
 * ready, and the wallet returns a non-empty item list. In the disclaimer flow, showDisclaimer
 * opens a disclaimer fragment, and onDisclaimerResult saves any opt-out and opens either the
 * chosen item's purchase screen or the selection screen.
 */
package com.cytadex.ticketing.quickpurchase

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.get
import androidx.lifecycle.lifecycleScope
import app.clicks.ClickDispatcher
import app.clicks.ViewClickListener
import com.cytadex.CytadexActivity
import com.cytadex.CytadexFragment2
import com.cytadex.commons.utils.UiUtils
import com.cytadex.design.view.list.ListItemView
import com.cytadex.ticketing.protocol.QuickPurchaseIntent
import com.cytadex.ticketing.purchase.PurchaseTicketActivity
import com.cytadex.ticketing.quickpurchase.model.QuickPurchaseDisclaimer
import com.cytadex.ticketing.quickpurchase.model.QuickPurchaseInfo
import com.cytadex.ticketing.wallet.TicketWalletResult
import config.AppConfiguration
import kotlin.math.min
import kotlinx.coroutines.launch
import app.converter.PaymentAccountManager
import app.prefs.Preference
import app.resources9.ExecutorHolder
import app.resources9.Layouts
import app.resources9.ViewIds
import app.resources9.awaitWallet
import walletui.WalletUiConfigKeys

class QuickPurchaseSection : CytadexFragment2<CytadexActivity>(CytadexActivity::class.java), QuickPurchaseDisclaimerFragment.DisclaimerListener {

     /**
      * Assigned in onViewCreated. Index 0 holds the header, and the item rows follow it.
      */
     lateinit var contentLayout: ViewGroup
     /**
      * Holds the most recent successful wallet result; it stays null until the first load succeeds
      * and is replaced on every later one.
      */
     var quickPurchaseInfo: QuickPurchaseInfo? = null

     val itemClickListener = ClickDispatcher(this, 16)

     val headerClickListener = ViewClickListener(this, 17)

     /**
      * Registered and unregistered in onStart and onStop, so broadcasts that arrive while the
      * fragment is stopped are not received; the updateUi call in onStart picks up those changes.
      */
     val quickPurchaseUpdatesReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateUi()
        }
    }

    override fun onAppDataReady(view: View) {
        updateUi()
    }

    /**
     * Called by every branch of updateUi that has nothing to display.
     */
    fun hideContent() {
        UiUtils.setVisibility(contentLayout, 8)
    }

    /**
     * A null disclaimer always returns false. Otherwise the result is the flag stored in the
     * "quick_purchase" preferences file, which onDisclaimerResult sets to false once the user opts
     * out.
     */
    fun shouldShowDisclaimer(disclaimer: QuickPurchaseDisclaimer?): Boolean {
        val shouldShowDisclaimer = if (disclaimer != null) {
            val sharedPreferences = requireContext().getSharedPreferences("quick_purchase", Context.MODE_PRIVATE)
            shouldShowDisclaimerKey.read(sharedPreferences)
        } else {
            false
        }
        return shouldShowDisclaimer
    }

    fun showDisclaimer(quickPurchaseDisclaimer: QuickPurchaseDisclaimer, itemId: String?) {
        val disclaimerFragment = QuickPurchaseDisclaimerFragment()
        val args = Bundle()
        args.putParcelable("quickPurchaseDisclaimer", quickPurchaseDisclaimer)
        // itemId may be null; the same value later reaches onDisclaimerResult, where null leads to
        // the selection screen instead of a specific item.
        args.putString("itemId", itemId)
        disclaimerFragment.arguments = args
        disclaimerFragment.show(childFragmentManager, "quick_purchase_disclaimer")
    }

    fun updateUi() {
        // The receiver and onStart can call this when no view exists; returning here keeps
        // contentLayout from being used before onViewCreated has set it.
        view ?: return
        // Until app data has loaded, nothing changes, not even hiding, and onAppDataReady triggers
        // the first real pass.
        if (appDataLoaded && appDataManager.isLoaded()) {
            val configurationPart = appDataManager.getAppDataPart("CONFIGURATION")
            val configuration = configurationPart as AppConfiguration
            val isQuickPurchaseEnabled: Boolean = configuration.get(WalletUiConfigKeys.QUICK_PURCHASE_ENABLED)
            val isPaymentSetUp = PaymentAccountManager.getInstance().isAccountReady()
            if (isQuickPurchaseEnabled && isPaymentSetUp) {
                lifecycleScope.launch {
                    // Any failure while loading the wallet is turned into null, which hides the
                    // section.
                    val walletResult: TicketWalletResult? = try {
                        val walletManager = ExecutorHolder.getInstance()
                        awaitWallet(walletManager)
                    } catch (e: Throwable) {
                        null
                    }
                    if (walletResult == null) {
                        hideContent()
                    }else {
                        val purchaseInfo = walletResult.quickPurchaseInfo
                        quickPurchaseInfo = purchaseInfo
                        val purchaseItems = purchaseInfo.purchaseItems
                        if (purchaseItems.isEmpty()) {
                            hideContent()
                        } else {
                            // The !! throws if the configuration has no value for this key.
                            val maxItems: Int = configuration.get<Int>(WalletUiConfigKeys.QUICK_PURCHASE_MAX_ITEMS)!!
                            // The first child of the content layout is the section header
                            val headerCount = 1
                            val itemCount = min(purchaseItems.size, maxItems)
                            // The loop below reads purchaseItems[i] for every child after the
                            // header, so the child count must end up at headerCount + itemCount.
                            // For example, 5 items with a maximum of 3 give itemCount 3, and items
                            // 0 to 2 fill the children at indices 1 to 3.
                            UiUtils.ensureChildCount(contentLayout, Layouts.quick_purchase_section_item, headerCount, itemCount)
                            val childCount = contentLayout.childCount - headerCount
                            var i = 0
                            while (i < childCount) {
                                val itemView: ListItemView = contentLayout[i + headerCount] as ListItemView
                                val purchaseItem = purchaseItems[i]
                                // The row stores its purchase item under view_tag_param1, so the
                                // single shared itemClickListener can tell which item was tapped.
                                itemView.setTag(ViewIds.view_tag_param1, purchaseItem)
                                itemView.setOnClickListener(itemClickListener)
                                itemView.setIcon(purchaseItem.icon)
                                itemView.setTitle(purchaseItem.origin)
                                itemView.setSubtitle(purchaseItem.destination)
                                i += 1
                            }
                            UiUtils.setVisibility(contentLayout, 0)
                        }
                    }
                }
                // This return keeps the hideContent below from running while the launched
                // coroutine is still pending; the coroutine sets the visibility itself.
                return
            }
            hideContent()
            return
        }
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(Layouts.quick_purchase_section, container, false)
    }

    public override fun onStart() {
        super.onStart()
        val context = requireContext()
        ExecutorHolder.registerReceiver(context, quickPurchaseUpdatesReceiver)
        updateUi()
    }

    public override fun onStop() {
        super.onStop()
        val context = requireContext()
        ExecutorHolder.unregisterReceiver(context, quickPurchaseUpdatesReceiver)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets contentLayout before onStart or any broadcast can call updateUi.
        val contentContainer = view.findViewById<ViewGroup>(ViewIds.content_layout)
        contentLayout = contentContainer
        val headerItemView = contentContainer.findViewById<ListItemView>(ViewIds.header)
        val accessoryView = headerItemView.getAccessoryView()
        (accessoryView as Button).setOnClickListener(headerClickListener)
    }

    override fun onDisclaimerResult(itemId: String?, disableDisclaimer: Boolean) {
        if (disableDisclaimer) {
            val sharedPreferences = requireContext().getSharedPreferences("quick_purchase", Context.MODE_PRIVATE)
            // Writes the same key and file that shouldShowDisclaimer reads, so from now on the
            // check returns false.
            shouldShowDisclaimerKey.save(sharedPreferences, false)
        }
        // A non-null itemId opens the purchase screen for that quick purchase item. A null itemId
        // opens the general selection screen.
        if (itemId != null) {
            val intent = PurchaseTicketActivity.M2(requireContext(), QuickPurchaseIntent(itemId), null)
            startActivity(intent)
        } else {
            startActivity(Intent(requireContext(), QuickPurchaseSelectionActivity::class.java))
        }
    }

    override fun getConfigKeys(): Set<String> {
        // Names the same app data part that updateUi reads through getAppDataPart.
        return setOf("CONFIGURATION")
    }

    companion object Companion {
        val shouldShowDisclaimerKey = Preference.BooleanPreference("should_show_disclaimer", true)

    }
}
