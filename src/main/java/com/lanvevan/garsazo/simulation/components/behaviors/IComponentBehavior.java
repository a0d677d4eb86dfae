package com.lanvevan.garsazo.simulation.components.behaviors;

public interface IComponentBehavior {
    boolean isActive();

    void update();

    /**
     * Holds default method bodies as statics that take the behavior as their argument.
     */
    final class DefaultImpls {
        // Default implementation does nothing.
        public static void reset(IComponentBehavior behavior) {}
    }
}
