package com.lanvevan.garsazo.ui.schematicEditor.viewController;

/**
 * It has a single method, so it can be implemented with a lambda.
 */
public interface SchematicEditorViewUpdateListener {
    /**
     * Listener method executed to refresh view
     */
    void onViewUpdated();
}
