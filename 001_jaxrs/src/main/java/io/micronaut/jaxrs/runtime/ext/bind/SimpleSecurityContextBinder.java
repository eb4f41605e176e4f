package io.micronaut.jaxrs.runtime.ext.bind;

import io.micronaut.core.convert.ArgumentConversionContext;
import io.micronaut.core.type.Argument;
import io.micronaut.http.HttpRequest;
import io.micronaut.http.bind.binders.TypedRequestArgumentBinder;

import jakarta.inject.Singleton;
import jakarta.ws.rs.core.SecurityContext;

import java.util.Optional;

/**
 * Binds a JAX-RS {@link SecurityContext} of the request's principal, with no roles.
 */
@Singleton
public class SimpleSecurityContextBinder implements TypedRequestArgumentBinder<SecurityContext> {

    @Override
    public Argument<SecurityContext> argumentType() {
        return Argument.of(SecurityContext.class);
    }

    @Override
    public BindingResult<SecurityContext> bind(ArgumentConversionContext<SecurityContext> context, HttpRequest<?> source) {
        SecurityContext securityContext = new SimpleSecurityContextImpl(source);
        return () -> Optional.of(securityContext);
    }
}
