/*
 * A header map whose writes go straight to the wrapped Micronaut mutable headers, so JAX-RS code
 * that edits it changes the real request or response headers. Put is built on remove: the old
 * values of a name are read and dropped, then each new value is added.
 */
package io.micronaut.jaxrs.common;

import io.micronaut.core.annotation.Internal;
import io.micronaut.core.type.MutableHeaders;

import jakarta.inject.Singleton;

import java.util.List;

/**
 * A {@link JaxRsHeadersMultivaluedMap} that writes through to Micronaut {@link MutableHeaders}.
 */
@Internal
@Singleton
public final class JaxRsMutableHeadersMultivaluedMap extends JaxRsHeadersMultivaluedMap {
    /**
     * The same headers the superclass reads from, kept here so writes reach them.
     */
    private final MutableHeaders mutableHeaders;

    public JaxRsMutableHeadersMultivaluedMap(MutableHeaders mutableHeaders) {
        super(mutableHeaders);
        this.mutableHeaders = mutableHeaders;
    }

    @Override
    public List<String> put(String key, List<String> value) {
        // Removing first makes put replace every existing value rather than append to it, and an
        // empty list leaves the name absent.
        List<String> previous = remove(key);
        value.forEach(v -> mutableHeaders.add(key, v));
        return previous;
    }

    @Override
    public List<String> remove(Object key) {
        List<String> previous = get(key);
        if (previous != null) {
            mutableHeaders.remove((String) key);
        }
        return previous;
    }
}
