/*
 * Exposes an AnnotationOwner's annotations through the Annotations interface. Each annotation the
 * owner declares is passed through annotationsByFqName to get an AnnotationDescriptor, and
 * AnnotationResolver adds a descriptor resolved from the owner and context. Iteration yields the
 * mapped descriptors first and the resolver's type-use result last. A lookup by name tries the
 * owner's own annotation before falling back to the resolver.
 */
package norrotro.resolve

import annotations.AnnotationDescriptor
import annotations.Annotations
import app.dispatch3.AuthBundle
import defaults.AnnotationsDefaults
import javamodel.JavaClassFinder
import mapping.AnnotationMapper
import model.AnnotationOwner
import name.FqName
import resolver.AnnotationResolver
import standard.StandardAnnotations
import storage.LazyStorage

class NorroTroAnnotations(
    val context: AuthBundle,
    val owner: AnnotationOwner,
    val typeAnnotatedFlag: Boolean
) : Annotations {
    val annotationsByFqName: LazyStorage =
        context.components.moduleContext.createStorage(AnnotationMapper(this, 13))

    /**
     * Looks only at the owner's declared list, so the resolver result that iterator appends is not
     * consulted here.
     */
    override fun isEmpty(): Boolean {
        return owner.annotations.isEmpty()
    }

    override fun iterator(): Iterator<AnnotationDescriptor> {
        val mapped = owner.annotations.asSequence()
            .map { annotationsByFqName.invoke(it) as AnnotationDescriptor? }
        val resolved = AnnotationResolver.resolve(
            StandardAnnotations.typeUse,
            owner,
            context
        )
        // Owner annotations come before the resolved type-use entry. A null from either side is
        // dropped, so an annotation the mapper yields no descriptor for is skipped rather than
        // ending iteration.
        return (mapped + resolved)
            .filterNotNull()
            .iterator()
    }

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        val annotation: JavaClassFinder? = owner.findAnnotation(fqName)

        // A missing owner annotation and a null mapper result both fall through to the resolver,
        // so the resolver is the last source for any name.
        if (annotation != null) {
            val descriptor: AnnotationDescriptor? = annotationsByFqName.invoke(annotation) as AnnotationDescriptor?

            if (descriptor != null) {
                return descriptor
            }
        }

        return AnnotationResolver.resolve(fqName, owner, context)
    }

    override fun hasAnnotation(fqName: FqName): Boolean {
        return AnnotationsDefaults.hasAnnotation(this, fqName)
    }
}
