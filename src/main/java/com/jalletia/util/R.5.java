package com.jalletia.util;

public final class R {

    public static final class styleable {
    	public static final int image_text_orientation=0;
    	public static final int image_text_src=1;
    	public static final int image_text_text=2;
    	public static final int image_text_textColor=3;
    	public static final int image_text_textSize=4;
    	public static final int image_text_textPadding=5;
    	public static final int image_text_iconWidth=6;
    	public static final int image_text_iconHeight=7;
    	public static final int image_text_iconPadding=8;
    	public static final int image_text_iconBackground=9;
    	public static final int image_text_direction=10;
    	public static final int image_text_auto_play=11;
    	
        public static final int[] image_text_attrs={
        	2130771968,
        	2130771969,
        	2130771970,
        	2130771971,
        	2130771972,
        	2130771973,
        	2130771974,
        	2130771975,
        	2130771976,
        	2130771977,
        	2130771978,
        	2130771979
        };
    }

    public final static class string {
    	public final static int font_biao_ti=2131231031;
    	public final static int font_biao_ti2=2131231032;
    	public final static int font_biao_ti3=2131231033;
    	public final static int font_zheng_wen=2131231034;
    	public final static int font_zheng_wen2=2131231035;
    	    	
        public final static int app_name=2131230720;
        
        
        public final static int umeng_comm_send_success=2131230779;
        public final static int umeng_comm_send_failed=2131230781;
        public final static int umeng_comm_feed_deleted=2131230862;
        public final static int umeng_comm_content_invalid=2131230807;
        public final static int umeng_comm_image_overflow=2131230763;
        public final static int umeng_comm_post_comment_success=2131230767;
        public final static int umeng_comm_post_comment_failed=2131230768;
        public final static int umeng_comm_user_unusable=2131230881;
        public final static int umeng_comm_follow_user_failed=2131230802;
        public final static int umeng_comm_follow_user_success=2131230803;
        public final static int umeng_comm_follow_cancel_success=2131230805;
        public final static int umeng_comm_user_has_focused=2131230925;
        public final static int umeng_comm_user_has_not_focused=2131230926;
        public final static int umeng_comm_favorites_failed=2131230932;
        public final static int umeng_comm_cancel_favorites_failed=2131230933;
        public final static int umeng_comm_favorites_overflow=2131230947;
        public final static int umeng_comm_has_favorited=2131230936;
        public final static int umeng_comm_not_favorited=2131230937;
        
        public final static int some_no=2131231040;
        public final static int chat_key=2131231042;
        public final static int shuiqu_mode=2131231043;
        public final static int page_title=2131231044;
        public final static int version_file=2131231045;
        public final static int url=2131231046;
        public final static int show_html_title=2131231047;
        public final static int delete_url_link=2131231048;
        public final static int id=2131231050;
        public final static int type=2131231051;
        public final static int show_device_id=2131231052;
        public final static int topic_type=2131231053;
        public final static int activity_data=2131231060;
        public final static int chat_tip=2131231056;
        public final static int shuiqu_as_main_sub=2131231065;
        public final static int app_id=2131231066;
        public final static int game_name=2131231067;
        public final static int inner_sdcard=2131231068;
        public final static int tip_no_behind=2131231069;
        public final static int tip_no_front=2131231070;
        public final static int no_network=2131231071;
        public final static int all = 2131231073 ;
        public final static int feedback= 2131231075 ;
        public final static int setup = 2131231076;
        public final static int about = 2131231077;
        public final static int snapshot_and_share = 2131231078 ;
        public final static int grade = 2131231079 ;//等级
        public final static int video_online= 2131231080 ;//视频在线观看
        public final static int parse_error= 2131231082 ;//解析出错
        public final static int all_cacahed_finish= 2131231083 ;//缓存下载完成
        
        
        public final static int my_saved= 2131231086 ;
        public final static int save_ok= 2131231087 ;
        public final static int unsave_ok= 2131231088 ;
        
        
        public final static int operator_failed= 2131231090 ;
        public final static int loaded_failed= 2131231091 ;
        
        public final static int goods_show_type= 2131231092 ;
    }

    public static final class style {
    	
        public final static int BlackTheme = 2131296287;
        public final static int BlueTheme= 2131296288 ;
        public final static int GreenTheme=2131296286;
        public final static int RedTheme=2131296289;
        
        public final static int Theme_NoTitleBar_Portrait=2131296290 ;
        public final static int Theme_NoTitleBar_Fullscreen_LandScape=2131296291 ;
        public final static int AppTheme=2131296256 ;
        public final static int AppBaseTheme=2131296264 ;
        public final static int SkillText=2131296292 ;
        public final static int MainLayout=2131296293 ;
        public final static int page_border_style=2131296294 ;
        public final static int activity_action_bar=2131296295 ;
        public final static int action_bar_image_view=2131296296 ;
        public final static int action_title=2131296297 ;
        public final static int page_content_outside=2131296298 ;
        public final static int page_scroll_view=2131296299 ;
        public final static int textview_long_attribute_name=2131296300 ;
        public final static int options_group=2131296301 ;
        //可以选择的选项
        public final static int option_item=2131296302 ;
        
        public final static int comment_prefetch=2131296303 ;
        public final static int biao_ti=2131296304 ;
        public final static int imageview_black_border=2131296308 ;
        
        public final static int font_size_normal=2131296309 ;
        
        public final static int font_size_normal_black2=2131296311 ;
        public final static int font_size_normal_no_linespacing=2131296310 ;
        
        public final static int font_size_title=2131296312 ;
        public final static int font_size_title_no_linespacing=2131296313 ;
        
        public final static int progressbar_rotate=2131296314 ;//progress for rotate
        
        public final static int info_block_normal=2131296315 ;
        public final static int my_edit_text=2131296316 ;
        public final static int my_edit_text_btn=2131296317 ;
        
        
        //============official style ==========
         public final static int Theme_UMDialog= 2131296281 ;

          /** Umeng Community module style for Translucent Theme*/
         public final static int Theme_UMDefault= 2131296282 ;

          /** Share Board Animations*/
         public final static int umeng_socialize_shareboard_animation= 2131296280 ;

         public final static int umeng_socialize_dialog_anim_fade= 2131296279 ;

         public final static int umeng_socialize_dialog_animations= 2131296278 ;

         public final static int umeng_socialize_popup_dialog= 2131296277 ;

         public final static int umeng_socialize_popup_dialog_anim= 2131296276 ;

         public final static int umeng_socialize_action_bar_item_tv= 2131296275 ;

          /** Bar item style*/
         public final static int umeng_socialize_action_bar_item_im= 2131296274 ;

         public final static int umeng_socialize_action_bar_itemlayout= 2131296273 ;

         public final static int umeng_socialize_divider= 2131296283 ;

         public final static int umeng_socialize_list_item= 2131296284 ;

         public final static int umeng_socialize_edit_padding= 2131296285 ;

         public final static int umeng_comm_share_dialog_style= 2131296272 ;

         public final static int umeng_comm_action_dialog_fullscreen= 2131296271 ;

         public final static int umeng_comm_segment_radioButton= 2131296270 ;

         public final static int umeng_comm_image_browser= 2131296269 ;

          /** Custom Dialog style*/
         public final static int customDialog= 2131296268 ;

         public final static int UmengCheckboxStyle= 2131296267 ;

          /** Dialog theme*/
         public final static int umeng_comm_dialog_fullscreen= 2131296265 ;

         public final static int umeng_comm_dialog_wrap_content= 2131296266 ;

         public final static int detail_play_load= 2131296261 ;

         public final static int detail_play_load_name= 2131296262 ;

         public final static int detail_replay= 2131296263 ;

         public final static int loadingStyle= 2131296257 ;

         public final static int FontD= 2131296258 ;

         public final static int FontE= 2131296259 ;

         public final static int FontF= 2131296260 ;

         public final static int imageview_fit_iamge= 2131296306 ;
         
         public final static int imageview_fit_iamge_bigger= 2131296307 ;

         public final static int scrollview_full_screen= 2131296305 ;
         public final static int info_block_normal_not_first=2131296318 ; 
       
       
        public final static int info_block_white_bg=2131296319 ;
        public final static int info_block_white_bg_not_first=2131296320 ;
        
        
         public final static int info_block_white2_bg= 2131296321 ;
         public final static int info_block_white2_bg_not_first=2131296322 ;//white background
    }
}
