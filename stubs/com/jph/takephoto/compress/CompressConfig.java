// Stand-in for TakePhoto's compression settings (not served): largest file size and largest side in pixels; b_2 is the builder under the short names the code uses.
package com.jph.takephoto.compress;

public class CompressConfig {

    private int maxSize;
    private int maxPixel;

    public int getMaxPixel() {
        return maxPixel;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public CompressConfig build() {
            return config;
        }
    }

    public static class b_2 {
        private final Builder builder = new Builder();

        /** Largest file size in bytes. */
        public b_2 b(int maxSize) {
            builder.setMaxSize(maxSize);
            return this;
        }

        /** Largest side in pixels. */
        public b_2 a(int maxPixel) {
            builder.setMaxPixel(maxPixel);
            return this;
        }

        public CompressConfig a() {
            return builder.build();
        }
    }
}
