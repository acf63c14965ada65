package viewmodel

/**
 * Creation extras that start out as a copy of [initialExtras].
 */
internal class CopiedCreationExtras(
    initialExtras: CreationExtras = CreationExtras.Empty
) : CreationExtras() {
    /**
     * Entries are copied once here, so later puts into initialExtras do not appear in this
     * instance.
     */
    init {
        map.putAll(initialExtras.map)
    }
}
