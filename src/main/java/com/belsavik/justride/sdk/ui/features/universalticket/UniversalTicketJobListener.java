/*
 * Routes a finished job's result to one of two owners, picked by the action integer fixed at
 * construction: action 0 goes to the universal ticket activity's static handler, and any other
 * value goes to the ticket presenter's.
 */
package com.belsavik.justride.sdk.ui.features.universalticket;

import com.belsavik.justride.sdk.jobs.JobResult;
import com.belsavik.justride.sdk.jobs.OnJobExecutedListener;
import com.belsavik.justride.sdk.ui.features.ticket.TicketPresenter;

public final class UniversalTicketJobListener implements OnJobExecutedListener {
    // Selects which owner type and handler receive the job result
    public final int action;
    public final Object owner;

    public UniversalTicketJobListener(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override // com.belsavik.justride.sdk.jobs.OnJobExecutedListener
    public final void onJobExecuted(JobResult jobResult) {
        int action = this.action;
        Object owner = this.owner;
        switch (action) {
            case 0:
                UniversalTicketActivity.handleJobResult((UniversalTicketActivity) owner, jobResult);
                return;
            // Every action other than 0 lands here, so the owner must be a TicketPresenter or the
            // cast throws ClassCastException.
            default:
                TicketPresenter.handleJobResult((TicketPresenter) owner, jobResult);
                return;
        }
    }
}
