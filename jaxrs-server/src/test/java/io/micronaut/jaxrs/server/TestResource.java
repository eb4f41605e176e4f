/*
 * Serves the JAX-RS server tests under /things, mixing Micronaut route annotations with JAX-RS
 * parameter annotations and @Context injection. Each method returns its bound inputs as plain
 * text, or throws a chosen exception, so the tests can see what filters, interceptors, readers,
 * converters and mappers did. TestApplication's /api path comes before every route.
 */
package io.micronaut.jaxrs.server;

import io.micronaut.context.annotation.Requires;
import io.micronaut.http.HttpRequest;
import io.micronaut.http.HttpStatus;
import io.micronaut.http.MediaType;
import io.micronaut.http.annotation.Body;
import io.micronaut.http.annotation.Controller;
import io.micronaut.http.annotation.CookieValue;
import io.micronaut.http.annotation.Get;
import io.micronaut.http.annotation.Post;
import io.micronaut.http.annotation.Produces;
import io.micronaut.http.exceptions.HttpStatusException;

import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.container.ResourceInfo;
import jakarta.ws.rs.core.Application;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.Cookie;
import jakarta.ws.rs.core.GenericEntity;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.Request;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;
import jakarta.ws.rs.core.UriInfo;
import jakarta.ws.rs.ext.Providers;

import java.util.List;

/** A resource written as a user of the library writes it. */
@Controller("/things")
@Produces(MediaType.TEXT_PLAIN)
@Requires(property = "spec.name", value = "JaxRsServerTest")
public class TestResource {

    @Get("/context")
    public String context(@Context HttpHeaders headers, @Context UriInfo uriInfo, @Context SecurityContext securityContext,
                          @Context Request request, @Context ResourceInfo resourceInfo, @Context Application application,
                          @Context Providers providers) {
        // Nine values joined with |. String.valueOf turns a missing principal into null instead of
        // failing, and String.join writes a missing X-Custom header or q parameter as null.
        return String.join("|", headers.getHeaderString("X-Custom"), uriInfo.getPath(), uriInfo.getBaseUri().getPath(),
            uriInfo.getQueryParameters().getFirst("q"), String.valueOf(securityContext.getUserPrincipal()), request.getMethod(),
            resourceInfo.getResourceMethod().getName(), application.getClass().getSimpleName(),
            String.valueOf(providers.getExceptionMapper(TestProviders.SpecialTeapotException.class).getClass().getSimpleName()));
    }

    @Get("/user")
    public String user(@Context SecurityContext securityContext) {
        // Needs X-User: the name and the scheme come from the SecurityContext that UserFilter
        // sets.
        return securityContext.getUserPrincipal().getName() + " " + securityContext.getAuthenticationScheme();
    }

    @TestProviders.Audited
    @Get("/generic")
    public GenericEntity<Long> generic() {
        // Long.class is the entity type the writer uses for 42L; @Audited brings
        // AuditedWriterInterceptor in for this route.
        return new GenericEntity<>(42L, Long.class);
    }

    @Get("/query")
    public String query(@QueryParam("n") int n, @QueryParam("tag") List<String> tags, @QueryParam("color") TestProviders.Color color) {
        return n + " " + tags + " " + color;
    }

    @Get("/colors")
    public String colors(@QueryParam("color") List<TestProviders.Color> colors, @QueryParam("color") TestProviders.Color[] array) {
        // Both parameters read the repeated color value, one as a List and one as an array, e.g.
        // red and Green give [RED, GREEN] 2.
        return colors + " " + array.length;
    }

    @Get("/cookie")
    public String cookie(@CookieValue("session") Cookie session) {
        // The session cookie arrives as a JAX-RS Cookie that keeps both its name and its value.
        return session.getName() + "=" + session.getValue();
    }

    @Post(value = "/echo", consumes = MediaType.TEXT_PLAIN)
    public String echo(@Body String body) {
        return body;
    }

    @TestProviders.Audited
    @Post(value = "/audited", consumes = MediaType.TEXT_PLAIN)
    public String audited(@Body String body) {
        // Same body as echo, but @Audited brings in AuditFilter and AuditedInterceptor.
        return body;
    }

    @Post(value = "/point", consumes = "text/x-point")
    public String point(@Body TestProviders.Point point) {
        // The body is read by PointReader because the request type is text/x-point.
        return point.x() + ":" + point.y();
    }

    @Get("/trace")
    public String trace(HttpRequest<?> request) {
        // Lists the X-Trace values the request filters appended, in the order they ran, e.g.
        // 10,20,user.
        return String.join(",", request.getHeaders().getAll("X-Trace"));
    }

    @Get("/fail/{kind}")
    public String fail(String kind) {
        // Each kind takes a different route to a response; any unknown kind falls to a
        // WebApplicationException with 400.
        throw switch (kind) {
            case "teapot" -> new TestProviders.TeapotException("plain");
            // The empty braces make an anonymous subclass, so the mapper lookup has to climb the
            // type hierarchy to reach SpecialTeapotMapper.
            case "special" -> new TestProviders.SpecialTeapotException("nearest") { };
            case "unsupported" -> new UnsupportedOperationException();
            case "web" -> new WebApplicationException(Response.status(402).entity("pay").build());
            // Micronaut's own status exception, which the client sees as 410.
            case "gone" -> new HttpStatusException(HttpStatus.GONE, "gone");
            case "state" -> new IllegalStateException("broken");
            default -> new WebApplicationException(400);
        };
    }
}
