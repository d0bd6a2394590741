/*
 * Stateless single instance that resolves a transit line to its destination text, possibly null.
 */
package ui.properties

import android.content.Context
import transit.metro.TransitLine2

data object LineDestinationDataProperty : ResolvableProperty<TransitLine2, String?> {

    override fun resolve(context: Context, data: TransitLine2): String? {
        return data.destination
    }
}
