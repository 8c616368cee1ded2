package com.ralvelor.nfclib;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int buttonSize = 2130968705;
        public static final int circleCrop = 2130968771;
        public static final int colorScheme = 2130968835;
        public static final int font = 2130969029;
        public static final int fontProviderAuthority = 2130969031;
        public static final int fontProviderCerts = 2130969032;
        public static final int fontProviderFetchStrategy = 2130969033;
        public static final int fontProviderFetchTimeout = 2130969034;
        public static final int fontProviderPackage = 2130969035;
        public static final int fontProviderQuery = 2130969036;
        public static final int fontStyle = 2130969038;
        public static final int fontWeight = 2130969040;
        public static final int imageAspectRatio = 2130969101;
        public static final int imageAspectRatioAdjust = 2130969102;
        public static final int scopeUris = 2130969452;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034113;

        private bool() {
        }
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131099706;
        public static final int common_google_signin_btn_text_dark_default = 2131099707;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099708;
        public static final int common_google_signin_btn_text_dark_focused = 2131099709;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099710;
        public static final int common_google_signin_btn_text_light = 2131099711;
        public static final int common_google_signin_btn_text_light_default = 2131099712;
        public static final int common_google_signin_btn_text_light_disabled = 2131099713;
        public static final int common_google_signin_btn_text_light_focused = 2131099714;
        public static final int common_google_signin_btn_text_light_pressed = 2131099715;
        public static final int common_google_signin_btn_tint = 2131099716;
        public static final int notification_action_color_filter = 2131100241;
        public static final int notification_icon_bg_color = 2131100242;
        public static final int notification_material_background_media_default_color = 2131100243;
        public static final int primary_text_default_material_dark = 2131100249;
        public static final int ripple_material_light = 2131100256;
        public static final int secondary_text_default_material_dark = 2131100258;
        public static final int secondary_text_default_material_light = 2131100259;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165278;
        public static final int compat_button_inset_vertical_material = 2131165279;
        public static final int compat_button_padding_horizontal_material = 2131165280;
        public static final int compat_button_padding_vertical_material = 2131165281;
        public static final int compat_control_corner_material = 2131165282;
        public static final int notification_action_icon_size = 2131165744;
        public static final int notification_action_text_size = 2131165745;
        public static final int notification_big_circle_margin = 2131165746;
        public static final int notification_content_margin_start = 2131165747;
        public static final int notification_large_icon_height = 2131165748;
        public static final int notification_large_icon_width = 2131165749;
        public static final int notification_main_column_padding_top = 2131165750;
        public static final int notification_media_narrow_margin = 2131165751;
        public static final int notification_right_icon_size = 2131165752;
        public static final int notification_right_side_padding_top = 2131165753;
        public static final int notification_small_icon_background_padding = 2131165754;
        public static final int notification_small_icon_size_as_large = 2131165755;
        public static final int notification_subtext_size = 2131165756;
        public static final int notification_top_pad = 2131165757;
        public static final int notification_top_pad_large_text = 2131165758;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2131230862;
        public static final int common_google_signin_btn_icon_dark = 2131230863;
        public static final int common_google_signin_btn_icon_dark_focused = 2131230864;
        public static final int common_google_signin_btn_icon_dark_normal = 2131230865;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131230866;
        public static final int common_google_signin_btn_icon_disabled = 2131230867;
        public static final int common_google_signin_btn_icon_light = 2131230868;
        public static final int common_google_signin_btn_icon_light_focused = 2131230869;
        public static final int common_google_signin_btn_icon_light_normal = 2131230870;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131230871;
        public static final int common_google_signin_btn_text_dark = 2131230872;
        public static final int common_google_signin_btn_text_dark_focused = 2131230873;
        public static final int common_google_signin_btn_text_dark_normal = 2131230874;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131230875;
        public static final int common_google_signin_btn_text_disabled = 2131230876;
        public static final int common_google_signin_btn_text_light = 2131230877;
        public static final int common_google_signin_btn_text_light_focused = 2131230878;
        public static final int common_google_signin_btn_text_light_normal = 2131230879;
        public static final int common_google_signin_btn_text_light_normal_background = 2131230880;
        public static final int googleg_disabled_color_18 = 2131230930;
        public static final int googleg_standard_color_18 = 2131230931;
        public static final int notification_action_background = 2131231078;
        public static final int notification_bg = 2131231079;
        public static final int notification_bg_low = 2131231080;
        public static final int notification_bg_low_normal = 2131231081;
        public static final int notification_bg_low_pressed = 2131231082;
        public static final int notification_bg_normal = 2131231083;
        public static final int notification_bg_normal_pressed = 2131231084;
        public static final int notification_icon_background = 2131231085;
        public static final int notification_template_icon_bg = 2131231086;
        public static final int notification_template_icon_low_bg = 2131231087;
        public static final int notification_tile_bg = 2131231088;
        public static final int notify_panel_notification_icon_bg = 2131231089;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action0 = 2131296331;
        public static final int action_container = 2131296344;
        public static final int action_divider = 2131296346;
        public static final int action_image = 2131296350;
        public static final int action_text = 2131296371;
        public static final int actions = 2131296372;
        public static final int adjust_height = 2131296380;
        public static final int adjust_width = 2131296381;
        public static final int async = 2131296415;
        public static final int auto = 2131296416;
        public static final int blocking = 2131296429;
        public static final int cancel_action = 2131296541;
        public static final int chronometer = 2131296573;
        public static final int dark = 2131296635;
        public static final int end_padder = 2131296769;
        public static final int forever = 2131296811;
        public static final int icon = 2131296877;
        public static final int icon_group = 2131296878;
        public static final int icon_only = 2131296879;
        public static final int info = 2131296907;
        public static final int italic = 2131296917;
        public static final int light = 2131297031;
        public static final int line1 = 2131297032;
        public static final int line3 = 2131297033;
        public static final int media_actions = 2131297110;
        public static final int none = 2131297186;
        public static final int normal = 2131297187;
        public static final int notification_background = 2131297190;
        public static final int notification_main_column = 2131297191;
        public static final int notification_main_column_container = 2131297192;
        public static final int right_icon = 2131297298;
        public static final int right_side = 2131297299;
        public static final int standard = 2131297395;
        public static final int status_bar_latest_event_content = 2131297404;
        public static final int text = 2131297466;
        public static final int text2 = 2131297467;
        public static final int time = 2131297520;
        public static final int title = 2131297521;
        public static final int wide = 2131297741;

        private id() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131361796;
        public static final int google_play_services_version = 2131361800;
        public static final int status_bar_notification_info_maxnum = 2131361853;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131493110;
        public static final int notification_action_tombstone = 2131493111;
        public static final int notification_media_action = 2131493112;
        public static final int notification_media_cancel_action = 2131493113;
        public static final int notification_template_big_media = 2131493114;
        public static final int notification_template_big_media_custom = 2131493115;
        public static final int notification_template_big_media_narrow = 2131493116;
        public static final int notification_template_big_media_narrow_custom = 2131493117;
        public static final int notification_template_custom_big = 2131493118;
        public static final int notification_template_icon_group = 2131493119;
        public static final int notification_template_lines_media = 2131493120;
        public static final int notification_template_media = 2131493121;
        public static final int notification_template_media_custom = 2131493122;
        public static final int notification_template_part_chronometer = 2131493123;
        public static final int notification_template_part_time = 2131493124;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820750;
        public static final int common_google_play_services_enable_button = 2131820836;
        public static final int common_google_play_services_enable_text = 2131820837;
        public static final int common_google_play_services_enable_title = 2131820838;
        public static final int common_google_play_services_install_button = 2131820839;
        public static final int common_google_play_services_install_text = 2131820840;
        public static final int common_google_play_services_install_title = 2131820841;
        public static final int common_google_play_services_notification_channel_name = 2131820842;
        public static final int common_google_play_services_notification_ticker = 2131820843;
        public static final int common_google_play_services_unknown_issue = 2131820844;
        public static final int common_google_play_services_unsupported_text = 2131820845;
        public static final int common_google_play_services_update_button = 2131820846;
        public static final int common_google_play_services_update_text = 2131820847;
        public static final int common_google_play_services_update_title = 2131820848;
        public static final int common_google_play_services_updating_text = 2131820849;
        public static final int common_google_play_services_wear_update_text = 2131820850;
        public static final int common_open_on_phone = 2131820851;
        public static final int common_signin_button_text = 2131820852;
        public static final int common_signin_button_text_long = 2131820853;
        public static final int status_bar_notification_info_overflow = 2131821489;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131886522;
        public static final int TextAppearance_Compat_Notification_Info = 2131886523;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131886524;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131886525;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131886526;
        public static final int TextAppearance_Compat_Notification_Media = 2131886527;
        public static final int TextAppearance_Compat_Notification_Time = 2131886528;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131886529;
        public static final int TextAppearance_Compat_Notification_Title = 2131886530;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131886531;
        public static final int Widget_Compat_NotificationActionContainer = 2131886875;
        public static final int Widget_Compat_NotificationActionText = 2131886876;

        private style() {
        }
    }

    public static final class styleable {
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int FontFamily_fontProviderSystemFontFamily = 6;
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] FontFamily = new int[]{2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037};
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969029, 2130969038, 2130969039, 2130969040, 2130969701};
        public static final int[] LoadingImageView = new int[]{2130968771, 2130969101, 2130969102};
        public static final int[] SignInButton = new int[]{2130968705, 2130968835, 2130969452};

        private styleable() {
        }
    }
}
