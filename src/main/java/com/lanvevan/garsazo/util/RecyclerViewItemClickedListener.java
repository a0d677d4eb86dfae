/*
 * Generic listener for plain, position-aware and long clicks on items.
 */
package com.lanvevan.garsazo.util;

public interface RecyclerViewItemClickedListener<E> {
    void onItemClicked(E item);

    void onItemClickedAt(E item, int pos);

    void onItemLongClicked(E item);
}
