/*
 * Lists OssFile titles in item_play_list rows and gives only the row at selectedPosition a
 * background colour.
 */
package com.obvelix.cdr.cdr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvelix.cdr.cdr.R;
import com.obvelix.cdr.cdr.util.oss.OssFile;

public class PlayListAdapter extends BaseQuickAdapter<OssFile, BaseViewHolder> {

    /**
     * Read only while a row binds, so after changing it the caller must refresh the old and new
     * rows for the highlight to move.
     */
    public int selectedPosition = 0;

    public PlayListAdapter() {
        super(R.layout.item_play_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, OssFile item) {
        holder.setText(R.id.tvTitle, item.getTitle());
        // Highlight the currently selected entry
        if (getItemPosition(item) == selectedPosition) {
            holder.setBackgroundColor(R.id.layout, 0xdddddddd);
        } else {
            // Resetting to 0 is needed because a recycled row keeps the background of the item it
            // showed before.
            holder.setBackgroundColor(R.id.layout, 0);
        }
    }
}
