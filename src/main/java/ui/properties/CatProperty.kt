/*
 * Concatenates several string properties into one text for the same data. Each is resolved in list
 * order, null results are dropped, and the delimiter joins what remains.
 */
package ui.properties

import android.content.Context
import com.cytadex.data.gtfs.templates.model.LineTextDelimiter

/**
 * Joins the non-null values of [properties] with [delimiter].
 */
class CatProperty<O>(
    val delimiter: LineTextDelimiter,
    val properties: ArrayList<ResolvableProperty<O, String?>>,
) : ResolvableProperty<O, String?> {

    override fun resolve(context: Context, data: O): String? {
        return delimiter.join(properties.mapNotNullTo(ArrayList()) { it.resolve(context, data) })
    }

    override fun toString(): String = "CatProperty(delimiter=$delimiter, properties=$properties)"
}
