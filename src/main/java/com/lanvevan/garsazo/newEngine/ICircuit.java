/*
 * Contract for a circuit holding components: adding with a save flag, removing one or many,
 * listing them and exposing the Android Context.
 */
package com.lanvevan.garsazo.newEngine;

import android.content.Context;

import com.lanvevan.garsazo.newEngine.components.IComponentBase;

import java.util.List;
import java.util.Set;

public interface ICircuit {
    void addComponent(IComponentBase component, boolean save);;
    void removeComponent(IComponentBase component);
    void removeComponents(Set<IComponentBase> components);
    List<IComponentBase> getComponents();
    Context getContext();

    // Default implementation
    final class DefaultImpls {
        /**
         * For example, i = 3 also forces save to false because that bit is set, while i = 0 or 1
         * forwards the caller's save unchanged; a non-null last argument is rejected with
         * UnsupportedOperationException.
         */
        public static void addComponent(ICircuit $this, IComponentBase component, boolean save, int i, Object object) {
            if (object != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addComponent");
            }
            // bit 2 of the mask marks "save" as omitted by the caller
            if ((i & 2) != 0) {
                save = false;
            }
            $this.addComponent(component, save);
        }
    }
}
