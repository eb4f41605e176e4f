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
import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.ext.ExceptionMapper;
import jakarta.ws.rs.ext.Providers;

import org.jspecify.annotations.Nullable;

/**
 * Turns a {@link WebApplicationException} into its own response when that has an entity, else into the response
 * of its {@link ExceptionMapper}, else into its own status with an error body.
 */
@Internal
@Singleton
@Produces
final class JaxRsExceptionHandler implements ExceptionHandler<WebApplicationException, HttpResponse<?>> {
    private final ErrorResponseProcessor<?> responseProcessor;
    private final Providers providers;

    @Inject
    JaxRsExceptionHandler(ErrorResponseProcessor<?> responseProcessor, Providers providers) {
        this.responseProcessor = responseProcessor;
        this.providers = providers;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public HttpResponse<?> handle(HttpRequest request, WebApplicationException exception) {
        // JAX-RS: a response with an entity is used as it is; without one, a mapper may make it
        Response response = exception.getResponse();
        MutableHttpResponse<?> mapped = response.hasEntity() ? null : mapped(providers, exception);
        if (mapped != null) {
            return mapped;
        }
        MutableHttpResponse<?> httpResponse = toHttpResponse(response);
        // Without an entity, the error body is Micronaut's, with the response's status
        return response.hasEntity() ? httpResponse
            : responseProcessor.processResponse(ErrorContext.builder(request).cause(exception).errorMessage(exception.getMessage()).build(), httpResponse);
    }

    /**
     * @param providers The providers
     * @param exception An exception
     * @param <T>       The exception type
     * @return The response of the exception's nearest {@link ExceptionMapper}, or null without one
     */
    @SuppressWarnings("unchecked")
    static <T extends Throwable> @Nullable MutableHttpResponse<?> mapped(Providers providers, T exception) {
        ExceptionMapper<T> mapper = providers.getExceptionMapper((Class<T>) exception.getClass());
        return mapper == null ? null : toHttpResponse(mapper.toResponse(exception));
    }

    /**
     * @param response A JAX-RS response
     * @return The Micronaut response with its status, headers and entity
     */
    static MutableHttpResponse<?> toHttpResponse(Response response) {
        MutableHttpResponse<Object> httpResponse = HttpResponse.status(response.getStatus(), response.getStatusInfo().getReasonPhrase());
        response.getStringHeaders().forEach((name, values) -> values.forEach(value -> httpResponse.getHeaders().add(name, value)));
        if (response.hasEntity()) {
            httpResponse.body(response.getEntity());
        }
        return httpResponse;
    }
}
