package io.micronaut.jaxrs.container;

import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.Internal;
import io.micronaut.jaxrs.common.NameBindingPredicate;

import jakarta.inject.Singleton;

/**
 * A provider applies to every resource when it has no name binding, or when the application carries its name
 * bindings.
 */
@Internal
@Singleton
final class ContainerNameBindingPredicate implements NameBindingPredicate {
    private final ApplicationProvider applicationProvider;

    ContainerNameBindingPredicate(ApplicationProvider applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public boolean test(AnnotationMetadata provider) {
        return NameBindingPredicate.matches(provider, applicationProvider.getAnnotationMetadata());
    }
}
