/*
 * Immutable divider value whose fields are visible only inside its package, where
 * DividerItemDecoration uses size for offsets and drawing and color for the paint.
 */
package com.ralrelia.common.adapter.recyclerview.divider;

/**
 * A divider line's thickness in pixels and its colour, made with {@link Builder}.
 */
public class Divider {

    final int size;
    final int color;

    private Divider(int size, int color) {
        this.size = size;
        this.color = color;
    }

    public static class Builder {
        /**
         * Size defaults to one pixel. An unset color stays 0, which as an ARGB int is fully
         * transparent.
         */
        private int size = 1;
        private int color;

        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Divider build() {
            return new Divider(size, color);
        }
    }
}
