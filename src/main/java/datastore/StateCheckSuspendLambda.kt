package datastore

// Skips repeats of the initial state unless that state is Data or FatalState.
internal class StateCheckSuspendLambda(
    private val value: State<Any>
) : suspend (State<Any>) -> Boolean {
    override suspend fun invoke(latest: State<Any>): Boolean {
        // Identity comparison: an equal but newly created state is not skipped.
        return value !is Data && value !is FatalState && latest === value
    }
}
