/*
 * Step result holding the stop and line ids that a replace-consent response reports as registered.
 */
package app.notifications.linestop

import androidx.work.StepResult
import com.cytadex.network.model.ServerId

data class ReplaceConsentResult(val registeredStopId: ServerId, val registeredLineId:ServerId) : StepResult()
