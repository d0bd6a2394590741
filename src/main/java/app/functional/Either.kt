package app.functional

/**
 * Represents a value of one of two possible types (a disjoint union).
 * Instances of [Either] [A, B] are either an instance of [Left] [A] or [Right] [B].
 */
sealed class Either<out A, out B> {

    /**
     * Used to represent the "Left" case, mostly representing an error in the functional context.
     */
    data class Left<out A>(val value: A) : Either<A, Nothing>() {

        companion object {
            /**
             * Shared Left holding Unit, for failures that carry no detail.
             */
            val unit: Either<Unit, Nothing> = Left(Unit)
        }

        /**
         * Replaces the data-class text with an Either prefix, e.g. Left(42) prints
         * "Either.Left(42)".
         */
        override fun toString(): String = "Either.Left($value)"
    }

    /**
     * Used to represent the "Right" case, mostly representing a successful case in the functional context.
     */
    data class Right<out B>(val value: B) : Either<Nothing, B>() {

        companion object {
            /**
             * Shared Right holding Unit, for successes that carry no value.
             */
            val unit: Either<Nothing, Unit> = Right(Unit)
        }

        override fun toString(): String = "Either.Right($value)"
    }

    override fun toString(): String {
        return when (this) {
            is Right -> "Either.Right(${this.value})"
            is Left -> "Either.Left(${this.value})"
        }
    }
}
