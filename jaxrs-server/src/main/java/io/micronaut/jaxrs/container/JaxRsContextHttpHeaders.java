/*
 * Adapts a Micronaut HttpRequest to the JAX-RS HttpHeaders view. An instance built with a request
 * reads that request. The no-argument singleton holds null and looks up the current request on
 * each call through request(...), failing when no request is being served. Each getter reads the
 * live headers and converts them to JAX-RS types on every call, caching nothing.
 */
package io.micronaut.jaxrs.container;

import io.micronaut.core.annotation.Internal;
import io.micronaut.http.HttpRequest;
import io.micronaut.http.context.ServerRequestContext;
import io.micronaut.jaxrs.common.JaxRsHeadersMultivaluedMap;
import io.micronaut.jaxrs.common.JaxRsMessageBodyHandlerRegistry;

import jakarta.inject.Singleton;
import jakarta.ws.rs.core.Cookie;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedMap;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.jspecify.annotations.Nullable;

/**
 * The JAX-RS {@link HttpHeaders} of a request: the bean answers for the current request.
 */
@Internal
@Singleton
public final class JaxRsContextHttpHeaders implements HttpHeaders {
    /**
     * Null only in the injected singleton, which then answers for whichever request is current at
     * call time.
     */
    private final @Nullable HttpRequest<?> request;

    JaxRsContextHttpHeaders() {
        this.request = null;
    }

    /**
     * @param request The request these headers are of
     */
    public JaxRsContextHttpHeaders(HttpRequest<?> request) {
        this.request = request;
    }

    /**
     * @param request The request given, or null for the current one
     * @return That request
     */
    static HttpRequest<?> request(@Nullable HttpRequest<?> request) {
        // ServerRequestContext only holds a request while one is being served, so a call made
        // outside that throws instead of returning null.
        return request != null ? request : ServerRequestContext.currentRequest()
            .orElseThrow(() -> new IllegalStateException("No current request"));
    }

    /**
     * @param cookie A Micronaut cookie
     * @return The JAX-RS cookie
     */
    public static Cookie toJaxRs(io.micronaut.http.cookie.Cookie cookie) {
        return new Cookie.Builder(cookie.getName()).value(cookie.getValue())
            .path(cookie.getPath()).domain(cookie.getDomain()).build();
    }

    @Override
    public List<String> getRequestHeader(String name) {
        return request(request).getHeaders().getAll(name);
    }

    @Override
    public @Nullable String getHeaderString(String name) {
        List<String> values = getRequestHeader(name);
        // Repeated headers are joined with commas, for example values "a" and "b" give "a,b". The
        // result is null only when the header has no values.
        return values.isEmpty() ? null : String.join(",", values);
    }

    @Override
    public boolean containsHeaderString(String name, String valueSeparatorRegex, Predicate<String> valuePredicate) {
        return anyValueMatches(getHeaderString(name), valueSeparatorRegex, valuePredicate);
    }

    /**
     * @return Whether one of the header's values, split and trimmed, meets the predicate
     */
    static boolean anyValueMatches(@Nullable String header, String valueSeparatorRegex, Predicate<String> valuePredicate) {
        // For example "gzip, br" split on "," gives "gzip" and " br", trimmed to "br", so a
        // predicate testing for "br" matches. A missing header gives false.
        return header != null && Arrays.stream(header.split(valueSeparatorRegex)).map(String::trim).anyMatch(valuePredicate);
    }

    @Override
    public MultivaluedMap<String, String> getRequestHeaders() {
        return new JaxRsHeadersMultivaluedMap(request(request).getHeaders());
    }

    @Override
    public List<MediaType> getAcceptableMediaTypes() {
        List<MediaType> accepted = request(request).getHeaders().accept().stream()
            .map(JaxRsMessageBodyHandlerRegistry::toJaxRs).toList();
        // A request with no Accept header accepts anything, so the wildcard type stands in for the
        // empty list.
        return accepted.isEmpty() ? List.of(MediaType.WILDCARD_TYPE) : accepted;
    }

    @Override
    public List<Locale> getAcceptableLanguages() {
        String header = getHeaderString(ACCEPT_LANGUAGE);
        // Without Accept-Language the wildcard locale means any language. LanguageRange.parse
        // sorts ranges by descending weight, so "de;q=0.5, en" yields en then de, and a "*" range
        // maps to the same wildcard locale.
        return header == null ? List.of(Locale.of("*")) : Locale.LanguageRange.parse(header).stream()
            .map(range -> range.getRange().equals("*") ? Locale.of("*") : Locale.forLanguageTag(range.getRange()))
            .toList();
    }

    @Override
    public @Nullable MediaType getMediaType() {
        return request(request).getContentType().map(JaxRsMessageBodyHandlerRegistry::toJaxRs).orElse(null);
    }

    @Override
    public @Nullable Locale getLanguage() {
        String language = getHeaderString(CONTENT_LANGUAGE);
        return language == null ? null : Locale.forLanguageTag(language);
    }

    @Override
    public Map<String, Cookie> getCookies() {
        return request(request).getCookies().getAll().stream()
            .collect(Collectors.toMap(io.micronaut.http.cookie.Cookie::getName, JaxRsContextHttpHeaders::toJaxRs, (first, second) -> first));
    }

    @Override
    public @Nullable Date getDate() {
        // An absent Date header gives null rather than an exception.
        return request(request).getHeaders().findDate(DATE).map(date -> Date.from(date.toInstant())).orElse(null);
    }

    @Override
    public int getLength() {
        return (int) request(request).getContentLength();
    }
}
