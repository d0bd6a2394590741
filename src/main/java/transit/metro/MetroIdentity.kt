/*
 * Shared metro id and revision contract for metro-scoped records.
 */
package transit.metro

interface MetroIdentity {
    val metroId: String
    val metroRevision: String
}
