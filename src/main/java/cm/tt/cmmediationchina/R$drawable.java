package cm.tt.cmmediationchina;

/**
 * Drawable resource IDs, one static final int per drawable. Each initializer is a compile-time
 * constant, so javac copies the number into every class that reads the field. Changing a value
 * here does not reach classes already compiled against it; they keep the old number until rebuilt.
 * Every value must also match the resource table packaged with the app. A mismatched ID makes a
 * Resources lookup return a different drawable or throw Resources.NotFoundException.
 */
public final class R$drawable {
    /**
     * An ID packs three parts. For example, 0x7f080007 splits into package byte 0x7f (the
     * application's own resources), type byte 0x08 (the same for every field in this class), and
     * entry 0x0007, which is entry 7 in the low 16 bits. None of the values is 0, which Android
     * APIs treat as "no resource", so an unset int never collides with one of these.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    public static final int abc_btn_check_material_anim = 0x7f08000b;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
    public static final int abc_btn_colored_material = 0x7f08000e;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
    public static final int abc_btn_radio_material = 0x7f080010;
    public static final int abc_btn_radio_material_anim = 0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
    public static final int abc_cab_background_internal_bg = 0x7f080016;
    public static final int abc_cab_background_top_material = 0x7f080017;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
    public static final int abc_control_background_material = 0x7f080019;
    public static final int abc_dialog_material_background = 0x7f08001a;
    public static final int abc_edit_text_material = 0x7f08001b;
    public static final int abc_ic_ab_back_material = 0x7f08001c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
    public static final int abc_ic_clear_material = 0x7f08001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_go_search_api_material = 0x7f080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_overflow_material = 0x7f080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_search_api_material = 0x7f080027;
    public static final int abc_ic_star_black_16dp = 0x7f080028;
    public static final int abc_ic_star_black_36dp = 0x7f080029;
    public static final int abc_ic_star_black_48dp = 0x7f08002a;
    public static final int abc_ic_star_half_black_16dp = 0x7f08002b;
    public static final int abc_ic_star_half_black_36dp = 0x7f08002c;
    public static final int abc_ic_star_half_black_48dp = 0x7f08002d;
    public static final int abc_ic_voice_search_api_material = 0x7f08002e;
    public static final int abc_item_background_holo_dark = 0x7f08002f;
    public static final int abc_item_background_holo_light = 0x7f080030;
    public static final int abc_list_divider_material = 0x7f080031;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080032;
    public static final int abc_list_focused_holo = 0x7f080033;
    public static final int abc_list_longpressed_holo = 0x7f080034;
    public static final int abc_list_pressed_holo_dark = 0x7f080035;
    public static final int abc_list_pressed_holo_light = 0x7f080036;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;
    public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;
    public static final int abc_list_selector_holo_dark = 0x7f08003b;
    public static final int abc_list_selector_holo_light = 0x7f08003c;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003e;
    public static final int abc_ratingbar_indicator_material = 0x7f08003f;
    public static final int abc_ratingbar_material = 0x7f080040;
    public static final int abc_ratingbar_small_material = 0x7f080041;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;
    public static final int abc_seekbar_thumb_material = 0x7f080047;
    public static final int abc_seekbar_tick_mark_material = 0x7f080048;
    public static final int abc_seekbar_track_material = 0x7f080049;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;
    public static final int abc_spinner_textfield_background_material = 0x7f08004b;
    public static final int abc_switch_thumb_material = 0x7f08004c;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;
    public static final int abc_tab_indicator_material = 0x7f08004e;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;
    public static final int abc_text_cursor_material = 0x7f080050;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;
    public static final int abc_textfield_search_material = 0x7f08005b;
    public static final int abc_vector_test = 0x7f08005c;
    /**
     * Entry numbers are not consecutive: this one is 0x5e, while the previous field is 0x5c. Treat
     * each ID as an opaque handle. Never reach a drawable by adding an offset to another field or
     * by looping over a numeric range.
     */
    public static final int appdownloader_action_bg = 0x7f08005e;
    public static final int appdownloader_ad_detail_download_progress = 0x7f08005f;
    public static final int appdownloader_detail_download_progress_bar_horizontal = 0x7f080060;
    public static final int appdownloader_detail_download_success_bg = 0x7f080061;
    public static final int appdownloader_download_progress_bar_horizontal = 0x7f080062;
    /**
     * The _night suffix is part of the name, so this is a distinct ID from the one above. Choosing
     * between the two is left to the code that reads them.
     */
    public static final int appdownloader_download_progress_bar_horizontal_night = 0x7f080063;
    /**
     * The entry number jumps from 0x63 to 0x8e here. This is the same rule: adjacency in this list
     * says nothing about adjacency in the numbers.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f08008e;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08008f;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080090;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080091;
    public static final int btn_radio_off_mtrl = 0x7f080092;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080093;
    public static final int btn_radio_on_mtrl = 0x7f080094;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080095;
    /**
     * Within the shown fields, IDs rise in the same alphabetical order as the names. Nothing
     * should rely on that order. Regenerating the table after adding or removing a drawable can
     * renumber every later name, so code must always refer to the field, never to a copied
     * literal.
     */
    public static final int com_facebook_auth_dialog_background = 0x7f0800a2;
    public static final int com_facebook_auth_dialog_cancel_background = 0x7f0800a3;
    public static final int com_facebook_auth_dialog_header_background = 0x7f0800a4;
    public static final int com_facebook_button_background = 0x7f0800a5;
    public static final int com_facebook_button_icon = 0x7f0800a6;
    public static final int com_facebook_button_icon_blue = 0x7f0800a7;
    public static final int com_facebook_button_icon_white = 0x7f0800a8;
    public static final int com_facebook_button_like_background = 0x7f0800a9;
    public static final int com_facebook_button_like_icon_selected = 0x7f0800aa;
    public static final int com_facebook_button_login_background = 0x7f0800ab;
    public static final int com_facebook_button_login_logo = 0x7f0800ac;
    public static final int com_facebook_button_login_silver_background = 0x7f0800ad;
    public static final int com_facebook_button_send_background = 0x7f0800ae;
    public static final int com_facebook_button_send_icon_blue = 0x7f0800af;
    public static final int com_facebook_button_send_icon_white = 0x7f0800b0;
    public static final int com_facebook_close = 0x7f0800b1;
    public static final int com_facebook_favicon_blue = 0x7f0800b2;
    public static final int com_facebook_profile_picture_blank_portrait = 0x7f0800b3;
    public static final int com_facebook_profile_picture_blank_square = 0x7f0800b4;
    public static final int com_facebook_send_button_icon = 0x7f0800b5;
    public static final int com_facebook_tooltip_black_background = 0x7f0800b6;
    public static final int com_facebook_tooltip_black_bottomnub = 0x7f0800b7;
    public static final int com_facebook_tooltip_black_topnub = 0x7f0800b8;
    public static final int com_facebook_tooltip_black_xout = 0x7f0800b9;
    public static final int com_facebook_tooltip_blue_background = 0x7f0800ba;
    public static final int com_facebook_tooltip_blue_bottomnub = 0x7f0800bb;
    public static final int com_facebook_tooltip_blue_topnub = 0x7f0800bc;
    public static final int com_facebook_tooltip_blue_xout = 0x7f0800bd;
    public static final int gdt_ic_back = 0x7f0800c9;
    public static final int gdt_ic_browse = 0x7f0800ca;
    public static final int gdt_ic_download = 0x7f0800cb;
    public static final int gdt_ic_enter_fullscreen = 0x7f0800cc;
    public static final int gdt_ic_exit_fullscreen = 0x7f0800cd;
    public static final int gdt_ic_express_back_to_port = 0x7f0800ce;
    public static final int gdt_ic_express_close = 0x7f0800cf;
    public static final int gdt_ic_express_enter_fullscreen = 0x7f0800d0;
    public static final int gdt_ic_express_pause = 0x7f0800d1;
    public static final int gdt_ic_express_play = 0x7f0800d2;
    public static final int gdt_ic_express_volume_off = 0x7f0800d3;
    public static final int gdt_ic_express_volume_on = 0x7f0800d4;
    public static final int gdt_ic_pause = 0x7f0800d5;
    public static final int gdt_ic_play = 0x7f0800d6;
    public static final int gdt_ic_progress_thumb_normal = 0x7f0800d7;
    public static final int gdt_ic_replay = 0x7f0800d8;
    public static final int gdt_ic_seekbar_background = 0x7f0800d9;
    public static final int gdt_ic_seekbar_progress = 0x7f0800da;
    public static final int gdt_ic_volume_off = 0x7f0800db;
    public static final int gdt_ic_volume_on = 0x7f0800dc;
    public static final int green_round_bg = 0x7f0800dd;
    public static final int ic_close = 0x7f0800e4;
    /**
     * Entry 0xf4, read the same way as above: package 0x7f, type 0x08, entry 0x00f4 = 244.
     */
    public static final int ic_launcher = 0x7f0800f4;
    public static final int icon_ad = 0x7f080111;
    public static final int icon_tt_ad = 0x7f08013a;
    public static final int messenger_bubble_large_blue = 0x7f080152;
    public static final int messenger_bubble_large_white = 0x7f080153;
    public static final int messenger_bubble_small_blue = 0x7f080154;
    public static final int messenger_bubble_small_white = 0x7f080155;
    public static final int messenger_button_blue_bg_round = 0x7f080156;
    public static final int messenger_button_blue_bg_selector = 0x7f080157;
    public static final int messenger_button_send_round_shadow = 0x7f080158;
    public static final int messenger_button_white_bg_round = 0x7f080159;
    public static final int messenger_button_white_bg_selector = 0x7f08015a;
    public static final int notification_action_background = 0x7f08015f;
    public static final int notification_bg = 0x7f080160;
    public static final int notification_bg_low = 0x7f080161;
    public static final int notification_bg_low_normal = 0x7f080162;
    public static final int notification_bg_low_pressed = 0x7f080163;
    public static final int notification_bg_normal = 0x7f080164;
    public static final int notification_bg_normal_pressed = 0x7f080165;
    public static final int notification_icon_background = 0x7f080166;
    public static final int notification_template_icon_bg = 0x7f080167;
    public static final int notification_template_icon_low_bg = 0x7f080168;
    public static final int notification_tile_bg = 0x7f080169;
    public static final int notify_panel_notification_icon_bg = 0x7f08016a;
    public static final int progressbar_dq = 0x7f08016b;
    public static final int ripple_button_background = 0x7f08016d;
    public static final int tooltip_frame_dark = 0x7f080178;
    public static final int tooltip_frame_light = 0x7f080179;
    public static final int tt_ad_cover_btn_begin_bg = 0x7f08017a;
    public static final int tt_ad_cover_btn_draw_begin_bg = 0x7f08017b;
    public static final int tt_ad_download_progress_bar_horizontal = 0x7f08017c;
    public static final int tt_ad_logo_small = 0x7f08017d;
    public static final int tt_ad_skip_btn_bg = 0x7f08017e;
    public static final int tt_back_video = 0x7f08017f;
    public static final int tt_browser_download_selector = 0x7f080180;
    public static final int tt_browser_progress_style = 0x7f080181;
    public static final int tt_circle_solid_mian = 0x7f080182;
    public static final int tt_close_move_detail = 0x7f080183;
    public static final int tt_close_move_details_normal = 0x7f080184;
    public static final int tt_close_move_details_pressed = 0x7f080185;
    public static final int tt_custom_dialog_bg = 0x7f080186;
    public static final int tt_detail_video_btn_bg = 0x7f080187;
    public static final int tt_dislike_bottom_seletor = 0x7f080188;
    public static final int tt_dislike_cancle_bg_selector = 0x7f080189;
    public static final int tt_dislike_icon = 0x7f08018a;
    public static final int tt_dislike_middle_seletor = 0x7f08018b;
    public static final int tt_dislike_top_bg = 0x7f08018c;
    public static final int tt_dislike_top_seletor = 0x7f08018d;
    public static final int tt_download_corner_bg = 0x7f08018e;
    public static final int tt_enlarge_video = 0x7f08018f;
    public static final int tt_forward_video = 0x7f080190;
    public static final int tt_leftbackbutton_titlebar_photo_preview = 0x7f080191;
    public static final int tt_leftbackicon_selector = 0x7f080192;
    /**
     * The dark variants are separate names with separate IDs rather than one name with a night
     * configuration. The resource system therefore never switches between them automatically. Code
     * picks this ID or the plain one itself, and both must stay present.
     */
    public static final int tt_leftbackicon_selector_for_dark = 0x7f080193;
    public static final int tt_lefterbackicon_titlebar = 0x7f080194;
    public static final int tt_lefterbackicon_titlebar_for_dark = 0x7f080195;
    public static final int tt_lefterbackicon_titlebar_press = 0x7f080196;
    public static final int tt_lefterbackicon_titlebar_press_for_dark = 0x7f080197;
    public static final int tt_mute = 0x7f080198;
    public static final int tt_mute_btn_bg = 0x7f080199;
    public static final int tt_new_pause_video = 0x7f08019a;
    public static final int tt_new_pause_video_press = 0x7f08019b;
    public static final int tt_new_play_video = 0x7f08019c;
    public static final int tt_normalscreen_loading = 0x7f08019d;
    public static final int tt_play_movebar_textpage = 0x7f08019e;
    public static final int tt_refreshing_video_textpage = 0x7f08019f;
    public static final int tt_refreshing_video_textpage_normal = 0x7f0801a0;
    public static final int tt_refreshing_video_textpage_pressed = 0x7f0801a1;
    public static final int tt_reward_countdown_bg = 0x7f0801a2;
    public static final int tt_reward_full_new_bar_bg = 0x7f0801a3;
    public static final int tt_reward_full_new_bar_btn_bg = 0x7f0801a4;
    public static final int tt_reward_full_video_backup_btn_bg = 0x7f0801a5;
    public static final int tt_reward_video_download_btn_bg = 0x7f0801a6;
    public static final int tt_seek_progress = 0x7f0801a7;
    public static final int tt_seek_thumb = 0x7f0801a8;
    public static final int tt_seek_thumb_fullscreen = 0x7f0801a9;
    public static final int tt_seek_thumb_fullscreen_press = 0x7f0801aa;
    public static final int tt_seek_thumb_fullscreen_selector = 0x7f0801ab;
    public static final int tt_seek_thumb_normal = 0x7f0801ac;
    public static final int tt_seek_thumb_press = 0x7f0801ad;
    public static final int tt_shadow_btn_back = 0x7f0801ae;
    public static final int tt_shadow_btn_back_withoutnight = 0x7f0801af;
    public static final int tt_shadow_fullscreen_top = 0x7f0801b0;
    public static final int tt_shadow_lefterback_titlebar = 0x7f0801b1;
    public static final int tt_shadow_lefterback_titlebar_press = 0x7f0801b2;
    public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f0801b3;
    public static final int tt_shadow_lefterback_titlebar_withoutnight = 0x7f0801b4;
    public static final int tt_shrink_fullscreen = 0x7f0801b5;
    public static final int tt_shrink_video = 0x7f0801b6;
    public static final int tt_skip_text_bg = 0x7f0801b7;
    public static final int tt_splash_mute = 0x7f0801b8;
    public static final int tt_splash_unmute = 0x7f0801b9;
    public static final int tt_star_empty_bg = 0x7f0801ba;
    public static final int tt_star_full_bg = 0x7f0801bb;
    public static final int tt_stop_movebar_textpage = 0x7f0801bc;
    public static final int tt_titlebar_close_drawable = 0x7f0801bd;
    public static final int tt_titlebar_close_for_dark = 0x7f0801be;
    public static final int tt_titlebar_close_press = 0x7f0801bf;
    public static final int tt_titlebar_close_press_for_dark = 0x7f0801c0;
    public static final int tt_titlebar_close_seletor = 0x7f0801c1;
    public static final int tt_titlebar_close_seletor_for_dark = 0x7f0801c2;
    public static final int tt_unmute = 0x7f0801c3;
    public static final int tt_video_black_desc_gradient = 0x7f0801c4;
    public static final int tt_video_close_drawable = 0x7f0801c5;
    public static final int tt_video_loading_progress_bar = 0x7f0801c6;
    public static final int tt_video_progress_drawable = 0x7f0801c7;
    public static final int tt_video_traffic_continue_play_bg = 0x7f0801c8;
    public static final int tt_white_lefterbackicon_titlebar = 0x7f0801c9;
    /**
     * Last and highest ID in this class, entry 0x01ca = 458. A larger entry number does not mean
     * the table holds that many drawables, since the numbering skips values.
     */
    public static final int tt_white_lefterbackicon_titlebar_press = 0x7f0801ca;
}
