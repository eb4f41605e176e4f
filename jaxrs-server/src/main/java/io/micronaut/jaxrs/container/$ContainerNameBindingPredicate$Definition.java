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
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.ReplacesDefinition;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;
import io.micronaut.jaxrs.common.NameBindingPredicate;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;

@Generated(service = "io.micronaut.inject.BeanDefinitionReference")
public class $ContainerNameBindingPredicate$Definition
	extends AbstractInitializableBeanDefinitionAndReference<ContainerNameBindingPredicate> {
	public static final AnnotationMetadata $ANNOTATION_METADATA =

		new DefaultAnnotationMetadata(Map.of("io.micronaut.core.annotation.Internal", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("jakarta.inject.Scope", Map.of()), Map.of("jakarta.inject.Scope", Map.of()), Map.of("io.micronaut.core.annotation.Internal", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("jakarta.inject.Scope", List.of("jakarta.inject.Singleton")), false, false);

	;

	private static final Throwable $FAILURE;

	private static AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;

	private static Map $TYPE_ARGUMENTS;

	private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO;

	private static Set<Class> $EXPOSED_TYPES;

	public BeanDefinition load() {
		return new $ContainerNameBindingPredicate$Definition();
	}

	public boolean isEnabled(BeanContext context) {
		return true;
	}

	public boolean isEnabled(BeanContext context, BeanResolutionContext resolutionContext) {
		return true;
	}

	public ContainerNameBindingPredicate instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
		return new ContainerNameBindingPredicate(
			(ApplicationProvider) super.getBeanForConstructorArgument(resolutionContext, context, 0, null));
	}

	public Set getExposedTypes() {
		return $EXPOSED_TYPES;
	}

	public ReplacesDefinition getReplacesDefinition() {
		return null;
	}

	protected $ContainerNameBindingPredicate$Definition(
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
			$TYPE_ARGUMENTS,
			$INFO,
			new Condition[0],
			new Condition[0],
			$FAILURE);
	}

	public $ContainerNameBindingPredicate$Definition() {
		this(ContainerNameBindingPredicate.class, $CONSTRUCTOR);
	}

	public boolean isParallel() {
		return false;
	}

	static {
		Throwable failure;
		try {
			$CONSTRUCTOR =
				new AbstractInitializableBeanDefinition.MethodReference(
					ContainerNameBindingPredicate.class,
					"<init>",
					new Argument[]{Argument.of(ApplicationProvider.class, "applicationProvider")},
					null);
			failure = null;
			$TYPE_ARGUMENTS =
				Map.of("io.micronaut.jaxrs.common.NameBindingPredicate", new Argument[0], "io.micronaut.jaxrs.container.ContainerNameBindingPredicate", new Argument[0], "java.util.function.Predicate", new Argument[]{Argument.of(AnnotationMetadata.class, "T")});
		} catch (Throwable e) {
			failure = e;
			$CONSTRUCTOR = null;
			$TYPE_ARGUMENTS = null;
		}
		$FAILURE = failure;
		;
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
			$EXPOSED_TYPES = Set.of(ContainerNameBindingPredicate.class, NameBindingPredicate.class, Predicate.class);
		} catch (Throwable e) {
			$EXPOSED_TYPES = Set.of();
		}
	}
}
