/*
 * Rewrites a registrar's component list so that each named component's factory runs inside a trace
 * section: named components are rebuilt with a type-0 CallbackAdapter as their factory, unnamed
 * ones pass through unchanged, and the order is kept.
 */
package app.listeners;

import app.runnables.a_2;
import app.runnables.f_2;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

public final class ComponentInterceptor implements f_2 {
    @Override
    public final List<a_2<?>> a(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (a_2<?> component : componentRegistrar.getComponents()) {
            String name = component.a;
            if (name != null) {
                // Wrap the factory so that each instantiation is traced under the component's name
                component = new a_2<>(name, component.b, component.c, component.d, component.e, new CallbackAdapter(0, name, component), component.g);
            }
            arrayList.add(component);
        }
        return arrayList;
    }
}
