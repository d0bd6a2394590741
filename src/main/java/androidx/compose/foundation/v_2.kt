/*
 * Holds seven values for a node of type z_2. t builds a new z_2 from them, and u passes them to an
 * existing node's k2. equals and hashCode decide whether two instances count as the same.
 */
package androidx.compose.foundation

private class v_2(
    @JvmField val a: androidx.compose.foundation.interaction.k_2?,
    @JvmField val b: a1_2?,
    @JvmField val c: Boolean,
    @JvmField val d: Boolean,
    @JvmField val e: String?,
    @JvmField val f: androidx.compose.ui.semantics.l_2?,
    @JvmField val g: () -> Unit
) : androidx.compose.ui.node.i0_2<z_2>() {
    override fun t(): z_2 = z_2(a, b, c, d, e, f, g)

    override fun u(node: z_2) {
        node.k2(a, b, c, d, e, f, g)
    }

    override fun hashCode(): Int {
        var result = a?.hashCode() ?: 0
        result = 31 * result + (b?.hashCode() ?: 0)
        result = 31 * result + c.hashCode()
        result = 31 * result + d.hashCode()
        result = 31 * result + (e?.hashCode() ?: 0)
        result = 31 * result + (f?.a?.hashCode() ?: 0)
        result = 31 * result + g.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (v_2::class.java != other.javaClass) return false

        other as v_2

        if (a != other.a) return false
        if (b != other.b) return false
        if (c != other.c) return false
        if (d != other.d) return false
        if (e != other.e) return false
        if (f != other.f) return false
        // The lambda g is compared by identity, so a newly created lambda with the same body makes
        // two instances unequal.
        if (g !== other.g) return false

        return true
    }
}
