/*
 * Holds string ids as public static final int fields, most of them inlined into callers as
 * compile-time constants. Only loading is a blank final, set by the static block when StringRes is
 * initialized.
 */
package app.res;

/**
 * String resource ids.
 */
public final class StringRes {
	/**
	 * Values are not sequential: status_bar_notification_info_overflow is 2131230737 and the next
	 * field, pull_to_refresh_pull_up_label, is 2131230947.
	 */
	public static final int abc_action_bar_home_description=2131230720;
	public static final int abc_action_bar_home_description_format=2131230721;
	public static final int abc_action_bar_home_subtitle_description_format=2131230722;
	public static final int abc_action_bar_up_description=2131230723;
	public static final int abc_action_menu_overflow_description=2131230724;
	public static final int abc_action_mode_done=2131230725;
	public static final int abc_activity_chooser_view_see_all=2131230726;
	public static final int abc_activitychooserview_choose_application=2131230727;
	public static final int abc_search_hint=2131230728;
	public static final int abc_searchview_description_clear=2131230729;
	public static final int abc_searchview_description_query=2131230730;
	public static final int abc_searchview_description_search=2131230731;
	public static final int abc_searchview_description_submit=2131230732;
	public static final int abc_searchview_description_voice=2131230733;
	public static final int abc_shareactionprovider_share_with=2131230734;
	public static final int abc_shareactionprovider_share_with_application=2131230735;
	public static final int abc_toolbar_collapse_description=2131230736;
	public static final int status_bar_notification_info_overflow=2131230737;
	public static final int pull_to_refresh_pull_up_label=2131230947;
	public static final int un_connect=2131231005;
	public static final int xlistview_footer_hint_normal=2131231025;
	public static final int xlistview_footer_hint_ready=2131231026;
	public static final int xlistview_header_hint_loading=2131231027;
	public static final int xlistview_header_hint_normal=2131231028;
	public static final int xlistview_header_hint_ready=2131231029;
	public static final int xlistview_header_last_time=2131231030;

	/**
	 * Because loading is not a constant expression, it cannot be a switch case label. Reading it
	 * from elsewhere runs this class's initialization first.
	 */
	public static final int loading;

	// Assigned at class init, so this is not a compile-time constant
	static {
		// This single assignment is required: removing it, or adding a second, makes loading fail
		// the compiler's definite-assignment checks.
		loading=2131230877;
	}
}
