/*
 * Turns the ArticleVo extra, keyed by its simple class name, into the generic web extras: click
 * URL, title, snippet, cover image and share enabled.
 */
package com.valrivio.seller.ui.activity;

import android.os.Bundle;

import com.valrivio.seller.entity.message.vo.ArticleVo;

/**
 * 文章详情: 在Web浏览界面打开"ArticleVo"的文章链接, 可分享
 */
public class NewsDetailsActivity extends WebBrowerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are written into the intent before super.onCreate so the parent already sees
        // them; without an ArticleVo the intent passes through unchanged.
        ArticleVo articleVo = (ArticleVo) getIntent().getSerializableExtra(ArticleVo.class.getSimpleName());
        if (articleVo != null) {
            getIntent().putExtra(WEB_URL, articleVo.getClickUrl());
            getIntent().putExtra(WEB_TITLE, articleVo.getTitle());
            getIntent().putExtra(WEB_SNIPPET, articleVo.getSnippet());
            getIntent().putExtra(WEB_IMAGE, articleVo.getCoverImgUrl());
            getIntent().putExtra(WEB_SHOW_SHARE, true);
        }
        super.onCreate(savedInstanceState);
    }
}
