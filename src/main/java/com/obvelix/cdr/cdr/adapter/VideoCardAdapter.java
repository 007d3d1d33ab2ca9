/*
 * Binds each VideoModel to an item_home3 card. The name and the read label are set at once, while
 * the thumbnail is fetched by ImageDownloader on a new background thread and handed to Glide on
 * the view's thread. The tag written before the thread starts lets a late result be dropped once
 * the view has been rebound to another item.
 */
package com.obvelix.cdr.cdr.adapter;

import android.graphics.Bitmap;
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
import com.obvelix.cdr.cdr.entity.VideoModel;
import com.obvelix.cdr.cdr.util.ImageDownloader;

import java.util.List;

public class VideoCardAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {

    public VideoCardAdapter(List<VideoModel> data) {
        super(R.layout.item_home3, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoModel item) {
        ImageView view = helper.getView(R.id.iv_item);
        // A recycled row keeps only the fetch of the item it shows now
        view.setTag(R.id.iv_item, item);
        // Fetch the thumbnail off the main thread, then show it on the view's thread
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                Bitmap bitmap = ImageDownloader.getBitmap(item.getUrl());
                view.post(() -> {
                    // The check compares references, so only the exact object bound last passes,
                    // and a row rebound to another item ignores this bitmap.
                    if (view.getTag(R.id.iv_item) == item) showBitmap(bitmap, view);
                });
            }
        };
        thread.start();
        helper.setText(R.id.tv_item, item.getName());
        helper.setText(R.id.tv_item1, item.getRead());
    }

    private void showBitmap(Bitmap bitmap, ImageView view) {
        // Glide receives the already downloaded bitmap and applies the placeholder, the centre
        // crop and the 20-pixel rounded corners in that order.
        RequestBuilder<Drawable> request = Glide.with(getContext()).load(bitmap).placeholder(R.mipmap.ic_default);
        request.apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20))).into(view);
    }
}
