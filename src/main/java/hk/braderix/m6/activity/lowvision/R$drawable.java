/*
 * Maps 701 drawable names to int ids, with no logic and no state. The values start at 0x7f080006
 * and each field is exactly one above the field before it. The ids follow the character order of
 * the names, not the numbers inside them, so a maintainer must not assume that a name's digits
 * give its offset. Callers read the fields by name. The class is final and cannot be instantiated.
 */
package hk.braderix.m6.activity.lowvision;

/**
 * Each field is static final and set from a literal, so Java treats it as a constant variable and
 * copies the number into every class that reads it. If a value here changes, code compiled earlier
 * keeps the old number until it is rebuilt. Each name and value must stay paired exactly as
 * listed, because a caller only ever holds the number.
 */
public final class R$drawable {
  /**
   * Lowest id in the table. The 701 fields rise in steps of one, so the range is 0x7f080006
   * through 0x7f0802c2: 0x2c2 - 0x006 + 1 = 0x2bd = 701, with no gaps and no duplicates.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;

  /**
   * This is 0x7f080006 + 1. The same +1 step runs down to the last field, so a name's neighbours
   * can be reached by offset, but only for names whose sort position is known.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080007;

  public static final int abc_btn_borderless_material = 0x7f080008;

  public static final int abc_btn_check_material = 0x7f080009;

  /**
   * The suffixes _000 and _015 are compared as text, not added as numbers. So _000 (0x7f08000a)
   * sits directly before _015 (0x7f08000b).
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000a;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000b;

  public static final int abc_btn_colored_material = 0x7f08000c;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000d;

  public static final int abc_btn_radio_material = 0x7f08000e;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000f;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080010;

  /**
   * The suffixes 00001 and 00012 differ by 11, yet their ids 0x7f080011 and 0x7f080012 are
   * adjacent. Ids follow name order, not suffix value.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080011;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080012;

  public static final int abc_cab_background_internal_bg = 0x7f080013;

  public static final int abc_cab_background_top_material = 0x7f080014;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080015;

  public static final int abc_control_background_material = 0x7f080016;

  public static final int abc_dialog_material_background = 0x7f080017;

  public static final int abc_edit_text_material = 0x7f080018;

  public static final int abc_ic_ab_back_material = 0x7f080019;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001a;

  public static final int abc_ic_clear_material = 0x7f08001b;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001c;

  public static final int abc_ic_go_search_api_material = 0x7f08001d;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001e;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_menu_overflow_material = 0x7f080020;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080023;

  public static final int abc_ic_search_api_material = 0x7f080024;

  public static final int abc_ic_star_black_16dp = 0x7f080025;

  public static final int abc_ic_star_black_36dp = 0x7f080026;

  public static final int abc_ic_star_black_48dp = 0x7f080027;

  public static final int abc_ic_star_half_black_16dp = 0x7f080028;

  public static final int abc_ic_star_half_black_36dp = 0x7f080029;

  public static final int abc_ic_star_half_black_48dp = 0x7f08002a;

  public static final int abc_ic_voice_search_api_material = 0x7f08002b;

  public static final int abc_item_background_holo_dark = 0x7f08002c;

  public static final int abc_item_background_holo_light = 0x7f08002d;

  public static final int abc_list_divider_material = 0x7f08002e;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08002f;

  public static final int abc_list_focused_holo = 0x7f080030;

  public static final int abc_list_longpressed_holo = 0x7f080031;

  public static final int abc_list_pressed_holo_dark = 0x7f080032;

  public static final int abc_list_pressed_holo_light = 0x7f080033;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080034;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080035;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080036;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080037;

  public static final int abc_list_selector_holo_dark = 0x7f080038;

  public static final int abc_list_selector_holo_light = 0x7f080039;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003a;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003b;

  public static final int abc_ratingbar_indicator_material = 0x7f08003c;

  public static final int abc_ratingbar_material = 0x7f08003d;

  public static final int abc_ratingbar_small_material = 0x7f08003e;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003f;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080040;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080041;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080042;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080043;

  public static final int abc_seekbar_thumb_material = 0x7f080044;

  public static final int abc_seekbar_tick_mark_material = 0x7f080045;

  public static final int abc_seekbar_track_material = 0x7f080046;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080047;

  public static final int abc_spinner_textfield_background_material = 0x7f080048;

  public static final int abc_switch_thumb_material = 0x7f080049;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004a;

  public static final int abc_tab_indicator_material = 0x7f08004b;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004c;

  public static final int abc_text_cursor_material = 0x7f08004d;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004e;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004f;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080050;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080051;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080052;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080053;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080054;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080055;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080056;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080057;

  public static final int abc_textfield_search_material = 0x7f080058;

  /**
   * Ends the abc_ run, which covers 0x7f080006 through 0x7f080059: 0x59 - 0x06 + 1 = 84 ids.
   */
  public static final int abc_vector_test = 0x7f080059;

  /**
   * Continues the same sequence at 0x7f08005a, one past abc_vector_test. The order covers the
   * whole name, and "add" follows "abc_" because 'd' comes after 'b' in the second letter.
   */
  public static final int add = 0x7f08005a;

  public static final int alert_bg = 0x7f08005b;

  public static final int alert_btn_left_pressed = 0x7f08005c;

  public static final int alert_btn_right_pressed = 0x7f08005d;

  public static final int alert_btn_single_pressed = 0x7f08005e;

  public static final int alertdialog_left_selector = 0x7f08005f;

  public static final int alertdialog_right_selector = 0x7f080060;

  public static final int alertdialog_single_selector = 0x7f080061;

  public static final int app_market = 0x7f080062;

  public static final int appgallery = 0x7f080063;

  public static final int arrow = 0x7f080064;

  public static final int avd_hide_password = 0x7f080065;

  public static final int avd_show_password = 0x7f080066;

  public static final int baidu_yun = 0x7f080067;

  /**
   * First of 49 ball_ ids, 0x7f080068 through 0x7f080098. The suffixes are not zero-padded, so the
   * order runs ball_1, ball_10 … ball_19, ball_2, ball_20 …. Computing ball_1 + (n - 1) is
   * therefore wrong for most n: for n = 2 it gives 0x7f080069, which is ball_10, while ball_2 is
   * 0x7f080073.
   */
  public static final int ball_1 = 0x7f080068;

  /**
   * Placed right after ball_1 (0x7f080068 + 1 = 0x7f080069). "ball_1" is a prefix of "ball_10",
   * and a prefix comes before any longer name that starts with it.
   */
  public static final int ball_10 = 0x7f080069;

  public static final int ball_11 = 0x7f08006a;

  public static final int ball_12 = 0x7f08006b;

  public static final int ball_13 = 0x7f08006c;

  public static final int ball_14 = 0x7f08006d;

  public static final int ball_15 = 0x7f08006e;

  public static final int ball_16 = 0x7f08006f;

  public static final int ball_17 = 0x7f080070;

  public static final int ball_18 = 0x7f080071;

  public static final int ball_19 = 0x7f080072;

  /**
   * This is ball_1 + 11: one slot for ball_1 itself plus ten for ball_10 through ball_19. For
   * digits 2 to 4, each single-digit name is followed by its ten two-digit names. So ball_3 =
   * 0x7f080073 + 11 = 0x7f08007e and ball_4 = 0x7f080089.
   */
  public static final int ball_2 = 0x7f080073;

  public static final int ball_20 = 0x7f080074;

  public static final int ball_21 = 0x7f080075;

  public static final int ball_22 = 0x7f080076;

  public static final int ball_23 = 0x7f080077;

  public static final int ball_24 = 0x7f080078;

  public static final int ball_25 = 0x7f080079;

  public static final int ball_26 = 0x7f08007a;

  public static final int ball_27 = 0x7f08007b;

  public static final int ball_28 = 0x7f08007c;

  public static final int ball_29 = 0x7f08007d;

  public static final int ball_3 = 0x7f08007e;

  public static final int ball_30 = 0x7f08007f;

  public static final int ball_31 = 0x7f080080;

  public static final int ball_32 = 0x7f080081;

  public static final int ball_33 = 0x7f080082;

  public static final int ball_34 = 0x7f080083;

  public static final int ball_35 = 0x7f080084;

  public static final int ball_36 = 0x7f080085;

  public static final int ball_37 = 0x7f080086;

  public static final int ball_38 = 0x7f080087;

  public static final int ball_39 = 0x7f080088;

  public static final int ball_4 = 0x7f080089;

  public static final int ball_40 = 0x7f08008a;

  public static final int ball_41 = 0x7f08008b;

  public static final int ball_42 = 0x7f08008c;

  public static final int ball_43 = 0x7f08008d;

  public static final int ball_44 = 0x7f08008e;

  public static final int ball_45 = 0x7f08008f;

  public static final int ball_46 = 0x7f080090;

  public static final int ball_47 = 0x7f080091;

  public static final int ball_48 = 0x7f080092;

  public static final int ball_49 = 0x7f080093;

  public static final int ball_5 = 0x7f080094;

  public static final int ball_6 = 0x7f080095;

  public static final int ball_7 = 0x7f080096;

  public static final int ball_8 = 0x7f080097;

  /**
   * The highest suffix is 49, so ball_5 through ball_9 have no two-digit followers and are
   * consecutive: ball_5 = 0x7f080094 and ball_9 = 0x7f080098 = ball_1 + 0x30. A lookup keyed by
   * number must name each field rather than add to a base.
   */
  public static final int ball_9 = 0x7f080098;

  /**
   * bg_ follows ball_ because 'g' comes after 'a' in the second letter. It takes the next id,
   * 0x7f080099.
   */
  public static final int bg_edittext_focused = 0x7f080099;

  public static final int bg_edittext_normal = 0x7f08009a;

  public static final int btn_gray_close = 0x7f08009b;

  public static final int chinese_long = 0x7f08009c;

  /**
   * Names that differ only by _off and _on form adjacent pairs, with _off first since 'f' comes
   * before 'n'. Here that gives 0x7f08009d and 0x7f08009e. The compute_, main_menu_freshbutton_,
   * menu_*_, random_calculate_, save_data_, share_ and sort_ pairs follow the same rule, e.g.
   * sort_off = 0x7f0801f8 and sort_on = 0x7f0801f9.
   */
  public static final int choose_by_time_off = 0x7f08009d;

  public static final int choose_by_time_on = 0x7f08009e;

  public static final int choose_num = 0x7f08009f;

  public static final int chuxian = 0x7f0800a0;

  public static final int cmxuanhao = 0x7f0800a1;

  public static final int common_full_open_on_phone = 0x7f0800a2;

  /**
   * The 18 common_google_signin_btn_ ids, 0x7f0800a3 through 0x7f0800b4, are grouped only by their
   * shared prefix. Within the group the rest of the text sets the order: icon_dark,
   * icon_dark_focused, icon_dark_normal, icon_dark_normal_background, then icon_disabled.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f0800a3;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f0800a4;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f0800a5;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0800a6;

  public static final int common_google_signin_btn_icon_disabled = 0x7f0800a7;

  public static final int common_google_signin_btn_icon_light = 0x7f0800a8;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f0800a9;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f0800aa;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0800ab;

  public static final int common_google_signin_btn_text_dark = 0x7f0800ac;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f0800ad;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f0800ae;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0800af;

  public static final int common_google_signin_btn_text_disabled = 0x7f0800b0;

  public static final int common_google_signin_btn_text_light = 0x7f0800b1;

  public static final int common_google_signin_btn_text_light_focused = 0x7f0800b2;

  public static final int common_google_signin_btn_text_light_normal = 0x7f0800b3;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f0800b4;

  public static final int compute_off = 0x7f0800b5;

  public static final int compute_on = 0x7f0800b6;

  public static final int congmingzuhe_button = 0x7f0800b7;

  public static final int congmingzuhe_button_pressed_bg = 0x7f0800b8;

  public static final int conmgmingzuhe_button_bg = 0x7f0800b9;

  public static final int danxuan1 = 0x7f0800ba;

  public static final int danxuan2 = 0x7f0800bb;

  public static final int dates = 0x7f0800bc;

  public static final int delete_data = 0x7f0800bd;

  public static final int design_bottom_navigation_item_background = 0x7f0800be;

  public static final int design_fab_background = 0x7f0800bf;

  public static final int design_ic_visibility = 0x7f0800c0;

  public static final int design_ic_visibility_off = 0x7f0800c1;

  public static final int design_password_eye = 0x7f0800c2;

  public static final int design_snackbar_background = 0x7f0800c3;

  public static final int divider = 0x7f0800c4;

  public static final int down = 0x7f0800c5;

  public static final int duijiang = 0x7f0800c6;

  public static final int entry_shape_inside = 0x7f0800c7;

  public static final int estimate_price_bg = 0x7f0800c8;

  public static final int fanhui = 0x7f0800c9;

  public static final int fresh1 = 0x7f0800ca;

  public static final int fresh2 = 0x7f0800cb;

  public static final int gear = 0x7f0800cc;

  public static final int googleg_disabled_color_18 = 0x7f0800cd;

  public static final int googleg_standard_color_18 = 0x7f0800ce;

  public static final int gouxuan1 = 0x7f0800cf;

  public static final int gouxuan2 = 0x7f0800d0;

  /**
   * The 49 grey_ ids, 0x7f0800d1 through 0x7f080101, use the same text order as ball_. Their
   * offsets from the block start match ball_ exactly: ball_7 - ball_1 = 0x2e, and grey_7 - grey_1
   * = 0x7f0800ff - 0x7f0800d1 = 0x2e.
   */
  public static final int grey_1 = 0x7f0800d1;

  public static final int grey_10 = 0x7f0800d2;

  public static final int grey_11 = 0x7f0800d3;

  public static final int grey_12 = 0x7f0800d4;

  public static final int grey_13 = 0x7f0800d5;

  public static final int grey_14 = 0x7f0800d6;

  public static final int grey_15 = 0x7f0800d7;

  public static final int grey_16 = 0x7f0800d8;

  public static final int grey_17 = 0x7f0800d9;

  public static final int grey_18 = 0x7f0800da;

  public static final int grey_19 = 0x7f0800db;

  /**
   * This is grey_1 + 11 (0xd1 + 0xb = 0xdc), the same gap as from ball_1 to ball_2, because ten
   * two-digit names come between.
   */
  public static final int grey_2 = 0x7f0800dc;

  public static final int grey_20 = 0x7f0800dd;

  public static final int grey_21 = 0x7f0800de;

  public static final int grey_22 = 0x7f0800df;

  public static final int grey_23 = 0x7f0800e0;

  public static final int grey_24 = 0x7f0800e1;

  public static final int grey_25 = 0x7f0800e2;

  public static final int grey_26 = 0x7f0800e3;

  public static final int grey_27 = 0x7f0800e4;

  public static final int grey_28 = 0x7f0800e5;

  public static final int grey_29 = 0x7f0800e6;

  public static final int grey_3 = 0x7f0800e7;

  public static final int grey_30 = 0x7f0800e8;

  public static final int grey_31 = 0x7f0800e9;

  public static final int grey_32 = 0x7f0800ea;

  public static final int grey_33 = 0x7f0800eb;

  public static final int grey_34 = 0x7f0800ec;

  public static final int grey_35 = 0x7f0800ed;

  public static final int grey_36 = 0x7f0800ee;

  public static final int grey_37 = 0x7f0800ef;

  public static final int grey_38 = 0x7f0800f0;

  public static final int grey_39 = 0x7f0800f1;

  public static final int grey_4 = 0x7f0800f2;

  public static final int grey_40 = 0x7f0800f3;

  public static final int grey_41 = 0x7f0800f4;

  public static final int grey_42 = 0x7f0800f5;

  public static final int grey_43 = 0x7f0800f6;

  public static final int grey_44 = 0x7f0800f7;

  public static final int grey_45 = 0x7f0800f8;

  public static final int grey_46 = 0x7f0800f9;

  public static final int grey_47 = 0x7f0800fa;

  public static final int grey_48 = 0x7f0800fb;

  public static final int grey_49 = 0x7f0800fc;

  public static final int grey_5 = 0x7f0800fd;

  public static final int grey_6 = 0x7f0800fe;

  public static final int grey_7 = 0x7f0800ff;

  public static final int grey_8 = 0x7f080100;

  /**
   * Closes the grey_ block at grey_1 + 0x30, which gives 48 steps and 49 ids.
   */
  public static final int grey_9 = 0x7f080101;

  /**
   * The hiad_ run covers 0x7f080102 to 0x7f080121, 32 ids. Each _mirror name sorts directly after
   * its plain name, e.g. hiad_play = 0x7f080118 and hiad_play_mirror = 0x7f080119, so the two stay
   * one apart.
   */
  public static final int hiad_app_down_btn_installing = 0x7f080102;

  public static final int hiad_app_down_btn_normal = 0x7f080103;

  public static final int hiad_app_down_btn_processing = 0x7f080104;

  public static final int hiad_banner_close_btn = 0x7f080105;

  public static final int hiad_banner_skip_whythisad = 0x7f080106;

  public static final int hiad_bg_ad_label = 0x7f080107;

  public static final int hiad_bg_permission_circle = 0x7f080108;

  public static final int hiad_bg_skip_text = 0x7f080109;

  public static final int hiad_btn_continue = 0x7f08010a;

  public static final int hiad_btn_continue_pressed = 0x7f08010b;

  public static final int hiad_choices_adchoice = 0x7f08010c;

  public static final int hiad_choices_feedback_background = 0x7f08010d;

  public static final int hiad_choices_feedback_close = 0x7f08010e;

  public static final int hiad_choices_feedback_focus = 0x7f08010f;

  public static final int hiad_choices_feedback_normal = 0x7f080110;

  public static final int hiad_choices_feedback_press = 0x7f080111;

  public static final int hiad_choices_feedback_special = 0x7f080112;

  public static final int hiad_choices_feedback_x = 0x7f080113;

  public static final int hiad_choices_whythisad_info = 0x7f080114;

  public static final int hiad_choices_whythisad_x = 0x7f080115;

  public static final int hiad_default_slogan = 0x7f080116;

  public static final int hiad_pause = 0x7f080117;

  public static final int hiad_play = 0x7f080118;

  public static final int hiad_play_mirror = 0x7f080119;

  public static final int hiad_selector_bg_btn_continue = 0x7f08011a;

  public static final int hiad_selector_ic_sound_check = 0x7f08011b;

  public static final int hiad_selector_ic_sound_check_mirror = 0x7f08011c;

  public static final int hiad_video_buffer_progress = 0x7f08011d;

  public static final int hiad_video_mute = 0x7f08011e;

  public static final int hiad_video_mute_mirror = 0x7f08011f;

  public static final int hiad_video_unmute = 0x7f080120;

  public static final int hiad_video_unmute_mirror = 0x7f080121;

  public static final int hk_app_icon = 0x7f080122;

  public static final int hk_app_icon_small = 0x7f080123;

  public static final int home1 = 0x7f080124;

  public static final int home2 = 0x7f080125;

  public static final int homepage_color_radiobutton_select = 0x7f080126;

  /**
   * A bare name and its _j form are adjacent only when no other name sorts between them. Here hou
   * = 0x7f080127 and hou_j = 0x7f080128, and the hu_, ji_, ma_, niu_, quan_, she_, shu_, yang_ and
   * zhu_ pairs match. The tu pair below breaks this pattern.
   */
  public static final int hou = 0x7f080127;

  public static final int hou_j = 0x7f080128;

  public static final int how_to_play = 0x7f080129;

  public static final int hu = 0x7f08012a;

  public static final int hu_j = 0x7f08012b;

  public static final int huo = 0x7f08012c;

  public static final int huo1 = 0x7f08012d;

  public static final int ic_fullscreen = 0x7f08012e;

  public static final int ic_fullscreen_exit = 0x7f08012f;

  public static final int ic_icon_delete = 0x7f080130;

  public static final int ic_launcher = 0x7f080131;

  public static final int ic_mtrl_chip_checked_black = 0x7f080132;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080133;

  public static final int ic_mtrl_chip_close_circle = 0x7f080134;

  public static final int ico_bq_1 = 0x7f080135;

  public static final int ico_bq_2 = 0x7f080136;

  public static final int ico_bq_3 = 0x7f080137;

  public static final int ico_bq_4 = 0x7f080138;

  public static final int ico_bq_5 = 0x7f080139;

  public static final int ji = 0x7f08013a;

  public static final int ji_j = 0x7f08013b;

  public static final int jiaozhuzhong = 0x7f08013c;

  public static final int jiaozhuzhongjianti = 0x7f08013d;

  public static final int jin = 0x7f08013e;

  public static final int jin1 = 0x7f08013f;

  public static final int jinduobao = 0x7f080140;

  /**
   * The eleven jz_ ids also sort as text: jz_1 = 0x7f080141, jz_10 = 0x7f080142, jz_11 =
   * 0x7f080143, then jz_2 = 0x7f080144. So jz_2 - jz_1 is 3, not 1.
   */
  public static final int jz_1 = 0x7f080141;

  public static final int jz_10 = 0x7f080142;

  public static final int jz_11 = 0x7f080143;

  public static final int jz_2 = 0x7f080144;

  public static final int jz_3 = 0x7f080145;

  public static final int jz_4 = 0x7f080146;

  public static final int jz_5 = 0x7f080147;

  public static final int jz_6 = 0x7f080148;

  public static final int jz_7 = 0x7f080149;

  public static final int jz_8 = 0x7f08014a;

  /**
   * Ends the jz_ run. For n from 2 to 9, jz_n = jz_2 + (n - 2); for example, jz_9 = 0x7f080144 + 7
   * = 0x7f08014b.
   */
  public static final int jz_9 = 0x7f08014b;

  public static final int keyboard1 = 0x7f08014c;

  public static final int keyboard2 = 0x7f08014d;

  public static final int kong = 0x7f08014e;

  public static final int kprogresshud_spinner = 0x7f08014f;

  public static final int like = 0x7f080150;

  public static final int line_share = 0x7f080151;

  public static final int long_j = 0x7f080152;

  public static final int lottery_record = 0x7f080153;

  public static final int ma = 0x7f080154;

  public static final int ma_j = 0x7f080155;

  public static final int main_menu_freshbutton_off = 0x7f080156;

  public static final int main_menu_freshbutton_on = 0x7f080157;

  public static final int main_menu_homepage_button_select = 0x7f080158;

  public static final int main_menu_homepage_button_select2 = 0x7f080159;

  public static final int main_menu_homepagebutton_off = 0x7f08015a;

  public static final int main_menu_homepagebutton_on = 0x7f08015b;

  public static final int main_menu_myinfo_badge_button_select = 0x7f08015c;

  public static final int main_menu_myinfo_button_off = 0x7f08015d;

  public static final int main_menu_myinfo_button_on = 0x7f08015e;

  public static final int main_menu_myinfo_button_select = 0x7f08015f;

  public static final int main_menu_refresh_button_select = 0x7f080160;

  public static final int main_menu_util_button_select = 0x7f080161;

  public static final int main_menu_utilbutton_off = 0x7f080162;

  public static final int main_menu_utilbutton_on = 0x7f080163;

  public static final int main_menu_video_button_select = 0x7f080164;

  public static final int marksix_promote = 0x7f080165;

  public static final int menu_home_off = 0x7f080166;

  public static final int menu_home_on = 0x7f080167;

  public static final int menu_layout_bg = 0x7f080168;

  public static final int menu_layout_bg_normal = 0x7f080169;

  public static final int menu_layout_bg_pressed = 0x7f08016a;

  public static final int menu_my_off = 0x7f08016b;

  public static final int menu_my_on = 0x7f08016c;

  public static final int menu_setting_badge_off = 0x7f08016d;

  public static final int menu_setting_badge_on = 0x7f08016e;

  public static final int menu_setting_off = 0x7f08016f;

  public static final int menu_setting_on = 0x7f080170;

  public static final int menu_tools_off = 0x7f080171;

  public static final int menu_tools_on = 0x7f080172;

  public static final int menu_video_off = 0x7f080173;

  public static final int menu_video_on = 0x7f080174;

  public static final int menu_yulan_layout_bg = 0x7f080175;

  /**
   * Two-digit suffixes keep text order and numeric order the same, so mt_loading02 = mt_loading01
   * + 1.
   */
  public static final int mt_loading01 = 0x7f080176;

  public static final int mt_loading02 = 0x7f080177;

  /**
   * mt_pull has no suffix and is a prefix of the numbered names, so it comes first. The frames
   * start one slot later: mt_pull01 = 0x7f080179 = mt_pull + 1, and mt_pull05 = mt_pull01 + 4 =
   * 0x7f08017d.
   */
  public static final int mt_pull = 0x7f080178;

  public static final int mt_pull01 = 0x7f080179;

  public static final int mt_pull02 = 0x7f08017a;

  public static final int mt_pull03 = 0x7f08017b;

  public static final int mt_pull04 = 0x7f08017c;

  public static final int mt_pull05 = 0x7f08017d;

  /**
   * mt_refreshing01 through mt_refreshing06 are consecutive, 0x7f08017e to 0x7f080183. So
   * mt_refreshingNN = mt_refreshing01 + (NN - 1) for NN from 1 to 6.
   */
  public static final int mt_refreshing01 = 0x7f08017e;

  public static final int mt_refreshing02 = 0x7f08017f;

  public static final int mt_refreshing03 = 0x7f080180;

  public static final int mt_refreshing04 = 0x7f080181;

  public static final int mt_refreshing05 = 0x7f080182;

  public static final int mt_refreshing06 = 0x7f080183;

  public static final int mtrl_snackbar_background = 0x7f080184;

  public static final int mtrl_tabs_default_indicator = 0x7f080185;

  public static final int mu = 0x7f080186;

  public static final int mu1 = 0x7f080187;

  public static final int my_imagebutton_select = 0x7f080188;

  public static final int my_navibutton_select = 0x7f080189;

  public static final int myrecord_color_radiobutton_select = 0x7f08018a;

  public static final int navigation_empty_icon = 0x7f08018b;

  /**
   * The 49 nf_ball_ ids, 0x7f08018c through 0x7f0801bc, repeat the ball_ layout: same order and
   * same offsets. So nf_ball_n - nf_ball_1 equals ball_n - ball_1 for each n from 1 to 49; for n =
   * 2 both are 11 (0x197 - 0x18c).
   */
  public static final int nf_ball_1 = 0x7f08018c;

  public static final int nf_ball_10 = 0x7f08018d;

  public static final int nf_ball_11 = 0x7f08018e;

  public static final int nf_ball_12 = 0x7f08018f;

  public static final int nf_ball_13 = 0x7f080190;

  public static final int nf_ball_14 = 0x7f080191;

  public static final int nf_ball_15 = 0x7f080192;

  public static final int nf_ball_16 = 0x7f080193;

  public static final int nf_ball_17 = 0x7f080194;

  public static final int nf_ball_18 = 0x7f080195;

  public static final int nf_ball_19 = 0x7f080196;

  public static final int nf_ball_2 = 0x7f080197;

  public static final int nf_ball_20 = 0x7f080198;

  public static final int nf_ball_21 = 0x7f080199;

  public static final int nf_ball_22 = 0x7f08019a;

  public static final int nf_ball_23 = 0x7f08019b;

  public static final int nf_ball_24 = 0x7f08019c;

  public static final int nf_ball_25 = 0x7f08019d;

  public static final int nf_ball_26 = 0x7f08019e;

  public static final int nf_ball_27 = 0x7f08019f;

  public static final int nf_ball_28 = 0x7f0801a0;

  public static final int nf_ball_29 = 0x7f0801a1;

  public static final int nf_ball_3 = 0x7f0801a2;

  public static final int nf_ball_30 = 0x7f0801a3;

  public static final int nf_ball_31 = 0x7f0801a4;

  public static final int nf_ball_32 = 0x7f0801a5;

  public static final int nf_ball_33 = 0x7f0801a6;

  public static final int nf_ball_34 = 0x7f0801a7;

  public static final int nf_ball_35 = 0x7f0801a8;

  public static final int nf_ball_36 = 0x7f0801a9;

  public static final int nf_ball_37 = 0x7f0801aa;

  public static final int nf_ball_38 = 0x7f0801ab;

  public static final int nf_ball_39 = 0x7f0801ac;

  public static final int nf_ball_4 = 0x7f0801ad;

  public static final int nf_ball_40 = 0x7f0801ae;

  public static final int nf_ball_41 = 0x7f0801af;

  public static final int nf_ball_42 = 0x7f0801b0;

  public static final int nf_ball_43 = 0x7f0801b1;

  public static final int nf_ball_44 = 0x7f0801b2;

  public static final int nf_ball_45 = 0x7f0801b3;

  public static final int nf_ball_46 = 0x7f0801b4;

  public static final int nf_ball_47 = 0x7f0801b5;

  public static final int nf_ball_48 = 0x7f0801b6;

  public static final int nf_ball_49 = 0x7f0801b7;

  public static final int nf_ball_5 = 0x7f0801b8;

  public static final int nf_ball_6 = 0x7f0801b9;

  public static final int nf_ball_7 = 0x7f0801ba;

  public static final int nf_ball_8 = 0x7f0801bb;

  /**
   * Ends the nf_ball_ block at nf_ball_1 + 0x30, the same distance as from ball_1 to ball_9.
   */
  public static final int nf_ball_9 = 0x7f0801bc;

  public static final int niu = 0x7f0801bd;

  public static final int niu_j = 0x7f0801be;

  public static final int notification_action_background = 0x7f0801bf;

  public static final int notification_bg = 0x7f0801c0;

  public static final int notification_bg_low = 0x7f0801c1;

  public static final int notification_bg_low_normal = 0x7f0801c2;

  public static final int notification_bg_low_pressed = 0x7f0801c3;

  public static final int notification_bg_normal = 0x7f0801c4;

  public static final int notification_bg_normal_pressed = 0x7f0801c5;

  public static final int notification_icon_background = 0x7f0801c6;

  public static final int notification_template_icon_bg = 0x7f0801c7;

  public static final int notification_template_icon_low_bg = 0x7f0801c8;

  public static final int notification_tile_bg = 0x7f0801c9;

  public static final int notify_panel_notification_icon_bg = 0x7f0801ca;

  public static final int person1 = 0x7f0801cb;

  public static final int person2 = 0x7f0801cc;

  public static final int play = 0x7f0801cd;

  public static final int plus = 0x7f0801ce;

  public static final int popwindow_edittext = 0x7f0801cf;

  public static final int progress = 0x7f0801d0;

  public static final int progress_gear = 0x7f0801d1;

  public static final int progress_gear_fu = 0x7f0801d2;

  public static final int progress_small = 0x7f0801d3;

  public static final int qq_share = 0x7f0801d4;

  public static final int quan = 0x7f0801d5;

  public static final int quan_j = 0x7f0801d6;

  public static final int question = 0x7f0801d7;

  public static final int quick = 0x7f0801d8;

  public static final int radio_button_selector = 0x7f0801d9;

  public static final int random_calculate_off = 0x7f0801da;

  public static final int random_calculate_on = 0x7f0801db;

  public static final int recently_record_menu_sort_formsmalltobig_button_select = 0x7f0801dc;

  public static final int recently_record_menu_sort_formtime_button_select = 0x7f0801dd;

  public static final int recently_record_menu_sort_shared_button_select = 0x7f0801de;

  public static final int record = 0x7f0801df;

  public static final int red_kong = 0x7f0801e0;

  public static final int riqibiao = 0x7f0801e1;

  public static final int riqibiao_white = 0x7f0801e2;

  public static final int sanjiao1 = 0x7f0801e3;

  public static final int sanjiao2 = 0x7f0801e4;

  public static final int save_data_off = 0x7f0801e5;

  public static final int save_data_on = 0x7f0801e6;

  public static final int setting = 0x7f0801e7;

  public static final int setting_system = 0x7f0801e8;

  public static final int share = 0x7f0801e9;

  public static final int share_activity_commit_selector = 0x7f0801ea;

  public static final int share_activity_commit_selector_force = 0x7f0801eb;

  public static final int share_activity_commit_selector_normall = 0x7f0801ec;

  public static final int share_copy = 0x7f0801ed;

  public static final int share_off = 0x7f0801ee;

  public static final int share_on = 0x7f0801ef;

  public static final int sharewhite = 0x7f0801f0;

  public static final int she = 0x7f0801f1;

  public static final int she_j = 0x7f0801f2;

  public static final int shengxiao = 0x7f0801f3;

  public static final int shu = 0x7f0801f4;

  public static final int shu_j = 0x7f0801f5;

  public static final int shui = 0x7f0801f6;

  public static final int shui1 = 0x7f0801f7;

  public static final int sort_off = 0x7f0801f8;

  public static final int sort_on = 0x7f0801f9;

  public static final int speaker = 0x7f0801fa;

  public static final int start = 0x7f0801fb;

  public static final int stop = 0x7f0801fc;

  /**
   * Ids for one position are not adjacent, because names sort by the text after the shared prefix.
   * For example, toggle_button_bg_left = 0x7f0801fd, toggle_button_left = 0x7f080200 and
   * toggle_button_pressed_bg_left = 0x7f080202.
   */
  public static final int toggle_button_bg_left = 0x7f0801fd;

  public static final int toggle_button_bg_middle = 0x7f0801fe;

  public static final int toggle_button_bg_right = 0x7f0801ff;

  public static final int toggle_button_left = 0x7f080200;

  public static final int toggle_button_middle = 0x7f080201;

  public static final int toggle_button_pressed_bg_left = 0x7f080202;

  public static final int toggle_button_pressed_bg_middle = 0x7f080203;

  public static final int toggle_button_pressed_bg_right = 0x7f080204;

  public static final int toggle_button_right = 0x7f080205;

  /**
   * The toggle_myrecord_button_ names form their own run of seven ids, 0x7f080206 to 0x7f08020c.
   * They follow the toggle_button_ run because 'm' comes after 'b' and 'l' at that point in the
   * name.
   */
  public static final int toggle_myrecord_button_bg_left = 0x7f080206;

  public static final int toggle_myrecord_button_bg_middle = 0x7f080207;

  public static final int toggle_myrecord_button_bg_right = 0x7f080208;

  public static final int toggle_myrecord_button_left = 0x7f080209;

  public static final int toggle_myrecord_button_pressed_bg_left = 0x7f08020a;

  public static final int toggle_myrecord_button_pressed_bg_right = 0x7f08020b;

  public static final int toggle_myrecord_button_right = 0x7f08020c;

  public static final int togglecongmingzuhe = 0x7f08020d;

  public static final int tongji = 0x7f08020e;

  public static final int toolbar_button = 0x7f08020f;

  public static final int toolbar_button_for = 0x7f080210;

  public static final int toolbar_button_normal = 0x7f080211;

  public static final int tools1 = 0x7f080212;

  public static final int tools2 = 0x7f080213;

  public static final int tooltip_frame_dark = 0x7f080214;

  public static final int tooltip_frame_light = 0x7f080215;

  public static final int trans_bg = 0x7f080216;

  /**
   * tu1 falls between tu and tu_j because the digit '1' (0x31) sorts before '_' (0x5f). So tu_j =
   * tu + 2 = 0x7f080219, whereas hou_j = hou + 1.
   */
  public static final int tu = 0x7f080217;

  public static final int tu1 = 0x7f080218;

  public static final int tu_j = 0x7f080219;

  /**
   * tuu comes after tu_j because 'u' (0x75) sorts after '_' (0x5f).
   */
  public static final int tuu = 0x7f08021a;

  /**
   * The 100 tw_ ids use zero-padded two-digit suffixes, so text order equals numeric order. tw_n =
   * tw_00 + n for n from 0 to 99; for example, tw_42 = 0x7f08021b + 42 = 0x7f080245.
   */
  public static final int tw_00 = 0x7f08021b;

  public static final int tw_01 = 0x7f08021c;

  public static final int tw_02 = 0x7f08021d;

  public static final int tw_03 = 0x7f08021e;

  public static final int tw_04 = 0x7f08021f;

  public static final int tw_05 = 0x7f080220;

  public static final int tw_06 = 0x7f080221;

  public static final int tw_07 = 0x7f080222;

  public static final int tw_08 = 0x7f080223;

  public static final int tw_09 = 0x7f080224;

  public static final int tw_10 = 0x7f080225;

  public static final int tw_11 = 0x7f080226;

  public static final int tw_12 = 0x7f080227;

  public static final int tw_13 = 0x7f080228;

  public static final int tw_14 = 0x7f080229;

  public static final int tw_15 = 0x7f08022a;

  public static final int tw_16 = 0x7f08022b;

  public static final int tw_17 = 0x7f08022c;

  public static final int tw_18 = 0x7f08022d;

  public static final int tw_19 = 0x7f08022e;

  public static final int tw_20 = 0x7f08022f;

  public static final int tw_21 = 0x7f080230;

  public static final int tw_22 = 0x7f080231;

  public static final int tw_23 = 0x7f080232;

  public static final int tw_24 = 0x7f080233;

  public static final int tw_25 = 0x7f080234;

  public static final int tw_26 = 0x7f080235;

  public static final int tw_27 = 0x7f080236;

  public static final int tw_28 = 0x7f080237;

  public static final int tw_29 = 0x7f080238;

  public static final int tw_30 = 0x7f080239;

  public static final int tw_31 = 0x7f08023a;

  public static final int tw_32 = 0x7f08023b;

  public static final int tw_33 = 0x7f08023c;

  public static final int tw_34 = 0x7f08023d;

  public static final int tw_35 = 0x7f08023e;

  public static final int tw_36 = 0x7f08023f;

  public static final int tw_37 = 0x7f080240;

  public static final int tw_38 = 0x7f080241;

  public static final int tw_39 = 0x7f080242;

  public static final int tw_40 = 0x7f080243;

  public static final int tw_41 = 0x7f080244;

  public static final int tw_42 = 0x7f080245;

  public static final int tw_43 = 0x7f080246;

  public static final int tw_44 = 0x7f080247;

  public static final int tw_45 = 0x7f080248;

  public static final int tw_46 = 0x7f080249;

  public static final int tw_47 = 0x7f08024a;

  public static final int tw_48 = 0x7f08024b;

  public static final int tw_49 = 0x7f08024c;

  public static final int tw_50 = 0x7f08024d;

  public static final int tw_51 = 0x7f08024e;

  public static final int tw_52 = 0x7f08024f;

  public static final int tw_53 = 0x7f080250;

  public static final int tw_54 = 0x7f080251;

  public static final int tw_55 = 0x7f080252;

  public static final int tw_56 = 0x7f080253;

  public static final int tw_57 = 0x7f080254;

  public static final int tw_58 = 0x7f080255;

  public static final int tw_59 = 0x7f080256;

  public static final int tw_60 = 0x7f080257;

  public static final int tw_61 = 0x7f080258;

  public static final int tw_62 = 0x7f080259;

  public static final int tw_63 = 0x7f08025a;

  public static final int tw_64 = 0x7f08025b;

  public static final int tw_65 = 0x7f08025c;

  public static final int tw_66 = 0x7f08025d;

  public static final int tw_67 = 0x7f08025e;

  public static final int tw_68 = 0x7f08025f;

  public static final int tw_69 = 0x7f080260;

  public static final int tw_70 = 0x7f080261;

  public static final int tw_71 = 0x7f080262;

  public static final int tw_72 = 0x7f080263;

  public static final int tw_73 = 0x7f080264;

  public static final int tw_74 = 0x7f080265;

  public static final int tw_75 = 0x7f080266;

  public static final int tw_76 = 0x7f080267;

  public static final int tw_77 = 0x7f080268;

  public static final int tw_78 = 0x7f080269;

  public static final int tw_79 = 0x7f08026a;

  public static final int tw_80 = 0x7f08026b;

  public static final int tw_81 = 0x7f08026c;

  public static final int tw_82 = 0x7f08026d;

  public static final int tw_83 = 0x7f08026e;

  public static final int tw_84 = 0x7f08026f;

  public static final int tw_85 = 0x7f080270;

  public static final int tw_86 = 0x7f080271;

  public static final int tw_87 = 0x7f080272;

  public static final int tw_88 = 0x7f080273;

  public static final int tw_89 = 0x7f080274;

  public static final int tw_90 = 0x7f080275;

  public static final int tw_91 = 0x7f080276;

  public static final int tw_92 = 0x7f080277;

  public static final int tw_93 = 0x7f080278;

  public static final int tw_94 = 0x7f080279;

  public static final int tw_95 = 0x7f08027a;

  public static final int tw_96 = 0x7f08027b;

  public static final int tw_97 = 0x7f08027c;

  public static final int tw_98 = 0x7f08027d;

  /**
   * This is tw_00 + 99 (0x21b + 0x63 = 0x27e), the end of the padded run. tz_icon follows because
   * 'z' comes after 'w'.
   */
  public static final int tw_99 = 0x7f08027e;

  public static final int tz_icon = 0x7f08027f;

  public static final int up = 0x7f080280;

  public static final int version = 0x7f080281;

  public static final int view_post_comment_bg = 0x7f080282;

  public static final int weixin_share = 0x7f080283;

  public static final int weixin_share_talk = 0x7f080284;

  /**
   * widget_bg_shape_100 comes before widget_bg_shape_50 because '1' comes before '5' as text,
   * though 100 is the larger number: 0x7f080285 versus 0x7f080286.
   */
  public static final int widget_bg_shape_100 = 0x7f080285;

  public static final int widget_bg_shape_50 = 0x7f080286;

  /**
   * The 49 write_ ids, 0x7f080287 through 0x7f0802b7, repeat the unpadded layout of ball_, grey_
   * and nf_ball_. So write_2 = write_1 + 11 = 0x7f080292, and write_9 = write_1 + 0x30.
   */
  public static final int write_1 = 0x7f080287;

  public static final int write_10 = 0x7f080288;

  public static final int write_11 = 0x7f080289;

  public static final int write_12 = 0x7f08028a;

  public static final int write_13 = 0x7f08028b;

  public static final int write_14 = 0x7f08028c;

  public static final int write_15 = 0x7f08028d;

  public static final int write_16 = 0x7f08028e;

  public static final int write_17 = 0x7f08028f;

  public static final int write_18 = 0x7f080290;

  public static final int write_19 = 0x7f080291;

  public static final int write_2 = 0x7f080292;

  public static final int write_20 = 0x7f080293;

  public static final int write_21 = 0x7f080294;

  public static final int write_22 = 0x7f080295;

  public static final int write_23 = 0x7f080296;

  public static final int write_24 = 0x7f080297;

  public static final int write_25 = 0x7f080298;

  public static final int write_26 = 0x7f080299;

  public static final int write_27 = 0x7f08029a;

  public static final int write_28 = 0x7f08029b;

  public static final int write_29 = 0x7f08029c;

  public static final int write_3 = 0x7f08029d;

  public static final int write_30 = 0x7f08029e;

  public static final int write_31 = 0x7f08029f;

  public static final int write_32 = 0x7f0802a0;

  public static final int write_33 = 0x7f0802a1;

  public static final int write_34 = 0x7f0802a2;

  public static final int write_35 = 0x7f0802a3;

  public static final int write_36 = 0x7f0802a4;

  public static final int write_37 = 0x7f0802a5;

  public static final int write_38 = 0x7f0802a6;

  public static final int write_39 = 0x7f0802a7;

  public static final int write_4 = 0x7f0802a8;

  public static final int write_40 = 0x7f0802a9;

  public static final int write_41 = 0x7f0802aa;

  public static final int write_42 = 0x7f0802ab;

  public static final int write_43 = 0x7f0802ac;

  public static final int write_44 = 0x7f0802ad;

  public static final int write_45 = 0x7f0802ae;

  public static final int write_46 = 0x7f0802af;

  public static final int write_47 = 0x7f0802b0;

  public static final int write_48 = 0x7f0802b1;

  public static final int write_49 = 0x7f0802b2;

  public static final int write_5 = 0x7f0802b3;

  public static final int write_6 = 0x7f0802b4;

  public static final int write_7 = 0x7f0802b5;

  public static final int write_8 = 0x7f0802b6;

  /**
   * Ends the write_ block. wuxing follows because 'u' comes after 'r' in the second letter.
   */
  public static final int write_9 = 0x7f0802b7;

  public static final int wuxing = 0x7f0802b8;

  public static final int xiangge = 0x7f0802b9;

  public static final int xz1 = 0x7f0802ba;

  public static final int xz2 = 0x7f0802bb;

  public static final int yang = 0x7f0802bc;

  public static final int yang_j = 0x7f0802bd;

  public static final int youjiaozhu = 0x7f0802be;

  public static final int youjilu = 0x7f0802bf;

  public static final int zhong = 0x7f0802c0;

  public static final int zhu = 0x7f0802c1;

  /**
   * Highest id in the table, 0x7f0802c2 and the 701st field from 0x7f080006. zhu_j comes after zhu
   * because the shorter name is a prefix of it.
   */
  public static final int zhu_j = 0x7f0802c2;

  /**
   * The private empty constructor stops other code from creating instances. All data is in static
   * fields, so an instance would hold nothing.
   */
  private R$drawable() {
  }
}
