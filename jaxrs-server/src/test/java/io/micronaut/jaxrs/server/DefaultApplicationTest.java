/*
 * Checks the JAX-RS server when no Application bean matches this spec. Routes are served under the
 * configured /ctx context path with no application path added, and a JaxRsApplication is injected
 * for @Context Application. Exception mappers declared as beans turn both a routing 405 and
 * Micronaut's HttpStatusException into their own responses. The spec.name property limits the
 * nested beans to this test so they do not take part in other tests.
 */
package io.micronaut.jaxrs.server;

import io.micronaut.context.annotation.Property;
import io.micronaut.context.annotation.Requires;
import io.micronaut.http.HttpRequest;
import io.micronaut.http.HttpResponse;
import io.micronaut.http.HttpStatus;
import io.micronaut.http.annotation.Controller;
import io.micronaut.http.annotation.Get;
import io.micronaut.http.client.HttpClient;
import io.micronaut.http.client.annotation.Client;
import io.micronaut.http.client.exceptions.HttpClientResponseException;
import io.micronaut.http.exceptions.HttpStatusException;
import io.micronaut.test.extensions.junit5.annotation.MicronautTest;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;
import jakarta.ws.rs.NotAllowedException;
import jakarta.ws.rs.core.Application;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.ext.ExceptionMapper;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

@MicronautTest
@Property(name = "spec.name", value = "DefaultApplicationTest")
@Property(name = "micronaut.server.context-path", value = "/ctx")
class DefaultApplicationTest {
    @Inject
    @Client("/")
    HttpClient client;

    /**
     * Non-2xx answers arrive as HttpClientResponseException; returning its response lets tests
     * assert failure codes and bodies the same way as successes.
     */
    HttpResponse<?> exchange(HttpRequest<?> request) {
        try {
            return client.toBlocking().exchange(request, String.class);
        } catch (HttpClientResponseException e) {
            return e.getResponse();
        }
    }

    @Test
    void withoutAnApplicationTheEmptyOneAppliesAfterTheContextPath() {
        // The path is /ctx/plain: the context path alone, with no application path between it and
        // the controller.
        assertEquals("JaxRsApplication", exchange(HttpRequest.GET("/ctx/plain")).getBody(String.class).orElseThrow());
    }

    @Test
    void mappersTakeMicronautsStatusExceptionsAnd405s() {
        // /plain has only a GET route, so DELETE matches no method and reaches NotAllowedMapper as
        // a NotAllowedException.
        HttpResponse<?> notAllowed = exchange(HttpRequest.DELETE("/ctx/plain"));
        assertEquals(405, notAllowed.code());
        // The regex only requires GET to appear somewhere inside the bracketed list of allowed
        // methods.
        assertTrue(notAllowed.getBody(String.class).orElseThrow().matches("not allowed: \\[.*GET.*]"));
        // HttpStatusException(GONE) reaches StatusMapper, which puts the code 410 into both the
        // status and the body.
        assertEquals("status: 410", exchange(HttpRequest.GET("/ctx/plain/gone")).getBody(String.class).orElseThrow());
    }

    @Controller("/plain")
    @Requires(property = "spec.name", value = "DefaultApplicationTest")
    static class PlainResource {
        @Get
        String application(@Context Application application) {
            // The simple class name is compared, so the test holds for whatever default
            // application the runtime supplies, as long as it is named JaxRsApplication.
            return application.getClass().getSimpleName();
        }

        @Get("/gone")
        String gone() {
            throw new HttpStatusException(HttpStatus.GONE, "gone");
        }
    }

    @Singleton
    @Requires(property = "spec.name", value = "DefaultApplicationTest")
    static class NotAllowedMapper implements ExceptionMapper<NotAllowedException> {
        @Override
        public Response toResponse(NotAllowedException exception) {
            // getAllowedMethods is a set, and its string form gives the bracketed list the test's
            // regex expects, e.g. [GET].
            return Response.status(405).entity("not allowed: " + exception.getResponse().getAllowedMethods()).build();
        }
    }

    @Singleton
    @Requires(property = "spec.name", value = "DefaultApplicationTest")
    static class StatusMapper implements ExceptionMapper<HttpStatusException> {
        @Override
        public Response toResponse(HttpStatusException exception) {
            // The original status code is kept as the status and repeated in the body, e.g. 410
            // gives "status: 410".
            return Response.status(exception.getStatus().getCode()).entity("status: " + exception.getStatus().getCode()).build();
        }
    }
}
