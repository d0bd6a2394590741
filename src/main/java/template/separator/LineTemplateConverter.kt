/*
 * Translates protocol line-template tokens and conditionals into the frozen template model.
 * convertConditional builds a length condition from the nested condition item and passes its test
 * token and both branch tokens through toFrozenProperty, which maps each token to exactly one
 * frozen line property.
 */
package template.separator

import com.cytadex.data.gtfs.templates.model.FrozenConditionalTextProperty
import com.cytadex.data.gtfs.templates.model.FrozenLengthCondition
import com.cytadex.data.gtfs.templates.model.FrozenLineTextProperty
import com.telmezo.cytadex.protocol.presentation.MVLineTemplateToken
import com.telmezo.cytadex.protocol.presentation.MVTokenConditional

object LineTemplateConverter {
  /**
   * The threshold is copied unchanged from conditionLength; the ifGreater token becomes the
   * success branch and the ifLess token becomes the fail branch.
   */
  fun convertConditional(conditional: MVTokenConditional): FrozenConditionalTextProperty {
    val conditionalItem = conditional.condition
    return FrozenConditionalTextProperty(
      condition = FrozenLengthCondition(
        testProperty = conditionalItem.condition.toFrozenProperty(),
        length = conditionalItem.conditionLength,
      ),
      successProperty = conditional.ifGreater.toFrozenProperty(),
      failProperty = conditional.ifLess.toFrozenProperty(),
    )
  }

  fun MVLineTemplateToken.toFrozenProperty(): FrozenLineTextProperty {
    // The when is an expression with no else branch, so adding a new token kind stops compilation
    // until that kind is mapped here.
    return when (this) {
      // An Empty token maps to the NULL property rather than to any line field.
      MVLineTemplateToken.Empty -> FrozenLineTextProperty.NULL
      MVLineTemplateToken.RouteType -> FrozenLineTextProperty.TRANSIT_TYPE
      MVLineTemplateToken.AgencyName -> FrozenLineTextProperty.AGENCY_NAME
      MVLineTemplateToken.LineGroupCaption1 -> FrozenLineTextProperty.LINE_PRIMARY_CAPTION
      MVLineTemplateToken.LineGroupCaption2 -> FrozenLineTextProperty.LINE_SECONDARY_CAPTION
      MVLineTemplateToken.LineNumber -> FrozenLineTextProperty.LINE_NUMBER
      MVLineTemplateToken.LineOrigin -> FrozenLineTextProperty.LINE_ORIGIN
      MVLineTemplateToken.LineDestination -> FrozenLineTextProperty.LINE_DESTINATION
      MVLineTemplateToken.LineLongName -> FrozenLineTextProperty.LINE_LONG_NAME
      MVLineTemplateToken.LineSubGroupCaption -> FrozenLineTextProperty.LINE_SUBGROUP_NAME
    }
  }
}
