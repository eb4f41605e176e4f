package io.micronaut.jaxrs.common.body.standard;

import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinition.MethodOrFieldReference;
import io.micronaut.context.AbstractInitializableBeanDefinition.MethodReference;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Bean definition for {@link io.micronaut.jaxrs.common.body.standard.JaxRsInputStreamMessageBodyReader}.
 *
 */
@Generated(service = "io.micronaut.inject.BeanDefinitionReference")
public class $JaxRsInputStreamMessageBodyReader$Definition extends AbstractInitializableBeanDefinitionAndReference<JaxRsInputStreamMessageBodyReader> {

    public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
        Map.of("io.micronaut.context.annotation.Prototype", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.annotation.Order", Map.of("value", Integer.MAX_VALUE)),
        Map.of("io.micronaut.context.annotation.Bean", Map.of(), "jakarta.inject.Scope", Map.of()),
        Map.of("io.micronaut.context.annotation.Bean", Map.of(), "jakarta.inject.Scope", Map.of()),
        Map.of("io.micronaut.context.annotation.Prototype", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.annotation.Order", Map.of("value", Integer.MAX_VALUE)),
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
            $CONSTRUCTOR$1 = new MethodReference(JaxRsInputStreamMessageBodyReader.class, "<init>", null, null);
            $TYPE_ARGUMENTS = Map.of("io.micronaut.jaxrs.common.body.standard.JaxRsInputStreamMessageBodyReader", new Argument[]{}, "jakarta.ws.rs.ext.MessageBodyReader", new Argument[]{(Argument.of(InputStream.class,"T"))});
        } catch (Throwable e) {
            $CONSTRUCTOR$1 = null;
            $ERROR = e;
            $TYPE_ARGUMENTS = null;
        }
        $FAILURE = $ERROR;
        $CONSTRUCTOR = $CONSTRUCTOR$1;
    }

    /**
     * Creates the definition.
     */
    public $JaxRsInputStreamMessageBodyReader$Definition() {
        this(JaxRsInputStreamMessageBodyReader.class, $CONSTRUCTOR);
    }

    protected $JaxRsInputStreamMessageBodyReader$Definition(Class<JaxRsInputStreamMessageBodyReader> type,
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
    public BeanDefinition<JaxRsInputStreamMessageBodyReader> load() {
        return new $JaxRsInputStreamMessageBodyReader$Definition();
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
    public JaxRsInputStreamMessageBodyReader instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
        return new JaxRsInputStreamMessageBodyReader();
    }

}
