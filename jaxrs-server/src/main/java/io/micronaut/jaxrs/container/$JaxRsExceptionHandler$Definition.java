package io.micronaut.jaxrs.container;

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
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.http.HttpResponse;
import io.micronaut.http.annotation.Produces;
import io.micronaut.http.server.exceptions.response.ErrorResponseProcessor;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.ExecutableMethodsDefinition;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.ext.Providers;

import java.util.List;
import java.util.Map;
import java.util.Optional;

@Generated(service = "io.micronaut.inject.BeanDefinitionReference")
public class $JaxRsExceptionHandler$Definition extends AbstractInitializableBeanDefinitionAndReference<JaxRsExceptionHandler> {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
      Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.Produces", Map.of(), "jakarta.inject.Singleton", Map.of()),
      Map.of("jakarta.inject.Scope", Map.of()),
      Map.of("jakarta.inject.Scope", Map.of()),
      Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.Produces", Map.of(), "jakarta.inject.Singleton", Map.of()),
      Map.of("jakarta.inject.Scope", List.of("jakarta.inject.Singleton")),
      false,
      false);

  private static Throwable $FAILURE;

  private static AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;

  private static Map $TYPE_ARGUMENTS;

  private static $JaxRsExceptionHandler$Definition$Exec $EXEC;

  private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(Optional.of("jakarta.inject.Singleton"),false,false,true,false,false,false,false,false);

  static {
    try {
      $CONSTRUCTOR = new AbstractInitializableBeanDefinition.MethodReference(JaxRsExceptionHandler.class, "<init>", new Argument[]{Argument.of(ErrorResponseProcessor.class,"responseProcessor", (AnnotationMetadata) null,new Argument[]{Argument.ofTypeVariable(Object.class,"T")}),Argument.of(Providers.class,"providers")}, new DefaultAnnotationMetadata(Map.of("jakarta.inject.Inject", Map.of()),Map.of(),Map.of(),Map.of("jakarta.inject.Inject", Map.of()),Map.of(),false,false));
      $TYPE_ARGUMENTS = Map.of("io.micronaut.http.server.exceptions.ExceptionHandler",
      new Argument[]{Argument.of(WebApplicationException.class,"T"), 
      Argument.of(HttpResponse.class,"R", (AnnotationMetadata) null,new Argument[]{Argument.ofTypeVariable(Object.class,"B")})},
      "io.micronaut.jaxrs.container.JaxRsExceptionHandler",
      new Argument[0]);
      $EXEC = new $JaxRsExceptionHandler$Definition$Exec();
    } catch(Throwable e) {
      $FAILURE = e;
      $TYPE_ARGUMENTS = null;
      $EXEC = null;
    } 
    DefaultAnnotationMetadata.registerAnnotationDefaults(loadProducesClassValue(),Map.of("single",false,"value",new String[]{"application/json"}));
  }

  public BeanDefinition load() {
    return new $JaxRsExceptionHandler$Definition();
  }

  public boolean isEnabled(BeanContext context) {
    return true;
  }

  public boolean isEnabled(BeanContext context, BeanResolutionContext resolutionContext) {
    return true;
  }

  public JaxRsExceptionHandler instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
    return new JaxRsExceptionHandler((ErrorResponseProcessor)super.getBeanForConstructorArgument(resolutionContext,context,0,null),
    (Providers)super.getBeanForConstructorArgument(resolutionContext,context,1,null));
    }

  protected $JaxRsExceptionHandler$Definition(Class beanType,
      AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
    super(beanType,constructor,$ANNOTATION_METADATA,null,null,null,(ExecutableMethodsDefinition)(Object)$EXEC,$TYPE_ARGUMENTS,$INFO,new Condition[0],new Condition[0],$FAILURE);
  }

  public $JaxRsExceptionHandler$Definition() {
    this(JaxRsExceptionHandler.class,$CONSTRUCTOR);
  }

  // Falls back to the class name when the annotation class can't be loaded
  private static final AnnotationClassValue loadProducesClassValue() {
	try {
  		return new AnnotationClassValue(Produces.class);
  	} catch(Throwable e) {
  		return new AnnotationClassValue("io.micronaut.http.annotation.Produces");
   	} 
  }
}
