/*
 * Callback for clicks on component list items, with separate methods for a plain click, a click
 * that also carries an int position, and a long click.
 */
package com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.interafces;

import com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.adapters.basicComponentsFragment.ComponentItemModel;

public interface OnItemClickListener {
    void onItemClick(ComponentItemModel component);
    void onItemClickAt(ComponentItemModel component, int position);
    void onItemLongClick(ComponentItemModel component);
}
