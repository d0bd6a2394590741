/*
 * Base class for templates that turn a transit line, which may be null, into data for one list
 * row.
 */
package template.separator

import com.cytadex.app.InjectingApplication
import transit.metro.TransitLine2

abstract class ListItemTemplateBase<T, R> {
  abstract fun createData(context: InjectingApplication<*, *, *>, line: TransitLine2?): ListItemTemplateData
}
