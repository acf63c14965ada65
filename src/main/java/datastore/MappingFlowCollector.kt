/*
 * Unwraps store states for a downstream collector: Data passes its value on, ReadException and
 * FatalState rethrow their cause, and Unset throws IllegalStateException, which ends the
 * collection.
 */
package datastore

import kotlinx.coroutines.flow.FlowCollector

internal class MappingFlowCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<State<Any>> {
    override suspend fun emit(value: State<Any>) {
        when (value) {
            is Data -> downstream.emit(value.value)
            is ReadException -> throw value.cause
            is FatalState -> throw value.cause
            is Unset -> throw IllegalStateException(
                "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
            )
        }
    }
}
