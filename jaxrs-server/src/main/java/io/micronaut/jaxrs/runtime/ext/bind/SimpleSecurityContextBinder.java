package io.micronaut.jaxrs.runtime.ext.bind;

import io.micronaut.core.convert.ArgumentConversionContext;
import io.micronaut.core.type.Argument;
import io.micronaut.http.HttpRequest;
import io.micronaut.http.bind.binders.TypedRequestArgumentBinder;

import jakarta.inject.Singleton;
import jakarta.ws.rs.core.SecurityContext;

import java.util.Optional;

/**
 * Binds the JAX-RS {@link SecurityContext} that a request filter set, else one of the request's principal, with no roles.
 */
@Singleton
public class SimpleSecurityContextBinder implements TypedRequestArgumentBinder<SecurityContext> {
    /**
     * The request attribute that holds the {@link SecurityContext} a request filter set.
     */
    public static final String SECURITY_CONTEXT_ATTRIBUTE = SecurityContext.class.getName();

    @Override
    public Argument<SecurityContext> argumentType() {
        return Argument.of(SecurityContext.class);
    }

    @Override
    public BindingResult<SecurityContext> bind(ArgumentConversionContext<SecurityContext> context, HttpRequest<?> source) {
        SecurityContext securityContext = source.getAttribute(SECURITY_CONTEXT_ATTRIBUTE, SecurityContext.class)
            .orElseGet(() -> securityContext(source));
        return () -> Optional.of(securityContext);
    }

    /**
     * @param request The request
     * @return The security context of a request for which no filter set one
     */
    protected SecurityContext securityContext(HttpRequest<?> request) {
        return new SimpleSecurityContextImpl(request);
    }
}
