/*
 * Collects the JAX-RS providers the server tests run against. These are name-binding annotations,
 * exception mappers for a small exception hierarchy, filters that record their priority in
 * headers, reader and writer interceptors, a reader for a custom media type and a converter for
 * query parameters. UserFilter puts the user named by X-User into the request as a property and as
 * a SecurityContext. The interceptors read that property later, so it has to be set before they
 * run. Each bean requires spec.name JaxRsServerTest, so only that test loads them.
 */
package io.micronaut.jaxrs.server;

import io.micronaut.context.annotation.Requires;

import jakarta.annotation.Priority;
import jakarta.inject.Singleton;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.NameBinding;
import jakarta.ws.rs.Priorities;
import jakarta.ws.rs.container.ContainerRequestContext;
import jakarta.ws.rs.container.ContainerRequestFilter;
import jakarta.ws.rs.container.ContainerResponseContext;
import jakarta.ws.rs.container.ContainerResponseFilter;
import jakarta.ws.rs.container.PreMatching;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;
import jakarta.ws.rs.ext.ExceptionMapper;
import jakarta.ws.rs.ext.MessageBodyReader;
import jakarta.ws.rs.ext.ParamConverter;
import jakarta.ws.rs.ext.ParamConverterProvider;
import jakarta.ws.rs.ext.ReaderInterceptor;
import jakarta.ws.rs.ext.ReaderInterceptorContext;
import jakarta.ws.rs.ext.WriterInterceptor;
import jakarta.ws.rs.ext.WriterInterceptorContext;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;
import java.security.Principal;
import java.util.Date;
import java.util.Locale;

/** Providers written as a user of the library writes them. */
public final class TestProviders {

    @NameBinding
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Audited {
    }

    @NameBinding
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Global {
    }

    /**
     * Value read from text/x-point bodies by PointReader.
     */
    public record Point(int x, int y) {
    }

    /**
     * Query parameters arrive as text; ColorConverters maps them case-insensitively to these
     * constants.
     */
    public enum Color { RED, GREEN }

    public static class TeapotException extends RuntimeException {
        public TeapotException(String message) {
            super(message);
        }
    }

    /**
     * A subclass of TeapotException, so a thrown instance matches mappers for both types, and the
     * runtime picks the one for the closer type.
     */
    public static class SpecialTeapotException extends TeapotException {
        public SpecialTeapotException(String message) {
            super(message);
        }
    }

    @Singleton
    @Requires(property = "spec.name", value = "JaxRsServerTest")
    public static class TeapotMapper implements ExceptionMapper<TeapotException> {
        @Override
        public Response toResponse(TeapotException exception) {
            return Response.status(418).entity("teapot: " + exception.getMessage()).build();
        }
    }

    @Singleton
    @Requires(property = "spec.name", value = "JaxRsServerTest")
    public static class SpecialTeapotMapper implements ExceptionMapper<SpecialTeapotException> {
        @Override
        public Response toResponse(SpecialTeapotException exception) {
            return Response.status(409).entity("special: " + exception.getMessage()).build();
        }
    }

    /**
     * The type a subclass fixes for E decides which exceptions the mapper handles. The status is
     * always 422, and the body is the simple class name and the message, e.g.
     * "IllegalStateException: broken".
     */
    abstract static class StatusMapper<E extends RuntimeException> implements ExceptionMapper<E> {
        @Override
        public Response toResponse(E exception) {
            return Response.status(422).entity(exception.getClass().getSimpleName() + ": " + exception.getMessage()).build();
        }
    }

    @Singleton
    @Requires(property = "spec.name", value = "JaxRsServerTest")
    public static class IllegalStateMapper extends StatusMapper<IllegalStateException> {
    }

    /** Signs in the user that X-User names, and hands the name on to the interceptors. */
    @Singleton
    @Priority(Priorities.AUTHENTICATION)
    @Requires(property = "spec.name", value = "JaxRsServerTest")
    public static class UserFilter implements ContainerRequestFilter {
        @Override
        public void filter(ContainerRequestContext requestContext) {
            // null when the header is absent; then nothing is set and the request keeps its
            // default security context, whose principal the context route reports as null.
            String user = requestContext.getHeaderString("X-User");
            if (user == null) {
                return;
            }
            // Stored before the resource runs so the reader and writer interceptors can fetch it
            // with getProperty("user").
            requestContext.setProperty("user", user);
            requestContext.setSecurityContext(new SecurityContext() {
                @Override
                public Principal getUserPrincipal() {
                    // The lambda implements Principal's getName, so the principal's name is the
                    // header value.
                    return () -> user;
                }

                @Override
                public boolean isUserInRole(String role) {
                    return false;
                }

                @Override
                public boolean isSecure() {
                    return false;
                }

                @Override
                public String getAuthenticationScheme() {
                    // Reported back by the user route next to the name, e.g. "alice X-User".
                    return "X-User";
                }
            });
        }
    }

    @Singleton
    @PreMatching
    @Requires(property = "spec.name", value = "JaxRsServerTest")
    public static class AbortingFilter implements ContainerRequestFilter {
        @Override
        public void filter(ContainerRequestContext requestContext) {
            // Any value of X-Abort triggers the abort; only the header's presence is checked.
            if (requestContext.getHeaderString("X-Abort") != null) {
                // abortWith skips the resource method, and the 403 still passes through response
                // filters such as GlobalFilter.
                requestContext.abortWith(Response.status(403).entity("aborted").build());
            }
        }
    }

    static String mark(Object provider) {
        Priority priority = provider.getClass().getAnnotation(Priority.class);
        return priority == null ? "user" : String.valueOf(priority.value());
    }

    abstract static class TracingRequestFilter implements ContainerRequestFilter {
        @Override
        public void filter(ContainerRequestContext requestContext) {
            // add appends, so each filter's mark becomes another X-Trace value, and the resource
            // sees them in the order the filters ran.
            requestContext.getHeaders().add("X-Trace", mark(this));
        }
    }

    /**
     * Declares no priority, so it runs after the 10 and 20 filters and marks itself user.
     */
    @Singleton
    @Requires(property = "spec.name", value = "JaxRsServerTest")
    public static class UnannotatedRequestFilter extends TracingRequestFilter {
    }

    /**
     * Marks 20 and runs after EarlierRequestFilter's 10.
     */
    @Singleton
    @Priority(20)
    @Requires(property = "spec.name", value = "JaxRsServerTest")
    public static class LaterRequestFilter extends TracingRequestFilter {
    }

    @Singleton
    @Priority(10)
    @Requires(property = "spec.name", value = "JaxRsServerTest")
    public static class EarlierRequestFilter extends TracingRequestFilter {
    }

    abstract static class TracingResponseFilter implements ContainerResponseFilter {
        @Override
        public void filter(ContainerRequestContext requestContext, ContainerResponseContext responseContext) {
            // Each response filter appends its mark; response filters run in descending priority,
            // so the values arrive user, 20, 10.
            responseContext.getHeaders().add("X-Response-Trace", mark(this));
        }
    }

    @Singleton
    @Requires(property = "spec.name", value = "JaxRsServerTest")
    public static class UnannotatedResponseFilter extends TracingResponseFilter {
    }

    @Singleton
    @Requires(property = "spec.name", value = "JaxRsServerTest")
    public static class DatingFilter implements ContainerResponseFilter {
        @Override
        public void filter(ContainerRequestContext requestContext, ContainerResponseContext responseContext) {
            // putSingle stores the objects themselves, not strings; header delegates format them
            // when the response is written, e.g. Date(0) becomes Thu, 01 Jan 1970 00:00:00 GMT.
            responseContext.getHeaders().putSingle("Last-Modified", new Date(0));
            responseContext.getHeaders().putSingle("Content-Language", Locale.US);
        }
    }

    @Singleton
    @Priority(10)
    @Requires(property = "spec.name", value = "JaxRsServerTest")
    public static class EarlierResponseFilter extends TracingResponseFilter {
    }

    @Singleton
    @Priority(20)
    @Requires(property = "spec.name", value = "JaxRsServerTest")
    public static class LaterResponseFilter extends TracingResponseFilter {
    }

    @Singleton
    @Audited
    @Requires(property = "spec.name", value = "JaxRsServerTest")
    public static class AuditFilter implements ContainerResponseFilter {
        @Override
        public void filter(ContainerRequestContext requestContext, ContainerResponseContext responseContext) {
            // Runs only for @Audited methods, such as the audited POST and the generic GET.
            responseContext.getHeaders().add("X-Audited", "yes");
        }
    }

    @Singleton
    @Global
    @Requires(property = "spec.name", value = "JaxRsServerTest")
    public static class GlobalFilter implements ContainerResponseFilter {
        @Override
        public void filter(ContainerRequestContext requestContext, ContainerResponseContext responseContext) {
            // Bound by @Global, which TestApplication carries, so it runs for every request,
            // aborted ones included.
            responseContext.getHeaders().add("X-Global", "yes");
        }
    }

    @Singleton
    @Requires(property = "spec.name", value = "JaxRsServerTest")
    public static class ShoutingInterceptor implements ReaderInterceptor {
        @Override
        public Object aroundReadFrom(ReaderInterceptorContext context) throws IOException {
            // takes its header off: the reader sees the body as plain
            if (context.getHeaders().remove("X-Shout") == null) {
                // Without X-Shout the body goes on unchanged.
                return context.proceed();
            }
            // Reads the whole body, upper-cases it in the platform default charset and swaps in
            // the new stream before the reader runs; "1, 2" stays "1, 2".
            context.setInputStream(new ByteArrayInputStream(new String(context.getInputStream().readAllBytes()).toUpperCase().getBytes()));
            return context.proceed();
        }
    }

    @Singleton
    @Audited
    @Requires(property = "spec.name", value = "JaxRsServerTest")
    public static class AuditedInterceptor implements ReaderInterceptor {
        @Override
        public Object aroundReadFrom(ReaderInterceptorContext context) throws IOException {
            // Set by UserFilter; null when the request had no X-User.
            Object user = context.getProperty("user");
            // proceed returns the entity the reader produced, and the suffix is appended to its
            // string form, e.g. "hello" with user bob becomes "hello (audited for bob)".
            return context.proceed() + (user == null ? " (audited)" : " (audited for " + user + ")");
        }
    }

    @Singleton
    @Audited
    @Requires(property = "spec.name", value = "JaxRsServerTest")
    public static class AuditedWriterInterceptor implements WriterInterceptor {
        @Override
        public void aroundWriteTo(WriterInterceptorContext context) throws IOException {
            // Added before proceed so the header is in place before the entity is written; a
            // missing user prints as null.
            context.getHeaders().add("X-Written", "audited for " + context.getProperty("user"));
            context.proceed();
        }
    }

    @Singleton
    @Consumes("text/x-point")
    @Requires(property = "spec.name", value = "JaxRsServerTest")
    public static class PointReader implements MessageBodyReader<Point> {
        @Override
        public boolean isReadable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
            // Only Point is readable; @Consumes further limits this reader to text/x-point.
            return type == Point.class;
        }

        @Override
        public Point readFrom(Class<Point> type, Type genericType, Annotation[] annotations, MediaType mediaType,
                              MultivaluedMap<String, String> httpHeaders, InputStream entityStream) throws IOException {
            // Throws only if X-Shout reached the reader, which lets the test prove that
            // ShoutingInterceptor removed it.
            if (httpHeaders.containsKey("X-Shout")) {
                throw new IOException("A shouted point");
            }
            // The body "1, 2" splits into "1" and " 2", and trimming gives Point(1, 2). A body
            // without a comma throws ArrayIndexOutOfBoundsException, and a non-number throws
            // NumberFormatException.
            String[] xy = new String(entityStream.readAllBytes()).split(",");
            return new Point(Integer.parseInt(xy[0].trim()), Integer.parseInt(xy[1].trim()));
        }
    }

    @Singleton
    @Requires(property = "spec.name", value = "JaxRsServerTest")
    public static class ColorConverters implements ParamConverterProvider {
        @SuppressWarnings("unchecked")
        @Override
        public <T> ParamConverter<T> getConverter(Class<T> rawType, Type genericType, Annotation[] annotations) {
            if (rawType != Color.class) {
                // null tells the runtime this provider has no converter for the type.
                return null;
            }
            return (ParamConverter<T>) new ParamConverter<Color>() {
                @Override
                public Color fromString(String value) {
                    // Upper-cases before the lookup, so red and Green both match; an unknown name
                    // such as blue throws IllegalArgumentException, which the tests see as a 404.
                    return Color.valueOf(value.toUpperCase());
                }

                @Override
                public String toString(Color value) {
                    // Writes the lower-case form, the reverse of fromString.
                    return value.name().toLowerCase();
                }
            };
        }
    }
}
