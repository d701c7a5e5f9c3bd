/*
 * Holds layout ids as public static final int fields for code that needs a layout reference; the
 * class has no methods or other state. The first group carries inline values, so javac inlines
 * them into callers at compile time. The last eight are blank finals whose numbers the static
 * block supplies when LayoutRes is initialized.
 */
package app.res;

/**
 * Layout resource ids.
 */
public final class LayoutRes {
	/**
	 * A change to any inline value here only reaches other classes once they are recompiled,
	 * because each holds its own copy of the number.
	 */
	public static final int abc_action_bar_title_item=2130968576;
	public static final int abc_action_bar_up_container=2130968577;
	public static final int abc_action_bar_view_list_nav_layout=2130968578;
	public static final int abc_action_menu_item_layout=2130968579;
	public static final int abc_action_menu_layout=2130968580;
	public static final int abc_action_mode_bar=2130968581;
	public static final int abc_action_mode_close_item_material=2130968582;
	public static final int abc_activity_chooser_view=2130968583;
	public static final int abc_activity_chooser_view_list_item=2130968584;
	public static final int abc_alert_dialog_material=2130968585;
	public static final int abc_dialog_title_material=2130968586;
	public static final int abc_expanded_menu_layout=2130968587;
	public static final int abc_list_menu_item_checkbox=2130968588;
	public static final int abc_list_menu_item_icon=2130968589;
	public static final int abc_list_menu_item_layout=2130968590;
	public static final int abc_list_menu_item_radio=2130968591;
	public static final int abc_popup_menu_item_layout=2130968592;
	public static final int abc_screen_content_include=2130968593;
	public static final int abc_screen_simple=2130968594;
	public static final int abc_screen_simple_overlay_action_mode=2130968595;
	public static final int abc_screen_toolbar=2130968596;
	public static final int abc_search_dropdown_item_icons_2line=2130968597;
	public static final int abc_search_view=2130968598;
	public static final int abc_select_dialog_material=2130968599;
	public static final int dialog_item=2130968627;
	public static final int layout_empty=2130968641;
	public static final int layout_error=2130968642;
	public static final int notification_media_action=2130968646;
	public static final int notification_media_cancel_action=2130968647;
	public static final int notification_template_big_media=2130968648;
	public static final int notification_template_big_media_narrow=2130968649;
	public static final int notification_template_lines=2130968650;
	public static final int notification_template_media=2130968651;
	public static final int notification_template_part_chronometer=2130968652;
	public static final int notification_template_part_time=2130968653;
	public static final int select_dialog_item_material=2130968661;
	public static final int select_dialog_multichoice_material=2130968662;
	public static final int select_dialog_singlechoice_material=2130968663;
	public static final int support_simple_spinner_dropdown_item=2130968667;
	public static final int yimi_title_bar=2130968675;

	/**
	 * These eight are not constant expressions, so they cannot label switch cases. A read from
	 * another class triggers initialization of LayoutRes before the value is returned.
	 */
	public static final int view_alertdialog;
	public static final int xlistview_footer;
	public static final int xlistview_header;
	public static final int dialog_progress;
	public static final int loading_footer;
	public static final int activity_developer_option;
	public static final int abstitle_ui;
	public static final int abslist_ui;

	// Assigned at class init, so these are not compile-time constants
	static {
		// Each of the eight blank finals above gets exactly one assignment here, which the
		// compiler checks. The lines run in name order and none depends on another, so reordering
		// them changes nothing.
		abslist_ui=2130968601;
		abstitle_ui=2130968602;
		activity_developer_option=2130968609;
		dialog_progress=2130968628;
		loading_footer=2130968644;
		view_alertdialog=2130968672;
		xlistview_footer=2130968673;
		xlistview_header=2130968674;
	}
}
