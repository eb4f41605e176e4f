package io.micronaut.jaxrs.common.body.standard;

import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinition.MethodOrFieldReference;
import io.micronaut.context.AbstractInitializableBeanDefinition.MethodReference;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MultivaluedMap;

import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Bean definition for {@link io.micronaut.jaxrs.common.body.standard.JaxRsMultivaluedMapMessageBodyWriter}.
 *
 */
@Generated(service = "io.micronaut.inject.BeanDefinitionReference")
public class $JaxRsMultivaluedMapMessageBodyWriter$Definition extends AbstractInitializableBeanDefinitionAndReference<JaxRsMultivaluedMapMessageBodyWriter> {

    public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
        Map.of("io.micronaut.context.annotation.Prototype", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.annotation.Order", Map.of("value", Integer.MAX_VALUE), "jakarta.ws.rs.Produces", Map.of("value", new String[]{"application/x-www-form-urlencoded"})),
        Map.of("io.micronaut.context.annotation.Bean", Map.of(), "jakarta.inject.Scope", Map.of()),
        Map.of("io.micronaut.context.annotation.Bean", Map.of(), "jakarta.inject.Scope", Map.of()),
        Map.of("io.micronaut.context.annotation.Prototype", Map.of(), "io.micronaut.core.annotation.Indexes", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Indexed", Map.of("value", messageBodyWriterClassValue()), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.annotation.Order", Map.of("value", Integer.MAX_VALUE), "jakarta.ws.rs.Produces", Map.of("value", new String[]{"application/x-www-form-urlencoded"})),
        Map.of("io.micronaut.context.annotation.Bean", List.of("io.micronaut.context.annotation.Prototype"), "jakarta.inject.Scope", List.of("io.micronaut.context.annotation.Prototype"))
    , false, false);

    private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(
        Optional.of("io.micronaut.context.annotation.Prototype"),
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false
        );

    private static final Throwable $FAILURE;

    private static final MethodOrFieldReference $CONSTRUCTOR;

    private static Map $TYPE_ARGUMENTS;

    static {
        MethodReference $CONSTRUCTOR$1;
        Throwable $ERROR = null;
        try {
            $CONSTRUCTOR$1 = new MethodReference(JaxRsMultivaluedMapMessageBodyWriter.class, "<init>", null, null);
            $TYPE_ARGUMENTS = Map.of("io.micronaut.http.body.MessageBodyWriter", new Argument[]{(Argument.of(MultivaluedMap.class,"T", (AnnotationMetadata) null,new Argument[]{Argument.of(String.class,"K"),Argument.of(String.class,"V")}))}, "io.micronaut.jaxrs.common.body.standard.JaxRsMultivaluedMapMessageBodyWriter", new Argument[]{});
        } catch (Throwable e) {
            $CONSTRUCTOR$1 = null;
            $ERROR = e;
            $TYPE_ARGUMENTS = null;
        }
        $FAILURE = $ERROR;
        $CONSTRUCTOR = $CONSTRUCTOR$1;
    }

    private static final AnnotationClassValue messageBodyWriterClassValue() {
        try {
            return new AnnotationClassValue(io.micronaut.http.body.MessageBodyWriter.class);
        } catch (Throwable e) {
            return new AnnotationClassValue("io.micronaut.http.body.MessageBodyWriter");
        }
    }
    private static final AnnotationClassValue producesClassValue() {
        try {
            return new AnnotationClassValue(Produces.class);
        } catch (Throwable e) {
            return new AnnotationClassValue("jakarta.ws.rs.Produces");
        }
    }

    static {
        DefaultAnnotationMetadata.registerAnnotationDefaults($JaxRsMultivaluedMapMessageBodyWriter$Definition.producesClassValue(), Map.of("value", new String[]{"*/*"}));
    }

    /**
     * Creates the definition.
     */
    public $JaxRsMultivaluedMapMessageBodyWriter$Definition() {
        this(JaxRsMultivaluedMapMessageBodyWriter.class, $CONSTRUCTOR);
    }

    protected $JaxRsMultivaluedMapMessageBodyWriter$Definition(Class<JaxRsMultivaluedMapMessageBodyWriter> type,
            MethodOrFieldReference constructor) {
        super(type, constructor, $ANNOTATION_METADATA, null, null, null, null, $TYPE_ARGUMENTS, $INFO, new Condition[0], new Condition[0], $FAILURE);
    }

    /* (non-Javadoc)
     * @see io.micronaut.core.order.Ordered#getOrder()
     */
    @Override
    public int getOrder() {
        return Integer.MAX_VALUE;
    }

    @Override
    public BeanDefinition<JaxRsMultivaluedMapMessageBodyWriter> load() {
        return new $JaxRsMultivaluedMapMessageBodyWriter$Definition();
    }

    @Override
    public boolean isEnabled(BeanContext context) {
        return true;
    }

    @Override
    public boolean isEnabled(BeanContext context, BeanResolutionContext resolutionContext) {
        return true;
    }

    @Override
    public JaxRsMultivaluedMapMessageBodyWriter instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
        return new JaxRsMultivaluedMapMessageBodyWriter();
    }

}
