package com.cytadex.data.gtfs.metrodata

import com.cytadex.commons.geo.LatLonE6
import com.cytadex.commons.geo.Polylon
import com.cytadex.core.model.image.PersistentImage
import com.cytadex.data.gtfs.MetroTransitType
import com.cytadex.data.gtfs.TransitType
import org.robolectric.RuntimeEnvironment
import transit.metro.LanlaVex
import transit.metro.MetroInfoEntity
import transit.metro.TransitAgencyEntity

/** A transit type as the transit type repository names it: by its vehicle type's default name. */
fun transitTypeOf(id: String, vehicleType: TransitType.VehicleType, image: PersistentImage) =
    TransitType(id, RuntimeEnvironment.getApplication().getString(MetroTransitType.defaultNameResId(vehicleType)), vehicleType, image)

/** Metro data with no templates or bicycle providers, holding these transit types (in order) and agencies. */
fun metroDataOf(
    metroId: String,
    metroRevision: String,
    metroLanguage: String,
    transitTypes: List<TransitType>,
    agencies: List<TransitAgencyEntity> = emptyList(),
) = MetroData(
    MetroInfoEntity(metroId, metroRevision, metroLanguage, "Metro $metroId", "NA", "UTC", Polylon.decode(-1f, ""),
        LatLonE6(0, 0), "1", "Country", "CC", 0L, emptyList(), emptyList()),
    LanlaVex(metroId, metroRevision, emptyList(), metroLanguage, emptyList()),
    transitTypes.mapIndexed { index, type ->
        MetroTransitType(metroId, metroRevision, metroLanguage, type.id, index, null, type.image, type.vehicleType!!, TransitType.ViewType.DEFAULT)
    },
    agencies,
    emptyList(),
)
