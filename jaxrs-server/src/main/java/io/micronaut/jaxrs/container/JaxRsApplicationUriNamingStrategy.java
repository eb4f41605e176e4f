package io.micronaut.jaxrs.container;

import io.micronaut.context.annotation.Primary;
import io.micronaut.context.annotation.Replaces;
import io.micronaut.context.annotation.Requires;
import io.micronaut.core.annotation.Internal;
import io.micronaut.web.router.RouteBuilder;
import io.micronaut.web.router.naming.HyphenatedUriNamingStrategy;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;

/**
 * Puts the application path (the server's context path and the {@link jakarta.ws.rs.ApplicationPath}) in front
 * of every route.
 */
@Internal
@Singleton
@Primary
@Replaces(HyphenatedUriNamingStrategy.class)
@Requires(classes = RouteBuilder.UriNamingStrategy.class)
final class JaxRsApplicationUriNamingStrategy extends HyphenatedUriNamingStrategy {

    @Inject
    JaxRsApplicationUriNamingStrategy(ApplicationProvider applicationProvider) {
        super(applicationProvider.getApplicationPath());
    }
}
