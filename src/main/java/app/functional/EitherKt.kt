package app.functional

/**
 * Flattens a nested [Either]: a Right holding an [Either] yields that inner [Either], while a Left is returned as it is.
 *
 * The Left type already has an 'A' component in it.
 */
fun <A, B> Either<A, Either<A, B>>.flatten(): Either<A, B>  {
    // A Left's right type is Nothing, so it already fits Either<A, B> and is returned without
    // rewrapping.
    return when (this) {
        is Either.Right -> this.value
        is Either.Left -> this
    }
}
