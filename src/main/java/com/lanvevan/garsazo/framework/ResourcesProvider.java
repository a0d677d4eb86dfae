/*
 * Looks up string and color resources by integer id, formatting strings with optional arguments.
 */
package com.lanvevan.garsazo.framework;

public interface ResourcesProvider {
    String getString(int id, Object... formatArgs);

    int getColor(int id);
}
