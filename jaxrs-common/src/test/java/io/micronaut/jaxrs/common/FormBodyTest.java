/*
 * Checks, through the Micronaut message body registry in a running application context, that
 * application/x-www-form-urlencoded bodies are decoded into JAX-RS multivalued maps of strings or
 * of objects and encoded back. It also checks that no jaxrs-package handler is picked for JSON or
 * plain text.
 */
package io.micronaut.jaxrs.common;

import io.micronaut.context.ApplicationContext;
import io.micronaut.core.type.Argument;
import io.micronaut.core.type.GenericArgument;
import io.micronaut.http.HttpRequest;
import io.micronaut.http.MediaType;
import io.micronaut.http.MutableHttpHeaders;
import io.micronaut.http.body.MessageBodyHandlerRegistry;

import jakarta.ws.rs.core.MultivaluedHashMap;
import jakarta.ws.rs.core.MultivaluedMap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

class FormBodyTest {
    /**
     * The anonymous subclasses keep the generic parameters, so the registry sees
     * MultivaluedMap<String, String> or MultivaluedMap<String, Object> rather than a raw map.
     */
    static final Argument<MultivaluedMap<String, String>> STRINGS = new GenericArgument<MultivaluedMap<String, String>>() { };
    static final Argument<MultivaluedMap<String, Object>> OBJECTS = new GenericArgument<MultivaluedMap<String, Object>>() { };
    /**
     * This form percent-encodes the UTF-8 bytes of ü as %C3%BC and a space as +, has a key with an
     * empty value, and repeats the key tag twice.
     */
    static final byte[] FORM = "name=J%C3%BCrgen+M&empty=&tag=a&tag=b".getBytes(StandardCharsets.US_ASCII);

    @Test
    void formBodiesAreReadIntoMultivaluedMapsAndWrittenBack() {
        try (ApplicationContext context = ApplicationContext.run()) {
            MessageBodyHandlerRegistry registry = context.getBean(MessageBodyHandlerRegistry.class);
            MutableHttpHeaders headers = HttpRequest.POST("/", "").getHeaders();
            MediaType form = MediaType.APPLICATION_FORM_URLENCODED_TYPE;

            MultivaluedMap<String, String> strings = registry.findReader(STRINGS, form).orElseThrow()
                .read(STRINGS, form, headers, new ByteArrayInputStream(FORM));
            assertEquals("Jürgen M", strings.getFirst("name"));
            // A key with an empty value is present and maps to an empty list, not to a list
            // holding an empty string.
            assertEquals(List.of(), strings.get("empty"));
            assertEquals(List.of("a", "b"), strings.get("tag"));
            assertEquals("Jürgen M", registry.findReader(OBJECTS, form).orElseThrow()
                .read(OBJECTS, form, headers, new ByteArrayInputStream(FORM)).getFirst("name"));

            MultivaluedMap<String, String> map = new MultivaluedHashMap<>();
            map.add("na me", "Jürgen");
            map.addAll("tag", "a", "b");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            registry.findWriter(STRINGS, form).orElseThrow().writeTo(STRINGS, form, map, headers, out);
            // The pairs are compared as a set because the map's order is not fixed. The space in
            // the key becomes + and ü becomes %C3%BC.
            assertEquals(java.util.Set.of("na+me=J%C3%BCrgen", "tag=a", "tag=b"), java.util.Set.of(out.toString().split("&")));
            // Writing also sets Content-Type on the headers passed in.
            assertEquals(form.toString(), headers.get("Content-Type"));

            // other media types are left to other readers and writers
            assertFalse(registry.findReader(STRINGS, MediaType.APPLICATION_JSON_TYPE)
                .filter(reader -> reader.getClass().getPackageName().contains("jaxrs")).isPresent());
            // The filter excludes only handlers from jaxrs packages, so handlers from other
            // modules for these media types do not fail the check.
            assertFalse(registry.findWriter(STRINGS, MediaType.TEXT_PLAIN_TYPE)
                .filter(writer -> writer.getClass().getPackageName().contains("jaxrs")).isPresent());
        }
    }
}
