package io.micronaut.jaxrs.container;

import io.micronaut.context.AbstractExecutableMethodsDefinition;
import io.micronaut.context.AbstractExecutableMethodsDefinition.MethodReference;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.reflect.ReflectionUtils;
import io.micronaut.core.type.Argument;
import io.micronaut.http.HttpRequest;
import io.micronaut.http.HttpResponse;
import io.micronaut.http.MutableHttpRequest;
import io.micronaut.http.MutableHttpResponse;
import io.micronaut.inject.annotation.AnnotationMetadataHierarchy;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;
import io.micronaut.web.router.RouteInfo;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

@Generated
class $JaxRsFilters$Definition$Exec extends AbstractExecutableMethodsDefinition {
  private static final AbstractExecutableMethodsDefinition.MethodReference $metadata$filterResponsePreMatch() {
    return new AbstractExecutableMethodsDefinition.MethodReference(JaxRsFilters.class,new AnnotationMetadataHierarchy(new AnnotationMetadata[]{$JaxRsFilters$Definition.$ANNOTATION_METADATA, new DefaultAnnotationMetadata(Map.of("io.micronaut.http.annotation.ResponseFilter", Map.of(),"io.micronaut.http.server.annotation.PreMatching", Map.of()),Map.of("io.micronaut.context.annotation.Executable", Map.of(),"io.micronaut.core.annotation.EntryPoint", Map.of()),Map.of("io.micronaut.context.annotation.Executable", Map.of(),"io.micronaut.core.annotation.EntryPoint", Map.of()),Map.of("io.micronaut.http.annotation.ResponseFilter", Map.of(),"io.micronaut.http.server.annotation.PreMatching", Map.of()),Map.of("io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.ResponseFilter"),"io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.ResponseFilter")),false,false)}),"filterResponsePreMatch",Argument.of(MutableHttpResponse.class,"io.micronaut.http.MutableHttpResponse",null,new Argument[]{Argument.ofTypeVariable(Object.class,"B")}),new Argument[]{Argument.of(HttpRequest.class,"request", (AnnotationMetadata) null,new Argument[]{Argument.ofTypeVariable(Object.class,"B")}),Argument.of(MutableHttpResponse.class,"mutableHttpResponse", (AnnotationMetadata) null,new Argument[]{Argument.ofTypeVariable(Object.class,"B")})},false,false);
  }

  private static final AbstractExecutableMethodsDefinition.MethodReference $metadata$filterResponse() {
    return new AbstractExecutableMethodsDefinition.MethodReference(JaxRsFilters.class,new AnnotationMetadataHierarchy(new AnnotationMetadata[]{$JaxRsFilters$Definition.$ANNOTATION_METADATA, new DefaultAnnotationMetadata(Map.of("io.micronaut.http.annotation.ResponseFilter", Map.of()),Map.of("io.micronaut.context.annotation.Executable", Map.of(),"io.micronaut.core.annotation.EntryPoint", Map.of()),Map.of("io.micronaut.context.annotation.Executable", Map.of(),"io.micronaut.core.annotation.EntryPoint", Map.of()),Map.of("io.micronaut.http.annotation.ResponseFilter", Map.of()),Map.of("io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.ResponseFilter"),"io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.ResponseFilter")),false,false)}),"filterResponse",Argument.of(MutableHttpResponse.class,"io.micronaut.http.MutableHttpResponse",null,new Argument[]{Argument.ofTypeVariable(Object.class,"B")}),new Argument[]{Argument.of(RouteInfo.class,"routeInfo",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nullable", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nullable", Map.of()),Map.of(),false,false),new Argument[]{Argument.ofTypeVariable(Object.class,"R")}),Argument.of(HttpRequest.class,"request", (AnnotationMetadata) null,new Argument[]{Argument.ofTypeVariable(Object.class,"B")}),Argument.of(MutableHttpResponse.class,"mutableHttpResponse", (AnnotationMetadata) null,new Argument[]{Argument.ofTypeVariable(Object.class,"B")})},false,false);
  }

  private static final AbstractExecutableMethodsDefinition.MethodReference $metadata$filterPreMatchingRequest() {
    return new AbstractExecutableMethodsDefinition.MethodReference(JaxRsFilters.class,new AnnotationMetadataHierarchy(new AnnotationMetadata[]{$JaxRsFilters$Definition.$ANNOTATION_METADATA, new DefaultAnnotationMetadata(Map.of("io.micronaut.http.annotation.RequestFilter", Map.of(),"io.micronaut.http.server.annotation.PreMatching", Map.of(),"jakarta.annotation.Nullable", Map.of()),Map.of("io.micronaut.context.annotation.Executable", Map.of(),"io.micronaut.core.annotation.EntryPoint", Map.of()),Map.of("io.micronaut.context.annotation.Executable", Map.of(),"io.micronaut.core.annotation.EntryPoint", Map.of()),Map.of("io.micronaut.http.annotation.RequestFilter", Map.of(),"io.micronaut.http.server.annotation.PreMatching", Map.of(),"jakarta.annotation.Nullable", Map.of()),Map.of("io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.RequestFilter"),"io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.RequestFilter")),false,false)}),"filterPreMatchingRequest",Argument.of(HttpResponse.class,"io.micronaut.http.HttpResponse",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nullable", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nullable", Map.of()),Map.of(),false,false),new Argument[]{Argument.ofTypeVariable(Object.class,"B")}),new Argument[]{Argument.of(MutableHttpRequest.class,"request", (AnnotationMetadata) null,new Argument[]{Argument.ofTypeVariable(Object.class,"B")})},false,false);
  }

  private static final AbstractExecutableMethodsDefinition.MethodReference $metadata$filterRequest() {
    return new AbstractExecutableMethodsDefinition.MethodReference(JaxRsFilters.class,new AnnotationMetadataHierarchy(new AnnotationMetadata[]{$JaxRsFilters$Definition.$ANNOTATION_METADATA, new DefaultAnnotationMetadata(Map.of("io.micronaut.http.annotation.RequestFilter", Map.of(),"jakarta.annotation.Nullable", Map.of()),Map.of("io.micronaut.context.annotation.Executable", Map.of(),"io.micronaut.core.annotation.EntryPoint", Map.of()),Map.of("io.micronaut.context.annotation.Executable", Map.of(),"io.micronaut.core.annotation.EntryPoint", Map.of()),Map.of("io.micronaut.http.annotation.RequestFilter", Map.of(),"jakarta.annotation.Nullable", Map.of()),Map.of("io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.RequestFilter"),"io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.RequestFilter")),false,false)}),"filterRequest",Argument.of(HttpResponse.class,"io.micronaut.http.HttpResponse",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nullable", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nullable", Map.of()),Map.of(),false,false),new Argument[]{Argument.ofTypeVariable(Object.class,"B")}),new Argument[]{Argument.of(RouteInfo.class,"routeInfo", (AnnotationMetadata) null,new Argument[]{Argument.ofTypeVariable(Object.class,"R")}),Argument.of(MutableHttpRequest.class,"request", (AnnotationMetadata) null,new Argument[]{Argument.ofTypeVariable(Object.class,"B")})},false,false);
  }

  public $JaxRsFilters$Definition$Exec() {
    super(new AbstractExecutableMethodsDefinition.MethodReference[]{$metadata$filterResponsePreMatch(), $metadata$filterResponse(), $metadata$filterPreMatchingRequest(), $metadata$filterRequest()});
    }

  protected Object dispatch(int index, Object target, Object[] args) {
    try {
      switch(index) {
        case 0: return ((JaxRsFilters)target).filterResponsePreMatch(
        (HttpRequest)args[0],
        (MutableHttpResponse)args[1]
      );

        case 1: return ((JaxRsFilters)target).filterResponse(
        (RouteInfo)args[0],
        (HttpRequest)args[1],
        (MutableHttpResponse)args[2]
      );

        case 2: return ((JaxRsFilters)target).filterPreMatchingRequest(
        (MutableHttpRequest)args[0]
      );

        case 3: return ((JaxRsFilters)target).filterRequest(
        (RouteInfo)args[0],
        (MutableHttpRequest)args[1]
      );

        default: throw unknownDispatchAtIndexException(index);
      }
    } catch(Throwable t) {
      throw sneakyThrow(t);
    } 
  }

  protected Method getTargetMethodByIndex(int index) {
    switch(index) {
      case 0: return ReflectionUtils.getRequiredMethod(JaxRsFilters.class, "filterResponsePreMatch",new Class[]{HttpRequest.class, MutableHttpResponse.class});

      case 1: return ReflectionUtils.getRequiredMethod(JaxRsFilters.class, "filterResponse",new Class[]{RouteInfo.class, HttpRequest.class, MutableHttpResponse.class});

      case 2: return ReflectionUtils.getRequiredMethod(JaxRsFilters.class, "filterPreMatchingRequest",new Class[]{MutableHttpRequest.class});

      case 3: return ReflectionUtils.getRequiredMethod(JaxRsFilters.class, "filterRequest",new Class[]{RouteInfo.class, MutableHttpRequest.class});

      default: throw unknownDispatchAtIndexException(index);
    }
  }

  // Rethrows any throwable, checked or not, without wrapping it
  private static final <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T)t;
  }
}
