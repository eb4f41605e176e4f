/*
 * Reads request bodies for Micronaut by handing them to the reader that the JAX-RS registry finds
 * for the argument type and media type. Reader interceptor beans are sorted by priority once, at
 * construction. On each read, the name-binding predicate picks the ones that apply, and a fresh
 * Context walks them: each interceptor's aroundReadFrom may call proceed, which advances an index.
 * Once the list is exhausted, the found reader runs on the current stream and headers. Checked
 * IOExceptions from this chain come out wrapped in JaxRsIOException.
 */
package io.micronaut.jaxrs.container;

import io.micronaut.context.BeanRegistration;
import io.micronaut.core.annotation.Order;
import io.micronaut.core.type.Argument;
import io.micronaut.core.type.Headers;
import io.micronaut.core.type.MutableHeaders;
import io.micronaut.http.MediaType;
import io.micronaut.http.body.MessageBodyReader;
import io.micronaut.http.codec.CodecException;
import io.micronaut.jaxrs.common.JaxRsHeadersMultivaluedMap;
import io.micronaut.jaxrs.common.JaxRsIOException;
import io.micronaut.jaxrs.common.JaxRsInterceptorContext;
import io.micronaut.jaxrs.common.JaxRsMessageBodyHandlerRegistry;
import io.micronaut.jaxrs.common.JaxRsMutableHeadersMultivaluedMap;
import io.micronaut.jaxrs.common.NameBindingPredicate;

import jakarta.inject.Singleton;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.ext.ReaderInterceptor;
import jakarta.ws.rs.ext.ReaderInterceptorContext;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.util.Comparator;
import java.util.List;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

/**
 * Reads request bodies with the JAX-RS readers (a user's first, then the standard ones), through the
 * {@link ReaderInterceptor} beans that name binding lets apply.
 *
 * @param <T> The type read
 */
@Order(Integer.MIN_VALUE)
@Singleton
public final class JaxRsMessageBodyReaders<T> implements MessageBodyReader<T> {
    private final JaxRsMessageBodyHandlerRegistry registry;
    private final List<BeanRegistration<ReaderInterceptor>> readerInterceptors;
    private final NameBindingPredicate nameBindingPredicate;

    JaxRsMessageBodyReaders(JaxRsMessageBodyHandlerRegistry registry,
                            List<BeanRegistration<ReaderInterceptor>> readerInterceptorsRegistrations,
                            NameBindingPredicate nameBindingPredicate) {
        this.registry = registry;
        // The sort is ascending by JaxRsMessageBodyHandlerRegistry.priority, so lower values sit
        // earlier in the list and run first, outermost in the chain built by Context.
        this.readerInterceptors = readerInterceptorsRegistrations.stream()
            .sorted(Comparator.comparingInt(JaxRsMessageBodyHandlerRegistry::priority))
            .toList();
        this.nameBindingPredicate = nameBindingPredicate;
    }

    @Override
    public boolean isReadable(@NonNull Argument<T> type, @Nullable MediaType mediaType) {
        // Readability only asks whether the registry has a reader for the pair; interceptors play
        // no part here.
        return registry.findReader(type, mediaType).isPresent();
    }

    @Override
    public T read(@NonNull Argument<T> type, @Nullable MediaType mediaType, @NonNull Headers httpHeaders,
                  @NonNull InputStream inputStream) throws CodecException {
        // With no reader the read fails with a CodecException that names the type and the media
        // type.
        MessageBodyReader<T> reader = registry.findReader(type, mediaType)
            .orElseThrow(() -> new CodecException("No JAX-RS reader for " + type.getTypeName() + " from " + mediaType));
        // The interceptors are filtered on every read rather than at construction; the predicate
        // decides which of the sorted interceptors apply, and their priority order is kept.
        List<ReaderInterceptor> interceptors = nameBindingPredicate.applying(readerInterceptors);
        try {
            // Each read gets its own Context, because the context holds the interceptor index and
            // a stream that can be replaced.
            return new Context(reader, interceptors, type, mediaType, httpHeaders, inputStream).proceed();
        } catch (IOException e) {
            // read cannot throw the checked IOException, so an IOException from an interceptor or
            // the reader is rethrown unchecked.
            throw new JaxRsIOException(e);
        }
    }

    /**
     * Runs the interceptors in order; the last one's proceed() reads the body.
     */
    private final class Context extends JaxRsInterceptorContext implements ReaderInterceptorContext {
        private final MessageBodyReader<T> reader;
        private final List<ReaderInterceptor> interceptors;
        private final Headers headers;
        private InputStream inputStream;
        /**
         * Position of the next interceptor to call. It starts at 0 and only grows, so each
         * interceptor runs at most once per context.
         */
        private int index;

        private Context(MessageBodyReader<T> reader, List<ReaderInterceptor> interceptors, Argument<T> type,
                        @Nullable MediaType mediaType, Headers headers, InputStream inputStream) {
            // No annotations are passed. The raw type, the generic type and the media type,
            // converted to its JAX-RS form, seed the base context, and proceed later reads the
            // generic type and media type back from it.
            super(new Annotation[0], type.getType(), type.asType(), JaxRsMessageBodyHandlerRegistry.toJaxRs(mediaType));
            this.reader = reader;
            this.interceptors = interceptors;
            this.headers = headers;
            this.inputStream = inputStream;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T proceed() throws IOException {
            if (index < interceptors.size()) {
                // The index advances before the call, so an interceptor that calls proceed reaches
                // the next one. One that does not call proceed ends the chain with its own return
                // value.
                return (T) interceptors.get(index++).aroundReadFrom(this);
            }
            // Past the last interceptor, the reader runs with the generic type and media type as
            // they now stand in the context, converted back to Micronaut types. It reads from
            // whatever stream setInputStream last installed.
            return reader.read((Argument<T>) Argument.of(getGenericType()), MediaType.of(getMediaType().toString()), headers, inputStream);
        }

        @Override
        public InputStream getInputStream() {
            return inputStream;
        }

        @Override
        public void setInputStream(InputStream is) {
            // Lets an interceptor wrap or replace the stream that the final reader consumes.
            this.inputStream = is;
        }

        @Override
        public MultivaluedMap<String, String> getHeaders() {
            // The request's own headers, which the reader that runs after the interceptors sees changed
            return headers instanceof MutableHeaders mutableHeaders
                ? new JaxRsMutableHeadersMultivaluedMap(mutableHeaders) : new JaxRsHeadersMultivaluedMap(headers);
        }
    }
}
