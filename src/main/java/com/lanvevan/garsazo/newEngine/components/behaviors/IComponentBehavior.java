package com.lanvevan.garsazo.newEngine.components.behaviors;

public interface IComponentBehavior {
    boolean isActive();
    void reset();


    final class DefaultImpls {
        /**
         * The default reset does nothing, so stateless behaviors need not override it.
         */
        public static void reset(IComponentBehavior $this) {
        }
    }
}
