package com.melrivia.youti.util.chooseimg;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yancy.gallerypick.inter.ImageLoader;
import com.yancy.gallerypick.widget.GalleryImageView;

/**
 * Glide-backed loader for GalleryPick. The last context seen is kept for clearMemoryCache.
 */
public class GlideImageLoader implements ImageLoader {
    private transient Context context;

    @Override
    public void displayImage(Activity activity, Context context, String path, GalleryImageView galleryImageView, int width, int height) {
        this.context = context;
        Glide.with(context)
                .load(path)
                .apply(new RequestOptions().override(width, height))
                .into(galleryImageView);
    }

    @Override
    public void clearMemoryCache() {
        if (context != null) {
            Glide.get(context).clearMemory();
        }
    }
}
