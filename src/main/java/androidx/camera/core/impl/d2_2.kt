/*
 * Stores an ordered list of surface configs and checks whether a requested list of the same length
 * can be matched to it one-to-one. The search tries every ordering of indices made by b. Each
 * stored config must accept the requested config placed against it. If a match is found, the
 * stored configs are returned in the requested order; otherwise the result is null.
 */
package androidx.camera.core.impl

import java.util.Arrays

class d2_2 {
    /**
     * Position in this list matters, because c compares entry i with the requested entry at
     * perm[i].
     */
    @JvmField
    val a: java.util.ArrayList<SurfaceConfig?> = java.util.ArrayList<SurfaceConfig?>()

    constructor()

    constructor(vararg configs: SurfaceConfig?) {
        java.util.Collections.addAll<SurfaceConfig?>(this.a, *configs)
    }

    fun a(config: SurfaceConfig?) {
        a.add(config)
    }

    fun c(configs: MutableList<SurfaceConfig?>): MutableList<SurfaceConfig?>? {
        // An empty request returns an empty list even when this list is not empty. A request of a
        // different length returns null.
        if (configs.isEmpty()) return java.util.ArrayList<SurfaceConfig?>()
        if (configs.size != this.a.size) return null

        val permutations = java.util.ArrayList<IntArray>()
        val permutation = IntArray(this.a.size)
        // Builds n! index orderings up front. For example, 3 configs give 6 permutations and 4
        // give 24.
        b(permutations, this.a.size, permutation, 0)

        var combFound = false
        val supportedCombination: Array<SurfaceConfig?> =
            arrayOfNulls<SurfaceConfig>(configs.size)

        for (perm in permutations) {
            var match = true

            for (i in perm.indices) {
                if (i < this.a.size && perm[i] < configs.size) {
                    val config1: SurfaceConfig? = this.a.get(i)
                    val config2: SurfaceConfig? = configs.get(perm[i])

                    // Check size and then use case compatibility
                    val sizeMatches =
                        (config2!!.b.id <= config1!!.b.id) && (config2.a == config1.a)
                    // A DEFAULT use case on either side matches any use case. The size check needs
                    // the same a and a requested b.id no larger than the stored one.
                    val useCaseMatches =
                        (config1.c == StreamUseCase.DEFAULT) || (config2.c == StreamUseCase.DEFAULT) || (config1.c == config2.c)
                    match = match and (sizeMatches && useCaseMatches)
                    if (!match) break
                    // Entries written by a permutation that fails are overwritten by the
                    // permutation that succeeds, because that one fills every slot.
                    supportedCombination[perm[i]] = this.a.get(i)
                }
            }

            if (match) {
                combFound = true
                break
            }
        }

        // Arrays.asList returns a fixed-size list, so callers cannot add or remove entries.
        return if (combFound) Arrays.asList<SurfaceConfig?>(*supportedCombination) else null
    }

    companion object {
        /**
         * Generates all possible permutations as two-dimensional int arrays.
         *
         * @param permutations the array list to store the permutations
         * @param n the size of the input array
         * @param perm the permutation to generate
         * @param depth depth of recursion
         */
        @JvmStatic
        fun b(
            permutations: java.util.ArrayList<IntArray>,
            n: Int, perm: IntArray, depth: Int
        ) {
            if (depth >= perm.size) {
                // perm is reused across the recursion, so each finished ordering is stored as a
                // copy.
                permutations.add(perm.clone())
                return
            }

            for (index in 0..<n) {
                var found = false
                // Skips indices already placed in earlier slots. For example, with n=2 this yields
                // [0,1] and then [1,0].
                for (i in 0..<depth) {
                    if (index == perm[i]) {
                        found = true
                        break
                    }
                }
                if (!found) {
                    perm[depth] = index
                    b(permutations, n, perm, depth + 1)
                }
            }
        }
    }
}
