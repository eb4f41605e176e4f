/*
 * Binds a @QueryParam argument by collecting all values for its name from the request parameters,
 * substituting the @DefaultValue when none are found. The first ParamConverterProvider bean that
 * offers a converter for the element type converts each value. With no such converter, the
 * inherited doBind applies Micronaut conversion to the same values. Being a prototype, the binder
 * is created anew wherever it is injected.
 */
package io.micronaut.jaxrs.container;

import io.micronaut.context.annotation.Prototype;
import io.micronaut.core.bind.annotation.AbstractArgumentBinder;
import io.micronaut.core.convert.ArgumentConversionContext;
import io.micronaut.core.convert.ConversionService;
import io.micronaut.core.convert.value.ConvertibleMultiValuesMap;
import io.micronaut.core.type.Argument;
import io.micronaut.http.HttpRequest;
import io.micronaut.http.bind.binders.AnnotatedRequestArgumentBinder;

import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.ext.ParamConverter;
import jakarta.ws.rs.ext.ParamConverterProvider;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.jspecify.annotations.Nullable;

/**
 * Binds {@link QueryParam} arguments from the query string, through a {@link ParamConverterProvider} bean that
 * converts the type, else Micronaut's conversion; single and multi-valued, with {@link DefaultValue}.
 *
 * @param <T> The argument type
 */
@Prototype
public class QueryParamArgumentBinder<T> extends AbstractArgumentBinder<T> implements AnnotatedRequestArgumentBinder<QueryParam, T> {
    private final List<ParamConverterProvider> paramConverterProviders;

    QueryParamArgumentBinder(ConversionService conversionService, List<ParamConverterProvider> paramConverterProviders) {
        super(conversionService);
        this.paramConverterProviders = paramConverterProviders;
    }

    @Override
    public Class<QueryParam> getAnnotationType() {
        return QueryParam.class;
    }

    @SuppressWarnings("unchecked")
    @Override
    public BindingResult<T> bind(ArgumentConversionContext<T> context, HttpRequest<?> source) {
        Argument<T> argument = context.getArgument();
        // The annotation's value gives the parameter name, falling back to the Java argument's
        // name.
        String name = context.getAnnotationMetadata().stringValue(QueryParam.class).orElse(argument.getName());
        List<String> values = source.getParameters().getAll(name);
        Optional<String> defaultValue = context.getAnnotationMetadata().stringValue(DefaultValue.class);
        // The default is used only when no value at all was found for the name, and it becomes the
        // single value.
        if (values.isEmpty() && defaultValue.isPresent()) {
            values = List.of(defaultValue.get());
        }
        // Arrays and container types are treated as multi-valued and receive every value; any
        // other type receives only one.
        boolean multiValued = argument.isContainerType() || argument.getType().isArray();
        // The element type is an array's component type, or a container's first type variable
        // (String when it has none), or else the argument itself. For example, List of Integer
        // gives Integer and int[] gives int.
        Argument<?> valueType = argument.getType().isArray() ? Argument.of(argument.getType().getComponentType())
            : multiValued ? argument.getFirstTypeVariable().orElse(Argument.STRING) : argument;
        // Converters are looked up for the element type, not for the whole argument, so a single
        // converter serves both single and multi-valued forms.
        ParamConverter<?> converter = converter(valueType);
        if (converter == null) {
            // Micronaut's conversion, over the values found or defaulted
            return doBind(context, new ConvertibleMultiValuesMap<>(Map.of(name, values), conversionService), name);
        }
        // With a converter but neither a value nor a default, the binding result is empty.
        if (values.isEmpty()) {
            return BindingResult.empty();
        }
        // Covers both the converter calls and the container conversion below.
        try {
            List<Object> converted = new ArrayList<>();
            values.forEach(value -> converted.add(converter.fromString(value)));
            // Multi-valued arguments turn the list of converted values into the argument's
            // container or array type through the conversion service, giving null when that fails.
            // Single ones take only the first value, so ?id=3&id=4 binds 3.
            Object value = multiValued ? conversionService.convert(converted, context).orElse(null) : converted.getFirst();
            // The value is computed eagerly, and the returned result only hands it out, possibly
            // as empty.
            return () -> Optional.ofNullable((T) value);
        } catch (RuntimeException e) {
            // JAX-RS: a query parameter that can't be converted answers 404
            throw new NotFoundException(e);
        }
    }

    private @Nullable ParamConverter<?> converter(Argument<?> type) {
        // Providers are asked in list order with an empty annotation array; the first non-null
        // converter wins, else null.
        return paramConverterProviders.stream()
            .map(provider -> provider.getConverter(type.getType(), type.asType(), new Annotation[0]))
            .filter(Objects::nonNull)
            .findFirst()
            .orElse(null);
    }
}
