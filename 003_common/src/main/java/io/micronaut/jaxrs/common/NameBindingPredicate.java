package io.micronaut.jaxrs.common;

import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.Internal;

import jakarta.ws.rs.NameBinding;

import java.util.function.Predicate;

/**
 * Tests whether a JAX-RS provider, given its annotation metadata, applies by {@link NameBinding}.
 */
@Internal
public interface NameBindingPredicate extends Predicate<AnnotationMetadata> {

    /**
     * @param provider The annotation metadata of a filter or interceptor
     * @param target   The annotation metadata the provider is bound to (a resource or the application)
     * @return Whether the provider has no name binding, or every one of its name bindings is on the target
     */
    static boolean matches(AnnotationMetadata provider, AnnotationMetadata target) {
        return provider.getAnnotationNamesByStereotype(NameBinding.class).stream()
            .allMatch(target::hasStereotype);
    }
}
