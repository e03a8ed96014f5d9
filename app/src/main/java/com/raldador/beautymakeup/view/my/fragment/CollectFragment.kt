/*
 * Shows a user's collections as two pages, posts and topics, in a ViewPager under two text
 * headers. mPosition holds the current page and is set both by header clicks and by swipes through
 * onPageSelected. After each change, setTab colours the selected header black and the other grey.
 * initData must build the pages in the same order that mPosition uses.
 */
package com.raldador.beautymakeup.view.my.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.base.BaseFragment
import com.raldador.beautymakeup.databinding.FragmentCollectBinding
import com.raldador.beautymakeup.view.my.adapter.TabPageAdapter

/**
 * 收藏列表
 * */
class CollectFragment(var userId: String = "") : BaseFragment<FragmentCollectBinding>(),
    View.OnClickListener, ViewPager.OnPageChangeListener {
    private var mPosition = 0 //0文章,1专题
    // Kept in the arguments too, which the system hands back to a fragment it recreates.
    init { arguments = Bundle().apply { putString("userId", userId) } }

    override fun initData() {
        // init always stores this key, so the id survives the system recreating the fragment.
        userId = requireArguments().getString("userId")!!
        binding.tvArticleNum.setOnClickListener(this)
        binding.tvGambitNum.setOnClickListener(this)
        // A swipe also updates mPosition and the header colours.
        binding.vpCollect.setOnPageChangeListener(this)

        val titles = ArrayList<String>()
        titles.add("帖子")
        titles.add("专题")
        val fragments = ArrayList<Fragment>()
        // Index 0 must be the posts page and index 1 the topics page to match mPosition.
        fragments.add(UserCollectFragment(userId))
        fragments.add(TopicFragment(userId))

        binding.vpCollect.adapter = TabPageAdapter(childFragmentManager, titles, fragments)
        setTab()
        binding.vpCollect.currentItem = mPosition
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.tv_article_num -> {
                mPosition = 0
            }
            R.id.tv_gambit_num -> {
                mPosition = 1
            }
        }
        // An unknown id leaves mPosition unchanged, but the tab colours are still applied again.
        setTab()
        // Changing to a different page also fires onPageSelected, which sets the same value again.
        binding.vpCollect.currentItem = mPosition
    }

    private fun setTab() {
        if (mPosition == 0) {
            binding.tvArticleNum.setTextColor(Color.parseColor("#000000"))
            binding.tvGambitNum.setTextColor(Color.parseColor("#808080"))
        } else {
            binding.tvArticleNum.setTextColor(Color.parseColor("#808080"))
            binding.tvGambitNum.setTextColor(Color.parseColor("#000000"))
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        mPosition = position
        setTab()
    }
}
