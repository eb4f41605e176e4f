package io.micronaut.jaxrs.container;

import io.micronaut.aop.InterceptorBindingDefinitions;
import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinition.MethodOrFieldReference;
import io.micronaut.context.AbstractInitializableBeanDefinition.MethodReference;
import io.micronaut.context.AbstractInitializableBeanDefinition.PrecalculatedInfo;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.annotation.Generated;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;
import io.micronaut.runtime.context.scope.ScopedProxy;
import io.micronaut.runtime.http.scope.RequestScope;

import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Internal Injectable definition for {@link JaxRsResourceInfo}.
 */
@Generated(
        service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $JaxRsResourceInfo$Definition extends AbstractInitializableBeanDefinitionAndReference<JaxRsResourceInfo> {

    public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
            Map.of("io.micronaut.core.annotation.Internal",Map.of(),"io.micronaut.runtime.http.scope.RequestScope",Map.of()),
            Map.of("io.micronaut.aop.Around",Map.of("lazy",true,"proxyTarget",true),"io.micronaut.aop.InterceptorBindingDefinitions",Map.of("value",new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding",Map.of("kind","AROUND","value",new AnnotationClassValue[]{$JaxRsResourceInfo$Definition.scopedProxyClassValue()}),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}),"io.micronaut.runtime.context.scope.ScopedProxy",Map.of(),"jakarta.inject.Scope",Map.of()),
            Map.of("io.micronaut.aop.Around",Map.of("lazy",true,"proxyTarget",true),"io.micronaut.aop.InterceptorBindingDefinitions",Map.of("value",new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding",Map.of("kind","AROUND","value",new AnnotationClassValue[]{$JaxRsResourceInfo$Definition.scopedProxyClassValue()}),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}),"io.micronaut.runtime.context.scope.ScopedProxy",Map.of(),"jakarta.inject.Scope",Map.of()),
            Map.of("io.micronaut.core.annotation.Internal",Map.of(),"io.micronaut.runtime.http.scope.RequestScope",Map.of()),
            Map.of("io.micronaut.aop.Around",List.of("io.micronaut.runtime.context.scope.ScopedProxy"),"io.micronaut.aop.InterceptorBindingDefinitions",List.of("io.micronaut.runtime.context.scope.ScopedProxy","io.micronaut.runtime.http.scope.RequestScope"),"io.micronaut.runtime.context.scope.ScopedProxy",List.of("io.micronaut.runtime.http.scope.RequestScope"),"jakarta.inject.Scope",List.of("io.micronaut.runtime.http.scope.RequestScope","io.micronaut.runtime.context.scope.ScopedProxy")),
            false,
            false
    );

    private static Throwable $FAILURE;
    private static AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;
    private static $JaxRsResourceInfo$Definition$Exec $EXEC;

    static {
        try {
            $CONSTRUCTOR = new AbstractInitializableBeanDefinition.MethodReference(JaxRsResourceInfo.class, "<init>", null, null);
            $EXEC = new $JaxRsResourceInfo$Definition$Exec();
        } catch (Throwable e) {
            $EXEC = null;
            $FAILURE = e;
        }

        DefaultAnnotationMetadata.registerAnnotationType($JaxRsResourceInfo$Definition.requestScopeClassValue());
        DefaultAnnotationMetadata.registerAnnotationType($JaxRsResourceInfo$Definition.scopedProxyClassValue());
        DefaultAnnotationMetadata.registerAnnotationType($JaxRsResourceInfo$Definition.interceptorBindingDefinitionsClassValue());
    }

    private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO =
        new AbstractInitializableBeanDefinition.PrecalculatedInfo(
        Optional.of("io.micronaut.runtime.http.scope.RequestScope"), // scope
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false
    );

    /**
     * Loads the bean definition.
     * @return The bean definition
     */
    public BeanDefinition load() {
        return new $JaxRsResourceInfo$Definition();
    }

    /**
     * @return Whether the bean is proxied
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean isProxiedBean() {
        return true;
    }

    /**
     * @return Returns whether the bean is annotated with proxy target
     */
    @Override
    public boolean isProxyTarget() {
        return true;
    }

    /**
     * @param beanContext The bean context
     * @return Is the bean enabled no condition
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean isEnabled(BeanContext beanContext) {
        return true;
    }

    /**
     * @param beanContext The bean context
     * @param beanResolutionContext The bean resolution context
     * @return Is the bean enabled any conditions
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean isEnabled(BeanContext beanContext, BeanResolutionContext beanResolutionContext) {
        return true;
    }

    /**
     * Builds the instance.
     * @param resolutionContext The resolution context
     * @param context The context
     * @return The bean
     */
    @Override
    public JaxRsResourceInfo instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
        return new JaxRsResourceInfo();
    }

    /**
     * Constructor.
     * @param reference The reference
     */
    protected $JaxRsResourceInfo$Definition(Class reference, AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
        super(reference,
                constructor,
                $ANNOTATION_METADATA,
                null,
                null,
                null,
                $EXEC,
                null,
                $INFO,
                new Condition[0],
                new Condition[0],
                $FAILURE);
    }

    /**
     * Constructor.
     */
    public $JaxRsResourceInfo$Definition() {
        this(JaxRsResourceInfo.class, $CONSTRUCTOR);
    }

    private static final AnnotationClassValue scopedProxyClassValue() {
        try {
            return new AnnotationClassValue<ScopedProxy>(ScopedProxy.class);
        } catch (Throwable e) {
            return new AnnotationClassValue<ScopedProxy>("io.micronaut.runtime.context.scope.ScopedProxy");
        }
    }

    private static final AnnotationClassValue requestScopeClassValue() {
        try {
            return new AnnotationClassValue<RequestScope>(RequestScope.class);
        } catch (Throwable e) {
            return new AnnotationClassValue<RequestScope>("io.micronaut.runtime.http.scope.RequestScope");
        }
    }

    private static final AnnotationClassValue interceptorBindingDefinitionsClassValue() {
        try {
            return new AnnotationClassValue<InterceptorBindingDefinitions>(InterceptorBindingDefinitions.class);
        } catch (Throwable e) {
            return new AnnotationClassValue<InterceptorBindingDefinitions>("io.micronaut.aop.InterceptorBindingDefinitions");
        }
    }
}
