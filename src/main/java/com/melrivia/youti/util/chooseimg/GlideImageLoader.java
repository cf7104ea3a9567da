package com.melrivia.youti.util.chooseimg;

import com.yancy.gallerypick.inter.ImageLoader;

/**
 * The image loader MyActivity hands to GalleryPick, whose stand-in calls none of its methods.
 */
public class GlideImageLoader implements ImageLoader {
}
