/*
 * Builds a wallet items pager widget that is always set to the quick purchase category, passed as
 * a parcelable argument under "category".
 */
package wallet3

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.adapter.plugins.FragmentCreator
import com.cytadex.payment.wallet.WalletCategory
import com.cytadex.payment.wallet.widget.WalletItemsPagerWidget

class WalletFragmentFactory: FragmentCreator {
    override fun create(context: Context): Fragment {
        val walletCategory = WalletCategory.QUICK_PURCHASE
        return WalletItemsPagerWidget().apply {
            // The 2 only sets the bundle's initial capacity; just one entry is stored.
            arguments = Bundle(2).apply {
                putParcelable("category", walletCategory)
            }
        }
    }
}
