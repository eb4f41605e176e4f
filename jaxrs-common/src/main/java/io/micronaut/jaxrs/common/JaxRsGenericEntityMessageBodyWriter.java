/*
 * Micronaut body writer for JAX-RS GenericEntity values. It looks for a writer for the entity's
 * generic type, first among JAX-RS providers through JaxRsMessageBodyHandlerRegistry, then among
 * Micronaut's own, and fails with CodecException when neither has one. It then runs the
 * WriterInterceptor beans that NameBindingPredicate lets apply through the inner Context, whose
 * last proceed() calls the chosen writer with whatever entity, generic type, media type and stream
 * the interceptors left. An IOException from the chain is rethrown as JaxRsIOException.
 */
package io.micronaut.jaxrs.common;

import io.micronaut.context.BeanRegistration;
import io.micronaut.core.annotation.Internal;
import io.micronaut.core.type.Argument;
import io.micronaut.core.type.MutableHeaders;
import io.micronaut.http.HttpHeaders;
import io.micronaut.http.MediaType;
import io.micronaut.http.body.MessageBodyHandlerRegistry;
import io.micronaut.http.body.MessageBodyWriter;
import io.micronaut.http.codec.CodecException;

import jakarta.inject.Singleton;
import jakarta.ws.rs.core.GenericEntity;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.ext.WriterInterceptor;
import jakarta.ws.rs.ext.WriterInterceptorContext;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.util.Comparator;
import java.util.List;

import org.jspecify.annotations.NonNull;

/**
 * Writes a {@link GenericEntity} with the writer found for its generic type (a JAX-RS one first, else
 * Micronaut's), through the {@link WriterInterceptor} beans that name binding lets apply.
 *
 * @param <T> The entity type
 */
@Internal
@Singleton
public final class JaxRsGenericEntityMessageBodyWriter<T> implements MessageBodyWriter<GenericEntity<T>> {
    private final JaxRsMessageBodyHandlerRegistry jaxRsMessageBodyHandlerRegistry;
    private final MessageBodyHandlerRegistry registry;
    private final List<BeanRegistration<WriterInterceptor>> writerInterceptors;
    private final NameBindingPredicate nameBindingPredicate;

    public JaxRsGenericEntityMessageBodyWriter(JaxRsMessageBodyHandlerRegistry jaxRsMessageBodyHandlerRegistry,
                                               MessageBodyHandlerRegistry registry,
                                               List<BeanRegistration<WriterInterceptor>> writerInterceptorsRegistrations,
                                               NameBindingPredicate nameBindingPredicate) {
        this.jaxRsMessageBodyHandlerRegistry = jaxRsMessageBodyHandlerRegistry;
        this.registry = registry;
        // Sorted once, at construction, by JaxRsMessageBodyHandlerRegistry.priority, so a lower
        // value runs first: an interceptor at priority 100 wraps one at Priorities.USER (5000).
        this.writerInterceptors = writerInterceptorsRegistrations.stream()
            .sorted(Comparator.comparingInt(JaxRsMessageBodyHandlerRegistry::priority))
            .toList();
        this.nameBindingPredicate = nameBindingPredicate;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void writeTo(@NonNull Argument<GenericEntity<T>> type,
                        @NonNull MediaType mediaType,
                        GenericEntity<T> object,
                        @NonNull MutableHeaders outgoingHeaders,
                        @NonNull OutputStream outputStream) throws CodecException {
        // The generic type, not the raw class, picks the writer, so a GenericEntity<List<String>>
        // looks for a List<String> writer.
        Argument<Object> argument = (Argument<Object>) Argument.of(object.getType());
        MessageBodyWriter<Object> writer = jaxRsMessageBodyHandlerRegistry.findWriter(argument, mediaType)
            .or(() -> registry.findWriter(argument, mediaType))
            .orElseThrow(() -> new CodecException("No writer for " + argument.getTypeName() + " as " + mediaType));
        List<WriterInterceptor> interceptors = nameBindingPredicate.applying(writerInterceptors);
        try {
            // A new Context for each write holds the chain position and entity, so concurrent
            // writes through this singleton share neither.
            new Context(writer, interceptors, object, mediaType, outgoingHeaders, outputStream).proceed();
        } catch (IOException e) {
            throw new JaxRsIOException(e);
        }
    }

    /**
     * Runs the interceptors in order; the last one's proceed() writes the entity.
     */
    private final class Context extends JaxRsInterceptorContext implements WriterInterceptorContext {
        private final MessageBodyWriter<Object> writer;
        private final List<WriterInterceptor> interceptors;
        private final MutableHeaders headers;
        private Object entity;
        private OutputStream outputStream;
        /**
         * Position of the next interceptor; each proceed() advances it, so an interceptor that
         * never calls proceed() leaves the entity unwritten.
         */
        private int index;

        private Context(MessageBodyWriter<Object> writer, List<WriterInterceptor> interceptors, GenericEntity<T> genericEntity,
                        MediaType mediaType, MutableHeaders headers, OutputStream outputStream) {
            // No annotations are passed; the raw class and generic type come from the
            // GenericEntity, and the media type is converted to its JAX-RS form for the
            // interceptors.
            super(new Annotation[0], genericEntity.getRawType(), genericEntity.getType(), JaxRsMessageBodyHandlerRegistry.toJaxRs(mediaType));
            this.writer = writer;
            this.interceptors = interceptors;
            this.entity = genericEntity.getEntity();
            this.headers = headers;
            this.outputStream = outputStream;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void proceed() throws IOException {
            // With no interceptors, the first proceed() writes at once.
            if (index < interceptors.size()) {
                interceptors.get(index++).aroundWriteTo(this);
            } else {
                // Reads the media type and generic type back from the context, so an interceptor's
                // setMediaType or setGenericType takes effect, while the writer chosen in writeTo
                // stays the same.
                MediaType mediaType = MediaType.of(getMediaType().toString());
                // Micronaut's writers set the content type themselves; JAX-RS writers leave it to the runtime
                headers.setIfMissing(HttpHeaders.CONTENT_TYPE, mediaType);
                writer.writeTo((Argument<Object>) Argument.of(getGenericType()), mediaType, entity, headers, outputStream);
            }
        }

        @Override
        public Object getEntity() {
            return entity;
        }

        @Override
        public void setEntity(Object entity) {
            this.entity = entity;
        }

        @Override
        public OutputStream getOutputStream() {
            return outputStream;
        }

        @Override
        public void setOutputStream(OutputStream os) {
            this.outputStream = os;
        }

        @Override
        public MultivaluedMap<String, Object> getHeaders() {
            // A new map object wraps the outgoing headers on each call.
            return new JaxRsMutableObjectHeadersMultivaluedMap(headers);
        }
    }
}
