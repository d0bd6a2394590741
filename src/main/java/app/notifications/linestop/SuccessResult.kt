/*
 * Step result for a successful subscription; the toast message is null when the server sent none.
 */
package app.notifications.linestop

import androidx.work.StepResult
import com.cytadex.app.actions.notifications.TripNotification

data class SuccessResult(val tripNotification: TripNotification, val toastMessage: String?) : StepResult()
