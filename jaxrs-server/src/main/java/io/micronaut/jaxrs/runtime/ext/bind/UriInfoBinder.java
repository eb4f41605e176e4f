/*
 * Binds the JAX-RS UriInfo by wrapping each request, together with the injected
 * ApplicationProvider, in a new JaxRsContextUriInfo. The binding is always satisfied.
 */
package io.micronaut.jaxrs.runtime.ext.bind;

import io.micronaut.core.annotation.Internal;
import io.micronaut.core.convert.ArgumentConversionContext;
import io.micronaut.core.type.Argument;
import io.micronaut.http.HttpRequest;
import io.micronaut.http.bind.binders.TypedRequestArgumentBinder;
import io.micronaut.jaxrs.container.ApplicationProvider;
import io.micronaut.jaxrs.container.JaxRsContextUriInfo;

import jakarta.inject.Singleton;
import jakarta.ws.rs.core.UriInfo;

import java.util.Optional;

/**
 * Binds the JAX-RS {@link UriInfo} of the request, relative to the application path.
 */
@Internal
@Singleton
final class UriInfoBinder implements TypedRequestArgumentBinder<UriInfo> {
    /**
     * One provider instance for this singleton, passed into every UriInfo the binder builds.
     */
    private final ApplicationProvider applicationProvider;

    UriInfoBinder(ApplicationProvider applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Argument<UriInfo> argumentType() {
        return Argument.of(UriInfo.class);
    }

    @Override
    public BindingResult<UriInfo> bind(ArgumentConversionContext<UriInfo> context, HttpRequest<?> source) {
        // A new UriInfo is built on each bind, over the request being handled; the conversion
        // context is not used.
        UriInfo uriInfo = new JaxRsContextUriInfo(applicationProvider, source);
        return () -> Optional.of(uriInfo);
    }
}
