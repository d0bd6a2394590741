/*
 * Parses a config string into an ABTestGroup, with CONTROL as the default handed to ConfigValue.
 * The string is resolved by name as MVABTestGroup, then each protocol constant maps to the app
 * constant of the same name.
 */
package app.abtesting

import com.cytadex.abtesting.ABTestGroup
import app.config3.ConfigValue
import com.telmezo.cytadex.protocol.conf.MVABTestGroup

internal class ABTestGroupConverter(name: String) : ConfigValue<ABTestGroup>(name, ABTestGroup.CONTROL) {
    override fun parseValue(value: String): ABTestGroup {
        // valueOf throws IllegalArgumentException when the string names no constant, e.g. a
        // lowercase "group_a".
        return when (MVABTestGroup.valueOf(value)) {
            MVABTestGroup.CONTROL -> ABTestGroup.CONTROL
            MVABTestGroup.GROUP_A -> ABTestGroup.GROUP_A
            MVABTestGroup.GROUP_B -> ABTestGroup.GROUP_B
            MVABTestGroup.GROUP_C -> ABTestGroup.GROUP_C
            MVABTestGroup.GROUP_D -> ABTestGroup.GROUP_D
            MVABTestGroup.GROUP_E -> ABTestGroup.GROUP_E
            MVABTestGroup.GROUP_F -> ABTestGroup.GROUP_F
            MVABTestGroup.GROUP_G -> ABTestGroup.GROUP_G
            MVABTestGroup.GROUP_H -> ABTestGroup.GROUP_H
            MVABTestGroup.GROUP_I -> ABTestGroup.GROUP_I
        }
    }
}
