package com.obvadex.list.loop;

/**
 * Animation resource IDs in Android's 0xPPTTEEEE form: 0x7f is the app package, 0x01 is the type
 * byte shared by every entry here, and the low 16 bits are the entry index. Fields with constant
 * initializers are inlined into referencing classes at compile time, so changing a value here does
 * not reach callers that are already compiled.
 */
public final class R$anim {
    public static final int abc_fade_in = 0x7f010000;
    public static final int abc_fade_out = 0x7f010001;
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static final int abc_popup_enter = 0x7f010003;
    public static final int abc_popup_exit = 0x7f010004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static final int abc_slide_in_bottom = 0x7f010006;
    public static final int abc_slide_in_top = 0x7f010007;
    public static final int abc_slide_out_bottom = 0x7f010008;
    public static final int abc_slide_out_top = 0x7f010009;
    public static final int abc_tooltip_enter = 0x7f01000a;
    public static final int abc_tooltip_exit = 0x7f01000b;
    public static final int base_dialog_fade_in = 0x7f01000c;
    public static final int base_dialog_fade_out = 0x7f01000d;
    public static final int base_dialog_loading_anim = 0x7f01000e;
    public static final int base_popup_bg_cartoonsout = 0x7f01000f;
    public static final int base_popup_bg_fadein = 0x7f010010;
    public static final int base_popup_bg_fadeout = 0x7f010011;
    public static final int base_popup_content_cartoons = 0x7f010012;
    public static final int base_popup_content_slidein = 0x7f010013;
    public static final int base_popup_content_slideout = 0x7f010014;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010015;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010016;
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010017;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010018;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010019;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f01001a;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f01001b;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f01001c;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001d;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001e;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001f;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010020;
    public static final int design_bottom_sheet_slide_in = 0x7f010021;
    public static final int design_bottom_sheet_slide_out = 0x7f010022;
    public static final int design_snackbar_in = 0x7f010023;
    public static final int design_snackbar_out = 0x7f010024;
    public static final int dialog_fade_in = 0x7f010025;
    public static final int dialog_fade_out = 0x7f010026;
    /**
     * Blank final, set only in the static block below. Unlike the others it is not a compile-time
     * constant, so it cannot be a switch case label or an annotation value, and reading it
     * triggers class initialization. Its value, 0x7f010027, falls between dialog_fade_out and
     * fragment_close_enter.
     */
    public static final int doublod_btn_anim_bg;
    public static final int fragment_close_enter = 0x7f010028;
    public static final int fragment_close_exit = 0x7f010029;
    public static final int fragment_fade_enter = 0x7f01002a;
    public static final int fragment_fade_exit = 0x7f01002b;
    public static final int fragment_fast_out_extra_slow_in = 0x7f01002c;
    public static final int fragment_open_enter = 0x7f01002d;
    public static final int fragment_open_exit = 0x7f01002e;
    public static final int lib_common_dialog_bottom_in = 0x7f01002f;
    public static final int lib_common_dialog_bottom_out = 0x7f010030;
    public static final int lib_common_dialog_center_in = 0x7f010031;
    public static final int lib_common_dialog_center_out = 0x7f010032;
    public static final int loading = 0x7f010033;
    public static final int marquee_push_up_in = 0x7f010034;
    public static final int marquee_push_up_out = 0x7f010035;
    public static final int mtrl_bottom_sheet_slide_in = 0x7f010036;
    public static final int mtrl_bottom_sheet_slide_out = 0x7f010037;
    public static final int mtrl_card_lowers_interpolator = 0x7f010038;
    public static final int nav_default_enter_anim = 0x7f010039;
    public static final int nav_default_exit_anim = 0x7f01003a;
    public static final int nav_default_pop_enter_anim = 0x7f01003b;
    public static final int nav_default_pop_exit_anim = 0x7f01003c;
    public static final int optimize_dialog_fade_in = 0x7f01003d;
    public static final int optimize_dialog_fade_out = 0x7f01003e;
    public static final int optimize_dialog_loading_anim = 0x7f01003f;
    public static final int optimize_zoom_in = 0x7f010040;
    public static final int optimize_zoom_out = 0x7f010041;
    /**
     * Entries jump from 0x7f010041 to 0x7f010046 here, so code must not assume IDs are consecutive
     * or derive one ID from another.
     */
    public static final int slide_right_in = 0x7f010046;
    public static final int slide_up = 0x7f010047;
    public static final int tt_dislike_animation_dismiss = 0x7f010048;
    public static final int tt_dislike_animation_show = 0x7f010049;

    static {
        // A final field may be assigned only once, so this must stay the sole assignment.
        doublod_btn_anim_bg = 0x7f010027;
    }
}
