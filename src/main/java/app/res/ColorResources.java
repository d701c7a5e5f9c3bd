/*
 * Maps resource names to fixed int identifiers using public static final int fields on a final
 * class with no methods and no instance state. Code elsewhere reads a field by name and passes the
 * number on; nothing here looks values up, checks them or computes them. Every field except d7 has
 * a constant initializer, so javac copies its value into each class that reads it, and a changed
 * number reaches those callers only when they are recompiled. d7 alone is a blank final, declared
 * without an initializer and set once by the static block at the bottom.
 */
package app.res;

/** Color resource definitions.
 */
public final class ColorResources {

    /**
     * Declaration order does not follow numeric order. This field holds 2131624327, while
     * abc_input_method_navigation_guard, three declarations below, holds 2131623943, which is 384
     * lower. Position in the file therefore says nothing about a field's number.
     */
    public static final int abc_background_cache_hint_selector_material_dark=
                        2131624327;
    public static final int abc_background_cache_hint_selector_material_light=
                        2131624328;
    public static final int abc_color_highlight_material=
                        2131624329;
    /**
     * The abc_ names fall into two runs of values. This field and the three suffixed
     * abc_search_url_text_ variants hold 2131623943 to 2131623946, near the bottom of the class's
     * range. The other ten abc_ fields hold 2131624327 to 2131624336, near the top.
     */
    public static final int abc_input_method_navigation_guard=
                        2131623943;
    public static final int abc_primary_text_disable_only_material_dark=
                        2131624330;
    public static final int abc_primary_text_disable_only_material_light=
                        2131624331;
    public static final int abc_primary_text_material_dark=
                        2131624332;
    public static final int abc_primary_text_material_light=
                        2131624333;
    public static final int abc_search_url_text=
                        2131624334;
    public static final int abc_search_url_text_normal=
                        2131623944;
    public static final int abc_search_url_text_pressed=
                        2131623945;
    public static final int abc_search_url_text_selected=
                        2131623946;
    public static final int abc_secondary_text_material_dark=
                        2131624335;
    public static final int abc_secondary_text_material_light=
                        2131624336;
    /**
     * The values step from 2131623948 here to actionsheet_blue's 2131623950, and no field in this
     * class holds 2131623949. The sequence has unassigned numbers like this in several places, for
     * example 2131623957 between alertdialog_line and b1.
     */
    public static final int accent_material_dark=
                        2131623947;
    public static final int accent_material_light=
                        2131623948;
    public static final int actionsheet_blue=
                        2131623950;
    public static final int actionsheet_gray=
                        2131623951;
    public static final int actionsheet_red=
                        2131623952;
    public static final int ad=
                        2131623953;
    public static final int ad_tr=
                        2131623954;
    public static final int add_product_hint=
                        2131623955;
    public static final int alertdialog_line=
                        2131623956;
    /**
     * The four background_ fields hold 2131623966 to 2131623969. backgroundColor and
     * backgroundColorPress are declared after them but hold the lower 2131623964 and 2131623965,
     * so the numbering puts the capitalised names first, the reverse of their order in this file.
     */
    public static final int background_floating_material_dark=
                        2131623966;
    public static final int background_floating_material_light=
                        2131623967;
    public static final int background_material_dark=
                        2131623968;
    public static final int background_material_light=
                        2131623969;
    public static final int backgroundColor=
                        2131623964;
    public static final int backgroundColorPress=
                        2131623965;
    /**
     * black holds 2131623973 and black_tran holds 2131623975; no field here holds 2131623974.
     */
    public static final int black=
                        2131623973;
    public static final int black_tran=
                        2131623975;
    public static final int black_tran_22=
                        2131623976;
    public static final int black_tran_4c=
                        2131623977;
    public static final int black_tran_66=
                        2131623978;
    public static final int blue=
                        2131623979;
    public static final int bright_foreground_disabled_material_dark=
                        2131623980;
    public static final int bright_foreground_disabled_material_light=
                        2131623981;
    public static final int bright_foreground_inverse_material_dark=
                        2131623982;
    public static final int bright_foreground_inverse_material_light=
                        2131623983;
    public static final int bright_foreground_material_dark=
                        2131623984;
    public static final int bright_foreground_material_light=
                        2131623985;
    public static final int button_material_dark=
                        2131623988;
    public static final int button_material_light=
                        2131623989;
    /**
     * card_bad's 2131623995 comes right after c9c's 2131623994, which is declared in the
     * short-name group further down. The long-name and short-name groups draw from one shared
     * sequence, so any number taken from one group has to be checked against the other.
     */
    public static final int card_bad=
                        2131623995;
    public static final int card_normal=
                        2131623996;
    public static final int card_tab_tab=
                        2131623997;
    public static final int card_tab_text=
                        2131623998;
    public static final int card_tab_text_press=
                        2131623999;
    public static final int card_warm=
                        2131624000;
    /**
     * cc_tra holds 2131624004, which lies between cc (2131624003) and cd (2131624005) in the
     * short-name group. Here it is declared before category_text, which holds the lower
     * 2131624001.
     */
    public static final int cc_tra=
                        2131624004;
    public static final int category_text=
                        2131624001;
    /**
     * The letter-and-digit suffixes in these names are not the field values. color_00C39F holds
     * 2131624006, and the run climbs by one per field to colordb at 2131624027. Names with
     * uppercase letters are numbered before lowercase ones with the same lead character:
     * color_8D9399 at 2131624014 precedes color_8b8b8b at 2131624015.
     */
    public static final int color_00C39F=
                        2131624006;
    public static final int color_20000000=
                        2131624007;
    public static final int color_2CC5A3=
                        2131624008;
    public static final int color_40000000=
                        2131624009;
    public static final int color_4A4F53=
                        2131624010;
    public static final int color_576b95=
                        2131624011;
    public static final int color_78E3CB=
                        2131624012;
    public static final int color_80000000=
                        2131624013;
    public static final int color_8D9399=
                        2131624014;
    public static final int color_8b8b8b=
                        2131624015;
    public static final int color_ACACAC=
                        2131624016;
    public static final int color_DEDEDE=
                        2131624017;
    public static final int color_EC4832=
                        2131624018;
    public static final int color_EFEFF4=
                        2131624019;
    public static final int color_FEC0D5=
                        2131624020;
    public static final int color_FF9ABC=
                        2131624021;
    public static final int color_FFA3C1=
                        2131624022;
    public static final int color_FFF2F6=
                        2131624023;
    public static final int color_cacaca=
                        2131624024;
    public static final int color_ff7da8=
                        2131624025;
    public static final int colorbd=
                        2131624026;
    public static final int colordb=
                        2131624027;
    /**
     * a2e's 2131623936 is the smallest value in the class. Every field's value lies between it and
     * tab_text_color's 2131624339, a span of 404 numbers, some of which no field uses.
     */
    public static final int a2e=
                        2131623936;
    public static final int a5=
                        2131623937;
    public static final int a6=
                        2131623938;
    public static final int a7=
                        2131623939;
    public static final int a8=
                        2131623940;
    public static final int a86=
                        2131623941;
    public static final int a95=
                        2131623942;
    public static final int b1=
                        2131623958;
    public static final int b2=
                        2131623959;
    public static final int b3=
                        2131623960;
    public static final int b73=
                        2131623961;
    public static final int b9=
                        2131623962;
    public static final int ba=
                        2131623963;
    public static final int bb=
                        2131623970;
    public static final int bd=
                        2131623971;
    public static final int bfe=
                        2131623972;
    public static final int c0=
                        2131623990;
    public static final int c6=
                        2131623991;
    public static final int c7=
                        2131623992;
    public static final int c9=
                        2131623993;
    public static final int c9c=
                        2131623994;
    public static final int cb=
                        2131624002;
    public static final int cc=
                        2131624003;
    public static final int cd=
                        2131624005;
    public static final int d2=
                        2131624036;
    /**
     * d6's 2131624037 and d85's 2131624039 bracket 2131624038, the value the static block assigns
     * to d7. d7 therefore keeps its place in the sequence even though its declaration has no
     * initializer.
     */
    public static final int d6=
                        2131624037;
    /**
     * This is a blank final, and the compiler requires it to be definitely assigned exactly once
     * in a static initializer. Removing the assignment in the block at the bottom, or adding a
     * second one, fails to compile. It is not a constant variable, so other classes read it with a
     * field access at run time instead of inlining it. It also cannot be used as a switch case
     * label or an annotation element value, unlike every other field here.
     */
    public static final int d7;
    public static final int d85=
                        2131624039;
    public static final int d9=
                        2131624040;
    public static final int dc=
                        2131624041;
    public static final int de=
                        2131624042;
    /**
     * e1's 2131624057 directly follows dimgrey's 2131624056, although dimgrey is declared much
     * later. Between e7 (2131624059) and e8 (2131624062), the numbers 2131624060 and 2131624061
     * belong to e7e and e7e7e7 in the later group.
     */
    public static final int e1=
                        2131624057;
    public static final int e5=
                        2131624058;
    public static final int e7=
                        2131624059;
    public static final int e8=
                        2131624062;
    public static final int e85=
                        2131624063;
    public static final int e95=
                        2131624064;
    public static final int e96=
                        2131624065;
    public static final int ea=
                        2131624066;
    public static final int eb=
                        2131624068;
    public static final int ed=
                        2131624069;
    public static final int ee=
                        2131624070;
    public static final int ef=
                        2131624071;
    public static final int f0=
                        2131624076;
    public static final int f2=
                        2131624077;
    public static final int f3=
                        2131624079;
    public static final int f5=
                        2131624082;
    public static final int f6=
                        2131624083;
    public static final int f7=
                        2131624084;
    public static final int f8=
                        2131624086;
    public static final int f96=
                        2131624088;
    public static final int fa=
                        2131624089;
    public static final int fb5=
                        2131624090;
    public static final int fba=
                        2131624091;
    public static final int fbd=
                        2131624092;
    public static final int fcd=
                        2131624093;
    public static final int fd7=
                        2131624094;
    public static final int fdb=
                        2131624095;
    public static final int fe7=
                        2131624096;
    public static final int fe9=
                        2131624097;
    public static final int fec=
                        2131624098;
    public static final int fee=
                        2131624099;
    /**
     * ff2 holds 2131624101, after fee's 2131624099; the 2131624100 between them belongs to
     * fee_tra_bf in the later group. In the same way, the gap from ff7 (2131624104) to ff8
     * (2131624108) is filled by the three ff7_tr fields.
     */
    public static final int ff2=
                        2131624101;
    public static final int ff5=
                        2131624102;
    public static final int ff6=
                        2131624103;
    public static final int ff7=
                        2131624104;
    public static final int ff8=
                        2131624108;
    public static final int ff9=
                        2131624109;
    public static final int ffa=
                        2131624110;
    public static final int ffb=
                        2131624113;
    public static final int ffc=
                        2131624116;
    public static final int ffd=
                        2131624119;
    public static final int ffe=
                        2131624120;
    /**
     * From x007 at 2131624262 to x9f at 2131624325, the 64 x-prefixed fields rise by exactly one
     * per declaration with no gaps. The numbering compares names character by character, so x1a
     * (2131624272) comes before x1ac (2131624273), and x29 (2131624277) comes after x25a
     * (2131624276).
     */
    public static final int x007=
                        2131624262;
    public static final int x00a=
                        2131624263;
    public static final int x00c=
                        2131624264;
    public static final int x01c=
                        2131624265;
    public static final int x03b=
                        2131624266;
    public static final int x04b=
                        2131624267;
    public static final int x0d8=
                        2131624268;
    public static final int x0f9=
                        2131624269;
    public static final int x109=
                        2131624270;
    public static final int x12a=
                        2131624271;
    public static final int x1a=
                        2131624272;
    public static final int x1ac=
                        2131624273;
    public static final int x229=
                        2131624274;
    public static final int x235=
                        2131624275;
    public static final int x25a=
                        2131624276;
    public static final int x29=
                        2131624277;
    public static final int x2b6=
                        2131624278;
    public static final int x2ca=
                        2131624279;
    public static final int x2cc=
                        2131624280;
    public static final int x33=
                        2131624281;
    public static final int x36a=
                        2131624282;
    public static final int x38=
                        2131624283;
    public static final int x3a7=
                        2131624284;
    public static final int x3a9=
                        2131624285;
    public static final int x3ab=
                        2131624286;
    public static final int x3ba=
                        2131624287;
    public static final int x3db=
                        2131624288;
    public static final int x3e9=
                        2131624289;
    public static final int x3f9=
                        2131624290;
    public static final int x48=
                        2131624291;
    public static final int x4a=
                        2131624292;
    public static final int x4cd=
                        2131624293;
    public static final int x509=
                        2131624294;
    public static final int x565=
                        2131624295;
    public static final int x576=
                        2131624296;
    public static final int x57b=
                        2131624297;
    public static final int x589=
                        2131624298;
    public static final int x5f6=
                        2131624299;
    public static final int x62=
                        2131624300;
    public static final int x62b=
                        2131624301;
    public static final int x66=
                        2131624302;
    public static final int x686=
                        2131624303;
    public static final int x74=
                        2131624304;
    public static final int x79=
                        2131624305;
    public static final int x79_t=
                        2131624306;
    public static final int x7b=
                        2131624307;
    public static final int x80=
                        2131624308;
    public static final int x808=
                        2131624309;
    public static final int x83f=
                        2131624310;
    public static final int x85=
                        2131624311;
    public static final int x88=
                        2131624312;
    public static final int x89=
                        2131624313;
    public static final int x8a=
                        2131624314;
    public static final int x8b=
                        2131624315;
    public static final int x8c=
                        2131624316;
    public static final int x8f=
                        2131624317;
    public static final int x91=
                        2131624318;
    public static final int x93=
                        2131624319;
    public static final int x94=
                        2131624320;
    public static final int x98=
                        2131624321;
    public static final int x99=
                        2131624322;
    public static final int x9b=
                        2131624323;
    public static final int x9da=
                        2131624324;
    public static final int x9f=
                        2131624325;
    /**
     * common_color_text_content holds 2131624029, after colordb's 2131624027. contents_text holds
     * 2131624034, after common_color_title_text's 2131624031. That leaves 2131624028, 2131624032
     * and 2131624033 unassigned in this class.
     */
    public static final int common_color_text_content=
                        2131624029;
    public static final int common_color_text_content_selected=
                        2131624030;
    public static final int common_color_title_text=
                        2131624031;
    public static final int contents_text=
                        2131624034;
    public static final int coupon_item_enable=
                        2131624035;
    public static final int default_white=
                        2131624043;
    public static final int dialogtransparent=
                        2131624044;
    public static final int diary_calendar_bg=
                        2131624045;
    public static final int diary_calendar_date_bg=
                        2131624046;
    public static final int diary_calendar_selected_date_bg=
                        2131624047;
    public static final int diary_calendar_selected_month_date_color=
                        2131624048;
    public static final int diary_calendar_todate_bg=
                        2131624049;
    public static final int diary_calendar_todate_color=
                        2131624050;
    public static final int diary_calendar_unselected_month_date_color=
                        2131624051;
    public static final int dim_foreground_disabled_material_dark=
                        2131624052;
    public static final int dim_foreground_disabled_material_light=
                        2131624053;
    public static final int dim_foreground_material_dark=
                        2131624054;
    public static final int dim_foreground_material_light=
                        2131624055;
    public static final int dimgrey=
                        2131624056;
    public static final int e7e=
                        2131624060;
    public static final int e7e7e7=
                        2131624061;
    public static final int ea5=
                        2131624067;
    public static final int ef3=
                        2131624072;
    public static final int encode_view=
                        2131624073;
    public static final int f23=
                        2131624078;
    public static final int f3_tra=
                        2131624080;
    public static final int f3f3f3=
                        2131624081;
    public static final int f7_tr=
                        2131624085;
    public static final int f84=
                        2131624087;
    public static final int fee_tra_bf=
                        2131624100;
    public static final int ff7_tr=
                        2131624105;
    public static final int ff7_tr_66=
                        2131624106;
    public static final int ff7_tr_bf=
                        2131624107;
    public static final int ffa3=
                        2131624111;
    public static final int ffa5=
                        2131624112;
    public static final int ffbc=
                        2131624114;
    public static final int ffbd=
                        2131624115;
    public static final int ffc5=
                        2131624117;
    public static final int ffcf=
                        2131624118;
    /**
     * ffffff holds 2131624121, which is one past ffe's 2131624120 in the short-name group and one
     * before font1.
     */
    public static final int ffffff=
                        2131624121;
    /**
     * The 32 font fields run without gaps from 2131624122 to 2131624153, ordered by the characters
     * of their suffixes rather than by their numeric size. font10 through font1e take 2131624123
     * to 2131624128, so font2 lands at 2131624129.
     */
    public static final int font1=
                        2131624122;
    public static final int font10=
                        2131624123;
    public static final int font11=
                        2131624124;
    public static final int font12=
                        2131624125;
    public static final int font13=
                        2131624126;
    public static final int font14=
                        2131624127;
    public static final int font1e=
                        2131624128;
    public static final int font2=
                        2131624129;
    public static final int font2c=
                        2131624130;
    public static final int font3=
                        2131624131;
    public static final int font4=
                        2131624132;
    public static final int font5=
                        2131624133;
    public static final int font51=
                        2131624134;
    public static final int font5f=
                        2131624135;
    public static final int font6=
                        2131624136;
    public static final int font6a=
                        2131624137;
    public static final int font7b=
                        2131624138;
    public static final int font7d=
                        2131624139;
    public static final int font8=
                        2131624140;
    public static final int font80=
                        2131624141;
    public static final int font89=
                        2131624142;
    public static final int font8b=
                        2131624143;
    public static final int font9=
                        2131624144;
    public static final int font99=
                        2131624145;
    public static final int fonta5=
                        2131624146;
    public static final int fonta6=
                        2131624147;
    public static final int fonta7=
                        2131624148;
    public static final int fontbd=
                        2131624149;
    public static final int fontcf=
                        2131624150;
    public static final int fontd6=
                        2131624151;
    public static final int fonteb=
                        2131624152;
    public static final int fontf7=
                        2131624153;
    public static final int foreground_material_dark=
                        2131624154;
    public static final int foreground_material_light=
                        2131624155;
    public static final int gray=
                        2131624156;
    public static final int green=
                        2131624157;
    public static final int group1=
                        2131624158;
    public static final int group2=
                        2131624159;
    public static final int group3=
                        2131624160;
    public static final int group4=
                        2131624161;
    public static final int group5=
                        2131624162;
    public static final int group6=
                        2131624163;
    public static final int group7=
                        2131624164;
    public static final int group8=
                        2131624165;
    public static final int guide_01=
                        2131624166;
    public static final int guide_02=
                        2131624167;
    public static final int guide_03=
                        2131624168;
    public static final int guide_04=
                        2131624169;
    public static final int half_transparent=
                        2131624170;
    public static final int highlighted_text_material_dark=
                        2131624171;
    public static final int highlighted_text_material_light=
                        2131624172;
    public static final int hint_color=
                        2131624173;
    public static final int hint_foreground_material_dark=
                        2131624174;
    public static final int hint_foreground_material_light=
                        2131624175;
    public static final int home_text=
                        2131624176;
    public static final int home_title_bg=
                        2131624177;
    public static final int huise=
                        2131624178;
    public static final int item_product_text=
                        2131624179;
    public static final int item_product_title=
                        2131624180;
    /**
     * login_hint_txt holds 2131624182, after item_product_title's 2131624180. Neither 2131624181
     * nor 2131624197, which sits just below notificationsfont, is held by any field here.
     */
    public static final int login_hint_txt=
                        2131624182;
    public static final int material_blue_grey_800=
                        2131624183;
    public static final int material_blue_grey_900=
                        2131624184;
    public static final int material_blue_grey_950=
                        2131624185;
    public static final int material_deep_teal_200=
                        2131624186;
    public static final int material_deep_teal_500=
                        2131624187;
    public static final int material_grey_100=
                        2131624188;
    public static final int material_grey_300=
                        2131624189;
    /**
     * The same character-wise ordering as in the font run appears here. material_grey_50 holds
     * 2131624190, after material_grey_300 at 2131624189 and before material_grey_600 at
     * 2131624191.
     */
    public static final int material_grey_50=
                        2131624190;
    public static final int material_grey_600=
                        2131624191;
    public static final int material_grey_800=
                        2131624192;
    public static final int material_grey_850=
                        2131624193;
    public static final int material_grey_900=
                        2131624194;
    public static final int mi_card_default_background_color=
                        2131624195;
    public static final int mi_card_ok_background_color=
                        2131624196;
    public static final int notificationsfont=
                        2131624198;
    public static final int parking_detail_text_color=
                        2131624199;
    public static final int pay_ok_text_color=
                        2131624200;
    public static final int pay_txt=
                        2131624201;
    public static final int possible_result_points=
                        2131624202;
    public static final int primary_dark_material_dark=
                        2131624203;
    public static final int primary_dark_material_light=
                        2131624204;
    public static final int primary_material_dark=
                        2131624205;
    public static final int primary_material_light=
                        2131624206;
    public static final int primary_text_default_material_dark=
                        2131624207;
    public static final int primary_text_default_material_light=
                        2131624208;
    public static final int primary_text_disabled_material_dark=
                        2131624209;
    public static final int primary_text_disabled_material_light=
                        2131624210;
    /**
     * product_detail_bottom_1 through _5 hold 2131624211 to 2131624215, and
     * product_detail_bottom_default follows at 2131624216.
     */
    public static final int product_detail_bottom_1=
                        2131624211;
    public static final int product_detail_bottom_2=
                        2131624212;
    public static final int product_detail_bottom_3=
                        2131624213;
    public static final int product_detail_bottom_4=
                        2131624214;
    public static final int product_detail_bottom_5=
                        2131624215;
    public static final int product_detail_bottom_default=
                        2131624216;
    public static final int product_transparent=
                        2131624217;
    public static final int red=
                        2131624218;
    public static final int result_minor_text=
                        2131624219;
    public static final int result_points=
                        2131624220;
    public static final int result_text=
                        2131624221;
    public static final int result_view=
                        2131624222;
    public static final int ripple_material_dark=
                        2131624223;
    public static final int ripple_material_light=
                        2131624224;
    public static final int search_result_prompt=
                        2131624225;
    public static final int secondary_text_default_material_dark=
                        2131624226;
    public static final int secondary_text_default_material_light=
                        2131624227;
    public static final int secondary_text_disabled_material_dark=
                        2131624228;
    public static final int secondary_text_disabled_material_light=
                        2131624229;
    public static final int setting_text_content=
                        2131624230;
    public static final int setting_text_label=
                        2131624231;
    public static final int skintype_color_text=
                        2131624232;
    public static final int skintype_color_text_login_selected=
                        2131624233;
    public static final int skintype_color_text_selected=
                        2131624234;
    public static final int status_text=
                        2131624235;
    public static final int switch_thumb_disabled_material_dark=
                        2131624236;
    public static final int switch_thumb_disabled_material_light=
                        2131624237;
    /**
     * switch_thumb_material_dark and _light hold 2131624337 and 2131624338. These are far above
     * the switch_thumb_disabled fields (2131624236 and 2131624237) and the switch_thumb_normal
     * fields (2131624238 and 2131624239) declared around them. Together with tab_text_color and
     * the ten high abc_ fields, they are the only values above yellow's 2131624326.
     */
    public static final int switch_thumb_material_dark=
                        2131624337;
    public static final int switch_thumb_material_light=
                        2131624338;
    public static final int switch_thumb_normal_material_dark=
                        2131624238;
    public static final int switch_thumb_normal_material_light=
                        2131624239;
    public static final int tab_text=
                        2131624240;
    /**
     * tab_text_color holds 2131624339, the largest value in the class, while tab_text just above
     * it holds 2131624240. title_bar_color's 2131624242 leaves 2131624241 and 2131624243
     * unassigned.
     */
    public static final int tab_text_color=
                        2131624339;
    public static final int title_bar_color=
                        2131624242;
    public static final int tran_a0=
                        2131624244;
    public static final int trans=
                        2131624245;
    public static final int transparent=
                        2131624246;
    public static final int transparent_to=
                        2131624247;
    public static final int txt_input_color=
                        2131624248;
    public static final int user_comment_text=
                        2131624249;
    public static final int user_tabs_text=
                        2131624250;
    public static final int user_tabs_text_selected=
                        2131624251;
    public static final int viewfinder_frame=
                        2131624252;
    public static final int viewfinder_laser=
                        2131624253;
    public static final int viewfinder_mask=
                        2131624254;
    public static final int wallet_item=
                        2131624255;
    public static final int white=
                        2131624256;
    public static final int white_tran=
                        2131624257;
    public static final int white_tran_33=
                        2131624258;
    /**
     * The write_comment_ fields end the long-name group's lower run at 2131624261. x007 in the
     * short-name group takes the next number, 2131624262, so the sequence continues in the middle
     * of the file rather than at its end.
     */
    public static final int write_comment_comment_hint=
                        2131624259;
    public static final int write_comment_i_comment=
                        2131624260;
    public static final int write_comment_star_msg=
                        2131624261;
    /**
     * yellow is declared last, yet it holds 2131624326, between x9f (2131624325) and
     * abc_background_cache_hint_selector_material_dark (2131624327). Placing a field at the end of
     * the file says nothing about whether its number is the highest or already taken.
     */
    public static final int yellow=
                        2131624326;

    // Assigned at class initialization rather than as a compile-time constant
    static {
        // This block runs once, when the class is initialized, and it must finish before any read
        // of d7 sees a value. Reading any other field does not initialize this class, because
        // those reads compile to inlined constants. A read of d7 from another class is an active
        // use, so it initializes the class and runs this assignment if that has not already
        // happened.
        d7 = 2131624038;
    }
}
