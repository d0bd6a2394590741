/*
 * Sorts several unrelated item types with a single Comparator class, where the constructor value a
 * picks the branch. Each branch casts both arguments to one type and compares them by a field or
 * helper. Values 0 to 5 pick Card, PaymentAccountProfile, PolylineItem.Point, InstrumentData,
 * ItemRecord and File, and any other value compares PurchaseStation items. Items of the wrong type
 * for the branch fail at the cast.
 */
package com.braze.ui.contentcards

import com.braze.models.cards.Card
import com.facebook.internal.instrument.InstrumentData
import com.cytadex.payment.account.model.PaymentAccountProfile
import com.cytadex.ticketing.purchase.station.PurchaseStation
import polyline.PolylineItem
import records.ItemRecord
import java.io.File
import java.util.Comparator

/**
 * Comparator whose ordering, and the type of the compared items, is chosen by [a].
 */
class a_2(@JvmField val a: Int) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        // Any value outside 0 to 5, such as 7 or -1, falls to the PurchaseStation branch.
        when (a) {
            0 -> {
                val first = o1 as Card
                val second = o2 as Card
                return BrazeContentCardUtils.b(first, second)
            }
            1 -> {
                val first = o1 as PaymentAccountProfile
                val second = o2 as PaymentAccountProfile
                return first.sortKey.compareTo(second.sortKey)
            }
            2 -> {
                val first = o1 as PolylineItem.Point
                val second = o2 as PolylineItem.Point
                return first.key().compareTo(second.key())
            }
            3 -> {
                val first = o1 as InstrumentData
                val second = o2 as InstrumentData
                val firstValue = first.g
                val secondValue = second.g
                // Items without a value come first, the others in descending order
                return if (firstValue == null) (if (secondValue == null) 0 else -1)
                else if (secondValue == null) 1
                else secondValue.compareTo(firstValue)
            }
            4 -> {
                val first = o1 as ItemRecord
                val second = o2 as ItemRecord
                val firstTimestamp = first.timestamp
                val secondTimestamp = second.timestamp
                // Null timestamps sort first, and set timestamps compare in reverse, so for 5 and
                // 9 the result is positive and 9 comes first.
                return if (firstTimestamp == null) (if (secondTimestamp == null) 0 else -1)
                else if (secondTimestamp == null) 1
                else secondTimestamp.compareTo(firstTimestamp)
            }
            5 -> {
                val first = o1 as File
                val second = o2 as File
                // Names compare case-sensitively, so "B.txt" sorts before "a.txt".
                return first.name.compareTo(second.name)
            }
            else -> {
                val first = o1 as PurchaseStation
                val second = o2 as PurchaseStation
                // The true argument ignores case, so "Alpha" and "alpha" compare equal.
                return first.name.compareTo(second.name, true)
            }
        }
    }
}
