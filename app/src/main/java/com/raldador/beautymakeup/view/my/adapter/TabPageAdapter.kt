/*
 * Feeds a pager with a fixed list of fragments, paging by index into that list and taking each
 * page title from mTabList at the same index, so both lists must line up.
 */
package com.raldador.beautymakeup.view.my.adapter

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * fm must be non-null, or the !! throws when the adapter is built.
 */
class TabPageAdapter(fm: FragmentManager?, private val mTabList: List<String>?, fragments: List<Fragment>) : FragmentPagerAdapter(fm!!) {
    private var mFragmentList: List<Fragment> = ArrayList()
    init {
        mFragmentList=fragments
    }
    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Fragment {
        return super.instantiateItem(container, position) as Fragment
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mTabList!![position]
    }

    /**
     * The empty body skips the base class teardown, so a page's fragment is not detached when it
     * leaves the pager's range.
     */
    override fun destroyItem(container: ViewGroup, position: Int, result: Any) {}
}
