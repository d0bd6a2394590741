/*
 * Compares items in one of two ways chosen by kind. Kind 0 compares tickets by ascending sortGroup
 * and breaks ties with CommonUtils2.compare on sortValue; every other kind compares w1_2 items by
 * their a field in reverse, so larger values come first.
 */
package app.dispatch3

import androidx.compose.foundation.lazy.layout.w1_2
import app.util3.CommonUtils2
import com.cytadex.ticketing.ticket.Ticket
import java.util.Comparator

class SortComparator(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(o: Any?, o1: Any?): Int {
        return when (kind) {
            0 -> {
                val ticket = o as Ticket
                val ticket2 = o1 as Ticket
                val compare: Int = ticket.sortGroup.compareTo(ticket2.sortGroup)
                // The sortValue arguments are passed second ticket first, the reverse of the
                // sortGroup comparison.
                if (compare == 0) CommonUtils2.compare(ticket2.sortValue, ticket.sortValue) else compare
            }
            else -> {
                val item = o as w1_2
                (o1 as w1_2).a.compareTo(item.a)
            }
        }
    }
}
