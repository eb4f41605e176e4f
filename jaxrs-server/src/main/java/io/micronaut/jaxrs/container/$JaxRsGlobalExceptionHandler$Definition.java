package io.micronaut.jaxrs.container;

import io.micronaut.context.AbstractInitializableBeanDefinition;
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

import jakarta.ws.rs.ext.Providers;

import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Bean definition for {@link JaxRsGlobalExceptionHandler}.
 */
@Generated(
  service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $JaxRsGlobalExceptionHandler$Definition extends AbstractInitializableBeanDefinitionAndReference<JaxRsGlobalExceptionHandler> {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("io.micronaut.core.annotation.Internal", Map.of(),"io.micronaut.http.annotation.Produces",Map.of(),"jakarta.inject.Singleton",Map.of()),Map.of("jakarta.inject.Scope", Map.of()),Map.of("jakarta.inject.Scope", Map.of()),Map.of("io.micronaut.core.annotation.Internal", Map.of(),"io.micronaut.http.annotation.Produces",Map.of(),"jakarta.inject.Singleton",Map.of()),Map.of("jakarta.inject.Scope",List.of("jakarta.inject.Singleton")),false,false);

  private static Throwable $FAILURE;

  private static AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;

  private static Map $TYPE_ARGUMENTS;

  private static $JaxRsGlobalExceptionHandler$Definition$Exec $EXEC;

  private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(Optional.of("jakarta.inject.Singleton"),false,false,true,false,false,false,false,false);

  static {
    try {
      $CONSTRUCTOR = new AbstractInitializableBeanDefinition.MethodReference(JaxRsGlobalExceptionHandler.class, "<init>", new io.micronaut.core.type.Argument[]{Argument.of(ErrorResponseProcessor.class,"responseProcessor", (AnnotationMetadata) null,new io.micronaut.core.type.Argument[]{Argument.ofTypeVariable(Object.class,"T")}),Argument.of(Providers.class,"providers")},new DefaultAnnotationMetadata(Map.of("jakarta.inject.Inject", Map.of()),Map.of(),Map.of(),Map.of("jakarta.inject.Inject",Map.of()),Map.of(),false,false));
      $TYPE_ARGUMENTS = Map.of("io.micronaut.http.server.exceptions.ExceptionHandler",new io.micronaut.core.type.Argument[]{Argument.of(Throwable.class,"T"),Argument.of(HttpResponse.class,"R", (AnnotationMetadata) null,new io.micronaut.core.type.Argument[]{Argument.ofTypeVariable(Object.class,"B")})},"io.micronaut.jaxrs.container.JaxRsGlobalExceptionHandler",new io.micronaut.core.type.Argument[0]);
      $EXEC = new $JaxRsGlobalExceptionHandler$Definition$Exec();
    }
    catch(Throwable e) {
      $FAILURE = e;
      $TYPE_ARGUMENTS = null;
      $EXEC = null;
    }
    DefaultAnnotationMetadata.registerAnnotationDefaults($micronaut_load_class_value_0(), Map.of("single",false,"value",new String[]{"application/json"}));
  }

  public $JaxRsGlobalExceptionHandler$Definition() {
    this(JaxRsGlobalExceptionHandler.class, $CONSTRUCTOR);
  }

  public BeanDefinition load() {
    return new $JaxRsGlobalExceptionHandler$Definition();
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
  public JaxRsGlobalExceptionHandler instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
    return new JaxRsGlobalExceptionHandler((ErrorResponseProcessor)
              super.getBeanForConstructorArgument(resolutionContext, context, 0, null),
              (Providers)
              super.getBeanForConstructorArgument(resolutionContext, context, 1, null)
    );
  }

  protected $JaxRsGlobalExceptionHandler$Definition(Class beanType,
      AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
    super(beanType, constructor,$ANNOTATION_METADATA,null,null,null,(ExecutableMethodsDefinition)(Object)$EXEC,$TYPE_ARGUMENTS,$INFO,new Condition[0], new Condition[0],$FAILURE);
  }

  private static final AnnotationClassValue $micronaut_load_class_value_0() {
    try {
      return new AnnotationClassValue(Produces.class);
    } catch(Throwable e) {
      return new AnnotationClassValue("io.micronaut.http.annotation.Produces");
    }
  }
}
