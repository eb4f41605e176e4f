/*
 * Stops any request that carries an X-Block header with 403 Forbidden and a plain-text body that
 * echoes the header's value; other requests pass on unchanged.
 */
package io.micronaut.jaxrs.example;

import jakarta.inject.Singleton;
import jakarta.ws.rs.container.ContainerRequestContext;
import jakarta.ws.rs.container.ContainerRequestFilter;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

/**
 * Ends a request that carries {@code X-Block} with 403 Forbidden.
 */
@Singleton
public class BlockingFilter implements ContainerRequestFilter {
    @Override
    public void filter(ContainerRequestContext requestContext) {
        String reason = requestContext.getHeaderString("X-Block");
        if (reason != null) {
            // abortWith ends the request here, so the resource method never runs and this response
            // is what the client gets.
            requestContext.abortWith(Response.status(Response.Status.FORBIDDEN).type(MediaType.TEXT_PLAIN_TYPE)
                .entity("Blocked: " + reason + "\n").build());
        }
    }
}
