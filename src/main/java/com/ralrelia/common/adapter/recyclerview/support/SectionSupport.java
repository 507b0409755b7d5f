/*
 * Strategy a SectionAdapter asks for its header layout, the header's title view id and each item's
 * section title.
 */
package com.ralrelia.common.adapter.recyclerview.support;

/**
 * Tells a {@link SectionAdapter} how its section headers look and which section an item is in.
 */
public interface SectionSupport<T> {
    int sectionHeaderLayoutId();

    int sectionTitleTextViewId();

    String getTitle(T t);
}
