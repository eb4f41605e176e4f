/*
 * Converts a Micronaut request cookie into a JAX-RS Cookie. The class is registered both as a
 * typed binder for Cookie and as an annotated binder for @CookieValue, and the same bind method
 * serves both roles.
 */
package io.micronaut.jaxrs.runtime.ext.bind;

import io.micronaut.core.annotation.Internal;
import io.micronaut.core.convert.ArgumentConversionContext;
import io.micronaut.core.type.Argument;
import io.micronaut.http.HttpRequest;
import io.micronaut.http.annotation.CookieValue;
import io.micronaut.http.bind.binders.AnnotatedRequestArgumentBinder;
import io.micronaut.http.bind.binders.TypedRequestArgumentBinder;
import io.micronaut.jaxrs.container.JaxRsContextHttpHeaders;

import jakarta.inject.Singleton;
import jakarta.ws.rs.core.Cookie;

import java.util.Optional;

/**
 * Binds a JAX-RS {@link Cookie} argument from the request cookie that {@link CookieValue} names.
 */
@Internal
@Singleton
final class CookieRequestArgumentBinder implements TypedRequestArgumentBinder<Cookie>, AnnotatedRequestArgumentBinder<CookieValue, Cookie> {

    @Override
    public Argument<Cookie> argumentType() {
        return Argument.of(Cookie.class);
    }

    @Override
    public Class<CookieValue> getAnnotationType() {
        return CookieValue.class;
    }

    @Override
    public BindingResult<Cookie> bind(ArgumentConversionContext<Cookie> context, HttpRequest<?> source) {
        // The cookie name is the annotation's value, falling back to the argument's name.
        String name = context.getAnnotationMetadata().stringValue(CookieValue.class)
            .orElse(context.getArgument().getName());
        // The Micronaut cookie found under that name is converted by
        // JaxRsContextHttpHeaders.toJaxRs.
        Optional<Cookie> cookie = source.getCookies().findCookie(name).map(JaxRsContextHttpHeaders::toJaxRs);
        // An absent cookie gives an empty result, not an unsatisfied one.
        return cookie.isPresent() ? () -> cookie : BindingResult.empty();
    }
}
