// Stand-in for TakePhoto's pick options (not served): whether to use its own gallery and to correct rotation.
package com.jph.takephoto.model;

/**
 * There are no getters here, so neither setting is read, unlike in the library.
 */
public class TakePhotoOptions {

    private boolean withOwnGallery;
    private boolean correctImage;

    public static class Builder {
        private final TakePhotoOptions options = new TakePhotoOptions();

        /** Use the library's own gallery. */
        public Builder setWithOwnGallery(boolean withOwnGallery) {
            options.withOwnGallery = withOwnGallery;
            return this;
        }

        /** Correct the rotation of a shot photo. */
        public Builder setCorrectImage(boolean correctImage) {
            options.correctImage = correctImage;
            return this;
        }

        public TakePhotoOptions build() {
            return options;
        }
    }
}
