/*
 * Binds each GodaddyModel to an item_godaddy row: the title and the read label go straight into
 * two text views, and Glide loads the image address into the row's image view with a placeholder,
 * a centre crop and rounded corners.
 */
package com.obvelix.cdr.cdr.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvelix.cdr.cdr.R;
import com.obvelix.cdr.cdr.entity.GodaddyModel;

import java.util.List;

public class ArticleAdapter extends BaseQuickAdapter<GodaddyModel, BaseViewHolder> {

    public ArticleAdapter(List<GodaddyModel> data) {
        super(R.layout.item_godaddy, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GodaddyModel model) {
        helper.setText(R.id.tv_item, model.getTitle());
        helper.setText(R.id.tv_item1, model.getRead());
        ImageView imageView = helper.getView(R.id.iv_item);
        // Glide ties the request to the adapter's context and shows ic_default until the image
        // arrives.
        RequestBuilder<Drawable> request = Glide.with(getContext()).load(model.getImage()).placeholder(R.mipmap.ic_default);
        // CenterCrop runs before RoundedCorners(20), so the 20-pixel corners are cut from the
        // cropped frame and not from the raw image.
        request.apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20))).into(imageView);
    }
}
