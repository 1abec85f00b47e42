/*
 * Builds the colours and drawables for the skins, each of which changes with a view's state. Most
 * getters look up two resource ids for skin attributes with SkinManager.getAttrResourceId and the
 * given context. They pass these ids to createColorStateList or createStateListDrawable, which
 * give the first id when one view state is on and the second when it is off. A few getters use
 * fixed colour or drawable resources instead. createRoundedDrawable makes the filled rounded
 * rectangles for the type choice backgrounds. Each call builds a new object.
 */
package com.jalletia.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * 应用皮肤样式工厂类
 */
public class SkinStateFactory {

    /**
     * @param stateEnable 状态使能
     * @param enableColorId 使能状态对应颜色 ID 值
     * @param disableColorId 非使能状态对应颜色 ID 值
     * @return ColorStateList 颜色状态选择器
     */
    public static ColorStateList createColorStateList(int stateEnable , int enableColorId , int disableColorId) {
        // colors[0] pairs with states[0] and colors[1] with states[1], so the enable colour shows
        // while the state is on.
        int[] colors = new int[] { AppUtils.getColor(enableColorId), AppUtils.getColor(disableColorId) };
        int[][] states = new int[2][];
        states[0] = new int[] { stateEnable };
        // A negative attribute id matches when that state is off, so the two entries together
        // cover every state set. Example: with state_selected, a selected view gets the enable
        // colour and any other view gets the disable colour.
        states[1] = new int[] { -stateEnable};

        return new ColorStateList(states, colors);
    }

    /**
     * Follows the selected state. getPageHeadTabCheckedStateColor uses the same two skin colours
     * but follows the checked state, so pick the one that matches the state the target view sets.
     */
    public static ColorStateList getPageHeadTabColor(Context context) {
        return createColorStateList (
                     android.R.attr.state_selected , // 状态选择属性
                     SkinManager.getInstance().getAttrResourceId(context , R.attr.skin_pagehead_tab_checked_color) ,
                     SkinManager.getInstance().getAttrResourceId(context , R.attr.skin_pagehead_tab_normal_color)) ;
    }

    /**
     * 选项卡布局中图标或文字的颜色
     * @param context 调用的上下文
     * @return ColorStateList 颜色状态
     */
    public static ColorStateList getTabBarColor(Context context) {
        return createColorStateList (android.R.attr.state_checked ,
                     SkinManager.getInstance().getAttrResourceId(context , R.attr.skin_tab_bar_checked_color) ,
                     SkinManager.getInstance().getAttrResourceId(context , R.attr.skin_tab_bar_normal_color)) ;
    }

    /**
     * Same checked and normal scheme as getTabBarColor, but with the main tab bar's skin colours.
     */
    public static ColorStateList getMainTabBarColor(Context context) {
        return createColorStateList (android.R.attr.state_checked ,
                    SkinManager.getInstance().getAttrResourceId(context , R.attr.skin_main_tab_bar_checked_color) ,
                    SkinManager.getInstance().getAttrResourceId(context , R.attr.skin_main_tab_bar_normal_color)) ;
    }

    public static ColorStateList getPageHeadTabCheckedStateColor(Context context) {
        return createColorStateList (android.R.attr.state_checked ,
                   SkinManager.getInstance().getAttrResourceId(context , R.attr.skin_pagehead_tab_checked_color) ,
                   SkinManager.getInstance().getAttrResourceId(context , R.attr.skin_pagehead_tab_normal_color)) ;
    }

    /**
     * 根据状态选择不同的状态列表绘制器
     * @param stateEnable 状态使能
     * @param dEnableColorId 使能状态对应可画颜色 ID 值
     * @param dDisableColorId 非使能状态对应可画颜色 ID 值
     * @return StateListDrawable 状态列表绘制器
     */
    public static StateListDrawable createStateListDrawable(Context context , int stateEnable , int dEnableColorId , int dDisableColorId) {
        // States are tried in the order they were added and the first match wins. The second entry
        // is the negation of the first, so one of the two applies to any state set.
        StateListDrawable stateDrawable = new StateListDrawable() ;
        // The ids go to AppUtils.getDrawable. createArtsIcon, createScienceIcon and
        // createNotebookIcon pass colour ids here, and the other callers pass skin or drawable
        // ids.
        stateDrawable.addState(new int[] {stateEnable} , AppUtils.getDrawable(dEnableColorId)) ;
        stateDrawable.addState(new int[] {-stateEnable} , AppUtils.getDrawable(dDisableColorId)) ;

        return stateDrawable ;
    }

    /**
     * A pressed button shows the clicked skin background, and every other state shows the normal
     * one.
     */
    public static StateListDrawable getButtonBackground(Context context) {
        return createStateListDrawable (
                    context ,
                    android.R.attr.state_pressed ,
                    SkinManager.getInstance().getAttrResourceId(context , R.attr.skin_btn_bg_clicked) ,
                    SkinManager.getInstance().getAttrResourceId(context , R.attr.skin_btn_bg_normal)) ;
    }

    /**
     * Each tab bar icon getter pairs the tab's skin attribute ending in _pressed with the checked
     * state, and the plain attribute with the unchecked state.
     */
    public static StateListDrawable getTabBarPacketIcon(Context context) {
        return createStateListDrawable (
                    context ,
                    android.R.attr.state_checked ,
                    SkinManager.getInstance().getAttrResourceId(context , R.attr.skin_tab_bar_icon_packet_pressed) ,
                    SkinManager.getInstance().getAttrResourceId(context , R.attr.skin_tab_bar_icon_packet)) ;
    }

    public static StateListDrawable getTabBarChatIcon(Context context) {
        return createStateListDrawable (
                    context ,
                    android.R.attr.state_checked ,
                    SkinManager.getInstance().getAttrResourceId(context , R.attr.skin_tab_bar_icon_chat_pressed) ,
                    SkinManager.getInstance().getAttrResourceId(context , R.attr.skin_tab_bar_icon_chat)) ;
    }

    public static StateListDrawable getTabBarBuyIcon(Context context) {
        return createStateListDrawable (
                    context ,
                    android.R.attr.state_checked ,
                    SkinManager.getInstance().getAttrResourceId(context , R.attr.skin_tab_bar_icon_buy_pressed) ,
                    SkinManager.getInstance().getAttrResourceId(context , R.attr.skin_tab_bar_icon_buy)) ;
    }

    public static StateListDrawable getTabBarCommunityIcon(Context context) {
        return createStateListDrawable (
                    context ,
                    android.R.attr.state_checked ,
                    SkinManager.getInstance().getAttrResourceId(context , R.attr.skin_tab_bar_icon_community_pressed) ,
                    SkinManager.getInstance().getAttrResourceId(context , R.attr.skin_tab_bar_icon_community)) ;
    }

    public static StateListDrawable getTabBarFindIcon(Context context) {
        return createStateListDrawable (
                    context ,
                    android.R.attr.state_checked ,
                    SkinManager.getInstance().getAttrResourceId(context , R.attr.skin_tab_bar_icon_find_pressed) ,
                    SkinManager.getInstance().getAttrResourceId(context , R.attr.skin_tab_bar_icon_find)) ;
    }

    public static StateListDrawable getTabBarGuideIcon(Context context) {
        return createStateListDrawable (
                    context ,
                    android.R.attr.state_checked ,
                    SkinManager.getInstance().getAttrResourceId(context , R.attr.skin_tab_bar_icon_guide_pressed) ,
                    SkinManager.getInstance().getAttrResourceId(context , R.attr.skin_tab_bar_icon_guide)) ;
    }

    public static StateListDrawable getTabBarVideoIcon(Context context) {
        return createStateListDrawable (
                    context ,
                    android.R.attr.state_checked ,
                    SkinManager.getInstance().getAttrResourceId(context , R.attr.skin_tab_bar_icon_video_pressed) ,
                    SkinManager.getInstance().getAttrResourceId(context , R.attr.skin_tab_bar_icon_video)) ;
    }

    /**
     * The main screen's own tabs: a colour each, darker while checked.
     */
    public static StateListDrawable createArtsIcon(Context context) {
        return createStateListDrawable(context, android.R.attr.state_checked, R.color.brown, R.color.gold);
    }

    public static StateListDrawable createScienceIcon(Context context) {
        return createStateListDrawable(context, android.R.attr.state_checked, R.color.dark_blue, R.color.blue);
    }

    public static StateListDrawable createNotebookIcon(Context context) {
        return createStateListDrawable(context, android.R.attr.state_checked, R.color.dark_green2, R.color.font_greenFF5F9EA0);
    }

    /**
     * Checked shows the skin's checked background. Unchecked uses the fixed R.drawable.transparent
     * resource, which does not change with the skin.
     */
    public static StateListDrawable getMainButtonBackground(Context context) {
        return createStateListDrawable (
                    context ,
                    android.R.attr.state_checked ,
                    SkinManager.getInstance().getAttrResourceId(context , R.attr.skin_main_btn_checked ) ,
                    R.drawable.transparent) ;
    }

    /**
     * Pressed shows the skin's drop-down drawable. The unpressed state uses the fixed
     * btn_pressed_bg_black resource, which does not change with the skin.
     */
    public static StateListDrawable getDropDownBackground(Context context) {
        return createStateListDrawable (
                    context ,
                    android.R.attr.state_pressed ,
                    SkinManager.getInstance().getAttrResourceId(context , R.attr.skin_btn_drop_down) ,
                    R.drawable.btn_pressed_bg_black) ;
    }

    /**
     * 得到一个带圆角样式的可画对象
     * @param radiusId 圆角半径尺寸 ID 值
     * @param colorId 填充颜色 ID 值
     * @return GradientDrawable 渐变绘图类
     */
    public static GradientDrawable createRoundedDrawable (int radiusId , int colorId) {

        // radiusId is read as a dimension for the corner radius, and colorId as a color.
        GradientDrawable drawable = new GradientDrawable();
        // setCornerRadius takes pixels, so the value that getDimen returns for radiusId is applied
        // as pixels.
        drawable.setCornerRadius(AppUtils.getDimen(radiusId));
        drawable.setColor(AppUtils.getColor(colorId));

        return drawable ;
    }

    /**
     * Both type choice backgrounds use the dp4 radius and differ only in the skin colour
     * attribute: normal here, checked in getTypeChoiceCheckedDrawable.
     */
    public static GradientDrawable getTypeChoiceNormalDrawable(Context context) {
        return createRoundedDrawable(R.dimen.dp4 , SkinManager.getInstance().getAttrResourceId(context , R.attr.skin_type_choice_normal)) ;
    }

    public static GradientDrawable getTypeChoiceCheckedDrawable(Context context) {
        return createRoundedDrawable(R.dimen.dp4 , SkinManager.getInstance().getAttrResourceId(context , R.attr.skin_type_choice_checked)) ;
    }

}
