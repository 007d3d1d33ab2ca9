/*
 * Shows each Integer in the list as a drawable resource ID in the iv_item view of an item_home1
 * row, so every value must be such an ID.
 */
package com.obvelix.cdr.cdr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvelix.cdr.cdr.R;

import java.util.List;

public class HomeIconAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public HomeIconAdapter(List<Integer> data) {
        super(R.layout.item_home1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv_item, item);
    }
}
