package app.res

import android.content.Context
import com.cytadex.feature.payment.viewmodel.ActiveWalletState
import kotlinx.coroutines.flow.Flow

/**
 * The wallet as the payment feature sees it: what its active part holds, and how to open it.
 */
interface WalletBridge {
    val activeWalletStateFlow: Flow<ActiveWalletState>

    fun startWalletActivity(context: Context)
}
