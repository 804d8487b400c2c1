/*
 * Starts sharing when the first subscriber arrives and never emits STOP, so the upstream keeps
 * running after all subscribers leave.
 */
package app.sharing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

class LazilySharingStarted : SharingStarted {
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> = flow {
        // Kept per command flow, so a later count rising from 0 to 1 emits nothing.
        var started = false
        subscriptionCount.collect { count ->
            when {
                count <= 0 -> Unit // Wait for subscription
                started -> Unit // Ignore re-subscriptions
                else -> {
                    started = true
                    emit(SharingCommand.START)
                }
            }
        }
    }

    override fun toString(): String = "SharingStarted.Lazily"
}
