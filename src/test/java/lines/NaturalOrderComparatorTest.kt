package lines

import app.lines.alerts.NaturalOrderComparator
import org.junit.Assert.assertEquals
import org.junit.Test

/** Line names order by their leading number, then their text ignoring case, then the number after it. */
class NaturalOrderComparatorTest {

    @Test
    fun numbersBeforeTextAndByValue() {
        val names = listOf("A", "10a10", "b", "10a", "2", "10A2", "10")
        @Suppress("UNCHECKED_CAST")
        val sorted = names.sortedWith(NaturalOrderComparator(names.size) as Comparator<String>)
        assertEquals(listOf("2", "10", "10a", "10A2", "10a10", "A", "b"), sorted)
    }
}
