/*
 * Keys a class by its descriptor and reports the descriptor's default type as the key's type;
 * equals and hashCode use the same field, so they stay consistent in hash maps and sets.
 */
package classkey

import descriptors.ClassDescriptor
import types.KotlinType

/**
 * Wraps a ClassDescriptor; equality and hash code follow the wrapped descriptor.
 */
class ClassKey(classDescriptor: ClassDescriptor) : KeyBase, ClassDescriptorHolder {
    private val classDescriptorRef: ClassDescriptor
    private val declarationDescriptor: ClassDescriptor

    override val classDescriptor: ClassDescriptor
        get() = classDescriptorRef

    override val type: KotlinType
        get() = classDescriptorRef.defaultType

    override fun toString(): String {
        return "Class{${classDescriptorRef.defaultType}}"
    }

    /**
     * Null or a non-ClassKey argument gives null on the right, so the comparison is false.
     */
    override fun equals(o: Any?): Boolean {
        return classDescriptorRef == (o as? ClassKey)?.classDescriptorRef
    }

    override fun hashCode(): Int {
        return classDescriptorRef.hashCode()
    }

    init {
        classDescriptorRef = classDescriptor
        declarationDescriptor = classDescriptor
    }
}
