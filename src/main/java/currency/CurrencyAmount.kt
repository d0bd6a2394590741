/*
 * Pairs a BigDecimal amount with a currency code and supplies a versioned codec that serializes
 * it. The nested adapter writes the amount and then the code, and reads them back in the same
 * order. Only version 0 is accepted. The companion holds one shared adapter, named with the
 * class's fully qualified name.
 */
package currency

import serialization.ObjectCodec
import serialization.ParcelableTypes
import serialization.ReadableSource
import serialization.WritableTarget
import java.math.BigDecimal

/**
 * Represents a monetary amount paired with its currency code.
 *
 * The [amount] is represented using [BigDecimal].
 */
data class CurrencyAmount(
    val amount: BigDecimal,
    val code: String,
) {
    class CurrencyAmountAdapter(name: String, version: Int) : ObjectCodec<Any>(name, version) {
        /**
         * Returns true only for 0, so data marked with any other version is reported unsupported.
         */
        override fun isVersionSupported(version: Int): Boolean {
            return version == 0
        }

        override fun read(source: ReadableSource, version: Int): Any {
            // Reads in the order writeBody writes: the amount first, then the code, which must be
            // non-null.
            return CurrencyAmount(
                amount = ParcelableTypes.bigDecimal.read(source),
                code = source.readNonNullString(),
            )
        }

        override fun writeBody(obj: Any, target: WritableTarget) {
            // The cast throws ClassCastException for any object that is not a CurrencyAmount.
            val currencyAmount: CurrencyAmount = obj as CurrencyAmount
            ParcelableTypes.bigDecimal.write(currencyAmount.amount, target)
            target.writeString(currencyAmount.code)
        }
    }

    companion object {
        @JvmField
        val adapter: CurrencyAmountAdapter = CurrencyAmountAdapter(
            CurrencyAmount::class.java.name,
            0
        )
    }
}
