/*
 * Turns a Micronaut HttpStatusException into a response. JaxRsExceptionHandler.mapped is asked
 * first, and a non-null result from it is returned as it stands. Only when it yields null does the
 * handler build its own response with the exception's status. That response carries the
 * exception's body if it has one; otherwise the injected ErrorResponseProcessor fills it from an
 * error context.
 */
package io.micronaut.jaxrs.container;

import io.micronaut.core.annotation.Internal;
import io.micronaut.core.annotation.Order;
import io.micronaut.http.HttpRequest;
import io.micronaut.http.HttpResponse;
import io.micronaut.http.MutableHttpResponse;
import io.micronaut.http.annotation.Produces;
import io.micronaut.http.exceptions.HttpStatusException;
import io.micronaut.http.server.exceptions.ExceptionHandler;
import io.micronaut.http.server.exceptions.response.ErrorContext;
import io.micronaut.http.server.exceptions.response.ErrorResponseProcessor;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;
import jakarta.ws.rs.ext.ExceptionMapper;
import jakarta.ws.rs.ext.Providers;

/**
 * Gives a Micronaut {@link HttpStatusException} to its nearest {@link ExceptionMapper}, else answers with its
 * status and body.
 */
@Internal
@Order(Integer.MIN_VALUE)
@Produces
@Singleton
final class JaxRsHttpStatusExceptionHandler implements ExceptionHandler<HttpStatusException, HttpResponse<?>> {
    private final ErrorResponseProcessor<?> responseProcessor;
    private final Providers providers;

    @Inject
    JaxRsHttpStatusExceptionHandler(ErrorResponseProcessor<?> responseProcessor, Providers providers) {
        this.responseProcessor = responseProcessor;
        this.providers = providers;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public HttpResponse<?> handle(HttpRequest request, HttpStatusException exception) {
        // A null result is taken to mean no JAX-RS mapper answered, and it is the only case in
        // which the fallback below runs.
        MutableHttpResponse<?> mapped = JaxRsExceptionHandler.mapped(providers, exception);
        if (mapped != null) {
            return mapped;
        }
        MutableHttpResponse<Object> response = HttpResponse.status(exception.getStatus());
        // A body the exception carries is sent as it is. With no body, the processor renders an
        // error into the status-only response, using the request, the exception as cause and the
        // exception's message.
        return exception.getBody().<HttpResponse<?>>map(response::body).orElseGet(() -> responseProcessor.processResponse(
            ErrorContext.builder(request).cause(exception).errorMessage(exception.getMessage()).build(), response));
    }
}
