/*
 * Gives an entity a string id through one read-only property.
 */
package transit.metro

interface Identifiable {
    val id: String
}
