package classkey

import descriptors.ClassDescriptor

/**
 * Something that refers to a ClassDescriptor.
 */
interface ClassDescriptorHolder : KeyBase{
    /**
     * Nullable here; ClassKey narrows it to non-null.
     */
    val classDescriptor: ClassDescriptor?
}
