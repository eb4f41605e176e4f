package io.micronaut.jaxrs.security.bind;

import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.DefaultReplacesDefinition;
import io.micronaut.context.condition.Condition;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.bind.ArgumentBinder;
import io.micronaut.core.bind.TypeArgumentBinder;
import io.micronaut.core.type.Argument;
import io.micronaut.http.HttpRequest;
import io.micronaut.http.bind.binders.RequestArgumentBinder;
import io.micronaut.http.bind.binders.TypedRequestArgumentBinder;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.ReplacesDefinition;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;
import io.micronaut.jaxrs.runtime.ext.bind.SimpleSecurityContextBinder;

import jakarta.ws.rs.core.SecurityContext;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * Bean definition for {@link io.micronaut.jaxrs.security.bind.MicronautSecurityContextBinder}.
 *
 */
@Generated(service = "io.micronaut.inject.BeanDefinitionReference")
public class $MicronautSecurityContextBinder$Definition extends AbstractInitializableBeanDefinitionAndReference<MicronautSecurityContextBinder> {
    /**
     * The class annotation metadata.
     */
    public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
        Map.of("io.micronaut.context.annotation.Replaces", Map.of("bean", loadSimpleSecurityContextBinderClassValue(),"value", loadSimpleSecurityContextBinderClassValue()),"jakarta.inject.Singleton", Map.of()),
        Map.of("jakarta.inject.Scope", Map.of()),
        Map.of("jakarta.inject.Scope", Map.of()),
        Map.of("io.micronaut.context.annotation.Replaces", Map.of("bean",loadSimpleSecurityContextBinderClassValue(),"value",loadSimpleSecurityContextBinderClassValue()) ,"io.micronaut.core.annotation.Indexes", Map.of("value", new AnnotationValue[] {new AnnotationValue("io.micronaut.core.annotation.Indexed", Map.of("value",loadRequestArgumentBinderClassValue()), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}) ,"jakarta.inject.Singleton", Map.of()),
        Map.of("jakarta.inject.Scope", List.of("jakarta.inject.Singleton")),
        false,
        false
    );
    
    private static final Throwable FAILURE;
    private static final AbstractInitializableBeanDefinition.MethodOrFieldReference CONSTRUCTOR;
    private static Map TYPE_ARGUMENTS;
    private static final AbstractInitializableBeanDefinition.PrecalculatedInfo INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(
            Optional.of("jakarta.inject.Singleton"),
            false,
            false,
            true,
            false,
            false,
            false,
            false,
            false
    );
    private static Class[] INDEXES;
    private static Set<Class> EXPOSED_TYPES;
    private static ReplacesDefinition REPLACES;
    
    static{
        AbstractInitializableBeanDefinition.MethodOrFieldReference _constructor = null;
        Throwable _failure = null;
        
        try{
            _constructor = new AbstractInitializableBeanDefinition.MethodReference(
                    MicronautSecurityContextBinder.class, "<init>",
                    null,
                    null);
            TYPE_ARGUMENTS = Map.of("io.micronaut.core.bind.ArgumentBinder",new Argument[] {Argument.of(SecurityContext.class, "T"),Argument.of(HttpRequest.class, "S", (AnnotationMetadata) null, new Argument[] {Argument.ofTypeVariable(Object.class, "B")})},"io.micronaut.core.bind.TypeArgumentBinder",new Argument[] {Argument.of(SecurityContext.class, "T"),Argument.of(HttpRequest.class, "S", (AnnotationMetadata) null, new Argument[] {Argument.ofTypeVariable(Object.class, "B")})},"io.micronaut.http.bind.binders.RequestArgumentBinder",new Argument[] {Argument.of(SecurityContext.class, "T")},"io.micronaut.http.bind.binders.TypedRequestArgumentBinder",new Argument[] {Argument.of(SecurityContext.class, "T")},"io.micronaut.jaxrs.runtime.ext.bind.SimpleSecurityContextBinder",new Argument[] { },"io.micronaut.jaxrs.security.bind.MicronautSecurityContextBinder",new Argument[] { });
            INDEXES =new Class[] {RequestArgumentBinder.class};
        }catch(Throwable e){
        	_failure = e;
        	TYPE_ARGUMENTS = null;
            INDEXES = new Class[0];
        }
        finally{
            CONSTRUCTOR = _constructor;
            FAILURE = _failure;
        }
        try{
            EXPOSED_TYPES = Set.of(MicronautSecurityContextBinder.class,SimpleSecurityContextBinder.class,TypedRequestArgumentBinder.class,RequestArgumentBinder.class,ArgumentBinder.class,TypeArgumentBinder.class);
        }catch(Throwable e){
            EXPOSED_TYPES = Set.of();
        }
        
        try{
            REPLACES = new DefaultReplacesDefinition(MicronautSecurityContextBinder.class, SimpleSecurityContextBinder.class, null, null);
        }catch(Throwable e){
            REPLACES = null;
        }
    }
        
    /**
     * Creates the bean definition.
     */
    public $MicronautSecurityContextBinder$Definition() {
        this(MicronautSecurityContextBinder.class, CONSTRUCTOR);
    }
    
    @Override
    public BeanDefinition load() {
    	return new $MicronautSecurityContextBinder$Definition();
    }
        
    @Override
    public boolean isEnabled(BeanContext beanContext) {
        return true;
    }
    @Override
    public boolean isEnabled(BeanContext beanContext, BeanResolutionContext resolutionContext) {
        return true;
    }
    @Override
    public MicronautSecurityContextBinder instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
        return new MicronautSecurityContextBinder();
    }
    
    @Override
    public Class[] getIndexes() {
        return INDEXES;
    }
    
    @Override
    public Set getExposedTypes() {
        return EXPOSED_TYPES;
    }
    
    @Override
    public ReplacesDefinition getReplacesDefinition() {
        return REPLACES;
    }
    
    /**
     * Exists only to support subclasses. Do not use.
     * Clients should always use (without args) {@link #$MicronautSecurityContextBinder$Definition() constructor}.
     */
    protected $MicronautSecurityContextBinder$Definition(Class type, AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
        super(type,
                constructor,
                $ANNOTATION_METADATA,
                null,
                null,
                null,
                null,
                TYPE_ARGUMENTS,
                INFO,
                new Condition[0],
                new Condition[0],
                FAILURE);
    }
    
    @Override
    public boolean isParallel() {
        return false;
    }
    
    private static final AnnotationClassValue loadSimpleSecurityContextBinderClassValue() {
        try {
            return new AnnotationClassValue(SimpleSecurityContextBinder.class);
        } catch (Throwable e) {
            return new AnnotationClassValue("io.micronaut.jaxrs.runtime.ext.bind.SimpleSecurityContextBinder");
        }
    }
            
    private static final AnnotationClassValue loadRequestArgumentBinderClassValue() {
        try {
            return new AnnotationClassValue(RequestArgumentBinder.class);
        } catch (Throwable e) {
            return new AnnotationClassValue("io.micronaut.http.bind.binders.RequestArgumentBinder");
        }
    }
}
