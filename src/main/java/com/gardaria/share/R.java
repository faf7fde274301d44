package com.gardaria.share;

public final class R {
    private R() {}

    public static final class anim {
        public static final int umeng_socialize_fade_in = 2130772024;
        public static final int umeng_socialize_fade_out = 2130772025;
        public static final int umeng_socialize_shareboard_animation_in = 2130772026;
        public static final int umeng_socialize_shareboard_animation_out = 2130772027;
        public static final int umeng_socialize_slide_in_from_bottom = 2130772028;
        public static final int umeng_socialize_slide_out_from_bottom = 2130772029;

        private anim() {}
    }

    public static final class color {
        public static final int umeng_socialize_color_group = 2131034368;
        public static final int umeng_socialize_comments_bg = 2131034369;
        public static final int umeng_socialize_divider = 2131034370;
        public static final int umeng_socialize_edit_bg = 2131034371;
        public static final int umeng_socialize_grid_divider_line = 2131034372;
        public static final int umeng_socialize_list_item_bgcolor = 2131034373;
        public static final int umeng_socialize_list_item_textcolor = 2131034374;
        public static final int umeng_socialize_shareactivity = 2131034375;
        public static final int umeng_socialize_shareactivitydefault = 2131034376;
        public static final int umeng_socialize_text_friends_list = 2131034377;
        public static final int umeng_socialize_text_share_content = 2131034378;
        public static final int umeng_socialize_text_time = 2131034379;
        public static final int umeng_socialize_text_title = 2131034380;
        public static final int umeng_socialize_text_ucenter = 2131034381;
        public static final int umeng_socialize_ucenter_bg = 2131034382;
        public static final int umeng_socialize_web_bg = 2131034383;

        private color() {}
    }

    public static final class dimen {
        public static final int alphabet_size = 2131099725;
        public static final int umeng_socialize_pad_window_height = 2131099925;
        public static final int umeng_socialize_pad_window_width = 2131099926;

        private dimen() {}
    }

    public static final class drawable {
        public static final int umeng_socialize_action_back = 2131165786;
        public static final int umeng_socialize_action_back_normal = 2131165787;
        public static final int umeng_socialize_action_back_selected = 2131165788;
        public static final int umeng_socialize_at_button = 2131165789;
        public static final int umeng_socialize_at_normal = 2131165790;
        public static final int umeng_socialize_at_selected = 2131165791;
        public static final int umeng_socialize_back_icon = 2131165792;
        public static final int umeng_socialize_bind_bg = 2131165793;
        public static final int umeng_socialize_btn_bg = 2131165794;
        public static final int umeng_socialize_button_blue = 2131165795;
        public static final int umeng_socialize_button_grey = 2131165796;
        public static final int umeng_socialize_button_grey_blue = 2131165797;
        public static final int umeng_socialize_button_login = 2131165798;
        public static final int umeng_socialize_button_login_normal = 2131165799;
        public static final int umeng_socialize_button_login_pressed = 2131165800;
        public static final int umeng_socialize_button_red = 2131165801;
        public static final int umeng_socialize_button_red_blue = 2131165802;
        public static final int umeng_socialize_button_white = 2131165803;
        public static final int umeng_socialize_button_white_blue = 2131165804;
        public static final int umeng_socialize_copy = 2131165805;
        public static final int umeng_socialize_copyurl = 2131165806;
        public static final int umeng_socialize_default_avatar = 2131165807;
        public static final int umeng_socialize_delete = 2131165808;
        public static final int umeng_socialize_douban_off = 2131165809;
        public static final int umeng_socialize_douban_on = 2131165810;
        public static final int umeng_socialize_edit_bg = 2131165811;
        public static final int umeng_socialize_facebook = 2131165812;
        public static final int umeng_socialize_fav = 2131165813;
        public static final int umeng_socialize_fetch_image = 2131165814;
        public static final int umeng_socialize_follow_check = 2131165815;
        public static final int umeng_socialize_follow_off = 2131165816;
        public static final int umeng_socialize_follow_on = 2131165817;
        public static final int umeng_socialize_google = 2131165818;
        public static final int umeng_socialize_light_bar_bg = 2131165819;
        public static final int umeng_socialize_light_bar_bg_pad = 2131165820;
        public static final int umeng_socialize_location_ic = 2131165821;
        public static final int umeng_socialize_location_off = 2131165822;
        public static final int umeng_socialize_location_on = 2131165823;
        public static final int umeng_socialize_menu_default = 2131165824;
        public static final int umeng_socialize_more = 2131165825;
        public static final int umeng_socialize_nav_bar_bg = 2131165826;
        public static final int umeng_socialize_nav_bar_bg_pad = 2131165827;
        public static final int umeng_socialize_oauth_check = 2131165828;
        public static final int umeng_socialize_oauth_check_off = 2131165829;
        public static final int umeng_socialize_oauth_check_on = 2131165830;
        public static final int umeng_socialize_qq = 2131165831;
        public static final int umeng_socialize_qq_off = 2131165832;
        public static final int umeng_socialize_qq_on = 2131165833;
        public static final int umeng_socialize_qzone = 2131165834;
        public static final int umeng_socialize_qzone_off = 2131165835;
        public static final int umeng_socialize_qzone_on = 2131165836;
        public static final int umeng_socialize_refersh = 2131165837;
        public static final int umeng_socialize_renren_off = 2131165838;
        public static final int umeng_socialize_renren_on = 2131165839;
        public static final int umeng_socialize_search_icon = 2131165840;
        public static final int umeng_socialize_shape_solid_black = 2131165841;
        public static final int umeng_socialize_shape_solid_grey = 2131165842;
        public static final int umeng_socialize_share_music = 2131165843;
        public static final int umeng_socialize_share_pic = 2131165844;
        public static final int umeng_socialize_share_to_button = 2131165845;
        public static final int umeng_socialize_share_transparent_corner = 2131165846;
        public static final int umeng_socialize_share_video = 2131165847;
        public static final int umeng_socialize_share_web = 2131165848;
        public static final int umeng_socialize_shareboard_item_background = 2131165849;
        public static final int umeng_socialize_sidebar_normal = 2131165850;
        public static final int umeng_socialize_sidebar_selected = 2131165851;
        public static final int umeng_socialize_sidebar_selector = 2131165852;
        public static final int umeng_socialize_sina_off = 2131165853;
        public static final int umeng_socialize_sina_on = 2131165854;
        public static final int umeng_socialize_title_back_bt = 2131165855;
        public static final int umeng_socialize_title_back_bt_normal = 2131165856;
        public static final int umeng_socialize_title_back_bt_selected = 2131165857;
        public static final int umeng_socialize_title_right_bt = 2131165858;
        public static final int umeng_socialize_title_right_bt_normal = 2131165859;
        public static final int umeng_socialize_title_right_bt_selected = 2131165860;
        public static final int umeng_socialize_title_tab_button_left = 2131165861;
        public static final int umeng_socialize_title_tab_button_right = 2131165862;
        public static final int umeng_socialize_title_tab_left_normal = 2131165863;
        public static final int umeng_socialize_title_tab_left_pressed = 2131165864;
        public static final int umeng_socialize_title_tab_right_normal = 2131165865;
        public static final int umeng_socialize_title_tab_right_pressed = 2131165866;
        public static final int umeng_socialize_twitter = 2131165867;
        public static final int umeng_socialize_tx_off = 2131165868;
        public static final int umeng_socialize_tx_on = 2131165869;
        public static final int umeng_socialize_wechat = 2131165870;
        public static final int umeng_socialize_wechat_gray = 2131165871;
        public static final int umeng_socialize_window_shadow_pad = 2131165872;
        public static final int umeng_socialize_wxcircle = 2131165873;
        public static final int umeng_socialize_wxcircle_gray = 2131165874;
        public static final int umeng_socialize_x_button = 2131165875;

        private drawable() {}
    }

    public static final class id {
        public static final int progress_bar_parent = 2131232552;
        public static final int root = 2131232703;
        public static final int socialize_image_view = 2131232967;
        public static final int socialize_text_view = 2131232968;
        public static final int umeng_back = 2131233533;
        public static final int umeng_del = 2131233534;
        public static final int umeng_image_edge = 2131233535;
        public static final int umeng_share_btn = 2131233536;
        public static final int umeng_share_icon = 2131233537;
        public static final int umeng_socialize_follow = 2131233538;
        public static final int umeng_socialize_follow_check = 2131233539;
        public static final int umeng_socialize_share_bottom_area = 2131233540;
        public static final int umeng_socialize_share_edittext = 2131233541;
        public static final int umeng_socialize_share_titlebar = 2131233542;
        public static final int umeng_socialize_share_word_num = 2131233543;
        public static final int umeng_socialize_titlebar = 2131233544;
        public static final int umeng_title = 2131233545;
        public static final int umeng_web_title = 2131233546;
        public static final int webView = 2131233619;

        private id() {}
    }

    public static final class layout {
        public static final int socialize_share_menu_item = 2131428092;
        public static final int umeng_socialize_oauth_dialog = 2131428103;
        public static final int umeng_socialize_share = 2131428104;

        private layout() {}
    }

    public static final class string {
        public static final int app_name = 2131689536;
        public static final int umeng_example_home_btn_plus = 2131689851;
        public static final int umeng_socialize_cancel_btn_str = 2131689852;
        public static final int umeng_socialize_content_hint = 2131689853;
        public static final int umeng_socialize_female = 2131689854;
        public static final int umeng_socialize_mail = 2131689855;
        public static final int umeng_socialize_male = 2131689856;
        public static final int umeng_socialize_send_btn_str = 2131689857;
        public static final int umeng_socialize_share = 2131689858;
        public static final int umeng_socialize_sharetodouban = 2131689859;
        public static final int umeng_socialize_sharetolinkin = 2131689860;
        public static final int umeng_socialize_sharetorenren = 2131689861;
        public static final int umeng_socialize_sharetosina = 2131689862;
        public static final int umeng_socialize_sharetotencent = 2131689863;
        public static final int umeng_socialize_sharetotwitter = 2131689864;
        public static final int umeng_socialize_sina = 2131689865;
        public static final int umeng_socialize_sms = 2131689866;
        public static final int umeng_socialize_text_add_custom_platform = 2131689867;
        public static final int umeng_socialize_text_alipay_key = 2131689868;
        public static final int umeng_socialize_text_dingding_key = 2131689869;
        public static final int umeng_socialize_text_douban_key = 2131689870;
        public static final int umeng_socialize_text_dropbox_key = 2131689871;
        public static final int umeng_socialize_text_evernote_key = 2131689872;
        public static final int umeng_socialize_text_facebook_key = 2131689873;
        public static final int umeng_socialize_text_facebookmessager_key = 2131689874;
        public static final int umeng_socialize_text_flickr_key = 2131689875;
        public static final int umeng_socialize_text_foursquare_key = 2131689876;
        public static final int umeng_socialize_text_googleplus_key = 2131689877;
        public static final int umeng_socialize_text_instagram_key = 2131689878;
        public static final int umeng_socialize_text_kakao_key = 2131689879;
        public static final int umeng_socialize_text_laiwangdynamic_key = 2131689880;
        public static final int umeng_socialize_text_line_key = 2131689881;
        public static final int umeng_socialize_text_linkedin_key = 2131689882;
        public static final int umeng_socialize_text_more_key = 2131689883;
        public static final int umeng_socialize_text_pinterest_key = 2131689884;
        public static final int umeng_socialize_text_pocket_key = 2131689885;
        public static final int umeng_socialize_text_qq_key = 2131689886;
        public static final int umeng_socialize_text_qq_zone_key = 2131689887;
        public static final int umeng_socialize_text_renren_key = 2131689888;
        public static final int umeng_socialize_text_sina_key = 2131689889;
        public static final int umeng_socialize_text_tencent_key = 2131689890;
        public static final int umeng_socialize_text_tumblr_key = 2131689891;
        public static final int umeng_socialize_text_twitter_key = 2131689892;
        public static final int umeng_socialize_text_vkontakte_key = 2131689893;
        public static final int umeng_socialize_text_waitting_share = 2131689894;
        public static final int umeng_socialize_text_weixin_circle_key = 2131689895;
        public static final int umeng_socialize_text_weixin_fav_key = 2131689896;
        public static final int umeng_socialize_text_weixin_key = 2131689897;
        public static final int umeng_socialize_text_wenxin_fav = 2131689898;
        public static final int umeng_socialize_text_whatsapp_key = 2131689899;
        public static final int umeng_socialize_text_ydnote_key = 2131689900;
        public static final int umeng_socialize_text_yixin_key = 2131689901;
        public static final int umeng_socialize_text_yixincircle_key = 2131689902;

        private string() {}
    }

    public static final class style {
        public static final int ACPLDialog = 2131755008;
        public static final int Theme_UMDefault = 2131755404;
        public static final int Theme_UMDialog = 2131755405;
        public static final int umeng_socialize_action_bar_item_im = 2131755561;
        public static final int umeng_socialize_action_bar_item_tv = 2131755562;
        public static final int umeng_socialize_action_bar_itemlayout = 2131755563;
        public static final int umeng_socialize_divider = 2131755564;
        public static final int umeng_socialize_edit_padding = 2131755565;
        public static final int umeng_socialize_list_item = 2131755566;
        public static final int umeng_socialize_popup_dialog = 2131755567;

        private style() {}
    }
}
