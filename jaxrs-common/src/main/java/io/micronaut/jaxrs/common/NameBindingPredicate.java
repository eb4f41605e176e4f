package io.micronaut.jaxrs.common;

import io.micronaut.context.BeanRegistration;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.Internal;
import io.micronaut.http.context.ServerRequestContext;
import io.micronaut.web.router.RouteAttributes;
import io.micronaut.web.router.RouteInfo;

import jakarta.ws.rs.NameBinding;

import java.util.List;
import java.util.function.Predicate;

import org.jspecify.annotations.Nullable;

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

    /**
     * @param provider A filter or interceptor
     * @param route    The matched route, or null
     * @return Whether name binding lets the provider apply: bound to the application, or to the route
     */
    default boolean applies(BeanRegistration<?> provider, @Nullable RouteInfo<?> route) {
        return test(provider.getBeanDefinition().getAnnotationMetadata())
            || route != null && matches(provider.getBeanDefinition().getAnnotationMetadata(), route.getAnnotationMetadata());
    }

    /**
     * @param providers The registrations of interceptors
     * @param <P>       The interceptor type
     * @return The interceptors that name binding lets apply to the current request's route
     */
    default <P> List<P> applying(List<BeanRegistration<P>> providers) {
        RouteInfo<?> route = ServerRequestContext.currentRequest().flatMap(RouteAttributes::getRouteInfo).orElse(null);
        return providers.stream()
            .filter(registration -> applies(registration, route))
            .map(BeanRegistration::bean)
            .toList();
    }
}
