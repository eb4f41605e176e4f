/*
 * Micronaut routes under /greetings that answer plain text while taking JAX-RS parameter
 * annotations: query parameters, a cookie bound as a JAX-RS Cookie, and @Context objects such as
 * headers, URI info, the security context and the registered providers. /fail throws
 * GreetingException, so GreetingExceptionMapper turns it into 409, and /context reports which
 * mapper the Providers lookup returns for that exception.
 */
package io.micronaut.jaxrs.example;

import io.micronaut.http.MediaType;
import io.micronaut.http.annotation.Body;
import io.micronaut.http.annotation.Controller;
import io.micronaut.http.annotation.CookieValue;
import io.micronaut.http.annotation.Get;
import io.micronaut.http.annotation.Post;
import io.micronaut.http.annotation.Produces;

import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.container.ResourceInfo;
import jakarta.ws.rs.core.Application;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.Cookie;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.Request;
import jakarta.ws.rs.core.SecurityContext;
import jakarta.ws.rs.core.UriInfo;
import jakarta.ws.rs.ext.Providers;

import java.util.List;

/**
 * A resource on Micronaut's routes, taking JAX-RS parameters.
 */
@Controller("/greetings")
@Produces(MediaType.TEXT_PLAIN)
public class GreetingResource {

    @Get
    public String greet(@QueryParam("name") String name, @QueryParam("times") int times) {
        // Repeats the greeting, then trims the trailing space: name=Ann and times=2 give "Hello
        // Ann! Hello Ann!", and times=0 gives just the newline.
        return ("Hello " + name + "! ").repeat(times).trim() + "\n";
    }

    @Get("/tags")
    public String tags(@QueryParam("tag") List<String> tags) {
        // Repeated tag parameters collect into one list, so ?tag=a&tag=b prints [a, b].
        return tags + "\n";
    }

    @Get("/cookie")
    public String cookie(@CookieValue("session") Cookie session) {
        // The session cookie comes in as a JAX-RS Cookie, so a cookie session=abc prints "session
        // = abc".
        return session.getName() + " = " + session.getValue() + "\n";
    }

    @Get("/context")
    public String context(@Context HttpHeaders headers, @Context UriInfo uriInfo, @Context SecurityContext securityContext,
                          @Context Request request, @Context ResourceInfo resourceInfo, @Context Application application,
                          @Context Providers providers) {
        return "accept: " + headers.getAcceptableMediaTypes()
            + "\npath: " + uriInfo.getPath() + " (base " + uriInfo.getBaseUri() + ")"
            + "\nuser: " + securityContext.getUserPrincipal()
            + "\nmethod: " + request.getMethod()
            + "\nresource: " + resourceInfo.getResourceClass().getSimpleName() + "." + resourceInfo.getResourceMethod().getName()
            + "\napplication: " + application.getClass().getSimpleName()
            + "\nmapper of GreetingException: " + providers.getExceptionMapper(GreetingException.class).getClass().getSimpleName() + "\n";
    }

    @Get("/me")
    public String me(@Context SecurityContext securityContext) {
        // A request with no principal reports anonymous; the role check goes through the same
        // SecurityContext, so a user holding ADMIN gives "ann, admin: true".
        return (securityContext.getUserPrincipal() == null ? "anonymous" : securityContext.getUserPrincipal().getName())
            + ", admin: " + securityContext.isUserInRole("ADMIN") + "\n";
    }

    @Post(value = "/echo", consumes = MediaType.TEXT_PLAIN)
    public String echo(@Body String body) {
        return body + "\n";
    }

    @Get("/fail")
    public String fail(@QueryParam("why") String why) {
        // Always throws, so the response comes from GreetingExceptionMapper as 409 with the why
        // value in its body.
        throw new GreetingException(why);
    }
}
