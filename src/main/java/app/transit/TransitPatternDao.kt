package app.transit

import transit.metro.TransitPatternEntity

/**
 * DAO for transit pattern entities.
 *
 * Inserts patterns (OR REPLACE), deletes patterns of stale revisions and
 * queries patterns by metro, revision, language and ID set.
 */
interface TransitPatternDao {
    /** Inserts or replaces the given patterns. */
    suspend fun insertPatterns(patterns: Collection<TransitPatternEntity>)

    /**
     * Deletes all patterns for the given metro whose revision is NOT in [keepRevisions].
     */
    suspend fun deletePatterns(
        metroId: String,
        keepRevisions: Collection<String>,
    )

    /** Fetches patterns matching the exact metro, revision, language, and ID set. */
    suspend fun getPatterns(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        ids: Set<String>,
    ): List<TransitPatternEntity>
}
