/*
 * Declares the JAX-RS Application for the server tests. It sets the /api path for all routes and
 * carries the @Global name binding, so filters with that binding apply to every resource. It also
 * registers one exception mapper class and one filter instance that are not beans.
 */
package io.micronaut.jaxrs.server;

import io.micronaut.context.annotation.Requires;

import jakarta.inject.Singleton;
import jakarta.ws.rs.ApplicationPath;
import jakarta.ws.rs.container.ContainerRequestContext;
import jakarta.ws.rs.container.ContainerResponseContext;
import jakarta.ws.rs.container.ContainerResponseFilter;
import jakarta.ws.rs.core.Application;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.ext.ExceptionMapper;

import java.util.Set;

@Singleton
@ApplicationPath("/api")
@TestProviders.Global
@Requires(property = "spec.name", value = "JaxRsServerTest")
public class TestApplication extends Application {

    @Override
    public Set<Class<?>> getClasses() {
        // UnsupportedMapper turns UnsupportedOperationException into a 501 with body unsupported.
        return Set.of(UnsupportedMapper.class);
    }

    @Override
    public Set<Object> getSingletons() {
        // The filter instance adds X-Singleton: yes to every response.
        return Set.of(new SingletonFilter());
    }

    /** Not a bean: the application declares it. */
    public static class UnsupportedMapper implements ExceptionMapper<UnsupportedOperationException> {
        @Override
        public Response toResponse(UnsupportedOperationException exception) {
            return Response.status(501).entity("unsupported").build();
        }
    }

    /** Not a bean: the application declares it. */
    public static class SingletonFilter implements ContainerResponseFilter {
        @Override
        public void filter(ContainerRequestContext requestContext, ContainerResponseContext responseContext) {
            responseContext.getHeaders().add("X-Singleton", "yes");
        }
    }
}
