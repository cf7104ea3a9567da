// Stand-in for GalleryPick (com.yancy.gallerypick): the image loader an app plugs in; the stand-in
// shows no thumbnails, so it calls none of a loader's methods.
package com.yancy.gallerypick.inter;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
}
