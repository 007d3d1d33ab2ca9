/*
 * Shows each Integer in the list as a drawable resource ID in the iv_item_mine view of an
 * item_mine row, so every value must be such an ID.
 */
package com.obvelix.cdr.cdr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvelix.cdr.cdr.R;

import java.util.List;

public class MineIconAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public MineIconAdapter(List<Integer> data) {
        super(R.layout.item_mine, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv_item_mine, item);
    }
}
