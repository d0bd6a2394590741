/*
 * Parcelable pairing of a location descriptor with an optional snapshot id, for passing through
 * bundles.
 */
package com.cytadex.app.tod.bookingflow.model

import android.os.Parcelable
import com.cytadex.transit.LocationDescriptor
import kotlinx.parcelize.Parcelize

@Parcelize
data class TodLocation(
    val snapshotId: String?,
    val location: LocationDescriptor,
) : Parcelable
