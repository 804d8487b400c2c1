@file:JvmName("x3mP3xh_2")

package xpx302

/**
 * Finds the group with the specified [name] and returns it;
 * returns `null` if not found.
 * Throws [UnsupportedOperationException] if the collection does not support lookup by name.
 */
@SinceKotlin("1.2")
public fun MatchGroupCollection.x3mP3xh(name: String): MatchGroup? =
    when (this) {
        is MatchNamedGroupCollection -> get(name)
        else -> throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
    }
