/*
 * A FragmentCreator that returns a new ArrivaMyWalletWidget on each call, ignoring the context.
 */
package wallet2

import android.content.Context
import androidx.fragment.app.Fragment
import app.adapter.plugins.FragmentCreator
import com.cytadex.app.wallet.widget.ArrivaMyWalletWidget

class MyWalletWidgetFactory : FragmentCreator {
    override fun create(context: Context): Fragment = ArrivaMyWalletWidget()
}
