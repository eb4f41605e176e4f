/*
 * Handles Micronaut's NotAllowedException by rewrapping it as the JAX-RS NotAllowedException,
 * whose 405 response lists the allowed methods, and passing that to JaxRsExceptionHandler.mapped.
 * A non-null result is returned; on null, the handler answers 405 itself with an Allow header.
 */
package io.micronaut.jaxrs.container;

import io.micronaut.core.annotation.Internal;
import io.micronaut.core.annotation.Order;
import io.micronaut.http.HttpHeaders;
import io.micronaut.http.HttpRequest;
import io.micronaut.http.HttpResponse;
import io.micronaut.http.HttpStatus;
import io.micronaut.http.MutableHttpResponse;
import io.micronaut.http.annotation.Produces;
import io.micronaut.http.server.exceptions.ExceptionHandler;
import io.micronaut.http.server.exceptions.NotAllowedException;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.ext.ExceptionMapper;
import jakarta.ws.rs.ext.Providers;

/**
 * Gives a 405 to the {@link ExceptionMapper} of JAX-RS {@link jakarta.ws.rs.NotAllowedException}, else answers
 * 405 with the {@code Allow} header.
 */
@Internal
@Order(Integer.MIN_VALUE)
@Produces
@Singleton
final class JaxRsNotAllowedExceptionHandler implements ExceptionHandler<NotAllowedException, HttpResponse<?>> {
    private final Providers providers;

    @Inject
    JaxRsNotAllowedExceptionHandler(Providers providers) {
        this.providers = providers;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public HttpResponse<?> handle(HttpRequest request, NotAllowedException exception) {
        // The methods are sorted so the list comes out in a fixed order; for example, POST and GET
        // become GET then POST.
        String[] allowed = exception.getAllowedMethods().stream().sorted().toArray(String[]::new);
        // The JAX-RS exception keeps Micronaut's message, and its response carries the same sorted
        // methods as allow values, so a mapper can read them.
        MutableHttpResponse<?> mapped = JaxRsExceptionHandler.mapped(providers, new jakarta.ws.rs.NotAllowedException(
            exception.getMessage(), Response.status(Response.Status.METHOD_NOT_ALLOWED).allow(allowed).build()));
        // The fallback response has no body; the Allow value is the methods joined with a comma
        // and a space, for example "GET, POST".
        return mapped != null ? mapped : HttpResponse.status(HttpStatus.METHOD_NOT_ALLOWED).header(HttpHeaders.ALLOW, String.join(", ", allowed));
    }
}
