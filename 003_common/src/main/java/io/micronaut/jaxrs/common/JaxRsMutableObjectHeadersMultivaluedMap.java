package io.micronaut.jaxrs.common;

import io.micronaut.core.annotation.Internal;
import io.micronaut.core.type.MutableHeaders;

import jakarta.inject.Singleton;

import java.util.List;

/**
 * A {@link JaxRsObjectHeadersMultivaluedMap} that writes through to Micronaut {@link MutableHeaders};
 * values are written as their {@code toString()}.
 */
@Internal
@Singleton
public final class JaxRsMutableObjectHeadersMultivaluedMap extends JaxRsObjectHeadersMultivaluedMap {
    private final MutableHeaders headers;

    public JaxRsMutableObjectHeadersMultivaluedMap(MutableHeaders headers) {
        super(headers);
        this.headers = headers;
    }

    @Override
    public List<Object> put(String key, List<Object> value) {
        List<Object> previous = remove(key);
        value.forEach(v -> headers.add(key, String.valueOf(v)));
        return previous;
    }

    @Override
    public List<Object> remove(Object key) {
        List<Object> previous = get(key);
        if (previous != null) {
            headers.remove((String) key);
        }
        return previous;
    }
}
