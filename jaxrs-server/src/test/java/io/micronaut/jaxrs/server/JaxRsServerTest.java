/*
 * Exercises the JAX-RS server end to end over HTTP against TestApplication, TestResource and the
 * providers in TestProviders, all enabled by spec.name JaxRsServerTest. Every request carries the
 * /api application path. Each test asserts the status, body or headers left after filters,
 * interceptors, readers, writers, converters and exception mappers have run. Request headers such
 * as X-User, X-Shout and X-Abort switch single providers on for one request.
 */
package io.micronaut.jaxrs.server;

import io.micronaut.context.annotation.Property;
import io.micronaut.http.HttpRequest;
import io.micronaut.http.HttpResponse;
import io.micronaut.http.MediaType;
import io.micronaut.http.client.HttpClient;
import io.micronaut.http.client.annotation.Client;
import io.micronaut.http.client.exceptions.HttpClientResponseException;
import io.micronaut.module.info.MicronautModuleInfo;
import io.micronaut.module.info.MicronautModuleInfoLoader;
import io.micronaut.test.extensions.junit5.annotation.MicronautTest;

import jakarta.inject.Inject;

import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

@MicronautTest
@Property(name = "spec.name", value = "JaxRsServerTest")
class JaxRsServerTest {
    @Inject
    @Client("/")
    HttpClient client;

    /**
     * Non-2xx answers arrive as HttpClientResponseException; returning its response lets tests
     * assert error codes and bodies directly.
     */
    HttpResponse<String> exchange(HttpRequest<?> request) {
        try {
            return client.toBlocking().exchange(request, String.class);
        } catch (HttpClientResponseException e) {
            return (HttpResponse<String>) e.getResponse();
        }
    }

    String body(HttpResponse<?> response) {
        // An empty body becomes null instead of an exception, so assertions can compare against
        // null.
        return response.getBody(String.class).orElse(null);
    }

    @Test
    void contextParametersAreBoundForTheCurrentRequest() {
        HttpResponse<String> response = exchange(HttpRequest.GET("/api/things/context?q=a%20b").header("X-Custom", "v"));
        // Fields in order: the X-Custom header, the path relative to the /api/ base, the base
        // path, the decoded q value, a null principal since no X-User was sent, the method, the
        // resource method's name, the application class and the mapper Providers returns for
        // SpecialTeapotException.
        assertEquals("v|things/context|/api/|a b|null|GET|context|TestApplication|SpecialTeapotMapper", body(response));
    }

    @Test
    void queryParametersAreBoundThroughConvertersOrMicronautsConversion() {
        // ColorConverters turns red into RED; the repeated tag parameter fills the list in request
        // order.
        assertEquals("5 [a, b] RED", body(exchange(HttpRequest.GET("/api/things/query?n=5&tag=a&tag=b&color=red"))));
        // The List and the array parameter both read the same two color values, and the converter
        // upper-cases Green.
        assertEquals("[RED, GREEN] 2", body(exchange(HttpRequest.GET("/api/things/colors?color=red&color=Green"))));
        // a missing required parameter is a bad request, a value the converter rejects a 404 (JAX-RS)
        assertEquals(400, exchange(HttpRequest.GET("/api/things/query?tag=a&color=red")).code());
        // blue makes Color.valueOf throw inside the converter.
        assertEquals(404, exchange(HttpRequest.GET("/api/things/query?n=1&tag=a&color=blue")).code());
    }

    @Test
    void aCookieParameterIsBoundFromTheNamedCookie() {
        assertEquals("session=abc", body(exchange(HttpRequest.GET("/api/things/cookie").header("Cookie", "session=abc; other=x"))));
    }

    @Test
    void filtersRunInPriorityOrderWhereNameBindingLetsThem() {
        HttpResponse<String> response = exchange(HttpRequest.GET("/api/things/trace"));
        // no @Priority: USER (5000), after 10 and 20; response filters run in reverse
        assertEquals("10,20,user", body(response));
        // Each response filter adds one value, so getAll shows the order in which they ran.
        assertEquals(List.of("user", "20", "10"), response.getHeaders().getAll("X-Response-Trace"));
        // bound to the application: everywhere; bound to a method: only there; declared by the application: everywhere
        assertEquals("yes", response.header("X-Global"));
        // GET /trace carries no @Audited, so AuditFilter is skipped.
        assertNull(response.header("X-Audited"));
        // SingletonFilter comes from TestApplication.getSingletons, not from a bean.
        assertEquals("yes", response.header("X-Singleton"));
        // The audited route carries @Audited, so AuditFilter adds its header there.
        assertEquals("yes", exchange(HttpRequest.POST("/api/things/audited", "x").contentType(MediaType.TEXT_PLAIN_TYPE)).header("X-Audited"));
    }

    @Test
    void theResourceGetsTheSecurityContextThatAFilterSet() {
        // UserFilter builds a SecurityContext from X-User; the principal's name and the
        // authentication scheme give "alice X-User".
        assertEquals("alice X-User", body(exchange(HttpRequest.GET("/api/things/user").header("X-User", "alice"))));
    }

    @Test
    void filterPropertiesReachTheReaderAndWriterInterceptors() {
        HttpRequest<?> audited = HttpRequest.POST("/api/things/audited", "hello").contentType(MediaType.TEXT_PLAIN_TYPE).header("X-User", "bob");
        // UserFilter stores bob as the request property user; AuditedInterceptor reads it while
        // the body is read and appends it.
        assertEquals("hello (audited for bob)", body(exchange(audited)));
        // The same property reaches AuditedWriterInterceptor while the GenericEntity response is
        // written.
        assertEquals("audited for bob", exchange(HttpRequest.GET("/api/things/generic").header("X-User", "bob")).header("X-Written"));
    }

    @Test
    void objectHeadersAreWrittenByTheirHeaderDelegates() {
        HttpResponse<String> response = exchange(HttpRequest.GET("/api/things/trace"));
        // DatingFilter puts a Date at epoch zero and Locale.US as objects; the runtime's header
        // delegates format them as an HTTP date and a language tag.
        assertEquals("Thu, 01 Jan 1970 00:00:00 GMT", response.header("Last-Modified"));
        assertEquals("en-US", response.header("Content-Language"));
    }

    @Test
    void aGenericEntityIsWrittenAsTheRoutesTypeThroughTheInterceptorsBoundToTheMethod() {
        HttpResponse<String> response = exchange(HttpRequest.GET("/api/things/generic"));
        // The GenericEntity's Long 42 is written as text, the type the class-level @Produces
        // names.
        assertEquals("42", body(response));
        assertEquals(MediaType.TEXT_PLAIN_TYPE, response.getContentType().orElse(null));
        // No X-User was sent, so the property is absent and string concatenation writes null.
        assertEquals("audited for null", response.header("X-Written"));
    }

    @Test
    void aPreMatchingFilterAbortsTheRequestWithItsResponse() {
        HttpResponse<String> response = exchange(HttpRequest.GET("/api/things/trace").header("X-Abort", "1"));
        // AbortingFilter is @PreMatching and aborts with 403 before any resource method runs.
        assertEquals(403, response.code());
        assertEquals("aborted", body(response));
        // Response filters still run on the aborted response, so GlobalFilter's header is present.
        assertEquals("yes", response.header("X-Global"));
    }

    @Test
    void exceptionsBecomeJaxRsResponses() {
        HttpResponse<String> special = exchange(HttpRequest.GET("/api/things/fail/special"));
        assertEquals(409, special.code());
        // The thrown exception is an anonymous subclass of SpecialTeapotException; the mapper for
        // the closest supertype, SpecialTeapotMapper with 409, is chosen over TeapotMapper with
        // 418.
        assertEquals("special: nearest", body(special));
        assertEquals("teapot: plain", body(exchange(HttpRequest.GET("/api/things/fail/teapot"))));
        // Mapped by UnsupportedMapper, which is declared only through TestApplication.getClasses.
        assertEquals(501, exchange(HttpRequest.GET("/api/things/fail/unsupported")).code());
        HttpResponse<String> web = exchange(HttpRequest.GET("/api/things/fail/web"));
        // A WebApplicationException built with its own Response is sent as that response: 402 with
        // body pay.
        assertEquals(402, web.code());
        assertEquals("pay", body(web));
        // The default branch throws WebApplicationException(400), whose status is what the client
        // sees.
        assertEquals(400, exchange(HttpRequest.GET("/api/things/fail/other")).code());
        assertEquals(410, exchange(HttpRequest.GET("/api/things/fail/gone")).code());
        // a mapper declared through a generic base class
        HttpResponse<String> state = exchange(HttpRequest.GET("/api/things/fail/state"));
        // IllegalStateMapper fixes the base class's type parameter to IllegalStateException, and
        // that type argument decides which exceptions it maps.
        assertEquals(422, state.code());
        assertEquals("IllegalStateException: broken", body(state));
        HttpResponse<String> notAllowed = exchange(HttpRequest.DELETE("/api/things/trace"));
        assertEquals(405, notAllowed.code());
        // DELETE has no route on /trace; the 405 lists GET in its Allow header.
        assertTrue(notAllowed.header("Allow").contains("GET"));
    }

    @Test
    void requestBodiesAreReadByJaxRsReadersThroughTheInterceptorsThatApply() {
        // ShoutingInterceptor upper-cases the body when X-Shout is present, before the String
        // reader runs.
        assertEquals("HELLO", body(exchange(HttpRequest.POST("/api/things/echo", "hello").contentType(MediaType.TEXT_PLAIN_TYPE).header("X-Shout", "1"))));
        // Both reader interceptors apply: the body is upper-cased, and AuditedInterceptor, bound
        // by @Audited, appends " (audited)" because no X-User set a user.
        assertEquals("HELLO (audited)", body(exchange(HttpRequest.POST("/api/things/audited", "hello").contentType(MediaType.TEXT_PLAIN_TYPE).header("X-Shout", "1"))));
        // Without X-Shout the body passes through unchanged.
        assertEquals("hello", body(exchange(HttpRequest.POST("/api/things/echo", "hello").contentType(MediaType.TEXT_PLAIN_TYPE))));
        // PointReader, chosen by the text/x-point type, splits "1, 2" at the comma into Point(1,
        // 2).
        assertEquals("1:2", body(exchange(HttpRequest.POST("/api/things/point", "1, 2").contentType("text/x-point"))));
        // the interceptor takes X-Shout off the request's headers before the reader sees them
        assertEquals("1:2", body(exchange(HttpRequest.POST("/api/things/point", "1, 2").contentType("text/x-point").header("X-Shout", "1"))));
    }

    @Test
    void theApplicationPathPrefixesEveryRoute() {
        // Routes exist only under /api, TestApplication's path, so the bare path finds nothing.
        assertEquals(404, exchange(HttpRequest.GET("/things/trace")).code());
        assertEquals(200, exchange(HttpRequest.GET("/api/things/trace")).code());
    }

    @Test
    void theModuleIsListed() {
        // Reads every module descriptor found on the classpath and keeps only their ids.
        List<String> ids = MicronautModuleInfoLoader.getAllModules().stream().map(MicronautModuleInfo::getId).toList();
        assertTrue(ids.contains("io.micronaut.jaxrs:micronaut-jaxrs-server"), ids.toString());
        assertFalse(ids.isEmpty());
    }
}
