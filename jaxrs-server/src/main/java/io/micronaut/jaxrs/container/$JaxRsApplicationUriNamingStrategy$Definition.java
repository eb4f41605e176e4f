package io.micronaut.jaxrs.container;

import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinition.MethodOrFieldReference;
import io.micronaut.context.AbstractInitializableBeanDefinition.MethodReference;
import io.micronaut.context.AbstractInitializableBeanDefinition.PrecalculatedInfo;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.DefaultReplacesDefinition;
import io.micronaut.context.condition.Condition;
import io.micronaut.context.conditions.MatchesPresenceOfClassesCondition;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.ReplacesDefinition;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;
import io.micronaut.web.router.RouteBuilder;
import io.micronaut.web.router.naming.HyphenatedUriNamingStrategy;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

@Generated(service = "io.micronaut.inject.BeanDefinitionReference")
public class $JaxRsApplicationUriNamingStrategy$Definition
	extends AbstractInitializableBeanDefinitionAndReference<JaxRsApplicationUriNamingStrategy> {
	public static final AnnotationMetadata $ANNOTATION_METADATA =

		new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.Primary", Map.of(), "io.micronaut.context.annotation.Replaces", Map.of("bean", $micronaut_load_class_value_0(), "value", $micronaut_load_class_value_0()), "io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("classes", new AnnotationClassValue[]{$micronaut_load_class_value_1()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.core.annotation.Internal", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("jakarta.inject.Qualifier", Map.of(), "jakarta.inject.Scope", Map.of()), Map.of("jakarta.inject.Qualifier", Map.of(), "jakarta.inject.Scope", Map.of()), Map.of("io.micronaut.context.annotation.Primary", Map.of(), "io.micronaut.context.annotation.Replaces", Map.of("bean", $micronaut_load_class_value_0(), "value", $micronaut_load_class_value_0()), "io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("classes", new AnnotationClassValue[]{$micronaut_load_class_value_1()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.core.annotation.Internal", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("jakarta.inject.Qualifier", List.of("io.micronaut.context.annotation.Primary"), "jakarta.inject.Scope", List.of("jakarta.inject.Singleton")), false, false);

	;

	private static final Throwable $FAILURE;

	private static AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;

	private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO;

	private static Set<Class> $EXPOSED_TYPES;

	private static ReplacesDefinition $REPLACES;

	private static final Condition[] $PRE_CONDITIONS;

	private static final Condition[] $POST_CONDITIONS;

	public BeanDefinition load() {
		return new $JaxRsApplicationUriNamingStrategy$Definition();
	}

	public JaxRsApplicationUriNamingStrategy instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
		return new JaxRsApplicationUriNamingStrategy(
			(ApplicationProvider) super.getBeanForConstructorArgument(resolutionContext, context, 0, null));
	}

	public Set getExposedTypes() {
		return $EXPOSED_TYPES;
	}

	public boolean isCandidateBean(Argument beanType) {
		return beanType.getType().isAssignableFrom(JaxRsApplicationUriNamingStrategy.class);
	}

	public ReplacesDefinition getReplacesDefinition() {
		return $REPLACES;
	}

	protected $JaxRsApplicationUriNamingStrategy$Definition(
		Class beanType,
		AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
		super(
			beanType,
			constructor,
			$ANNOTATION_METADATA,
			null,
			null,
			null,
			null,
			null,
			$INFO,
			$PRE_CONDITIONS,
			$POST_CONDITIONS,
			$FAILURE);
	}

	public $JaxRsApplicationUriNamingStrategy$Definition() {
		this(JaxRsApplicationUriNamingStrategy.class, $CONSTRUCTOR);
	}

	public boolean isParallel() {
		return false;
	}

	static {
		Throwable failure;
		try {
			$CONSTRUCTOR =
				new AbstractInitializableBeanDefinition.MethodReference(
					JaxRsApplicationUriNamingStrategy.class,
					"<init>",
					new Argument[]{Argument.of(ApplicationProvider.class, "applicationProvider")},
					new DefaultAnnotationMetadata(Map.of("jakarta.inject.Inject", Map.of()), Map.of(), Map.of(), Map.of("jakarta.inject.Inject", Map.of()), Map.of(), false, false));
			failure = null;
		} catch (Throwable e) {
			failure = e;
			$CONSTRUCTOR = null;
		}
		$FAILURE = failure;
		;
		$INFO =
			new AbstractInitializableBeanDefinition.PrecalculatedInfo(
				Optional.of("jakarta.inject.Singleton"),
				false,
				false,
				true,
				true,
				false,
				false,
				false,
				false);
		try {
			$EXPOSED_TYPES =
				Set.of(JaxRsApplicationUriNamingStrategy.class, HyphenatedUriNamingStrategy.class, RouteBuilder.UriNamingStrategy.class);
		} catch (Throwable e) {
			$EXPOSED_TYPES = Set.of();
		}
		try {
			$REPLACES = new DefaultReplacesDefinition(JaxRsApplicationUriNamingStrategy.class, HyphenatedUriNamingStrategy.class, null, null);
		} catch (Throwable e) {
			$REPLACES = null;
		}
		$PRE_CONDITIONS =
			new Condition[]{new MatchesPresenceOfClassesCondition(new AnnotationClassValue[]{$micronaut_load_class_value_1()})};
		$POST_CONDITIONS = new Condition[0];
	}

	private static final AnnotationClassValue $micronaut_load_class_value_0() {
		try {
			return new AnnotationClassValue(HyphenatedUriNamingStrategy.class);
		} catch (Throwable e) {
			return new AnnotationClassValue("io.micronaut.web.router.naming.HyphenatedUriNamingStrategy");
		}
	}

	private static final AnnotationClassValue $micronaut_load_class_value_1() {
		try {
			return new AnnotationClassValue(RouteBuilder.UriNamingStrategy.class);
		} catch (Throwable e) {
			return new AnnotationClassValue("io.micronaut.web.router.RouteBuilder$UriNamingStrategy");
		}
	}
}
