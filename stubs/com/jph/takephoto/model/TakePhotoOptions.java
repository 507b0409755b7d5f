// Stand-in for TakePhoto's pick options (not served): whether to use its own gallery and to correct rotation; b_2 is its builder under the short names the code uses.
package com.jph.takephoto.model;

public class TakePhotoOptions {

    private boolean withOwnGallery;
    private boolean correctImage;

    public static class b_2 {
        private final TakePhotoOptions options = new TakePhotoOptions();

        /** Use the library's own gallery. */
        public b_2 b(boolean withOwnGallery) {
            options.withOwnGallery = withOwnGallery;
            return this;
        }

        /** Correct the rotation of a shot photo. */
        public b_2 a(boolean correctImage) {
            options.correctImage = correctImage;
            return this;
        }

        public TakePhotoOptions a() {
            return options;
        }
    }
}
