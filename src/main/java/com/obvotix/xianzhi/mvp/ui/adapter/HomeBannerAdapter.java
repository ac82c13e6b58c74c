/*
 * Drives the home carousel. Each AdsenseBean page is a full-size ImageView whose picture comes
 * from the app's ImageLoader. A tap opens a web page or a job detail screen depending on the
 * item's is_csj value. The stored context serves both the corner-radius conversion and
 * startActivity.
 */
package com.obvotix.xianzhi.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.obvotix.xianzhi.app.imageloader.ImageConfig;
import com.obvotix.xianzhi.app.util.StringUtils;
import com.obvotix.xianzhi.mvp.model.entity.ConfigBean;
import com.obvotix.xianzhi.mvp.ui.activity.H5Activity;
import com.obvotix.xianzhi.mvp.ui.activity.JobDetailActivity;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;

public class HomeBannerAdapter extends BannerAdapter<ConfigBean.AdsenseBean, HomeBannerAdapter.BannerViewHolder> {

    private Context context;

    public HomeBannerAdapter(Context context) {
        // Starts with an empty list; pages appear only after the caller supplies data through
        // setDatas.
        super(new ArrayList<ConfigBean.AdsenseBean>());
        this.context = context;
    }

    @Override
    public void onBindView(BannerViewHolder holder, final ConfigBean.AdsenseBean adsense, int position, int size) {
        // The loader comes from the app component reached through the image view's context.
        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(holder.image.getContext()).imageLoader();
        ImageConfig.Builder builder = ImageConfig.builder();
        builder.url(adsense.getImg());
        builder.isCenterCrop(true);
        // Converts an 8dp corner radius to pixels, for example 16px on a screen with density 2.
        builder.imageRadius(ArmsUtils.dip2px(context,8f));
        builder.imageView(holder.image);
        imageLoader.loadImage(holder.image.getContext(), builder.build());
        // A new listener is set on every bind, replacing the one left by the page's previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // is_csj 1 needs a non-empty url and opens H5Activity with title and url extras; 2
                // opens JobDetailActivity with the job id as "jobid". Any other value, or 1 with
                // an empty url, leaves the tap doing nothing.
                if (adsense.getIs_csj()==1 && StringUtils.isNotEmpty(adsense.getUrl())){
                    Intent intent = new Intent(context, H5Activity.class);
                    intent.putExtra("title",adsense.getTitle());
                    intent.putExtra("url",adsense.getUrl());
                    context.startActivity(intent);
                }else if (adsense.getIs_csj()==2){
                    context.startActivity(new Intent(context,JobDetailActivity.class).putExtra("jobid",adsense.getJob_id()));
                }
            }
        });
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // The image fills the whole banner page.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(imageView);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {

        ImageView image;

        public BannerViewHolder(@NonNull ImageView imageView) {
            super(imageView);
            this.image = imageView;
        }
    }

}
