// Stand-in for TakePhoto's compression settings (not served): largest file size and largest side in pixels.
package com.jph.takephoto.compress;

public class CompressConfig {

    /**
     * This value is stored but never read here; the library exposes it through getMaxSize.
     */
    private int maxSize;
    private int maxPixel;

    public int getMaxPixel() {
        return maxPixel;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        /** Largest file size in bytes. */
        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        /** Largest side in pixels. */
        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public CompressConfig build() {
            return config;
        }
    }

}
