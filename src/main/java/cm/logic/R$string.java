package cm.logic;

/**
 * Holds string resource IDs packed as 0xPPTTEEEE: package byte 0x7f, type byte 0x0e shared by
 * every entry here, then a 16-bit entry index. For example, 0x7f0e002d splits into package 0x7f,
 * type 0x0e and entry 0x002d, which is 45.
 */
public final class R$string {
    /**
     * These values must match the resource table compiled in the same build. Changing a number
     * here alone makes a lookup such as getString return another entry or throw
     * Resources.NotFoundException. Because they are static final int constants, javac copies them
     * into each calling class, so a renumbering only takes effect once every caller is recompiled.
     */
    public static final int abc_action_bar_home_description=0x7f0e0000;
    public static final int abc_action_bar_up_description=0x7f0e0001;
    public static final int abc_action_menu_overflow_description=0x7f0e0002;
    public static final int abc_action_mode_done=0x7f0e0003;
    public static final int abc_activity_chooser_view_see_all=0x7f0e0004;
    public static final int abc_activitychooserview_choose_application=0x7f0e0005;
    public static final int abc_capital_off=0x7f0e0006;
    public static final int abc_capital_on=0x7f0e0007;
    public static final int abc_menu_alt_shortcut_label=0x7f0e0008;
    public static final int abc_menu_ctrl_shortcut_label=0x7f0e0009;
    public static final int abc_menu_delete_shortcut_label=0x7f0e000a;
    public static final int abc_menu_enter_shortcut_label=0x7f0e000b;
    public static final int abc_menu_function_shortcut_label=0x7f0e000c;
    public static final int abc_menu_meta_shortcut_label=0x7f0e000d;
    public static final int abc_menu_shift_shortcut_label=0x7f0e000e;
    public static final int abc_menu_space_shortcut_label=0x7f0e000f;
    public static final int abc_menu_sym_shortcut_label=0x7f0e0010;
    public static final int abc_prepend_shortcut_label=0x7f0e0011;
    public static final int abc_search_hint=0x7f0e0012;
    public static final int abc_searchview_description_clear=0x7f0e0013;
    public static final int abc_searchview_description_query=0x7f0e0014;
    public static final int abc_searchview_description_search=0x7f0e0015;
    public static final int abc_searchview_description_submit=0x7f0e0016;
    public static final int abc_searchview_description_voice=0x7f0e0017;
    public static final int abc_shareactionprovider_share_with=0x7f0e0018;
    public static final int abc_shareactionprovider_share_with_application=0x7f0e0019;
    public static final int abc_toolbar_collapse_description=0x7f0e001a;
    /**
     * Entry indices are not contiguous: they jump from 0x001a to 0x0027 here and skip again
     * further down. Reference each ID by its name, and never compute one by adding an offset to a
     * neighbouring ID.
     */
    public static final int alive_account_type=0x7f0e0027;
    public static final int alive_authority=0x7f0e0028;
    public static final int alive_task_affinity=0x7f0e0029;
    public static final int app_name=0x7f0e002d;
    public static final int appdownloader_button_cancel_download=0x7f0e002f;
    public static final int appdownloader_button_queue_for_wifi=0x7f0e0030;
    public static final int appdownloader_button_start_now=0x7f0e0031;
    public static final int appdownloader_download_percent=0x7f0e0032;
    public static final int appdownloader_download_remaining=0x7f0e0033;
    public static final int appdownloader_download_unknown_title=0x7f0e0034;
    public static final int appdownloader_duration_hours=0x7f0e0035;
    public static final int appdownloader_duration_minutes=0x7f0e0036;
    public static final int appdownloader_duration_seconds=0x7f0e0037;
    public static final int appdownloader_label_cancel=0x7f0e0038;
    public static final int appdownloader_label_ok=0x7f0e0039;
    public static final int appdownloader_notification_download=0x7f0e003a;
    public static final int appdownloader_notification_download_complete_open=0x7f0e003b;
    public static final int appdownloader_notification_download_complete_with_install=0x7f0e003c;
    public static final int appdownloader_notification_download_complete_without_install=0x7f0e003d;
    public static final int appdownloader_notification_download_delete=0x7f0e003e;
    public static final int appdownloader_notification_download_failed=0x7f0e003f;
    public static final int appdownloader_notification_download_install=0x7f0e0040;
    public static final int appdownloader_notification_download_open=0x7f0e0041;
    public static final int appdownloader_notification_download_pause=0x7f0e0042;
    public static final int appdownloader_notification_download_restart=0x7f0e0043;
    public static final int appdownloader_notification_download_resume=0x7f0e0044;
    public static final int appdownloader_notification_download_space_failed=0x7f0e0045;
    public static final int appdownloader_notification_downloading=0x7f0e0046;
    public static final int appdownloader_notification_need_wifi_for_size=0x7f0e0047;
    public static final int appdownloader_notification_paused_in_background=0x7f0e0048;
    public static final int appdownloader_notification_prepare=0x7f0e0049;
    public static final int appdownloader_tip=0x7f0e004a;
    public static final int appdownloader_wifi_recommended_body=0x7f0e004b;
    public static final int appdownloader_wifi_recommended_title=0x7f0e004c;
    public static final int appdownloader_wifi_required_body=0x7f0e004d;
    public static final int appdownloader_wifi_required_title=0x7f0e004e;
    public static final int com_facebook_device_auth_instructions=0x7f0e007e;
    public static final int com_facebook_image_download_unknown_error=0x7f0e007f;
    public static final int com_facebook_internet_permission_error_message=0x7f0e0080;
    public static final int com_facebook_internet_permission_error_title=0x7f0e0081;
    public static final int com_facebook_like_button_liked=0x7f0e0082;
    public static final int com_facebook_like_button_not_liked=0x7f0e0083;
    public static final int com_facebook_loading=0x7f0e0084;
    public static final int com_facebook_loginview_cancel_action=0x7f0e0085;
    public static final int com_facebook_loginview_log_in_button=0x7f0e0086;
    public static final int com_facebook_loginview_log_in_button_continue=0x7f0e0087;
    public static final int com_facebook_loginview_log_in_button_long=0x7f0e0088;
    public static final int com_facebook_loginview_log_out_action=0x7f0e0089;
    public static final int com_facebook_loginview_log_out_button=0x7f0e008a;
    public static final int com_facebook_loginview_logged_in_as=0x7f0e008b;
    public static final int com_facebook_loginview_logged_in_using_facebook=0x7f0e008c;
    public static final int com_facebook_send_button_text=0x7f0e008e;
    public static final int com_facebook_share_button_text=0x7f0e008f;
    public static final int com_facebook_smart_device_instructions=0x7f0e0090;
    public static final int com_facebook_smart_device_instructions_or=0x7f0e0091;
    public static final int com_facebook_smart_login_confirmation_cancel=0x7f0e0092;
    public static final int com_facebook_smart_login_confirmation_continue_as=0x7f0e0093;
    public static final int com_facebook_smart_login_confirmation_title=0x7f0e0094;
    public static final int com_facebook_tooltip_default=0x7f0e0095;
    public static final int jg_channel_name_p_default=0x7f0e00ca;
    public static final int jg_channel_name_p_high=0x7f0e00cb;
    public static final int jg_channel_name_p_low=0x7f0e00cc;
    public static final int jg_channel_name_p_min=0x7f0e00cd;
    public static final int messenger_send_button_text=0x7f0e00d7;
    public static final int search_menu_title=0x7f0e00f2;
    public static final int status_bar_notification_info_overflow=0x7f0e00f5;
    /**
     * Each field name is the resource name itself, so renaming a field without renaming the
     * resource breaks the link to its string.
     */
    public static final int tt_00_00=0x7f0e0109;
    public static final int tt_ad=0x7f0e010a;
    public static final int tt_app_name=0x7f0e010b;
    public static final int tt_auto_play_cancel_text=0x7f0e010c;
    public static final int tt_cancel=0x7f0e010d;
    public static final int tt_comment_num=0x7f0e010e;
    public static final int tt_comment_num_backup=0x7f0e010f;
    public static final int tt_comment_score=0x7f0e0110;
    public static final int tt_confirm_download=0x7f0e0111;
    public static final int tt_confirm_download_have_app_name=0x7f0e0112;
    public static final int tt_dislike_header_tv_back=0x7f0e0113;
    public static final int tt_dislike_header_tv_title=0x7f0e0114;
    public static final int tt_full_screen_skip_tx=0x7f0e0115;
    public static final int tt_label_cancel=0x7f0e0116;
    public static final int tt_label_ok=0x7f0e0117;
    public static final int tt_no_network=0x7f0e0118;
    public static final int tt_permission_denied=0x7f0e0119;
    public static final int tt_request_permission_descript_external_storage=0x7f0e011a;
    public static final int tt_request_permission_descript_location=0x7f0e011b;
    public static final int tt_request_permission_descript_read_phone_state=0x7f0e011c;
    public static final int tt_reward_screen_skip_tx=0x7f0e011d;
    public static final int tt_splash_skip_tv_text=0x7f0e011e;
    public static final int tt_tip=0x7f0e011f;
    public static final int tt_unlike=0x7f0e0120;
    public static final int tt_video_bytesize=0x7f0e0121;
    public static final int tt_video_bytesize_M=0x7f0e0122;
    public static final int tt_video_bytesize_MB=0x7f0e0123;
    public static final int tt_video_continue_play=0x7f0e0124;
    public static final int tt_video_dial_phone=0x7f0e0125;
    public static final int tt_video_download_apk=0x7f0e0126;
    public static final int tt_video_mobile_go_detail=0x7f0e0127;
    public static final int tt_video_retry_des_txt=0x7f0e0128;
    public static final int tt_video_without_wifi_tips=0x7f0e0129;
    public static final int tt_web_title_default=0x7f0e012a;
    public static final int tt_will_play=0x7f0e012b;

    /**
     * The class only carries constants and the constructor keeps no state, so an instance adds
     * nothing over reading the static fields directly.
     */
    public R$string() {
    }
}
