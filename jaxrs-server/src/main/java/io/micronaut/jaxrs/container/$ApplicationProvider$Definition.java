package io.micronaut.jaxrs.container;

import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinition.MethodOrFieldReference;
import io.micronaut.context.AbstractInitializableBeanDefinition.MethodReference;
import io.micronaut.context.AbstractInitializableBeanDefinition.PrecalculatedInfo;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationMetadataProvider;
import io.micronaut.core.annotation.AnnotationSource;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.ReplacesDefinition;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

@Generated(service = "io.micronaut.inject.BeanDefinitionReference")
public class $ApplicationProvider$Definition
	extends AbstractInitializableBeanDefinitionAndReference<ApplicationProvider> {
	public static final AnnotationMetadata $ANNOTATION_METADATA =

		new DefaultAnnotationMetadata(Map.of("io.micronaut.core.annotation.Internal", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("jakarta.inject.Scope", Map.of()), Map.of("jakarta.inject.Scope", Map.of()), Map.of("io.micronaut.core.annotation.Internal", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("jakarta.inject.Scope", List.of("jakarta.inject.Singleton")), false, false);

	;

	private static final Throwable $FAILURE;

	private static AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;

	private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO;

	private static Set<Class> $EXPOSED_TYPES;

	public BeanDefinition load() {
		return new $ApplicationProvider$Definition();
	}

	public boolean isEnabled(BeanContext context) {
		return true;
	}

	public boolean isEnabled(BeanContext context, BeanResolutionContext resolutionContext) {
		return true;
	}

	public ApplicationProvider instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
		return new ApplicationProvider(
			context,
			(String) super.getPropertyPlaceholderValueForConstructorArgument(
				resolutionContext,
				context,
				1,
				"${micronaut.server.context-path}"));
	}

	public Set getExposedTypes() {
		return $EXPOSED_TYPES;
	}

	public boolean isCandidateBean(Argument beanType) {
		return beanType.getType().isAssignableFrom(ApplicationProvider.class);
	}

	public ReplacesDefinition getReplacesDefinition() {
		return null;
	}

	protected $ApplicationProvider$Definition(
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
			new Condition[0],
			new Condition[0],
			$FAILURE);
	}

	public $ApplicationProvider$Definition() {
		this(ApplicationProvider.class, $CONSTRUCTOR);
	}

	public boolean isParallel() {
		return false;
	}

	static {
		Throwable failure;
		try {
			$CONSTRUCTOR =
				new AbstractInitializableBeanDefinition.MethodReference(
					ApplicationProvider.class,
					"<init>",
					new Argument[]{Argument.of(BeanContext.class, "beanContext"), Argument.of(String.class, "contextPath", new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.Value", Map.of("value", "${micronaut.server.context-path}"), "jakarta.annotation.Nullable", Map.of()), Map.of("jakarta.inject.Qualifier", Map.of()), Map.of("jakarta.inject.Qualifier", Map.of()), Map.of("io.micronaut.context.annotation.Value", Map.of("value", "${micronaut.server.context-path}"), "jakarta.annotation.Nullable", Map.of()), Map.of("jakarta.inject.Qualifier", List.of("io.micronaut.context.annotation.Value")), true, false), null)},
					null);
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
				false,
				false,
				false,
				false,
				false);
		try {
			$EXPOSED_TYPES = Set.of(ApplicationProvider.class, AnnotationMetadataProvider.class, AnnotationSource.class);
		} catch (Throwable e) {
			$EXPOSED_TYPES = Set.of();
		}
	}
}
