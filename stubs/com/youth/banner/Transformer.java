// Stand-in for the youth banner's page animations (not served): the plain slide the app uses.
package com.youth.banner;

public enum Transformer {
    Default
}
