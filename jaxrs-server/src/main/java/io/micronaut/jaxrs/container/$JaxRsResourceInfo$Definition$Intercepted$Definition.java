package io.micronaut.jaxrs.container;

import io.micronaut.aop.Interceptor;
import io.micronaut.aop.InterceptorBindingDefinitions;
import io.micronaut.aop.InterceptorRegistry;
import io.micronaut.context.AbstractInitializableBeanDefinition.MethodOrFieldReference;
import io.micronaut.context.AbstractInitializableBeanDefinition.MethodReference;
import io.micronaut.context.AbstractInitializableBeanDefinition.PrecalculatedInfo;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanRegistration;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.Qualifier;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.AdvisedBeanType;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.ProxyBeanDefinition;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;
import io.micronaut.inject.qualifiers.Qualifiers;
import io.micronaut.runtime.context.scope.ScopedProxy;
import io.micronaut.runtime.http.scope.RequestScope;

import java.util.List;
import java.util.Map;
import java.util.Optional;

@Generated(
  service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $JaxRsResourceInfo$Definition$Intercepted$Definition extends $JaxRsResourceInfo$Definition implements AdvisedBeanType<JaxRsResourceInfo>, ProxyBeanDefinition<JaxRsResourceInfo> {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
    /** 2 elements */
    Map.of("io.micronaut.core.annotation.Internal", Map.of(),
        "io.micronaut.runtime.http.scope.RequestScope", Map.of()),
    /** 4 elements */
    Map.of("io.micronaut.aop.Around", Map.of("lazy", true,
        "proxyTarget", true),
        "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[]{
             new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("kind", "AROUND", "value", new AnnotationClassValue[]{$micronaut_load_class_value_0()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}),
        "io.micronaut.runtime.context.scope.ScopedProxy", Map.of(),
        "jakarta.inject.Scope", Map.of()),
    /** 4 elements */
    Map.of("io.micronaut.aop.Around", Map.of("lazy", true,
        "proxyTarget", true),
        "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[]{
             new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("kind", "AROUND", "value", new AnnotationClassValue[]{$micronaut_load_class_value_0()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}),
        "io.micronaut.runtime.context.scope.ScopedProxy", Map.of(),
        "jakarta.inject.Scope", Map.of()),
    /** 2 elements */
    Map.of("io.micronaut.core.annotation.Internal", Map.of(),
        "io.micronaut.runtime.http.scope.RequestScope", Map.of()),
    /** 4 elements */
    Map.of("io.micronaut.aop.Around", List.of("io.micronaut.runtime.context.scope.ScopedProxy"),
        "io.micronaut.aop.InterceptorBindingDefinitions", List.of("io.micronaut.runtime.context.scope.ScopedProxy","io.micronaut.runtime.http.scope.RequestScope"),
        "io.micronaut.runtime.context.scope.ScopedProxy", List.of("io.micronaut.runtime.http.scope.RequestScope"),
        "jakarta.inject.Scope", List.of("io.micronaut.runtime.http.scope.RequestScope","io.micronaut.runtime.context.scope.ScopedProxy")),
    false,
    false
    );

  private static final Throwable $FAILURE;

  private static final MethodOrFieldReference $CONSTRUCTOR;

  private static final PrecalculatedInfo $INFO = new PrecalculatedInfo(
          Optional.of("io.micronaut.runtime.http.scope.RequestScope"),
          false,
          false,
          false,
          false,
          false,
          false,
          false,
          false);

  @Override
  public Class getInterceptedType() {
    return JaxRsResourceInfo.class;
  }

  @Override
  public BeanDefinition load() {
    return new $JaxRsResourceInfo$Definition$Intercepted$Definition();
  }

  @Override
  public boolean isProxiedBean() {
      return false;
  }

  @Override
  public boolean isProxyTarget() {
      return false;
  }

  static {
    Throwable $preFailure;
    MethodOrFieldReference $preCtor;
    try{
      $preCtor = new MethodReference($JaxRsResourceInfo$Definition$Intercepted.class, "<init>", new Argument[]{Argument.of(BeanResolutionContext.class,"$beanResolutionContext"),Argument.of(BeanContext.class,"$beanContext"),Argument.of(Qualifier.class,"$qualifier",new DefaultAnnotationMetadata(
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
        ),null),Argument.of(List.class,"$interceptors",new DefaultAnnotationMetadata(
        /** 1 elements */
        Map.of("io.micronaut.inject.qualifiers.InterceptorBindingQualifier", Map.of("value", new AnnotationValue[]{
             new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("kind", "AROUND", "value", new AnnotationClassValue[]{$micronaut_load_class_value_0()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
        /** 0 elements */
        Map.of(),
        /** 0 elements */
        Map.of(),
        /** 1 elements */
        Map.of("io.micronaut.inject.qualifiers.InterceptorBindingQualifier", Map.of("value", new AnnotationValue[]{
             new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("kind", "AROUND", "value", new AnnotationClassValue[]{$micronaut_load_class_value_0()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
        /** 0 elements */
        Map.of(),
        false,
        false
        ),Argument.of(BeanRegistration.class,"E", (AnnotationMetadata) null,Argument.of(Interceptor.class,"T"))),Argument.of(InterceptorRegistry.class,"$interceptorRegistry")}, null);
      $preFailure = null;
    } catch(Throwable e) {
      $preFailure = e;
      $preCtor = null;
    }
    $FAILURE = $preFailure;
    $CONSTRUCTOR = $preCtor;
    DefaultAnnotationMetadata.registerAnnotationType($micronaut_load_class_value_1());
    DefaultAnnotationMetadata.registerAnnotationType($micronaut_load_class_value_0());
    DefaultAnnotationMetadata.registerAnnotationType($micronaut_load_class_value_2());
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
  public Class getTargetDefinitionType() {
    return $JaxRsResourceInfo$Definition.class;
  }

  @Override
  public Class getTargetType() {
    return JaxRsResourceInfo.class;
  }

  @Override
  public JaxRsResourceInfo instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
    MethodReference constructorDef = (MethodReference) $CONSTRUCTOR;
    $JaxRsResourceInfo$Definition$Intercepted $instance =new $JaxRsResourceInfo$Definition$Intercepted(resolutionContext, context, (Qualifier) super.getBeanForConstructorArgument(
        resolutionContext, context, 2, null), (List) super.getBeanRegistrationsForConstructorArgument(resolutionContext, context, 3, constructorDef.arguments[3].getTypeParameters()[0].getTypeParameters()[0], Qualifiers.byInterceptorBinding(constructorDef.arguments[3].getAnnotationMetadata())), (InterceptorRegistry) super.getBeanForConstructorArgument(resolutionContext, context, 4, null));
    this.inject(resolutionContext, context, $instance);
    return $instance;
  }

  @SuppressWarnings("ALL")
      public $JaxRsResourceInfo$Definition$Intercepted$Definition() {
    super($JaxRsResourceInfo$Definition$Intercepted.class, $CONSTRUCTOR);
  }

  private static final AnnotationClassValue $micronaut_load_class_value_0() {
    try {
      return new AnnotationClassValue(ScopedProxy.class);
    } catch (Throwable e) {
      return new AnnotationClassValue("io.micronaut.runtime.context.scope.ScopedProxy");
    }
  }

  private static final AnnotationClassValue $micronaut_load_class_value_1() {
    try {
      return new AnnotationClassValue(RequestScope.class);
    } catch (Throwable e) {
      return new AnnotationClassValue("io.micronaut.runtime.http.scope.RequestScope");
    }
  }

  private static final AnnotationClassValue $micronaut_load_class_value_2() {
    try {
      return new AnnotationClassValue(InterceptorBindingDefinitions.class);
    } catch (Throwable e) {
      return new AnnotationClassValue("io.micronaut.aop.InterceptorBindingDefinitions");
    }
  }
}
