/*
 * Hook for reacting to clicks: onClick receives the click count and returns a boolean result.
 */
package com.lanvevan.garsazo.newEngine.components.clickable;

public interface IClickBehavior {
    boolean onClick(int clickCount);
}
