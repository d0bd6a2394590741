/*
 * Adds a string id to LanguageAware for the elements of a transit line.
 */
package transit.metro

interface TransitLineElement : LanguageAware {
    val id: String
}
