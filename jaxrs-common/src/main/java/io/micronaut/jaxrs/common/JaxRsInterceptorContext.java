/*
 * Base state for JAX-RS reader and writer interceptor contexts: annotations, raw type, generic
 * type and media type start from the constructor and each has a setter, so an interceptor can
 * change them before the subclass's proceed() reads them. Properties live in the current request's
 * attributes when a request is bound to the thread, so values a filter sets are visible here and
 * the other way round; otherwise they go to a separate map that lasts only as long as this
 * context.
 */
package io.micronaut.jaxrs.common;

import io.micronaut.core.annotation.Internal;
import io.micronaut.core.convert.value.MutableConvertibleValues;
import io.micronaut.core.convert.value.MutableConvertibleValuesMap;
import io.micronaut.http.HttpRequest;
import io.micronaut.http.context.ServerRequestContext;

import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.ext.InterceptorContext;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collection;

/**
 * The state that JAX-RS reader and writer interceptors share and may change before they proceed; the
 * properties are the current request's attributes, shared with the filters.
 */
@Internal
public abstract class JaxRsInterceptorContext implements InterceptorContext {
    /**
     * Resolved once, at construction, from the thread's current request; a context built where no
     * request is current keeps its own empty map.
     */
    private final MutableConvertibleValues<Object> properties = ServerRequestContext.currentRequest()
        .<MutableConvertibleValues<Object>>map(HttpRequest::getAttributes)
        .orElseGet(MutableConvertibleValuesMap::new);
    private Annotation[] annotations;
    private Class<?> type;
    private Type genericType;
    private MediaType mediaType;

    protected JaxRsInterceptorContext(Annotation[] annotations, Class<?> type, Type genericType, MediaType mediaType) {
        this.annotations = annotations;
        this.type = type;
        this.genericType = genericType;
        this.mediaType = mediaType;
    }

    /**
     * A name that was never set yields null.
     */
    @Override
    public Object getProperty(String name) {
        return properties.getValue(name);
    }

    @Override
    public Collection<String> getPropertyNames() {
        return properties.names();
    }

    @Override
    public void setProperty(String name, Object object) {
        properties.put(name, object);
    }

    @Override
    public void removeProperty(String name) {
        properties.remove(name);
    }

    @Override
    public Annotation[] getAnnotations() {
        return annotations;
    }

    /**
     * The array is stored as given, not copied, so later changes to the caller's array show
     * through.
     */
    @Override
    public void setAnnotations(Annotation[] annotations) {
        this.annotations = annotations;
    }

    @Override
    public Class<?> getType() {
        return type;
    }

    @Override
    public void setType(Class<?> type) {
        this.type = type;
    }

    @Override
    public Type getGenericType() {
        return genericType;
    }

    @Override
    public void setGenericType(Type genericType) {
        this.genericType = genericType;
    }

    @Override
    public MediaType getMediaType() {
        return mediaType;
    }

    @Override
    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }
}
