/*
 * Serves a fixed list of fragments to a ViewPager, with one tab title per page taken from
 * mTabList. destroyItem has an empty body and never calls super, so pages scrolled away are not
 * detached and keep their state.
 */
package com.raldador.beautymakeup.view.home.adapter

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import java.util.ArrayList

class PageAdapter(
    fm: FragmentManager?,
    private val mTabList: List<String>?,
    fragments: List<Fragment>
) :
    FragmentPagerAdapter(fm!!) {

    private var mFragmentList: List<Fragment> = ArrayList()

    init {
        mFragmentList = fragments
    }

    /**
     * 显示的Fragment
     */
    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    /**
     *  销毁后再次进入
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The FragmentPagerAdapter base returns the fragment the FragmentManager already holds for
        // this position, or adds the one from getItem.
        return super.instantiateItem(container, position)
    }

    /**
     * 显示的页面个数
     */
    override fun getCount(): Int {
        // The page count comes from the titles, not the fragments, so fragments needs at least as
        // many entries as mTabList or getItem goes out of range. A null title list gives zero
        // pages.
        return mTabList?.size ?: 0
    }

    /**
     * 标题
     */
    override fun getPageTitle(position: Int): CharSequence {
        return mTabList!![position]
    }


    /**
     * tab页面销毁保留首页数据 不被销毁
     */
    override fun destroyItem(container: ViewGroup, position: Int, result: Any) {
    }

}
