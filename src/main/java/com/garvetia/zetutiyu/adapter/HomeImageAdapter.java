/*
 * Shows HomePageViewBean items as banner pages. onCreateHolder inflates item_pageview into a
 * holder whose ImageView ButterKnife binds. onBindView loads the bean's image URL into that view
 * with Glide, using corners rounded by 30 pixels.
 */
package com.garvetia.zetutiyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.bean.HomePageViewBean;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class HomeImageAdapter extends BannerAdapter<HomePageViewBean, HomeImageAdapter.MyHolder> {

    /**
     * Passed to Glide, which ties every banner image request to this context's lifecycle.
     */
    Context context;

    public HomeImageAdapter(List<HomePageViewBean> datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public void onBindView(MyHolder holder, HomePageViewBean data, int position, int size) {

        // Loading into the holder's ImageView cancels any earlier Glide request still pending for
        // it, so recycled pages do not show a previous image.
        Glide.with(context).load(data.getImgurl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(30))).into(holder.pageviewIv);
    }

    @Override
    public MyHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Each holder gets a fresh item_pageview inflated into the banner's parent.
        return new MyHolder(BannerUtils.getView(parent, R.layout.item_pageview));
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pageview_iv)
        ImageView pageviewIv;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            // Binding goes through HomeImageAdapter$MyHolder_ViewBinding and throws if pageview_iv
            // is missing from the layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
