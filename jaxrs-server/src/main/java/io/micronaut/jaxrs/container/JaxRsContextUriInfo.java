/*
 * Builds the JAX-RS UriInfo answers from a Micronaut request: either the one passed in or, when
 * that is null, the one JaxRsContextHttpHeaders.request resolves at each call. Paths are made
 * relative to the application path from ApplicationProvider. Absolute URIs get an origin taken
 * from the Host header, or from the server's name and port. Path parameters and the matched
 * template come from the route data Micronaut keeps on the request, while query and matrix
 * parameters are split by hand from the raw URI. The singleton bean uses the package constructor
 * with no request, and request filters create per-request instances with the public one.
 */
package io.micronaut.jaxrs.container;

import io.micronaut.core.annotation.Internal;
import io.micronaut.http.HttpRequest;
import io.micronaut.web.router.RouteAttributes;
import io.micronaut.web.router.RouteMatch;
import io.micronaut.web.router.UriRouteInfo;

import jakarta.inject.Singleton;
import jakarta.ws.rs.core.MultivaluedHashMap;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.PathSegment;
import jakarta.ws.rs.core.UriBuilder;
import jakarta.ws.rs.core.UriInfo;

import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.jspecify.annotations.Nullable;

/**
 * The JAX-RS {@link UriInfo} of a request, relative to the application path: the bean answers for the
 * current request.
 */
@Internal
@Singleton
public final class JaxRsContextUriInfo implements UriInfo {
    private final ApplicationProvider applicationProvider;
    /**
     * Null in the bean, so each call resolves the current request. A request given here stays
     * fixed for the instance's lifetime.
     */
    private final @Nullable HttpRequest<?> request;

    JaxRsContextUriInfo(ApplicationProvider applicationProvider) {
        this(applicationProvider, null);
    }

    /**
     * @param applicationProvider The application provider
     * @param request             The request, or null for the current one
     */
    public JaxRsContextUriInfo(ApplicationProvider applicationProvider, @Nullable HttpRequest<?> request) {
        this.applicationProvider = applicationProvider;
        this.request = request;
    }

    private HttpRequest<?> request() {
        // Every accessor goes through here, so the request described is chosen per call.
        return JaxRsContextHttpHeaders.request(request);
    }

    private String origin() {
        HttpRequest<?> current = request();
        String host = current.getHeaders().get(io.micronaut.http.HttpHeaders.HOST);
        // Without a Host header the origin falls back to the server name and local port, such as
        // localhost:8080. A Host header is used as sent, port included.
        if (host == null) {
            host = current.getServerName() + ":" + current.getServerAddress().getPort();
        }
        return (current.isSecure() ? "https://" : "http://") + host;
    }

    @Override
    public String getPath() {
        return getPath(true);
    }

    @Override
    public String getPath(boolean decode) {
        String rawPath = request().getUri().getRawPath();
        String applicationPath = applicationProvider.getApplicationPath();
        // The application path is cut only as a raw string prefix, then one leading slash is
        // removed. With application path /api, /api/items/1 becomes items/1, and a path outside
        // /api only loses its leading slash.
        String path = rawPath.startsWith(applicationPath) ? rawPath.substring(applicationPath.length()) : rawPath;
        path = path.startsWith("/") ? path.substring(1) : path;
        // Plus signs are escaped to %2B first because URLDecoder decodes + as a space. So a+b%20c
        // decodes to a+b c.
        return decode ? URLDecoder.decode(path.replace("+", "%2B"), StandardCharsets.UTF_8) : path;
    }

    @Override
    public List<PathSegment> getPathSegments() {
        return getPathSegments(true);
    }

    @Override
    public List<PathSegment> getPathSegments(boolean decode) {
        // The segments are taken from the already decoded or raw path, and an empty path yields
        // one empty segment. Each segment is split on semicolons: cars;color=red;used gives path
        // cars, color=red, and used with an empty value.
        return Arrays.stream(getPath(decode).split("/")).map(segment -> (PathSegment) new PathSegment() {
            // Split once per segment object, but getMatrixParameters builds a new map on every
            // call.
            private final String[] parts = segment.split(";");

            @Override
            public String getPath() {
                return parts[0];
            }

            @Override
            public MultivaluedMap<String, String> getMatrixParameters() {
                MultivaluedMap<String, String> parameters = new MultivaluedHashMap<>();
                Arrays.stream(parts).skip(1).map(parameter -> parameter.split("=", 2))
                    .forEach(pair -> parameters.add(pair[0], pair.length > 1 ? pair[1] : ""));
                return parameters;
            }
        }).toList();
    }

    @Override
    public URI getRequestUri() {
        // The request URI's own string is appended to the origin, so its percent-encoding and
        // query are kept.
        return URI.create(origin() + request().getUri().toString());
    }

    @Override
    public UriBuilder getRequestUriBuilder() {
        return UriBuilder.fromUri(getRequestUri());
    }

    @Override
    public URI getAbsolutePath() {
        // The same as the request URI, but with the raw path only and no query.
        return URI.create(origin() + request().getUri().getRawPath());
    }

    @Override
    public UriBuilder getAbsolutePathBuilder() {
        return UriBuilder.fromUri(getAbsolutePath());
    }

    @Override
    public URI getBaseUri() {
        return URI.create(origin() + applicationProvider.getApplicationPath() + "/");
    }

    @Override
    public UriBuilder getBaseUriBuilder() {
        return UriBuilder.fromUri(getBaseUri());
    }

    @Override
    public MultivaluedMap<String, String> getPathParameters() {
        return getPathParameters(true);
    }

    @Override
    public MultivaluedMap<String, String> getPathParameters(boolean decode) {
        MultivaluedMap<String, String> parameters = new MultivaluedHashMap<>();
        // Values are the route match's variables turned into strings with String.valueOf. Without
        // a route match the map is empty.
        Map<String, Object> values = RouteAttributes.getRouteMatch(request()).map(RouteMatch::getVariableValues).orElse(Map.of());
        values.forEach((name, value) -> parameters.add(name, String.valueOf(value)));
        return parameters;
    }

    @Override
    public MultivaluedMap<String, String> getQueryParameters() {
        return getQueryParameters(true);
    }

    @Override
    public MultivaluedMap<String, String> getQueryParameters(boolean decode) {
        MultivaluedMap<String, String> parameters = new MultivaluedHashMap<>();
        // The raw query is split on & and each pair on its first =, so a=1&a=2&b gives a=[1,2] and
        // b=[""]. When decoding, URLDecoder also turns + into a space.
        String query = request().getUri().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] nameValue = pair.split("=", 2);
                String value = nameValue.length > 1 ? nameValue[1] : "";
                parameters.add(decode ? URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8) : nameValue[0],
                    decode ? URLDecoder.decode(value, StandardCharsets.UTF_8) : value);
            }
        }
        return parameters;
    }

    @Override
    public List<String> getMatchedURIs() {
        return getMatchedURIs(true);
    }

    @Override
    public List<String> getMatchedURIs(boolean decode) {
        // Reports the current path once when Micronaut has a route match, and an empty list
        // otherwise.
        return RouteAttributes.getRouteMatch(request()).isPresent() ? List.of(getPath(decode)) : List.of();
    }

    @Override
    public List<Object> getMatchedResources() {
        return List.of();
    }

    @Override
    public URI resolve(URI uri) {
        // Relative URIs resolve against the base URI, the application root with its trailing
        // slash.
        return getBaseUri().resolve(uri);
    }

    @Override
    public URI relativize(URI uri) {
        // The URI is first resolved against the base, then relativized against the full request
        // URI. java.net.URI.relativize returns its argument unchanged when the request URI is not
        // a prefix of it.
        return getRequestUri().relativize(resolve(uri));
    }

    @Override
    public @Nullable String getMatchedResourceTemplate() {
        // Only URI routes carry a match template, so other route kinds or a missing route give
        // null.
        return RouteAttributes.getRouteInfo(request())
            .filter(UriRouteInfo.class::isInstance)
            .map(route -> ((UriRouteInfo<?, ?>) route).getUriMatchTemplate().toString())
            .orElse(null);
    }
}
