/*
 * Stand-in for androidx.core:core-i18n, which no registry here serves. It builds an ICU date
 * skeleton from the chosen fields; DateTimeFormatter turns that into the locale's own pattern.
 * Only the members the app calls are here.
 */
package androidx.core.i18n

/** Which date and time fields a formatted value shows, and how wide each one is. */
class DateTimeFormatterSkeletonOptions(
    val era: Era = Era.NONE,
    val year: Year = Year.NONE,
    val month: Month = Month.NONE,
    val day: Day = Day.NONE,
    val weekDay: WeekDay = WeekDay.NONE,
    val period: Period = Period.NONE,
    val hour: Hour = Hour.NONE,
    val minute: Minute = Minute.NONE,
    val second: Second = Second.NONE,
    val fractionalSecond: FractionalSecond = FractionalSecond.NONE,
    val timezone: Timezone = Timezone.NONE
) {
    class Era private constructor(val value: String) {
        companion object {
            @JvmField val NONE = Era("")
        }
    }

    class Year private constructor(val value: String) {
        companion object {
            @JvmField val NONE = Year("")
        }
    }

    class Month private constructor(val value: String) {
        companion object {
            @JvmField val NONE = Month("")
            @JvmField val ABBREVIATED = Month("MMM")
        }
    }

    class Day private constructor(val value: String) {
        companion object {
            @JvmField val NONE = Day("")
            @JvmField val NUMERIC = Day("d")
        }
    }

    class WeekDay private constructor(val value: String) {
        companion object {
            @JvmField val NONE = WeekDay("")
            @JvmField val ABBREVIATED = WeekDay("EEE")
        }
    }

    class Period private constructor(val value: String) {
        companion object {
            @JvmField val NONE = Period("")
        }
    }

    class Hour private constructor(val value: String) {
        companion object {
            @JvmField val NONE = Hour("")
            /** The locale's preferred hour cycle, 12 or 24 hours. */
            @JvmField val NUMERIC = Hour("j")
        }
    }

    class Minute private constructor(val value: String) {
        companion object {
            @JvmField val NONE = Minute("")
            @JvmField val NUMERIC = Minute("m")
        }
    }

    class Second private constructor(val value: String) {
        companion object {
            @JvmField val NONE = Second("")
        }
    }

    class FractionalSecond private constructor(val value: String) {
        companion object {
            @JvmField val NONE = FractionalSecond("")
        }
    }

    class Timezone private constructor(val value: String) {
        companion object {
            @JvmField val NONE = Timezone("")
        }
    }

    /** The ICU skeleton of the chosen fields, e.g. "MMMdEEEjm". */
    fun toSkeleton(): String =
        era.value + year.value + month.value + day.value + weekDay.value + period.value +
            hour.value + minute.value + second.value + fractionalSecond.value + timezone.value
}
