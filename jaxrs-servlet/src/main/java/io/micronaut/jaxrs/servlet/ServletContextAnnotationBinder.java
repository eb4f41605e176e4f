package io.micronaut.jaxrs.servlet;

import io.micronaut.context.BeanContext;
import io.micronaut.context.annotation.Replaces;
import io.micronaut.core.convert.ArgumentConversionContext;
import io.micronaut.http.HttpRequest;
import io.micronaut.http.bind.binders.TypedRequestArgumentBinder;
import io.micronaut.jaxrs.runtime.ext.bind.ContextAnnotationBinder;
import io.micronaut.servlet.http.ServletExchange;

import jakarta.inject.Singleton;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.ws.rs.core.Context;

import java.util.Arrays;
import java.util.Collection;
import java.util.Optional;

/**
 * Binds {@link Context} arguments of the Servlet API's types (HttpServletRequest, HttpServletResponse,
 * ServletContext) from the servlet request and response behind the Micronaut request, and every other one as
 * {@link ContextAnnotationBinder} does.
 *
 * @param <T> The argument type
 */
@Replaces(ContextAnnotationBinder.class)
@Singleton
public class ServletContextAnnotationBinder<T> extends ContextAnnotationBinder<T> {

    ServletContextAnnotationBinder(BeanContext beanContext, Collection<TypedRequestArgumentBinder<?>> argumentBinders) {
        super(beanContext, argumentBinders);
    }

    @Override
    public BindingResult<T> bind(ArgumentConversionContext<T> context, HttpRequest<?> source) {
        Class<T> type = context.getArgument().getType();
        if (source instanceof ServletExchange<?, ?> exchange && exchange.getRequest().getNativeRequest() instanceof HttpServletRequest request) {
            Optional<T> servletObject = Arrays.asList(request, exchange.getResponse().getNativeResponse(), request.getServletContext()).stream()
                .filter(type::isInstance)
                .map(type::cast)
                .findFirst();
            if (servletObject.isPresent()) {
                return () -> servletObject;
            }
        }
        // Without servlet objects, a servlet type finds no bean and is left unbound
        return super.bind(context, source);
    }
}
