/*
 * Builds lookup tables from ServerId to metro entity out of fetched entities grouped by type, and
 * links entity references to the objects in those tables. The constructor fills the tables in a
 * fixed order: line groups and lines first, then stops, whose line references are resolved against
 * the lines table, then patterns, whose stop references are resolved against the stops table.
 * Bicycle stops, shapes, shape segments and frequencies come last and have no references resolved.
 * After construction, findLine, findStop and resolveLineReferences read the tables.
 */
package com.cytadex.metroentities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.commons.utils.collections.CollectionHashMap;
import com.cytadex.database.DbEntityRef;
import com.cytadex.network.model.ServerId;
import com.cytadex.transit.BicycleStop;
import com.cytadex.transit.Shape;
import com.cytadex.transit.ShapeSegment;
import com.cytadex.transit.TransitFrequency;
import com.cytadex.transit.TransitLine;
import com.cytadex.transit.TransitLineGroup;
import com.cytadex.transit.TransitPattern;
import com.cytadex.transit.TransitStop;
import com.cytadex.transit.TransitStopPlatform;
import com.cytadex.util.ServerIdMap;

import java.util.Collection;
import java.util.List;

import app.server.ServerIdHolder;

/**
 * This is an in-memory helper data structure for fast {@link ServerId} based lookups of metro entities.
 */
public final class MetroEntityIndex {

    /**
     * Shared instance built from an empty map, so its constructor puts nothing into any table.
     */
    @NonNull
    public static final MetroEntityIndex EMPTY = new MetroEntityIndex(new CollectionHashMap.HashSetHashMap<>());

    @NonNull
    public final ServerIdMap<TransitStop> stopsById = new ServerIdMap<>();

    @NonNull
    public final ServerIdMap<TransitLineGroup> lineGroupsById = new ServerIdMap<>();

    /**
     * Entries come only from the lines lists of TransitLineGroup objects, including those stored
     * under TRANSIT_LINE.
     */
    @NonNull
    public final ServerIdMap<TransitLine> linesById = new ServerIdMap<>();

    @NonNull
    public final ServerIdMap<TransitPattern> patternsById = new ServerIdMap<>();

    @NonNull
    public final ServerIdMap<BicycleStop> bicycleStopsById = new ServerIdMap<>();

    @NonNull
    public final ServerIdMap<Shape> shapesById = new ServerIdMap<>();

    @NonNull
    public final ServerIdMap<ShapeSegment> shapeSegmentsById = new ServerIdMap<>();

    @NonNull
    public final ServerIdMap<TransitFrequency> frequenciesById = new ServerIdMap<>();

    /**
     * Each type's entries are cast to the class for that type, so an entry of another class throws
     * ClassCastException; a type missing from the map is skipped.
     */
    public MetroEntityIndex(@NonNull CollectionHashMap.HashSetHashMap<MetroEntityType, ServerIdHolder> entitiesMap) {

        // Build entities lookup maps:
        {
            // Build a cache of TransitLineGroups and their TransitLines

            Collection<ServerIdHolder> entities = entitiesMap.get(MetroEntityType.TRANSIT_LINE_GROUP);
            if (entities != null) {
                for (ServerIdHolder holder : entities) {
                    TransitLineGroup lineGroup = (TransitLineGroup) holder;
                    lineGroupsById.put(lineGroup.serverId, lineGroup);
                    for (TransitLine line : lineGroup.lines) {
                        linesById.put(line.serverId, line);
                    }
                }
            }
        }

        {
            // Build a cache of TransitLines from the TransitLineGroups fetched for them

            Collection<ServerIdHolder> entities = entitiesMap.get(MetroEntityType.TRANSIT_LINE);
            // Entries under TRANSIT_LINE are handled as TransitLineGroup objects exactly like the
            // block above and feed the same two tables.
            if (entities != null) {
                for (ServerIdHolder holder : entities) {
                    TransitLineGroup lineGroup = (TransitLineGroup) holder;
                    lineGroupsById.put(lineGroup.serverId, lineGroup);
                    for (TransitLine line : lineGroup.lines) {
                        linesById.put(line.serverId, line);
                    }
                }
            }
        }

        {
            // Build a cache of TransitStops and resolve their TransitLine references

            Collection<ServerIdHolder> entities = entitiesMap.get(MetroEntityType.TRANSIT_STOP);
            // Must run after both line blocks, because a line reference can only be resolved once
            // its line is in linesById.
            if (entities != null) {
                for (ServerIdHolder holder : entities) {
                    TransitStop stop = (TransitStop) holder;
                    stopsById.put(stop.serverId, stop);
                    // Stop-level line refs, sequenced line refs and every platform's line refs are
                    // all resolved against the same lines table.
                    resolveLineReferences(stop.lineRefs);
                    resolveLineReferences(stop.sequencedLineRefs);
                    for (TransitStopPlatform platform : stop.platforms) {
                        resolveLineReferences(platform.lineRefs);
                    }
                }
            }
        }

        {
            // Build a cache of TransitPatterns and resolve their ordered TransitStop references

            Collection<ServerIdHolder> entities = entitiesMap.get(MetroEntityType.TRANSIT_PATTERN);
            // Must run after the stops block, since pattern stop refs are looked up in stopsById.
            if (entities != null) {
                for (ServerIdHolder holder : entities) {
                    TransitPattern pattern = (TransitPattern) holder;
                    patternsById.put(pattern.serverId, pattern);

                    // Resolve all pattern stops from the stops cache:
                    for (DbEntityRef<com.cytadex.transit.TransitStop> ref : pattern.stopRefs) {
                        // Refs that are already resolved keep their target; a ref whose stop was
                        // not fetched stays unresolved instead of failing.
                        if (ref.isResolved()) {
                            continue;
                        }
                        TransitStop stop = stopsById.get(ref.getServerId());
                        if (stop != null) {
                            ref.resolveTo(stop);
                        }
                    }
                }
            }
        }

        {
            // Build a cache of BicycleStops

            Collection<ServerIdHolder> entities = entitiesMap.get(MetroEntityType.BICYCLE_STOP);
            if (entities != null) {
                for (ServerIdHolder holder : entities) {
                    BicycleStop stop = (BicycleStop) holder;
                    bicycleStopsById.put(stop.serverId, stop);
                }
            }
        }

        {
            // Build a cache of Shapes

            Collection<ServerIdHolder> entities = entitiesMap.get(MetroEntityType.SHAPE);
            if (entities != null) {
                for (ServerIdHolder holder : entities) {
                    Shape shape = (Shape) holder;
                    shapesById.put(shape.serverId, shape);
                }
            }
        }

        {
            // Build a cache of ShapeSegments

            Collection<ServerIdHolder> entities = entitiesMap.get(MetroEntityType.SHAPE_SEGMENT);
            if (entities != null) {
                for (ServerIdHolder holder : entities) {
                    ShapeSegment shapeSegment = (ShapeSegment) holder;
                    shapeSegmentsById.put(shapeSegment.serverId, shapeSegment);
                }
            }
        }

        {
            // Build a cache of TransitFrequencies

            Collection<ServerIdHolder> entities = entitiesMap.get(MetroEntityType.TRANSIT_FREQUENCIES);
            if (entities != null) {
                for (ServerIdHolder holder : entities) {
                    TransitFrequency transitFrequency = (TransitFrequency) holder;
                    frequenciesById.put(transitFrequency.serverId, transitFrequency);
                }
            }
        }
    }

    @Nullable
    public final TransitLine findLine(@NonNull ServerId serverId) {
        return linesById.get(serverId);
    }

    @Nullable
    public final TransitStop findStop(@NonNull ServerId serverId) {
        return stopsById.get(serverId);
    }

    public final void resolveLineReferences(@NonNull List<DbEntityRef<TransitLine>> references) {
        for (DbEntityRef<TransitLine> ref : references) {
            if (ref.isResolved()) {
                continue;
            }
            // Look up the line in the lines cache and resolve the ref with it:
            ServerId lineId = ref.getServerId();
            TransitLine line = linesById.get(lineId);
            if (line != null) {
                ref.resolveTo(line);
            }
        }
    }
}
