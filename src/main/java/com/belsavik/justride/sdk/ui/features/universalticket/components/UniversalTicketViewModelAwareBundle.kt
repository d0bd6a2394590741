package com.belsavik.justride.sdk.ui.features.universalticket.components

import android.os.Bundle
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.belsavik.justride.sdk.exception.MissingArgumentException
import com.belsavik.justride.sdk.ui.features.universalticket.UniversalTicketViewModel
import z5.b_2
import z5.e_2

/**
 * Helper for [Fragment]s that keep their ticket id in a [Bundle] and load the matching
 * [UniversalTicketViewModel] with it. Holds the single definition of how the [Bundle] is built.
 */
object UniversalTicketViewModelAwareBundle {

    /**
     * The key written here must match the one getTicketId reads, since both sides use
     * "TICKET_ID_KEY".
     */
    internal fun createBundle(ticketId: String): Bundle {
        val bundle = Bundle()
        bundle.putTicketId(ticketId)
        return bundle
    }

    internal fun Bundle.putTicketId(ticketId: String) {
        putString("TICKET_ID_KEY", ticketId)
    }

    /**
     * Throws when the bundle is null or has no string under the ticket id key. An empty string is
     * returned as it is.
     */
    @Throws(MissingArgumentException::class)
    internal fun Bundle?.getTicketId(): String {
        if (this != null) {
            return getString("TICKET_ID_KEY")
                ?: throw MissingArgumentException("Cannot load fragment without ticket id.")
        } else {
            throw MissingArgumentException("Cannot load fragment with null bundle.")
        }
    }

    @Throws(MissingArgumentException::class)
    internal fun Bundle?.getUniversalTicketViewModel(owner: ViewModelStoreOwner): UniversalTicketViewModel {
        // Read first, so a missing id fails before the owner's store is touched.
        val ticketId = getTicketId()
        val viewModelStore = owner.viewModelStore

        val factory: ViewModelProvider.Factory
        val extras: CreationExtras
        // Owners without a default factory fall back to empty creation extras.
        if (owner is HasDefaultViewModelProviderFactory) {
            factory = owner.defaultViewModelProviderFactory
            extras = owner.defaultViewModelCreationExtras
        } else {
            factory = b_2.a
            extras = CreationExtras.Empty
        }
        // The view model is keyed by the ticket id, so each ticket gets its own instance.
        return e_2(
            viewModelStore,
            factory,
            extras
        ).a(
            UniversalTicketViewModel::class,
            ticketId
        )
    }
}
