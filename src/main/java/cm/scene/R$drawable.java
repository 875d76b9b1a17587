package cm.scene;

/**
 * Drawable resource IDs for this package. Each value must equal the ID that the packaged resource
 * table gives the drawable of the same name, because lookups such as Resources.getDrawable(int)
 * search by this exact integer. A value with no matching entry fails at run time with
 * Resources.NotFoundException, not at compile time. Every field is a static final int set from a
 * literal, so javac copies the number into each class that reads it. Changing a value here has no
 * effect on classes compiled earlier until they are rebuilt. Because these are constants, they can
 * also serve as case labels in a switch.
 */
public final class R$drawable {
    /**
     * Each ID packs three fields as 0xPPTTEEEE: package, type and entry index. For example,
     * 2131230727 is 0x7F080007, which gives package 0x7F, type 0x08 and entry 7. Every value in
     * this class shares the 0x7F08 prefix, so drawables differ only in the low 16 bits. That also
     * caps the entry index for this type at 0xFFFF.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    /**
     * IDs rise in the same order as the field names sort. The numbers follow the resource table
     * they were assigned with, so they should not be stored or sent anywhere that outlives that
     * table. Outside it they can name a different drawable or none at all.
     */
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_star_black_16dp = 2131230760;
    public static final int abc_ic_star_black_36dp = 2131230761;
    public static final int abc_ic_star_black_48dp = 2131230762;
    public static final int abc_ic_star_half_black_16dp = 2131230763;
    public static final int abc_ic_star_half_black_36dp = 2131230764;
    public static final int abc_ic_star_half_black_48dp = 2131230765;
    public static final int abc_ic_voice_search_api_material = 2131230766;
    public static final int abc_item_background_holo_dark = 2131230767;
    public static final int abc_item_background_holo_light = 2131230768;
    public static final int abc_list_divider_material = 2131230769;
    public static final int abc_list_divider_mtrl_alpha = 2131230770;
    public static final int abc_list_focused_holo = 2131230771;
    public static final int abc_list_longpressed_holo = 2131230772;
    public static final int abc_list_pressed_holo_dark = 2131230773;
    public static final int abc_list_pressed_holo_light = 2131230774;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
    public static final int abc_list_selector_background_transition_holo_light = 2131230776;
    public static final int abc_list_selector_disabled_holo_dark = 2131230777;
    public static final int abc_list_selector_disabled_holo_light = 2131230778;
    public static final int abc_list_selector_holo_dark = 2131230779;
    public static final int abc_list_selector_holo_light = 2131230780;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
    public static final int abc_popup_background_mtrl_mult = 2131230782;
    public static final int abc_ratingbar_indicator_material = 2131230783;
    public static final int abc_ratingbar_material = 2131230784;
    public static final int abc_ratingbar_small_material = 2131230785;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
    public static final int abc_seekbar_thumb_material = 2131230791;
    public static final int abc_seekbar_tick_mark_material = 2131230792;
    public static final int abc_seekbar_track_material = 2131230793;
    public static final int abc_spinner_mtrl_am_alpha = 2131230794;
    public static final int abc_spinner_textfield_background_material = 2131230795;
    public static final int abc_switch_thumb_material = 2131230796;
    public static final int abc_switch_track_mtrl_alpha = 2131230797;
    public static final int abc_tab_indicator_material = 2131230798;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
    public static final int abc_text_cursor_material = 2131230800;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
    public static final int abc_textfield_default_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_material = 2131230811;
    /**
     * The sequence jumps from 2131230812 here to 2131230814 on the next line, and 2131230813 has
     * no field. Entries are not contiguous, so never derive one drawable's ID by adding an offset
     * to another's. Read the named field instead.
     */
    public static final int abc_vector_test = 2131230812;
    public static final int appdownloader_action_bg = 2131230814;
    public static final int appdownloader_ad_detail_download_progress = 2131230815;
    public static final int appdownloader_detail_download_progress_bar_horizontal = 2131230816;
    public static final int appdownloader_detail_download_success_bg = 2131230817;
    public static final int appdownloader_download_progress_bar_horizontal = 2131230818;
    public static final int appdownloader_download_progress_bar_horizontal_night = 2131230819;
    /**
     * Another jump: the previous field is 2131230819 and this one is 2131230834. The fourteen
     * numbers in between have no field in this class.
     */
    public static final int bg_cloud = 2131230834;
    public static final int bg_dialog_bottom = 2131230839;
    public static final int bg_dialog_top_accele = 2131230842;
    public static final int bg_dialog_top_battery = 2131230843;
    public static final int bg_dialog_top_clear = 2131230844;
    public static final int bg_dialog_top_cooling = 2131230845;
    public static final int bg_dialog_top_wifi = 2131230846;
    public static final int btn_checkbox_checked_mtrl = 2131230862;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230863;
    public static final int btn_checkbox_unchecked_mtrl = 2131230864;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230865;
    public static final int btn_radio_off_mtrl = 2131230866;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230867;
    public static final int btn_radio_on_mtrl = 2131230868;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230869;
    /**
     * The prefix groups before and after this field share one numbering space. A group's name
     * prefix has no effect on which IDs it gets.
     */
    public static final int charged = 2131230880;
    public static final int com_facebook_auth_dialog_background = 2131230882;
    public static final int com_facebook_auth_dialog_cancel_background = 2131230883;
    public static final int com_facebook_auth_dialog_header_background = 2131230884;
    public static final int com_facebook_button_background = 2131230885;
    public static final int com_facebook_button_icon = 2131230886;
    public static final int com_facebook_button_icon_blue = 2131230887;
    public static final int com_facebook_button_icon_white = 2131230888;
    public static final int com_facebook_button_like_background = 2131230889;
    public static final int com_facebook_button_like_icon_selected = 2131230890;
    public static final int com_facebook_button_login_background = 2131230891;
    public static final int com_facebook_button_login_logo = 2131230892;
    public static final int com_facebook_button_login_silver_background = 2131230893;
    public static final int com_facebook_button_send_background = 2131230894;
    public static final int com_facebook_button_send_icon_blue = 2131230895;
    public static final int com_facebook_button_send_icon_white = 2131230896;
    public static final int com_facebook_close = 2131230897;
    public static final int com_facebook_favicon_blue = 2131230898;
    public static final int com_facebook_profile_picture_blank_portrait = 2131230899;
    public static final int com_facebook_profile_picture_blank_square = 2131230900;
    public static final int com_facebook_send_button_icon = 2131230901;
    public static final int com_facebook_tooltip_black_background = 2131230902;
    public static final int com_facebook_tooltip_black_bottomnub = 2131230903;
    public static final int com_facebook_tooltip_black_topnub = 2131230904;
    public static final int com_facebook_tooltip_black_xout = 2131230905;
    public static final int com_facebook_tooltip_blue_background = 2131230906;
    public static final int com_facebook_tooltip_blue_bottomnub = 2131230907;
    public static final int com_facebook_tooltip_blue_topnub = 2131230908;
    public static final int com_facebook_tooltip_blue_xout = 2131230909;
    /**
     * This group starts at 2131230921, which is entry 0xC9 (201) under the same 0x7F08 prefix. The
     * offset from the previous field is twelve, not one, which again shows the gaps.
     */
    public static final int gdt_ic_back = 2131230921;
    public static final int gdt_ic_browse = 2131230922;
    public static final int gdt_ic_download = 2131230923;
    public static final int gdt_ic_enter_fullscreen = 2131230924;
    public static final int gdt_ic_exit_fullscreen = 2131230925;
    public static final int gdt_ic_express_back_to_port = 2131230926;
    public static final int gdt_ic_express_close = 2131230927;
    public static final int gdt_ic_express_enter_fullscreen = 2131230928;
    public static final int gdt_ic_express_pause = 2131230929;
    public static final int gdt_ic_express_play = 2131230930;
    public static final int gdt_ic_express_volume_off = 2131230931;
    public static final int gdt_ic_express_volume_on = 2131230932;
    public static final int gdt_ic_pause = 2131230933;
    public static final int gdt_ic_play = 2131230934;
    public static final int gdt_ic_progress_thumb_normal = 2131230935;
    public static final int gdt_ic_replay = 2131230936;
    public static final int gdt_ic_seekbar_background = 2131230937;
    public static final int gdt_ic_seekbar_progress = 2131230938;
    public static final int gdt_ic_volume_off = 2131230939;
    public static final int gdt_ic_volume_on = 2131230940;
    public static final int green_round_bg = 2131230941;
    public static final int ic_android = 2131230943;
    public static final int ic_close = 2131230948;
    public static final int ic_continuous_normal = 2131230950;
    public static final int ic_continuous_selected = 2131230951;
    public static final int ic_fast_normal = 2131230958;
    public static final int ic_fast_selected = 2131230959;
    public static final int ic_launcher = 2131230964;
    public static final int ic_trickle_normal = 2131230985;
    public static final int ic_trickle_selected = 2131230986;
    public static final int icon_ad = 2131230993;
    public static final int icon_arrow = 2131230999;
    public static final int icon_charge_ring = 2131231006;
    public static final int icon_lock_clean = 2131231024;
    public static final int icon_suopin_not = 2131231033;
    public static final int icon_tt_ad = 2131231034;
    public static final int jpush_ic_richpush_actionbar_back = 2131231053;
    public static final int jpush_ic_richpush_actionbar_divider = 2131231054;
    public static final int jpush_richpush_btn_selector = 2131231055;
    public static final int jpush_richpush_progressbar = 2131231056;
    public static final int messenger_bubble_large_blue = 2131231058;
    public static final int messenger_bubble_large_white = 2131231059;
    public static final int messenger_bubble_small_blue = 2131231060;
    public static final int messenger_bubble_small_white = 2131231061;
    public static final int messenger_button_blue_bg_round = 2131231062;
    public static final int messenger_button_blue_bg_selector = 2131231063;
    public static final int messenger_button_send_round_shadow = 2131231064;
    public static final int messenger_button_white_bg_round = 2131231065;
    public static final int messenger_button_white_bg_selector = 2131231066;
    public static final int notification_action_background = 2131231071;
    public static final int notification_bg = 2131231072;
    public static final int notification_bg_low = 2131231073;
    public static final int notification_bg_low_normal = 2131231074;
    public static final int notification_bg_low_pressed = 2131231075;
    public static final int notification_bg_normal = 2131231076;
    public static final int notification_bg_normal_pressed = 2131231077;
    public static final int notification_icon_background = 2131231078;
    public static final int notification_template_icon_bg = 2131231079;
    public static final int notification_template_icon_low_bg = 2131231080;
    public static final int notification_tile_bg = 2131231081;
    public static final int notify_panel_notification_icon_bg = 2131231082;
    public static final int progressbar_dq = 2131231083;
    public static final int ripple_button_background = 2131231085;
    public static final int shape_lock_circle = 2131231091;
    public static final int tooltip_frame_dark = 2131231096;
    public static final int tooltip_frame_light = 2131231097;
    public static final int tt_ad_cover_btn_begin_bg = 2131231098;
    public static final int tt_ad_cover_btn_draw_begin_bg = 2131231099;
    public static final int tt_ad_download_progress_bar_horizontal = 2131231100;
    public static final int tt_ad_logo_small = 2131231101;
    public static final int tt_ad_skip_btn_bg = 2131231102;
    public static final int tt_back_video = 2131231103;
    public static final int tt_browser_download_selector = 2131231104;
    public static final int tt_browser_progress_style = 2131231105;
    public static final int tt_circle_solid_mian = 2131231106;
    public static final int tt_close_move_detail = 2131231107;
    public static final int tt_close_move_details_normal = 2131231108;
    public static final int tt_close_move_details_pressed = 2131231109;
    public static final int tt_custom_dialog_bg = 2131231110;
    public static final int tt_detail_video_btn_bg = 2131231111;
    public static final int tt_dislike_bottom_seletor = 2131231112;
    public static final int tt_dislike_cancle_bg_selector = 2131231113;
    public static final int tt_dislike_icon = 2131231114;
    public static final int tt_dislike_middle_seletor = 2131231115;
    public static final int tt_dislike_top_bg = 2131231116;
    public static final int tt_dislike_top_seletor = 2131231117;
    public static final int tt_download_corner_bg = 2131231118;
    public static final int tt_enlarge_video = 2131231119;
    public static final int tt_forward_video = 2131231120;
    public static final int tt_leftbackbutton_titlebar_photo_preview = 2131231121;
    public static final int tt_leftbackicon_selector = 2131231122;
    public static final int tt_leftbackicon_selector_for_dark = 2131231123;
    public static final int tt_lefterbackicon_titlebar = 2131231124;
    public static final int tt_lefterbackicon_titlebar_for_dark = 2131231125;
    public static final int tt_lefterbackicon_titlebar_press = 2131231126;
    public static final int tt_lefterbackicon_titlebar_press_for_dark = 2131231127;
    public static final int tt_mute = 2131231128;
    public static final int tt_mute_btn_bg = 2131231129;
    public static final int tt_new_pause_video = 2131231130;
    public static final int tt_new_pause_video_press = 2131231131;
    public static final int tt_new_play_video = 2131231132;
    public static final int tt_normalscreen_loading = 2131231133;
    public static final int tt_play_movebar_textpage = 2131231134;
    public static final int tt_refreshing_video_textpage = 2131231135;
    public static final int tt_refreshing_video_textpage_normal = 2131231136;
    public static final int tt_refreshing_video_textpage_pressed = 2131231137;
    public static final int tt_reward_countdown_bg = 2131231138;
    public static final int tt_reward_full_new_bar_bg = 2131231139;
    public static final int tt_reward_full_new_bar_btn_bg = 2131231140;
    public static final int tt_reward_full_video_backup_btn_bg = 2131231141;
    public static final int tt_reward_video_download_btn_bg = 2131231142;
    public static final int tt_seek_progress = 2131231143;
    public static final int tt_seek_thumb = 2131231144;
    public static final int tt_seek_thumb_fullscreen = 2131231145;
    public static final int tt_seek_thumb_fullscreen_press = 2131231146;
    public static final int tt_seek_thumb_fullscreen_selector = 2131231147;
    public static final int tt_seek_thumb_normal = 2131231148;
    public static final int tt_seek_thumb_press = 2131231149;
    public static final int tt_shadow_btn_back = 2131231150;
    public static final int tt_shadow_btn_back_withoutnight = 2131231151;
    public static final int tt_shadow_fullscreen_top = 2131231152;
    public static final int tt_shadow_lefterback_titlebar = 2131231153;
    public static final int tt_shadow_lefterback_titlebar_press = 2131231154;
    public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 2131231155;
    public static final int tt_shadow_lefterback_titlebar_withoutnight = 2131231156;
    public static final int tt_shrink_fullscreen = 2131231157;
    public static final int tt_shrink_video = 2131231158;
    public static final int tt_skip_text_bg = 2131231159;
    public static final int tt_splash_mute = 2131231160;
    public static final int tt_splash_unmute = 2131231161;
    public static final int tt_star_empty_bg = 2131231162;
    public static final int tt_star_full_bg = 2131231163;
    public static final int tt_stop_movebar_textpage = 2131231164;
    public static final int tt_titlebar_close_drawable = 2131231165;
    public static final int tt_titlebar_close_for_dark = 2131231166;
    public static final int tt_titlebar_close_press = 2131231167;
    public static final int tt_titlebar_close_press_for_dark = 2131231168;
    public static final int tt_titlebar_close_seletor = 2131231169;
    public static final int tt_titlebar_close_seletor_for_dark = 2131231170;
    public static final int tt_unmute = 2131231171;
    public static final int tt_video_black_desc_gradient = 2131231172;
    public static final int tt_video_close_drawable = 2131231173;
    public static final int tt_video_loading_progress_bar = 2131231174;
    public static final int tt_video_progress_drawable = 2131231175;
    public static final int tt_video_traffic_continue_play_bg = 2131231176;
    public static final int tt_white_lefterbackicon_titlebar = 2131231177;
    /**
     * This is the highest ID in the class: 2131231178, or 0x7F0801CA, entry 458. Every drawable
     * here therefore lies between entries 7 and 458 of the type.
     */
    public static final int tt_white_lefterbackicon_titlebar_press = 2131231178;
}
