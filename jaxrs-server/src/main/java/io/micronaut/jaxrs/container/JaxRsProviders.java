/*
 * Answers JAX-RS Providers lookups from the Micronaut bean context. Reader and writer lookups are
 * forwarded to the JaxRsMessageBodyHandlerRegistry bean. Exception mappers and context resolvers
 * are collected from the bean registrations on each call, sorted by priority, and matched on the
 * first type argument they declare for the JAX-RS interface. Nothing is cached, so each lookup
 * goes back to the context.
 */
package io.micronaut.jaxrs.container;

import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanRegistration;
import io.micronaut.core.annotation.Internal;
import io.micronaut.core.reflect.GenericTypeUtils;
import io.micronaut.jaxrs.common.JaxRsMessageBodyHandlerRegistry;

import jakarta.inject.Singleton;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.ext.ContextResolver;
import jakarta.ws.rs.ext.ExceptionMapper;
import jakarta.ws.rs.ext.MessageBodyReader;
import jakarta.ws.rs.ext.MessageBodyWriter;
import jakarta.ws.rs.ext.Providers;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Comparator;
import java.util.List;

import org.jspecify.annotations.Nullable;

/**
 * The JAX-RS {@link Providers}, found among the beans.
 */
@Internal
@Singleton
final class JaxRsProviders implements Providers {
    private final BeanContext beanContext;

    JaxRsProviders(BeanContext beanContext) {
        this.beanContext = beanContext;
    }

    @Override
    public <T> @Nullable MessageBodyReader<T> getMessageBodyReader(Class<T> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
        // The registry is fetched from the context on each call instead of being held in a field.
        return beanContext.getBean(JaxRsMessageBodyHandlerRegistry.class).getMessageBodyReader(type, genericType, annotations, mediaType);
    }

    @Override
    public <T> @Nullable MessageBodyWriter<T> getMessageBodyWriter(Class<T> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
        return beanContext.getBean(JaxRsMessageBodyHandlerRegistry.class).getMessageBodyWriter(type, genericType, annotations, mediaType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Throwable> @Nullable ExceptionMapper<T> getExceptionMapper(Class<T> type) {
        // Sorted with the lowest priority value first, so when two mappers declare the same
        // exception type, the one sorted earlier is returned.
        List<ExceptionMapper<?>> mappers = sorted(ExceptionMapper.class);
        // The mapper of the nearest superclass wins
        for (Class<?> exceptionType = type; exceptionType != null; exceptionType = exceptionType.getSuperclass()) {
            // Every mapper is checked against each class, from the requested one up through its
            // superclasses until getSuperclass gives null. For IllegalArgumentException, a mapper
            // declared for it beats one declared for RuntimeException, which is only reached on a
            // later pass.
            for (ExceptionMapper<?> mapper : mappers) {
                // The comparison is by identity. A mapper whose type argument does not resolve
                // gives null and never matches, since exceptionType is never null inside the loop.
                if (handledType(mapper, ExceptionMapper.class) == exceptionType) {
                    return (ExceptionMapper<T>) mapper;
                }
            }
        }
        // Reached when no mapper is declared for the type or for any of its superclasses.
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> @Nullable ContextResolver<T> getContextResolver(Class<T> contextType, MediaType mediaType) {
        List<ContextResolver<?>> resolvers = sorted(ContextResolver.class);
        // A resolver qualifies only when its declared context type equals the requested one
        // exactly and one of its @Produces media types is compatible with the requested media
        // type. The first in priority order wins, else null.
        return (ContextResolver<T>) resolvers.stream()
            .filter(resolver -> handledType(resolver, ContextResolver.class) == contextType)
            .filter(resolver -> JaxRsMessageBodyHandlerRegistry.mediaTypes(resolver, Produces.class, Produces::value).stream()
                .anyMatch(mediaType::isCompatible))
            .findFirst()
            .orElse(null);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private <P> List<P> sorted(Class type) {
        // The double cast through the raw Collection lets the registrations be treated as
        // BeanRegistration of P. They are sorted by the registration's priority and then unwrapped
        // to their beans.
        return ((java.util.Collection<BeanRegistration<P>>) (java.util.Collection) beanContext.getBeanRegistrations(type)).stream()
            .sorted(Comparator.comparingInt(JaxRsMessageBodyHandlerRegistry::priority))
            .map(BeanRegistration::bean)
            .toList();
    }

    private static @Nullable Class<?> handledType(Object provider, Class<?> providerType) {
        // Walks the superclasses, so that a provider declared through a generic base class is found
        Class<?>[] typeArguments = GenericTypeUtils.resolveTypeArguments(provider.getClass(), providerType);
        // Only the first type argument is used. For example, a class implementing ExceptionMapper
        // of IOException yields IOException, and null comes back when nothing resolves.
        return typeArguments.length == 0 ? null : typeArguments[0];
    }
}
