/*
 * Holds integer ids for animation and interpolator entries, one public static field per name, so
 * other code can pass a named id instead of a bare number. The class has no methods and no other
 * state; callers only read these fields. The values are all distinct and rise strictly in the same
 * order as the field names, which are sorted alphabetically, though the sequence skips some values
 * between groups.
 */
package app.resources9;

/**
 * The class is final, but its fields are not, so each field is an ordinary static variable: any
 * code in the program may assign to it, and every later read anywhere sees the new value.
 */
public final class AnimationIds {
   /**
    * Because these ints lack final, the compiler does not inline them into calling classes, and
    * they cannot serve as case labels in a switch; compare them with == or an if chain instead.
    * Each id differs from every other in this class, so an equality test picks out exactly one
    * name.
    */
   public static int abc_fade_in = 2130771968;
   public static int abc_fade_out = 2130771969;
   public static int abc_grow_fade_in_from_bottom = 2130771970;
   public static int abc_popup_enter = 2130771971;
   public static int abc_popup_exit = 2130771972;
   public static int abc_shrink_fade_out_from_bottom = 2130771973;
   public static int abc_slide_in_bottom = 2130771974;
   public static int abc_slide_in_top = 2130771975;
   public static int abc_slide_out_bottom = 2130771976;
   public static int abc_slide_out_top = 2130771977;
   public static int abc_tooltip_enter = 2130771978;
   public static int abc_tooltip_exit = 2130771979;
   public static int animate_fade_in = 2130771980;
   public static int animate_fade_out = 2130771981;
   public static int animate_sub_navigation_enter_in = 2130771982;
   public static int animate_sub_navigation_enter_out = 2130771983;
   public static int animate_sub_navigation_static = 2130771984;
   /**
    * The sequence jumps from 2130771984 to 2130771989 here, and again later, for example from
    * 2130772005 to 2130772008, so neighbouring fields need not differ by one and no id can be
    * computed by adding an offset to another field.
    */
   public static int btn_checkbox_to_checked_box_inner_merged_animation = 2130771989;
   public static int btn_checkbox_to_checked_box_outer_merged_animation = 2130771990;
   public static int btn_checkbox_to_checked_icon_null_animation = 2130771991;
   public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771992;
   public static int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771993;
   public static int btn_checkbox_to_unchecked_icon_null_animation = 2130771994;
   public static int btn_radio_to_off_mtrl_dot_group_animation = 2130772000;
   public static int btn_radio_to_off_mtrl_ring_outer_animation = 2130772001;
   public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130772002;
   public static int btn_radio_to_on_mtrl_dot_group_animation = 2130772003;
   public static int btn_radio_to_on_mtrl_ring_outer_animation = 2130772004;
   public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772005;
   public static int cross_in_from_end = 2130772008;
   public static int cross_in_from_start = 2130772009;
   public static int cross_out_to_end = 2130772010;
   public static int cross_out_to_start = 2130772011;
   public static int design_bottom_sheet_slide_in = 2130772012;
   public static int design_bottom_sheet_slide_out = 2130772013;
   public static int design_snackbar_in = 2130772014;
   public static int design_snackbar_out = 2130772015;
   /**
    * fade_in and fade_out hold different values from abc_fade_in, animate_fade_in and their exit
    * partners, so swapping one name for a similar one changes which id is passed.
    */
   public static int fade_in = 2130772022;
   public static int fade_out = 2130772023;
   public static int fragment_fast_out_extra_slow_in = 2130772026;
   public static int linear_indeterminate_line1_head_interpolator = 2130772027;
   public static int linear_indeterminate_line1_tail_interpolator = 2130772028;
   public static int linear_indeterminate_line2_head_interpolator = 2130772029;
   public static int linear_indeterminate_line2_tail_interpolator = 2130772030;
   public static int m3_bottom_sheet_slide_in = 2130772031;
   public static int m3_bottom_sheet_slide_out = 2130772032;
   public static int m3_motion_fade_enter = 2130772033;
   public static int m3_motion_fade_exit = 2130772034;
   public static int m3_side_sheet_enter_from_left = 2130772035;
   public static int m3_side_sheet_enter_from_right = 2130772036;
   public static int m3_side_sheet_exit_to_left = 2130772037;
   public static int m3_side_sheet_exit_to_right = 2130772038;
   public static int mtrl_bottom_sheet_slide_in = 2130772039;
   public static int mtrl_bottom_sheet_slide_out = 2130772040;
   public static int mtrl_card_lowers_interpolator = 2130772041;
   public static int no_change = 2130772042;
   public static int scale_in = 2130772045;
   public static int scale_out = 2130772046;
   public static int slide_fragment_enter = 2130772047;
   public static int slide_fragment_exit = 2130772048;
   public static int slide_fragment_pop_enter = 2130772049;
   public static int slide_fragment_pop_exit = 2130772050;
   public static int slide_in_down = 2130772051;
   public static int slide_in_left = 2130772052;
   public static int slide_in_right = 2130772053;
   public static int slide_in_up = 2130772054;
   public static int slide_out_down = 2130772055;
   public static int slide_out_left = 2130772056;
   public static int slide_out_right = 2130772057;
   public static int slide_out_up = 2130772058;
   public static int trip_planner_enter_options = 2130772061;
   public static int trip_planner_enter_results = 2130772062;
   public static int trip_planner_exit_options = 2130772063;
   public static int trip_planner_pop_enter_options = 2130772064;
   public static int trip_planner_pop_exit_options = 2130772065;
   public static int trip_planner_pop_exit_results = 2130772066;
}
