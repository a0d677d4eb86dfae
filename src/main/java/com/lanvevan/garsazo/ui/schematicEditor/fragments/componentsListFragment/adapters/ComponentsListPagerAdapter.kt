/*
 * Supplies the three pages of the components list pager: standard components, integrated circuits
 * and dependencies, in that order. The pager asks getItem for a page only within the range set by
 * getCount, so the cases in getItem and the count of 3 must change together.
 */
package com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.subFragments.DependenciesListFragment
import com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.subFragments.IntegratedCircuitsListFragment
import com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.subFragments.StandardComponentsListFragment

class ComponentsListPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager) {
    /**
     * Any position outside 0..2 maps to null and then throws IllegalArgumentException instead of
     * returning a fragment.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> StandardComponentsListFragment.newInstance()
        1 -> IntegratedCircuitsListFragment.newInstance()
        2 -> DependenciesListFragment.newInstance()
        else -> null
    } ?: throw IllegalArgumentException()

    override fun getCount() = 3
}
