/*
 * Holds one choice per date or time field and joins the chosen symbols into a skeleton string.
 * Each field type has an EMPTY instance. The month, day, week day, hour and minute types also
 * carry a pattern string and a one-symbol instance. Era, year, period, second, fractional second
 * and zone carry no pattern, so toString can use only the other five. TimeFormatter2 takes that
 * string, rewrites its hour symbol and formats with it.
 */
package app.datetime

import java.util.regex.Pattern

class DateSkeleton(
    val era: Era,
    val year: Year,
    val month: Month,
    val day: Day,
    val weekDay: WeekDay,
    val period: Period,
    val hour: Hour,
    val minute: Minute,
    val second: Second,
    val fractionalSecond: FractionalSecond,
    val timezone: Zone
) {

    // era symbol
    class Era {
        companion object {
            val EMPTY = Era()
        }
    }

    // year symbol
    class Year {
        companion object {
            val EMPTY = Year()
        }
    }

    // month symbol
    class Month(val pattern: String) {
        companion object {
            val ABBREVIATED = Month("MMM")
            /**
             * An empty pattern adds nothing when the skeleton is joined, which drops the month
             * from the result.
             */
            val EMPTY = Month("")
        }
    }

    // day symbol
    class Day(val pattern: String) {
        companion object {
            val NUMERIC = Day("d")
            val EMPTY = Day("")
        }
    }

    // week day symbol
    class WeekDay(val pattern: String) {
        companion object {
            val ABBREVIATED = WeekDay("E")
            val EMPTY = WeekDay("")
        }
    }

    // period symbol
    class Period {
        companion object {
            val EMPTY = Period()
        }
    }

    // hour symbol
    class Hour(val pattern: String) {
        companion object {
            /**
             * In ICU skeletons 'j' asks for the locale's preferred hour cycle; TimeFormatter2
             * replaces it with 'h' or 'H' when the system or locale settles the cycle.
             */
            val NUMERIC = Hour("j")
            val EMPTY = Hour("")
        }
    }

    // minute symbol
    class Minute(val pattern: String) {
        companion object {
            val NUMERIC = Minute("m")
            val EMPTY = Minute("")
        }
    }

    // second symbol
    class Second {
        companion object {
            val EMPTY = Second()
        }
    }

    // fractional second symbol
    class FractionalSecond {
        companion object {
            val EMPTY = FractionalSecond()
        }
    }

    // time zone symbol
    class Zone {
        companion object {
            val EMPTY = Zone()
        }
    }

    /**
     * Joins the patterns in a fixed order: month, week day, day, hour, minute. For example,
     * ABBREVIATED month, ABBREVIATED week day and NUMERIC day with EMPTY hour and minute give
     * "MMMEd". EMPTY date fields with NUMERIC hour and minute give "jm".
     */
    override fun toString(): String {
        return "" +
                month.pattern +
                weekDay.pattern +
                day.pattern +
                hour.pattern +
                minute.pattern
    }

    companion object {
        private val SKELETON_PATTERN = Pattern.compile("(G+)|(y+)|(M+)|(d+)|(E+)|(a+)|(B+)|(j+)|(h+)|(H+)|(m+)|(s+)|(S+)|(z+)|(O+)|(v+)")
        private val TAG = Companion::class.simpleName
    }
}
