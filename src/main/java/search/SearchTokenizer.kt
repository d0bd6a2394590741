package search

/**
 * Splits text into lower-case words, at every character that is not a letter or a digit.
 */
object SearchTokenizer {
    fun tokenize(text: String): List<String> =
        text.lowercase().split(Regex("[^\\p{L}\\p{Nd}]+")).filter { it.isNotEmpty() }
}
