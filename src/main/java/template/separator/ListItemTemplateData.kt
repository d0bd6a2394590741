/*
 * Holds one row's resolved icon and texts, where null means absent.
 */
package template.separator

import com.cytadex.core.model.image.Image

data class ListItemTemplateData(
  val icon: Image?,
  val title: String?,
  val subtitle: String?,
  val contentDescription: String?,
)
