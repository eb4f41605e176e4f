/*
 * Checks how JaxRsMessageBodyHandlerRegistry chooses and runs JAX-RS providers. A user's writer
 * wins over the built-in one only for the media type it produces. Writer interceptors run around a
 * GenericEntity in priority order, but only when their name binding matches. Reader definitions
 * sort by their priority. The nested beans are fixtures that load only when spec.name is
 * RegistryTest.
 */
package io.micronaut.jaxrs.common;

import io.micronaut.context.ApplicationContext;
import io.micronaut.context.annotation.Requires;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.order.OrderUtil;
import io.micronaut.core.type.Argument;
import io.micronaut.core.type.GenericArgument;
import io.micronaut.http.HttpRequest;
import io.micronaut.http.MediaType;
import io.micronaut.http.MutableHttpHeaders;
import io.micronaut.http.body.MessageBodyHandlerRegistry;

import jakarta.annotation.Priority;
import jakarta.inject.Singleton;
import jakarta.ws.rs.NameBinding;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.GenericEntity;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.ext.MessageBodyWriter;
import jakarta.ws.rs.ext.WriterInterceptor;
import jakarta.ws.rs.ext.WriterInterceptorContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class RegistryTest {

    /**
     * Finds a writer for the argument and media type, writes the value into memory and returns it
     * as text in the platform default charset. It throws if no writer matches.
     */
    static String write(ApplicationContext context, Argument<?> type, MediaType mediaType, Object value, MutableHttpHeaders headers) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The cast lets a value of any type be passed to a writer that takes Object.
        @SuppressWarnings("unchecked")
        Argument<Object> argument = (Argument<Object>) type;
        context.getBean(MessageBodyHandlerRegistry.class).findWriter(argument, mediaType).orElseThrow()
            .writeTo(argument, mediaType, value, headers, out);
        return out.toString();
    }

    @Test
    void aUsersProviderComesBeforeTheBuiltInOnesForItsMediaType() {
        // Setting spec.name switches on the nested fixture beans.
        try (ApplicationContext context = ApplicationContext.run(Map.of("spec.name", "RegistryTest"))) {
            JaxRsMessageBodyHandlerRegistry registry = context.getBean(JaxRsMessageBodyHandlerRegistry.class);
            MutableHttpHeaders headers = HttpRequest.GET("/").getHeaders();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            registry.findWriter(Argument.STRING, MediaType.TEXT_PLAIN_TYPE).orElseThrow()
                .writeTo(Argument.STRING, MediaType.TEXT_PLAIN_TYPE, "hi", headers, out);
            // ShoutingWriter produces text/plain and upper-cases the text, so it is chosen over
            // the built-in String writer.
            assertEquals("HI", out.toString());
            out.reset();
            registry.findWriter(Argument.STRING, MediaType.TEXT_HTML_TYPE).orElseThrow()
                .writeTo(Argument.STRING, MediaType.TEXT_HTML_TYPE, "hi", headers, out);
            // For text/html the user's writer is not a candidate, so the built-in String writer
            // writes hi unchanged.
            assertEquals("hi", out.toString());
        }
    }

    @Test
    void aGenericEntityIsWrittenThroughTheInterceptorsNameBindingLetsApply() {
        try (ApplicationContext context = ApplicationContext.run(Map.of("spec.name", "RegistryTest"))) {
            MutableHttpHeaders headers = HttpRequest.GET("/").getHeaders();
            // The anonymous subclass lets GenericEntity capture String as the entity's generic
            // type.
            GenericEntity<String> entity = new GenericEntity<>("hi") { };
            Argument<GenericEntity<String>> type = new GenericArgument<GenericEntity<String>>() { };
            // Priority 1 runs before 2; the @Secret one is bound to nothing here
            assertEquals("HI12", write(context, type, MediaType.TEXT_PLAIN_TYPE, entity, headers));
            // The interceptors see the unwrapped String. First turns hi into hi1, Second turns
            // that into hi12, and ShoutingWriter then writes HI12. Each interceptor also adds its
            // mark as a header value in the order it ran.
            assertEquals(List.of("1", "2"), headers.getAll("X-Interceptors"));
        }
    }

    @Test
    void readerDefinitionsAreOrderedByTheirPriority() {
        JaxRsMessageBodyReaderDefinition later = new JaxRsMessageBodyReaderDefinition(Argument.STRING, null, 2000);
        JaxRsMessageBodyReaderDefinition first = new JaxRsMessageBodyReaderDefinition(Argument.STRING, null, 1000);
        List<JaxRsMessageBodyReaderDefinition> definitions = new ArrayList<>(List.of(later, first));
        // Lower priority values sort first, so 1000 comes before 2000 whatever the list order was.
        OrderUtil.sort(definitions);
        assertEquals(List.of(first, later), definitions);
    }

    /**
     * This is a name-binding annotation, so an interceptor carrying it is filtered by the
     * NameBindingPredicate bean.
     */
    @NameBinding
    @Retention(RetentionPolicy.RUNTIME)
    @interface Secret {
    }

    @Singleton
    @Requires(property = "spec.name", value = "RegistryTest")
    static class NoBindings implements NameBindingPredicate {
        @Override
        public boolean test(AnnotationMetadata provider) {
            // Matches each provider's annotations against empty metadata, as for a resource with
            // no bindings. The HI12 result shows that Bound, which carries @Secret, is left out.
            return NameBindingPredicate.matches(provider, AnnotationMetadata.EMPTY_METADATA);
        }
    }

    @Singleton
    @Produces("text/plain")
    @Requires(property = "spec.name", value = "RegistryTest")
    static class ShoutingWriter implements MessageBodyWriter<String> {
        @Override
        public boolean isWriteable(Class<?> type, Type genericType, Annotation[] annotations, jakarta.ws.rs.core.MediaType mediaType) {
            return type == String.class;
        }

        @Override
        public void writeTo(String s, Class<?> type, Type genericType, Annotation[] annotations, jakarta.ws.rs.core.MediaType mediaType,
                            MultivaluedMap<String, Object> httpHeaders, OutputStream entityStream) throws IOException {
            // getBytes without a charset uses the platform default, the same one write uses to
            // turn the bytes back into text.
            entityStream.write(s.toUpperCase().getBytes());
        }
    }

    abstract static class Appending implements WriterInterceptor {
        @Override
        public void aroundWriteTo(WriterInterceptorContext context) throws IOException {
            // The mark is the Priority value of the concrete subclass, read reflectively, so every
            // subclass must carry @Priority.
            String mark = getClass().getAnnotation(Priority.class).value() + "";
            context.getHeaders().add("X-Interceptors", mark);
            // Concatenation appends the mark to the current entity, so each interceptor builds on
            // the previous one's result.
            context.setEntity(context.getEntity() + mark);
            // proceed hands over to the next interceptor, or to the writer after the last one.
            context.proceed();
        }
    }

    @Singleton
    @Priority(2)
    @Requires(property = "spec.name", value = "RegistryTest")
    static class Second extends Appending {
    }

    @Singleton
    @Priority(1)
    @Requires(property = "spec.name", value = "RegistryTest")
    static class First extends Appending {
    }

    /**
     * Priority 0 would make it run first, but its Secret binding keeps it out of this chain.
     */
    @Singleton
    @Secret
    @Priority(0)
    @Requires(property = "spec.name", value = "RegistryTest")
    static class Bound extends Appending {
    }
}
