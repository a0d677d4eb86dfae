/*
 * Pair of callbacks through which a recent-files load reports its first list and then any updated
 * lists.
 */
package com.lanvevan.garsazo.callbacks;

import com.lanvevan.garsazo.adapters.helpers.RecentFileItem;

import java.util.ArrayList;

public interface LoadRecentCallback {
    void onRecentFilesLoaded(ArrayList<RecentFileItem> recentFileItems);
    void onRecentFilesUpdated(ArrayList<RecentFileItem> recentFileItems);
}
