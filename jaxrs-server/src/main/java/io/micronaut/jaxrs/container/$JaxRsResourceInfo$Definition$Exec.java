package io.micronaut.jaxrs.container;

import io.micronaut.context.AbstractExecutableMethodsDefinition;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.reflect.ReflectionUtils;
import io.micronaut.core.type.Argument;
import io.micronaut.http.HttpRequest;
import io.micronaut.inject.annotation.AnnotationMetadataHierarchy;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import java.lang.reflect.Method;
import java.util.Map;

@Generated
class $JaxRsResourceInfo$Definition$Exec extends AbstractExecutableMethodsDefinition {
  private static final AbstractExecutableMethodsDefinition.MethodReference $metadata$setRequest(
  ) {
    return new AbstractExecutableMethodsDefinition.MethodReference(JaxRsResourceInfo.class, $JaxRsResourceInfo$Definition.$ANNOTATION_METADATA, "setRequest", Argument.VOID, new Argument<?>[]{
        Argument.of(HttpRequest.class, "request", (io.micronaut.core.annotation.AnnotationMetadata) null, Argument.ofTypeVariable(Object.class, "B"))
    }, false, false);
  }

  private static final AbstractExecutableMethodsDefinition.MethodReference $metadata$getResourceMethod(
  ) {
    return new AbstractExecutableMethodsDefinition.MethodReference(JaxRsResourceInfo.class, new AnnotationMetadataHierarchy(
        $JaxRsResourceInfo$Definition.$ANNOTATION_METADATA,
        new DefaultAnnotationMetadata(
        /** 1 elements */
        Map.of("jakarta.annotation.Nullable", Map.of()),
        /** 0 elements */
        Map.of(),
        /** 0 elements */
        Map.of(),
        /** 1 elements */
        Map.of("jakarta.annotation.Nullable", Map.of()),
        /** 0 elements */
        Map.of(),
        false,
        false
        )), "getResourceMethod", Argument.of(Method.class, "java.lang.reflect.Method", new DefaultAnnotationMetadata(
        /** 1 elements */
        Map.of("jakarta.annotation.Nullable", Map.of()),
        /** 0 elements */
        Map.of(),
        /** 0 elements */
        Map.of(),
        /** 1 elements */
        Map.of("jakarta.annotation.Nullable", Map.of()),
        /** 0 elements */
        Map.of(),
        false,
        false
        ), null), null, false, false);
  }

  private static final AbstractExecutableMethodsDefinition.MethodReference $metadata$getResourceClass(
  ) {
    return new AbstractExecutableMethodsDefinition.MethodReference(JaxRsResourceInfo.class, new AnnotationMetadataHierarchy(
        $JaxRsResourceInfo$Definition.$ANNOTATION_METADATA,
        new DefaultAnnotationMetadata(
        /** 1 elements */
        Map.of("jakarta.annotation.Nullable", Map.of()),
        /** 0 elements */
        Map.of(),
        /** 0 elements */
        Map.of(),
        /** 1 elements */
        Map.of("jakarta.annotation.Nullable", Map.of()),
        /** 0 elements */
        Map.of(),
        false,
        false
        )), "getResourceClass", Argument.of(Class.class, "java.lang.Class", new DefaultAnnotationMetadata(
        /** 1 elements */
        Map.of("jakarta.annotation.Nullable", Map.of()),
        /** 0 elements */
        Map.of(),
        /** 0 elements */
        Map.of(),
        /** 1 elements */
        Map.of("jakarta.annotation.Nullable", Map.of()),
        /** 0 elements */
        Map.of(),
        false,
        false
        ), Argument.ofTypeVariable(Object.class, "T")), null, false, false);
  }

  public $JaxRsResourceInfo$Definition$Exec(
  ) {
    super(
    new AbstractExecutableMethodsDefinition.MethodReference[]{
      $metadata$setRequest(),
      $metadata$getResourceMethod(),
      $metadata$getResourceClass()
    }
    );
  }

  @Override
  protected Object dispatch(int methodIndex, Object target, Object[] argumentValues) {
    switch (methodIndex) {
      case 0: {
        ((JaxRsResourceInfo)target).setRequest(((HttpRequest<Object>)argumentValues[0]));
        return null;
      }
      case 1: {
        return ((JaxRsResourceInfo)target).getResourceMethod();
      }
      case 2: {
        return ((JaxRsResourceInfo)target).getResourceClass();
      }
      default:
    }
    throw unknownDispatchAtIndexException(methodIndex);
  }

  @Override
  protected Method getTargetMethodByIndex(int methodIndex) {
    switch (methodIndex) {
      case 0: {
        return ReflectionUtils.getRequiredMethod(JaxRsResourceInfo.class,"setRequest",HttpRequest.class);
      }
      case 1: {
        return ReflectionUtils.getRequiredMethod(JaxRsResourceInfo.class,"getResourceMethod");
      }
      case 2: {
        return ReflectionUtils.getRequiredMethod(JaxRsResourceInfo.class,"getResourceClass");
      }
      default:
    }
    throw unknownDispatchAtIndexException(methodIndex);
  }
}
