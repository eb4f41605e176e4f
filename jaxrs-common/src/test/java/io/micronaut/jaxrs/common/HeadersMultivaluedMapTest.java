/*
 * Checks four MultivaluedMap views over one MutableHttpHeaders. The read-only string and object
 * views find header values regardless of name case and reject changes. The mutable views write
 * straight into the shared headers, so later reads through any view, or through the headers, see
 * those writes.
 */
package io.micronaut.jaxrs.common;

import io.micronaut.http.HttpRequest;
import io.micronaut.http.MutableHttpHeaders;

import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class HeadersMultivaluedMapTest {

    @Test
    void viewsReadTheHeadersAndTheMutableOnesWriteThrough() {
        MutableHttpHeaders headers = HttpRequest.GET("/").getHeaders();
        headers.add("Accept", "text/plain").add("Accept", "text/html");
        JaxRsHeadersMultivaluedMap strings = new JaxRsHeadersMultivaluedMap(headers);
        JaxRsObjectHeadersMultivaluedMap objects = new JaxRsObjectHeadersMultivaluedMap(headers);
        // Lookup ignores case: accept and ACCEPT both find the two Accept values in the order they
        // were added.
        assertEquals(List.of("text/plain", "text/html"), strings.get("accept"));
        assertEquals("text/plain", objects.getFirst("ACCEPT"));
        assertNull(strings.get("X-None"));
        // The plain views throw on add and remove even though the headers underneath are mutable.
        assertThrows(UnsupportedOperationException.class, () -> strings.add("X-A", "1"));
        assertThrows(UnsupportedOperationException.class, () -> objects.remove("Accept"));

        JaxRsMutableHeadersMultivaluedMap mutableStrings = new JaxRsMutableHeadersMultivaluedMap(headers);
        // addFirst puts the new value before the existing ones, and putSingle below replaces all
        // of them.
        mutableStrings.addFirst("Accept", "application/json");
        assertEquals(List.of("application/json", "text/plain", "text/html"), headers.getAll("Accept"));
        mutableStrings.putSingle("Accept", "*/*");
        assertEquals(List.of("*/*"), strings.get("Accept"));

        JaxRsMutableObjectHeadersMultivaluedMap mutableObjects = new JaxRsMutableObjectHeadersMultivaluedMap(headers);
        mutableObjects.add("X-Count", 1);
        mutableObjects.add("X-Count", 2);
        assertEquals(List.of("1", "2"), headers.getAll("X-Count"));
        // Integer values are stored as their text, and remove returns the values it took out.
        assertEquals(List.of("1", "2"), mutableObjects.remove("x-count"));
        assertTrue(strings.containsKey("Accept") && !strings.containsKey("X-Count"));
        // size counts header names, not values, and only Accept is left.
        assertEquals(1, strings.size());
    }
}
