/*
 * Receives the contact picker's activity result and, on success, resolves the chosen contact on an
 * IO coroutine and posts it to the picker's LiveData. Cancelled results, or results without a data
 * URI, post nothing.
 */
package com.cytadex.util.phone

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ContactSelectionCallback(private val picker: ContactPicker) : ActivityResultCallback<ActivityResult> {
    // region EntryPoint

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { uri ->
                picker.activityRef.get()?.let { activity ->
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        val values = picker.resolveContact(uri)
                        // Only calling code and number are filled; the number becomes an empty
                        // string when none was resolved, while the calling code may stay null.
                        val contactInfo = ContactInfo(
                            null,
                            null,
                            null,
                            values.component1(),
                            values.component2().orEmpty()
                        )

                        // postValue is required because this runs on an IO thread, where setValue
                        // is not allowed.
                        picker.resultLiveData.postValue(Result.success(contactInfo))
                    }
                }
            }
        }
    }

    // endregion
}
