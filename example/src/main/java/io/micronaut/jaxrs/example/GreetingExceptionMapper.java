/*
 * Turns a GreetingException thrown by a resource into a 409 Conflict plain-text response that
 * carries the exception's message.
 */
package io.micronaut.jaxrs.example;

import jakarta.inject.Singleton;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.ext.ExceptionMapper;

/**
 * Maps a {@link GreetingException} to 409 Conflict.
 */
@Singleton
public class GreetingExceptionMapper implements ExceptionMapper<GreetingException> {
    @Override
    public Response toResponse(GreetingException exception) {
        // A null message prints as "No greeting: null", as /greetings/fail gives when called
        // without why.
        return Response.status(Response.Status.CONFLICT).type(MediaType.TEXT_PLAIN_TYPE)
            .entity("No greeting: " + exception.getMessage() + "\n").build();
    }
}
