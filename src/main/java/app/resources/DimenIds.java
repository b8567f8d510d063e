/*
 * Declares a fixed table of named int IDs, one per public static final field, with no methods and
 * nothing to instantiate; callers simply read the fields. Every value shares the high half 0x7f07,
 * and taken in the order the names appear, the values rise strictly, so no two fields hold the
 * same number. Most fields get their value inline, which makes them compile-time constants, while
 * twelve blank finals receive theirs in the static initializer at the end. That split matters to
 * callers: inline values are copied into each class compiled against them, whereas the others are
 * read from this class at run time, which first runs its static initialization.
 */
package app.resources;

/**
 * Final and holding only static fields, so nothing extends it; changing an inline value here means
 * recompiling every class that uses it, or those classes keep the old number.
 */
public final class DimenIds {

    /**
     * From 0x7f070002 here up to 0x7f07004f, the values run without a gap once the inline and
     * static-initializer assignments are merged; 0x7f070002 prints as 2131165186 when logged as a
     * decimal int.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f070002;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f070003;
    public static final int abc_action_bar_default_height_material = 0x7f070004;
    public static final int abc_action_bar_default_padding_end_material = 0x7f070005;
    public static final int abc_action_bar_default_padding_start_material = 0x7f070006;
    public static final int abc_action_bar_elevation_material = 0x7f070007;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070008;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f070009;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f07000a;
    /**
     * A blank final like this cannot serve as a switch case label or an annotation value, since it
     * is not a constant expression, so compare it with if chains or map lookups instead. Its value
     * 0x7f07000b, set below, fills the slot between 0x7f07000a above and 0x7f07000d two lines
     * down.
     */
    public static final int abc_action_bar_stacked_max_height;
    public static final int abc_action_bar_stacked_tab_max_width;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000d;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07000e;
    public static final int abc_action_button_min_height_material = 0x7f07000f;
    public static final int abc_action_button_min_width_material = 0x7f070010;
    public static final int abc_action_button_min_width_overflow_material = 0x7f070011;
    public static final int abc_alert_dialog_button_bar_height = 0x7f070012;
    public static final int abc_alert_dialog_button_dimen = 0x7f070013;
    public static final int abc_button_inset_horizontal_material = 0x7f070014;
    public static final int abc_button_inset_vertical_material = 0x7f070015;
    public static final int abc_button_padding_horizontal_material = 0x7f070016;
    public static final int abc_button_padding_vertical_material = 0x7f070017;
    /**
     * The same pattern again: 0x7f070018 and 0x7f070019, assigned below, sit between 0x7f070017
     * above and 0x7f07001a after, keeping the values ascending by name.
     */
    public static final int abc_cascading_menus_min_smallest_width;
    public static final int abc_config_prefDialogWidth;
    public static final int abc_control_corner_material = 0x7f07001a;
    public static final int abc_control_inset_material = 0x7f07001b;
    public static final int abc_control_padding_material = 0x7f07001c;
    public static final int abc_dialog_corner_radius_material = 0x7f07001d;
    public static final int abc_dialog_fixed_height_major = 0x7f07001e;
    public static final int abc_dialog_fixed_height_minor = 0x7f07001f;
    public static final int abc_dialog_fixed_width_major = 0x7f070020;
    public static final int abc_dialog_fixed_width_minor = 0x7f070021;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070022;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f070023;
    public static final int abc_dialog_min_width_major = 0x7f070024;
    public static final int abc_dialog_min_width_minor = 0x7f070025;
    public static final int abc_dialog_padding_material = 0x7f070026;
    public static final int abc_dialog_padding_top_material = 0x7f070027;
    public static final int abc_dialog_title_divider_material = 0x7f070028;
    public static final int abc_disabled_alpha_material_dark = 0x7f070029;
    public static final int abc_disabled_alpha_material_light = 0x7f07002a;
    /**
     * 0x7f07002b and 0x7f07002c from the static block fall between 0x7f07002a and 0x7f07002d, so
     * the run stays unbroken.
     */
    public static final int abc_dropdownitem_icon_width;
    public static final int abc_dropdownitem_text_padding_left;
    public static final int abc_dropdownitem_text_padding_right = 0x7f07002d;
    public static final int abc_edit_text_inset_bottom_material = 0x7f07002e;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f07002f;
    public static final int abc_edit_text_inset_top_material = 0x7f070030;
    public static final int abc_floating_window_z = 0x7f070031;
    public static final int abc_list_item_height_large_material = 0x7f070032;
    public static final int abc_list_item_height_material = 0x7f070033;
    public static final int abc_list_item_height_small_material = 0x7f070034;
    public static final int abc_list_item_padding_horizontal_material = 0x7f070035;
    public static final int abc_panel_menu_list_width = 0x7f070036;
    public static final int abc_progress_bar_height_material = 0x7f070037;
    /**
     * Likewise 0x7f070038 and 0x7f070039 sit between 0x7f070037 and 0x7f07003a.
     */
    public static final int abc_search_view_preferred_height;
    public static final int abc_search_view_preferred_width;
    public static final int abc_seekbar_track_background_height_material = 0x7f07003a;
    public static final int abc_seekbar_track_progress_height_material = 0x7f07003b;
    public static final int abc_select_dialog_padding_start_material = 0x7f07003c;
    public static final int abc_switch_padding = 0x7f07003d;
    public static final int abc_text_size_body_1_material = 0x7f07003e;
    public static final int abc_text_size_body_2_material = 0x7f07003f;
    public static final int abc_text_size_button_material = 0x7f070040;
    public static final int abc_text_size_caption_material = 0x7f070041;
    public static final int abc_text_size_display_1_material = 0x7f070042;
    public static final int abc_text_size_display_2_material = 0x7f070043;
    public static final int abc_text_size_display_3_material = 0x7f070044;
    public static final int abc_text_size_display_4_material = 0x7f070045;
    public static final int abc_text_size_headline_material = 0x7f070046;
    public static final int abc_text_size_large_material = 0x7f070047;
    public static final int abc_text_size_medium_material = 0x7f070048;
    public static final int abc_text_size_menu_header_material = 0x7f070049;
    public static final int abc_text_size_menu_material = 0x7f07004a;
    public static final int abc_text_size_small_material = 0x7f07004b;
    public static final int abc_text_size_subhead_material = 0x7f07004c;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f07004d;
    public static final int abc_text_size_title_material = 0x7f07004e;
    public static final int abc_text_size_title_material_toolbar = 0x7f07004f;
    /**
     * Numbering jumps here from 0x7f07004f to 0x7f070058, and jumps again at 0x7f07008e,
     * 0x7f070093, 0x7f070148 and 0x7f07015c, so an ID cannot be found by adding one to its
     * neighbour across these points.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f070058;
    public static final int compat_button_inset_vertical_material = 0x7f070059;
    public static final int compat_button_padding_horizontal_material = 0x7f07005a;
    public static final int compat_button_padding_vertical_material = 0x7f07005b;
    public static final int compat_control_corner_material = 0x7f07005c;
    public static final int compat_notification_large_icon_max_height = 0x7f07005d;
    public static final int compat_notification_large_icon_max_width = 0x7f07005e;
    public static final int disabled_alpha_material_dark = 0x7f07008e;
    public static final int disabled_alpha_material_light = 0x7f07008f;
    public static final int highlight_alpha_material_colored = 0x7f070093;
    public static final int highlight_alpha_material_dark = 0x7f070094;
    public static final int highlight_alpha_material_light = 0x7f070095;
    public static final int hint_alpha_material_dark = 0x7f070096;
    public static final int hint_alpha_material_light = 0x7f070097;
    public static final int hint_pressed_alpha_material_dark = 0x7f070098;
    public static final int hint_pressed_alpha_material_light = 0x7f070099;
    /**
     * These fifteen fields take the fifteen contiguous values 0x7f070148 through 0x7f070156.
     */
    public static final int notification_action_icon_size = 0x7f070148;
    public static final int notification_action_text_size = 0x7f070149;
    public static final int notification_big_circle_margin = 0x7f07014a;
    public static final int notification_content_margin_start = 0x7f07014b;
    public static final int notification_large_icon_height = 0x7f07014c;
    public static final int notification_large_icon_width = 0x7f07014d;
    public static final int notification_main_column_padding_top = 0x7f07014e;
    public static final int notification_media_narrow_margin = 0x7f07014f;
    public static final int notification_right_icon_size = 0x7f070150;
    public static final int notification_right_side_padding_top = 0x7f070151;
    public static final int notification_small_icon_background_padding = 0x7f070152;
    public static final int notification_small_icon_size_as_large = 0x7f070153;
    public static final int notification_subtext_size = 0x7f070154;
    public static final int notification_top_pad = 0x7f070155;
    public static final int notification_top_pad_large_text = 0x7f070156;
    public static final int tooltip_corner_radius = 0x7f07015c;
    public static final int tooltip_horizontal_padding = 0x7f07015d;
    public static final int tooltip_margin = 0x7f07015e;
    /**
     * Together with the two blank finals at the end of the list, these keep the run 0x7f07015c to
     * 0x7f070163 contiguous; tooltip_y_offset_touch ends it with the largest value in the class.
     */
    public static final int tooltip_precise_anchor_extra_offset;
    public static final int tooltip_precise_anchor_threshold;
    public static final int tooltip_vertical_padding = 0x7f070161;
    public static final int tooltip_y_offset_non_touch;
    public static final int tooltip_y_offset_touch;

    // Assigned here rather than inline, so these are not compile-time constants
    static {
        // Each blank final above must be assigned exactly once here: dropping a line is a compile
        // error for an unassigned final, and also giving the field an inline initializer is a
        // compile error for a second assignment. The order of these statements does not change any
        // result, since none of them reads another field.
        abc_action_bar_stacked_max_height = 0x7f07000b;
        abc_action_bar_stacked_tab_max_width = 0x7f07000c;
        abc_cascading_menus_min_smallest_width = 0x7f070018;
        abc_config_prefDialogWidth = 0x7f070019;
        abc_dropdownitem_icon_width = 0x7f07002b;
        abc_dropdownitem_text_padding_left = 0x7f07002c;
        abc_search_view_preferred_height = 0x7f070038;
        abc_search_view_preferred_width = 0x7f070039;
        tooltip_precise_anchor_extra_offset = 0x7f07015f;
        tooltip_precise_anchor_threshold = 0x7f070160;
        tooltip_y_offset_non_touch = 0x7f070162;
        tooltip_y_offset_touch = 0x7f070163;
    }
}
