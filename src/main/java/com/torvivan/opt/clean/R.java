package com.torvivan.opt.clean;

/**
 * Application-wide resource identifiers.
 */
public final class R {

    private R() {
    }

    public static final class attr {

        private attr() {
        }

        public static int backColor = 0x7f04004f;
        public static int backWidth = 0x7f040051;
        public static int progColor = 0x7f0403fd;
        public static int progFirstColor = 0x7f0403fe;
        public static int progStartColor = 0x7f0403ff;
        public static int progWidth = 0x7f040400;
        public static int progress = 0x7f040401;
    }

    public static final class color {

        private color() {
        }

        public static int checkbox = 0x7f060084;
        public static int junk_scan_top_bg1 = 0x7f0600e4;
        public static int junk_scan_top_bg2 = 0x7f0600e5;
        public static int junk_scan_top_bg3 = 0x7f0600e6;
        public static int progress_bg = 0x7f0603bc;
        public static int progress_bg2 = 0x7f0603bd;
        public static int progress_end = 0x7f0603be;
        public static int progress_start = 0x7f0603bf;
        public static int theme_color = 0x7f0603d0;
    }

    public static final class drawable {

        private drawable() {
        }

        public static int ace_about_us_icon = 0x7f080082;
        public static int ace_clean_result_bg = 0x7f080085;
        public static int ace_clean_result_img = 0x7f080086;
        public static int ace_document_type_doc = 0x7f080087;
        public static int ace_document_type_pdf = 0x7f080088;
        public static int ace_document_type_ppt = 0x7f080089;
        public static int ace_document_type_unknow = 0x7f08008a;
        public static int ace_document_type_xls = 0x7f08008b;
        public static int ace_email_icon = 0x7f08008c;
        public static int ace_exit_btn_bg = 0x7f08008d;
        public static int ace_group_down = 0x7f08008e;
        public static int ace_group_select_img = 0x7f08008f;
        public static int ace_group_unselect_img = 0x7f080090;
        public static int ace_group_up = 0x7f080091;
        public static int ace_into_icon = 0x7f080092;
        public static int ace_junk_clean_bg = 0x7f080093;
        public static int ace_main_back_icon = 0x7f080094;
        public static int ace_main_bg1 = 0x7f080095;
        public static int ace_main_bg2 = 0x7f080096;
        public static int ace_main_bg3 = 0x7f080097;
        public static int ace_main_bg4 = 0x7f080098;
        public static int ace_main_btn_bg = 0x7f080099;
        public static int ace_main_btn_gray_bg = 0x7f08009a;
        public static int ace_main_fun_bg = 0x7f08009b;
        public static int ace_popup_close_iv = 0x7f08009c;
        public static int ace_privacy_icon = 0x7f08009d;
        public static int ace_red = 0x7f08009e;
        public static int ace_setting_bg = 0x7f08009f;
        public static int ace_setting_top_img = 0x7f0800a1;
        public static int ace_setting_vip_bg = 0x7f0800a2;
        public static int ace_smilar_best_icon = 0x7f0800a3;
        public static int ace_splash_bg = 0x7f0800a4;
        public static int ace_splash_img = 0x7f0800a5;
        public static int ace_subs_bg = 0x7f0800a6;
        public static int ace_subs_manager_icon = 0x7f0800a7;
        public static int ace_sure_btn_bg = 0x7f0800a8;
        public static int ace_text_bg = 0x7f0800a9;
        public static int ace_unlock_option_subs_img = 0x7f0800aa;
        public static int ace_unlock_option_top_img = 0x7f0800ab;
        public static int ace_unlock_option_watch_ad_img = 0x7f0800ac;
        public static int ace_watch_ad_bg = 0x7f0800ad;
        public static int app_permision_bg = 0x7f08019f;
        public static int app_permission_img = 0x7f0801a0;
        public static int bottom_bg = 0x7f080264;
        public static int common_fun_clean_img = 0x7f080286;
        public static int common_fun_image_img = 0x7f080287;
        public static int common_fun_large_img = 0x7f080288;
        public static int common_fun_notice_img = 0x7f080289;
        public static int common_fun_video_img = 0x7f08028a;
        public static int common_fun_wifi_img = 0x7f08028b;
        public static int flash_light_img = 0x7f0802b3;
        public static int flash_light_off = 0x7f0802b4;
        public static int flash_light_on = 0x7f0802b5;
        public static int guid_bg = 0x7f0802b8;
        public static int guid_clean_image_img = 0x7f0802b9;
        public static int guid_clean_img = 0x7f0802ba;
        public static int guid_deep_img = 0x7f0802bb;
        public static int ic_launcher_background = 0x7f0802c6;
        public static int ic_launcher_foreground = 0x7f0802c7;
        public static int junk_scan_bg = 0x7f0802dc;
        public static int light_img = 0x7f0802dd;
        public static int load_app = 0x7f0802de;
        public static int main_app_manage_icon = 0x7f0802eb;
        public static int main_deep_clean_icon = 0x7f0802ec;
        public static int main_large_files_icon = 0x7f0802ed;
        public static int main_light_icon = 0x7f0802ee;
        public static int main_notice_icon = 0x7f0802ef;
        public static int main_similar_photo_icon = 0x7f0802f0;
        public static int main_video_clean_icon = 0x7f0802f1;
        public static int main_vip_img = 0x7f0802f2;
        public static int main_virus_killing_icon = 0x7f0802f3;
        public static int main_wifi_check_icon = 0x7f0802f4;
        public static int notice_bg = 0x7f080428;
        public static int notice_close_img = 0x7f080429;
        public static int notice_top_bg = 0x7f08042a;
        public static int notice_top_img = 0x7f08042b;
        public static int permission_bg = 0x7f080452;
        public static int permission_popup_img = 0x7f080453;
        public static int popup_cancel_bg = 0x7f080454;
        public static int popup_sure_bg = 0x7f080455;
        public static int popup_white_bg = 0x7f080456;
        public static int scan_cache_junk_up_arrow = 0x7f080457;
        public static int scan_cache_permission_bg = 0x7f080458;
        public static int scan_cache_permission_top_img = 0x7f080459;
        public static int scan_junk_into_img = 0x7f08045a;
        public static int virus_apk_img = 0x7f0804bf;
        public static int virus_app_img = 0x7f0804c0;
        public static int virus_eicar_img = 0x7f0804c1;
    }

    public static final class id {

        private id() {
        }

        public static int anim = 0x7f0a005e;
        public static int anim_fl = 0x7f0a005f;
        public static int app_name_tv = 0x7f0a01fc;
        public static int banner_fl = 0x7f0a021f;
        public static int best_iv = 0x7f0a0227;
        public static int bg_layer = 0x7f0a0228;
        public static int btn_fl = 0x7f0a0273;
        public static int btn_ll = 0x7f0a0275;
        public static int btn_space = 0x7f0a0277;
        public static int btn_tv = 0x7f0a0278;
        public static int cancel_btn_tv = 0x7f0a0284;
        public static int cancel_sure = 0x7f0a0286;
        public static int cancel_tv = 0x7f0a0287;
        public static int center_title_tv = 0x7f0a028e;
        public static int circular = 0x7f0a0299;
        public static int clean_btn = 0x7f0a029a;
        public static int clean_desc_tv = 0x7f0a029b;
        public static int clean_pag = 0x7f0a029c;
        public static int clean_right_pag = 0x7f0a029d;
        public static int clean_size_tv = 0x7f0a029e;
        public static int clean_size_unit_tv = 0x7f0a029f;
        public static int clean_tv = 0x7f0a02a0;
        public static int close_iv = 0x7f0a02a9;
        public static int container = 0x7f0a02bd;
        public static int cover_iv = 0x7f0a02c7;
        public static int deep_iv = 0x7f0a02d3;
        public static int deep_tv = 0x7f0a02d4;
        public static int del_tv = 0x7f0a02d6;
        public static int desc_tv = 0x7f0a02d9;
        public static int dots_indicator = 0x7f0a0300;
        public static int elv_main = 0x7f0a0315;
        public static int fix_deep_ll = 0x7f0a0330;
        public static int fix_deep_tv = 0x7f0a0331;
        public static int fix_light_ll = 0x7f0a0332;
        public static int fix_ll = 0x7f0a0333;
        public static int fix_virus_tv = 0x7f0a0334;
        public static int fix_wifi_ll = 0x7f0a0335;
        public static int fix_wifi_tv = 0x7f0a0336;
        public static int flash_light_btn = 0x7f0a0339;
        public static int flash_light_iv = 0x7f0a033a;
        public static int flash_light_space = 0x7f0a033b;
        public static int group_fl = 0x7f0a034c;
        public static int guide_desc_tv = 0x7f0a034f;
        public static int guide_title_tv = 0x7f0a0350;
        public static int icon_iv = 0x7f0a0360;
        public static int img_iv = 0x7f0a036d;
        public static int into_iv = 0x7f0a0447;
        public static int item_icon_iv = 0x7f0a0452;
        public static int iv = 0x7f0a045f;
        public static int iv_feature_clean = 0x7f0a0462;
        public static int junk_msg_fl = 0x7f0a0469;
        public static int keep_ll_clean = 0x7f0a046a;
        public static int layer = 0x7f0a046d;
        public static int light_iv = 0x7f0a0478;
        public static int light_tv = 0x7f0a0479;
        public static int line = 0x7f0a047a;
        public static int ll_appcache_item = 0x7f0a0481;
        public static int ll_child_outer = 0x7f0a0482;
        public static int load_pag = 0x7f0a0485;
        public static int main = 0x7f0a048b;
        public static int main_home_rv = 0x7f0a048c;
        public static int more_tv = 0x7f0a0570;
        public static int name_tv = 0x7f0a058d;
        public static int no_permission_cl = 0x7f0a05ae;
        public static int pag_view = 0x7f0a05cf;
        public static int progress = 0x7f0a05eb;
        public static int rc = 0x7f0a05f4;
        public static int red_view = 0x7f0a05f8;
        public static int result_desc_tv = 0x7f0a05fc;
        public static int right_iv = 0x7f0a0605;
        public static int rv = 0x7f0a060b;
        public static int sbus_tv = 0x7f0a060f;
        public static int scan_file_name_tv = 0x7f0a0611;
        public static int select_fl = 0x7f0a0624;
        public static int select_iv = 0x7f0a0625;
        public static int select_tv = 0x7f0a0626;
        public static int setting_iv = 0x7f0a0629;
        public static int size_tv = 0x7f0a0633;
        public static int space = 0x7f0a063e;
        public static int splash = 0x7f0a0641;
        public static int start_tv = 0x7f0a065a;
        public static int storage_percent_tv = 0x7f0a0660;
        public static int storage_tv = 0x7f0a0661;
        public static int sure_btn_tv = 0x7f0a0666;
        public static int sure_tv = 0x7f0a0667;
        public static int tip_iv = 0x7f0a068e;
        public static int tips_fl = 0x7f0a068f;
        public static int title_tv = 0x7f0a0693;
        public static int toolbar = 0x7f0a0695;
        public static int toolbar_layout = 0x7f0a0696;
        public static int top_bg = 0x7f0a069c;
        public static int top_iv = 0x7f0a069e;
        public static int top_layout = 0x7f0a069f;
        public static int top_space = 0x7f0a06a0;
        public static int total_tv = 0x7f0a06a1;
        public static int total_unit_tv = 0x7f0a06a2;
        public static int tv_deep = 0x7f0a06b3;
        public static int tv_feature_clean = 0x7f0a06b5;
        public static int tv_name = 0x7f0a06b7;
        public static int tv_path = 0x7f0a06b9;
        public static int tv_pathchild = 0x7f0a06ba;
        public static int tv_size = 0x7f0a06bc;
        public static int up_arrow_iv = 0x7f0a06c4;
        public static int use_title_tv = 0x7f0a06c6;
        public static int v_main = 0x7f0a06cd;
        public static int view_pager2 = 0x7f0a06da;
        public static int vip_fl = 0x7f0a06e0;
        public static int vip_tv = 0x7f0a06e1;
        public static int vp_iv = 0x7f0a06e4;
        public static int watch_ad_tv = 0x7f0a06e7;
        public static int webview = 0x7f0a06e8;
        public static int wifi_iv = 0x7f0a06eb;
        public static int wifi_tv = 0x7f0a06ec;
    }

    public static final class layout {

        private layout() {
        }

        public static int ace_fix_1 = 0x7f0d002d;
        public static int ace_fix_notification_layout = 0x7f0d002e;
        public static int ace_fix_notification_layout_off = 0x7f0d002f;
        public static int ace_fix_notification_layout_on = 0x7f0d0030;
        public static int ace_toolbar = 0x7f0d0031;
        public static int ace_unlock_option_popup = 0x7f0d0032;
        public static int activity_app_manager = 0x7f0d0033;
        public static int activity_app_manager_item_layout = 0x7f0d0034;
        public static int activity_app_permission_popup = 0x7f0d0035;
        public static int activity_clean_result_fun_item_layout = 0x7f0d0036;
        public static int activity_flash_light = 0x7f0d0038;
        public static int activity_guid = 0x7f0d0039;
        public static int activity_junk_clean = 0x7f0d003a;
        public static int activity_junk_clean_result = 0x7f0d003b;
        public static int activity_junk_scan_activity = 0x7f0d003c;
        public static int activity_main2 = 0x7f0d003d;
        public static int activity_main_back_popup = 0x7f0d003e;
        public static int activity_main_banner = 0x7f0d003f;
        public static int activity_main_item = 0x7f0d0040;
        public static int activity_main_item_more = 0x7f0d0041;
        public static int activity_main_more = 0x7f0d0042;
        public static int activity_main_more_item = 0x7f0d0043;
        public static int activity_main_top_layout = 0x7f0d0044;
        public static int activity_notice = 0x7f0d0045;
        public static int activity_photo = 0x7f0d0046;
        public static int activity_photo_detail = 0x7f0d0047;
        public static int activity_photo_item = 0x7f0d0048;
        public static int activity_photo_item_cover = 0x7f0d0049;
        public static int activity_privacy = 0x7f0d004a;
        public static int activity_scan_app_cache_itm = 0x7f0d004b;
        public static int activity_scan_item_expand_child = 0x7f0d004c;
        public static int activity_scan_item_expand_group_normal = 0x7f0d004d;
        public static int activity_scan_top_layout = 0x7f0d004e;
        public static int activity_setting = 0x7f0d004f;
        public static int activity_setting_item = 0x7f0d0050;
        public static int activity_similar = 0x7f0d0051;
        public static int activity_similar_image_item = 0x7f0d0052;
        public static int activity_similar_item = 0x7f0d0053;
        public static int activity_splash = 0x7f0d0054;
        public static int activity_wifi = 0x7f0d0055;
        public static int activity_wifi_popup = 0x7f0d0056;
        public static int guid_item_layout = 0x7f0d01bb;
        public static int large_popup = 0x7f0d01bf;
        public static int notice_popup = 0x7f0d0250;
        public static int permission_popup = 0x7f0d0266;
        public static int scan_cache_popup = 0x7f0d0267;
    }

    public static final class mipmap {

        private mipmap() {
        }

        public static int ic_launcher = 0x7f100000;
        public static int ic_launcher_round = 0x7f100001;
    }

    public static final class string {

        private string() {
        }

        public static int ad_junk = 0x7f13001d;
        public static int apk_junk = 0x7f1300e0;
        public static int app_cache_junk = 0x7f1300e1;
        public static int app_manager_title = 0x7f1300e2;
        public static int app_manager_uninstall = 0x7f1300e3;
        public static int app_permission_title = 0x7f1300e5;
        public static int audio = 0x7f1300f5;
        public static int big_file_title = 0x7f1300f6;
        public static int clean_result_big_file_desc = 0x7f13013c;
        public static int clean_result_cleanup = 0x7f13013d;
        public static int clean_result_notification_desc = 0x7f13013e;
        public static int clean_result_similar_photo_desc = 0x7f13013f;
        public static int clean_result_title_deep_clean_desc = 0x7f130140;
        public static int clean_result_video_clean = 0x7f130141;
        public static int clean_result_wifi_check_desc = 0x7f130142;
        public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f130146;
        public static int del_large_file_cancel = 0x7f130177;
        public static int del_large_file_desc = 0x7f130178;
        public static int del_large_file_sure = 0x7f130179;
        public static int doc = 0x7f13017e;
        public static int gcm_defaultSenderId = 0x7f1301a6;
        public static int google_api_key = 0x7f1301a7;
        public static int google_app_id = 0x7f1301a8;
        public static int google_crash_reporting_api_key = 0x7f1301a9;
        public static int google_storage_bucket = 0x7f1301aa;
        public static int guid_clean_desc = 0x7f1301ab;
        public static int guid_clean_image_desc = 0x7f1301ac;
        public static int guid_clean_image_title = 0x7f1301ad;
        public static int guid_clean_title = 0x7f1301ae;
        public static int guid_deep_desc = 0x7f1301af;
        public static int guid_next = 0x7f1301b0;
        public static int junk_clean_retult_title = 0x7f1301bc;
        public static int junk_cleaning = 0x7f1301bd;
        public static int junk_result_desc_ = 0x7f1301be;
        public static int junk_scan = 0x7f1301bf;
        public static int junk_scan_title = 0x7f1301c0;
        public static int junk_scaning = 0x7f1301c1;
        public static int junk_scaning_desc = 0x7f1301c2;
        public static int large_file_apk = 0x7f1301c3;
        public static int large_file_doc = 0x7f1301c4;
        public static int large_file_image = 0x7f1301c5;
        public static int large_file_other = 0x7f1301c6;
        public static int large_file_video = 0x7f1301c7;
        public static int log_junk = 0x7f1301c8;
        public static int main_back_popup_cancel = 0x7f1301e1;
        public static int main_back_popup_desc = 0x7f1301e2;
        public static int main_back_popup_sure = 0x7f1301e3;
        public static int main_back_popup_title = 0x7f1301e4;
        public static int main_clean_btn = 0x7f1301e5;
        public static int main_title_app_manage = 0x7f1301e6;
        public static int main_title_deep_clean = 0x7f1301e7;
        public static int main_title_flash_light = 0x7f1301e8;
        public static int main_title_more_tools = 0x7f1301e9;
        public static int main_title_notification = 0x7f1301ea;
        public static int main_title_similar_photo = 0x7f1301eb;
        public static int main_title_top = 0x7f1301ec;
        public static int main_title_top_size = 0x7f1301ed;
        public static int main_title_top_use = 0x7f1301ee;
        public static int main_title_video_clean = 0x7f1301ef;
        public static int main_title_virus_killing = 0x7f1301f0;
        public static int main_title_wifi_check = 0x7f1301f1;
        public static int notice_manager_clear_all = 0x7f1302b3;
        public static int notice_manager_clear_desc = 0x7f1302b4;
        public static int notice_manager_desc = 0x7f1302b5;
        public static int notice_manager_go = 0x7f1302b6;
        public static int notice_manager_title = 0x7f1302b7;
        public static int notice_popup_btn = 0x7f1302b8;
        public static int notice_popup_desc = 0x7f1302b9;
        public static int notice_popup_title = 0x7f1302ba;
        public static int permission_popup_cancel = 0x7f1302ce;
        public static int permission_popup_desc = 0x7f1302cf;
        public static int permission_popup_sure = 0x7f1302d0;
        public static int permission_popup_title = 0x7f1302d1;
        public static int photo = 0x7f1302d2;
        public static int photo_more = 0x7f1302d3;
        public static int photo_screen_title = 0x7f1302d4;
        public static int photo_similar_title = 0x7f1302d5;
        public static int photo_thumbnail_title = 0x7f1302d6;
        public static int photo_total = 0x7f1302d7;
        public static int photo_video_title = 0x7f1302d8;
        public static int photo_video_total = 0x7f1302d9;
        public static int project_id = 0x7f1302da;
        public static int residual_junk = 0x7f1302de;
        public static int reward_fail_desc = 0x7f1302df;
        public static int reward_load_desc = 0x7f1302e0;
        public static int scan_cache_permission_cancel = 0x7f1302e8;
        public static int scan_cache_permission_desc = 0x7f1302e9;
        public static int scan_cache_permission_sure = 0x7f1302ea;
        public static int scan_cache_permission_title = 0x7f1302eb;
        public static int scan_permission_tips = 0x7f1302ec;
        public static int setting_about_us = 0x7f1302f5;
        public static int setting_e_mail = 0x7f1302f6;
        public static int setting_privacy = 0x7f1302f7;
        public static int setting_subs_manager = 0x7f1302f8;
        public static int setting_title = 0x7f1302f9;
        public static int setting_vip_desc = 0x7f1302fa;
        public static int setting_vip_life_desc = 0x7f1302fb;
        public static int similar_all_select = 0x7f1302fe;
        public static int similar_del_str = 0x7f1302ff;
        public static int splash_desc = 0x7f130300;
        public static int splash_desc_privacy = 0x7f130301;
        public static int splash_start = 0x7f130302;
        public static int system_Cache = 0x7f130306;
        public static int thumbnail = 0x7f13030a;
        public static int tmp_junk = 0x7f13030b;
        public static int unlock_option_desc = 0x7f130388;
        public static int unlock_option_subs = 0x7f130389;
        public static int unlock_option_title = 0x7f13038a;
        public static int unlock_option_watch_ad = 0x7f13038b;
        public static int video = 0x7f13038d;
        public static int wifi_arp = 0x7f13038f;
        public static int wifi_auth = 0x7f130390;
        public static int wifi_dns = 0x7f130391;
        public static int wifi_err_desc = 0x7f130392;
        public static int wifi_info_title = 0x7f130393;
        public static int wifi_name = 0x7f130394;
        public static int wifi_popup_cancel = 0x7f130395;
        public static int wifi_popup_desc = 0x7f130396;
        public static int wifi_popup_sure = 0x7f130397;
        public static int wifi_popup_title = 0x7f130398;
        public static int wifi_risk = 0x7f130399;
        public static int wifi_risk_title = 0x7f13039a;
        public static int wifi_rssi = 0x7f13039b;
        public static int wifi_safe = 0x7f13039c;
        public static int wifi_safe_title = 0x7f13039d;
        public static int wifi_wep = 0x7f13039e;
    }

    public static final class style {

        private style() {
        }

        public static int Base_Theme_Comacecleaneroptclean = 0x7f14005c;
        public static int FixImageStyle = 0x7f140139;
        public static int FixLLStyle = 0x7f14013a;
        public static int FixTextStyle = 0x7f14013b;
        public static int SplashTheme = 0x7f1401d1;
        public static int Theme_Comacecleaneroptclean = 0x7f140265;
    }

    public static final class styleable {

        private styleable() {
        }

        public static int[] CircularProgressView = {
                0x7f04004f, 0x7f040051, 0x7f0403fd, 0x7f0403fe,
                0x7f0403ff, 0x7f040400, 0x7f040401
        };
        public static int CircularProgressView_backColor = 0;
        public static int CircularProgressView_backWidth = 1;
        public static int CircularProgressView_progColor = 2;
        public static int CircularProgressView_progFirstColor = 3;
        public static int CircularProgressView_progStartColor = 4;
        public static int CircularProgressView_progWidth = 5;
        public static int CircularProgressView_progress = 6;
    }

    public static final class xml {

        private xml() {
        }

        public static int backup_rules = 0x7f160002;
        public static int data_extraction_rules = 0x7f160004;
    }
}
