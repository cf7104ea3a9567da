// Stand-in for GalleryPick (com.yancy.gallerypick): picker options.
package com.yancy.gallerypick.config;

import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.yancy.gallerypick.inter.ImageLoader;

public class GalleryConfig {
    IHandlerCallBack callBack;
    boolean crop;
    float aspectX = 1, aspectY = 1;
    int outputX, outputY;
    String filePath = "";

    public static class Builder {
        private final GalleryConfig config = new GalleryConfig();

        // The stand-in lists file names without thumbnails, picks one image and has no camera,
        // so the loader, provider, multiSelect and isShowCamera options are accepted and unused.
        public Builder imageLoader(ImageLoader imageLoader) {
            return this;
        }

        public Builder provider(String provider) {
            return this;
        }

        public Builder multiSelect(boolean multiSelect) {
            return this;
        }

        public Builder isShowCamera(boolean isShowCamera) {
            return this;
        }

        public Builder iHandlerCallBack(IHandlerCallBack callBack) {
            config.callBack = callBack;
            return this;
        }

        public Builder crop(boolean crop, float aspectX, float aspectY, int outputX, int outputY) {
            config.crop = crop;
            config.aspectX = aspectX;
            config.aspectY = aspectY;
            config.outputX = outputX;
            config.outputY = outputY;
            return this;
        }

        public Builder filePath(String filePath) {
            config.filePath = filePath;
            return this;
        }

        public GalleryConfig build() {
            return config;
        }
    }
}
