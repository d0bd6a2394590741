package com.cytadex.app.ads.targerting.proximity.model

import android.os.Parcelable
import com.cytadex.commons.geo.LatLonE6
import serialization.CoderRegistry
import serialization.ObjectSerializer
import app.util3.ImmutablePair
import app.util3.Preconditions2
import java.util.HashMap
import java.util.HashSet

interface TargetingArea : Parcelable {

    /**
     * Check if the [TargetingArea] contains the [location].
     * Returns: True if it does and false otherwise.
     */
    fun containsLocation(location: LatLonE6): Boolean

    fun getAreaIds(): HashSet<String>

    /**
     * Class responsible for handling with different types of targeting areas.
     * To add new type of targeting area you need to add one extra line in the registry.
     */
    companion object {

        val REGISTRY: CoderRegistry<TargetingArea>

        init {
            val typeToCodeAndWriter =
                HashMap<Class<out TargetingArea>, ImmutablePair<Int, ObjectSerializer<out TargetingArea>>>()
            val codeToWriter = HashMap<Int, ObjectSerializer<out TargetingArea>>()
            val writer = CircularTargetingArea.SERIALIZER
            // Fails at class initialization if the circular serializer is not yet set, rather than
            // registering a null writer.
            Preconditions2.checkNotNull(writer, "writer")
            typeToCodeAndWriter[CircularTargetingArea::class.java] = ImmutablePair(1, writer)
            // Type 1 must map to the same serializer in both maps, so that data encoded as a
            // circular area decodes back to one; a new area type needs its own unused code in
            // both.
            codeToWriter[1] = writer
            REGISTRY = CoderRegistry(typeToCodeAndWriter, codeToWriter)
        }
    }
}
