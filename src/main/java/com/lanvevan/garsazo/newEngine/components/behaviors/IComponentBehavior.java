package com.lanvevan.garsazo.newEngine.components.behaviors;

public interface IComponentBehavior {
    boolean isActive();
    default void update() {
    }


    final class DefaultImpls {
        /**
         * The default update does nothing, so stateless behaviors need not override it.
         */
        public static void update(IComponentBehavior $this) {
        }
    }
}
