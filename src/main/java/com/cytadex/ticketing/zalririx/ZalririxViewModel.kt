/*
 * Exposes the ticketing manager's state flow and mapped state flow, each read once when the view
 * model is created.
 */
package com.cytadex.ticketing.zalririx

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class ZalririxViewModel(application: Application) : AndroidViewModel(application) {

    val state = ZalririxTicketingManager.getInstance().stateFlow
    val mappedState = ZalririxTicketingManager.getInstance().mappedStateFlow

}
