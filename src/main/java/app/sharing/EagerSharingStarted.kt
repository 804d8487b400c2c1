package app.sharing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Flow that completes without emitting anything
object EagerSharingStarted : Flow<Nothing> {
    /**
     * Returns at once, so every collector completes with no values.
     */
    override suspend fun collect(collector: FlowCollector<Nothing>) = Unit
}
