/*
 * Binds arguments annotated with JAX-RS @Context by delegating the whole binding to the first
 * injected typed request binder that fits the argument's class. A binder fits when its argument
 * type is exactly that class or it reports a match. Only when none fits is the bean of that type
 * looked up in the context. A missing bean leaves the binding unsatisfied.
 */
package io.micronaut.jaxrs.runtime.ext.bind;

import io.micronaut.context.BeanContext;
import io.micronaut.core.bind.ArgumentBinder;
import io.micronaut.core.convert.ArgumentConversionContext;
import io.micronaut.http.HttpRequest;
import io.micronaut.http.bind.binders.AnnotatedRequestArgumentBinder;
import io.micronaut.http.bind.binders.TypedRequestArgumentBinder;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;
import jakarta.ws.rs.core.Context;

import java.util.Collection;
import java.util.Optional;

/**
 * Binds {@link Context} arguments: through the typed binder of their type (HttpHeaders, UriInfo,
 * SecurityContext, ...), else to the bean of their type (Request, ResourceInfo, Application, Providers, ...).
 *
 * @param <T> The argument type
 */
@Singleton
public class ContextAnnotationBinder<T> implements AnnotatedRequestArgumentBinder<Context, T> {
    private final BeanContext beanContext;
    /**
     * Every typed request binder in the context, searched in the collection's order on each bind.
     */
    private final Collection<TypedRequestArgumentBinder<?>> argumentBinders;

    @Inject
    public ContextAnnotationBinder(BeanContext beanContext, Collection<TypedRequestArgumentBinder<?>> argumentBinders) {
        this.beanContext = beanContext;
        this.argumentBinders = argumentBinders;
    }

    @Override
    public Class<Context> getAnnotationType() {
        return Context.class;
    }

    @SuppressWarnings("unchecked")
    @Override
    public BindingResult<T> bind(ArgumentConversionContext<T> context, HttpRequest<?> source) {
        Class<T> type = context.getArgument().getType();
        for (TypedRequestArgumentBinder<?> binder : argumentBinders) {
            // The first fitting binder wins, and its result is returned even if it is empty. The
            // cast is unchecked and relies on the fit having been established here.
            if (binder.argumentType().getType() == type || binder.matches(type)) {
                return ((ArgumentBinder<T, HttpRequest<?>>) binder).bind(context, source);
            }
        }
        Optional<T> bean = beanContext.findBean(type);
        // A found bean is bound as it is. A missing bean gives an unsatisfied result rather than
        // an empty one.
        return bean.isPresent() ? () -> bean : BindingResult.unsatisfied();
    }
}
