/*
 * Builds one shared registry that maps the three LineGroup classes to numeric ids and their
 * codecs.
 */
package app.styledtext

import serialization.CoderRegistry

public object StyledTextTypes {
    @JvmField
    public val serializers: CoderRegistry<LineGroup> = CoderRegistry.CoderRegistryBuilder<LineGroup>().apply {
        // Each entry pairs an id (0, 1 or 2) with a class, and passes the same codec object in
        // both codec slots.
        add(
            0,
            PlainStyledText::class.java,
            PlainStyledText.serializer,
            PlainStyledText.serializer
        )
        add(
            1,
            IconStyledText::class.java,
            IconStyledText.serializer,
            IconStyledText.serializer
        )
        add(
            2,
            HtmlStyledText::class.java,
            HtmlStyledText.serializer,
            HtmlStyledText.serializer
        )
    }.build()
}
