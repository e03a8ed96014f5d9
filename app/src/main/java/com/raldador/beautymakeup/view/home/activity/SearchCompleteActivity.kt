/*
 * initData is empty, so this activity adds no setup of its own beyond BaseActivity.
 */
package com.raldador.beautymakeup.view.home.activity

import com.raldador.beautymakeup.base.BaseActivity
import com.raldador.beautymakeup.databinding.ActivitySearchCompleteBinding

class SearchCompleteActivity: BaseActivity<ActivitySearchCompleteBinding>() {


    override fun initData() {
    }
}
