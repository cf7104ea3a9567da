// Stand-in for GalleryPick (com.yancy.gallerypick): the picker's image view.
package com.yancy.gallerypick.widget;

import android.content.Context;
import android.widget.ImageView;

public class GalleryImageView extends ImageView {
    public GalleryImageView(Context context) {
        super(context);
    }
}
