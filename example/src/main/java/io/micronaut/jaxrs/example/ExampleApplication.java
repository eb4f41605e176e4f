package io.micronaut.jaxrs.example;

import jakarta.inject.Singleton;
import jakarta.ws.rs.ApplicationPath;
import jakarta.ws.rs.core.Application;

/**
 * The JAX-RS application: every route is under {@code /api}.
 */
@Singleton
@ApplicationPath("/api")
public class ExampleApplication extends Application {
}
