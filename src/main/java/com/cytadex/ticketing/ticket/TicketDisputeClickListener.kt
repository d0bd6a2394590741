/*
 * One click listener serves two screens, chosen by the type given at construction. Type 0 treats
 * owner as a TicketDisputeActivity, checks the email and submits the dispute through its view
 * model. Any other type treats owner as a ReconnectHost, records an analytics click and opens the
 * wallet screen. The cast is unchecked, so the type must match the owner's real class or the click
 * throws ClassCastException.
 */
package com.cytadex.ticketing.ticket

import app.analytics2.AnalyticsEvent
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.request.ErrorCodes
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import ticketing.R
import app.util3.StringUtils2

internal class TicketDisputeClickListener(private val owner: Any, type: Int) : View.OnClickListener {
    private val type: Int = type

    override fun onClick(view: View) {
        when (type) {
            0 -> with(owner as TicketDisputeActivity) {
                // Email Check
                val ticketId = ticketId ?: return
                val requestContext = requestContext ?: return

                val isEmailValid = StringUtils2.isValidEmail(emailEditText.text)
                // Set or cleared on every click, so correcting the address removes the earlier
                // error.
                emailTextInputLayout.error = if (isEmailValid.not()) getString(R.string.open_dispute_invalid_email_error) else null

                if (isEmailValid.not()) {
                    return@with
                }

                // Success confirms and closes the screen; a failure shows the error and keeps it open.
                viewModel.submitDispute(ticketId,
                    requestContext,
                    emailEditText.text.toString(),
                    problemTypeAutoComplete.text.toString(),
                    descriptionEditText.text.toString()).observe(this) {
                    // Each click observes its own new event, and the result arrives once the
                    // coroutine finishes.
                    logV("Dispute result : $it")
                    val failure = it.exceptionOrNull()
                    if (failure == null) {
                        Toast.makeText(this, R.string.open_dispute_confirmed, Toast.LENGTH_LONG).show()
                        finish()
                    } else {
                        ErrorCodes.createErrorDialogBuilder(this, null, failure).build().show(supportFragmentManager, "TicketDisputeActivity")
                    }
                }
            }

            else -> with(owner as ReconnectHost) {
                val builder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                builder.put(AnalyticsAttributeKey.TYPE, "view_tickets_center_clicked")
                submit(builder.build())
                val context = view.context
                // The target is named by a string, so a wrong or renamed class only fails at
                // runtime, when clicked.
                startActivity(Intent().setClassName(context, "com.cytadex.app.home.wallet.WalletActivity2")) }
        }
    }
}
