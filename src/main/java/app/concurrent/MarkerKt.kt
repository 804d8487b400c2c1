/*
 * Defines an empty top-level function annotated with a Kotlin availability requirement.
 */
package app.concurrent

@SinceKotlin("1.9")
fun marker() {
}
