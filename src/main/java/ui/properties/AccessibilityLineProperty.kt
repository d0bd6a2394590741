/*
 * Turns a line's icon, title and subtitle texts into one comma-joined spoken description. Each
 * text is resolved through resolveChecked, and null or empty text counts as absent. The icon, or
 * else the title, names the line, and the remaining texts fill an optional "towards" part and a
 * trailing subtitle part.
 */
package ui.properties

import android.content.Context
import transit.metro.StringResources

/**
 * Builds the accessibility text of a line from its icon, title and subtitle texts.
 */
class AccessibilityLineProperty<O>(
    val icon: ConditionalProperty<O, String?>,
    val title: ConditionalProperty<O, String?>,
    val subtitle: CatProperty<O>,
) : ResolvableProperty<O, String?> {

    override fun resolve(context: Context, data: O): String? {
        val iconName = icon.resolveChecked(context, data)
        val isNoIcon = iconName.isNullOrEmpty()

        val titleName = title.resolveChecked(context, data)
        val isNoTitle = titleName.isNullOrEmpty()

        val subtitleName = subtitle.resolveChecked(context, data)
        val isNoSubtitle = subtitleName.isNullOrEmpty()

        // With icon "5", title "Airport" and subtitle "Express", all three parts appear. With no
        // icon, the title names the line and the subtitle follows with no towards part. With only
        // an icon and a subtitle, the subtitle goes into the towards part, so it never appears
        // twice.
        return arrayOf(
            when {
                // line name
                !isNoIcon -> context.getString(StringResources.voice_over_line, iconName)
                !isNoTitle -> context.getString(StringResources.voice_over_line, titleName)
                else -> null
            }, when {
                // towards title or subtitle
                !isNoIcon && !isNoTitle -> context.getString(StringResources.voice_over_towards, titleName)
                !isNoIcon && !isNoSubtitle -> context.getString(StringResources.voice_over_towards, subtitleName)
                else -> null
            }, when {
                !isNoIcon && !isNoTitle && !isNoSubtitle -> subtitleName
                isNoIcon && !isNoSubtitle -> subtitleName
                else -> null
            }
        ).asSequence().filterNotNull().joinToString(",")
    }

    override fun toString(): String = "AccessibilityLineProperty(icon=$icon, title=$title, subtitle=$subtitle)"
}
