// Stand-in for TakePhoto's crop settings (not served): the crop's aspect ratio.
package com.jph.takephoto.model;

/**
 * The library also offers an output size and its own crop.
 */
public class CropOptions {

    private int aspectX;
    private int aspectY;

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setAspectX(int aspectX) {
            options.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            options.aspectY = aspectY;
            return this;
        }

        public CropOptions build() {
            return options;
        }
    }
}
