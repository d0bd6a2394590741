/*
 * Represents styled text given as HTML with an optional base URL, as one kind of LineGroup, with
 * equality over both fields. The nested codec writes html and then baseUrl, and reads them back in
 * that order. The companion holds a single codec instance, keyed by the class name at version 0,
 * which StyledTextTypes registers.
 */
package app.styledtext

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

public class HtmlStyledText(public val html: String, public val baseUrl: String?) : LineGroup {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HtmlStyledText) return false
        if (html != other.html) return false
        if (baseUrl != other.baseUrl) return false
        return true
    }

    /**
     * A null baseUrl adds 0, so two texts that differ only in whether baseUrl is null or non-null
     * usually hash differently.
     */
    override fun hashCode(): Int {
        var result = html.hashCode()
        result = 31 * result + (baseUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "HtmlStyledText(html=$html, baseUrl=$baseUrl)"

    public class HtmlStyledTextSerializer(id: String, version: Int) : ObjectCodec<HtmlStyledText>(id, version) {
        /**
         * Any version other than 0 is rejected.
         */
        override fun isVersionSupported(version: Int): Boolean = version == 0

        /**
         * Reads html then baseUrl, the order writeBody writes them in. Only format version 0 is
         * accepted.
         */
        override fun read(source: ReadableSource, version: Int): HtmlStyledText =
            HtmlStyledText(html = source.readNonNullString(), baseUrl = source.readString())

        /**
         * The field order must match read. baseUrl may be null here, and read takes it back with
         * the nullable readString, while html goes through readNonNullString.
         */
        override fun writeBody(obj: HtmlStyledText, target: WritableTarget) {
            target.writeString(obj.html)
            target.writeString(obj.baseUrl)
        }
    }

    public companion object {
        @JvmField
        public val serializer: HtmlStyledTextSerializer = HtmlStyledTextSerializer(HtmlStyledText::class.java.name, 0)
    }
}
