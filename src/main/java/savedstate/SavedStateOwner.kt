package savedstate

import androidx.lifecycle.o
import androidx.savedstate.a_2

/**
 * Interface to mark a [o] as owner of a [a_2] instance
 */
interface SavedStateOwner : o {
    /**
     * Lets one object be both an o and the provider of its a_2.
     */
    val savedStateRegistryOwner: a_2
}
