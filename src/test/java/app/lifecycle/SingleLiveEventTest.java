/*
 * Observes one SingleLiveEvent twice from a lifecycle owner kept in the RESUMED state, then sets
 * two values. Both observers append to the same list, and the list must hold each value exactly
 * once, in order. So each value reaches only one of the two observers.
 */
package app.lifecycle;

import static org.junit.Assert.assertEquals;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each value set on a single live event is delivered once, to one observer, however many watch it. */
@RunWith(RobolectricTestRunner.class)
public class SingleLiveEventTest {

    @Test
    public void aValueIsDeliveredOnce() {
        // The owner's registry moves to RESUMED in its initializer, so observers are active as
        // soon as they register and each setValue delivers at once.
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            {
                registry.setCurrentState(Lifecycle.State.RESUMED);
            }

            @NonNull
            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        List<String> delivered = new ArrayList<>();
        SingleLiveEvent<String> event = new SingleLiveEvent<>();
        event.observe(owner, delivered::add);
        // A second observer on the same list: delivery to both would show up as repeated entries.
        event.observe(owner, delivered::add);

        event.setValue("done");
        event.setValue("again");

        assertEquals(List.of("done", "again"), delivered);
    }
}
