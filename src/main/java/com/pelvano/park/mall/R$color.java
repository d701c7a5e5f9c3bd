package com.pelvano.park.mall;

/**
 * This class holds the resource IDs for the color type of this package's compiled resource table.
 * Every field is a static final int initialised with a literal, so javac inlines the number into
 * each class that reads it. If a value changes here and those callers are not recompiled, they
 * keep using the old ID. Each number must match the resource table built with this class. An ID
 * the table lacks makes lookups such as Resources.getColor throw Resources.NotFoundException. An
 * ID that points at a different entry returns the wrong color without any error.
 */
public final class R$color {
  /**
   * Every ID has the same layout: the top byte is the package (0x7f), the next byte is the type
   * (0x0e for all fields here), and the low 16 bits are the entry index. For example, 0x7f0e0000
   * splits into package 0x7f, type 0x0e and entry 0x0000. No field is 0, so callers can keep
   * treating 0 as "no color resource".
   */
  public static final int a2e = 0x7f0e0000;
  public static final int a5 = 0x7f0e0001;
  public static final int a6 = 0x7f0e0002;
  public static final int a7 = 0x7f0e0003;
  public static final int a8 = 0x7f0e0004;
  public static final int a86 = 0x7f0e0005;
  public static final int a95 = 0x7f0e0006;
  /**
   * Numbering does not follow name order. This entry and every other entry numbered 0x7f0e0187 or
   * higher sit after the whole 0x0000–0x0186 block, even though their names sort among the
   * earliest fields. Never derive an ID from a field's position in this file, and never assume the
   * fields run in ascending ID order. Read the value itself.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f0e0187;
  public static final int abc_background_cache_hint_selector_material_light = 0x7f0e0188;
  public static final int abc_color_highlight_material = 0x7f0e0189;
  /**
   * The lower run picks up here with 0x0007, the index right after a95 (0x0006). The three
   * upper-run fields just above it interrupt the sequence. Neighbouring lines in this file often
   * switch between the two runs.
   */
  public static final int abc_input_method_navigation_guard = 0x7f0e0007;
  public static final int abc_primary_text_disable_only_material_dark = 0x7f0e018a;
  public static final int abc_primary_text_disable_only_material_light = 0x7f0e018b;
  public static final int abc_primary_text_material_dark = 0x7f0e018c;
  public static final int abc_primary_text_material_light = 0x7f0e018d;
  public static final int abc_search_url_text = 0x7f0e018e;
  public static final int abc_search_url_text_normal = 0x7f0e0008;
  public static final int abc_search_url_text_pressed = 0x7f0e0009;
  public static final int abc_search_url_text_selected = 0x7f0e000a;
  public static final int abc_secondary_text_material_dark = 0x7f0e018f;
  public static final int abc_secondary_text_material_light = 0x7f0e0190;
  /**
   * Names that start with abc_, and names that end in _material_dark or _material_light, follow
   * the AppCompat library's resource naming. They draw their IDs from the same 0x7f0e sequence as
   * the app's own colors, so the two sets of fields interleave and share one index space.
   */
  public static final int accent_material_dark = 0x7f0e000b;
  public static final int accent_material_light = 0x7f0e000c;
  public static final int account = 0x7f0e000d;
  public static final int actionsheet_blue = 0x7f0e000e;
  public static final int actionsheet_gray = 0x7f0e000f;
  public static final int actionsheet_red = 0x7f0e0010;
  public static final int ad = 0x7f0e0011;
  public static final int ad_tr = 0x7f0e0012;
  public static final int add_product_hint = 0x7f0e0013;
  public static final int alertdialog_line = 0x7f0e0014;
  public static final int app_bg = 0x7f0e0015;
  public static final int b1 = 0x7f0e0016;
  public static final int b2 = 0x7f0e0017;
  public static final int b3 = 0x7f0e0018;
  public static final int b73 = 0x7f0e0019;
  public static final int b9 = 0x7f0e001a;
  public static final int ba = 0x7f0e001b;
  public static final int backgroundColor = 0x7f0e001c;
  public static final int backgroundColorPress = 0x7f0e001d;
  public static final int background_floating_material_dark = 0x7f0e001e;
  public static final int background_floating_material_light = 0x7f0e001f;
  public static final int background_material_dark = 0x7f0e0020;
  public static final int background_material_light = 0x7f0e0021;
  public static final int bb = 0x7f0e0022;
  public static final int bd = 0x7f0e0023;
  public static final int bfe = 0x7f0e0024;
  public static final int black = 0x7f0e0025;
  public static final int black_2 = 0x7f0e0026;
  public static final int black_tran = 0x7f0e0027;
  public static final int black_tran_22 = 0x7f0e0028;
  public static final int black_tran_4c = 0x7f0e0029;
  public static final int black_tran_66 = 0x7f0e002a;
  public static final int blue = 0x7f0e002b;
  public static final int bright_foreground_disabled_material_dark = 0x7f0e002c;
  public static final int bright_foreground_disabled_material_light = 0x7f0e002d;
  public static final int bright_foreground_inverse_material_dark = 0x7f0e002e;
  public static final int bright_foreground_inverse_material_light = 0x7f0e002f;
  public static final int bright_foreground_material_dark = 0x7f0e0030;
  public static final int bright_foreground_material_light = 0x7f0e0031;
  public static final int btn = 0x7f0e0032;
  public static final int btn_green = 0x7f0e0033;
  public static final int button_material_dark = 0x7f0e0034;
  public static final int button_material_light = 0x7f0e0035;
  public static final int c0 = 0x7f0e0036;
  public static final int c6 = 0x7f0e0037;
  public static final int c7 = 0x7f0e0038;
  public static final int c9 = 0x7f0e0039;
  public static final int c9c = 0x7f0e003a;
  public static final int card_bad = 0x7f0e003b;
  public static final int card_normal = 0x7f0e003c;
  public static final int card_tab_tab = 0x7f0e003d;
  public static final int card_tab_text = 0x7f0e003e;
  public static final int card_tab_text_press = 0x7f0e003f;
  public static final int card_warm = 0x7f0e0040;
  public static final int category_text = 0x7f0e0041;
  public static final int cb = 0x7f0e0042;
  public static final int cc = 0x7f0e0043;
  public static final int cc_tra = 0x7f0e0044;
  public static final int cd = 0x7f0e0045;
  /**
   * The hex-looking part of this name belongs to the resource name only. The field's value is a
   * resource ID, not a color. Resolve it through Resources or ContextCompat to get the ARGB value.
   * If this number goes straight into a method that expects a color int, such as
   * setBackgroundColor or setTextColor, the view is painted with the ID's own bits instead of the
   * resource's color.
   */
  public static final int color_00C39F = 0x7f0e0046;
  public static final int color_20000000 = 0x7f0e0047;
  public static final int color_2CC5A3 = 0x7f0e0048;
  public static final int color_40000000 = 0x7f0e0049;
  public static final int color_4A4F53 = 0x7f0e004a;
  public static final int color_576b95 = 0x7f0e004b;
  public static final int color_78E3CB = 0x7f0e004c;
  public static final int color_80000000 = 0x7f0e004d;
  public static final int color_8D9399 = 0x7f0e004e;
  public static final int color_8b8b8b = 0x7f0e004f;
  public static final int color_ACACAC = 0x7f0e0050;
  public static final int color_DEDEDE = 0x7f0e0051;
  public static final int color_EC4832 = 0x7f0e0052;
  public static final int color_EFEFF4 = 0x7f0e0053;
  public static final int color_FEC0D5 = 0x7f0e0054;
  public static final int color_FF9ABC = 0x7f0e0055;
  public static final int color_FFA3C1 = 0x7f0e0056;
  public static final int color_FFF2F6 = 0x7f0e0057;
  public static final int color_cacaca = 0x7f0e0058;
  public static final int color_ff7da8 = 0x7f0e0059;
  public static final int colorbd = 0x7f0e005a;
  public static final int colordb = 0x7f0e005b;
  public static final int common_btn_press = 0x7f0e005c;
  public static final int common_color_text_content = 0x7f0e005d;
  public static final int common_color_text_content_selected = 0x7f0e005e;
  public static final int common_color_title_text = 0x7f0e005f;
  public static final int commont_txt = 0x7f0e0060;
  public static final int commont_txt2 = 0x7f0e0061;
  public static final int contents_text = 0x7f0e0062;
  public static final int coupon_item_enable = 0x7f0e0063;
  public static final int d2 = 0x7f0e0064;
  public static final int d6 = 0x7f0e0065;
  public static final int d7 = 0x7f0e0066;
  public static final int d85 = 0x7f0e0067;
  public static final int d9 = 0x7f0e0068;
  public static final int dc = 0x7f0e0069;
  public static final int de = 0x7f0e006a;
  public static final int default_white = 0x7f0e006b;
  public static final int dialogtransparent = 0x7f0e006c;
  public static final int diary_calendar_bg = 0x7f0e006d;
  public static final int diary_calendar_date_bg = 0x7f0e006e;
  public static final int diary_calendar_selected_date_bg = 0x7f0e006f;
  public static final int diary_calendar_selected_month_date_color = 0x7f0e0070;
  public static final int diary_calendar_todate_bg = 0x7f0e0071;
  public static final int diary_calendar_todate_color = 0x7f0e0072;
  public static final int diary_calendar_unselected_month_date_color = 0x7f0e0073;
  public static final int dim_foreground_disabled_material_dark = 0x7f0e0074;
  public static final int dim_foreground_disabled_material_light = 0x7f0e0075;
  public static final int dim_foreground_material_dark = 0x7f0e0076;
  public static final int dim_foreground_material_light = 0x7f0e0077;
  public static final int dimgrey = 0x7f0e0078;
  public static final int e1 = 0x7f0e0079;
  public static final int e5 = 0x7f0e007a;
  public static final int e7 = 0x7f0e007b;
  public static final int e7e = 0x7f0e007c;
  public static final int e7e7e7 = 0x7f0e007d;
  public static final int e8 = 0x7f0e007e;
  public static final int e85 = 0x7f0e007f;
  public static final int e95 = 0x7f0e0080;
  public static final int e96 = 0x7f0e0081;
  public static final int ea = 0x7f0e0082;
  public static final int ea5 = 0x7f0e0083;
  public static final int eb = 0x7f0e0084;
  public static final int ed = 0x7f0e0085;
  public static final int ee = 0x7f0e0086;
  public static final int ef = 0x7f0e0087;
  public static final int ef3 = 0x7f0e0088;
  public static final int encode_view = 0x7f0e0089;
  public static final int exit = 0x7f0e008a;
  public static final int f = 0x7f0e008b;
  public static final int f0 = 0x7f0e008c;
  public static final int f2 = 0x7f0e008d;
  public static final int f23 = 0x7f0e008e;
  public static final int f3 = 0x7f0e008f;
  public static final int f3_tra = 0x7f0e0090;
  public static final int f3f3f3 = 0x7f0e0091;
  public static final int f5 = 0x7f0e0092;
  public static final int f6 = 0x7f0e0093;
  public static final int f7 = 0x7f0e0094;
  public static final int f7_tr = 0x7f0e0095;
  public static final int f8 = 0x7f0e0096;
  public static final int f84 = 0x7f0e0097;
  public static final int f96 = 0x7f0e0098;
  public static final int fa = 0x7f0e0099;
  public static final int fb5 = 0x7f0e009a;
  public static final int fba = 0x7f0e009b;
  public static final int fbd = 0x7f0e009c;
  public static final int fcd = 0x7f0e009d;
  public static final int fd7 = 0x7f0e009e;
  public static final int fdb = 0x7f0e009f;
  public static final int fe7 = 0x7f0e00a0;
  public static final int fe9 = 0x7f0e00a1;
  public static final int fec = 0x7f0e00a2;
  public static final int fee = 0x7f0e00a3;
  public static final int fee_tra_bf = 0x7f0e00a4;
  public static final int ff2 = 0x7f0e00a5;
  public static final int ff5 = 0x7f0e00a6;
  public static final int ff6 = 0x7f0e00a7;
  public static final int ff7 = 0x7f0e00a8;
  public static final int ff7_tr = 0x7f0e00a9;
  public static final int ff7_tr_66 = 0x7f0e00aa;
  public static final int ff7_tr_bf = 0x7f0e00ab;
  public static final int ff8 = 0x7f0e00ac;
  public static final int ff9 = 0x7f0e00ad;
  public static final int ffa = 0x7f0e00ae;
  public static final int ffa3 = 0x7f0e00af;
  public static final int ffa5 = 0x7f0e00b0;
  public static final int ffb = 0x7f0e00b1;
  public static final int ffbc = 0x7f0e00b2;
  public static final int ffbd = 0x7f0e00b3;
  public static final int ffc = 0x7f0e00b4;
  public static final int ffc5 = 0x7f0e00b5;
  public static final int ffcf = 0x7f0e00b6;
  public static final int ffd = 0x7f0e00b7;
  public static final int ffe = 0x7f0e00b8;
  public static final int ffffff = 0x7f0e00b9;
  public static final int font1 = 0x7f0e00ba;
  public static final int font10 = 0x7f0e00bb;
  public static final int font11 = 0x7f0e00bc;
  public static final int font12 = 0x7f0e00bd;
  public static final int font13 = 0x7f0e00be;
  public static final int font14 = 0x7f0e00bf;
  public static final int font1e = 0x7f0e00c0;
  public static final int font2 = 0x7f0e00c1;
  public static final int font2c = 0x7f0e00c2;
  public static final int font3 = 0x7f0e00c3;
  public static final int font4 = 0x7f0e00c4;
  public static final int font5 = 0x7f0e00c5;
  public static final int font51 = 0x7f0e00c6;
  public static final int font5f = 0x7f0e00c7;
  public static final int font6 = 0x7f0e00c8;
  public static final int font6a = 0x7f0e00c9;
  public static final int font7b = 0x7f0e00ca;
  public static final int font7d = 0x7f0e00cb;
  public static final int font8 = 0x7f0e00cc;
  public static final int font80 = 0x7f0e00cd;
  public static final int font89 = 0x7f0e00ce;
  public static final int font8b = 0x7f0e00cf;
  public static final int font9 = 0x7f0e00d0;
  public static final int font99 = 0x7f0e00d1;
  public static final int fonta5 = 0x7f0e00d2;
  public static final int fonta6 = 0x7f0e00d3;
  public static final int fonta7 = 0x7f0e00d4;
  public static final int fontbd = 0x7f0e00d5;
  public static final int fontcf = 0x7f0e00d6;
  public static final int fontd6 = 0x7f0e00d7;
  public static final int fonteb = 0x7f0e00d8;
  public static final int fontf7 = 0x7f0e00d9;
  public static final int foreground_material_dark = 0x7f0e00da;
  public static final int foreground_material_light = 0x7f0e00db;
  public static final int gray = 0x7f0e00dc;
  public static final int green = 0x7f0e00dd;
  public static final int group1 = 0x7f0e00de;
  public static final int group2 = 0x7f0e00df;
  public static final int group3 = 0x7f0e00e0;
  public static final int group4 = 0x7f0e00e1;
  public static final int group5 = 0x7f0e00e2;
  public static final int group6 = 0x7f0e00e3;
  public static final int group7 = 0x7f0e00e4;
  public static final int group8 = 0x7f0e00e5;
  public static final int guide_01 = 0x7f0e00e6;
  public static final int guide_02 = 0x7f0e00e7;
  public static final int guide_03 = 0x7f0e00e8;
  public static final int guide_04 = 0x7f0e00e9;
  public static final int half_transparent = 0x7f0e00ea;
  public static final int highlighted_text_material_dark = 0x7f0e00eb;
  public static final int highlighted_text_material_light = 0x7f0e00ec;
  public static final int hint_color = 0x7f0e00ed;
  public static final int hint_foreground_material_dark = 0x7f0e00ee;
  public static final int hint_foreground_material_light = 0x7f0e00ef;
  public static final int home_text = 0x7f0e00f0;
  public static final int home_title_bg = 0x7f0e00f1;
  public static final int huise = 0x7f0e00f2;
  public static final int item_product_text = 0x7f0e00f3;
  public static final int item_product_title = 0x7f0e00f4;
  public static final int line_color = 0x7f0e00f5;
  public static final int login_hint_txt = 0x7f0e00f6;
  public static final int material_blue_grey_800 = 0x7f0e00f7;
  public static final int material_blue_grey_900 = 0x7f0e00f8;
  public static final int material_blue_grey_950 = 0x7f0e00f9;
  public static final int material_deep_teal_200 = 0x7f0e00fa;
  public static final int material_deep_teal_500 = 0x7f0e00fb;
  public static final int material_grey_100 = 0x7f0e00fc;
  public static final int material_grey_300 = 0x7f0e00fd;
  public static final int material_grey_50 = 0x7f0e00fe;
  public static final int material_grey_600 = 0x7f0e00ff;
  public static final int material_grey_800 = 0x7f0e0100;
  public static final int material_grey_850 = 0x7f0e0101;
  public static final int material_grey_900 = 0x7f0e0102;
  public static final int mi_card_default_background_color = 0x7f0e0103;
  public static final int mi_card_ok_background_color = 0x7f0e0104;
  public static final int money_color = 0x7f0e0105;
  public static final int notificationsfont = 0x7f0e0106;
  public static final int parking_detail_text_color = 0x7f0e0107;
  public static final int pay_ok_text_color = 0x7f0e0108;
  public static final int pay_txt = 0x7f0e0109;
  public static final int possible_result_points = 0x7f0e010a;
  public static final int primary_dark_material_dark = 0x7f0e010b;
  public static final int primary_dark_material_light = 0x7f0e010c;
  public static final int primary_material_dark = 0x7f0e010d;
  public static final int primary_material_light = 0x7f0e010e;
  public static final int primary_text_default_material_dark = 0x7f0e010f;
  public static final int primary_text_default_material_light = 0x7f0e0110;
  public static final int primary_text_disabled_material_dark = 0x7f0e0111;
  public static final int primary_text_disabled_material_light = 0x7f0e0112;
  public static final int product_detail_bottom_1 = 0x7f0e0113;
  public static final int product_detail_bottom_2 = 0x7f0e0114;
  public static final int product_detail_bottom_3 = 0x7f0e0115;
  public static final int product_detail_bottom_4 = 0x7f0e0116;
  public static final int product_detail_bottom_5 = 0x7f0e0117;
  public static final int product_detail_bottom_default = 0x7f0e0118;
  public static final int product_transparent = 0x7f0e0119;
  public static final int red = 0x7f0e011a;
  public static final int result_minor_text = 0x7f0e011b;
  public static final int result_points = 0x7f0e011c;
  public static final int result_text = 0x7f0e011d;
  public static final int result_view = 0x7f0e011e;
  public static final int ripple_material_dark = 0x7f0e011f;
  public static final int ripple_material_light = 0x7f0e0120;
  public static final int search_result_prompt = 0x7f0e0121;
  public static final int secondary_text_default_material_dark = 0x7f0e0122;
  public static final int secondary_text_default_material_light = 0x7f0e0123;
  public static final int secondary_text_disabled_material_dark = 0x7f0e0124;
  public static final int secondary_text_disabled_material_light = 0x7f0e0125;
  public static final int setting_text_content = 0x7f0e0126;
  public static final int setting_text_label = 0x7f0e0127;
  public static final int skintype_color_text = 0x7f0e0128;
  public static final int skintype_color_text_login_selected = 0x7f0e0129;
  public static final int skintype_color_text_selected = 0x7f0e012a;
  public static final int status_text = 0x7f0e012b;
  public static final int switch_thumb_disabled_material_dark = 0x7f0e012c;
  public static final int switch_thumb_disabled_material_light = 0x7f0e012d;
  /**
   * This field jumps to the upper run, taking 0x0191, and the next field takes 0x0192. The fields
   * around it stay in the lower run, at 0x012d above and 0x012e below. Reordering these lines has
   * no effect on the IDs, because only the numbers matter.
   */
  public static final int switch_thumb_material_dark = 0x7f0e0191;
  public static final int switch_thumb_material_light = 0x7f0e0192;
  public static final int switch_thumb_normal_material_dark = 0x7f0e012e;
  public static final int switch_thumb_normal_material_light = 0x7f0e012f;
  public static final int tab_text = 0x7f0e0130;
  /**
   * This field and text_color take the last two indexes, 0x0193 and 0x0194. The tab_text field
   * just above belongs to the lower run at 0x0130. Any range check over this type must therefore
   * allow indexes up to 0x0194, not just up to yellow's 0x0186.
   */
  public static final int tab_text_color = 0x7f0e0193;
  public static final int text_color = 0x7f0e0194;
  public static final int title_bar_bg = 0x7f0e0131;
  public static final int title_bar_color = 0x7f0e0132;
  public static final int title_bar_text = 0x7f0e0133;
  public static final int tran_a0 = 0x7f0e0134;
  public static final int trans = 0x7f0e0135;
  public static final int transparent = 0x7f0e0136;
  public static final int transparent_to = 0x7f0e0137;
  public static final int txt_input_color = 0x7f0e0138;
  public static final int user_comment_text = 0x7f0e0139;
  public static final int user_tabs_text = 0x7f0e013a;
  public static final int user_tabs_text_selected = 0x7f0e013b;
  public static final int viewfinder_frame = 0x7f0e013c;
  public static final int viewfinder_laser = 0x7f0e013d;
  public static final int viewfinder_mask = 0x7f0e013e;
  public static final int wallet_item = 0x7f0e013f;
  public static final int white = 0x7f0e0140;
  public static final int white_tran = 0x7f0e0141;
  public static final int white_tran_33 = 0x7f0e0142;
  public static final int write_comment_comment_hint = 0x7f0e0143;
  public static final int write_comment_i_comment = 0x7f0e0144;
  public static final int write_comment_star_msg = 0x7f0e0145;
  public static final int x007 = 0x7f0e0146;
  public static final int x00a = 0x7f0e0147;
  public static final int x00c = 0x7f0e0148;
  public static final int x01c = 0x7f0e0149;
  public static final int x03b = 0x7f0e014a;
  public static final int x04b = 0x7f0e014b;
  public static final int x0d8 = 0x7f0e014c;
  public static final int x0f9 = 0x7f0e014d;
  public static final int x109 = 0x7f0e014e;
  public static final int x12a = 0x7f0e014f;
  public static final int x1a = 0x7f0e0150;
  public static final int x1ac = 0x7f0e0151;
  public static final int x229 = 0x7f0e0152;
  public static final int x235 = 0x7f0e0153;
  public static final int x25a = 0x7f0e0154;
  public static final int x29 = 0x7f0e0155;
  public static final int x2b6 = 0x7f0e0156;
  public static final int x2ca = 0x7f0e0157;
  public static final int x2cc = 0x7f0e0158;
  public static final int x33 = 0x7f0e0159;
  public static final int x36a = 0x7f0e015a;
  public static final int x38 = 0x7f0e015b;
  public static final int x3a7 = 0x7f0e015c;
  public static final int x3a9 = 0x7f0e015d;
  public static final int x3ab = 0x7f0e015e;
  public static final int x3ba = 0x7f0e015f;
  public static final int x3db = 0x7f0e0160;
  public static final int x3e9 = 0x7f0e0161;
  public static final int x3f9 = 0x7f0e0162;
  public static final int x48 = 0x7f0e0163;
  public static final int x4a = 0x7f0e0164;
  public static final int x4cd = 0x7f0e0165;
  public static final int x509 = 0x7f0e0166;
  public static final int x565 = 0x7f0e0167;
  public static final int x576 = 0x7f0e0168;
  public static final int x57b = 0x7f0e0169;
  public static final int x589 = 0x7f0e016a;
  public static final int x5f6 = 0x7f0e016b;
  public static final int x62 = 0x7f0e016c;
  public static final int x62b = 0x7f0e016d;
  public static final int x66 = 0x7f0e016e;
  public static final int x686 = 0x7f0e016f;
  public static final int x74 = 0x7f0e0170;
  public static final int x79 = 0x7f0e0171;
  public static final int x79_t = 0x7f0e0172;
  public static final int x7b = 0x7f0e0173;
  public static final int x80 = 0x7f0e0174;
  public static final int x808 = 0x7f0e0175;
  public static final int x83f = 0x7f0e0176;
  public static final int x85 = 0x7f0e0177;
  public static final int x88 = 0x7f0e0178;
  public static final int x89 = 0x7f0e0179;
  public static final int x8a = 0x7f0e017a;
  public static final int x8b = 0x7f0e017b;
  public static final int x8c = 0x7f0e017c;
  public static final int x8f = 0x7f0e017d;
  public static final int x91 = 0x7f0e017e;
  public static final int x93 = 0x7f0e017f;
  public static final int x94 = 0x7f0e0180;
  public static final int x98 = 0x7f0e0181;
  public static final int x99 = 0x7f0e0182;
  public static final int x9b = 0x7f0e0183;
  public static final int x9da = 0x7f0e0184;
  public static final int x9f = 0x7f0e0185;
  /**
   * This is the last entry of the lower run, at index 0x0186. The 14 upper entries cover 0x0187 to
   * 0x0194. Together the 405 fields fill indexes 0x0000 through 0x0194 with no gap and no repeated
   * value, so each ID maps back to exactly one name. A duplicate value would make two names
   * resolve to the same color.
   */
  public static final int yellow = 0x7f0e0186;
}
