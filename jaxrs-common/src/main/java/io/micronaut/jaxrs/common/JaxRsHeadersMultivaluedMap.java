/*
 * Exposes Micronaut Headers as a JAX-RS MultivaluedMap of strings, reading them on every call
 * rather than copying them. Every mutating method here (putSingle, add, both addAll forms,
 * addFirst) funnels into put, which AbstractMap leaves unsupported, so they only write when a
 * subclass overrides put.
 */
package io.micronaut.jaxrs.common;

import io.micronaut.core.annotation.Internal;
import io.micronaut.core.type.Headers;

import jakarta.ws.rs.core.MultivaluedMap;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * A live {@link MultivaluedMap} view of Micronaut {@link Headers}; read-only unless a subclass
 * writes through {@link #put(String, List)} and {@link #remove(Object)}.
 */
@Internal
public class JaxRsHeadersMultivaluedMap extends AbstractMap<String, List<String>> implements MultivaluedMap<String, String> {
    private final Headers headers;

    public JaxRsHeadersMultivaluedMap(Headers headers) {
        this.headers = headers;
    }

    @Override
    public Set<Entry<String, List<String>>> entrySet() {
        // Builds a new unmodifiable snapshot on each call; header changes made later do not show
        // in a set already returned.
        return headers.names().stream()
            .map(name -> new SimpleImmutableEntry<>(name, headers.getAll(name)))
            .collect(Collectors.toUnmodifiableSet());
    }

    @Override
    public boolean containsKey(Object key) {
        // Non-string keys count as absent, so get returns null for them.
        return key instanceof String name && headers.contains(name);
    }

    @Override
    public List<String> get(Object key) {
        // Header names are case-insensitive, as in Micronaut
        return containsKey(key) ? headers.getAll((String) key) : null;
    }

    @Override
    public void putSingle(String key, String value) {
        put(key, List.of(value));
    }

    @Override
    public void add(String key, String value) {
        addAll(key, List.of(value));
    }

    @Override
    public void addAll(String key, String... newValues) {
        addAll(key, Arrays.asList(newValues));
    }

    @Override
    public void addAll(String key, List<String> valueList) {
        // Copies the current values so that the list Headers returned is never changed: existing
        // [a] plus b puts [a, b].
        List<String> values = new ArrayList<>(getOrDefault(key, List.of()));
        values.addAll(valueList);
        put(key, values);
    }

    @Override
    public String getFirst(String key) {
        // Takes the first value straight from Headers, null when the header is absent.
        return headers.get(key);
    }

    @Override
    public void addFirst(String key, String value) {
        // Micronaut headers have no prepend, so the list is rebuilt
        List<String> values = new ArrayList<>(getOrDefault(key, List.of()));
        values.addFirst(value);
        put(key, values);
    }

    @Override
    public boolean equalsIgnoreValueOrder(MultivaluedMap<String, String> otherMap) {
        // Values compare as sets, so order and duplicates are ignored: [a, a, b] matches [b, a].
        return keySet().equals(otherMap.keySet())
            && keySet().stream().allMatch(key -> new HashSet<>(get(key)).equals(new HashSet<>(otherMap.get(key))));
    }
}
