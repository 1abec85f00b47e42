/*
 * An abstract two-column grid of first-level category tiles, where each tile is an inflated
 * ImageText showing a title and an icon. Callers supply YiJiLeiXingItem entries, usually made by
 * forType from a category enum value. Each item carries its enum type alongside the title and
 * icon, so code that handles a selected tile can tell categories apart without relying on the
 * label text.
 */
package com.jalletia.zsddq.zi_liao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.jalletia.util.AppUtils;
import com.jalletia.util.ImageText;
import com.jalletia.util.MyGridView;
import com.jalletia.zsddq.R;

import java.util.ArrayList;

public abstract class YiJiLeiXingGridView extends MyGridView {

    public YiJiLeiXingGridView(Context context) {
        super(context);
        int padding = AppUtils.getDimen(R.dimen.dp10);
        this.setPadding(0, padding, 0, padding);
    }

    @Override
    public void setItems(ArrayList<? extends Object> items) {
        // The column count is always 2, whatever list is passed in.
        super.setItems(items, 2);
    }

    @Override
    public View getItemView(int position, View convertView, LayoutInflater inflater) {
        // The cast assumes every entry is a YiJiLeiXingItem; an entry of any other type throws
        // ClassCastException when its tile is rendered.
        YiJiLeiXingItem item = (YiJiLeiXingItem) getItemAtPosition(position);
        // A new view is inflated on every call and convertView is ignored, so tiles are never
        // recycled.
        ImageText view = (ImageText) AppUtils.inflate(R.layout.yijileixing_gridview_item);
        view.setTitle(item.title);
        view.setIconRes(item.iconRes);
        return view;
    }

    public enum YiJiLeiXingType {TYPE_ZHISHI, TYPE_GUINA, TYPE_ZHUANTI, TYPE_MOBAN, TYPE_SHOUCANG, TYPE_LEVEL1, TYPE_LEVEL2, TYPE_LISHIJILU,
        TYPE_KAOJUAN, TYPE_COMMUNITY, TYPE_VIDEO, TYPE_ZUOWEN, TYPE_TTXS_SHITI, TYPE_ZXJY_SHITI}

    public static class YiJiLeiXingItem {
        public String title;
        public int iconRes;
        public YiJiLeiXingType type;

        public YiJiLeiXingItem(String title, int iconRes, YiJiLeiXingType type) {
            this.title = title;
            this.iconRes = iconRes;
            this.type = type;
        }

        /**
         * The title is resolved from a string resource once, at construction, so later locale
         * changes do not affect an existing item.
         */
        public YiJiLeiXingItem(int titleRes, int iconRes, YiJiLeiXingType type) {
            this(AppUtils.getString(titleRes), iconRes, type);
        }

        /**
         * Returns a fresh item for each call. TYPE_TTXS_SHITI and TYPE_ZXJY_SHITI share one label
         * and icon, TYPE_SHOUCANG is the only declared value that falls to the default branch, and
         * a null type throws NullPointerException at the switch.
         */
        public static YiJiLeiXingItem forType(YiJiLeiXingType type) {
            switch (type) {
                case TYPE_ZHISHI:
                    return new YiJiLeiXingItem("知识点", R.drawable.zhishidian, type);
                case TYPE_GUINA:
                    return new YiJiLeiXingItem("归纳总结", R.drawable.zongjie, type);
                case TYPE_ZHUANTI:
                    return new YiJiLeiXingItem("专题", R.drawable.zhuanti, type);
                case TYPE_MOBAN:
                    return new YiJiLeiXingItem("答题模板", R.drawable.dati, type);
                case TYPE_LEVEL1:
                    return new YiJiLeiXingItem(R.string.level1, R.drawable.liuyi, type);
                case TYPE_LEVEL2:
                    return new YiJiLeiXingItem(R.string.level2, R.drawable.guanzhu, type);
                case TYPE_LISHIJILU:
                    return new YiJiLeiXingItem(R.string.lishijilu, R.drawable.jilu, type);
                case TYPE_KAOJUAN:
                    return new YiJiLeiXingItem("真题试卷", R.drawable.shijuan, type);
                case TYPE_COMMUNITY:
                    return new YiJiLeiXingItem("学习圈", R.drawable.xuexiquan, type);
                case TYPE_VIDEO:
                    return new YiJiLeiXingItem("视频", R.drawable.shipin, type);
                case TYPE_ZUOWEN:
                    return new YiJiLeiXingItem("作文", R.drawable.icon_zuowen, type);
                case TYPE_TTXS_SHITI:
                case TYPE_ZXJY_SHITI:
                    return new YiJiLeiXingItem("在线题库", R.drawable.shiti, type);
                default:
                    return new YiJiLeiXingItem("收藏", R.drawable.shoucang, type);
            }
        }
    }
}
