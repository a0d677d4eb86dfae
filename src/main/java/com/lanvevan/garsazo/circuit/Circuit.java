/*
 * Base container for a circuit's components: a synchronized list, a fixed thread pool with one
 * thread per available processor, and the Android context. shutdown stops every component while
 * holding the list lock, then shuts the pool down and clears the list.
 */
package com.lanvevan.garsazo.circuit;

import android.content.Context;
import android.content.res.Resources;

import com.lanvevan.garsazo.components.Component;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Circuit {
    private static int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();
    public final List<Component> components = Collections.synchronizedList(new ArrayList<Component>());
    public ExecutorService executorService = Executors.newFixedThreadPool(NUMBER_OF_CORES);
    private Context context;

    public Circuit(Context base) {
        context = base;
    }

    public void shutdown() {
        // A synchronized list must be locked by hand while iterating, or a concurrent add could
        // break the loop.
        synchronized (components) {
            for (Component component : components) {
                component.stop();
            }
        }
        executorService.shutdown();
        components.clear();
    }

    public void addComponent(Component component) {
        if (component != null) {
            components.add(component);
        }
    }

    public Context getContext() {
        return context;
    }

    public static float calculateDP(float dp) {
        // Uses the system display density, so 8 dp at density 2 gives 16 px.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
