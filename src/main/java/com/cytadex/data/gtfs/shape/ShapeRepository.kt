/*
 * Declares a suspending lookup of shapes by metro, revision, language and shape ids.
 */
package com.cytadex.data.gtfs.shape

import transit.metro.Shape

interface ShapeRepository {
    suspend fun getShapes(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        shapeIds : Set<String>,
    ) : Collection<Shape>
}
