/*
 * Tests TicketWalletFilter over a fixed wallet by swapping ExecutorHolder's shared instance for
 * one whose wallet loader returns a given TicketWalletResult. The filter's load then reads that
 * wallet, and the test compares the titles it keeps. The instance that was installed before is
 * captured when the test object is built and put back after each test, so the substitute does not
 * reach later tests in the same JVM.
 */
package com.cytadex.ticketing.wallet

import app.resources9.ExecutorHolder
import com.cytadex.app.CytadexAppApplication
import com.cytadex.app.home.waitFor
import com.cytadex.network.model.ServerId
import com.cytadex.ticketing.ticket.Ticket
import com.cytadex.ticketing.ticket.TicketGroup
import com.cytadex.ticketing.ticket.TicketId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A wallet category keeps the tickets of its statuses, and a group's passbook tickets once. */
@RunWith(RobolectricTestRunner::class)
class TicketWalletFilterTest {

    /**
     * Captured at construction, before any test body replaces the shared instance.
     */
    private val manager = ExecutorHolder.instance

    @After
    fun restore() {
        ExecutorHolder.instance = manager
    }

    /**
     * The id is also passed as the title, so the titles asserted below are the ticket ids.
     */
    private fun ticket(id: String, status: Ticket.Status, group: TicketGroup?) =
        Ticket(TicketId(ServerId(7), "agency", id), status, null, id, null, null, 0L, -1L, null, group, null, null, -1L, -1L, -1L)

    @Test
    fun aGroupsPassbookTicketsAreListedOnceAndOtherStatusesAreLeftOut() {
        val group = TicketGroup("g", "Carnet", emptyMap<Ticket.Status, List<TicketId>>())
        // Two valid tickets share group g, c is active in the same group, and d is expired with no
        // group.
        val tickets = listOf(ticket("a", Ticket.Status.VALID, group), ticket("b", Ticket.Status.VALID, group),
            ticket("c", Ticket.Status.ACTIVE, group), ticket("d", Ticket.Status.EXPIRED, null))
        ExecutorHolder.instance = ExecutorHolder(RuntimeEnvironment.getApplication() as CytadexAppApplication) { TicketWalletResult(tickets) }

        val task = TicketWalletFilter(TicketWalletResult.PASSBOOK_STATUSES, TicketWalletResult.ACTIVE_STATES).load(false)
        // The task is polled until complete before its result is read.
        waitFor { task.isComplete }
        // Of a and b only the first stays, c stays, and the expired d is dropped, giving a, c.
        assertEquals(listOf("a", "c"), task.result.map { (it as Ticket).title })
    }
}
