package io.micronaut.jaxrs.container;

import io.micronaut.context.AbstractExecutableMethodsDefinition;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.reflect.ReflectionUtils;
import io.micronaut.core.type.Argument;
import io.micronaut.http.HttpRequest;
import io.micronaut.http.HttpResponse;
import io.micronaut.inject.annotation.AnnotationMetadataHierarchy;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Dispatches method invocations.
 */
@Generated
class $JaxRsGlobalExceptionHandler$Definition$Exec extends AbstractExecutableMethodsDefinition {
  /**
  * Constructor.
  */
  public $JaxRsGlobalExceptionHandler$Definition$Exec() {
    super(new AbstractExecutableMethodsDefinition.MethodReference[]{$metadata$handle()});
  }

  private static final AbstractExecutableMethodsDefinition.MethodReference $metadata$handle() {
    return new AbstractExecutableMethodsDefinition.MethodReference(JaxRsGlobalExceptionHandler.class,new AnnotationMetadataHierarchy(new AnnotationMetadata[]{$JaxRsGlobalExceptionHandler$Definition.$ANNOTATION_METADATA,new DefaultAnnotationMetadata(Map.of(),Map.of(),Map.of(),Map.of("io.micronaut.context.annotation.Executable",Map.of()),Map.of(),false,false)}),"handle",Argument.of(HttpResponse.class,"io.micronaut.http.HttpResponse",null,new io.micronaut.core.type.Argument[]{Argument.ofTypeVariable(Object.class,"B")}),new io.micronaut.core.type.Argument[]{Argument.of(HttpRequest.class,"request", (AnnotationMetadata) null,new io.micronaut.core.type.Argument[]{Argument.ofTypeVariable(Object.class,"B")}),Argument.of(Throwable.class,"exception")},false,false);
  }

  protected Object dispatch(int methodIndex, Object target, Object[] arguments) {
    switch (methodIndex) {
      case 0:
      return ((JaxRsGlobalExceptionHandler)target).handle((HttpRequest)arguments[0], (Throwable)arguments[1]);
      default: throw unknownDispatchAtIndexException(methodIndex);
    }
  }

  protected Method getTargetMethodByIndex(int methodIndex) {
    switch (methodIndex) {
      case 0:
      return ReflectionUtils.getRequiredMethod(JaxRsGlobalExceptionHandler.class, "handle", HttpRequest.class, Throwable.class);default: throw unknownDispatchAtIndexException(methodIndex);
    }
  }
}
