package io.micronaut.jaxrs.container;

import io.micronaut.core.annotation.Internal;
import io.micronaut.core.annotation.Order;

import jakarta.inject.Singleton;
import jakarta.ws.rs.core.Application;

/**
 * An empty Jax-RS application, necessary to initialize JAX-RS.
 */
@Internal
@Singleton
@Order(Integer.MAX_VALUE)
final class JaxRsApplication extends Application {
}
