/*
 * Binds the JAX-RS HttpHeaders by wrapping the current request in a new JaxRsContextHttpHeaders;
 * the binding is always satisfied.
 */
package io.micronaut.jaxrs.runtime.ext.bind;

import io.micronaut.core.convert.ArgumentConversionContext;
import io.micronaut.core.type.Argument;
import io.micronaut.http.HttpRequest;
import io.micronaut.http.bind.binders.TypedRequestArgumentBinder;
import io.micronaut.jaxrs.container.JaxRsContextHttpHeaders;

import jakarta.inject.Singleton;
import jakarta.ws.rs.core.HttpHeaders;

import java.util.Optional;

/**
 * Binds the JAX-RS {@link HttpHeaders} of the request.
 */
@Singleton
final class HttpHeadersBinder implements TypedRequestArgumentBinder<HttpHeaders> {

    @Override
    public Argument<HttpHeaders> argumentType() {
        return Argument.of(HttpHeaders.class);
    }

    @Override
    public BindingResult<HttpHeaders> bind(ArgumentConversionContext<HttpHeaders> context, HttpRequest<?> source) {
        // The view is built for each bind from the request being handled, and it ignores the
        // conversion context.
        HttpHeaders headers = new JaxRsContextHttpHeaders(source);
        return () -> Optional.of(headers);
    }
}
