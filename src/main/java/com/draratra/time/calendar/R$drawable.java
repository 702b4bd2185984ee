/*
 * Binds each name in a fixed list to an int constant, so callers can refer to a drawable by a
 * compile-time name instead of a raw number. Every field is static and final and the class cannot
 * be instantiated, so callers read the values straight through the class name and no mutable state
 * is shared. Every value has the same upper sixteen bits, 0x7f08. The values rise strictly in the
 * same order as the alphabetically sorted names, which makes every constant distinct. The numbers
 * are not consecutive, so no identifier can be derived from another by arithmetic.
 */
package com.draratra.time.calendar;

/**
 * Marked final and given only a private constructor, the class acts purely as a namespace. Nothing
 * can subclass it to add or shadow constants, and no instance is ever needed because every member
 * is static.
 */
public final class R$drawable
{

    /**
     * Being private and empty, this constructor can only be called from inside the class, and no
     * code here calls it. Every field is therefore reachable only as a static member, and there is
     * no object whose construction could fail or carry state.
     */
    private R$drawable()
    {
    }

    /**
     * Each field is a static final int initialised with a literal, which Java treats as a
     * compile-time constant. Other classes that reference it get the number copied into their own
     * compiled code, and they can use it as a case label in a switch. A changed value here reaches
     * those callers only after they are recompiled; callers built earlier keep the old number.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    /**
     * The sequence skips a value here. abc_btn_check_material is 0x7f08000a and the next field is
     * 0x7f08000c, so 0x7f08000a + 1 = 0x7f08000b matches no constant in this class. Code that
     * steps from one identifier to the next by adding one would land on an unnamed value.
     */
    public static final int abc_btn_check_material = 0x7f08000a;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
    public static final int abc_btn_colored_material = 0x7f08000e;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
    public static final int abc_btn_radio_material = 0x7f080010;
    /**
     * Another skip: abc_btn_radio_material is 0x7f080010 and this field is 0x7f080012, leaving
     * 0x7f080011 unnamed. Because names are sorted and values ascend together, comparing two
     * constants numerically gives the same result as comparing their names alphabetically, for the
     * fields in this class.
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
    /**
     * These two switch entries, 0x7f080014 and 0x7f080015, sit directly after the radio entry at
     * 0x7f080013 with no skip. The check and radio entries above, by contrast, each follow a
     * skipped value. Whether two neighbouring names get adjacent values varies from place to
     * place, so code must not rely on it.
     */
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
     * This is the widest jump in the first block. abc_vector_test is 0x7f08005c and
     * avd_hide_password is 0x7f080065, a difference of 9, so the eight values 0x7f08005d through
     * 0x7f080064 have no name here.
     */
    public static final int avd_hide_password = 0x7f080065;
    public static final int avd_show_password = 0x7f080066;
    /**
     * The calendar_ entries take four consecutive values, 0x7f080086 to 0x7f080089. The preceding
     * field, avd_show_password at 0x7f080066, sits 0x20 (32) lower, so alphabetical neighbours can
     * be far apart numerically.
     */
    public static final int calendar_selector_login_btn = 0x7f080086;
    public static final int calendar_shape_login_btn_normal = 0x7f080087;
    public static final int calendar_shape_login_btn_pressed = 0x7f080088;
    public static final int calendar_shape_select_time_bg = 0x7f080089;
    /**
     * The ddm_ pair (0x7f0800a4, 0x7f0800a5) runs straight into the design_ entries (0x7f0800a6 to
     * 0x7f0800ab) without a skip. Consecutive values can therefore cross from one name prefix to
     * another, and a prefix group has no reserved space around it.
     */
    public static final int ddm_ic_arrow_down = 0x7f0800a4;
    public static final int ddm_ic_arrow_up = 0x7f0800a5;
    public static final int design_bottom_navigation_item_background = 0x7f0800a6;
    public static final int design_fab_background = 0x7f0800a7;
    public static final int design_ic_visibility = 0x7f0800a8;
    public static final int design_ic_visibility_off = 0x7f0800a9;
    public static final int design_password_eye = 0x7f0800aa;
    public static final int design_snackbar_background = 0x7f0800ab;
    /**
     * ic_launcher_background is 0x7f0800f8, which is 0x4d (77) above design_snackbar_background at
     * 0x7f0800ab. A range test such as value >= design_fab_background && value <=
     * ic_launcher_background is therefore not the same as checking membership in a named group:
     * unnamed values lie inside that range.
     */
    public static final int ic_launcher_background = 0x7f0800f8;
    public static final int ic_launcher_foreground = 0x7f0800f9;
    public static final int ic_mtrl_chip_checked_black = 0x7f0800fa;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0800fb;
    public static final int ic_mtrl_chip_close_circle = 0x7f0800fc;
    /**
     * The lb_ entries run unbroken from 0x7f080114 to 0x7f080145. That is 0x31 + 1 = 50 values for
     * 50 names, after a jump of 0x18 (24) from ic_mtrl_chip_close_circle at 0x7f0800fc. Inside
     * this run, adding one does reach the next name, for example lb_ic_play 0x7f08012a + 1 =
     * 0x7f08012b = lb_ic_play_fit. This holds only inside such runs, not across them.
     */
    public static final int lb_action_bg = 0x7f080114;
    public static final int lb_action_bg_focused = 0x7f080115;
    public static final int lb_background = 0x7f080116;
    public static final int lb_card_foreground = 0x7f080117;
    public static final int lb_card_shadow_focused = 0x7f080118;
    public static final int lb_card_shadow_normal = 0x7f080119;
    public static final int lb_control_button_primary = 0x7f08011a;
    public static final int lb_control_button_secondary = 0x7f08011b;
    public static final int lb_headers_right_fading = 0x7f08011c;
    public static final int lb_ic_actions_right_arrow = 0x7f08011d;
    public static final int lb_ic_cc = 0x7f08011e;
    public static final int lb_ic_fast_forward = 0x7f08011f;
    public static final int lb_ic_fast_rewind = 0x7f080120;
    public static final int lb_ic_guidedactions_item_chevron = 0x7f080121;
    public static final int lb_ic_hq = 0x7f080122;
    public static final int lb_ic_in_app_search = 0x7f080123;
    public static final int lb_ic_loop = 0x7f080124;
    public static final int lb_ic_loop_one = 0x7f080125;
    public static final int lb_ic_more = 0x7f080126;
    public static final int lb_ic_nav_arrow = 0x7f080127;
    public static final int lb_ic_pause = 0x7f080128;
    public static final int lb_ic_pip = 0x7f080129;
    public static final int lb_ic_play = 0x7f08012a;
    public static final int lb_ic_play_fit = 0x7f08012b;
    public static final int lb_ic_playback_loop = 0x7f08012c;
    public static final int lb_ic_replay = 0x7f08012d;
    public static final int lb_ic_sad_cloud = 0x7f08012e;
    public static final int lb_ic_search_mic = 0x7f08012f;
    public static final int lb_ic_search_mic_out = 0x7f080130;
    public static final int lb_ic_shuffle = 0x7f080131;
    public static final int lb_ic_skip_next = 0x7f080132;
    public static final int lb_ic_skip_previous = 0x7f080133;
    public static final int lb_ic_stop = 0x7f080134;
    public static final int lb_ic_thumb_down = 0x7f080135;
    public static final int lb_ic_thumb_down_outline = 0x7f080136;
    public static final int lb_ic_thumb_up = 0x7f080137;
    public static final int lb_ic_thumb_up_outline = 0x7f080138;
    public static final int lb_in_app_search_bg = 0x7f080139;
    public static final int lb_in_app_search_shadow_focused = 0x7f08013a;
    public static final int lb_in_app_search_shadow_normal = 0x7f08013b;
    public static final int lb_onboarding_start_button_background = 0x7f08013c;
    public static final int lb_playback_now_playing_bar = 0x7f08013d;
    public static final int lb_playback_progress_bar = 0x7f08013e;
    public static final int lb_search_orb = 0x7f08013f;
    public static final int lb_selectable_item_rounded_rect = 0x7f080140;
    public static final int lb_speech_orb = 0x7f080141;
    public static final int lb_text_dot_one = 0x7f080142;
    public static final int lb_text_dot_one_small = 0x7f080143;
    public static final int lb_text_dot_two = 0x7f080144;
    public static final int lb_text_dot_two_small = 0x7f080145;
    /**
     * The md_ entries fill nine consecutive values, 0x7f080153 through 0x7f08015b, for nine names.
     * They start 0x0e (14) above lb_text_dot_two_small at 0x7f080145, so thirteen values between
     * the two groups are unnamed.
     */
    public static final int md_btn_selected = 0x7f080153;
    public static final int md_btn_selected_dark = 0x7f080154;
    public static final int md_btn_selector = 0x7f080155;
    public static final int md_btn_selector_dark = 0x7f080156;
    public static final int md_item_selected = 0x7f080157;
    public static final int md_item_selected_dark = 0x7f080158;
    public static final int md_selector = 0x7f080159;
    public static final int md_selector_dark = 0x7f08015a;
    public static final int md_transparent = 0x7f08015b;
    /**
     * From met_icon_clear at 0x7f080167 through notify_panel_notification_icon_bg at 0x7f08017e
     * every value is named. That is 0x17 + 1 = 24 values across six different name prefixes,
     * following a jump of 0x0c from md_transparent at 0x7f08015b.
     */
    public static final int met_icon_clear = 0x7f080167;
    public static final int met_icon_visibility = 0x7f080168;
    public static final int met_icon_visibility_off = 0x7f080169;
    public static final int mlet_selector_bg = 0x7f08016a;
    public static final int ms_background_selector = 0x7f08016b;
    public static final int ms_drop_down_bg = 0x7f08016c;
    public static final int ms_drop_down_bg_radius = 0x7f08016d;
    public static final int ms_ic_arrow_down = 0x7f08016e;
    public static final int ms_ic_arrow_up = 0x7f08016f;
    public static final int mtrl_snackbar_background = 0x7f080170;
    public static final int mtrl_tabs_default_indicator = 0x7f080171;
    public static final int navigation_empty_icon = 0x7f080172;
    public static final int notification_action_background = 0x7f080173;
    public static final int notification_bg = 0x7f080174;
    public static final int notification_bg_low = 0x7f080175;
    public static final int notification_bg_low_normal = 0x7f080176;
    public static final int notification_bg_low_pressed = 0x7f080177;
    public static final int notification_bg_normal = 0x7f080178;
    public static final int notification_bg_normal_pressed = 0x7f080179;
    public static final int notification_icon_background = 0x7f08017a;
    public static final int notification_template_icon_bg = 0x7f08017b;
    public static final int notification_template_icon_low_bg = 0x7f08017c;
    public static final int notification_tile_bg = 0x7f08017d;
    public static final int notify_panel_notification_icon_bg = 0x7f08017e;
    public static final int pe_ic_remove = 0x7f080182;
    public static final int pe_rounded_border_tv = 0x7f080183;
    /**
     * pe_rounded_border_tv is 0x7f080183 while this field is 0x7f080185, so 0x7f080184 has no
     * name. The pe_ and pet_ names sit next to each other alphabetically, yet their values are not
     * adjacent.
     */
    public static final int pet_icon_visibility_24dp = 0x7f080185;
    public static final int pet_icon_visibility_off_24dp = 0x7f080186;
    public static final int rb_bg_disabled = 0x7f08018b;
    public static final int rb_bg_normal = 0x7f08018c;
    public static final int rb_bg_pressed = 0x7f08018d;
    public static final int rb_bg_selector = 0x7f08018e;
    /**
     * selector_close_bg is 0x7f080192, which is 0x04 above rb_bg_selector at 0x7f08018e. The
     * following shape_edittext_cursor at 0x7f0801b9 is 0x27 (39) higher still, so this single
     * field stands between two sizeable skips.
     */
    public static final int selector_close_bg = 0x7f080192;
    public static final int shape_edittext_cursor = 0x7f0801b9;
    /**
     * shape_toast_background at 0x7f0801d9 is 0x20 (32) above shape_edittext_cursor at 0x7f0801b9,
     * although the two share a prefix and are alphabetical neighbours. Sharing a prefix therefore
     * says nothing about how close two values are.
     */
    public static final int shape_toast_background = 0x7f0801d9;
    public static final int srb_ic_empty = 0x7f0801e2;
    public static final int srb_ic_filled = 0x7f0801e3;
    public static final int stf_ic_empty = 0x7f0801e4;
    public static final int stf_ic_error = 0x7f0801e5;
    public static final int stf_ic_location_off = 0x7f0801e6;
    public static final int stf_ic_offline = 0x7f0801e7;
    public static final int stv_btn_selector_white = 0x7f0801e8;
    public static final int swb_md_thumb = 0x7f0801e9;
    /**
     * The six tcv_ entries occupy 0x7f0801eb through 0x7f0801f0 without a skip. swb_md_thumb, just
     * before them, is 0x7f0801e9, so 0x7f0801ea is unnamed. tooltip_frame_dark at 0x7f0801f2 again
     * leaves 0x7f0801f1 unnamed after the group.
     */
    public static final int tcv_left_option = 0x7f0801eb;
    public static final int tcv_left_option_selected = 0x7f0801ec;
    public static final int tcv_middle_option = 0x7f0801ed;
    public static final int tcv_middle_option_selected = 0x7f0801ee;
    public static final int tcv_right_option = 0x7f0801ef;
    public static final int tcv_right_option_selected = 0x7f0801f0;
    public static final int tooltip_frame_dark = 0x7f0801f2;
    public static final int tooltip_frame_light = 0x7f0801f3;
    /**
     * The three vcet_ entries run from 0x7f0801f4 to 0x7f0801f6, directly after
     * tooltip_frame_light at 0x7f0801f3. The xtoast_ group that follows starts at 0x7f0801fb,
     * leaving the four values 0x7f0801f7 to 0x7f0801fa unnamed.
     */
    public static final int vcet_shape_bg_focus = 0x7f0801f4;
    public static final int vcet_shape_bg_normal = 0x7f0801f5;
    public static final int vcet_shape_divider = 0x7f0801f6;
    /**
     * The xtoast_ and xui_ entries together form the final unbroken run, from 0x7f0801fb to
     * 0x7f080246. That is 0x4b + 1 = 76 values for 76 names, so inside it the offset of any field
     * from xtoast_frame equals its position in the list, counting from zero.
     */
    public static final int xtoast_frame = 0x7f0801fb;
    public static final int xtoast_ic_check_white_24dp = 0x7f0801fc;
    public static final int xtoast_ic_clear_white_24dp = 0x7f0801fd;
    public static final int xtoast_ic_error_outline_white_24dp = 0x7f0801fe;
    public static final int xtoast_ic_info_outline_white_24dp = 0x7f0801ff;
    /**
     * xui_bg_bubble_blue at 0x7f080200 follows xtoast_ic_info_outline_white_24dp at 0x7f0801ff
     * with no skip. The change of prefix at this point does not open a numeric boundary, so the
     * xui_ group cannot be told apart from the xtoast_ group by value alone.
     */
    public static final int xui_bg_bubble_blue = 0x7f080200;
    public static final int xui_bg_center_popwindow = 0x7f080201;
    public static final int xui_config_bg_blue_btn = 0x7f080202;
    public static final int xui_config_bg_button_corner_black = 0x7f080203;
    public static final int xui_config_bg_button_corner_white = 0x7f080204;
    public static final int xui_config_bg_dialog_radius_black = 0x7f080205;
    public static final int xui_config_bg_dialog_radius_white = 0x7f080206;
    public static final int xui_config_bg_edittext = 0x7f080207;
    public static final int xui_config_bg_primary_btn = 0x7f080208;
    public static final int xui_config_bg_spinner = 0x7f080209;
    public static final int xui_config_bg_spinner_normal = 0x7f08020a;
    public static final int xui_config_bg_spinner_touch = 0x7f08020b;
    public static final int xui_config_bg_splash = 0x7f08020c;
    public static final int xui_config_border_separator_light = 0x7f08020d;
    public static final int xui_config_color_blue_btn_disable = 0x7f08020e;
    public static final int xui_config_color_blue_btn_normal = 0x7f08020f;
    public static final int xui_config_color_blue_btn_touch = 0x7f080210;
    public static final int xui_config_color_edittext_disable = 0x7f080211;
    public static final int xui_config_color_edittext_error = 0x7f080212;
    public static final int xui_config_color_edittext_normal = 0x7f080213;
    public static final int xui_config_color_edittext_touch = 0x7f080214;
    public static final int xui_config_list_divider = 0x7f080215;
    public static final int xui_config_list_item_selector = 0x7f080216;
    public static final int xui_config_popup_divider = 0x7f080217;
    public static final int xui_config_preview_window = 0x7f080218;
    public static final int xui_config_selectable_item_selector = 0x7f080219;
    public static final int xui_default_flow_tag_bg_rect_round = 0x7f08021a;
    public static final int xui_divider = 0x7f08021b;
    public static final int xui_divider_top_bitmap = 0x7f08021c;
    public static final int xui_ic_action_navigation_arrow_back = 0x7f08021d;
    public static final int xui_ic_action_navigation_clear = 0x7f08021e;
    public static final int xui_ic_action_voice_search = 0x7f08021f;
    public static final int xui_ic_arrow_down_black = 0x7f080220;
    public static final int xui_ic_arrow_up_black = 0x7f080221;
    public static final int xui_ic_default_clear_btn = 0x7f080222;
    public static final int xui_ic_default_img = 0x7f080223;
    public static final int xui_ic_default_tip_btn = 0x7f080224;
    public static final int xui_ic_expand_arrow_down = 0x7f080225;
    public static final int xui_ic_expand_arrow_up = 0x7f080226;
    public static final int xui_ic_expand_less_black_12dp = 0x7f080227;
    public static final int xui_ic_expand_more_black_12dp = 0x7f080228;
    public static final int xui_ic_navigation_back_white = 0x7f080229;
    public static final int xui_ic_no_img = 0x7f08022a;
    public static final int xui_ic_return_back = 0x7f08022b;
    public static final int xui_ic_slider_icon = 0x7f08022c;
    public static final int xui_ic_suggestion = 0x7f08022d;
    public static final int xui_icon_check_mark = 0x7f08022e;
    public static final int xui_icon_checkbox = 0x7f08022f;
    public static final int xui_icon_checkbox_checked = 0x7f080230;
    public static final int xui_icon_checkbox_normal = 0x7f080231;
    public static final int xui_icon_chevron = 0x7f080232;
    public static final int xui_icon_switch_checked = 0x7f080233;
    public static final int xui_icon_switch_normal = 0x7f080234;
    public static final int xui_icon_switch_selector = 0x7f080235;
    public static final int xui_icon_tip_new = 0x7f080236;
    public static final int xui_icon_video = 0x7f080237;
    public static final int xui_list_item_bg_with_border_bottom = 0x7f080238;
    public static final int xui_list_item_bg_with_border_bottom_pressed = 0x7f080239;
    public static final int xui_list_item_bg_with_border_bottom_selector = 0x7f08023a;
    public static final int xui_list_item_bg_with_border_double = 0x7f08023b;
    public static final int xui_list_item_bg_with_border_double_pressed = 0x7f08023c;
    public static final int xui_list_item_bg_with_border_double_selector = 0x7f08023d;
    public static final int xui_list_item_bg_with_border_none_selector = 0x7f08023e;
    public static final int xui_list_item_bg_with_border_top = 0x7f08023f;
    public static final int xui_list_item_bg_with_border_top_pressed = 0x7f080240;
    public static final int xui_list_item_bg_with_border_top_selector = 0x7f080241;
    public static final int xui_popup_arrow_down = 0x7f080242;
    public static final int xui_popup_arrow_up = 0x7f080243;
    public static final int xui_popup_bg = 0x7f080244;
    public static final int xui_sign_count_view_bg = 0x7f080245;
    /**
     * The largest value in the class is 0x7f080246, and the smallest is
     * abc_ab_share_pack_mtrl_alpha at 0x7f080007. An int outside that closed range matches no
     * field here. An int inside the range may still match none, as the skipped values above show.
     */
    public static final int xui_tips_point = 0x7f080246;
}
