/*
 * Lazily exposes a Java @Target annotation's allowed targets as a one-entry argument map, computed
 * once through the storage manager. The first argument is passed to AnnotationTargetMapper, either
 * as the elements of an array or as a single-item list.
 */
package annotation

import builtins.StandardNames
import constants.ConstantValue
import name.Name
import resolve.ResolverContext
import structure.AnnotationDescriptor
import structure.ArrayAnnotationArgument
import structure.ConstantAnnotationArgument
import util.getValue

/**
 * Descriptor of a Java `@Target` annotation. Its allowed targets are read lazily from the annotation's first argument.
 */
class TargetAnnotation(annotation: AnnotationDescriptor, context: ResolverContext) :
    TargetAnnotationBase(context, annotation, StandardNames.FQ_NAMES.target) {

    override val allValueArguments: Map<Name, ConstantValue<*>> by context.components.storageManager.createLazyValue {
        val targetArguments = when (val argument = firstArgument) {
            is ArrayAnnotationArgument -> AnnotationTargetMapper.mapTargetArguments(argument.elements)
            is ConstantAnnotationArgument -> AnnotationTargetMapper.mapTargetArguments(listOf(argument))
            else -> null
        }
        // If the argument is neither kind, or the mapper returns null, the result is an empty map
        // rather than an entry with a null value.
        targetArguments?.let { mapOf(AnnotationNames.targetValue to it) } ?: emptyMap()
    }
}
