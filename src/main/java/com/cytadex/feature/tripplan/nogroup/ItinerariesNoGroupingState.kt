/*
 * Models three screen states. Two are singletons with fixed hash codes and a name-only toString.
 * The third is a Success value holding origin, destination and the itinerary list, and its
 * equality and hash both cover all three fields.
 */
package com.cytadex.feature.tripplan.nogroup

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList

/** UI state of the itineraries screen without grouping. */
sealed interface ItinerariesNoGroupingState {

    class Success(
        @JvmField val origin: String?,
        @JvmField val destination: String?,
        itineraries: PersistentList<NoGroupingItinerary>
    ) : ItinerariesNoGroupingState {

        /**
         * The PersistentList passed in is stored as is and exposed under the wider ImmutableList
         * type.
         */
        @JvmField
        val itineraries: ImmutableList<NoGroupingItinerary> = itineraries

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Success) {
                return false
            }
            return origin == other.origin && destination == other.destination && itineraries == other.itineraries
        }

        /**
         * The hash folds as ((origin*31)+destination)*31+itineraries, with a null string counting
         * as 0; for example, when both strings are null the result is just itineraries.hashCode().
         * Because equals compares the same three fields, equal values hash equally.
         */
        override fun hashCode(): Int {
            val originHash = (origin?.hashCode() ?: 0) * 31
            return itineraries.hashCode() + ((originHash + (destination?.hashCode() ?: 0)) * 31)
        }

        override fun toString(): String {
            return "Success(origin=$origin, destination=$destination, itineraries=$itineraries)"
        }
    }

    object Initializing : ItinerariesNoGroupingState {
        /**
         * Initializing is a single object, so the type check alone decides equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Initializing) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return 105389024
        }

        override fun toString(): String {
            return "Initializing"
        }
    }

    object Error : ItinerariesNoGroupingState {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Error) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return -786888235
        }

        override fun toString(): String {
            return "Error"
        }
    }
}
