/*
 * Extends an inherited list activity, keeping the parent's default filter but replacing its
 * pattern with "*", and building each page it requests as a ShopPage.
 */
package com.jalletia.zsddq.shop;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.jalletia.shop.TaoBaoBabyListActivity;

public class ShopListActivity extends TaoBaoBabyListActivity {

    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Filter createDefaultFilter() {
        Filter result = super.createDefaultFilter();
        // Overwrites whatever pattern the parent's default filter carried.
        result.setPattern("*");
        return result;
    }

    @Override
    protected ListPage createShopPage(String url, boolean isMobile) {
        // The activity is passed as both of the first two arguments.
        return new ShopPage(this, this, url, isMobile);
    }
}
