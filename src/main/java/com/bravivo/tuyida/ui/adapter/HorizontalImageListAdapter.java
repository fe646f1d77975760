/*
 * Shows a horizontal list of images, one per String item, each loaded into the image view by
 * ImageLoaderHelper.
 */
package com.bravivo.tuyida.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.imageloader.ImageLoaderHelper;

import java.util.List;

/**
 * 横向滚动的图片列表
 */

public class HorizontalImageListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HorizontalImageListAdapter(@Nullable List<String> data) {
        super(R.layout.item_horizontal_image_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Registers the del view as a child click target, so taps on it reach the adapter's
        // item-child click listener instead of the row's item click.
        helper.addOnClickListener(R.id.del);
        ImageView imageView = helper.getView(R.id.image);
        ImageLoaderHelper.getInstance().showImageDefault(imageView, item);
    }
}
