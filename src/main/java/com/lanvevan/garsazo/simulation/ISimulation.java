package com.lanvevan.garsazo.simulation;

import android.content.Context;

import com.lanvevan.garsazo.simulation.components.IComponentBase;

import java.util.List;
import java.util.Set;

public interface ISimulation {
    void addComponent(IComponentBase component, boolean isFromSave);

    Context getContext();

    void removeComponent(IComponentBase component);

    void addComponents(Set<IComponentBase> componentSet);

    List<IComponentBase> getComponents();

    /**
     * Helper for callers that leave out isFromSave.
     */
    final class DefaultImpls {
        // Uses false for isFromSave when its bit is set in the mask.
        public static void addComponent$default(ISimulation simulation, IComponentBase component, boolean isFromSave,
                int mask, Object handler) {
            // A non-null handler marks a super call, which this helper cannot serve.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addComponent");
            }
            // Bit 2 of the mask means isFromSave was left out. For example, mask 2 forces false,
            // while mask 0 passes the given value through.
            simulation.addComponent(component, (mask & 2) != 0 ? false : isFromSave);
        }
    }
}
