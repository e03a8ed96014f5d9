/*
 * Fragment whose only setup step applies status bar padding through setStatusBarPadding from
 * BaseFragment.
 */
package com.raldador.beautymakeup.view.trymakeup

import com.raldador.beautymakeup.base.BaseFragment
import com.raldador.beautymakeup.databinding.FragmentTryMakeupBinding

class TryMakeupFragment : BaseFragment<FragmentTryMakeupBinding>() {
    override fun initData() {
        setStatusBarPadding()
    }
}
