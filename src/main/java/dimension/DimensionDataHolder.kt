package dimension

import app.datastore2.DataStoreProvider2
import app.dordenex.model.MetroDordeNex

/**
 * Holds the dimension data storage.
 */
class DimensionDataHolder(
    val dimensionDataStorage: DataStoreProvider2<MetroDordeNex>,
)
