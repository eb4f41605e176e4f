/*
 * Answers the JAX-RS Request questions for the request that JaxRsContextHttpHeaders.request(null)
 * resolves, and reads headers through a JaxRsContextHttpHeaders view. selectVariant goes through
 * the acceptable media types and returns the first variant whose type and language both fit. The
 * evaluatePreconditions overloads check If-Match and If-None-Match against an entity tag, and
 * If-Unmodified-Since and If-Modified-Since against a last-modified date. They return a 412 or 304
 * builder when a precondition decides the response, or null to let the resource go on. The
 * combined overload checks tags before dates.
 */
package io.micronaut.jaxrs.container;

import io.micronaut.core.annotation.Internal;
import io.micronaut.http.HttpRequest;

import jakarta.inject.Singleton;
import jakarta.ws.rs.core.EntityTag;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.Request;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.Variant;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.jspecify.annotations.Nullable;

/**
 * The JAX-RS {@link Request} of the current request: its method, content negotiation and preconditions.
 */
@Internal
@Singleton
final class JaxRsContextRequest implements Request {
    private final HttpHeaders headers = new JaxRsContextHttpHeaders();

    @Override
    public String getMethod() {
        return JaxRsContextHttpHeaders.request(null).getMethodName();
    }

    @Override
    public @Nullable Variant selectVariant(List<Variant> variants) {
        // An empty list is rejected rather than answered with null, so a null result only means
        // that no variant fits.
        if (variants.isEmpty()) {
            throw new IllegalArgumentException("No variants");
        }
        // Languages are read once and reused for every variant. A variant with no media type or no
        // language matches on that axis. A language matches when the accepted tag is * or has the
        // same primary language, so Accept-Language en-GB accepts a variant in en-US.
        List<Locale> languages = headers.getAcceptableLanguages();
        // The outer loop is over accepted media types, so their order wins over the order of
        // variants. If getAcceptableMediaTypes gives [text/html, application/json] and the
        // variants are [json, html], html is chosen.
        return headers.getAcceptableMediaTypes().stream()
            .flatMap(accepted -> variants.stream()
                .filter(variant -> variant.getMediaType() == null || accepted.isCompatible(variant.getMediaType()))
                .filter(variant -> variant.getLanguage() == null || languages.stream().anyMatch(language ->
                    language.getLanguage().equals("*") || language.getLanguage().equals(variant.getLanguage().getLanguage()))))
            .findFirst()
            .orElse(null);
    }

    @Override
    public Response.@Nullable ResponseBuilder evaluatePreconditions(EntityTag eTag) {
        String ifMatch = headers.getHeaderString(HttpHeaders.IF_MATCH);
        // If-Match fails only when it is present, is not *, and none of its listed tags has the
        // same opaque value. Only getValue is compared, so weak and strong tags with equal values
        // match.
        if (ifMatch != null && !ifMatch.trim().equals("*") && !matches(ifMatch, eTag)) {
            return Response.status(Response.Status.PRECONDITION_FAILED).tag(eTag);
        }
        // Reached only when If-Match passed or is absent. A hit on If-None-Match, either * or any
        // listed tag, gives 304 for GET and HEAD and 412 for other methods, and both carry the
        // current tag.
        String ifNoneMatch = headers.getHeaderString(HttpHeaders.IF_NONE_MATCH);
        if (ifNoneMatch != null && (ifNoneMatch.trim().equals("*") || matches(ifNoneMatch, eTag))) {
            return (isRead() ? Response.notModified() : Response.status(Response.Status.PRECONDITION_FAILED)).tag(eTag);
        }
        return null;
    }

    @Override
    public Response.@Nullable ResponseBuilder evaluatePreconditions(Date lastModified) {
        Date ifUnmodifiedSince = date(HttpHeaders.IF_UNMODIFIED_SINCE);
        // Compared in whole seconds. A lastModified of 5.7 s against an If-Unmodified-Since of 5 s
        // gives 5 against 5, which is not later, so there is no 412.
        if (ifUnmodifiedSince != null && seconds(lastModified) > seconds(ifUnmodifiedSince)) {
            return Response.status(Response.Status.PRECONDITION_FAILED);
        }
        Date ifModifiedSince = date(HttpHeaders.IF_MODIFIED_SINCE);
        // If-Modified-Since only counts for GET and HEAD. A resource not changed after the given
        // second yields 304.
        if (isRead() && ifModifiedSince != null && seconds(lastModified) <= seconds(ifModifiedSince)) {
            return Response.notModified();
        }
        return null;
    }

    @Override
    public Response.@Nullable ResponseBuilder evaluatePreconditions(Date lastModified, EntityTag eTag) {
        // The date checks run only when the tag checks let the request through.
        Response.ResponseBuilder byTag = evaluatePreconditions(eTag);
        return byTag != null ? byTag : evaluatePreconditions(lastModified);
    }

    @Override
    public Response.@Nullable ResponseBuilder evaluatePreconditions() {
        // For a resource that does not exist, If-Match can't be met
        return headers.getHeaderString(HttpHeaders.IF_MATCH) == null ? null : Response.status(Response.Status.PRECONDITION_FAILED);
    }

    private boolean isRead() {
        String method = getMethod();
        // Method names are compared case-sensitively against upper-case GET and HEAD.
        return method.equals("GET") || method.equals("HEAD");
    }

    private static boolean matches(String header, EntityTag eTag) {
        // Each comma-separated part is parsed with EntityTag.valueOf and compared with the given
        // tag by value only.
        return JaxRsContextHttpHeaders.anyValueMatches(header, ",", tag -> EntityTag.valueOf(tag).getValue().equals(eTag.getValue()));
    }

    private static @Nullable Date date(String header) {
        HttpRequest<?> request = JaxRsContextHttpHeaders.request(null);
        // The header is parsed by Micronaut's findDate and converted through its Instant. An
        // absent header gives null, which the callers treat as no condition.
        return request.getHeaders().findDate(header).map(date -> Date.from(date.toInstant())).orElse(null);
    }

    /**
     * Integer division truncates, so 1999 ms becomes 1 and a sub-second difference never counts as
     * a change.
     */
    private static long seconds(Date date) {
        // HTTP dates have no milliseconds
        return date.getTime() / 1000;
    }
}
