/*
 * Builds and fills the three-image news row. createView inflates the layout and keeps the title,
 * source and three image views in fields. bindData must run after createView: it sets the texts,
 * loads the first three image URLs and attaches the detail click handler. An image that is missing
 * is loaded with an empty URL.
 */
package com.obvadex.optimize;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obvadex.lib.common.utils.GlideLoader;
import com.obvadex.lib.common.utils.ListUtils;
import com.obvadex.sdk.plugin.news.R;
import com.obvadex.sdk.plugin.news.beans.NewsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 三图 资讯样式。
 */
public class NewsThreeImageProvider extends BaseNewsItemProvider {

    /**
     * Set by createView and read by bindData, so one provider instance only holds the views of the
     * last row it inflated.
     */
    public TextView titleView;
    public ImageView image1View;
    public ImageView image2View;
    public ImageView image3View;
    public TextView sourceView;

    public NewsThreeImageProvider(Activity activity) {
        super(activity);
    }

    @Override
    public View createView(LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {

        View itemView = layoutInflater.inflate(R.layout.item_news_three_image_layout, viewGroup, false);
        titleView = itemView.findViewById(R.id.tv_news_item_title);
        image1View = itemView.findViewById(R.id.iv_news_item_three_image_1);
        image2View = itemView.findViewById(R.id.iv_news_item_three_image_2);
        image3View = itemView.findViewById(R.id.iv_news_item_three_image_3);
        sourceView = itemView.findViewById(R.id.tv_news_item_source);
        return itemView;
    }

    @Override
    public void bindData(Object dataBean) {
        // The cast assumes the bound object is a NewsBean.
        NewsBean newsBean = (NewsBean) dataBean;
        //显示新闻名称
        setText(titleView, newsBean.getTitle());

        setText(sourceView, newsBean.getSource());

        ArrayList<NewsImage> images = newsBean.getImgs();
        //显示第一张图
        String imageUrl = getImageUrl(0, images);
        GlideLoader.load(image1View, imageUrl);
        //显示第二张图
        imageUrl = getImageUrl(1, images);
        GlideLoader.load(image2View, imageUrl);
        //显示第三张图
        imageUrl = getImageUrl(2, images);
        GlideLoader.load(image3View, imageUrl);
        rootView.setOnClickListener(newsBean.getDetailClick(activity));
    }

    /**
     * Returns the url at imgIndex, or an empty string when the list is null or empty, too short,
     * or holds null at that index. For example, a list of two images with index 2 gives an empty
     * string.
     */
    public final String getImageUrl(int imgIndex, List<NewsImage> images) {
        if (ListUtils.isEmpty(images)) {
            return "";
        }
        if (images.size() > imgIndex) {
            NewsImage image = images.get(imgIndex);
            if (image != null) {
                return image.url;
            }
        }
        return "";
    }
}
