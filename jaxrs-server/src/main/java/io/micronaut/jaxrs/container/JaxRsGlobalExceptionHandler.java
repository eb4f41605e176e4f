/*
 * Handles every throwable that no more specific Micronaut exception handler takes by looking up a
 * JAX-RS ExceptionMapper for it through Providers. A mapper's Response is converted with
 * JaxRsExceptionHandler.toHttpResponse. Without a mapper, Micronaut's error response processor
 * builds a 500 response with an error body.
 */
package io.micronaut.jaxrs.container;

import io.micronaut.core.annotation.Internal;
import io.micronaut.http.HttpRequest;
import io.micronaut.http.HttpResponse;
import io.micronaut.http.MutableHttpResponse;
import io.micronaut.http.annotation.Produces;
import io.micronaut.http.server.exceptions.ExceptionHandler;
import io.micronaut.http.server.exceptions.response.ErrorContext;
import io.micronaut.http.server.exceptions.response.ErrorResponseProcessor;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;
import jakarta.ws.rs.ext.ExceptionMapper;
import jakarta.ws.rs.ext.Providers;

/**
 * Turns any other exception into the response of its nearest {@link ExceptionMapper}, else into a server error.
 */
@Internal
@Singleton
@Produces
final class JaxRsGlobalExceptionHandler implements ExceptionHandler<Throwable, HttpResponse<?>> {
    private final ErrorResponseProcessor<?> responseProcessor;
    private final Providers providers;

    @Inject
    JaxRsGlobalExceptionHandler(ErrorResponseProcessor<?> responseProcessor, Providers providers) {
        this.responseProcessor = responseProcessor;
        this.providers = providers;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public HttpResponse<?> handle(HttpRequest request, Throwable exception) {
        // The lookup uses the exception's runtime class, and Providers decides which mapper is
        // nearest to it.
        MutableHttpResponse<?> mapped = JaxRsExceptionHandler.mapped(providers, exception);
        // The message is "Internal Server Error: " plus the exception message, so an exception
        // without one gives "Internal Server Error: null".
        return mapped != null ? mapped : responseProcessor.processResponse(
            ErrorContext.builder(request).cause(exception).errorMessage("Internal Server Error: " + exception.getMessage()).build(),
            HttpResponse.serverError());
    }
}
