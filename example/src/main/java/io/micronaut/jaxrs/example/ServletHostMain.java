/*
 * Runs a Micronaut context, builds a servlet GET request for /api/greetings/servlet, and wraps it
 * with a servlet response in a Micronaut HTTP request. Each parameter of ServletGreeting.greet is
 * then bound by the argument binder that RequestBinderRegistry finds for it. Every bound value is
 * printed, then greet is invoked on the context's ServletGreeting bean with those values and its
 * answer printed. The context closes when main ends.
 */
package io.micronaut.jaxrs.example;

import io.micronaut.context.ApplicationContext;
import io.micronaut.core.convert.ConversionContext;
import io.micronaut.core.type.Argument;
import io.micronaut.http.bind.RequestBinderRegistry;
import io.micronaut.inject.ExecutableMethod;
import io.micronaut.servlet.http.StandInServletHttpRequest;

import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;

/**
 * Does a servlet host's part: wraps a servlet request and response in a Micronaut request, binds
 * {@link ServletGreeting}'s {@code @Context} parameters through Micronaut's {@link RequestBinderRegistry},
 * and prints what was bound and what the method answers.
 */
public final class ServletHostMain {
    private ServletHostMain() {
    }

    @SuppressWarnings("unchecked")
    public static void main(String[] args) {
        try (ApplicationContext context = ApplicationContext.run()) {
            MockHttpServletRequest servletRequest = new MockHttpServletRequest(new MockServletContext(), "GET", "/api/greetings/servlet");
            StandInServletHttpRequest<Object> request = new StandInServletHttpRequest<>(servletRequest, new MockHttpServletResponse());
            RequestBinderRegistry registry = context.getBean(RequestBinderRegistry.class);
            // Uses the first method named greet that the bean definition offers; orElseThrow fails
            // when none is found.
            ExecutableMethod<ServletGreeting, Object> method = (ExecutableMethod<ServletGreeting, Object>) context
                .getBeanDefinition(ServletGreeting.class).findPossibleMethods("greet").findFirst().orElseThrow();
            Object[] values = new Object[method.getArguments().length];
            for (int i = 0; i < values.length; i++) {
                Argument<Object> argument = (Argument<Object>) method.getArguments()[i];
                // orElseThrow fails when a parameter type has no binder; a binder that yields no
                // value leaves null in that slot.
                values[i] = registry.findArgumentBinder(argument).orElseThrow()
                    .bind(ConversionContext.of(argument), request).getValue().orElse(null);
                System.out.println("bound @Context " + argument.getTypeName() + " " + argument.getName() + " = " + values[i]);
            }
            System.out.println(method.invoke(context.getBean(ServletGreeting.class), values));
        }
    }
}
