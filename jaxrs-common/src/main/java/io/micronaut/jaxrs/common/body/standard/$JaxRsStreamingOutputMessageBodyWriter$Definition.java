package io.micronaut.jaxrs.common.body.standard;

import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinition.MethodOrFieldReference;
import io.micronaut.context.AbstractInitializableBeanDefinition.MethodReference;
import io.micronaut.context.AbstractInitializableBeanDefinition.PrecalculatedInfo;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.ReplacesDefinition;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import jakarta.ws.rs.core.StreamingOutput;
import jakarta.ws.rs.ext.MessageBodyWriter;

import java.util.List;
import java.util.Map;
import java.util.Set;

@io.micronaut.core.annotation.Generated(service = "io.micronaut.inject.BeanDefinitionReference")
public class $JaxRsStreamingOutputMessageBodyWriter$Definition extends AbstractInitializableBeanDefinitionAndReference<@io.micronaut.core.annotation.NonNull JaxRsStreamingOutputMessageBodyWriter<jakarta.ws.rs.core.StreamingOutput>> {

    
    public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
    Map.of("io.micronaut.context.annotation.Prototype", Map.of(),"io.micronaut.core.annotation.Internal", Map.of(),"io.micronaut.core.annotation.Order", Map.of("value", Integer.MAX_VALUE)),
    Map.of("io.micronaut.context.annotation.Bean", Map.of(),"jakarta.inject.Scope", Map.of()),
    Map.of("io.micronaut.context.annotation.Bean", Map.of(),"jakarta.inject.Scope", Map.of()),
    Map.of("io.micronaut.context.annotation.Prototype", Map.of(),"io.micronaut.core.annotation.Internal", Map.of(),"io.micronaut.core.annotation.Order", Map.of("value", Integer.MAX_VALUE)),
    Map.of("io.micronaut.context.annotation.Bean", List.of("io.micronaut.context.annotation.Prototype"),"jakarta.inject.Scope", List.of("io.micronaut.context.annotation.Prototype")), 
    false, false);
    private static final java.lang.Throwable $FAILURE;
    private static final AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;

    
    private static Map $TYPE_ARGUMENTS;
    private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO;
    
    static {
        
        AbstractInitializableBeanDefinition.MethodOrFieldReference constructor = null;
        Map typeArgumentsMap;
        Throwable failure = null;
        try {
            constructor = new AbstractInitializableBeanDefinition.MethodReference(JaxRsStreamingOutputMessageBodyWriter.class, "<init>", null, null);
            typeArgumentsMap = Map.of("io.micronaut.jaxrs.common.body.standard.JaxRsStreamingOutputMessageBodyWriter", new Argument[]{Argument.ofTypeVariable(StreamingOutput.class, "T")}
            ,"jakarta.ws.rs.ext.MessageBodyWriter", new Argument[]{Argument.ofTypeVariable(StreamingOutput.class, "T")});
        } catch (Throwable e) {
            typeArgumentsMap = null;
            failure = e;
        }
        $CONSTRUCTOR = constructor; $TYPE_ARGUMENTS = typeArgumentsMap; $FAILURE = failure;
        
        $INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(
        java.util.Optional.of("io.micronaut.context.annotation.Prototype"), false, false, false, false, false, false, false, false
        );
    }
    
    private static Set<Class> $EXPOSED_TYPES;

    static {
        try {
            $EXPOSED_TYPES = Set.of(JaxRsStreamingOutputMessageBodyWriter.class, MessageBodyWriter.class);
        } catch (Throwable e) {
            $EXPOSED_TYPES = Set.of();
        }
    }

    
    
    
    public int getOrder() { 
        return Integer.MAX_VALUE; 
    }
    public BeanDefinition load() { 
        return new $JaxRsStreamingOutputMessageBodyWriter$Definition(); 
    }
    public boolean isEnabled(@io.micronaut.core.annotation.NonNull BeanContext context) { 
        return true; 
    }
    public boolean isEnabled(@io.micronaut.core.annotation.NonNull BeanContext context, @io.micronaut.core.annotation.NonNull BeanResolutionContext resolutionContext) { 
        return true; 
    }
    public @io.micronaut.core.annotation.NonNull JaxRsStreamingOutputMessageBodyWriter<jakarta.ws.rs.core.StreamingOutput> instantiate(@io.micronaut.core.annotation.NonNull BeanResolutionContext resolutionContext, @io.micronaut.core.annotation.NonNull BeanContext context) { 
        return new JaxRsStreamingOutputMessageBodyWriter(); 
    }
    
    
    
    public Set getExposedTypes() { 
        return $EXPOSED_TYPES; 
    }
    
    public boolean isParallel() { 
        return false; 
    }
    
    

    
    public ReplacesDefinition getReplacesDefinition() { 
        return null; 
    }
    
    

    protected $JaxRsStreamingOutputMessageBodyWriter$Definition(Class beanType, AbstractInitializableBeanDefinition.MethodOrFieldReference constructorToUse) {
        super(beanType, constructorToUse, $ANNOTATION_METADATA, null, null, null, null, $TYPE_ARGUMENTS, $INFO, new io.micronaut.context.condition.Condition[]{}, new io.micronaut.context.condition.Condition[]{}, $FAILURE);
    }
    
    public  $JaxRsStreamingOutputMessageBodyWriter$Definition() {
        this(JaxRsStreamingOutputMessageBodyWriter.class,$CONSTRUCTOR);
    }
}
