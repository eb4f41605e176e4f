package io.micronaut.jaxrs.common;

import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanRegistration;
import io.micronaut.core.annotation.Internal;
import io.micronaut.core.annotation.Order;
import io.micronaut.core.type.Argument;
import io.micronaut.http.MediaType;
import io.micronaut.http.body.MessageBodyReader;
import io.micronaut.http.body.MessageBodyWriter;

import jakarta.annotation.Priority;
import jakarta.inject.Singleton;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.Priorities;
import jakarta.ws.rs.Produces;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;

import org.jspecify.annotations.Nullable;

/**
 * Finds the JAX-RS {@link jakarta.ws.rs.ext.MessageBodyReader} and {@link jakarta.ws.rs.ext.MessageBodyWriter}
 * beans for a type and media type, in priority order (a user's provider before the built-in ones), and hands
 * them to Micronaut's body handling as Micronaut readers and writers.
 */
@Internal
@Singleton
public final class JaxRsMessageBodyHandlerRegistry {
    private static final Annotation[] NO_ANNOTATIONS = new Annotation[0];

    private final BeanContext beanContext;
    private volatile List<Provider<jakarta.ws.rs.ext.MessageBodyReader<?>>> readers;
    private volatile List<Provider<jakarta.ws.rs.ext.MessageBodyWriter<?>>> writers;

    public JaxRsMessageBodyHandlerRegistry(BeanContext beanContext) {
        this.beanContext = beanContext;
    }

    /**
     * @param type      The type to read
     * @param mediaType The media type of the body, or null for any
     * @param <T>       The type
     * @return The JAX-RS reader for them, as a Micronaut reader
     */
    public <T> Optional<MessageBodyReader<T>> findReader(Argument<T> type, @Nullable MediaType mediaType) {
        return Optional.ofNullable(getMessageBodyReader(type.getType(), type.asType(), NO_ANNOTATIONS, toJaxRs(mediaType)))
            .map(reader -> (argument, bodyMediaType, headers, inputStream) -> {
                try {
                    return reader.readFrom(argument.getType(), argument.asType(), NO_ANNOTATIONS, toJaxRs(bodyMediaType),
                        new JaxRsHeadersMultivaluedMap(headers), inputStream);
                } catch (IOException e) {
                    throw new JaxRsIOException(e);
                }
            });
    }

    /**
     * @param type      The type to write
     * @param mediaType The media type of the body, or null for any
     * @param <T>       The type
     * @return The JAX-RS writer for them, as a Micronaut writer
     */
    public <T> Optional<MessageBodyWriter<T>> findWriter(Argument<T> type, @Nullable MediaType mediaType) {
        return Optional.ofNullable(this.<T>getMessageBodyWriter(type.getType(), type.asType(), NO_ANNOTATIONS, toJaxRs(mediaType)))
            .map(writer -> (argument, bodyMediaType, value, headers, outputStream) -> {
                try {
                    writer.writeTo(value, argument.getType(), argument.asType(), NO_ANNOTATIONS, toJaxRs(bodyMediaType),
                        new JaxRsMutableObjectHeadersMultivaluedMap(headers), outputStream);
                } catch (IOException e) {
                    throw new JaxRsIOException(e);
                }
            });
    }

    /**
     * The first JAX-RS reader, in priority order, that reads the type from the media type.
     *
     * @see jakarta.ws.rs.ext.Providers#getMessageBodyReader(Class, Type, Annotation[], jakarta.ws.rs.core.MediaType)
     */
    @SuppressWarnings("unchecked")
    public <T> jakarta.ws.rs.ext.@Nullable MessageBodyReader<T> getMessageBodyReader(Class<T> type, Type genericType, Annotation[] annotations,
                                                                                     jakarta.ws.rs.core.MediaType mediaType) {
        if (readers == null) {
            readers = providers(jakarta.ws.rs.ext.MessageBodyReader.class, Consumes.class, Consumes::value);
        }
        return (jakarta.ws.rs.ext.MessageBodyReader<T>) find(readers, mediaType,
            reader -> reader.isReadable(type, genericType, annotations, mediaType));
    }

    /**
     * The first JAX-RS writer, in priority order, that writes the type as the media type.
     *
     * @see jakarta.ws.rs.ext.Providers#getMessageBodyWriter(Class, Type, Annotation[], jakarta.ws.rs.core.MediaType)
     */
    @SuppressWarnings("unchecked")
    public <T> jakarta.ws.rs.ext.@Nullable MessageBodyWriter<T> getMessageBodyWriter(Class<?> type, Type genericType, Annotation[] annotations,
                                                                                     jakarta.ws.rs.core.MediaType mediaType) {
        if (writers == null) {
            writers = providers(jakarta.ws.rs.ext.MessageBodyWriter.class, Produces.class, Produces::value);
        }
        return (jakarta.ws.rs.ext.MessageBodyWriter<T>) find(writers, mediaType,
            writer -> writer.isWriteable(type, genericType, annotations, mediaType));
    }

    /**
     * @param registration A provider's registration
     * @return Its JAX-RS {@link Priority}, else its Micronaut {@link Order} (the built-in providers' lowest
     * precedence), else {@link Priorities#USER}: the lower, the earlier it applies
     */
    public static int priority(BeanRegistration<?> registration) {
        Priority priority = registration.bean().getClass().getAnnotation(Priority.class);
        if (priority != null) {
            return priority.value();
        }
        return registration.getBeanDefinition().hasAnnotation(Order.class) ? registration.getOrder() : Priorities.USER;
    }

    /**
     * @param mediaType A Micronaut media type, or null
     * @return The JAX-RS media type, the wildcard type for null
     */
    public static jakarta.ws.rs.core.MediaType toJaxRs(@Nullable MediaType mediaType) {
        return mediaType == null ? jakarta.ws.rs.core.MediaType.WILDCARD_TYPE : jakarta.ws.rs.core.MediaType.valueOf(mediaType.toString());
    }

    /**
     * @param provider       A provider
     * @param annotationType The annotation that names its media types ({@link Consumes} or {@link Produces})
     * @param values         The annotation's values
     * @param <A>            The annotation type
     * @return The media types the provider names, or the wildcard type (JAX-RS default) when it names none
     */
    public static <A extends Annotation> List<jakarta.ws.rs.core.MediaType> mediaTypes(Object provider, Class<A> annotationType,
                                                                                  Function<A, String[]> values) {
        A annotation = provider.getClass().getAnnotation(annotationType);
        return annotation == null ? List.of(jakarta.ws.rs.core.MediaType.WILDCARD_TYPE)
            : Arrays.stream(values.apply(annotation)).flatMap(value -> Arrays.stream(value.split(",")))
                .map(value -> jakarta.ws.rs.core.MediaType.valueOf(value.trim())).toList();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private <P, A extends Annotation> List<Provider<P>> providers(Class type, Class<A> annotationType, Function<A, String[]> values) {
        return beanContext.getBeanRegistrations((Class<P>) type).stream()
            .sorted(Comparator.comparingInt(JaxRsMessageBodyHandlerRegistry::priority))
            .map(registration -> new Provider<>((P) registration.bean(), mediaTypes(registration.bean(), annotationType, values)))
            .toList();
    }

    private static <P> @Nullable P find(List<Provider<P>> providers, jakarta.ws.rs.core.MediaType mediaType, Predicate<P> accepts) {
        return providers.stream()
            .filter(provider -> provider.mediaTypes().stream().anyMatch(mediaType::isCompatible))
            .map(Provider::provider)
            .filter(accepts)
            .findFirst()
            .orElse(null);
    }

    private record Provider<P>(P provider, List<jakarta.ws.rs.core.MediaType> mediaTypes) {
    }
}
