/*
 * Declares an empty internal singleton object that has no members.
 */
package app.tracking

internal object InstanceHolder
