/*
 * Checks ServletContextAnnotationBinder through the binder registry instead of a running server.
 * One method's five @Context arguments are bound against a request backed by servlet objects and
 * against a plain Micronaut request. With servlet objects, the three servlet-typed arguments
 * receive the exact request, response and context instances. Without them those three stay
 * unbound, while HttpHeaders and Application still bind through the base ContextAnnotationBinder.
 */
package io.micronaut.jaxrs.servlet;

import io.micronaut.context.ApplicationContext;
import io.micronaut.context.annotation.Executable;
import io.micronaut.core.bind.ArgumentBinder;
import io.micronaut.core.convert.ConversionContext;
import io.micronaut.core.type.Argument;
import io.micronaut.http.HttpRequest;
import io.micronaut.http.bind.RequestBinderRegistry;
import io.micronaut.servlet.http.StandInServletHttpRequest;

import jakarta.inject.Singleton;
import jakarta.servlet.ServletContext;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.ws.rs.core.Application;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.HttpHeaders;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

class ServletContextAnnotationBinderTest {
    /**
     * One context serves the whole class; it starts when the class loads and is closed after all
     * tests.
     */
    static final ApplicationContext CONTEXT = ApplicationContext.run();

    @AfterAll
    static void close() {
        CONTEXT.close();
    }

    /** A resource method as a user writes it. */
    @Singleton
    static class Resource {
        @Executable
        void handle(@Context HttpServletRequest request, @Context HttpServletResponse response, @Context ServletContext servletContext,
                    @Context HttpHeaders headers, @Context Application application) {
        }
    }

    static List<ArgumentBinder.BindingResult<Object>> bind(HttpRequest<?> request) {
        RequestBinderRegistry registry = CONTEXT.getBean(RequestBinderRegistry.class);
        // The argument array keeps parameter order (request, response, servlet context, headers,
        // application), and the tests index the results by that order.
        Argument<?>[] arguments = CONTEXT.getBeanDefinition(Resource.class).getRequiredMethod("handle",
            HttpServletRequest.class, HttpServletResponse.class, ServletContext.class, HttpHeaders.class, Application.class).getArguments();
        return Arrays.stream(arguments).map(argument -> {
            @SuppressWarnings("unchecked")
            Argument<Object> typed = (Argument<Object>) argument;
            // The registry picks a binder from each argument's annotation and type; @Context
            // arguments reach ServletContextAnnotationBinder, which replaces
            // ContextAnnotationBinder. orElseThrow fails the test if no binder is found.
            return registry.findArgumentBinder(typed).orElseThrow().bind(ConversionContext.of(typed), request);
        }).toList();
    }

    @Test
    void servletTypesAreBoundFromTheServletRequestAndResponse() {
        MockServletContext servletContext = new MockServletContext();
        MockHttpServletRequest servletRequest = new MockHttpServletRequest(servletContext, "GET", "/hello");
        servletRequest.addHeader("X-Name", "servlet");
        MockHttpServletResponse servletResponse = new MockHttpServletResponse();
        // The request wraps the mock servlet request and response, so the binder finds them
        // through the servlet exchange.
        List<ArgumentBinder.BindingResult<Object>> bound = bind(new StandInServletHttpRequest<>(servletRequest, servletResponse));
        // assertSame requires the binder to return the very objects; the servlet context comes
        // from the request's getServletContext.
        assertSame(servletRequest, bound.get(0).get());
        assertSame(servletResponse, bound.get(1).get());
        assertSame(servletContext, bound.get(2).get());
        // HttpHeaders is not a servlet type, so the base binder supplies it, and it still reads
        // the servlet request's header.
        assertEquals("servlet", ((HttpHeaders) bound.get(3).get()).getHeaderString("X-Name"));
    }

    @Test
    void otherContextTypesAreStillBoundAndServletTypesLeftUnboundWithoutServletObjects() {
        // A plain Micronaut request has no servlet exchange behind it.
        List<ArgumentBinder.BindingResult<Object>> bound = bind(HttpRequest.GET("/hello").header("X-Name", "netty"));
        // There is no servlet object and no bean of these types, so the result is not present.
        assertFalse(bound.get(0).isPresentAndSatisfied());
        assertFalse(bound.get(1).isPresentAndSatisfied());
        assertFalse(bound.get(2).isPresentAndSatisfied());
        assertEquals("netty", ((HttpHeaders) bound.get(3).get()).getHeaderString("X-Name"));
        // No Application bean is defined in this context, so the default JaxRsApplication is
        // bound.
        assertEquals("JaxRsApplication", bound.get(4).get().getClass().getSimpleName());
    }
}
