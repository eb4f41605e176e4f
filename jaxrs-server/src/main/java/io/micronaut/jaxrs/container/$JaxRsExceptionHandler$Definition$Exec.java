package io.micronaut.jaxrs.container;

import io.micronaut.context.AbstractExecutableMethodsDefinition;
import io.micronaut.context.AbstractExecutableMethodsDefinition.MethodReference;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.reflect.ReflectionUtils;
import io.micronaut.core.type.Argument;
import io.micronaut.http.HttpRequest;
import io.micronaut.http.HttpResponse;
import io.micronaut.inject.annotation.AnnotationMetadataHierarchy;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import jakarta.ws.rs.WebApplicationException;

import java.lang.reflect.Method;
import java.util.Map;

@Generated
class $JaxRsExceptionHandler$Definition$Exec extends AbstractExecutableMethodsDefinition {
  private static final AbstractExecutableMethodsDefinition.MethodReference $metadata$handle() {
    return new AbstractExecutableMethodsDefinition.MethodReference(JaxRsExceptionHandler.class,new AnnotationMetadataHierarchy(new AnnotationMetadata[]{$JaxRsExceptionHandler$Definition.$ANNOTATION_METADATA, new DefaultAnnotationMetadata(Map.of(),Map.of(),Map.of(),Map.of("io.micronaut.context.annotation.Executable", Map.of()),Map.of(),false,false)}),"handle",Argument.of(HttpResponse.class,"io.micronaut.http.HttpResponse",null,new Argument[]{Argument.ofTypeVariable(Object.class,"B")}),new Argument[]{Argument.of(HttpRequest.class,"request", (AnnotationMetadata) null,new Argument[]{Argument.ofTypeVariable(Object.class,"B")}),Argument.of(WebApplicationException.class,"exception")},false,false);
  }

  public $JaxRsExceptionHandler$Definition$Exec() {
    super(new AbstractExecutableMethodsDefinition.MethodReference[]{$metadata$handle()});
    }

  protected Object dispatch(int index, Object target, Object[] args) {
    switch(index) {
      case 0: return ((JaxRsExceptionHandler)target).handle(
      (HttpRequest)args[0],
      (WebApplicationException)args[1]
    );

      default: throw unknownDispatchAtIndexException(index);
    }
  }

  protected Method getTargetMethodByIndex(int index) {
    switch(index) {
      case 0: return ReflectionUtils.getRequiredMethod(JaxRsExceptionHandler.class, "handle",new Class[]{HttpRequest.class, WebApplicationException.class});

      default: throw unknownDispatchAtIndexException(index);
    }
  }
}
