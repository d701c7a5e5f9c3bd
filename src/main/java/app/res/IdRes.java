/*
 * Holds view ids as public static final int fields, read by other code wherever a view id is
 * expected. The class has no methods and no mutable state. Fields with a value in the declaration
 * are compile-time constants that javac copies into each reading class. The blank finals from
 * xlistview_footer_hint_textview onward get their values from the static block when the class is
 * first initialized, so reads of them go through the field at run time.
 */
package app.res;

/**
 * View resource ids.
 */
public final class IdRes {
	/**
	 * A constant initializer means callers hold a copy of the number, not a reference to this
	 * field. After changing a value here, every class that reads it must be recompiled to see the
	 * new one.
	 */
	public static final int action0=2131689702;
	/**
	 * Declaration order follows the names, not the values: action_bar is 2131689556 while
	 * action_bar_activity_content on the next line is 2131689473. No code may assume the ids rise
	 * down the list.
	 */
	public static final int action_bar=2131689556;
	public static final int action_bar_activity_content=2131689473;
	public static final int action_bar_container=2131689555;
	public static final int action_bar_root=2131689551;
	public static final int action_bar_spinner=2131689474;
	public static final int action_bar_subtitle=2131689528;
	public static final int action_bar_title=2131689527;
	public static final int action_context_bar=2131689557;
	public static final int action_divider=2131689706;
	public static final int action_menu_divider=2131689475;
	public static final int action_menu_presenter=2131689476;
	public static final int action_mode_bar=2131689553;
	public static final int action_mode_bar_stub=2131689552;
	public static final int action_mode_close_button=2131689529;
	public static final int activity_chooser_view_content=2131689530;
	public static final int alertTitle=2131689540;
	public static final int always=2131689515;
	public static final int beginning=2131689512;
	public static final int bottom=2131689521;
	public static final int btn1=2131689732;
	public static final int btn2=2131689733;
	public static final int buttonPanel=2131689546;
	public static final int cancel_action=2131689703;
	public static final int checkbox=2131689548;
	public static final int chronometer=2131689709;
	public static final int collapseActionView=2131689516;
	public static final int contentPanel=2131689541;
	public static final int custom=2131689545;
	public static final int customPanel=2131689544;
	public static final int decor_content_parent=2131689554;
	public static final int default_activity_button=2131689533;
	public static final int dialog_iv=2131689657;
	public static final int dialog_tv=2131689658;
	public static final int disableHome=2131689500;
	public static final int edit_query=2131689558;
	public static final int empty_rootView=2131689684;
	public static final int end=2131689513;
	public static final int end_padder=2131689714;
	public static final int expand_activities_button=2131689531;
	public static final int expanded_menu=2131689547;
	public static final int home=2131689484;
	public static final int homeAsUp=2131689501;
	public static final int icon=2131689535;
	public static final int ifRoom=2131689517;
	public static final int image=2131689532;
	public static final int info=2131689713;
	public static final int lay_down=2131689525;
	public static final int left=2131689522;
	public static final int line1=2131689707;
	public static final int line3=2131689711;
	public static final int listMode=2131689497;
	public static final int list_item=2131689534;
	public static final int media_actions=2131689705;
	public static final int middle=2131689514;
	public static final int multiply=2131689507;
	public static final int never=2131689518;
	public static final int none=2131689502;
	public static final int normal=2131689498;
	public static final int parentPanel=2131689537;
	public static final int progress_circular=2131689486;
	public static final int progress_horizontal=2131689487;
	public static final int pull_out=2131689526;
	public static final int radio=2131689550;
	public static final int right=2131689523;
	public static final int screen=2131689508;
	public static final int scrollView=2131689542;
	public static final int search_badge=2131689560;
	public static final int search_bar=2131689559;
	public static final int search_button=2131689561;
	public static final int search_close_btn=2131689566;
	public static final int search_edit_frame=2131689562;
	public static final int search_go_btn=2131689568;
	public static final int search_mag_icon=2131689563;
	public static final int search_plate=2131689564;
	public static final int search_src_text=2131689565;
	public static final int search_voice_btn=2131689569;
	public static final int select_dialog_listview=2131689570;
	public static final int shortcut=2131689549;
	public static final int showCustom=2131689503;
	public static final int showHome=2131689504;
	public static final int showTitle=2131689505;
	public static final int split_action_bar=2131689494;
	public static final int src_atop=2131689509;
	public static final int src_in=2131689510;
	public static final int src_over=2131689511;
	public static final int status_bar_latest_event_content=2131689704;
	public static final int submit_area=2131689567;
	public static final int tabMode=2131689499;
	public static final int text=2131689712;
	public static final int text2=2131689710;
	public static final int textSpacerNoButtons=2131689543;
	public static final int time=2131689708;
	public static final int title=2131689536;
	public static final int title_template=2131689539;
	public static final int top=2131689524;
	public static final int topPanel=2131689538;
	public static final int up=2131689495;
	public static final int useLogo=2131689506;
	public static final int withText=2131689519;
	public static final int wrap_content=2131689520;
	/**
	 * Starting here the fields are blank finals, and Java requires each to be definitely assigned
	 * exactly once in the static block. A new field with no assignment there, or with two, fails
	 * to compile.
	 */
	public static final int xlistview_footer_hint_textview;
	public static final int xlistview_footer_progressbar;
	public static final int xlistview_header_arrow;
	public static final int xlistview_header_content;
	public static final int xlistview_header_hint_textview;
	/**
	 * This one has an inline value, so it is a compile-time constant usable as a switch case
	 * label. The xlistview fields around it are not constants, so code must compare them with if
	 * statements instead.
	 */
	public static final int xlistview_header_text=2131689756;
	public static final int xlistview_header_progressbar;

	/**
	 * Reading this or any later blank final from another class starts IdRes initialization if it
	 * has not yet run. Reading an inline constant such as action0 does not touch the class at all.
	 */
	public static final int swipe_refresh;
	public static final int textView;
	public static final int fl_content;
	public static final int no_login;
	public static final int viewstub_layout_empty;
	public static final int viewstub_layout_error;

	public static final int empty_img;
	public static final int empty_text;
	public static final int error_click;
	public static final int lLayout_bg;
	public static final int img_line;

	public static final int xlistview_footer_content;
	/**
	 * title_bar and the three tv_title_bar fields after it get 2131689760 to 2131689763 from the
	 * static block. Like the other blank finals, they are read from the class at run time.
	 */
	public static final int title_bar;
	public static final int tv_title_bar_back;
	public static final int tv_title_bar_title;
	public static final int tv_title_bar_btn;
	public static final int pb_;
	public static final int tv_;
	public static final int btn_pos;
	public static final int btn_neg;
	public static final int listview;
	public static final int ll_txt_msg;
	public static final int txt_title;

	// Assigned at class init, so these are not compile-time constants
	static {
		// No assignment here reads another field, so the order of the lines has no effect. They
		// are listed by name in character order, with capital letters before lowercase, as
		// lLayout_bg ahead of listview shows.
		btn_neg=2131689749;
		btn_pos=2131689751;
		empty_img=2131689685;
		empty_text=2131689686;
		error_click=2131689687;
		fl_content=2131689580;
		img_line=2131689750;
		lLayout_bg=2131689746;
		listview=2131689576;
		ll_txt_msg=2131689748;
		no_login=2131689579;
		pb_=2131689659;
		swipe_refresh=2131689575;
		textView=2131689697;
		title_bar=2131689760;
		tv_=2131689660;
		tv_title_bar_back=2131689761;
		tv_title_bar_btn=2131689763;
		tv_title_bar_title=2131689762;
		txt_title=2131689747;
		viewstub_layout_empty=2131689577;
		viewstub_layout_error=2131689578;
		xlistview_footer_content=2131689752;
		xlistview_footer_hint_textview=2131689754;
		xlistview_footer_progressbar=2131689753;
		xlistview_header_arrow=2131689758;
		xlistview_header_content=2131689755;
		xlistview_header_hint_textview=2131689757;
		// The block holds 29 assignments for the 29 blank finals declared above, one each.
		// Assigning a final static field anywhere outside this block, such as from a method, is a
		// compile error.
		xlistview_header_progressbar=2131689759;
	}

}
