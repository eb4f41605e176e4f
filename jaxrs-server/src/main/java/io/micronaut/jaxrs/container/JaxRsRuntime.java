package io.micronaut.jaxrs.container;

import io.micronaut.context.ApplicationContext;
import io.micronaut.context.annotation.Context;
import io.micronaut.context.annotation.Requires;
import io.micronaut.core.annotation.Internal;
import io.micronaut.core.reflect.InstantiationUtils;

import jakarta.ws.rs.core.Application;

/**
 * Starts with the context and puts to work what the {@link Application} declares: its singletons, and its
 * classes that are not beans already, become beans.
 */
@Context
@Requires(beans = Application.class)
@Internal
final class JaxRsRuntime {

    JaxRsRuntime(ApplicationContext applicationContext, Application application) {
        application.getSingletons().forEach(applicationContext::registerSingleton);
        application.getClasses().stream()
            .filter(type -> !applicationContext.containsBean(type))
            .forEach(type -> applicationContext.registerSingleton(InstantiationUtils.instantiate(type)));
    }
}
