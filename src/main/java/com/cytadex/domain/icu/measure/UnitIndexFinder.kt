package com.cytadex.domain.icu.measure

/** Finds where the unit name stands in one formatted measure, such as "min" in "30 min". */
object UnitIndexFinder {

    /**
     * The unit is the run of characters from the first letter up to the next digit or space, so
     * "30 min" gives 3..5, "1 Std." gives 2..5 and "min 30" gives 0..2. With no letter the range
     * is empty.
     */
    fun find(formatted: String): IntRange {
        val start = formatted.indexOfFirst { it.isLetter() }
        if (start < 0) {
            return IntRange.EMPTY
        }
        var end = start
        while (end + 1 < formatted.length && !formatted[end + 1].isWhitespace() && !formatted[end + 1].isDigit()) {
            end++
        }
        return start..end
    }
}
