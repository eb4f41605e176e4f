/*
 * A JAX-RS multivalued map with object values over Micronaut headers, backed by a string-valued
 * view of the same headers. Each read goes through that view, and get copies the values into a new
 * list. Every add-style method reads the current values, builds a new list and hands it to put. A
 * subclass must override put and remove for these methods to change anything.
 */
package io.micronaut.jaxrs.common;

import io.micronaut.core.annotation.Internal;
import io.micronaut.core.type.Headers;

import jakarta.inject.Singleton;
import jakarta.ws.rs.core.MultivaluedMap;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * A live {@link MultivaluedMap} view of Micronaut {@link Headers} with object values; read-only
 * unless a subclass writes through {@link #put(String, List)} and {@link #remove(Object)}.
 */
@Internal
@Singleton
public class JaxRsObjectHeadersMultivaluedMap extends AbstractMap<String, List<Object>> implements MultivaluedMap<String, Object> {
    /**
     * The string-valued view that every read delegates to.
     */
    private final JaxRsHeadersMultivaluedMap view;

    public JaxRsObjectHeadersMultivaluedMap(Headers headers) {
        this.view = new JaxRsHeadersMultivaluedMap(headers);
    }

    @Override
    public Set<Entry<String, List<Object>>> entrySet() {
        // Built anew on each call from the view's names, with each entry's values taken through
        // get. The set is unmodifiable and does not change as the headers later change.
        return view.keySet().stream()
            .map(name -> new SimpleImmutableEntry<>(name, get(name)))
            .collect(Collectors.toUnmodifiableSet());
    }

    @Override
    public boolean containsKey(Object key) {
        return view.containsKey(key);
    }

    /**
     * Copies the view's string values into a fresh list, so a caller who edits the result doesn't
     * touch the headers. A missing name gives null.
     */
    @Override
    public List<Object> get(Object key) {
        List<String> values = view.get(key);
        return values == null ? null : new ArrayList<>(values);
    }

    @Override
    public void putSingle(String key, Object value) {
        put(key, List.of(value));
    }

    @Override
    public void add(String key, Object value) {
        addAll(key, List.of(value));
    }

    @Override
    public void addAll(String key, Object... newValues) {
        addAll(key, Arrays.asList(newValues));
    }

    /**
     * Appends to a copy of the current values, or of an empty list when the name is absent, then
     * replaces the whole entry through put. For example, [a] plus [b, c] puts [a, b, c].
     */
    @Override
    public void addAll(String key, List<Object> valueList) {
        List<Object> values = new ArrayList<>(getOrDefault(key, List.of()));
        values.addAll(valueList);
        put(key, values);
    }

    @Override
    public Object getFirst(String key) {
        return view.getFirst(key);
    }

    /**
     * Builds the list with the new value in front, then replaces the entry through put. For
     * example, adding z in front of [a, b] puts [z, a, b].
     */
    @Override
    public void addFirst(String key, Object value) {
        List<Object> values = new ArrayList<>(getOrDefault(key, List.of()));
        values.addFirst(value);
        put(key, values);
    }

    /**
     * Two maps match when they have the same names and, for each name, the same number of values,
     * and this map's values contain every value of the other map rendered by String.valueOf. Order
     * is not compared.
     */
    @Override
    public boolean equalsIgnoreValueOrder(MultivaluedMap<String, Object> otherMap) {
        return keySet().equals(otherMap.keySet())
            && keySet().stream().allMatch(key -> get(key).size() == otherMap.get(key).size()
                && get(key).containsAll(otherMap.get(key).stream().map(String::valueOf).toList()));
    }
}
