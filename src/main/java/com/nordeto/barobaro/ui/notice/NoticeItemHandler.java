/*
 * Click handler for notice rows: it casts the clicked object to ArrowItemData and clears the
 * activity's isActive flag. It then starts WebActivity with a bundle that holds an empty string
 * under "title" and the row's URL under "url".
 */
package com.nordeto.barobaro.ui.notice;

import android.content.Intent;

import com.nordeto.barobaro.ui.web.WebActivity;

import items.ArrowItemData;

import ua.l_2;

import va.h_2;
import va.i_2;

public final class NoticeItemHandler extends i_2 implements l_2 {
    public final NoticeActivity activity;

    public NoticeItemHandler(NoticeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object i(Object o) {
        final ArrowItemData item = (ArrowItemData) o;
        h_2.e(item, "item");
        this.activity.isActive = false;

        Intent intent = new Intent(this.activity, WebActivity.class);
        this.activity.startActivity(intent.putExtras(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("title", ""), new kotlin.Pair("url", item.url))));

        return la.h_2.a;
    }
}
