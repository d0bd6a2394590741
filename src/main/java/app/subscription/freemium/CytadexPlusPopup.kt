/*
 * Shows the Plus package dialog for one package type and source. The fragment is built by class
 * name through the FragmentManager's FragmentFactory, then given both values as arguments and
 * shown under a fixed tag.
 */
package app.subscription.freemium

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.cytadex.app.subscription.premium.packages.SubscriptionPackageType

class CytadexPlusPopup(
    private val subscriptionPackageType: SubscriptionPackageType,
    private val source: String?
) : SubscriptionSource {

    fun showPlusPopup(activity: FragmentActivity) {
        // The cast throws ClassCastException if the named class is not a DialogFragment.
        val fragment = activity.supportFragmentManager.fragmentFactory
            .instantiate(activity.classLoader, "com.cytadex.app.plus.popup.CytadexPlusPackagePopupFragment") as DialogFragment
        // The capacity of 2 matches the two entries put below.
        val bundle = Bundle(2)
        bundle.putParcelable("packageType", subscriptionPackageType)
        bundle.putString("source", source)
        fragment.arguments = bundle
        fragment.show(activity.supportFragmentManager, "cytadex_plus_package_dialog")
    }

}
