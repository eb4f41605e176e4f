/*
 * Exercises the built-in JAX-RS providers through JaxRsMessageBodyHandlerRegistry in both
 * directions. It covers strings, byte arrays, streams, readers, StreamingOutput, and the
 * plain-text forms of booleans, characters and numbers. One application context is shared by all
 * tests and closed after them. Further tests check which media types the text providers accept and
 * how empty or malformed bodies fail.
 */
package io.micronaut.jaxrs.common;

import io.micronaut.context.ApplicationContext;
import io.micronaut.core.type.Argument;
import io.micronaut.http.MediaType;
import io.micronaut.http.MutableHttpHeaders;
import io.micronaut.http.MutableHttpRequest;
import io.micronaut.http.HttpRequest;
import io.micronaut.http.codec.CodecException;

import jakarta.ws.rs.core.StreamingOutput;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class StandardProvidersTest {
    /**
     * This context is started once for the class and closed by the AfterAll method.
     */
    static final ApplicationContext CONTEXT = ApplicationContext.run();
    static final JaxRsMessageBodyHandlerRegistry REGISTRY = CONTEXT.getBean(JaxRsMessageBodyHandlerRegistry.class);
    /**
     * A charset other than the UTF-8 default, so a charset mix-up shows up as wrong bytes for ä.
     */
    static final MediaType LATIN_1 = MediaType.of("text/plain;charset=ISO-8859-1");

    @AfterAll
    static void close() {
        CONTEXT.close();
    }

    /**
     * Looks up the reader for the exact class and media type and reads the bytes; orElseThrow
     * fails the test if none is found.
     */
    static <T> T read(Class<T> type, MediaType mediaType, byte[] body) {
        MutableHttpRequest<?> request = HttpRequest.GET("/");
        return REGISTRY.findReader(Argument.of(type), mediaType).orElseThrow()
            .read(Argument.of(type), mediaType, request.getHeaders(), new ByteArrayInputStream(body));
    }

    /**
     * Returns the raw bytes rather than text, so tests can compare encodings byte for byte.
     */
    static <T> byte[] write(Class<T> type, MediaType mediaType, T value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        MutableHttpHeaders headers = HttpRequest.GET("/").getHeaders();
        REGISTRY.findWriter(Argument.of(type), mediaType).orElseThrow().writeTo(Argument.of(type), mediaType, value, headers, out);
        return out.toByteArray();
    }

    @Test
    void readsAndWritesEachStandardTypeInTheMediaTypesCharset() throws Exception {
        byte[] latin1 = "häh".getBytes(StandardCharsets.ISO_8859_1);
        // häh is three ISO-8859-1 bytes, and these decode back to ä only with the media type's
        // charset.
        assertEquals("häh", read(String.class, LATIN_1, latin1));
        assertArrayEquals(latin1, write(String.class, LATIN_1, "häh"));
        // text/plain has no charset parameter, so the string is written as UTF-8.
        assertEquals("häh", new String(write(String.class, MediaType.TEXT_PLAIN_TYPE, "häh"), StandardCharsets.UTF_8));
        assertArrayEquals(latin1, read(byte[].class, MediaType.APPLICATION_OCTET_STREAM_TYPE, latin1));
        assertArrayEquals(latin1, write(byte[].class, MediaType.APPLICATION_OCTET_STREAM_TYPE, latin1));
        assertArrayEquals(latin1, read(InputStream.class, MediaType.ALL_TYPE, latin1).readAllBytes());
        assertArrayEquals(latin1, write(InputStream.class, MediaType.ALL_TYPE, new ByteArrayInputStream(latin1)));
        char[] chars = new char[3];
        // The Reader decodes with the Latin-1 charset, so three bytes give exactly three chars.
        assertEquals(3, read(Reader.class, LATIN_1, latin1).read(chars));
        assertEquals("häh", new String(chars));
        assertArrayEquals(latin1, write(Reader.class, LATIN_1, new StringReader("häh")));
        assertArrayEquals(latin1, write(StreamingOutput.class, LATIN_1, out -> out.write(latin1)));
        // Scalar types are parsed from their plain-text form into the wrapper type.
        assertEquals(true, read(Boolean.class, MediaType.TEXT_PLAIN_TYPE, "true".getBytes()));
        assertEquals('ä', read(Character.class, LATIN_1, "ä".getBytes(StandardCharsets.ISO_8859_1)));
        assertEquals(new BigDecimal("1.50"), read(BigDecimal.class, MediaType.TEXT_PLAIN_TYPE, "1.50".getBytes()));
        // The spaces around 42 do not stop it from parsing.
        assertEquals(42L, read(Long.class, MediaType.TEXT_PLAIN_TYPE, " 42 ".getBytes()));
        // A Number is written as its own text, here 12.5 for the double.
        assertEquals("12.5", new String(write(Number.class, MediaType.TEXT_PLAIN_TYPE, 12.5d)));
        assertEquals("false", new String(write(Boolean.class, MediaType.TEXT_PLAIN_TYPE, false)));
    }

    @Test
    void textPlainProvidersTakeOnlyTextPlain() {
        assertFalse(REGISTRY.findReader(Argument.of(Integer.class), MediaType.APPLICATION_JSON_TYPE).isPresent());
        assertFalse(REGISTRY.findWriter(Argument.of(Boolean.class), MediaType.APPLICATION_JSON_TYPE).isPresent());
        // With no media type at all, the Integer reader is still found.
        assertTrue(REGISTRY.findReader(Argument.of(Integer.class), null).isPresent());
        // exact types only: no reader hands an InputStream where an Object is asked for
        assertFalse(REGISTRY.findReader(Argument.OBJECT_ARGUMENT, MediaType.ALL_TYPE).isPresent());
    }

    @Test
    void emptyAndMalformedValuesAreRejected() {
        CodecException empty = assertThrows(CodecException.class, () -> read(Integer.class, MediaType.TEXT_PLAIN_TYPE, new byte[0]));
        // An empty body for a scalar type raises NoContentException, which reaches the caller
        // wrapped in a CodecException.
        assertInstanceOf(jakarta.ws.rs.core.NoContentException.class, empty.getCause());
        // Text that does not parse surfaces as a BadRequestException directly, not wrapped.
        assertThrows(jakarta.ws.rs.BadRequestException.class, () -> read(Integer.class, MediaType.TEXT_PLAIN_TYPE, "x1".getBytes()));
        // The String reader accepts an empty body and returns the empty string.
        assertEquals("", read(String.class, MediaType.TEXT_PLAIN_TYPE, new byte[0]));
    }
}
