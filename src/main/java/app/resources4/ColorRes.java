/*
 * Holds a flat table of named int identifiers, one public static int field per name and no
 * methods, so a caller gets a number simply by reading a field such as ColorRes.white. Every value
 * shares the high half 0x7f06, and the low half rises strictly in declaration order from 0x0000
 * for the first field to 0x0524 for the last. Most fields sit exactly one above the field before
 * them, but sixteen places skip one or more values, 120 skipped values in all across 1197 fields.
 * Because the fields are static and not final, they are shared by every reader of the loaded
 * class, set once by the class initializer, and open to reassignment by any code that can see
 * them.
 */
package app.resources4;

/**
 * Declared final, so it cannot be subclassed, and it has no instance fields, so the implicit
 * public no-argument constructor yields objects that carry nothing; every useful access is static.
 * None of the fields is a constant variable, so the first read of any of them triggers class
 * initialization, which runs the assignments below in the order written. Initialization happens
 * once per class loader that loads this class, and its writes happen-before any read that another
 * thread makes after initialization completes, so the starting values are seen consistently
 * without extra locking.
 */
public final class ColorRes {
  /**
   * This first value is the base that every later offset is measured from. In decimal, 0x7f060000
   * is 127 × 16777216 plus 6 × 65536, that is 2130706432 + 393216 = 2131099648. The top byte 0x7f
   * is below 0x80, so the sign bit is clear and every value in this class is a positive int;
   * comparing two fields with < therefore gives the same order as reading their hex spellings,
   * with no surprise from negative numbers.
   */
  public static int abc_background_cache_hint_selector_material_dark = 0x7f060000;

  /**
   * One above the previous field. From the first field through
   * androidx_core_secondary_text_default_material_light the step is exactly one every time, so
   * inside that run a field's offset from 0x7f060000 equals its zero-based position in the
   * declaration list; for example abc_secondary_text_material_light is the nineteenth field,
   * position 18, and holds offset 0x12 = 18.
   */
  public static int abc_background_cache_hint_selector_material_light = 0x7f060001;

  /**
   * Because this field is not final, it is not a constant expression under the Java rules, so it
   * cannot be used as a case label in a switch statement; code that must branch on these values
   * has to use if/else comparisons or a lookup keyed by the value. For the same reason the
   * compiler does not copy the number into other classes that read it; each read loads the field
   * at run time.
   */
  public static int abc_btn_colored_borderless_text_material = 0x7f060002;

  public static int abc_btn_colored_text_material = 0x7f060003;

  public static int abc_color_highlight_material = 0x7f060004;

  /**
   * Any code with access can assign a new number to this or any other field here, and the change
   * is seen by every reader in the same class loader, since there is only one copy of a static
   * field. Such a write from one thread is not guaranteed to become visible to readers in other
   * threads unless both sides synchronize or the write is otherwise ordered before the read; only
   * the initial values set during class initialization carry that guarantee automatically.
   */
  public static int abc_decor_view_status_guard = 0x7f060005;

  public static int abc_decor_view_status_guard_light = 0x7f060006;

  public static int abc_hint_foreground_material_dark = 0x7f060007;

  public static int abc_hint_foreground_material_light = 0x7f060008;

  public static int abc_primary_text_disable_only_material_dark = 0x7f060009;

  public static int abc_primary_text_disable_only_material_light = 0x7f06000a;

  public static int abc_primary_text_material_dark = 0x7f06000b;

  public static int abc_primary_text_material_light = 0x7f06000c;

  /**
   * The bare name abc_search_url_text comes before its three longer forms because a name that is a
   * prefix of another sorts first in character order, and the values follow that order:
   * 0x7f06000d, then _normal 0x0e, _pressed 0x0f and _selected 0x10. In plain Java, a field
   * inserted here gets whatever value its own initializer spells; nothing renumbers the fields
   * after it, so keeping the strict ascent is up to whoever edits the table.
   */
  public static int abc_search_url_text = 0x7f06000d;

  public static int abc_search_url_text_normal = 0x7f06000e;

  public static int abc_search_url_text_pressed = 0x7f06000f;

  public static int abc_search_url_text_selected = 0x7f060010;

  public static int abc_secondary_text_material_dark = 0x7f060011;

  public static int abc_secondary_text_material_light = 0x7f060012;

  /**
   * The six abc_tint_ names hold 0x7f060013 through 0x7f060018, six consecutive values. A range
   * test such as v >= 0x7f060013 && v <= 0x7f060018 matches exactly these six fields as written,
   * but it stays correct only while no other field is given a number inside that range; the table
   * itself enforces nothing of the kind.
   */
  public static int abc_tint_btn_checkable = 0x7f060013;

  public static int abc_tint_default = 0x7f060014;

  public static int abc_tint_edittext = 0x7f060015;

  public static int abc_tint_seek_thumb = 0x7f060016;

  public static int abc_tint_spinner = 0x7f060017;

  public static int abc_tint_switch_track = 0x7f060018;

  public static int accent_material_dark = 0x7f060019;

  public static int accent_material_light = 0x7f06001a;

  /**
   * The suffixes 10 through 90 here all have two digits, so character order and numeric order
   * agree, and the values climb with the suffix from _10 at 0x7f06001b to _90 at 0x7f060023. That
   * agreement breaks as soon as suffixes of different lengths share a prefix, as the palette
   * groups further down show.
   */
  public static int amethyst_purple_10 = 0x7f06001b;

  public static int amethyst_purple_15 = 0x7f06001c;

  public static int amethyst_purple_40 = 0x7f06001d;

  public static int amethyst_purple_50 = 0x7f06001e;

  public static int amethyst_purple_60 = 0x7f06001f;

  public static int amethyst_purple_65 = 0x7f060020;

  public static int amethyst_purple_75 = 0x7f060021;

  public static int amethyst_purple_85 = 0x7f060022;

  public static int amethyst_purple_90 = 0x7f060023;

  public static int androidx_core_ripple_material_light = 0x7f060024;

  public static int androidx_core_secondary_text_default_material_light = 0x7f060025;

  /**
   * The value jumps from 0x7f060025 on the field before to 0x7f060027 here, so no field in this
   * class holds 0x7f060026. From here on, a field's offset is one more than its zero-based
   * position: this field is at position 38 and holds 0x27 = 39. Tracking that difference is a
   * quick check when editing the table, because it grows by exactly the number of values skipped.
   */
  public static int background_floating_material_dark = 0x7f060027;

  public static int background_floating_material_light = 0x7f060028;

  public static int background_material_dark = 0x7f060029;

  public static int background_material_light = 0x7f06002a;

  /**
   * This field is at position 42 with offset 0x2b = 43; the difference of 1 is the single skipped
   * value 0x7f060026. In general, offset minus zero-based position equals the count of values
   * below the field that no field holds. If that difference rises between two neighbours a skip
   * lies between them, and if it falls, two fields share a number, which would break any lookup
   * that maps values back to names.
   */
  public static int black = 0x7f06002b;

  /**
   * The black_alpha_ suffixes 12, 25, 50, 60, 70 and 85 are all two digits, so character order
   * matches numeric order and the values 0x7f06002c through 0x7f060031 climb with the suffix, one
   * per field.
   */
  public static int black_alpha_12 = 0x7f06002c;

  public static int black_alpha_25 = 0x7f06002d;

  public static int black_alpha_50 = 0x7f06002e;

  public static int black_alpha_60 = 0x7f06002f;

  public static int black_alpha_70 = 0x7f060030;

  public static int black_alpha_85 = 0x7f060031;

  /**
   * The blue_40 forms precede the blue_50 forms because, at the first character where the names
   * differ, '4' is below '5'; the shorter blue_40 precedes blue_40_alpha_30 because it is a prefix
   * of it. The values mirror that order, 0x7f060033 for blue_40 up to 0x7f06003a for
   * blue_50_alpha_80, so sorting by value keeps each base name next to its suffixed variants.
   */
  public static int blue_05 = 0x7f060032;

  public static int blue_40 = 0x7f060033;

  public static int blue_40_alpha_30 = 0x7f060034;

  public static int blue_40_alpha_60 = 0x7f060035;

  public static int blue_40_alpha_80 = 0x7f060036;

  public static int blue_50 = 0x7f060037;

  public static int blue_50_alpha_30 = 0x7f060038;

  public static int blue_50_alpha_60 = 0x7f060039;

  public static int blue_50_alpha_80 = 0x7f06003a;

  public static int blue_85 = 0x7f06003b;

  public static int bright_foreground_disabled_material_dark = 0x7f06003c;

  public static int bright_foreground_disabled_material_light = 0x7f06003d;

  public static int bright_foreground_inverse_material_dark = 0x7f06003e;

  public static int bright_foreground_inverse_material_light = 0x7f06003f;

  public static int bright_foreground_material_dark = 0x7f060040;

  public static int bright_foreground_material_light = 0x7f060041;

  public static int browser_actions_bg_grey = 0x7f060042;

  public static int browser_actions_divider_color = 0x7f060043;

  public static int browser_actions_text_color = 0x7f060044;

  public static int browser_actions_title_color = 0x7f060045;

  /**
   * The value jumps from 0x7f060045 to 0x7f06005e: 0x5e − 0x45 = 0x19 = 25, so the 24 values
   * 0x7f060046 through 0x7f06005d belong to no field here. This field sits at position 69 against
   * offset 0x5e = 94, raising the difference between offset and position to 25, the earlier single
   * skip plus these 24.
   */
  public static int button_material_dark = 0x7f06005e;

  public static int button_material_light = 0x7f06005f;

  public static int call_notification_answer_color = 0x7f060060;

  public static int call_notification_decline_color = 0x7f060061;

  public static int cardview_dark_background = 0x7f060062;

  public static int cardview_light_background = 0x7f060063;

  public static int cardview_shadow_end_color = 0x7f060064;

  public static int cardview_shadow_start_color = 0x7f060065;

  /**
   * From here the values continue one apart up to 0x7f060096 with no break; a shared name prefix
   * does not get its own numbering, so the first field of a prefix group simply takes the number
   * after the previous field, whatever its prefix was.
   */
  public static int com_braze_card_background = 0x7f060066;

  public static int com_braze_card_background_border = 0x7f060067;

  public static int com_braze_card_background_shadow = 0x7f060068;

  public static int com_braze_card_title_container = 0x7f060069;

  public static int com_braze_content_card_background = 0x7f06006a;

  public static int com_braze_content_card_background_border = 0x7f06006b;

  public static int com_braze_content_card_background_shadow = 0x7f06006c;

  public static int com_braze_content_card_empty_text_color = 0x7f06006d;

  public static int com_braze_content_card_focus_scrim = 0x7f06006e;

  public static int com_braze_content_cards_action_hint_text_color = 0x7f06006f;

  public static int com_braze_content_cards_description = 0x7f060070;

  public static int com_braze_content_cards_display_background_color = 0x7f060071;

  /**
   * The four names ending _1 to _4 hold 0x7f060072 through 0x7f060075, so the digit n maps to
   * 0x7f060071 + n; for _3 that is 0x7f060071 + 3 = 0x7f060074. This relation holds only because
   * the four suffixes are single, consecutive digits and nothing sorts between them.
   */
  public static int com_braze_content_cards_swipe_refresh_color_1 = 0x7f060072;

  public static int com_braze_content_cards_swipe_refresh_color_2 = 0x7f060073;

  public static int com_braze_content_cards_swipe_refresh_color_3 = 0x7f060074;

  public static int com_braze_content_cards_swipe_refresh_color_4 = 0x7f060075;

  public static int com_braze_content_cards_title = 0x7f060076;

  public static int com_braze_content_cards_unread_bar_color = 0x7f060077;

  public static int com_braze_description = 0x7f060078;

  public static int com_braze_domain = 0x7f060079;

  public static int com_braze_inappmessage_background_light = 0x7f06007a;

  public static int com_braze_inappmessage_background_slideup = 0x7f06007b;

  public static int com_braze_inappmessage_button_bg_light = 0x7f06007c;

  public static int com_braze_inappmessage_button_ripple = 0x7f06007d;

  public static int com_braze_inappmessage_button_text_light = 0x7f06007e;

  public static int com_braze_inappmessage_chevron = 0x7f06007f;

  public static int com_braze_inappmessage_frame_light = 0x7f060080;

  public static int com_braze_inappmessage_header_text = 0x7f060081;

  public static int com_braze_inappmessage_icon = 0x7f060082;

  public static int com_braze_inappmessage_icon_background = 0x7f060083;

  public static int com_braze_inappmessage_text = 0x7f060084;

  public static int com_braze_inappmessage_text_slideup = 0x7f060085;

  public static int com_braze_title = 0x7f060086;

  public static int com_facebook_blue = 0x7f060087;

  public static int com_facebook_button_background_color = 0x7f060088;

  public static int com_facebook_button_background_color_disabled = 0x7f060089;

  public static int com_facebook_button_background_color_pressed = 0x7f06008a;

  public static int com_facebook_button_send_background_color = 0x7f06008b;

  public static int com_facebook_button_send_background_color_pressed = 0x7f06008c;

  public static int com_facebook_button_text_color = 0x7f06008d;

  public static int com_facebook_device_auth_text = 0x7f06008e;

  public static int com_facebook_likeboxcountview_border_color = 0x7f06008f;

  public static int com_facebook_likeboxcountview_text_color = 0x7f060090;

  public static int com_facebook_likeview_text_color = 0x7f060091;

  public static int com_facebook_messenger_blue = 0x7f060092;

  public static int com_facebook_primary_button_disabled_text_color = 0x7f060093;

  public static int com_facebook_primary_button_pressed_text_color = 0x7f060094;

  public static int com_facebook_primary_button_text_color = 0x7f060095;

  public static int com_facebook_send_button_text_color = 0x7f060096;

  /**
   * The value jumps from 0x7f060096 to 0x7f0600a5: 0xa5 − 0x96 − 1 = 14 values, 0x7f060097 through
   * 0x7f0600a4, are held by no field. This field is at position 126 against offset 0xa5 = 165, a
   * difference of 39 = 1 + 24 + 14.
   */
  public static int com_smart_login_code = 0x7f0600a5;

  /**
   * The names with a _dark infix come before those with _light because 'd' is below 'l', and
   * within each the bare name precedes its _default, _disabled, _focused and _pressed forms,
   * giving 0x7f0600a6 through 0x7f0600af in that order; the field that follows them takes
   * 0x7f0600b0, the end of this short run.
   */
  public static int common_google_signin_btn_text_dark = 0x7f0600a6;

  public static int common_google_signin_btn_text_dark_default = 0x7f0600a7;

  public static int common_google_signin_btn_text_dark_disabled = 0x7f0600a8;

  public static int common_google_signin_btn_text_dark_focused = 0x7f0600a9;

  public static int common_google_signin_btn_text_dark_pressed = 0x7f0600aa;

  public static int common_google_signin_btn_text_light = 0x7f0600ab;

  public static int common_google_signin_btn_text_light_default = 0x7f0600ac;

  public static int common_google_signin_btn_text_light_disabled = 0x7f0600ad;

  public static int common_google_signin_btn_text_light_focused = 0x7f0600ae;

  public static int common_google_signin_btn_text_light_pressed = 0x7f0600af;

  public static int common_google_signin_btn_tint = 0x7f0600b0;

  /**
   * The value jumps from 0x7f0600b0 to 0x7f0600b9, skipping the eight values 0x7f0600b1 through
   * 0x7f0600b8. This field is at position 138 against offset 0xb9 = 185, a difference of 47 = 39 +
   * 8, and the next run continues without a break up to 0x7f0600e2.
   */
  public static int design_bottom_navigation_shadow_color = 0x7f0600b9;

  public static int design_box_stroke_color = 0x7f0600ba;

  /**
   * The design_dark_default_color_ names precede design_default_color_ because 'a' is below 'e' at
   * the eighth character. This block holds 13 names from 0x7f0600bb to 0x7f0600c7, and the
   * design_default_color_ block after it repeats the same 13 suffixes in the same order from
   * 0x7f0600c8 to 0x7f0600d4, so each matching pair differs by exactly 13; for the _primary pair,
   * 0x7f0600c2 + 13 = 0x7f0600cf.
   */
  public static int design_dark_default_color_background = 0x7f0600bb;

  public static int design_dark_default_color_error = 0x7f0600bc;

  public static int design_dark_default_color_on_background = 0x7f0600bd;

  public static int design_dark_default_color_on_error = 0x7f0600be;

  public static int design_dark_default_color_on_primary = 0x7f0600bf;

  public static int design_dark_default_color_on_secondary = 0x7f0600c0;

  public static int design_dark_default_color_on_surface = 0x7f0600c1;

  public static int design_dark_default_color_primary = 0x7f0600c2;

  public static int design_dark_default_color_primary_dark = 0x7f0600c3;

  public static int design_dark_default_color_primary_variant = 0x7f0600c4;

  public static int design_dark_default_color_secondary = 0x7f0600c5;

  public static int design_dark_default_color_secondary_variant = 0x7f0600c6;

  public static int design_dark_default_color_surface = 0x7f0600c7;

  public static int design_default_color_background = 0x7f0600c8;

  public static int design_default_color_error = 0x7f0600c9;

  public static int design_default_color_on_background = 0x7f0600ca;

  public static int design_default_color_on_error = 0x7f0600cb;

  public static int design_default_color_on_primary = 0x7f0600cc;

  public static int design_default_color_on_secondary = 0x7f0600cd;

  public static int design_default_color_on_surface = 0x7f0600ce;

  public static int design_default_color_primary = 0x7f0600cf;

  public static int design_default_color_primary_dark = 0x7f0600d0;

  public static int design_default_color_primary_variant = 0x7f0600d1;

  public static int design_default_color_secondary = 0x7f0600d2;

  public static int design_default_color_secondary_variant = 0x7f0600d3;

  public static int design_default_color_surface = 0x7f0600d4;

  public static int design_error = 0x7f0600d5;

  public static int design_fab_shadow_end_color = 0x7f0600d6;

  public static int design_fab_shadow_mid_color = 0x7f0600d7;

  public static int design_fab_shadow_start_color = 0x7f0600d8;

  public static int design_fab_stroke_end_inner_color = 0x7f0600d9;

  public static int design_fab_stroke_end_outer_color = 0x7f0600da;

  public static int design_fab_stroke_top_inner_color = 0x7f0600db;

  public static int design_fab_stroke_top_outer_color = 0x7f0600dc;

  public static int design_icon_tint = 0x7f0600dd;

  public static int design_snackbar_background_color = 0x7f0600de;

  public static int dim_foreground_disabled_material_dark = 0x7f0600df;

  public static int dim_foreground_disabled_material_light = 0x7f0600e0;

  public static int dim_foreground_material_dark = 0x7f0600e1;

  public static int dim_foreground_material_light = 0x7f0600e2;

  /**
   * The value jumps from 0x7f0600e2 to 0x7f0600e4, so 0x7f0600e3 alone is held by no field. This
   * field is at position 180 against offset 0xe4 = 228, a difference of 48, and the next run
   * continues one apart up to 0x7f06011c.
   */
  public static int embedded_gallery_add_image_color_selector = 0x7f0600e4;

  public static int error_color_material_dark = 0x7f0600e5;

  public static int error_color_material_light = 0x7f0600e6;

  public static int facebook = 0x7f0600e7;

  public static int fake_window_bg = 0x7f0600e8;

  public static int foreground_material_dark = 0x7f0600e9;

  public static int foreground_material_light = 0x7f0600ea;

  /**
   * Every numeric part in the gray_ series has two digits, so the names sort by number from
   * gray_03 to gray_99. Each _alpha_ form follows its base directly: gray_06 at 0x7f0600ed, then
   * gray_06_alpha_20 at 0x7f0600ee, then gray_12 at 0x7f0600ef. gray_93 has six alpha forms,
   * 0x7f060102 through 0x7f060107, the most of any base in this series.
   */
  public static int gray_03 = 0x7f0600eb;

  public static int gray_05 = 0x7f0600ec;

  public static int gray_06 = 0x7f0600ed;

  public static int gray_06_alpha_20 = 0x7f0600ee;

  public static int gray_12 = 0x7f0600ef;

  public static int gray_13 = 0x7f0600f0;

  public static int gray_16 = 0x7f0600f1;

  public static int gray_16_alpha_30 = 0x7f0600f2;

  public static int gray_16_alpha_60 = 0x7f0600f3;

  public static int gray_16_alpha_80 = 0x7f0600f4;

  public static int gray_22 = 0x7f0600f5;

  public static int gray_24 = 0x7f0600f6;

  public static int gray_32 = 0x7f0600f7;

  public static int gray_43 = 0x7f0600f8;

  public static int gray_52 = 0x7f0600f9;

  public static int gray_58 = 0x7f0600fa;

  public static int gray_60 = 0x7f0600fb;

  public static int gray_68 = 0x7f0600fc;

  public static int gray_75 = 0x7f0600fd;

  public static int gray_79 = 0x7f0600fe;

  public static int gray_90 = 0x7f0600ff;

  public static int gray_92 = 0x7f060100;

  public static int gray_93 = 0x7f060101;

  public static int gray_93_alpha_30 = 0x7f060102;

  public static int gray_93_alpha_45 = 0x7f060103;

  public static int gray_93_alpha_60 = 0x7f060104;

  public static int gray_93_alpha_65 = 0x7f060105;

  public static int gray_93_alpha_80 = 0x7f060106;

  public static int gray_93_alpha_83 = 0x7f060107;

  public static int gray_96 = 0x7f060108;

  public static int gray_96_alpha_30 = 0x7f060109;

  public static int gray_96_alpha_60 = 0x7f06010a;

  public static int gray_96_alpha_80 = 0x7f06010b;

  public static int gray_98 = 0x7f06010c;

  public static int gray_99 = 0x7f06010d;

  public static int gray_99_alpha_30 = 0x7f06010e;

  public static int gray_99_alpha_60 = 0x7f06010f;

  public static int gray_99_alpha_80 = 0x7f060110;

  /**
   * green_60_alpha_80 at 0x7f060115 comes before green_65 at 0x7f060116 because after the shared
   * green_6 the next characters are '0' and '5'; the same rule puts green_70_alpha_80 at
   * 0x7f06011a ahead of green_75 at 0x7f06011b.
   */
  public static int green_10 = 0x7f060111;

  public static int green_60 = 0x7f060112;

  public static int green_60_alpha_30 = 0x7f060113;

  public static int green_60_alpha_60 = 0x7f060114;

  public static int green_60_alpha_80 = 0x7f060115;

  public static int green_65 = 0x7f060116;

  public static int green_70 = 0x7f060117;

  public static int green_70_alpha_30 = 0x7f060118;

  public static int green_70_alpha_60 = 0x7f060119;

  public static int green_70_alpha_80 = 0x7f06011a;

  public static int green_75 = 0x7f06011b;

  public static int green_90 = 0x7f06011c;

  /**
   * The value jumps from 0x7f06011c to 0x7f06011e, so 0x7f06011d is held by no field. This field
   * is at position 237 against offset 0x11e = 286, a difference of 49.
   */
  public static int highlighted_text_material_dark = 0x7f06011e;

  public static int highlighted_text_material_light = 0x7f06011f;

  /**
   * The value jumps from 0x7f06011f to 0x7f06013a, skipping 0x13a − 0x11f − 1 = 26 values. This
   * field opens the longest unbroken run in the class: values rise by one for every field up to
   * 0x7f06039b, that is 0x39b − 0x13a + 1 = 610 fields. It sits at position 239 against offset
   * 0x13a = 314, a difference of 75 that stays fixed across the whole run.
   */
  public static int location_sheet_title_color_selector = 0x7f06013a;

  /**
   * All names beginning m3_ come before those beginning m3expressive_ because '_' (0x5f) is below
   * 'e' (0x65) in character codes; the same comparison of the character after m3_ places m3_ref_
   * ahead of m3_selection_ and m3_sys_, and the values follow suit.
   */
  public static int m3_appbar_overlay_color = 0x7f06013b;

  public static int m3_assist_chip_icon_tint_color = 0x7f06013c;

  public static int m3_assist_chip_stroke_color = 0x7f06013d;

  public static int m3_bottom_sheet_drag_handle_color = 0x7f06013e;

  public static int m3_button_background_color_selector = 0x7f06013f;

  public static int m3_button_foreground_color_selector = 0x7f060140;

  public static int m3_button_outline_color_selector = 0x7f060141;

  public static int m3_button_ripple_color = 0x7f060142;

  public static int m3_button_ripple_color_selector = 0x7f060143;

  public static int m3_calendar_item_disabled_text = 0x7f060144;

  public static int m3_calendar_item_stroke_color = 0x7f060145;

  public static int m3_card_foreground_color = 0x7f060146;

  public static int m3_card_ripple_color = 0x7f060147;

  public static int m3_card_stroke_color = 0x7f060148;

  public static int m3_checkbox_button_icon_tint = 0x7f060149;

  public static int m3_checkbox_button_tint = 0x7f06014a;

  public static int m3_chip_assist_text_color = 0x7f06014b;

  public static int m3_chip_background_color = 0x7f06014c;

  public static int m3_chip_ripple_color = 0x7f06014d;

  public static int m3_chip_stroke_color = 0x7f06014e;

  public static int m3_chip_text_color = 0x7f06014f;

  public static int m3_dark_default_color_primary_text = 0x7f060150;

  public static int m3_dark_default_color_secondary_text = 0x7f060151;

  public static int m3_dark_highlighted_text = 0x7f060152;

  public static int m3_dark_hint_foreground = 0x7f060153;

  public static int m3_dark_primary_text_disable_only = 0x7f060154;

  public static int m3_default_color_primary_text = 0x7f060155;

  public static int m3_default_color_secondary_text = 0x7f060156;

  public static int m3_dynamic_dark_default_color_primary_text = 0x7f060157;

  public static int m3_dynamic_dark_default_color_secondary_text = 0x7f060158;

  public static int m3_dynamic_dark_highlighted_text = 0x7f060159;

  public static int m3_dynamic_dark_hint_foreground = 0x7f06015a;

  public static int m3_dynamic_dark_primary_text_disable_only = 0x7f06015b;

  public static int m3_dynamic_default_color_primary_text = 0x7f06015c;

  public static int m3_dynamic_default_color_secondary_text = 0x7f06015d;

  public static int m3_dynamic_highlighted_text = 0x7f06015e;

  public static int m3_dynamic_hint_foreground = 0x7f06015f;

  public static int m3_dynamic_primary_text_disable_only = 0x7f060160;

  public static int m3_efab_ripple_color_selector = 0x7f060161;

  public static int m3_elevated_chip_background_color = 0x7f060162;

  public static int m3_fab_efab_background_color_selector = 0x7f060163;

  public static int m3_fab_efab_foreground_color_selector = 0x7f060164;

  public static int m3_fab_ripple_color_selector = 0x7f060165;

  public static int m3_filled_icon_button_container_color_selector = 0x7f060166;

  public static int m3_floating_toolbar_vibrant_icon_button_container_color_selector = 0x7f060167;

  public static int m3_floating_toolbar_vibrant_icon_button_text_color_selector = 0x7f060168;

  public static int m3_highlighted_text = 0x7f060169;

  public static int m3_hint_foreground = 0x7f06016a;

  public static int m3_icon_button_icon_color_selector = 0x7f06016b;

  public static int m3_navigation_bar_item_with_indicator_icon_tint = 0x7f06016c;

  public static int m3_navigation_bar_item_with_indicator_label_tint = 0x7f06016d;

  public static int m3_navigation_bar_ripple_color_selector = 0x7f06016e;

  public static int m3_navigation_item_background_color = 0x7f06016f;

  public static int m3_navigation_item_icon_tint = 0x7f060170;

  public static int m3_navigation_item_ripple_color = 0x7f060171;

  public static int m3_navigation_item_text_color = 0x7f060172;

  public static int m3_navigation_rail_item_with_indicator_icon_tint = 0x7f060173;

  public static int m3_navigation_rail_item_with_indicator_label_tint = 0x7f060174;

  public static int m3_navigation_rail_ripple_color_selector = 0x7f060175;

  public static int m3_popupmenu_overlay_color = 0x7f060176;

  public static int m3_primary_text_disable_only = 0x7f060177;

  public static int m3_radiobutton_button_tint = 0x7f060178;

  public static int m3_radiobutton_ripple_tint = 0x7f060179;

  /**
   * Palette names ending in a tone number sort as text, not as numbers: blue0 is 0x7f06017b,
   * blue10 is 0x7f06017c, blue100 is 0x7f06017d and blue20 is 0x7f06017e. So blue100 lies between
   * blue10 and blue20, and adding a tone-based step to blue0 gives the wrong field for every tone
   * from 20 upward; the field name is the dependable key, not arithmetic on the tone.
   */
  public static int m3_ref_palette_black = 0x7f06017a;

  public static int m3_ref_palette_blue0 = 0x7f06017b;

  public static int m3_ref_palette_blue10 = 0x7f06017c;

  public static int m3_ref_palette_blue100 = 0x7f06017d;

  public static int m3_ref_palette_blue20 = 0x7f06017e;

  public static int m3_ref_palette_blue30 = 0x7f06017f;

  public static int m3_ref_palette_blue40 = 0x7f060180;

  public static int m3_ref_palette_blue50 = 0x7f060181;

  public static int m3_ref_palette_blue60 = 0x7f060182;

  public static int m3_ref_palette_blue70 = 0x7f060183;

  public static int m3_ref_palette_blue80 = 0x7f060184;

  public static int m3_ref_palette_blue90 = 0x7f060185;

  public static int m3_ref_palette_blue95 = 0x7f060186;

  public static int m3_ref_palette_blue98 = 0x7f060187;

  /**
   * blue98 comes before blue_variant0 because, after the shared blue, '9' (0x39) is below '_'
   * (0x5f), so every numbered blue entry precedes every blue_variant entry. The 13 values
   * 0x7f060188 to 0x7f060194 repeat the tone layout of the 13 blue values before them, so a
   * blue_variant entry is 13 above its blue twin: blue40 at 0x7f060180 and blue_variant40 at
   * 0x7f06018d.
   */
  public static int m3_ref_palette_blue_variant0 = 0x7f060188;

  public static int m3_ref_palette_blue_variant10 = 0x7f060189;

  public static int m3_ref_palette_blue_variant100 = 0x7f06018a;

  public static int m3_ref_palette_blue_variant20 = 0x7f06018b;

  public static int m3_ref_palette_blue_variant30 = 0x7f06018c;

  public static int m3_ref_palette_blue_variant40 = 0x7f06018d;

  public static int m3_ref_palette_blue_variant50 = 0x7f06018e;

  public static int m3_ref_palette_blue_variant60 = 0x7f06018f;

  public static int m3_ref_palette_blue_variant70 = 0x7f060190;

  public static int m3_ref_palette_blue_variant80 = 0x7f060191;

  public static int m3_ref_palette_blue_variant90 = 0x7f060192;

  public static int m3_ref_palette_blue_variant95 = 0x7f060193;

  public static int m3_ref_palette_blue_variant98 = 0x7f060194;

  public static int m3_ref_palette_cyan0 = 0x7f060195;

  public static int m3_ref_palette_cyan10 = 0x7f060196;

  public static int m3_ref_palette_cyan100 = 0x7f060197;

  public static int m3_ref_palette_cyan20 = 0x7f060198;

  public static int m3_ref_palette_cyan30 = 0x7f060199;

  public static int m3_ref_palette_cyan40 = 0x7f06019a;

  public static int m3_ref_palette_cyan50 = 0x7f06019b;

  public static int m3_ref_palette_cyan60 = 0x7f06019c;

  public static int m3_ref_palette_cyan70 = 0x7f06019d;

  public static int m3_ref_palette_cyan80 = 0x7f06019e;

  public static int m3_ref_palette_cyan90 = 0x7f06019f;

  public static int m3_ref_palette_cyan95 = 0x7f0601a0;

  public static int m3_ref_palette_cyan98 = 0x7f0601a1;

  /**
   * These tones include single digits and values off the tens, so text order scatters them
   * further: 0, 10, 100, 12, 17, 20, 22, 24, 30, 4, 40, 50, 6, 60 and on to 99. neutral4 at
   * 0x7f0601ab lands between neutral30 and neutral40, and neutral6 at 0x7f0601ae between neutral50
   * and neutral60; the 24 names span 0x7f0601a2 to 0x7f0601b9.
   */
  public static int m3_ref_palette_dynamic_neutral0 = 0x7f0601a2;

  public static int m3_ref_palette_dynamic_neutral10 = 0x7f0601a3;

  public static int m3_ref_palette_dynamic_neutral100 = 0x7f0601a4;

  public static int m3_ref_palette_dynamic_neutral12 = 0x7f0601a5;

  public static int m3_ref_palette_dynamic_neutral17 = 0x7f0601a6;

  public static int m3_ref_palette_dynamic_neutral20 = 0x7f0601a7;

  public static int m3_ref_palette_dynamic_neutral22 = 0x7f0601a8;

  public static int m3_ref_palette_dynamic_neutral24 = 0x7f0601a9;

  public static int m3_ref_palette_dynamic_neutral30 = 0x7f0601aa;

  public static int m3_ref_palette_dynamic_neutral4 = 0x7f0601ab;

  public static int m3_ref_palette_dynamic_neutral40 = 0x7f0601ac;

  public static int m3_ref_palette_dynamic_neutral50 = 0x7f0601ad;

  public static int m3_ref_palette_dynamic_neutral6 = 0x7f0601ae;

  public static int m3_ref_palette_dynamic_neutral60 = 0x7f0601af;

  public static int m3_ref_palette_dynamic_neutral70 = 0x7f0601b0;

  public static int m3_ref_palette_dynamic_neutral80 = 0x7f0601b1;

  public static int m3_ref_palette_dynamic_neutral87 = 0x7f0601b2;

  public static int m3_ref_palette_dynamic_neutral90 = 0x7f0601b3;

  public static int m3_ref_palette_dynamic_neutral92 = 0x7f0601b4;

  public static int m3_ref_palette_dynamic_neutral94 = 0x7f0601b5;

  public static int m3_ref_palette_dynamic_neutral95 = 0x7f0601b6;

  public static int m3_ref_palette_dynamic_neutral96 = 0x7f0601b7;

  public static int m3_ref_palette_dynamic_neutral98 = 0x7f0601b8;

  public static int m3_ref_palette_dynamic_neutral99 = 0x7f0601b9;

  /**
   * The variant block that follows reuses the same 24 tones in the same order, 0x7f0601ba to
   * 0x7f0601d1, so each variant entry is 24 (0x18) above its plain twin; for tone 87, 0x7f0601b2 +
   * 0x18 = 0x7f0601ca.
   */
  public static int m3_ref_palette_dynamic_neutral_variant0 = 0x7f0601ba;

  public static int m3_ref_palette_dynamic_neutral_variant10 = 0x7f0601bb;

  public static int m3_ref_palette_dynamic_neutral_variant100 = 0x7f0601bc;

  public static int m3_ref_palette_dynamic_neutral_variant12 = 0x7f0601bd;

  public static int m3_ref_palette_dynamic_neutral_variant17 = 0x7f0601be;

  public static int m3_ref_palette_dynamic_neutral_variant20 = 0x7f0601bf;

  public static int m3_ref_palette_dynamic_neutral_variant22 = 0x7f0601c0;

  public static int m3_ref_palette_dynamic_neutral_variant24 = 0x7f0601c1;

  public static int m3_ref_palette_dynamic_neutral_variant30 = 0x7f0601c2;

  public static int m3_ref_palette_dynamic_neutral_variant4 = 0x7f0601c3;

  public static int m3_ref_palette_dynamic_neutral_variant40 = 0x7f0601c4;

  public static int m3_ref_palette_dynamic_neutral_variant50 = 0x7f0601c5;

  public static int m3_ref_palette_dynamic_neutral_variant6 = 0x7f0601c6;

  public static int m3_ref_palette_dynamic_neutral_variant60 = 0x7f0601c7;

  public static int m3_ref_palette_dynamic_neutral_variant70 = 0x7f0601c8;

  public static int m3_ref_palette_dynamic_neutral_variant80 = 0x7f0601c9;

  public static int m3_ref_palette_dynamic_neutral_variant87 = 0x7f0601ca;

  public static int m3_ref_palette_dynamic_neutral_variant90 = 0x7f0601cb;

  public static int m3_ref_palette_dynamic_neutral_variant92 = 0x7f0601cc;

  public static int m3_ref_palette_dynamic_neutral_variant94 = 0x7f0601cd;

  public static int m3_ref_palette_dynamic_neutral_variant95 = 0x7f0601ce;

  public static int m3_ref_palette_dynamic_neutral_variant96 = 0x7f0601cf;

  public static int m3_ref_palette_dynamic_neutral_variant98 = 0x7f0601d0;

  public static int m3_ref_palette_dynamic_neutral_variant99 = 0x7f0601d1;

  /**
   * The dynamic primary, secondary and tertiary groups each hold 14 tones, 0, 10, 100, 20 and on
   * to 95, 98, 99, in back-to-back blocks starting at 0x7f0601d2, 0x7f0601e0 and 0x7f0601ee. The
   * same tone therefore sits 14 apart from block to block: tone 40 is 0x7f0601d7, 0x7f0601e5 and
   * 0x7f0601f3.
   */
  public static int m3_ref_palette_dynamic_primary0 = 0x7f0601d2;

  public static int m3_ref_palette_dynamic_primary10 = 0x7f0601d3;

  public static int m3_ref_palette_dynamic_primary100 = 0x7f0601d4;

  public static int m3_ref_palette_dynamic_primary20 = 0x7f0601d5;

  public static int m3_ref_palette_dynamic_primary30 = 0x7f0601d6;

  public static int m3_ref_palette_dynamic_primary40 = 0x7f0601d7;

  public static int m3_ref_palette_dynamic_primary50 = 0x7f0601d8;

  public static int m3_ref_palette_dynamic_primary60 = 0x7f0601d9;

  public static int m3_ref_palette_dynamic_primary70 = 0x7f0601da;

  public static int m3_ref_palette_dynamic_primary80 = 0x7f0601db;

  public static int m3_ref_palette_dynamic_primary90 = 0x7f0601dc;

  public static int m3_ref_palette_dynamic_primary95 = 0x7f0601dd;

  public static int m3_ref_palette_dynamic_primary98 = 0x7f0601de;

  public static int m3_ref_palette_dynamic_primary99 = 0x7f0601df;

  public static int m3_ref_palette_dynamic_secondary0 = 0x7f0601e0;

  public static int m3_ref_palette_dynamic_secondary10 = 0x7f0601e1;

  public static int m3_ref_palette_dynamic_secondary100 = 0x7f0601e2;

  public static int m3_ref_palette_dynamic_secondary20 = 0x7f0601e3;

  public static int m3_ref_palette_dynamic_secondary30 = 0x7f0601e4;

  public static int m3_ref_palette_dynamic_secondary40 = 0x7f0601e5;

  public static int m3_ref_palette_dynamic_secondary50 = 0x7f0601e6;

  public static int m3_ref_palette_dynamic_secondary60 = 0x7f0601e7;

  public static int m3_ref_palette_dynamic_secondary70 = 0x7f0601e8;

  public static int m3_ref_palette_dynamic_secondary80 = 0x7f0601e9;

  public static int m3_ref_palette_dynamic_secondary90 = 0x7f0601ea;

  public static int m3_ref_palette_dynamic_secondary95 = 0x7f0601eb;

  public static int m3_ref_palette_dynamic_secondary98 = 0x7f0601ec;

  public static int m3_ref_palette_dynamic_secondary99 = 0x7f0601ed;

  public static int m3_ref_palette_dynamic_tertiary0 = 0x7f0601ee;

  public static int m3_ref_palette_dynamic_tertiary10 = 0x7f0601ef;

  public static int m3_ref_palette_dynamic_tertiary100 = 0x7f0601f0;

  public static int m3_ref_palette_dynamic_tertiary20 = 0x7f0601f1;

  public static int m3_ref_palette_dynamic_tertiary30 = 0x7f0601f2;

  public static int m3_ref_palette_dynamic_tertiary40 = 0x7f0601f3;

  public static int m3_ref_palette_dynamic_tertiary50 = 0x7f0601f4;

  public static int m3_ref_palette_dynamic_tertiary60 = 0x7f0601f5;

  public static int m3_ref_palette_dynamic_tertiary70 = 0x7f0601f6;

  public static int m3_ref_palette_dynamic_tertiary80 = 0x7f0601f7;

  public static int m3_ref_palette_dynamic_tertiary90 = 0x7f0601f8;

  public static int m3_ref_palette_dynamic_tertiary95 = 0x7f0601f9;

  public static int m3_ref_palette_dynamic_tertiary98 = 0x7f0601fa;

  public static int m3_ref_palette_dynamic_tertiary99 = 0x7f0601fb;

  /**
   * These 14 names run from 0x7f0601fc to 0x7f060209 and cross a boundary in the low byte: error20
   * is 0x7f0601ff and error30 is 0x7f060200, still a step of exactly one when the whole int is
   * compared, so nothing special is needed when values pass a multiple of 0x100.
   */
  public static int m3_ref_palette_error0 = 0x7f0601fc;

  public static int m3_ref_palette_error10 = 0x7f0601fd;

  public static int m3_ref_palette_error100 = 0x7f0601fe;

  public static int m3_ref_palette_error20 = 0x7f0601ff;

  public static int m3_ref_palette_error30 = 0x7f060200;

  public static int m3_ref_palette_error40 = 0x7f060201;

  public static int m3_ref_palette_error50 = 0x7f060202;

  public static int m3_ref_palette_error60 = 0x7f060203;

  public static int m3_ref_palette_error70 = 0x7f060204;

  public static int m3_ref_palette_error80 = 0x7f060205;

  public static int m3_ref_palette_error90 = 0x7f060206;

  public static int m3_ref_palette_error95 = 0x7f060207;

  public static int m3_ref_palette_error98 = 0x7f060208;

  public static int m3_ref_palette_error99 = 0x7f060209;

  /**
   * This group stops at tone 98 with no 99, so it has 13 names, 0x7f06020a to 0x7f060216, while
   * the error group before it has 14. Tone counts differ between palette groups, so an offset
   * measured from one group's first name does not carry over to another group.
   */
  public static int m3_ref_palette_green0 = 0x7f06020a;

  public static int m3_ref_palette_green10 = 0x7f06020b;

  public static int m3_ref_palette_green100 = 0x7f06020c;

  public static int m3_ref_palette_green20 = 0x7f06020d;

  public static int m3_ref_palette_green30 = 0x7f06020e;

  public static int m3_ref_palette_green40 = 0x7f06020f;

  public static int m3_ref_palette_green50 = 0x7f060210;

  public static int m3_ref_palette_green60 = 0x7f060211;

  public static int m3_ref_palette_green70 = 0x7f060212;

  public static int m3_ref_palette_green80 = 0x7f060213;

  public static int m3_ref_palette_green90 = 0x7f060214;

  public static int m3_ref_palette_green95 = 0x7f060215;

  public static int m3_ref_palette_green98 = 0x7f060216;

  public static int m3_ref_palette_grey0 = 0x7f060217;

  public static int m3_ref_palette_grey10 = 0x7f060218;

  public static int m3_ref_palette_grey100 = 0x7f060219;

  public static int m3_ref_palette_grey20 = 0x7f06021a;

  public static int m3_ref_palette_grey30 = 0x7f06021b;

  public static int m3_ref_palette_grey40 = 0x7f06021c;

  public static int m3_ref_palette_grey50 = 0x7f06021d;

  public static int m3_ref_palette_grey60 = 0x7f06021e;

  public static int m3_ref_palette_grey70 = 0x7f06021f;

  public static int m3_ref_palette_grey80 = 0x7f060220;

  public static int m3_ref_palette_grey90 = 0x7f060221;

  public static int m3_ref_palette_grey95 = 0x7f060222;

  public static int m3_ref_palette_grey98 = 0x7f060223;

  public static int m3_ref_palette_grey_variant0 = 0x7f060224;

  public static int m3_ref_palette_grey_variant10 = 0x7f060225;

  public static int m3_ref_palette_grey_variant100 = 0x7f060226;

  public static int m3_ref_palette_grey_variant20 = 0x7f060227;

  public static int m3_ref_palette_grey_variant30 = 0x7f060228;

  public static int m3_ref_palette_grey_variant40 = 0x7f060229;

  public static int m3_ref_palette_grey_variant50 = 0x7f06022a;

  public static int m3_ref_palette_grey_variant60 = 0x7f06022b;

  public static int m3_ref_palette_grey_variant70 = 0x7f06022c;

  public static int m3_ref_palette_grey_variant80 = 0x7f06022d;

  public static int m3_ref_palette_grey_variant90 = 0x7f06022e;

  public static int m3_ref_palette_grey_variant95 = 0x7f06022f;

  public static int m3_ref_palette_grey_variant98 = 0x7f060230;

  /**
   * This block has the same 24 tones as the dynamic neutral block, 0x7f060231 to 0x7f060248, but
   * the neutral_variant block after it has only 14 (0, 10, 100, 20 and on to 95, 98, 99),
   * 0x7f060249 to 0x7f060256. The plain-to-variant distance of 24 seen in the dynamic pair does
   * not hold here.
   */
  public static int m3_ref_palette_neutral0 = 0x7f060231;

  public static int m3_ref_palette_neutral10 = 0x7f060232;

  public static int m3_ref_palette_neutral100 = 0x7f060233;

  public static int m3_ref_palette_neutral12 = 0x7f060234;

  public static int m3_ref_palette_neutral17 = 0x7f060235;

  public static int m3_ref_palette_neutral20 = 0x7f060236;

  public static int m3_ref_palette_neutral22 = 0x7f060237;

  public static int m3_ref_palette_neutral24 = 0x7f060238;

  public static int m3_ref_palette_neutral30 = 0x7f060239;

  public static int m3_ref_palette_neutral4 = 0x7f06023a;

  public static int m3_ref_palette_neutral40 = 0x7f06023b;

  public static int m3_ref_palette_neutral50 = 0x7f06023c;

  public static int m3_ref_palette_neutral6 = 0x7f06023d;

  public static int m3_ref_palette_neutral60 = 0x7f06023e;

  public static int m3_ref_palette_neutral70 = 0x7f06023f;

  public static int m3_ref_palette_neutral80 = 0x7f060240;

  public static int m3_ref_palette_neutral87 = 0x7f060241;

  public static int m3_ref_palette_neutral90 = 0x7f060242;

  public static int m3_ref_palette_neutral92 = 0x7f060243;

  public static int m3_ref_palette_neutral94 = 0x7f060244;

  public static int m3_ref_palette_neutral95 = 0x7f060245;

  public static int m3_ref_palette_neutral96 = 0x7f060246;

  public static int m3_ref_palette_neutral98 = 0x7f060247;

  public static int m3_ref_palette_neutral99 = 0x7f060248;

  public static int m3_ref_palette_neutral_variant0 = 0x7f060249;

  public static int m3_ref_palette_neutral_variant10 = 0x7f06024a;

  public static int m3_ref_palette_neutral_variant100 = 0x7f06024b;

  public static int m3_ref_palette_neutral_variant20 = 0x7f06024c;

  public static int m3_ref_palette_neutral_variant30 = 0x7f06024d;

  public static int m3_ref_palette_neutral_variant40 = 0x7f06024e;

  public static int m3_ref_palette_neutral_variant50 = 0x7f06024f;

  public static int m3_ref_palette_neutral_variant60 = 0x7f060250;

  public static int m3_ref_palette_neutral_variant70 = 0x7f060251;

  public static int m3_ref_palette_neutral_variant80 = 0x7f060252;

  public static int m3_ref_palette_neutral_variant90 = 0x7f060253;

  public static int m3_ref_palette_neutral_variant95 = 0x7f060254;

  public static int m3_ref_palette_neutral_variant98 = 0x7f060255;

  public static int m3_ref_palette_neutral_variant99 = 0x7f060256;

  public static int m3_ref_palette_orange0 = 0x7f060257;

  public static int m3_ref_palette_orange10 = 0x7f060258;

  public static int m3_ref_palette_orange100 = 0x7f060259;

  public static int m3_ref_palette_orange20 = 0x7f06025a;

  public static int m3_ref_palette_orange30 = 0x7f06025b;

  public static int m3_ref_palette_orange40 = 0x7f06025c;

  public static int m3_ref_palette_orange50 = 0x7f06025d;

  public static int m3_ref_palette_orange60 = 0x7f06025e;

  public static int m3_ref_palette_orange70 = 0x7f06025f;

  public static int m3_ref_palette_orange80 = 0x7f060260;

  public static int m3_ref_palette_orange90 = 0x7f060261;

  public static int m3_ref_palette_orange95 = 0x7f060262;

  public static int m3_ref_palette_orange98 = 0x7f060263;

  public static int m3_ref_palette_pink0 = 0x7f060264;

  public static int m3_ref_palette_pink10 = 0x7f060265;

  public static int m3_ref_palette_pink100 = 0x7f060266;

  public static int m3_ref_palette_pink20 = 0x7f060267;

  public static int m3_ref_palette_pink30 = 0x7f060268;

  public static int m3_ref_palette_pink40 = 0x7f060269;

  public static int m3_ref_palette_pink50 = 0x7f06026a;

  public static int m3_ref_palette_pink60 = 0x7f06026b;

  public static int m3_ref_palette_pink70 = 0x7f06026c;

  public static int m3_ref_palette_pink80 = 0x7f06026d;

  public static int m3_ref_palette_pink90 = 0x7f06026e;

  public static int m3_ref_palette_pink95 = 0x7f06026f;

  public static int m3_ref_palette_pink98 = 0x7f060270;

  /**
   * The primary, secondary and tertiary groups each have 14 tones ending 98, 99 and start at
   * 0x7f060271, 0x7f060299 and 0x7f0602a7. The purple and red groups, 13 names each, sort between
   * primary and secondary, so primary40 at 0x7f060276 and secondary40 at 0x7f06029e are 0x28 = 40
   * apart rather than 14.
   */
  public static int m3_ref_palette_primary0 = 0x7f060271;

  public static int m3_ref_palette_primary10 = 0x7f060272;

  public static int m3_ref_palette_primary100 = 0x7f060273;

  public static int m3_ref_palette_primary20 = 0x7f060274;

  public static int m3_ref_palette_primary30 = 0x7f060275;

  public static int m3_ref_palette_primary40 = 0x7f060276;

  public static int m3_ref_palette_primary50 = 0x7f060277;

  public static int m3_ref_palette_primary60 = 0x7f060278;

  public static int m3_ref_palette_primary70 = 0x7f060279;

  public static int m3_ref_palette_primary80 = 0x7f06027a;

  public static int m3_ref_palette_primary90 = 0x7f06027b;

  public static int m3_ref_palette_primary95 = 0x7f06027c;

  public static int m3_ref_palette_primary98 = 0x7f06027d;

  public static int m3_ref_palette_primary99 = 0x7f06027e;

  public static int m3_ref_palette_purple0 = 0x7f06027f;

  public static int m3_ref_palette_purple10 = 0x7f060280;

  public static int m3_ref_palette_purple100 = 0x7f060281;

  public static int m3_ref_palette_purple20 = 0x7f060282;

  public static int m3_ref_palette_purple30 = 0x7f060283;

  public static int m3_ref_palette_purple40 = 0x7f060284;

  public static int m3_ref_palette_purple50 = 0x7f060285;

  public static int m3_ref_palette_purple60 = 0x7f060286;

  public static int m3_ref_palette_purple70 = 0x7f060287;

  public static int m3_ref_palette_purple80 = 0x7f060288;

  public static int m3_ref_palette_purple90 = 0x7f060289;

  public static int m3_ref_palette_purple95 = 0x7f06028a;

  public static int m3_ref_palette_purple98 = 0x7f06028b;

  public static int m3_ref_palette_red0 = 0x7f06028c;

  public static int m3_ref_palette_red10 = 0x7f06028d;

  public static int m3_ref_palette_red100 = 0x7f06028e;

  public static int m3_ref_palette_red20 = 0x7f06028f;

  public static int m3_ref_palette_red30 = 0x7f060290;

  public static int m3_ref_palette_red40 = 0x7f060291;

  public static int m3_ref_palette_red50 = 0x7f060292;

  public static int m3_ref_palette_red60 = 0x7f060293;

  public static int m3_ref_palette_red70 = 0x7f060294;

  public static int m3_ref_palette_red80 = 0x7f060295;

  public static int m3_ref_palette_red90 = 0x7f060296;

  public static int m3_ref_palette_red95 = 0x7f060297;

  public static int m3_ref_palette_red98 = 0x7f060298;

  public static int m3_ref_palette_secondary0 = 0x7f060299;

  public static int m3_ref_palette_secondary10 = 0x7f06029a;

  public static int m3_ref_palette_secondary100 = 0x7f06029b;

  public static int m3_ref_palette_secondary20 = 0x7f06029c;

  public static int m3_ref_palette_secondary30 = 0x7f06029d;

  public static int m3_ref_palette_secondary40 = 0x7f06029e;

  public static int m3_ref_palette_secondary50 = 0x7f06029f;

  public static int m3_ref_palette_secondary60 = 0x7f0602a0;

  public static int m3_ref_palette_secondary70 = 0x7f0602a1;

  public static int m3_ref_palette_secondary80 = 0x7f0602a2;

  public static int m3_ref_palette_secondary90 = 0x7f0602a3;

  public static int m3_ref_palette_secondary95 = 0x7f0602a4;

  public static int m3_ref_palette_secondary98 = 0x7f0602a5;

  public static int m3_ref_palette_secondary99 = 0x7f0602a6;

  public static int m3_ref_palette_tertiary0 = 0x7f0602a7;

  public static int m3_ref_palette_tertiary10 = 0x7f0602a8;

  public static int m3_ref_palette_tertiary100 = 0x7f0602a9;

  public static int m3_ref_palette_tertiary20 = 0x7f0602aa;

  public static int m3_ref_palette_tertiary30 = 0x7f0602ab;

  public static int m3_ref_palette_tertiary40 = 0x7f0602ac;

  public static int m3_ref_palette_tertiary50 = 0x7f0602ad;

  public static int m3_ref_palette_tertiary60 = 0x7f0602ae;

  public static int m3_ref_palette_tertiary70 = 0x7f0602af;

  public static int m3_ref_palette_tertiary80 = 0x7f0602b0;

  public static int m3_ref_palette_tertiary90 = 0x7f0602b1;

  public static int m3_ref_palette_tertiary95 = 0x7f0602b2;

  public static int m3_ref_palette_tertiary98 = 0x7f0602b3;

  public static int m3_ref_palette_tertiary99 = 0x7f0602b4;

  /**
   * This name sits between tertiary99 and yellow0 because 'w' falls between 't' and 'y'. It and
   * m3_ref_palette_black are the only palette names that carry no tone number, so any code that
   * parses a trailing number from palette names has to handle these two separately.
   */
  public static int m3_ref_palette_white = 0x7f0602b5;

  public static int m3_ref_palette_yellow0 = 0x7f0602b6;

  public static int m3_ref_palette_yellow10 = 0x7f0602b7;

  public static int m3_ref_palette_yellow100 = 0x7f0602b8;

  public static int m3_ref_palette_yellow20 = 0x7f0602b9;

  public static int m3_ref_palette_yellow30 = 0x7f0602ba;

  public static int m3_ref_palette_yellow40 = 0x7f0602bb;

  public static int m3_ref_palette_yellow50 = 0x7f0602bc;

  public static int m3_ref_palette_yellow60 = 0x7f0602bd;

  public static int m3_ref_palette_yellow70 = 0x7f0602be;

  public static int m3_ref_palette_yellow80 = 0x7f0602bf;

  public static int m3_ref_palette_yellow90 = 0x7f0602c0;

  public static int m3_ref_palette_yellow95 = 0x7f0602c1;

  public static int m3_ref_palette_yellow98 = 0x7f0602c2;

  /**
   * This name follows yellow98 at 0x7f0602c2 with 0x7f0602c3 because, after the shared m3_, 'r' is
   * below 's'; the palette therefore forms one unbroken stretch of values from 0x7f06017a to
   * 0x7f0602c2.
   */
  public static int m3_selection_control_ripple_color_selector = 0x7f0602c3;

  public static int m3_simple_item_ripple_color = 0x7f0602c4;

  public static int m3_slider_active_tick_marks_color = 0x7f0602c5;

  public static int m3_slider_active_track_color = 0x7f0602c6;

  public static int m3_slider_active_track_color_legacy = 0x7f0602c7;

  public static int m3_slider_halo_color_legacy = 0x7f0602c8;

  public static int m3_slider_inactive_tick_marks_color = 0x7f0602c9;

  public static int m3_slider_inactive_track_color = 0x7f0602ca;

  public static int m3_slider_inactive_track_color_legacy = 0x7f0602cb;

  public static int m3_slider_thumb_color = 0x7f0602cc;

  public static int m3_slider_thumb_color_legacy = 0x7f0602cd;

  public static int m3_standard_toolbar_button_text_color_selector = 0x7f0602ce;

  public static int m3_standard_toolbar_icon_button_container_color_selector = 0x7f0602cf;

  public static int m3_standard_toolbar_icon_button_icon_color_selector = 0x7f0602d0;

  public static int m3_standard_toolbar_icon_button_ripple_color_selector = 0x7f0602d1;

  public static int m3_switch_thumb_tint = 0x7f0602d2;

  public static int m3_switch_track_tint = 0x7f0602d3;

  /**
   * The m3_sys_color_dark_ group holds 34 names from 0x7f0602d4 to 0x7f0602f5, and the
   * dynamic_dark_ group that starts at 0x7f0602f6 repeats the same 34 suffixes in the same order.
   * Each dynamic_dark entry is therefore 34 (0x22) above its dark twin; for primary, 0x7f0602e7 +
   * 0x22 = 0x7f060309.
   */
  public static int m3_sys_color_dark_background = 0x7f0602d4;

  public static int m3_sys_color_dark_error = 0x7f0602d5;

  public static int m3_sys_color_dark_error_container = 0x7f0602d6;

  public static int m3_sys_color_dark_inverse_on_surface = 0x7f0602d7;

  public static int m3_sys_color_dark_inverse_primary = 0x7f0602d8;

  public static int m3_sys_color_dark_inverse_surface = 0x7f0602d9;

  public static int m3_sys_color_dark_on_background = 0x7f0602da;

  public static int m3_sys_color_dark_on_error = 0x7f0602db;

  public static int m3_sys_color_dark_on_error_container = 0x7f0602dc;

  public static int m3_sys_color_dark_on_primary = 0x7f0602dd;

  public static int m3_sys_color_dark_on_primary_container = 0x7f0602de;

  public static int m3_sys_color_dark_on_secondary = 0x7f0602df;

  public static int m3_sys_color_dark_on_secondary_container = 0x7f0602e0;

  public static int m3_sys_color_dark_on_surface = 0x7f0602e1;

  public static int m3_sys_color_dark_on_surface_variant = 0x7f0602e2;

  public static int m3_sys_color_dark_on_tertiary = 0x7f0602e3;

  public static int m3_sys_color_dark_on_tertiary_container = 0x7f0602e4;

  public static int m3_sys_color_dark_outline = 0x7f0602e5;

  public static int m3_sys_color_dark_outline_variant = 0x7f0602e6;

  public static int m3_sys_color_dark_primary = 0x7f0602e7;

  public static int m3_sys_color_dark_primary_container = 0x7f0602e8;

  public static int m3_sys_color_dark_secondary = 0x7f0602e9;

  public static int m3_sys_color_dark_secondary_container = 0x7f0602ea;

  public static int m3_sys_color_dark_surface = 0x7f0602eb;

  public static int m3_sys_color_dark_surface_bright = 0x7f0602ec;

  public static int m3_sys_color_dark_surface_container = 0x7f0602ed;

  public static int m3_sys_color_dark_surface_container_high = 0x7f0602ee;

  public static int m3_sys_color_dark_surface_container_highest = 0x7f0602ef;

  public static int m3_sys_color_dark_surface_container_low = 0x7f0602f0;

  public static int m3_sys_color_dark_surface_container_lowest = 0x7f0602f1;

  public static int m3_sys_color_dark_surface_dim = 0x7f0602f2;

  public static int m3_sys_color_dark_surface_variant = 0x7f0602f3;

  public static int m3_sys_color_dark_tertiary = 0x7f0602f4;

  public static int m3_sys_color_dark_tertiary_container = 0x7f0602f5;

  public static int m3_sys_color_dynamic_dark_background = 0x7f0602f6;

  public static int m3_sys_color_dynamic_dark_error = 0x7f0602f7;

  public static int m3_sys_color_dynamic_dark_error_container = 0x7f0602f8;

  public static int m3_sys_color_dynamic_dark_inverse_on_surface = 0x7f0602f9;

  public static int m3_sys_color_dynamic_dark_inverse_primary = 0x7f0602fa;

  public static int m3_sys_color_dynamic_dark_inverse_surface = 0x7f0602fb;

  public static int m3_sys_color_dynamic_dark_on_background = 0x7f0602fc;

  public static int m3_sys_color_dynamic_dark_on_error = 0x7f0602fd;

  public static int m3_sys_color_dynamic_dark_on_error_container = 0x7f0602fe;

  public static int m3_sys_color_dynamic_dark_on_primary = 0x7f0602ff;

  public static int m3_sys_color_dynamic_dark_on_primary_container = 0x7f060300;

  public static int m3_sys_color_dynamic_dark_on_secondary = 0x7f060301;

  public static int m3_sys_color_dynamic_dark_on_secondary_container = 0x7f060302;

  public static int m3_sys_color_dynamic_dark_on_surface = 0x7f060303;

  public static int m3_sys_color_dynamic_dark_on_surface_variant = 0x7f060304;

  public static int m3_sys_color_dynamic_dark_on_tertiary = 0x7f060305;

  public static int m3_sys_color_dynamic_dark_on_tertiary_container = 0x7f060306;

  public static int m3_sys_color_dynamic_dark_outline = 0x7f060307;

  public static int m3_sys_color_dynamic_dark_outline_variant = 0x7f060308;

  public static int m3_sys_color_dynamic_dark_primary = 0x7f060309;

  public static int m3_sys_color_dynamic_dark_primary_container = 0x7f06030a;

  public static int m3_sys_color_dynamic_dark_secondary = 0x7f06030b;

  public static int m3_sys_color_dynamic_dark_secondary_container = 0x7f06030c;

  public static int m3_sys_color_dynamic_dark_surface = 0x7f06030d;

  public static int m3_sys_color_dynamic_dark_surface_bright = 0x7f06030e;

  public static int m3_sys_color_dynamic_dark_surface_container = 0x7f06030f;

  public static int m3_sys_color_dynamic_dark_surface_container_high = 0x7f060310;

  public static int m3_sys_color_dynamic_dark_surface_container_highest = 0x7f060311;

  public static int m3_sys_color_dynamic_dark_surface_container_low = 0x7f060312;

  public static int m3_sys_color_dynamic_dark_surface_container_lowest = 0x7f060313;

  public static int m3_sys_color_dynamic_dark_surface_dim = 0x7f060314;

  public static int m3_sys_color_dynamic_dark_surface_variant = 0x7f060315;

  public static int m3_sys_color_dynamic_dark_tertiary = 0x7f060316;

  public static int m3_sys_color_dynamic_dark_tertiary_container = 0x7f060317;

  /**
   * The dynamic_light_ group repeats the 34 suffixes once more, 0x7f060318 to 0x7f060339, 34 above
   * dynamic_dark. The plain light_ group at 0x7f060346 to 0x7f060367 is not 34 above
   * dynamic_light, because twelve names ending _fixed, _fixed_variant or _fixed_dim sort in
   * between: light_primary at 0x7f060359 is 46 above dynamic_light_primary at 0x7f06032b.
   */
  public static int m3_sys_color_dynamic_light_background = 0x7f060318;

  public static int m3_sys_color_dynamic_light_error = 0x7f060319;

  public static int m3_sys_color_dynamic_light_error_container = 0x7f06031a;

  public static int m3_sys_color_dynamic_light_inverse_on_surface = 0x7f06031b;

  public static int m3_sys_color_dynamic_light_inverse_primary = 0x7f06031c;

  public static int m3_sys_color_dynamic_light_inverse_surface = 0x7f06031d;

  public static int m3_sys_color_dynamic_light_on_background = 0x7f06031e;

  public static int m3_sys_color_dynamic_light_on_error = 0x7f06031f;

  public static int m3_sys_color_dynamic_light_on_error_container = 0x7f060320;

  public static int m3_sys_color_dynamic_light_on_primary = 0x7f060321;

  public static int m3_sys_color_dynamic_light_on_primary_container = 0x7f060322;

  public static int m3_sys_color_dynamic_light_on_secondary = 0x7f060323;

  public static int m3_sys_color_dynamic_light_on_secondary_container = 0x7f060324;

  public static int m3_sys_color_dynamic_light_on_surface = 0x7f060325;

  public static int m3_sys_color_dynamic_light_on_surface_variant = 0x7f060326;

  public static int m3_sys_color_dynamic_light_on_tertiary = 0x7f060327;

  public static int m3_sys_color_dynamic_light_on_tertiary_container = 0x7f060328;

  public static int m3_sys_color_dynamic_light_outline = 0x7f060329;

  public static int m3_sys_color_dynamic_light_outline_variant = 0x7f06032a;

  public static int m3_sys_color_dynamic_light_primary = 0x7f06032b;

  public static int m3_sys_color_dynamic_light_primary_container = 0x7f06032c;

  public static int m3_sys_color_dynamic_light_secondary = 0x7f06032d;

  public static int m3_sys_color_dynamic_light_secondary_container = 0x7f06032e;

  public static int m3_sys_color_dynamic_light_surface = 0x7f06032f;

  public static int m3_sys_color_dynamic_light_surface_bright = 0x7f060330;

  public static int m3_sys_color_dynamic_light_surface_container = 0x7f060331;

  public static int m3_sys_color_dynamic_light_surface_container_high = 0x7f060332;

  public static int m3_sys_color_dynamic_light_surface_container_highest = 0x7f060333;

  public static int m3_sys_color_dynamic_light_surface_container_low = 0x7f060334;

  public static int m3_sys_color_dynamic_light_surface_container_lowest = 0x7f060335;

  public static int m3_sys_color_dynamic_light_surface_dim = 0x7f060336;

  public static int m3_sys_color_dynamic_light_surface_variant = 0x7f060337;

  public static int m3_sys_color_dynamic_light_tertiary = 0x7f060338;

  public static int m3_sys_color_dynamic_light_tertiary_container = 0x7f060339;

  /**
   * These twelve names sort after dynamic_light_ because 'o', 'p', 's' and 't' are all above 'l',
   * and the on_ forms come first among them because 'o' is below 'p'. They take 0x7f06033a through
   * 0x7f060345.
   */
  public static int m3_sys_color_dynamic_on_primary_fixed = 0x7f06033a;

  public static int m3_sys_color_dynamic_on_primary_fixed_variant = 0x7f06033b;

  public static int m3_sys_color_dynamic_on_secondary_fixed = 0x7f06033c;

  public static int m3_sys_color_dynamic_on_secondary_fixed_variant = 0x7f06033d;

  public static int m3_sys_color_dynamic_on_tertiary_fixed = 0x7f06033e;

  public static int m3_sys_color_dynamic_on_tertiary_fixed_variant = 0x7f06033f;

  public static int m3_sys_color_dynamic_primary_fixed = 0x7f060340;

  public static int m3_sys_color_dynamic_primary_fixed_dim = 0x7f060341;

  public static int m3_sys_color_dynamic_secondary_fixed = 0x7f060342;

  public static int m3_sys_color_dynamic_secondary_fixed_dim = 0x7f060343;

  public static int m3_sys_color_dynamic_tertiary_fixed = 0x7f060344;

  public static int m3_sys_color_dynamic_tertiary_fixed_dim = 0x7f060345;

  public static int m3_sys_color_light_background = 0x7f060346;

  public static int m3_sys_color_light_error = 0x7f060347;

  public static int m3_sys_color_light_error_container = 0x7f060348;

  public static int m3_sys_color_light_inverse_on_surface = 0x7f060349;

  public static int m3_sys_color_light_inverse_primary = 0x7f06034a;

  public static int m3_sys_color_light_inverse_surface = 0x7f06034b;

  public static int m3_sys_color_light_on_background = 0x7f06034c;

  public static int m3_sys_color_light_on_error = 0x7f06034d;

  public static int m3_sys_color_light_on_error_container = 0x7f06034e;

  public static int m3_sys_color_light_on_primary = 0x7f06034f;

  public static int m3_sys_color_light_on_primary_container = 0x7f060350;

  public static int m3_sys_color_light_on_secondary = 0x7f060351;

  public static int m3_sys_color_light_on_secondary_container = 0x7f060352;

  public static int m3_sys_color_light_on_surface = 0x7f060353;

  public static int m3_sys_color_light_on_surface_variant = 0x7f060354;

  public static int m3_sys_color_light_on_tertiary = 0x7f060355;

  public static int m3_sys_color_light_on_tertiary_container = 0x7f060356;

  public static int m3_sys_color_light_outline = 0x7f060357;

  public static int m3_sys_color_light_outline_variant = 0x7f060358;

  public static int m3_sys_color_light_primary = 0x7f060359;

  public static int m3_sys_color_light_primary_container = 0x7f06035a;

  public static int m3_sys_color_light_secondary = 0x7f06035b;

  public static int m3_sys_color_light_secondary_container = 0x7f06035c;

  public static int m3_sys_color_light_surface = 0x7f06035d;

  public static int m3_sys_color_light_surface_bright = 0x7f06035e;

  public static int m3_sys_color_light_surface_container = 0x7f06035f;

  public static int m3_sys_color_light_surface_container_high = 0x7f060360;

  public static int m3_sys_color_light_surface_container_highest = 0x7f060361;

  public static int m3_sys_color_light_surface_container_low = 0x7f060362;

  public static int m3_sys_color_light_surface_container_lowest = 0x7f060363;

  public static int m3_sys_color_light_surface_dim = 0x7f060364;

  public static int m3_sys_color_light_surface_variant = 0x7f060365;

  public static int m3_sys_color_light_tertiary = 0x7f060366;

  public static int m3_sys_color_light_tertiary_container = 0x7f060367;

  /**
   * The twelve names here, 0x7f060368 to 0x7f060373, mirror the twelve dynamic ones in order, and
   * each is 46 above its dynamic twin: the 34 light_ names plus the 12 names themselves. For
   * on_primary_fixed, 0x7f06033a + 0x2e = 0x7f060368.
   */
  public static int m3_sys_color_on_primary_fixed = 0x7f060368;

  public static int m3_sys_color_on_primary_fixed_variant = 0x7f060369;

  public static int m3_sys_color_on_secondary_fixed = 0x7f06036a;

  public static int m3_sys_color_on_secondary_fixed_variant = 0x7f06036b;

  public static int m3_sys_color_on_tertiary_fixed = 0x7f06036c;

  public static int m3_sys_color_on_tertiary_fixed_variant = 0x7f06036d;

  public static int m3_sys_color_primary_fixed = 0x7f06036e;

  public static int m3_sys_color_primary_fixed_dim = 0x7f06036f;

  public static int m3_sys_color_secondary_fixed = 0x7f060370;

  public static int m3_sys_color_secondary_fixed_dim = 0x7f060371;

  public static int m3_sys_color_tertiary_fixed = 0x7f060372;

  public static int m3_sys_color_tertiary_fixed_dim = 0x7f060373;

  /**
   * Each m3_tabs_ base name is followed directly by its _secondary form, so icon_color holds
   * 0x7f060374 and icon_color_secondary 0x7f060375; the three pairs fill six consecutive values up
   * to 0x7f060379.
   */
  public static int m3_tabs_icon_color = 0x7f060374;

  public static int m3_tabs_icon_color_secondary = 0x7f060375;

  public static int m3_tabs_ripple_color = 0x7f060376;

  public static int m3_tabs_ripple_color_secondary = 0x7f060377;

  public static int m3_tabs_text_color = 0x7f060378;

  public static int m3_tabs_text_color_secondary = 0x7f060379;

  public static int m3_text_button_background_color_selector = 0x7f06037a;

  public static int m3_text_button_foreground_color_selector = 0x7f06037b;

  public static int m3_text_button_ripple_color_selector = 0x7f06037c;

  public static int m3_textfield_filled_background_color = 0x7f06037d;

  public static int m3_textfield_indicator_text_color = 0x7f06037e;

  public static int m3_textfield_input_text_color = 0x7f06037f;

  public static int m3_textfield_label_color = 0x7f060380;

  public static int m3_textfield_stroke_color = 0x7f060381;

  public static int m3_timepicker_button_background_color = 0x7f060382;

  public static int m3_timepicker_button_ripple_color = 0x7f060383;

  public static int m3_timepicker_button_text_color = 0x7f060384;

  public static int m3_timepicker_clock_text_color = 0x7f060385;

  public static int m3_timepicker_display_background_color = 0x7f060386;

  public static int m3_timepicker_display_ripple_color = 0x7f060387;

  public static int m3_timepicker_display_text_color = 0x7f060388;

  public static int m3_timepicker_secondary_text_button_ripple_color = 0x7f060389;

  public static int m3_timepicker_secondary_text_button_text_color = 0x7f06038a;

  public static int m3_timepicker_time_input_stroke_color = 0x7f06038b;

  public static int m3_tonal_button_ripple_color_selector = 0x7f06038c;

  public static int m3_vibrant_toolbar_button_text_color_selector = 0x7f06038d;

  public static int m3_vibrant_toolbar_icon_button_container_color_selector = 0x7f06038e;

  public static int m3_vibrant_toolbar_icon_button_icon_color_selector = 0x7f06038f;

  public static int m3_vibrant_toolbar_icon_button_ripple_color_selector = 0x7f060390;

  /**
   * These names, 0x7f060391 to 0x7f060398, come after every m3_ name because '_' is below 'e' at
   * the third character, and before map_ because '3' is below 'a' at the second.
   */
  public static int m3expressive_bottom_nav_item_icon_tint = 0x7f060391;

  public static int m3expressive_bottom_nav_item_label_tint = 0x7f060392;

  public static int m3expressive_bottom_nav_item_ripple_tint = 0x7f060393;

  public static int m3expressive_button_outline_color_selector = 0x7f060394;

  public static int m3expressive_button_outlined_background_color_selector = 0x7f060395;

  public static int m3expressive_nav_rail_item_icon_tint = 0x7f060396;

  public static int m3expressive_nav_rail_item_label_tint = 0x7f060397;

  public static int m3expressive_nav_rail_item_ripple_tint = 0x7f060398;

  public static int map_accuracy_circle_fill_color = 0x7f060399;

  public static int map_accuracy_circle_stroke_color = 0x7f06039a;

  /**
   * This is the last field of the 610-value run that began at 0x7f06013a. Its position 848 against
   * offset 0x39b = 923 still gives the difference of 75 that held at the start of the run.
   */
  public static int map_background_color = 0x7f06039b;

  /**
   * The value jumps from 0x7f06039b to 0x7f06039d, so 0x7f06039c is held by no field. This field
   * opens a run of 0x47a − 0x39d + 1 = 222 consecutive values ending at 0x7f06047a; it sits at
   * position 849 against offset 0x39d = 925, a difference of 76.
   */
  public static int map_primary_color = 0x7f06039d;

  public static int map_tooltip_bg_color = 0x7f06039e;

  public static int material_blue_grey_800 = 0x7f06039f;

  public static int material_blue_grey_900 = 0x7f0603a0;

  public static int material_blue_grey_950 = 0x7f0603a1;

  /**
   * Since the values ascend strictly with declaration order, an int array filled in this order is
   * sorted and can be searched with Arrays.binarySearch. Reflection does not give that order for
   * free: Class.getDeclaredFields makes no promise about the order of the fields it returns, so a
   * table built that way has to be sorted first.
   */
  public static int material_cursor_color = 0x7f0603a2;

  public static int material_deep_teal_200 = 0x7f0603a3;

  public static int material_deep_teal_500 = 0x7f0603a4;

  public static int material_divider_color = 0x7f0603a5;

  public static int material_dynamic_color_dark_error = 0x7f0603a6;

  public static int material_dynamic_color_dark_error_container = 0x7f0603a7;

  public static int material_dynamic_color_dark_on_error = 0x7f0603a8;

  public static int material_dynamic_color_dark_on_error_container = 0x7f0603a9;

  public static int material_dynamic_color_light_error = 0x7f0603aa;

  public static int material_dynamic_color_light_error_container = 0x7f0603ab;

  public static int material_dynamic_color_light_on_error = 0x7f0603ac;

  public static int material_dynamic_color_light_on_error_container = 0x7f0603ad;

  /**
   * These tone lists end 95, 99 with no 98, unlike the m3_ref_palette groups. The neutral,
   * neutral_variant, primary, secondary and tertiary groups each take 13 values in a row from
   * 0x7f0603ae, so group g and tone place k give 0x7f0603ae + 13·g + k; secondary is g = 3 and
   * tone 40 is k = 5, so 0x7f0603ae + 44 = 0x7f0603da.
   */
  public static int material_dynamic_neutral0 = 0x7f0603ae;

  public static int material_dynamic_neutral10 = 0x7f0603af;

  public static int material_dynamic_neutral100 = 0x7f0603b0;

  public static int material_dynamic_neutral20 = 0x7f0603b1;

  public static int material_dynamic_neutral30 = 0x7f0603b2;

  public static int material_dynamic_neutral40 = 0x7f0603b3;

  public static int material_dynamic_neutral50 = 0x7f0603b4;

  public static int material_dynamic_neutral60 = 0x7f0603b5;

  public static int material_dynamic_neutral70 = 0x7f0603b6;

  public static int material_dynamic_neutral80 = 0x7f0603b7;

  public static int material_dynamic_neutral90 = 0x7f0603b8;

  public static int material_dynamic_neutral95 = 0x7f0603b9;

  public static int material_dynamic_neutral99 = 0x7f0603ba;

  public static int material_dynamic_neutral_variant0 = 0x7f0603bb;

  public static int material_dynamic_neutral_variant10 = 0x7f0603bc;

  public static int material_dynamic_neutral_variant100 = 0x7f0603bd;

  public static int material_dynamic_neutral_variant20 = 0x7f0603be;

  public static int material_dynamic_neutral_variant30 = 0x7f0603bf;

  public static int material_dynamic_neutral_variant40 = 0x7f0603c0;

  public static int material_dynamic_neutral_variant50 = 0x7f0603c1;

  public static int material_dynamic_neutral_variant60 = 0x7f0603c2;

  public static int material_dynamic_neutral_variant70 = 0x7f0603c3;

  public static int material_dynamic_neutral_variant80 = 0x7f0603c4;

  public static int material_dynamic_neutral_variant90 = 0x7f0603c5;

  public static int material_dynamic_neutral_variant95 = 0x7f0603c6;

  public static int material_dynamic_neutral_variant99 = 0x7f0603c7;

  public static int material_dynamic_primary0 = 0x7f0603c8;

  public static int material_dynamic_primary10 = 0x7f0603c9;

  public static int material_dynamic_primary100 = 0x7f0603ca;

  public static int material_dynamic_primary20 = 0x7f0603cb;

  public static int material_dynamic_primary30 = 0x7f0603cc;

  public static int material_dynamic_primary40 = 0x7f0603cd;

  public static int material_dynamic_primary50 = 0x7f0603ce;

  public static int material_dynamic_primary60 = 0x7f0603cf;

  public static int material_dynamic_primary70 = 0x7f0603d0;

  public static int material_dynamic_primary80 = 0x7f0603d1;

  public static int material_dynamic_primary90 = 0x7f0603d2;

  public static int material_dynamic_primary95 = 0x7f0603d3;

  public static int material_dynamic_primary99 = 0x7f0603d4;

  public static int material_dynamic_secondary0 = 0x7f0603d5;

  public static int material_dynamic_secondary10 = 0x7f0603d6;

  public static int material_dynamic_secondary100 = 0x7f0603d7;

  public static int material_dynamic_secondary20 = 0x7f0603d8;

  public static int material_dynamic_secondary30 = 0x7f0603d9;

  public static int material_dynamic_secondary40 = 0x7f0603da;

  public static int material_dynamic_secondary50 = 0x7f0603db;

  public static int material_dynamic_secondary60 = 0x7f0603dc;

  public static int material_dynamic_secondary70 = 0x7f0603dd;

  public static int material_dynamic_secondary80 = 0x7f0603de;

  public static int material_dynamic_secondary90 = 0x7f0603df;

  public static int material_dynamic_secondary95 = 0x7f0603e0;

  public static int material_dynamic_secondary99 = 0x7f0603e1;

  public static int material_dynamic_tertiary0 = 0x7f0603e2;

  public static int material_dynamic_tertiary10 = 0x7f0603e3;

  public static int material_dynamic_tertiary100 = 0x7f0603e4;

  public static int material_dynamic_tertiary20 = 0x7f0603e5;

  public static int material_dynamic_tertiary30 = 0x7f0603e6;

  public static int material_dynamic_tertiary40 = 0x7f0603e7;

  public static int material_dynamic_tertiary50 = 0x7f0603e8;

  public static int material_dynamic_tertiary60 = 0x7f0603e9;

  public static int material_dynamic_tertiary70 = 0x7f0603ea;

  public static int material_dynamic_tertiary80 = 0x7f0603eb;

  public static int material_dynamic_tertiary90 = 0x7f0603ec;

  public static int material_dynamic_tertiary95 = 0x7f0603ed;

  public static int material_dynamic_tertiary99 = 0x7f0603ee;

  /**
   * These seven names take 0x7f0603ef to 0x7f0603f5 in the order 100, 300, 50, 600, 800, 850, 900,
   * so grey_50 at 0x7f0603f1 falls after grey_300: at the first character where they differ, '5'
   * is above '3'.
   */
  public static int material_grey_100 = 0x7f0603ef;

  public static int material_grey_300 = 0x7f0603f0;

  public static int material_grey_50 = 0x7f0603f1;

  public static int material_grey_600 = 0x7f0603f2;

  public static int material_grey_800 = 0x7f0603f3;

  public static int material_grey_850 = 0x7f0603f4;

  public static int material_grey_900 = 0x7f0603f5;

  public static int material_harmonized_color_error = 0x7f0603f6;

  public static int material_harmonized_color_error_container = 0x7f0603f7;

  public static int material_harmonized_color_on_error = 0x7f0603f8;

  public static int material_harmonized_color_on_error_container = 0x7f0603f9;

  public static int material_on_background_disabled = 0x7f0603fa;

  public static int material_on_background_emphasis_high_type = 0x7f0603fb;

  public static int material_on_background_emphasis_medium = 0x7f0603fc;

  public static int material_on_primary_disabled = 0x7f0603fd;

  public static int material_on_primary_emphasis_high_type = 0x7f0603fe;

  public static int material_on_primary_emphasis_medium = 0x7f0603ff;

  public static int material_on_surface_disabled = 0x7f060400;

  public static int material_on_surface_emphasis_high_type = 0x7f060401;

  public static int material_on_surface_emphasis_medium = 0x7f060402;

  public static int material_on_surface_stroke = 0x7f060403;

  /**
   * The double underscore in this name and its _inverse form, 0x7f060404 and 0x7f060405, sorts
   * them ahead of every material_personalized_color_ name because '_' is below 'c'. Callers reach
   * the field only by this exact spelling, so the two underscores are part of the name.
   */
  public static int material_personalized__highlighted_text = 0x7f060404;

  public static int material_personalized__highlighted_text_inverse = 0x7f060405;

  public static int material_personalized_color_background = 0x7f060406;

  public static int material_personalized_color_control_activated = 0x7f060407;

  public static int material_personalized_color_control_highlight = 0x7f060408;

  public static int material_personalized_color_control_normal = 0x7f060409;

  public static int material_personalized_color_error = 0x7f06040a;

  public static int material_personalized_color_error_container = 0x7f06040b;

  public static int material_personalized_color_on_background = 0x7f06040c;

  public static int material_personalized_color_on_error = 0x7f06040d;

  public static int material_personalized_color_on_error_container = 0x7f06040e;

  public static int material_personalized_color_on_primary = 0x7f06040f;

  public static int material_personalized_color_on_primary_container = 0x7f060410;

  public static int material_personalized_color_on_secondary = 0x7f060411;

  public static int material_personalized_color_on_secondary_container = 0x7f060412;

  public static int material_personalized_color_on_surface = 0x7f060413;

  public static int material_personalized_color_on_surface_inverse = 0x7f060414;

  public static int material_personalized_color_on_surface_variant = 0x7f060415;

  public static int material_personalized_color_on_tertiary = 0x7f060416;

  public static int material_personalized_color_on_tertiary_container = 0x7f060417;

  public static int material_personalized_color_outline = 0x7f060418;

  public static int material_personalized_color_outline_variant = 0x7f060419;

  public static int material_personalized_color_primary = 0x7f06041a;

  public static int material_personalized_color_primary_container = 0x7f06041b;

  public static int material_personalized_color_primary_inverse = 0x7f06041c;

  public static int material_personalized_color_primary_text = 0x7f06041d;

  public static int material_personalized_color_primary_text_inverse = 0x7f06041e;

  public static int material_personalized_color_secondary = 0x7f06041f;

  public static int material_personalized_color_secondary_container = 0x7f060420;

  public static int material_personalized_color_secondary_text = 0x7f060421;

  public static int material_personalized_color_secondary_text_inverse = 0x7f060422;

  public static int material_personalized_color_surface = 0x7f060423;

  public static int material_personalized_color_surface_bright = 0x7f060424;

  public static int material_personalized_color_surface_container = 0x7f060425;

  public static int material_personalized_color_surface_container_high = 0x7f060426;

  public static int material_personalized_color_surface_container_highest = 0x7f060427;

  public static int material_personalized_color_surface_container_low = 0x7f060428;

  public static int material_personalized_color_surface_container_lowest = 0x7f060429;

  public static int material_personalized_color_surface_dim = 0x7f06042a;

  public static int material_personalized_color_surface_inverse = 0x7f06042b;

  public static int material_personalized_color_surface_variant = 0x7f06042c;

  public static int material_personalized_color_tertiary = 0x7f06042d;

  public static int material_personalized_color_tertiary_container = 0x7f06042e;

  public static int material_personalized_color_text_hint_foreground_inverse = 0x7f06042f;

  public static int material_personalized_color_text_primary_inverse = 0x7f060430;

  public static int material_personalized_color_text_primary_inverse_disable_only = 0x7f060431;

  public static int material_personalized_color_text_secondary_and_tertiary_inverse = 0x7f060432;

  public static int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 0x7f060433;

  public static int material_personalized_hint_foreground = 0x7f060434;

  public static int material_personalized_hint_foreground_inverse = 0x7f060435;

  public static int material_personalized_primary_inverse_text_disable_only = 0x7f060436;

  public static int material_personalized_primary_text_disable_only = 0x7f060437;

  public static int material_slider_active_tick_marks_color = 0x7f060438;

  public static int material_slider_active_track_color = 0x7f060439;

  public static int material_slider_halo_color = 0x7f06043a;

  public static int material_slider_inactive_tick_marks_color = 0x7f06043b;

  public static int material_slider_inactive_track_color = 0x7f06043c;

  public static int material_slider_thumb_color = 0x7f06043d;

  public static int material_timepicker_button_background = 0x7f06043e;

  public static int material_timepicker_button_stroke = 0x7f06043f;

  public static int material_timepicker_clock_text_color = 0x7f060440;

  public static int material_timepicker_clockface = 0x7f060441;

  public static int material_timepicker_modebutton_tint = 0x7f060442;

  /**
   * The mtrl_ names follow all the material_ names because 't' is above 'a' at the second
   * character, and they run without a break from 0x7f060443 to 0x7f060479.
   */
  public static int mtrl_btn_bg_color_selector = 0x7f060443;

  public static int mtrl_btn_ripple_color = 0x7f060444;

  public static int mtrl_btn_stroke_color_selector = 0x7f060445;

  public static int mtrl_btn_text_btn_bg_color_selector = 0x7f060446;

  public static int mtrl_btn_text_btn_ripple_color = 0x7f060447;

  public static int mtrl_btn_text_color_disabled = 0x7f060448;

  public static int mtrl_btn_text_color_selector = 0x7f060449;

  public static int mtrl_btn_transparent_bg_color = 0x7f06044a;

  public static int mtrl_calendar_item_stroke_color = 0x7f06044b;

  public static int mtrl_calendar_selected_range = 0x7f06044c;

  public static int mtrl_card_view_foreground = 0x7f06044d;

  public static int mtrl_card_view_ripple = 0x7f06044e;

  public static int mtrl_chip_background_color = 0x7f06044f;

  public static int mtrl_chip_close_icon_tint = 0x7f060450;

  public static int mtrl_chip_surface_color = 0x7f060451;

  public static int mtrl_chip_text_color = 0x7f060452;

  public static int mtrl_choice_chip_background_color = 0x7f060453;

  public static int mtrl_choice_chip_ripple_color = 0x7f060454;

  public static int mtrl_choice_chip_text_color = 0x7f060455;

  public static int mtrl_error = 0x7f060456;

  public static int mtrl_fab_bg_color_selector = 0x7f060457;

  public static int mtrl_fab_icon_text_color_selector = 0x7f060458;

  public static int mtrl_fab_ripple_color = 0x7f060459;

  public static int mtrl_filled_background_color = 0x7f06045a;

  public static int mtrl_filled_icon_tint = 0x7f06045b;

  public static int mtrl_filled_stroke_color = 0x7f06045c;

  public static int mtrl_indicator_text_color = 0x7f06045d;

  public static int mtrl_navigation_bar_colored_item_tint = 0x7f06045e;

  public static int mtrl_navigation_bar_colored_ripple_color = 0x7f06045f;

  public static int mtrl_navigation_bar_item_tint = 0x7f060460;

  public static int mtrl_navigation_bar_ripple_color = 0x7f060461;

  public static int mtrl_navigation_item_background_color = 0x7f060462;

  public static int mtrl_navigation_item_icon_tint = 0x7f060463;

  public static int mtrl_navigation_item_text_color = 0x7f060464;

  public static int mtrl_on_primary_text_btn_text_color_selector = 0x7f060465;

  public static int mtrl_on_surface_ripple_color = 0x7f060466;

  public static int mtrl_outlined_icon_tint = 0x7f060467;

  public static int mtrl_outlined_stroke_color = 0x7f060468;

  public static int mtrl_popupmenu_overlay_color = 0x7f060469;

  public static int mtrl_scrim_color = 0x7f06046a;

  public static int mtrl_switch_thumb_icon_tint = 0x7f06046b;

  public static int mtrl_switch_thumb_tint = 0x7f06046c;

  public static int mtrl_switch_track_decoration_tint = 0x7f06046d;

  public static int mtrl_switch_track_tint = 0x7f06046e;

  public static int mtrl_tabs_colored_ripple_color = 0x7f06046f;

  public static int mtrl_tabs_icon_color_selector = 0x7f060470;

  public static int mtrl_tabs_icon_color_selector_colored = 0x7f060471;

  public static int mtrl_tabs_legacy_text_color_selector = 0x7f060472;

  public static int mtrl_tabs_ripple_color = 0x7f060473;

  public static int mtrl_text_btn_text_color_selector = 0x7f060474;

  public static int mtrl_textinput_default_box_stroke_color = 0x7f060475;

  public static int mtrl_textinput_disabled_color = 0x7f060476;

  public static int mtrl_textinput_filled_box_default_background_color = 0x7f060477;

  public static int mtrl_textinput_focused_box_stroke_color = 0x7f060478;

  public static int mtrl_textinput_hovered_box_stroke_color = 0x7f060479;

  public static int navigation_card_color = 0x7f06047a;

  /**
   * The value jumps from 0x7f06047a to 0x7f06047c, so 0x7f06047b is held by no field. This field
   * is at position 1071 against offset 0x47c = 1148, a difference of 77.
   */
  public static int notification_action_color_filter = 0x7f06047c;

  public static int notification_icon_bg_color = 0x7f06047d;

  public static int notification_material_background_media_default_color = 0x7f06047e;

  public static int on_map_primary_color = 0x7f06047f;

  public static int on_map_secondary_color = 0x7f060480;

  public static int on_map_tertiary_color = 0x7f060481;

  /**
   * orange_50 and its three alpha forms run from 0x7f060482 to 0x7f060485, the last values before
   * the next skip.
   */
  public static int orange_50 = 0x7f060482;

  public static int orange_50_alpha_30 = 0x7f060483;

  public static int orange_50_alpha_60 = 0x7f060484;

  public static int orange_50_alpha_80 = 0x7f060485;

  /**
   * The value jumps from 0x7f060485 to 0x7f060494, skipping 0x494 − 0x485 − 1 = 14 values. This
   * field is at position 1081 against offset 0x494 = 1172, a difference of 91 = 77 + 14.
   */
  public static int place_autocomplete_prediction_primary_text = 0x7f060494;

  public static int place_autocomplete_prediction_primary_text_highlight = 0x7f060495;

  public static int place_autocomplete_prediction_secondary_text = 0x7f060496;

  public static int place_autocomplete_search_hint = 0x7f060497;

  public static int place_autocomplete_search_text = 0x7f060498;

  public static int place_autocomplete_separator = 0x7f060499;

  /**
   * The value jumps from 0x7f060499 to 0x7f06049b, so 0x7f06049a is held by no field. This field
   * is at position 1087 against offset 0x49b = 1179, a difference of 92.
   */
  public static int primary_dark_material_dark = 0x7f06049b;

  public static int primary_dark_material_light = 0x7f06049c;

  public static int primary_material_dark = 0x7f06049d;

  public static int primary_material_light = 0x7f06049e;

  public static int primary_text_default_material_dark = 0x7f06049f;

  public static int primary_text_default_material_light = 0x7f0604a0;

  public static int primary_text_disabled_material_dark = 0x7f0604a1;

  public static int primary_text_disabled_material_light = 0x7f0604a2;

  /**
   * red_30 and red_50 each carry three alpha forms, together 0x7f0604a4 to 0x7f0604ab, bracketed
   * by red_10 at 0x7f0604a3 and red_75 at 0x7f0604ac.
   */
  public static int red_10 = 0x7f0604a3;

  public static int red_30 = 0x7f0604a4;

  public static int red_30_alpha_30 = 0x7f0604a5;

  public static int red_30_alpha_60 = 0x7f0604a6;

  public static int red_30_alpha_80 = 0x7f0604a7;

  public static int red_50 = 0x7f0604a8;

  public static int red_50_alpha_30 = 0x7f0604a9;

  public static int red_50_alpha_60 = 0x7f0604aa;

  public static int red_50_alpha_80 = 0x7f0604ab;

  public static int red_75 = 0x7f0604ac;

  public static int ripple_material_dark = 0x7f0604ad;

  public static int ripple_material_light = 0x7f0604ae;

  public static int secondary_text_default_material_dark = 0x7f0604af;

  public static int secondary_text_default_material_light = 0x7f0604b0;

  public static int secondary_text_disabled_material_dark = 0x7f0604b1;

  public static int secondary_text_disabled_material_light = 0x7f0604b2;

  /**
   * The value jumps from 0x7f0604b2 to 0x7f0604b4, so 0x7f0604b3 is held by no field. This field
   * is at position 1111 against offset 0x4b4 = 1204, a difference of 93.
   */
  public static int switch_thumb_disabled_material_dark = 0x7f0604b4;

  public static int switch_thumb_disabled_material_light = 0x7f0604b5;

  public static int switch_thumb_material_dark = 0x7f0604b6;

  public static int switch_thumb_material_light = 0x7f0604b7;

  public static int switch_thumb_normal_material_dark = 0x7f0604b8;

  public static int switch_thumb_normal_material_light = 0x7f0604b9;

  public static int tablayout_tabs_text_color = 0x7f0604ba;

  /**
   * The value jumps from 0x7f0604ba to 0x7f0604c3, skipping the eight values 0x7f0604bb through
   * 0x7f0604c2. This field is at position 1118 against offset 0x4c3 = 1219, a difference of 101.
   */
  public static int tooltip_background_dark = 0x7f0604c3;

  public static int tooltip_background_light = 0x7f0604c4;

  /**
   * When these values are boxed as Integer keys, compare them with equals, not ==. Integer.valueOf
   * only guarantees reuse of cached objects for −128 to 127, and every value here is far above
   * that, so two boxed copies of the same field may be distinct objects.
   */
  public static int transparent = 0x7f0604c5;

  public static int twitter = 0x7f0604c6;

  public static int vector_tint_color = 0x7f0604c7;

  public static int vector_tint_theme_color = 0x7f0604c8;

  /**
   * The value jumps from 0x7f0604c8 to 0x7f0604d6, skipping 0x4d6 − 0x4c8 − 1 = 13 values. This
   * field is at position 1124 against offset 0x4d6 = 1238, a difference of 114.
   */
  public static int wdg_ab_dialog_action_text_color = 0x7f0604d6;

  public static int wdg_banner_ripple_color = 0x7f0604d7;

  /**
   * The value jumps from 0x7f0604d7 to 0x7f0604da, so 0x7f0604d8 and 0x7f0604d9 are held by no
   * field. This field is at position 1126 against offset 0x4da = 1242, a difference of 116.
   */
  public static int wdg_button_bg_color_selector = 0x7f0604da;

  public static int wdg_button_circle_stroke_color_selector = 0x7f0604db;

  public static int wdg_button_outlined_stroke_color_selector = 0x7f0604dc;

  public static int wdg_button_text_and_icon_color_selector = 0x7f0604dd;

  public static int wdg_button_text_bg_color_selector = 0x7f0604de;

  public static int wdg_button_text_text_and_icon_color_selector = 0x7f0604df;

  public static int wdg_button_toggle_stroke_color_selector = 0x7f0604e0;

  public static int wdg_card_contained_color = 0x7f0604e1;

  public static int wdg_card_contained_stroke_color = 0x7f0604e2;

  public static int wdg_card_outlined_stroke_color = 0x7f0604e3;

  public static int wdg_card_stroke_color = 0x7f0604e4;

  public static int wdg_chip_action_background_color = 0x7f0604e5;

  public static int wdg_chip_action_icon_color = 0x7f0604e6;

  public static int wdg_chip_action_text_color = 0x7f0604e7;

  public static int wdg_chip_background_color = 0x7f0604e8;

  public static int wdg_chip_entry_icon_color = 0x7f0604e9;

  public static int wdg_chip_icon_color = 0x7f0604ea;

  public static int wdg_chip_text_color = 0x7f0604eb;

  public static int wdg_compound_button_text_color = 0x7f0604ec;

  public static int wdg_fab_bg_color_selector = 0x7f0604ed;

  public static int wdg_fab_icon_text_color_selector = 0x7f0604ee;

  public static int wdg_fab_outlined_bg_color_selector = 0x7f0604ef;

  public static int wdg_fab_outlined_ripple_color = 0x7f0604f0;

  public static int wdg_fab_outlined_stroke_color_selector = 0x7f0604f1;

  public static int wdg_fab_outlined_text_and_icon_color_selector = 0x7f0604f2;

  public static int wdg_fab_ripple_color = 0x7f0604f3;

  public static int wdg_fab_text_and_icon_color_selector = 0x7f0604f4;

  /**
   * The value jumps from 0x7f0604f4 to 0x7f0604f9, skipping the four values 0x7f0604f5 through
   * 0x7f0604f8. From here to the end the values run without a break; this field is at position
   * 1153 against offset 0x4f9 = 1273, a difference of 120.
   */
  public static int wdg_selectable_button_dark_bg_color = 0x7f0604f9;

  public static int wdg_selectable_button_dark_ripple_color = 0x7f0604fa;

  public static int wdg_selectable_button_dark_stroke_color = 0x7f0604fb;

  public static int wdg_selectable_button_dark_text_and_icon_color = 0x7f0604fc;

  public static int wdg_slider_active_track_color = 0x7f0604fd;

  public static int wdg_slider_thumb_color = 0x7f0604fe;

  public static int wdg_swipe_button_icon_color_selector = 0x7f0604ff;

  public static int wdg_swipe_button_off_color_selector = 0x7f060500;

  public static int wdg_swipe_button_off_text_color_selector = 0x7f060501;

  public static int wdg_swipe_button_on_color_selector = 0x7f060502;

  public static int wdg_swipe_button_on_text_color_selector = 0x7f060503;

  public static int wdg_swipe_button_thumb_off_color_selector = 0x7f060504;

  public static int wdg_swipe_button_thumb_on_color_selector = 0x7f060505;

  public static int wdg_tabs_icon_color_selector = 0x7f060506;

  public static int wdg_tabs_ripple_color = 0x7f060507;

  public static int wdg_text_color = 0x7f060508;

  public static int wdg_text_field_box_color = 0x7f060509;

  public static int wdg_text_field_filled_background = 0x7f06050a;

  public static int wdg_text_field_filled_icon_tint = 0x7f06050b;

  public static int wdg_text_field_outlined_icon_tint = 0x7f06050c;

  public static int wdg_text_field_text_color = 0x7f06050d;

  /**
   * At position 1174 and offset 0x50e = 1294, this field keeps the final difference of 120, the
   * total of all sixteen skips: 1 + 24 + 14 + 8 + 1 + 1 + 26 + 1 + 1 + 14 + 1 + 1 + 8 + 13 + 2 +
   * 4.
   */
  public static int white = 0x7f06050e;

  public static int white_alpha_10 = 0x7f06050f;

  public static int white_alpha_30 = 0x7f060510;

  public static int white_alpha_45 = 0x7f060511;

  public static int white_alpha_60 = 0x7f060512;

  public static int white_alpha_65 = 0x7f060513;

  public static int white_alpha_70 = 0x7f060514;

  public static int white_alpha_80 = 0x7f060515;

  public static int white_alpha_83 = 0x7f060516;

  /**
   * The yellow_ bases 10, 40, 50, 70 and 80 have two digits each, so they sort numerically. Each
   * of 40, 50 and 70 is followed directly by its three alpha forms, which puts yellow_40_alpha_80
   * at 0x7f06051b just before yellow_50 at 0x7f06051c.
   */
  public static int yellow_10 = 0x7f060517;

  public static int yellow_40 = 0x7f060518;

  public static int yellow_40_alpha_30 = 0x7f060519;

  public static int yellow_40_alpha_60 = 0x7f06051a;

  public static int yellow_40_alpha_80 = 0x7f06051b;

  public static int yellow_50 = 0x7f06051c;

  public static int yellow_50_alpha_30 = 0x7f06051d;

  public static int yellow_50_alpha_60 = 0x7f06051e;

  public static int yellow_50_alpha_80 = 0x7f06051f;

  public static int yellow_70 = 0x7f060520;

  public static int yellow_70_alpha_30 = 0x7f060521;

  public static int yellow_70_alpha_60 = 0x7f060522;

  public static int yellow_70_alpha_80 = 0x7f060523;

  /**
   * This field closes the table at 0x7f060524, offset 0x524 = 1316, or 2131099648 + 1316 =
   * 2131100964 in decimal. With 1197 fields over the 1317 possible low values from 0x0000 to
   * 0x0524, the largest gap-free tail range is 0x7f0604f9 through 0x7f060524, 44 fields.
   */
  public static int yellow_80 = 0x7f060524;
}
