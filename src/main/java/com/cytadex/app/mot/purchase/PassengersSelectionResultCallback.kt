/*
 * Applies the result of the passenger selection screen to the prices view model of a
 * MotPricesSummaryFragment. With only anonymous passengers, it sets the counts directly; when
 * contacts were picked, it fetches their prices behind a loading dialog that is dismissed when the
 * fetch completes.
 */
package com.cytadex.app.mot.purchase

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.cytadex.extension.dismissLoadingWaitDialog
import com.cytadex.extension.showLoadingWaitDialog
import logging.Logger

class PassengersSelectionResultCallback(val fragment: MotPricesSummaryFragment) :
    ActivityResultCallback<ActivityResult?> {
    /**
     * A null result, a non-OK result or missing data leaves the view model unchanged.
     */
    override fun onActivityResult(result: ActivityResult?) {

        val viewModelLazy = fragment.viewModelLazy

        if (result != null && result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                val contactIds: List<String> =
                    data.getStringArrayListExtra("contactIds") ?: emptyList()

                // -1 marks a missing extra, and any negative value becomes 0, e.g. no
                // "anonymousCount" gives anonymousCount = 0.
                var anonymousCount = data.getIntExtra("anonymousCount", -1)
                if (anonymousCount < 0) anonymousCount = 0

                Logger.debug(
                    "MotPricesSummaryFragment",
                    "passengersSelectionResultLauncher: contactIds= $contactIds, anonymousCount= $anonymousCount"
                )

                // With no contacts, no fetch is made; the contact prices are cleared and only the
                // anonymous count is stored.
                if (contactIds.isEmpty()) {
                    val vm = viewModelLazy.value
                    vm.anonymousCount.value = anonymousCount
                    vm.contactPrices.value = emptyList()
                    return
                }
                fragment.cytadexActivity?.showLoadingWaitDialog()
                viewModelLazy.value
                    .fetchContactsPrices(
                        contactIds,
                        anonymousCount,
                        fragment.intentLazy.value
                    )
                    .invokeOnCompletion {
                        // Runs in the completion handler, so the dialog is dismissed however the
                        // fetch ends.
                        fragment.cytadexActivity?.dismissLoadingWaitDialog()
                    }
            }
        }
    }
}
