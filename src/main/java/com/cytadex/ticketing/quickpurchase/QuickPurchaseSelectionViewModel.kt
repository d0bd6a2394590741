package com.cytadex.ticketing.quickpurchase

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.cytadex.ticketing.quickpurchase.model.QuickPurchaseInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the [QuickPurchaseInfo] for the quick purchase selection screen
 */
class QuickPurchaseSelectionViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Loads quick purchase info
     *
     * @return a [Result] containing [QuickPurchaseInfo] value on success or a [Throwable] on error
     */
    suspend fun loadQuickPurchaseInfo(): Result<QuickPurchaseInfo> = runCatching {
        // runCatching turns any exception from the block into a failed Result, so callers handle
        // errors with fold instead of try/catch. withContext runs the load on the given dispatcher
        // and returns its result to the caller's context.
        withContext(Dispatchers.IO) {
            loadQuickPurchaseInfoBlock()
        }
    }
}
