/*
 * A header map with object values whose writes go straight to the wrapped Micronaut mutable
 * headers. Put removes the old values of a name, then turns each new value into a string through
 * headerValue and adds it. Reads come from the superclass, so a later get returns the string
 * forms, not the objects that were put.
 */
package io.micronaut.jaxrs.common;

import io.micronaut.core.annotation.Internal;
import io.micronaut.core.type.MutableHeaders;

import jakarta.inject.Singleton;
import jakarta.ws.rs.ext.RuntimeDelegate;

import java.util.List;

/**
 * A {@link JaxRsObjectHeadersMultivaluedMap} that writes through to Micronaut {@link MutableHeaders};
 * values are written by the {@link RuntimeDelegate.HeaderDelegate} of their type, else as their {@code toString()}.
 */
@Internal
@Singleton
public final class JaxRsMutableObjectHeadersMultivaluedMap extends JaxRsObjectHeadersMultivaluedMap {
    /**
     * The mutable headers that put and remove write to; the superclass reads the same instance.
     */
    private final MutableHeaders headers;

    public JaxRsMutableObjectHeadersMultivaluedMap(MutableHeaders headers) {
        super(headers);
        this.headers = headers;
    }

    @Override
    public List<Object> put(String key, List<Object> value) {
        // Clearing first makes put a replace: for example, putting [a, b] on a name that holds [x]
        // leaves exactly [a, b].
        List<Object> previous = remove(key);
        value.forEach(v -> headers.add(key, headerValue(v)));
        return previous;
    }

    /**
     * Asks the JAX-RS runtime for a header delegate of the value's exact class and formats with it
     * when one is returned. For example, a value with no delegate falls back to its toString(). A
     * null value fails on getClass().
     */
    @SuppressWarnings("unchecked")
    private static String headerValue(Object value) {
        RuntimeDelegate.HeaderDelegate<Object> delegate = (RuntimeDelegate.HeaderDelegate<Object>) RuntimeDelegate.getInstance()
            .createHeaderDelegate(value.getClass());
        return delegate == null ? value.toString() : delegate.toString(value);
    }

    /**
     * Returns the old values, read before the removal, or null when the name was absent; in that
     * case the headers are left untouched.
     */
    @Override
    public List<Object> remove(Object key) {
        List<Object> previous = get(key);
        if (previous != null) {
            headers.remove((String) key);
        }
        return previous;
    }
}
