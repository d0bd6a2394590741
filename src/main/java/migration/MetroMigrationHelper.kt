package migration

import com.cytadex.app.AppComponent
import com.cytadex.app.InjectingApplication

/** Moves a metro's stored data revision on. */
object MetroMigrationHelper {

    /**
     * Stores [revision] as the metro's current revision in the GTFS database's metro_revisions
     * table (the revision it replaces is kept as the previous one), so the app loads that revision
     * from its next start on.
     */
    suspend fun updateRevision(context: InjectingApplication<*, *, *>, metroId: String, revision: String) {
        val component = context.generatedComponent() as AppComponent
        component.gtfsDatabaseProvider.get().gtfsRevisionDao().updateMetroRevision(metroId, revision)
    }
}
