/*
 * Groups server ids of metro entities by entity type and can mark individual types with a flag.
 * EntityIdsBuilder gathers raw ids in one set per entity kind, and build converts each non-empty
 * set into ServerId values and files them under the matching MetroEntityType. The finished
 * collection is read through getIds, through iteration over type/id pairs, or through its public
 * fields. Nothing in this class removes ids or flags once added.
 */
package com.cytadex.metroentities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.commons.utils.collections.CollectionHashMap;
import com.cytadex.network.model.ServerId;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import app.util3.ImmutablePair;

import mappers.ServerIdHolderConverter;

import collections.ListTransformer;

/**
 * A collection of entity ids organized by their {@link MetroEntityType}
 */
public final class EntityIdsCollection implements Iterable<ImmutablePair<MetroEntityType, ServerId>> {

    @NonNull
    public final CollectionHashMap.HashSetHashMap<MetroEntityType, ServerId> idsByType;

    /**
     * Kept apart from the ids, so a type can be flagged whether or not any ids are stored for it.
     */
    @NonNull
    public final HashSet<MetroEntityType> flaggedTypes;

    public EntityIdsCollection() {
        idsByType = new CollectionHashMap.HashSetHashMap<>();
        flaggedTypes = new HashSet<>(2);
    }

    /**
     * The id may be null and is handed to the per-type set unchanged.
     */
    public final void addId(@NonNull MetroEntityType type, @Nullable ServerId id) {
        idsByType.addValue(type, id);
    }

    public final void addIds(@NonNull MetroEntityType type, @NonNull Collection<ServerId> ids) {
        idsByType.addAllValues(type, ids);
    }

    public final void flagType(@NonNull MetroEntityType type) {
        flaggedTypes.add(type);
    }

    /**
     * Returns a read-only view of the ids stored for type, or an empty set when there are none, so
     * callers never get null; ids added to that type later show through the view.
     */
    @NonNull
    public final Set<ServerId> getIds(@NonNull MetroEntityType type) {
        Set<ServerId> set = idsByType.get(type);
        return set == null ? Collections.<ServerId>emptySet() : Collections.unmodifiableSet(set);
    }

    /**
     * Iteration is delegated to the map's inner PairIterator, which yields the stored entries as
     * type/id pairs.
     */
    @Override
    public final Iterator<ImmutablePair<MetroEntityType, ServerId>> iterator() {
        return idsByType.new PairIterator();
    }

    /**
     * Summarizes counts, not ids: each type is followed by size=count, in the map's key order.
     */
    @NonNull
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        for (MetroEntityType type : idsByType.keySet()) {
            sb.append(" Type ").append(type);
            Set<ServerId> ids = idsByType.get(type);
            if (ids == null) {
                sb.append(" none");
            } else {
                sb.append(" size=").append(ids.size());
            }
        }
        return sb.toString();
    }

    /**
     * Collects ids in one set per entity kind and turns them into an EntityIdsCollection in build;
     * the sets are public, so callers may fill them directly as well as through the add methods.
     */
    public static final class EntityIdsBuilder {

        public final HashSet stopIds = new HashSet<>();

        public final HashSet bicycleStopIds = new HashSet<>();

        public final HashSet lineGroupIds = new HashSet<>();

        public final HashSet lineIds = new HashSet<>();

        public final HashSet patternIds = new HashSet<>();

        /**
         * Applied only when patternIds is non-empty; with no pattern ids, TRANSIT_PATTERN is
         * neither added nor flagged.
         */
        public boolean flagPatterns = false;

        public final HashSet shapeIds = new HashSet<>();

        public final HashSet shapeSegmentIds = new HashSet<>();

        public final HashSet frequencyIds = new HashSet<>();

        /**
         * Each non-empty set goes through the same converter and is stored under its type; empty
         * sets are skipped, so no type gets an empty entry. Returns null when the collection ends
         * up with no types, for example when all eight sets are empty.
         */
        @Nullable
        public final EntityIdsCollection build() {
            EntityIdsCollection collection = new EntityIdsCollection();

            if (!stopIds.isEmpty()) {
                Set<ServerId> ids = ListTransformer.transformSet(stopIds, null, new ServerIdHolderConverter(11));
                collection.addIds(MetroEntityType.TRANSIT_STOP, ids);
            }

            if (!bicycleStopIds.isEmpty()) {
                Set<ServerId> ids = ListTransformer.transformSet(bicycleStopIds, null, new ServerIdHolderConverter(11));
                collection.addIds(MetroEntityType.BICYCLE_STOP, ids);
            }

            if (!lineIds.isEmpty()) {
                Set<ServerId> ids = ListTransformer.transformSet(lineIds, null, new ServerIdHolderConverter(11));
                collection.addIds(MetroEntityType.TRANSIT_LINE, ids);
            }

            if (!lineGroupIds.isEmpty()) {
                Set<ServerId> ids = ListTransformer.transformSet(lineGroupIds, null, new ServerIdHolderConverter(11));
                collection.addIds(MetroEntityType.TRANSIT_LINE_GROUP, ids);
            }

            if (!patternIds.isEmpty()) {
                Set<ServerId> ids = ListTransformer.transformSet(patternIds, null, new ServerIdHolderConverter(11));
                collection.addIds(MetroEntityType.TRANSIT_PATTERN, ids);
                if (flagPatterns) {
                    collection.flagType(MetroEntityType.TRANSIT_PATTERN);
                }
            }

            if (!shapeIds.isEmpty()) {
                Set<ServerId> ids = ListTransformer.transformSet(shapeIds, null, new ServerIdHolderConverter(11));
                collection.addIds(MetroEntityType.SHAPE, ids);
            }

            if (!shapeSegmentIds.isEmpty()) {
                Set<ServerId> ids = ListTransformer.transformSet(shapeSegmentIds, null, new ServerIdHolderConverter(11));
                collection.addIds(MetroEntityType.SHAPE_SEGMENT, ids);
            }

            if (!frequencyIds.isEmpty()) {
                Set<ServerId> ids = ListTransformer.transformSet(frequencyIds, null, new ServerIdHolderConverter(11));
                collection.addIds(MetroEntityType.TRANSIT_FREQUENCIES, ids);
            }

            if (collection.idsByType.isEmpty()) {
                return null;
            }

            return collection;
        }

        @NonNull
        public final void addLineId(int lineId) {
            lineIds.add(lineId);
        }

        @NonNull
        public final void addStopId(int stopId) {
            stopIds.add(stopId);
        }

        /**
         * A null collection is ignored rather than rejected.
         */
        @NonNull
        public final void addAllStopIds(@Nullable Collection stopIds) {
            if (stopIds != null) {
                this.stopIds.addAll(stopIds);
            }
        }
    }
}
