/*
 * Holds the ZalririxTicketingManager obtained from getInstance() when the view model is built, for
 * ZalririxBeOutFragment's button handlers.
 */
package com.cytadex.ticketing.zalririx.beout

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.cytadex.ticketing.zalririx.ZalririxTicketingManager

class ZalririxBeOutViewModel(application: Application) : AndroidViewModel(application) {

    val ticketingManager: ZalririxTicketingManager = ZalririxTicketingManager.getInstance()
}
