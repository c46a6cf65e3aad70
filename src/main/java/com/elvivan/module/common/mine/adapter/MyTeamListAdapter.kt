/*
 * Binds each team-member record into an item_my_team row. The adapter is created by injection with
 * that layout, and convert loads the avatar image and fills seven text views, each with a fixed
 * label followed by one field of the record.
 */
package com.elvivan.module.common.mine.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.MyTeamInfoBean
import com.elvivan.module.common.databinding.ItemMyTeamBinding
import javax.inject.Inject
import me.charity.core.extensions.loadImage
import viewbinding.viewBinding

class MyTeamListAdapter @Inject constructor() :
    BaseQuickAdapter<MyTeamInfoBean, BaseViewHolder>(R.layout.item_my_team) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: MyTeamInfoBean) {
        // ItemMyTeamBinding::bind attaches to the row view the holder already has, so nothing is
        // inflated per item.
        val binding = holder.viewBinding(ItemMyTeamBinding::bind)
        binding.userAvatar.loadImage(item.avatar_text)
        binding.userName.text = "昵称：" + item.username
        binding.userMobile.text = "手机号：" + item.mobile
        binding.userRegisterTime.text = "注册时间：" + item.createtime_text
        // Team size, contributed orders and contributed profit get unit suffixes after the value;
        // the numbers appear exactly as the bean stores them, without formatting.
        binding.userTeamPerson.text = "团队规模：" + item.team_total + "人"
        binding.userOrder.text = "贡献订单：" + item.count_ids + "单"
        binding.userProfit.text = "贡献收益：" + item.count_rebate + "元"
        binding.userPartner.text = "合伙人：" + item.is_partner_text
    }
}
