/*
 * Fragment bound to FragmentPlayBinding, and its initData only calls setStatusBarPadding.
 */
package com.raldador.beautymakeup.view.play

import com.raldador.beautymakeup.base.BaseFragment
import com.raldador.beautymakeup.databinding.FragmentPlayBinding

/**
 *
 * 玩儿
 */
class PlayFragment: BaseFragment<FragmentPlayBinding>() {
    override fun initData() {
        setStatusBarPadding()
    }
}
