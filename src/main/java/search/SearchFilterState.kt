package search

/**
 * The state of a text filter over a list: the current query, the text [mapper] gives each item,
 * and a cache of each item's words.
 */
class SearchFilterState<T : Any>(val mapper: (T) -> String) {
    var query: SearchQueryValue = SearchQueryValue("")

    val cache: MutableMap<T, List<String>> = HashMap()

    /**
     * A query and its words, split on first use.
     */
    class SearchQueryValue(val text: String) {
        val tokens: Lazy<List<String>?> = lazy { SearchTokenizer.tokenize(text) }
    }
}
