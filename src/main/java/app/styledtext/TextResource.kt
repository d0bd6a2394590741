/*
 * Describes text for display in one of three sealed forms: a literal string, a string resource id,
 * or a resource id with format parameters. Each form has equality and hashing based on its fields,
 * so equal descriptions can be compared or deduplicated.
 */
package app.styledtext

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList

/**
 * Because the interface is sealed, a `when` over TextResource can be exhaustive across Text, ResId
 * and ResIdWithParams.
 */
public sealed interface TextResource {
    public class Text(text: String) : TextResource {
        public val text: String = text

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Text) return false
            if (text != other.text) return false
            return true
        }

        override fun hashCode(): Int = text.hashCode()

        override fun toString(): String = "Text(text=$text)"
    }

    public class ResId(stringId: Int) : TextResource {
        public val stringId: Int = stringId

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResId) return false
            if (stringId != other.stringId) return false
            return true
        }

        /**
         * Int.hashCode() returns the value itself, so the hash is simply stringId.
         */
        override fun hashCode(): Int = stringId.hashCode()

        override fun toString(): String = "ResId(stringId=$stringId)"
    }

    /**
     * The constructor accepts a PersistentList but exposes it only as an ImmutableList. Equality
     * compares the parameters element by element.
     */
    public class ResIdWithParams(stringId: Int, params: PersistentList<Any>) : TextResource {
        public val stringId: Int = stringId

        public val params: ImmutableList<Any> = params

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResIdWithParams) return false
            if (stringId != other.stringId) return false
            if (params != other.params) return false
            return true
        }

        /**
         * The hash is stringId times 31 plus the list hash. For example, stringId 5 with a params
         * hash of 7 gives 162.
         */
        override fun hashCode(): Int {
            var result = stringId
            result = 31 * result + params.hashCode()
            return result
        }

        override fun toString(): String = "ResIdWithParams(stringId=$stringId, params=$params)"
    }
}
