/*
 * Resolves a transit line's icon, title, subtitle and accessibility text through four configured
 * properties and packs them into a ListItemTemplateData for one list row.
 */
package template.separator

import com.cytadex.app.InjectingApplication
import com.cytadex.core.model.image.Image
import transit.metro.TransitLine2
import ui.properties.AccessibilityLineProperty
import ui.properties.CatProperty
import ui.properties.ConditionalProperty

class ListItemTemplate<O>(
  val iconProperty: ConditionalProperty<TransitLine2, Any?>,
  val titleProperty: ConditionalProperty<TransitLine2, String?>,
  val subtitleProperty: CatProperty<TransitLine2>,
  val contentDescriptionProperty: AccessibilityLineProperty<TransitLine2>,
) : ListItemTemplateBase<O, ListItemTemplateData>() {
  override fun createData(context: InjectingApplication<*, *, *>, line: TransitLine2?): ListItemTemplateData {
    // The line properties read the line's group, so this template needs a line.
    val line = checkNotNull(line)
    // A non-null result that is not an Image makes this cast throw ClassCastException.
    val icon = iconProperty.resolve(context, line) as Image?
    val title = (titleProperty.resolve(context, line) as String?)?.takeIf { it.isNotEmpty() }
    val subtitle = (subtitleProperty.resolve(context, line) as String?)?.takeIf { it.isNotEmpty() }
    val contentDescription = (contentDescriptionProperty.resolve(context, line) as String?)?.takeIf { it.isNotEmpty() }

    return ListItemTemplateData(
      icon = icon,
      title = title,
      subtitle = subtitle,
      contentDescription = contentDescription,
    )
  }
}
