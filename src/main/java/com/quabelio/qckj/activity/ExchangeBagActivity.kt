/*
 * Lets the user exchange coins and keeps the coin figures on screen current. An input filter
 * rejects any edit that would make the typed number exceed the current coins or fail to parse as
 * an Int. A text watcher mirrors the typed value into a cost hint. The exchange click checks for
 * empty input, multiples of 1000 and balance, then shows a loading dialog and calls
 * viewModel.exchangeBag. initData redraws coins on each user info emission and observes
 * exchangeBagLiveData, which closes the dialog and, on success, fetches user info again.
 */
package com.quabelio.qckj.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.lifecycle.Lifecycle
import cn.pelvano.clsz.R
import com.common.BaseBindingActivity
import com.common.ext.ToastExt
import com.common.ext.click
import com.common.utils.RouteNavigator
import com.common.utils.user.UserControl
import com.quabelio.qckj.api.ServiceCommonFlows
import com.quabelio.qckj.databinding.ActivityExchangeBagBinding
import com.quabelio.qckj.model.MainViewModel
import com.quabelio.qckj.utils.LoadingDialogHelper

class ExchangeBagActivity : BaseBindingActivity<ActivityExchangeBagBinding, MainViewModel>() {
    // 输入数量不得超过当前金币数
    private val coinFilter = InputFilter { source, start, end, dest, dstart, dend ->
        val userInfo = UserControl.getUserInfo()
        // Coins are read on every edit; with no user info the limit is 0, so any number above 0 is
        // rejected.
        val count = userInfo?.coins ?: 0

        // Rebuilds the text as it would be after the edit: dest "12" with "5" inserted at 2..2
        // gives "125".
        val processedString = dest.toString().let {
            val builder = StringBuilder(it)
            builder.delete(dstart, dend).insert(dstart, source, start, end).toString()
        }

        // Emptying the field is always allowed.
        if (processedString.isBlank()) {
            null
        } else {
            try {
                val enteredValue = processedString.toInt()
                // Null keeps the edit and "" drops it; with 500 coins "125" is kept and "600" is
                // dropped, and text that is not a number or is beyond Int range is dropped too.
                if (enteredValue <= count) null else ""
            } catch (e: NumberFormatException) {
                ""
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_exchange_bag
    }

    override fun shouldPadStatusBar(): Boolean {
        return false
    }

    override fun createViewModel(): MainViewModel {
        return createVm<MainViewModel>().value
    }

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarPaddingTop(binding.root)

        // 设置输入框的过滤器
        binding.c.filters = arrayOf(coinFilter)
        binding.c.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val str = s.toString()
                // 修改输入金额提示消息
                val count = if (str.isBlank()) 0 else str.toLong()
                val hite = "预计消耗：${count}金币"
                binding.j.text = hite
            }

        })

        // 更新当前金币
        updateCoinDisplay()

        // 设置相关点击事件
        setViewClicks()
    }

    private fun setViewClicks() {
        // 返回按钮点击事件
        binding.m.click {
            finish()
        }

        // 查看兑换明细按钮点击事件
        binding.a.click {
            RouteNavigator.navigateTo(
                this@ExchangeBagActivity,
                "/my/exchange_bag/details",
            )
        }

        // 兑换按钮点击事件
        binding.b.click {
            val countWrite = binding.c.text
            // 用户未输入
            if (countWrite.isBlank()) {
                ToastExt.showToast("请输入兑换数量")
                return@click
            }
            // 用户输入的兑换数量
            val countIntput = binding.c.text.toString().toLong()
            // 不是1000的整数倍
            if (countIntput % 1000 != 0L) {
                ToastExt.showToast("请输入 1000 的整数倍")
                return@click
            }
            // 用户当前的金币数
            val userCount = UserControl.getUserInfo()?.coins ?: 0
            // 输入数量大于当前金币数量
            if (countIntput > userCount) {
                ToastExt.showToast("余额不足")
                return@click
            }
            // 兑换
            LoadingDialogHelper.showLoading()
            viewModel.exchangeBag(countIntput)
        }
    }

    // 更新金币提示信息和当前金币文本
    @SuppressLint("SetTextI18n", "DefaultLocale")
    private fun updateCoinDisplay() {
        // 目前金币
        val count = UserControl.getUserInfo()?.coins ?: 0
        // Coins divided by 10000 with one decimal: 12345 gives 1.2345, shown as "1.2".
        val coinTip = String.format("%.1f", count / 10000.0)
        binding.h.text = "金币≈${coinTip}"
        binding.i.text = "${count}"
    }

    override fun initData() {
        super.initData()
        launchAtLeast(Lifecycle.State.CREATED) {
            // Every emission redraws both coin texts with the latest stored user info.
            ServiceCommonFlows.getUserInfoFlow().collect { // 用户信息更新时刷新金币
                updateCoinDisplay()
            }
        }

        viewModel.exchangeBagLiveData.observe(this@ExchangeBagActivity) { // 兑换成功后，刷新金币
            // The dialog is closed on both outcomes; when the result is false no message is shown.
            LoadingDialogHelper.dismissLoading()
            if (it) {
                ToastExt.showToast("兑换成功")
                // This observer does not redraw the coin texts itself; that happens only in the
                // flow collector above.
                ServiceCommonFlows.fetchUserInfo()
            }
        }
    }
}
