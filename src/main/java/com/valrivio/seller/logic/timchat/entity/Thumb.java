/*
 * Immutable width and height pair; no check is made that either value is positive.
 */
package com.valrivio.seller.logic.timchat.entity;

/**
 * 图片消息在气泡里显示的宽高
 */
public class Thumb {

    private int width;
    private int height;

    public Thumb(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
