/*
 * A bean method that ServletHostMain binds and calls by hand: it takes the servlet request,
 * response and context plus JAX-RS UriInfo through @Context, sets an X-Greeting header on the
 * response and reports each object's class and key values as text.
 */
package io.micronaut.jaxrs.example;

import io.micronaut.context.annotation.Executable;

import jakarta.inject.Singleton;
import jakarta.servlet.ServletContext;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.UriInfo;

/**
 * A resource method that takes servlet objects by {@link Context}, for {@link ServletHostMain}.
 */
@Singleton
public class ServletGreeting {

    @Executable
    public String greet(@Context HttpServletRequest request, @Context HttpServletResponse response,
                        @Context ServletContext servletContext, @Context UriInfo uriInfo) {
        // Set before the report so that it reads the header back from the same response object.
        response.setHeader("X-Greeting", "hello");
        return "request: " + request.getMethod() + " " + request.getRequestURI() + " (" + request.getClass().getSimpleName() + ")"
            + "\nresponse: " + response.getClass().getSimpleName() + ", X-Greeting: " + response.getHeader("X-Greeting")
            + "\nservlet context: " + servletContext.getClass().getSimpleName() + " " + servletContext.getServerInfo()
            + "\nuri info path: " + uriInfo.getPath();
    }
}
