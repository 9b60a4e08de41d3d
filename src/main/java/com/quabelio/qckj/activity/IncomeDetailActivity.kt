/*
 * Shows income and expense records as two pages of a ViewPager2, with a radio group as the tabs.
 * winType and tabPos are public fields that are read when initView runs. Both pages are
 * IncomeDetailFragment instances built with the same winType. With tabPos set to 1 the screen
 * opens on the expense page, and its radio button is checked.
 */
package com.quabelio.qckj.activity

import android.os.Bundle
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import cn.pelvano.clsz.R
import com.common.BaseBindingActivity
import com.quabelio.qckj.adapter.MainVpAdapter
import com.quabelio.qckj.databinding.ActivityIncomeDetailBinding
import com.quabelio.qckj.fragment.IncomeDetailFragment
import com.quabelio.qckj.model.MainViewModel

class IncomeDetailActivity : BaseBindingActivity<ActivityIncomeDetailBinding, MainViewModel>() {

    @JvmField
    var winType: String? = null

    // 0收入 1支出
    @JvmField
    var tabPos: Int = 0


    override fun createViewModel(): MainViewModel {
        return ViewModelLazy(
            MainViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory },
            { defaultViewModelCreationExtras }
        ).value
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.incomeTabRg.setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
            onTabChecked(group, checkedId)
        }
        binding.incomeVp.apply {
            // Swiping is turned off, so only onTabChecked changes the page, and the page always
            // matches the checked radio button.
            isUserInputEnabled = false
            val fragmentList = ArrayList<Fragment>().apply {
                // A null winType is passed as an empty string. The second argument matches the page
                // index: 0 income, 1 expense.
                add(IncomeDetailFragment.newInstance(winType ?: "", 0))
                add(IncomeDetailFragment.newInstance(winType ?: "", 1))
            }

            adapter = MainVpAdapter(this@IncomeDetailActivity, fragmentList)
            // The limit is 2 for the two fragments, so both stay alive and switching tabs does not
            // rebuild either page.
            offscreenPageLimit = fragmentList.count()
        }
        // Only the value 1 is handled. Any other value leaves page 0 and the layout's default
        // checked button. Checking expense_rb also fires onTabChecked, which sets page 1 again
        // with no other effect.
        if (tabPos == 1) {
            binding.incomeVp.setCurrentItem(1)
            binding.incomeTabRg.check(R.id.expense_rb)
        }

        binding.toolbarView.setBackCallback {
            finish()
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_income_detail
    }

    /**
     * The group argument is not used. A checkedId matching neither button leaves the current page
     * as it is.
     */
    fun onTabChecked(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.income_rb -> binding.incomeVp.setCurrentItem(0)
            R.id.expense_rb -> binding.incomeVp.setCurrentItem(1)
        }
    }
}
