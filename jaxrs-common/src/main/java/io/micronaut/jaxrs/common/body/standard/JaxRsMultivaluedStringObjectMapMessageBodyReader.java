/*
 * Reads a form-urlencoded body into a multivalued map with object values. It lets an inner
 * string-map reader parse the body and then copies each key's values into a new object-valued map.
 * Only the exact form-urlencoded media type is accepted.
 */
package io.micronaut.jaxrs.common.body.standard;

import io.micronaut.context.annotation.Prototype;
import io.micronaut.core.annotation.Internal;
import io.micronaut.core.annotation.Order;
import io.micronaut.core.order.Ordered;
import io.micronaut.core.type.Argument;
import io.micronaut.core.type.GenericArgument;
import io.micronaut.core.type.Headers;
import io.micronaut.http.MediaType;
import io.micronaut.http.annotation.Consumes;
import io.micronaut.http.body.MessageBodyReader;
import io.micronaut.http.codec.CodecException;

import jakarta.ws.rs.core.MultivaluedHashMap;
import jakarta.ws.rs.core.MultivaluedMap;

import java.io.InputStream;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

/**
 * A reader for multi valued maps with object values, read as the string valued ones are.
 *
 * @see JaxRsMultivaluedStringStringMapMessageBodyReader
 */
@Order(Ordered.LOWEST_PRECEDENCE)
@Consumes(MediaType.APPLICATION_FORM_URLENCODED)
@Internal
@Prototype
public final class JaxRsMultivaluedStringObjectMapMessageBodyReader implements MessageBodyReader<MultivaluedMap<String, Object>> {
    /**
     * An anonymous GenericArgument subclass keeps the full MultivaluedMap<String, String> type at
     * runtime, and that type is what the inner string reader is asked for.
     */
    private static final Argument<MultivaluedMap<String, String>> STRING_MAP = new GenericArgument<MultivaluedMap<String, String>>() { };
    /**
     * Each instance of this reader owns its own string reader and builds it directly.
     */
    private final JaxRsMultivaluedStringStringMapMessageBodyReader stringReader = new JaxRsMultivaluedStringStringMapMessageBodyReader();

    @Override
    public boolean isReadable(@NonNull Argument<MultivaluedMap<String, Object>> type, @Nullable MediaType mediaType) {
        // Both the default type check and an exact match with form-urlencoded must hold, so a null
        // media type is rejected.
        return MessageBodyReader.super.isReadable(type, mediaType)
            && MediaType.APPLICATION_FORM_URLENCODED_TYPE.equals(mediaType);
    }

    @Nullable
    @Override
    public MultivaluedMap<String, Object> read(@NonNull Argument<MultivaluedMap<String, Object>> type,
                                               @Nullable MediaType mediaType,
                                               @NonNull Headers httpHeaders,
                                               @NonNull InputStream inputStream) throws CodecException {
        // The inner string reader does all the parsing and decoding, and its result is then copied
        // into the returned map.
        MultivaluedMap<String, String> strings = stringReader.read(STRING_MAP, mediaType, httpHeaders, inputStream);
        MultivaluedHashMap<String, Object> map = new MultivaluedHashMap<String, Object>();
        // Each value list becomes an Object[] for addAll, so the values stay strings typed as
        // Object and keep their order. For example, a to [1, 2] becomes a to [1, 2].
        strings.forEach((key, values) -> map.addAll(key, values.toArray()));
        // The returned map is a fresh MultivaluedHashMap, separate from the map the string reader
        // returned.
        return map;
    }
}
