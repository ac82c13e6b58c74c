/*
 * Fills the category strip. Each ClassBean row shows its title in tvClassName and loads its logo
 * URL into ivClassImage through the app's ImageLoader, center-cropped with rounded corners.
 */
package com.obvotix.xianzhi.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.obvotix.xianzhi.R;
import com.obvotix.xianzhi.app.imageloader.ImageConfig;
import com.obvotix.xianzhi.mvp.model.entity.ConfigBean;

public class JobClassAdapter extends BaseQuickAdapter<ConfigBean.ClassBean, BaseViewHolder> {


    public JobClassAdapter() {
        super(R.layout.item_class);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ConfigBean.ClassBean item) {
        helper.setText(R.id.tvClassName,item.getTitle());
        // The image view's own context supplies both the app component that owns the loader and
        // the display metrics for the radius.
        ImageView imageView = helper.getView(R.id.ivClassImage);
        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(imageView.getContext()).imageLoader();
        ImageConfig.Builder builder = ImageConfig.builder();
        builder.url(item.getLogo());
        builder.isCenterCrop(true);
        // Converts 8dp to pixels for this screen, for example 24px at density 3.
        builder.imageRadius(ArmsUtils.dip2px(imageView.getContext(),8f));
        builder.imageView(imageView);
        imageLoader.loadImage(imageView.getContext(), builder.build());
    }
}
