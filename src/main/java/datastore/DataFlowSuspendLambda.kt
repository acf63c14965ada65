/*
 * Requests a read when no Data is loaded yet, then follows store.state, turning each state into
 * values or exceptions.
 */
package datastore

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile

internal class DataFlowSuspendLambda(
    private val store: Site<Any>
) : suspend FlowCollector<Any?>.() -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val initialData = store.state.value

        // Request a read while no data has been loaded yet.
        if (initialData !is Data) {
            store.messages.send(Site.Message.Read(initialData))
        }

        // Repeats of a non-Data, non-fatal initial state object are dropped until the state
        // changes; initial Data is emitted at once.
        store.state
            .dropWhile(StateCheckSuspendLambda(initialData))
            .collect(MappingFlowCollector(collector))
    }
}
