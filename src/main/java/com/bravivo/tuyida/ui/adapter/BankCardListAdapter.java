/*
 * Binds BankCardInfo items to item_bank_card rows, showing bank name, card type and the card
 * number as returned by getEncryptCardNo. The bank name also sets the row's look: BankUtils turns
 * it into the logo resource and the background color of tv_bg, so two cards of the same bank share
 * a logo and a color.
 */
package com.bravivo.tuyida.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.utils.BankUtils;
import com.bravivo.tuyida.data.bean.BankCardInfo;

import java.util.List;

/**
 * 银行卡列表适配器
 */

public class BankCardListAdapter extends BaseQuickAdapter<BankCardInfo, BaseViewHolder> {

    public BankCardListAdapter(@Nullable List<BankCardInfo> data) {
        super(R.layout.item_bank_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardInfo item) {
        helper.setText(R.id.tv_bank_name, item.getBankName());
        helper.setText(R.id.tv_card_type, item.getCardType());
        helper.setText(R.id.tv_card_number, item.getEncryptCardNo());
        helper.setImageResource(R.id.img_band_logo, BankUtils.getBankLogo(item.getBankName()));
        View view = helper.getView(R.id.tv_bg);
        view.setBackgroundColor(BankUtils.getBankColor(item.getBankName()));
    }
}
