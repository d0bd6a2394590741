package leg

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

/**
 * Represents the carpool driver's company.
 *
 * @property name the name of the company.
 * @property email the organization email.
 */
public data class CarpoolCompany(
    val name: String?,
    val email: String?
) {

    public companion object {
        /**
         * The version 0 layout is name then email, both nullable strings.
         */
        public val ADAPTER: ObjectCodec<CarpoolCompany> = object : ObjectCodec<CarpoolCompany>(CarpoolCompany::class.java.name, 0) {
            override fun isVersionSupported(version: Int): Boolean = version == 0

            override fun read(source: ReadableSource, version: Int): CarpoolCompany =
                CarpoolCompany(
                    source.readString(), // name
                    source.readString(), // email
                )

            // Reordering these without a new version would make stored data read back into the
            // wrong fields.
            override fun writeBody(obj: CarpoolCompany, target: WritableTarget) {
                target.writeString(obj.name)
                target.writeString(obj.email)
            }
        }
    }
}
