/*
 * Runs JAX-RS container filters inside Micronaut's server filter chain. The constructor sorts
 * request filters by priority once and splits them into @PreMatching ones, which run before
 * routing with no route, and the rest, which run after routing where the name binding predicate
 * lets them. A request filter that calls abortWith ends its loop, and its Response becomes the
 * HTTP response returned instead of going on. Response filters run in descending priority from
 * either the pre-matching or the routed response hook, guarded by a request attribute so that
 * later calls leave the response alone. RequestContext and ResponseContext wrap the Micronaut
 * request and response so that filters read and change them in place.
 */
package io.micronaut.jaxrs.container;

import io.micronaut.context.BeanRegistration;
import io.micronaut.core.annotation.Internal;
import io.micronaut.http.HttpRequest;
import io.micronaut.http.HttpResponse;
import io.micronaut.http.MutableHttpRequest;
import io.micronaut.http.MutableHttpResponse;
import io.micronaut.http.annotation.RequestFilter;
import io.micronaut.http.annotation.ResponseFilter;
import io.micronaut.http.annotation.ServerFilter;
import io.micronaut.http.server.annotation.PreMatching;
import io.micronaut.jaxrs.common.JaxRsMessageBodyHandlerRegistry;
import io.micronaut.jaxrs.common.JaxRsMutableHeadersMultivaluedMap;
import io.micronaut.jaxrs.common.JaxRsMutableObjectHeadersMultivaluedMap;
import io.micronaut.jaxrs.common.NameBindingPredicate;
import io.micronaut.jaxrs.runtime.ext.bind.SimpleSecurityContextBinder;
import io.micronaut.jaxrs.runtime.ext.bind.SimpleSecurityContextImpl;
import io.micronaut.web.router.RouteInfo;

import jakarta.ws.rs.container.ContainerRequestContext;
import jakarta.ws.rs.container.ContainerRequestFilter;
import jakarta.ws.rs.container.ContainerResponseContext;
import jakarta.ws.rs.container.ContainerResponseFilter;
import jakarta.ws.rs.core.EntityTag;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.Link;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.NewCookie;
import jakarta.ws.rs.core.Request;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;
import jakarta.ws.rs.core.UriInfo;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.URI;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import org.jspecify.annotations.Nullable;

/**
 * Runs the JAX-RS {@link ContainerRequestFilter} and {@link ContainerResponseFilter} beans around each request:
 * the {@link jakarta.ws.rs.container.PreMatching} request filters before routing, the others after, in priority
 * order, where name binding lets them apply.
 */
@Internal
@ServerFilter(ServerFilter.MATCH_ALL_PATTERN)
final class JaxRsFilters {
    /**
     * Request attribute set once response filters have run. Both response hooks can fire for one
     * request, and this attribute keeps the filters from running a second time.
     */
    private static final String RESPONSE_FILTERED = JaxRsFilters.class.getName() + ".responseFiltered";

    private final ApplicationProvider applicationProvider;
    private final List<BeanRegistration<ContainerRequestFilter>> preMatchingRequestFilters;
    /**
     * The remaining request filters, in the same ascending priority order, applied per route
     * through name binding.
     */
    private final List<BeanRegistration<ContainerRequestFilter>> requestFilters;
    /**
     * Response filters in descending priority, so the filter with the highest number runs first.
     */
    private final List<BeanRegistration<ContainerResponseFilter>> responseFilters;
    private final NameBindingPredicate nameBindingPredicate;

    JaxRsFilters(ApplicationProvider applicationProvider,
                 List<BeanRegistration<ContainerRequestFilter>> requestFilters,
                 List<BeanRegistration<ContainerResponseFilter>> containerResponseFilters,
                 NameBindingPredicate nameBindingPredicate) {
        this.applicationProvider = applicationProvider;
        // Sorted once, ascending by priority, so lower numbers run first. Stream sorting is
        // stable, so beans with equal priority keep their list order, and both split lists keep
        // that order.
        List<BeanRegistration<ContainerRequestFilter>> sorted = requestFilters.stream()
            .sorted(Comparator.comparingInt(JaxRsMessageBodyHandlerRegistry::priority)).toList();
        this.preMatchingRequestFilters = sorted.stream().filter(JaxRsFilters::isPreMatching).toList();
        this.requestFilters = sorted.stream().filter(registration -> !isPreMatching(registration)).toList();
        // JAX-RS runs response filters in reverse priority order
        this.responseFilters = containerResponseFilters.stream()
            .sorted(Comparator.comparingInt(JaxRsMessageBodyHandlerRegistry::priority).reversed()).toList();
        this.nameBindingPredicate = nameBindingPredicate;
    }

    private static boolean isPreMatching(BeanRegistration<?> registration) {
        // Looks only at the bean's runtime class with isAnnotationPresent.
        return registration.bean().getClass().isAnnotationPresent(jakarta.ws.rs.container.PreMatching.class);
    }

    @ResponseFilter
    @PreMatching
    MutableHttpResponse<?> filterResponsePreMatch(HttpRequest<?> request, MutableHttpResponse<?> mutableHttpResponse) throws IOException {
        // Responses that never reached routing, such as those aborted before it
        return filterResponse(null, request, mutableHttpResponse);
    }

    @ResponseFilter
    MutableHttpResponse<?> filterResponse(@Nullable RouteInfo<?> routeInfo, HttpRequest<?> request, MutableHttpResponse<?> mutableHttpResponse) throws IOException {
        // Whichever hook reaches this point first runs the filters. The attribute set just below
        // makes any later call return the response as it is.
        if (request.getAttribute(RESPONSE_FILTERED).isPresent()) {
            return mutableHttpResponse;
        }
        request.setAttribute(RESPONSE_FILTERED, true);
        // Response filters get a request context with preMatching false, so a call to
        // setRequestUri from them throws.
        RequestContext requestContext = new RequestContext(request, false);
        ResponseContext responseContext = new ResponseContext(mutableHttpResponse);
        for (BeanRegistration<ContainerResponseFilter> filter : responseFilters) {
            // Each filter is checked against the route separately, so unbound filters and filters
            // bound to this route run, interleaved by priority.
            if (nameBindingPredicate.applies(filter, routeInfo)) {
                filter.bean().filter(requestContext, responseContext);
            }
        }
        // Returns the field rather than the parameter, because setEntity may replace the response
        // object with what body() returns.
        return responseContext.response;
    }

    @RequestFilter
    @PreMatching
    @Nullable
    HttpResponse<?> filterPreMatchingRequest(MutableHttpRequest<?> request) throws IOException {
        // Runs before Micronaut matches a route, so these filters may still change the request URI
        // through setRequestUri.
        return filterRequest(preMatchingRequestFilters, null, request, true);
    }

    @RequestFilter
    @Nullable
    HttpResponse<?> filterRequest(RouteInfo<?> routeInfo, MutableHttpRequest<?> request) throws IOException {
        // Runs once routing has picked a route, so name binding can be judged against it.
        return filterRequest(requestFilters, routeInfo, request, false);
    }

    private @Nullable HttpResponse<?> filterRequest(List<BeanRegistration<ContainerRequestFilter>> filters, @Nullable RouteInfo<?> routeInfo,
                                                    MutableHttpRequest<?> request, boolean preMatching) throws IOException {
        // One context serves every filter in this loop, so an entity stream or abort set by one
        // filter is seen by the next. The pre-matching and routed loops each get their own
        // context, so an entity stream set before matching does not carry over.
        RequestContext context = new RequestContext(request, preMatching);
        for (BeanRegistration<ContainerRequestFilter> filter : filters) {
            // Name binding does not apply to pre-matching filters
            if (preMatching || nameBindingPredicate.applies(filter, routeInfo)) {
                filter.bean().filter(context);
                // Checked after each filter, so the first abortWith stops the chain and later
                // filters never run. The converted response is returned to Micronaut in place of
                // going on.
                if (context.abortResponse != null) {
                    return JaxRsExceptionHandler.toHttpResponse(context.abortResponse);
                }
            }
        }
        // Null tells Micronaut to continue with the request unchanged.
        return null;
    }

    /**
     * The JAX-RS view of a Micronaut request.
     */
    private final class RequestContext implements ContainerRequestContext {
        /**
         * Held directly rather than resolved per call, so every method describes this one request.
         */
        private final HttpRequest<?> request;
        private final boolean preMatching;
        /**
         * Read-only view used by getHeaderString and the typed header getters, while getHeaders
         * prefers a writable map when it can.
         */
        private final HttpHeaders headers;
        /**
         * Set by abortWith and read by the enclosing loop after each filter call.
         */
        private @Nullable Response abortResponse;
        private @Nullable InputStream entityStream;

        private RequestContext(HttpRequest<?> request, boolean preMatching) {
            this.request = request;
            this.preMatching = preMatching;
            this.headers = new JaxRsContextHttpHeaders(request);
        }

        @Override
        public Object getProperty(String name) {
            // Properties are request attributes, so they outlive this context and remain readable
            // later through the request, for example by a response filter.
            return request.getAttribute(name).orElse(null);
        }

        @Override
        public Collection<String> getPropertyNames() {
            return request.getAttributes().names();
        }

        @Override
        public void setProperty(String name, Object object) {
            request.setAttribute(name, object);
        }

        @Override
        public void removeProperty(String name) {
            request.removeAttribute(name, Object.class);
        }

        @Override
        public UriInfo getUriInfo() {
            // A new UriInfo bound to this context's request, not the bean that resolves the
            // current request.
            return new JaxRsContextUriInfo(applicationProvider, request);
        }

        @Override
        public void setRequestUri(URI requestUri) {
            // Resolves the given URI against the current base, so a relative URI stays inside the
            // application path.
            setRequestUri(getUriInfo().getBaseUri(), requestUri);
        }

        @Override
        public void setRequestUri(URI baseUri, URI requestUri) {
            // Allowed only in pre-matching filters and on a mutable request. In every other case
            // an IllegalStateException is thrown.
            if (!preMatching || !(request instanceof MutableHttpRequest<?> mutableRequest)) {
                throw new IllegalStateException("The request URI can only be set before matching");
            }
            URI uri = baseUri.resolve(requestUri);
            mutableRequest.uri(URI.create(uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery())));
        }

        @Override
        public Request getRequest() {
            // A new JaxRsContextRequest, which reads the request that
            // JaxRsContextHttpHeaders.request(null) resolves rather than this context's field.
            return new JaxRsContextRequest();
        }

        @Override
        public String getMethod() {
            return request.getMethodName();
        }

        @Override
        public void setMethod(String method) {
            // Always throws, whichever filter phase calls it.
            throw new IllegalStateException("The request method can't be changed");
        }

        @Override
        public MultivaluedMap<String, String> getHeaders() {
            // A mutable request yields a live, writable header map, so a filter's edits reach the
            // Micronaut request. Otherwise the read-only view's headers are returned.
            return request instanceof MutableHttpRequest<?> mutableRequest
                ? new JaxRsMutableHeadersMultivaluedMap(mutableRequest.getHeaders()) : headers.getRequestHeaders();
        }

        @Override
        public @Nullable String getHeaderString(String name) {
            return headers.getHeaderString(name);
        }

        @Override
        public boolean containsHeaderString(String name, String valueSeparatorRegex, Predicate<String> valuePredicate) {
            return headers.containsHeaderString(name, valueSeparatorRegex, valuePredicate);
        }

        @Override
        public @Nullable Date getDate() {
            return headers.getDate();
        }

        @Override
        public @Nullable Locale getLanguage() {
            return headers.getLanguage();
        }

        @Override
        public int getLength() {
            return headers.getLength();
        }

        @Override
        public @Nullable MediaType getMediaType() {
            return headers.getMediaType();
        }

        @Override
        public List<MediaType> getAcceptableMediaTypes() {
            return headers.getAcceptableMediaTypes();
        }

        @Override
        public List<Locale> getAcceptableLanguages() {
            return headers.getAcceptableLanguages();
        }

        @Override
        public Map<String, jakarta.ws.rs.core.Cookie> getCookies() {
            return headers.getCookies();
        }

        @Override
        public boolean hasEntity() {
            // Judged by Content-Length alone, so a body sent without a length reports false.
            return request.getContentLength() > 0;
        }

        @Override
        public InputStream getEntityStream() {
            // The body is read later, by the route's binding
            return entityStream != null ? entityStream : new ByteArrayInputStream(new byte[0]);
        }

        @Override
        public void setEntityStream(InputStream input) {
            this.entityStream = input;
        }

        @Override
        public SecurityContext getSecurityContext() {
            // Reuses a security context stored on the request; otherwise a new one is built from
            // the request on each call and not stored.
            return request.getAttribute(SimpleSecurityContextBinder.SECURITY_CONTEXT_ATTRIBUTE, SecurityContext.class)
                .orElseGet(() -> new SimpleSecurityContextImpl(request) { });
        }

        @Override
        public void setSecurityContext(SecurityContext context) {
            // Stored under the same attribute that getSecurityContext reads, so later filters see
            // it.
            request.setAttribute(SimpleSecurityContextBinder.SECURITY_CONTEXT_ATTRIBUTE, context);
        }

        @Override
        public void abortWith(Response response) {
            this.abortResponse = response;
        }
    }

    /**
     * The JAX-RS view of a Micronaut response.
     */
    private static final class ResponseContext implements ContainerResponseContext {
        /**
         * Not final: setEntity replaces it with what body() returns, and filterResponse returns
         * this field.
         */
        private MutableHttpResponse<?> response;
        /**
         * Starts empty and is only stored by the three-argument setEntity and handed back by
         * getEntityAnnotations.
         */
        private Annotation[] annotations = new Annotation[0];
        private @Nullable OutputStream entityStream;

        private ResponseContext(MutableHttpResponse<?> response) {
            this.response = response;
        }

        /**
         * Builds a throwaway JAX-RS Response from the status and headers so the typed getters
         * reuse JAX-RS header parsing. It is rebuilt on every call, so it reflects header changes
         * made by earlier filters. The entity is not copied.
         */
        private Response jaxRsResponse() {
            Response.ResponseBuilder builder = Response.status(getStatus());
            getHeaders().forEach((name, values) -> values.forEach(value -> builder.header(name, value)));
            return builder.build();
        }

        @Override
        public int getStatus() {
            return response.code();
        }

        @Override
        public void setStatus(int code) {
            response.status(code);
        }

        @Override
        public Response.StatusType getStatusInfo() {
            return Response.Status.Family.familyOf(getStatus()) == null ? null : jaxRsResponse().getStatusInfo();
        }

        @Override
        public void setStatusInfo(Response.StatusType statusInfo) {
            // Sets both the code and the given reason phrase on the Micronaut response.
            response.status(statusInfo.getStatusCode(), statusInfo.getReasonPhrase());
        }

        @Override
        public MultivaluedMap<String, Object> getHeaders() {
            // Both header views wrap the live response headers, so writes go straight into the
            // Micronaut response.
            return new JaxRsMutableObjectHeadersMultivaluedMap(response.getHeaders());
        }

        @Override
        public MultivaluedMap<String, String> getStringHeaders() {
            return new JaxRsMutableHeadersMultivaluedMap(response.getHeaders());
        }

        @Override
        public @Nullable String getHeaderString(String name) {
            List<String> values = response.getHeaders().getAll(name);
            // Multiple values are joined with commas: two Vary values a and b become "a,b". An
            // absent header gives null.
            return values.isEmpty() ? null : String.join(",", values);
        }

        @Override
        public boolean containsHeaderString(String name, String valueSeparatorRegex, Predicate<String> valuePredicate) {
            return JaxRsContextHttpHeaders.anyValueMatches(getHeaderString(name), valueSeparatorRegex, valuePredicate);
        }

        @Override
        public Set<String> getAllowedMethods() {
            return jaxRsResponse().getAllowedMethods();
        }

        @Override
        public @Nullable Date getDate() {
            return jaxRsResponse().getDate();
        }

        @Override
        public @Nullable Locale getLanguage() {
            return jaxRsResponse().getLanguage();
        }

        @Override
        public int getLength() {
            return jaxRsResponse().getLength();
        }

        @Override
        public @Nullable MediaType getMediaType() {
            // The Content-Type header converted to a JAX-RS MediaType, or null when the response
            // has none.
            return response.getContentType().map(JaxRsMessageBodyHandlerRegistry::toJaxRs).orElse(null);
        }

        @Override
        public Map<String, NewCookie> getCookies() {
            return jaxRsResponse().getCookies();
        }

        @Override
        public @Nullable EntityTag getEntityTag() {
            return jaxRsResponse().getEntityTag();
        }

        @Override
        public @Nullable Date getLastModified() {
            return jaxRsResponse().getLastModified();
        }

        @Override
        public @Nullable URI getLocation() {
            return jaxRsResponse().getLocation();
        }

        @Override
        public Set<Link> getLinks() {
            return jaxRsResponse().getLinks();
        }

        @Override
        public boolean hasLink(String relation) {
            return jaxRsResponse().hasLink(relation);
        }

        @Override
        public @Nullable Link getLink(String relation) {
            return jaxRsResponse().getLink(relation);
        }

        @Override
        public Link.@Nullable Builder getLinkBuilder(String relation) {
            return jaxRsResponse().getLinkBuilder(relation);
        }

        @Override
        public boolean hasEntity() {
            // The entity is the response body, so hasEntity is true whenever a body object is set.
            return response.getBody().isPresent();
        }

        @Override
        public @Nullable Object getEntity() {
            return response.getBody().orElse(null);
        }

        @Override
        public @Nullable Class<?> getEntityClass() {
            return response.getBody().map(Object::getClass).orElse(null);
        }

        @Override
        public @Nullable Type getEntityType() {
            // Only the body's runtime class is known, so generic type arguments are not reported.
            return getEntityClass();
        }

        @Override
        public void setEntity(Object entity) {
            // The object body() returns is kept, so later calls and filterResponse work on it.
            response = response.body(entity);
        }

        @Override
        public void setEntity(Object entity, Annotation[] annotations, MediaType mediaType) {
            setEntity(entity);
            this.annotations = annotations;
            // The media type's string form becomes the Content-Type header after the body is set.
            response.contentType(mediaType.toString());
        }

        @Override
        public Annotation[] getEntityAnnotations() {
            return annotations;
        }

        @Override
        public OutputStream getEntityStream() {
            // Micronaut writes the body after the filters: there is no stream to write to yet
            return entityStream != null ? entityStream : OutputStream.nullOutputStream();
        }

        @Override
        public void setEntityStream(OutputStream outputStream) {
            // Only stored here and returned by getEntityStream.
            this.entityStream = outputStream;
        }
    }
}
