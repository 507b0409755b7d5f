/*
 * Defines 848 named int constants running from 0x7f090000 to 0x7f09034f, with one distinct value
 * for each name. The names are listed in ascending code-point order, and each value is exactly one
 * more than the value before it, so a name's value equals 0x7f090000 plus its position in the
 * list. No logic runs here. The class only supplies fixed numbers that other code refers to by
 * name. Each field is a static final int initialised with a literal, so Java treats it as a
 * compile-time constant: any class that uses it copies the number into its own class file and can
 * use the name as a switch case label.
 */
package com.valrivio.seller;

/**
 * @문서 설명 ID 리소스
 */
public final class R$id {

    /**
     * Names that begin with an uppercase letter come first because A–Z (0x41–0x5A) have lower code
     * points than a–z (0x61–0x7A). This entry sits at index 0 and has the bare base value
     * 0x7f090000, which is 2131296256 in decimal. Any other entry's decimal value is 2131296256
     * plus its index.
     */
    public static final int BaseQuickAdapter_databinding_support=0x7f090000;

    /**
     * After the shared prefix, "da" sorts before "dr" because 'a' (0x61) is lower than 'r' (0x72).
     * That places this name at index 1, with value 0x7f090001.
     */
    public static final int BaseQuickAdapter_dragging_support=0x7f090001;

    public static final int BaseQuickAdapter_swiping_support=0x7f090002;

    /**
     * This is the last of the four names that start with a capital, at index 3. The next entry
     * starts with a lowercase letter. A new capital-initial name would belong in this first block,
     * and putting it there would shift every value below by one.
     */
    public static final int BaseQuickAdapter_viewholder_support=0x7f090003;

    /**
     * This is the first lowercase name, at index 4, with decimal value 2131296260. Every name from
     * here to the end starts with a lowercase letter, so plain alphabetical order of the lowercase
     * letters decides most positions.
     */
    public static final int above=0x7f090004;

    /**
     * After the common prefix "action", the digit '0' (0x30) sorts below '_' (0x5F). That is why
     * this entry, at index 5, comes before every "action_" name instead of after them.
     */
    public static final int action0=0x7f090005;

    public static final int action_bar=0x7f090006;

    public static final int action_bar_activity_content=0x7f090007;

    public static final int action_bar_container=0x7f090008;

    public static final int action_bar_root=0x7f090009;

    public static final int action_bar_spinner=0x7f09000a;

    public static final int action_bar_subtitle=0x7f09000b;

    public static final int action_bar_title=0x7f09000c;

    public static final int action_container=0x7f09000d;

    public static final int action_context_bar=0x7f09000e;

    public static final int action_divider=0x7f09000f;

    public static final int action_image=0x7f090010;

    public static final int action_menu_divider=0x7f090011;

    public static final int action_menu_presenter=0x7f090012;

    public static final int action_mode_bar=0x7f090013;

    public static final int action_mode_bar_stub=0x7f090014;

    public static final int action_mode_close_button=0x7f090015;

    public static final int action_text=0x7f090016;

    /**
     * The plural follows all the underscore names that share its stem, because 's' (0x73) is above
     * '_' (0x5F). Its value 0x7f090017 is index 23, or 2131296279 in decimal.
     */
    public static final int actions=0x7f090017;

    public static final int activity_chooser_view_content=0x7f090018;

    public static final int activity_video_chat_view=0x7f090019;

    public static final int activity_voice_chat_view=0x7f09001a;

    /**
     * At index 27 (0x1b) this short name sits between the "activity_" names and "alertTitle". The
     * two-character prefix "ad" sorts after "ac" and before "al".
     */
    public static final int add=0x7f09001b;

    public static final int alertTitle=0x7f09001c;

    /**
     * The three neighbours here and below show prefix ordering: "all" comes before
     * "alphaIndicator" because it is the shorter string and a prefix of "al…" at its point of
     * divergence ('l' < 'p'). "alphaIndicator" comes before "always" because 'p' < 'w'. Their
     * indices are 29, 30 and 31.
     */
    public static final int all=0x7f09001d;

    public static final int alphaIndicator=0x7f09001e;

    public static final int always=0x7f09001f;

    public static final int async=0x7f090020;

    public static final int auto=0x7f090021;

    public static final int autoScrollViewPager=0x7f090022;

    public static final int auto_focus=0x7f090023;

    public static final int banner=0x7f090024;

    public static final int bannerContainer=0x7f090025;

    public static final int bannerDefaultImage=0x7f090026;

    public static final int bannerTitle=0x7f090027;

    public static final int bannerViewPager=0x7f090028;

    public static final int baseline=0x7f090029;

    public static final int basic=0x7f09002a;

    public static final int beginning=0x7f09002b;

    public static final int blew=0x7f09002c;

    public static final int blocking=0x7f09002d;

    /**
     * At index 46 (0x2e) this entry ends the "bo" names. The "browser_controller_" block follows
     * because 'o' (0x6F) is below 'r' (0x72).
     */
    public static final int bottom=0x7f09002e;

    public static final int browser_controller_back=0x7f09002f;

    public static final int browser_controller_forward=0x7f090030;

    public static final int browser_controller_go=0x7f090031;

    public static final int browser_controller_refresh=0x7f090032;

    /**
     * This name opens the block that uses the prefix "bt" followed by an uppercase letter. The
     * block runs from index 51 (0x33, decimal 2131296307) to index 158 (0x9e), which is 108
     * entries. Only the shared prefix and the sort order hold the block together. The class itself
     * has no grouping.
     */
    public static final int btAboutUs=0x7f090033;

    public static final int btAddMedicine=0x7f090034;

    public static final int btAddOrShare=0x7f090035;

    public static final int btAddRecipe=0x7f090036;

    public static final int btAddSign=0x7f090037;

    public static final int btAddress=0x7f090038;

    public static final int btAll=0x7f090039;

    /**
     * The longer name "btAllOrder" follows "btAll" because, when one name is a prefix of another,
     * the shorter one sorts first. It takes index 58, with value 0x7f09003a.
     */
    public static final int btAllOrder=0x7f09003a;

    public static final int btAnswerCall=0x7f09003b;

    public static final int btAttention=0x7f09003c;

    public static final int btAvailWithdrawAmt=0x7f09003d;

    public static final int btAvatar=0x7f09003e;

    public static final int btBack=0x7f09003f;

    public static final int btBind=0x7f090040;

    public static final int btBuyer=0x7f090041;

    public static final int btCache=0x7f090042;

    /**
     * "btCancel" (index 67) comes before "btCancelCall" (index 68) by the same prefix rule. Both
     * stay distinct, so code that tests for one value never matches the other.
     */
    public static final int btCancel=0x7f090043;

    public static final int btCancelCall=0x7f090044;

    public static final int btCategory=0x7f090045;

    public static final int btCircle=0x7f090046;

    public static final int btCommit=0x7f090047;

    public static final int btCommitAgain=0x7f090048;

    public static final int btComplete=0x7f090049;

    public static final int btConfirm=0x7f09004a;

    public static final int btCopy=0x7f09004b;

    public static final int btCreate=0x7f09004c;

    /**
     * At index 77 (0x4d) this entry falls between "btCreate" and "btDelete". "Dedu" sorts below
     * "Dele" because 'd' (0x64) is lower than 'l' (0x6C) at the fourth character.
     */
    public static final int btDeduct=0x7f09004d;

    public static final int btDelete=0x7f09004e;

    public static final int btDepartment=0x7f09004f;

    public static final int btDetails=0x7f090050;

    public static final int btDoctor=0x7f090051;

    public static final int btEdit=0x7f090052;

    public static final int btExitLogin=0x7f090053;

    public static final int btExpert=0x7f090054;

    public static final int btFeedback=0x7f090055;

    public static final int btFemale=0x7f090056;

    public static final int btFilter=0x7f090057;

    public static final int btForgetPwd=0x7f090058;

    public static final int btFundsDetails=0x7f090059;

    public static final int btGetCode=0x7f09005a;

    public static final int btHasWithdrawAmt=0x7f09005b;

    public static final int btHelpFeedback=0x7f09005c;

    public static final int btHospital=0x7f09005d;

    public static final int btIdCard=0x7f09005e;

    /**
     * This name and the one after it differ only by a trailing "Top". They get the consecutive
     * values 0x7f09005f and 0x7f090060, which are indices 95 and 96 and decimals 2131296351 and
     * 2131296352.
     */
    public static final int btImageDetails=0x7f09005f;

    public static final int btImageDetailsTop=0x7f090060;

    public static final int btInclude=0x7f090061;

    public static final int btJob=0x7f090062;

    public static final int btLogin=0x7f090063;

    public static final int btLoginPwd=0x7f090064;

    /**
     * At index 101 (0x65) this name shows that values follow the spelling of names, not any
     * pairing between them. Its counterpart "btFemale" sits far earlier at index 86 (0x56),
     * because 'F' sorts before 'M'.
     */
    public static final int btMale=0x7f090065;

    public static final int btMenu=0x7f090066;

    public static final int btMessage=0x7f090067;

    public static final int btMessageSetting=0x7f090068;

    public static final int btMicro=0x7f090069;

    public static final int btMultiple=0x7f09006a;

    public static final int btMyIncome=0x7f09006b;

    public static final int btMyIntegral=0x7f09006c;

    public static final int btMyRecipe=0x7f09006d;

    public static final int btNext=0x7f09006e;

    public static final int btPassword=0x7f09006f;

    public static final int btPatient=0x7f090070;

    public static final int btPayPwd=0x7f090071;

    public static final int btPersonal=0x7f090072;

    public static final int btPharmacist=0x7f090073;

    public static final int btPhoto=0x7f090074;

    public static final int btPoint=0x7f090075;

    public static final int btPrice=0x7f090076;

    public static final int btPrivacy=0x7f090077;

    public static final int btPrize=0x7f090078;

    public static final int btProduct=0x7f090079;

    public static final int btProductItem=0x7f09007a;

    public static final int btPwdModify=0x7f09007b;

    /**
     * "btQQ" at index 124 comes before "btQQZone" at index 125. The shorter name wins because it
     * is a prefix of the longer one.
     */
    public static final int btQQ=0x7f09007c;

    public static final int btQQZone=0x7f09007d;

    public static final int btQuery=0x7f09007e;

    public static final int btRecommend=0x7f09007f;

    public static final int btRegister=0x7f090080;

    public static final int btRelated=0x7f090081;

    public static final int btSales=0x7f090082;

    public static final int btSame=0x7f090083;

    public static final int btSameTop=0x7f090084;

    public static final int btSave=0x7f090085;

    public static final int btSaveSend=0x7f090086;

    public static final int btSelectMedicine=0x7f090087;

    public static final int btSelectUser=0x7f090088;

    public static final int btSellWell=0x7f090089;

    public static final int btSeller=0x7f09008a;

    public static final int btSend=0x7f09008b;

    /**
     * Index 140 (0x8c). It follows "btSend" directly by the prefix rule, and "btService" comes
     * next because 'n' (0x6E) is below 'r' (0x72) at the fourth character.
     */
    public static final int btSendMessage=0x7f09008c;

    public static final int btService=0x7f09008d;

    public static final int btSettings=0x7f09008e;

    public static final int btSex=0x7f09008f;

    public static final int btShare=0x7f090090;

    public static final int btStart=0x7f090091;

    public static final int btStore=0x7f090092;

    public static final int btStoreMedicine=0x7f090093;

    public static final int btSystem=0x7f090094;

    public static final int btThisMonth=0x7f090095;

    public static final int btTime=0x7f090096;

    public static final int btTitle=0x7f090097;

    public static final int btToday=0x7f090098;

    public static final int btTodayOrder=0x7f090099;

    public static final int btTransaction=0x7f09009a;

    public static final int btUploadImg=0x7f09009b;

    public static final int btWechat=0x7f09009c;

    public static final int btWeibo=0x7f09009d;

    public static final int btWorkCertificate=0x7f09009e;

    /**
     * Every "bt" plus uppercase name ends before this entry. Even the highest of them,
     * "btWorkCertificate", has 'W' (0x57) at the point where this name has 'n' (0x6E). The "btn"
     * block therefore starts at index 159, with value 0x7f09009f, or 2131296415 in decimal.
     */
    public static final int btnAdd=0x7f09009f;

    public static final int btnMedicine=0x7f0900a0;

    public static final int btnRecipeName=0x7f0900a1;

    public static final int btnSubtract=0x7f0900a2;

    /**
     * An underscore (0x5F) sorts above every uppercase letter and below every lowercase letter. So
     * "btn_" names follow all "btn" plus uppercase names, such as "btnSubtract" at index 162, and
     * start here at index 163 (0x7f0900a3).
     */
    public static final int btn_cancel=0x7f0900a3;

    public static final int btn_confirm=0x7f0900a4;

    public static final int btn_done=0x7f0900a5;

    public static final int btn_image=0x7f0900a6;

    public static final int btn_keyboard=0x7f0900a7;

    /**
     * This name and the next differ only in their last letter, 'n' versus 'p'. They get adjacent
     * values, index 168 (0x7f0900a8) and index 169 (0x7f0900a9). Nothing in the numbers reflects
     * the letters beyond their sort position.
     */
    public static final int btn_n=0x7f0900a8;

    public static final int btn_p=0x7f0900a9;

    public static final int btn_photo=0x7f0900aa;

    public static final int btn_phrase=0x7f0900ab;

    public static final int btn_recommend=0x7f0900ac;

    public static final int btn_send=0x7f0900ad;

    public static final int btn_voice=0x7f0900ae;

    /**
     * "button…" follows every "btn_" name because 'u' (0x75) is above 't' (0x74) at the second
     * character. This entry has index 175 (0x7f0900af).
     */
    public static final int buttonLayout=0x7f0900af;

    public static final int buttonPanel=0x7f0900b0;

    public static final int button_grant_permission=0x7f0900b1;

    public static final int cancel_action=0x7f0900b2;

    /**
     * At index 179 (0x7f0900b3) this entry opens the two "cb" names, which sort ahead of "center"
     * because 'b' < 'e'.
     */
    public static final int cbProtocal=0x7f0900b3;

    public static final int cbStoreMedicine=0x7f0900b4;

    public static final int center=0x7f0900b5;

    public static final int center_crop=0x7f0900b6;

    public static final int center_horizontal=0x7f0900b7;

    public static final int center_inside=0x7f0900b8;

    public static final int center_vertical=0x7f0900b9;

    public static final int chains=0x7f0900ba;

    public static final int changing=0x7f0900bb;

    public static final int checkbox=0x7f0900bc;

    public static final int chronometer=0x7f0900bd;

    public static final int circle=0x7f0900be;

    public static final int circleIndicator=0x7f0900bf;

    public static final int classic=0x7f0900c0;

    public static final int clip_horizontal=0x7f0900c1;

    public static final int clip_vertical=0x7f0900c2;

    public static final int collapseActionView=0x7f0900c3;

    public static final int column=0x7f0900c4;

    public static final int column_reverse=0x7f0900c5;

    public static final int commentListView=0x7f0900c6;

    public static final int common_web_browser_layout=0x7f0900c7;

    public static final int contentPanel=0x7f0900c8;

    public static final int contentView=0x7f0900c9;

    public static final int crop_image=0x7f0900ca;

    public static final int custom=0x7f0900cb;

    public static final int customPanel=0x7f0900cc;

    /**
     * This name and the two after it hold indices 205, 206 and 207. "dbTimes" comes before
     * "dbTimesCount" because a prefix sorts first, and "dbCount" leads because 'C' < 'T'.
     */
    public static final int dbCount=0x7f0900cd;

    public static final int dbTimes=0x7f0900ce;

    public static final int dbTimesCount=0x7f0900cf;

    public static final int decode=0x7f0900d0;

    public static final int decode_failed=0x7f0900d1;

    public static final int decode_succeeded=0x7f0900d2;

    public static final int decor_content_parent=0x7f0900d3;

    public static final int default_activity_button=0x7f0900d4;

    public static final int detailsFragmentLayout=0x7f0900d5;

    public static final int detailsScollView=0x7f0900d6;

    public static final int disableHome=0x7f0900d7;

    public static final int discoveryLine=0x7f0900d8;

    public static final int discoveryList=0x7f0900d9;

    public static final int done_cancel_bar=0x7f0900da;

    public static final int edit_query=0x7f0900db;

    public static final int emptyView=0x7f0900dc;

    public static final int encode_failed=0x7f0900dd;

    public static final int encode_succeeded=0x7f0900de;

    public static final int end=0x7f0900df;

    public static final int end_padder=0x7f0900e0;

    /**
     * The "et" plus uppercase block starts here at index 225 (0x7f0900e1) and ends with
     * "etWithdrawMoney" at index 259 (0x7f090103), which is 35 entries.
     */
    public static final int etAlipayAccount=0x7f0900e1;

    public static final int etAnser=0x7f0900e2;

    public static final int etCode=0x7f0900e3;

    public static final int etCompany=0x7f0900e4;

    /**
     * At index 229 (0x7f0900e5) this entry sorts between "etCompany" and "etDiagnosis". "Conf"
     * comes after "Comp" because 'n' (0x6E) is above 'm' (0x6D).
     */
    public static final int etConfirPwd=0x7f0900e5;

    public static final int etDiagnosis=0x7f0900e6;

    public static final int etDocotrEntrust=0x7f0900e7;

    public static final int etEditPhrase=0x7f0900e8;

    public static final int etEditTag=0x7f0900e9;

    public static final int etFeedback=0x7f0900ea;

    public static final int etIdentity=0x7f0900eb;

    public static final int etJob=0x7f0900ec;

    public static final int etLicensed=0x7f0900ed;

    public static final int etMemo=0x7f0900ee;

    public static final int etMobile=0x7f0900ef;

    public static final int etName=0x7f0900f0;

    public static final int etNewPwd=0x7f0900f1;

    public static final int etOldPwd=0x7f0900f2;

    public static final int etPassword=0x7f0900f3;

    public static final int etPhone=0x7f0900f4;

    public static final int etPractice=0x7f0900f5;

    public static final int etQQ=0x7f0900f6;

    public static final int etRealName=0x7f0900f7;

    public static final int etRecipeName=0x7f0900f8;

    public static final int etRemarkMore=0x7f0900f9;

    public static final int etRemarkName=0x7f0900fa;

    public static final int etRemarkPhone=0x7f0900fb;

    public static final int etSearch=0x7f0900fc;

    public static final int etSlogan=0x7f0900fd;

    public static final int etStoreName=0x7f0900fe;

    /**
     * This entry is at index 255 (0x7f0900ff), the last one whose low 16 bits fit in a single
     * byte. The next name carries the low part into a third hex digit.
     */
    public static final int etStoreSummary=0x7f0900ff;

    /**
     * The value here is 0x7f090100, which is index 256 and 2131296512 in decimal. All values share
     * the high half 0x7f09, and the low 16 bits leave room for 65536 indices. Only 848 of them are
     * used.
     */
    public static final int etTagName=0x7f090100;

    public static final int etUsage=0x7f090101;

    public static final int etWeixin=0x7f090102;

    public static final int etWithdrawMoney=0x7f090103;

    public static final int expand_activities_button=0x7f090104;

    public static final int expanded_menu=0x7f090105;

    public static final int fill=0x7f090106;

    public static final int fill_horizontal=0x7f090107;

    public static final int fill_vertical=0x7f090108;

    public static final int filterListOne=0x7f090109;

    public static final int filterListThree=0x7f09010a;

    public static final int filterListTwo=0x7f09010b;

    public static final int fit_center=0x7f09010c;

    public static final int fit_end=0x7f09010d;

    public static final int fit_start=0x7f09010e;

    public static final int fit_xy=0x7f09010f;

    public static final int flCourse=0x7f090110;

    public static final int flHistoryLayout=0x7f090111;

    public static final int flHotLayout=0x7f090112;

    public static final int flayoutBanner=0x7f090113;

    public static final int flex_end=0x7f090114;

    public static final int flex_start=0x7f090115;

    public static final int flexboxLayout=0x7f090116;

    public static final int footer=0x7f090117;

    public static final int forever=0x7f090118;

    public static final int framWrite=0x7f090119;

    public static final int frame_layout_album_select=0x7f09011a;

    /**
     * At index 283 (0x7f09011b) this lowercase-with-underscore name sorts by its letters like any
     * other. It falls between "frame_layout_album_select" and "goodLine" because 'l' is between
     * 'f' and 'o'.
     */
    public static final int glide_tag_id=0x7f09011b;

    public static final int goodLine=0x7f09011c;

    public static final int goodMedicineList=0x7f09011d;

    public static final int grid_view_album_select=0x7f09011e;

    public static final int grid_view_image_select=0x7f09011f;

    public static final int header=0x7f090120;

    public static final int header_hint_text=0x7f090121;

    public static final int header_hint_time=0x7f090122;

    public static final int home=0x7f090123;

    public static final int homeAsUp=0x7f090124;

    public static final int homeBanner=0x7f090125;

    public static final int hotGridView=0x7f090126;

    public static final int icon=0x7f090127;

    public static final int icon_group=0x7f090128;

    /**
     * "id_" comes after "icon_group" because 'd' (0x64) is above 'c' (0x63). It comes before
     * "ifRoom" because 'd' is below 'f'. That puts this name at index 297 (0x7f090129).
     */
    public static final int id_cardCode=0x7f090129;

    public static final int id_city=0x7f09012a;

    public static final int id_count=0x7f09012b;

    public static final int id_province=0x7f09012c;

    public static final int ifRoom=0x7f09012d;

    public static final int image=0x7f09012e;

    public static final int imageTextFragmentLayout=0x7f09012f;

    public static final int imageView=0x7f090130;

    public static final int imageViewLoading=0x7f090131;

    public static final int image_arrow=0x7f090132;

    public static final int image_view_album_image=0x7f090133;

    public static final int image_view_image_select=0x7f090134;

    public static final int imagesLayout=0x7f090135;

    public static final int imgView=0x7f090136;

    public static final int img_list_item=0x7f090137;

    public static final int indicatorInside=0x7f090138;

    public static final int info=0x7f090139;

    public static final int input=0x7f09013a;

    public static final int inputView=0x7f09013b;

    public static final int input_panel=0x7f09013c;

    public static final int invisible=0x7f09013d;

    /**
     * At index 318 (0x7f09013e) this entry falls between "invisible" and "italic". 's' (0x73) sits
     * between 'n' (0x6E) and 't' (0x74).
     */
    public static final int isOri=0x7f09013e;

    public static final int italic=0x7f09013f;

    public static final int item_touch_helper_previous_elevation=0x7f090140;

    /**
     * The "iv" plus uppercase block runs from this entry at index 321 (0x7f090141) to
     * "ivWorkCertificate" at index 404 (0x7f090194), which is 84 consecutive values.
     */
    public static final int ivAdd=0x7f090141;

    public static final int ivAddMedicine=0x7f090142;

    public static final int ivAddOrShare=0x7f090143;

    public static final int ivArrow=0x7f090144;

    public static final int ivAttention=0x7f090145;

    public static final int ivAvatar=0x7f090146;

    public static final int ivCache=0x7f090147;

    public static final int ivCall=0x7f090148;

    public static final int ivCategory=0x7f090149;

    public static final int ivDelete=0x7f09014a;

    public static final int ivDeleteRecipe=0x7f09014b;

    public static final int ivDeleteSign=0x7f09014c;

    public static final int ivDiscoveryMore=0x7f09014d;

    public static final int ivDoctorSign=0x7f09014e;

    public static final int ivDownload=0x7f09014f;

    public static final int ivEdit=0x7f090150;

    public static final int ivError=0x7f090151;

    public static final int ivFeedback=0x7f090152;

    public static final int ivFemale=0x7f090153;

    public static final int ivFilter=0x7f090154;

    public static final int ivFundsDetails=0x7f090155;

    public static final int ivGirdCategory=0x7f090156;

    public static final int ivGoodMedicineMore=0x7f090157;

    public static final int ivHasWithdrawAmt=0x7f090158;

    /**
     * Index 345 (0x7f090159), decimal 2131296601. Like every field, it can be used directly in a
     * switch case label because it is a constant expression.
     */
    public static final int ivHead=0x7f090159;

    public static final int ivHealthCategory=0x7f09015a;

    public static final int ivHealthCategoryLine=0x7f09015b;

    public static final int ivHotSales=0x7f09015c;

    public static final int ivIdCard=0x7f09015d;

    public static final int ivLicense=0x7f09015e;

    public static final int ivLine=0x7f09015f;

    public static final int ivLoginPwd=0x7f090160;

    public static final int ivMale=0x7f090161;

    public static final int ivMedicine=0x7f090162;

    public static final int ivMenu=0x7f090163;

    public static final int ivMessage=0x7f090164;

    public static final int ivMyIntegral=0x7f090165;

    public static final int ivMyRecipe=0x7f090166;

    public static final int ivNews=0x7f090167;

    public static final int ivPackage1=0x7f090168;

    public static final int ivPackage2=0x7f090169;

    public static final int ivPackage3=0x7f09016a;

    public static final int ivPassword=0x7f09016b;

    public static final int ivPatient=0x7f09016c;

    public static final int ivPersonal=0x7f09016d;

    public static final int ivPhrase=0x7f09016e;

    public static final int ivPoint=0x7f09016f;

    public static final int ivPointLine=0x7f090170;

    public static final int ivPrivacy=0x7f090171;

    public static final int ivPrize=0x7f090172;

    public static final int ivProduct=0x7f090173;

    public static final int ivProductImage=0x7f090174;

    public static final int ivProductImg=0x7f090175;

    /**
     * This name and the one two entries below differ only in the case of one letter, 'C' versus
     * 'c'. They are separate constants with values 0x7f090177 (index 375) and 0x7f090178 (index
     * 376). Code must use the exact spelling it means, since the two numbers never compare equal.
     */
    public static final int ivProgress=0x7f090176;

    public static final int ivQrCode=0x7f090177;

    /**
     * This entry is at index 376, one above its capital-C twin, because lowercase 'c' (0x63) sorts
     * after uppercase 'C' (0x43).
     */
    public static final int ivQrcode=0x7f090178;

    public static final int ivRecipe=0x7f090179;

    public static final int ivRecipeOverDue=0x7f09017a;

    public static final int ivRecommend=0x7f09017b;

    public static final int ivReduce=0x7f09017c;

    public static final int ivRefundCombox=0x7f09017d;

    public static final int ivSearch=0x7f09017e;

    public static final int ivSearchDelete=0x7f09017f;

    public static final int ivSelect=0x7f090180;

    public static final int ivSelectMedicine=0x7f090181;

    public static final int ivSellWell=0x7f090182;

    public static final int ivSend=0x7f090183;

    public static final int ivService=0x7f090184;

    public static final int ivSettingArrow=0x7f090185;

    public static final int ivSettings=0x7f090186;

    public static final int ivSex=0x7f090187;

    public static final int ivShopCart=0x7f090188;

    public static final int ivSign=0x7f090189;

    public static final int ivStoreMedicine=0x7f09018a;

    public static final int ivSwitchSpeakerphone=0x7f09018b;

    public static final int ivTemplate=0x7f09018c;

    public static final int ivTitle=0x7f09018d;

    public static final int ivTodayOrder=0x7f09018e;

    public static final int ivTop=0x7f09018f;

    public static final int ivTransaction=0x7f090190;

    public static final int ivWXCirle=0x7f090191;

    public static final int ivWeChat=0x7f090192;

    public static final int ivWithdraw=0x7f090193;

    public static final int ivWorkCertificate=0x7f090194;

    /**
     * After the "iv" block ends, this entry starts the "l" names at index 405 (0x7f090195),
     * decimal 2131296661.
     */
    public static final int last_message=0x7f090195;

    public static final int launch_product_query=0x7f090196;

    public static final int layout_circle_images=0x7f090197;

    public static final int left=0x7f090198;

    public static final int leftAvatar=0x7f090199;

    public static final int leftMessage=0x7f09019a;

    public static final int leftPanel=0x7f09019b;

    public static final int leftVoiceDuration=0x7f09019c;

    /**
     * This name and the next end in 1 and 3, with no 2 between them. They still get adjacent
     * values, index 413 and index 414, so a digit in a name never tells its value.
     */
    public static final int line1=0x7f09019d;

    public static final int line3=0x7f09019e;

    public static final int list=0x7f09019f;

    public static final int listMode=0x7f0901a0;

    public static final int list_item=0x7f0901a1;

    /**
     * The "ll" plus uppercase block begins here at index 418 (0x7f0901a2) and ends with
     * "llWarmTips" at index 448 (0x7f0901c0), which is 31 entries.
     */
    public static final int llAlipay=0x7f0901a2;

    public static final int llAuthFailed=0x7f0901a3;

    public static final int llBrowserLayout=0x7f0901a4;

    public static final int llCallingHandler=0x7f0901a5;

    public static final int llCameraView=0x7f0901a6;

    public static final int llCourse=0x7f0901a7;

    public static final int llCreateImage=0x7f0901a8;

    public static final int llDeleteUser=0x7f0901a9;

    public static final int llDoctorSign=0x7f0901aa;

    public static final int llEditText=0x7f0901ab;

    public static final int llError=0x7f0901ac;

    public static final int llExpectScore=0x7f0901ad;

    public static final int llFilterList=0x7f0901ae;

    public static final int llHeader=0x7f0901af;

    public static final int llHeaderText=0x7f0901b0;

    public static final int llHistory=0x7f0901b1;

    public static final int llHotSales=0x7f0901b2;

    public static final int llLable=0x7f0901b3;

    public static final int llLine=0x7f0901b4;

    public static final int llModify=0x7f0901b5;

    public static final int llPromoDetail=0x7f0901b6;

    public static final int llQrCode=0x7f0901b7;

    public static final int llReason=0x7f0901b8;

    public static final int llRemark=0x7f0901b9;

    public static final int llRemarkMore=0x7f0901ba;

    public static final int llRetry=0x7f0901bb;

    public static final int llSearch=0x7f0901bc;

    public static final int llSort=0x7f0901bd;

    public static final int llTags=0x7f0901be;

    public static final int llTop=0x7f0901bf;

    public static final int llWarmTips=0x7f0901c0;

    /**
     * These three underscore names hold indices 449 to 451. "load_more_load_end_view" comes before
     * "load_more_load_fail_view" because 'e' < 'f', and "load_more_loading_view" comes last
     * because '_' (0x5F) sorts below 'i' (0x69).
     */
    public static final int load_more_load_end_view=0x7f0901c1;

    public static final int load_more_load_fail_view=0x7f0901c2;

    public static final int load_more_loading_view=0x7f0901c3;

    public static final int loading_progress=0x7f0901c4;

    public static final int loading_text=0x7f0901c5;

    public static final int local_video_view_container=0x7f0901c6;

    /**
     * Index 455 (0x7f0901c7). The six "lv" names that start here sort ahead of "mListView" because
     * 'l' is below 'm'.
     */
    public static final int lvLogistics=0x7f0901c7;

    public static final int lvMedicine=0x7f0901c8;

    public static final int lvOneCategory=0x7f0901c9;

    public static final int lvRecipe=0x7f0901ca;

    public static final int lvSearchKey=0x7f0901cb;

    public static final int lvTwoCategory=0x7f0901cc;

    /**
     * "mListView" (index 461) and "mViewPager" (index 462) come before "main" (index 463), because
     * the capitals at their second character are below 'a'. All 848 values are distinct, so any
     * set of these names can share one switch statement without duplicate case labels.
     */
    public static final int mListView=0x7f0901cd;

    public static final int mViewPager=0x7f0901ce;

    public static final int main=0x7f0901cf;

    public static final int material_background=0x7f0901d0;

    public static final int matrix=0x7f0901d1;

    public static final int media_actions=0x7f0901d2;

    public static final int menu_item_add_image=0x7f0901d3;

    public static final int message=0x7f0901d4;

    public static final int message_content_root=0x7f0901d5;

    public static final int message_content_view=0x7f0901d6;

    public static final int message_time=0x7f0901d7;

    public static final int microphone=0x7f0901d8;

    public static final int middle=0x7f0901d9;

    public static final int moreFragment=0x7f0901da;

    public static final int morePanel=0x7f0901db;

    public static final int multiply=0x7f0901dc;

    public static final int my_profile_tracker=0x7f0901dd;

    public static final int name=0x7f0901de;

    public static final int never=0x7f0901df;

    public static final int none=0x7f0901e0;

    public static final int normal=0x7f0901e1;

    public static final int notification_background=0x7f0901e2;

    public static final int notification_main_column=0x7f0901e3;

    public static final int notification_main_column_container=0x7f0901e4;

    public static final int nowrap=0x7f0901e5;

    public static final int numIndicator=0x7f0901e6;

    public static final int numIndicatorInside=0x7f0901e7;

    public static final int numberPassword=0x7f0901e8;

    public static final int numberProgressBar=0x7f0901e9;

    public static final int packed=0x7f0901ea;

    public static final int parent=0x7f0901eb;

    public static final int parentPanel=0x7f0901ec;

    public static final int password=0x7f0901ed;

    public static final int photoView=0x7f0901ee;

    public static final int preview_view=0x7f0901ef;

    /**
     * "progressBar" (index 496, 0x7f0901f0) comes before "progress_arrow" (index 497) because 'B'
     * (0x42) is below '_' (0x5F).
     */
    public static final int progressBar=0x7f0901f0;

    public static final int progress_arrow=0x7f0901f1;

    public static final int progress_bar_album_select=0x7f0901f2;

    public static final int progress_bar_image_select=0x7f0901f3;

    public static final int progress_bar_parent=0x7f0901f4;

    public static final int progress_circular=0x7f0901f5;

    public static final int progress_horizontal=0x7f0901f6;

    public static final int pswView=0x7f0901f7;

    public static final int pullToZoomView=0x7f0901f8;

    public static final int quit=0x7f0901f9;

    public static final int radio=0x7f0901fa;

    public static final int rbMedicineComment=0x7f0901fb;

    public static final int rbOrder=0x7f0901fc;

    /**
     * This name and the next share the long prefix "rc_voip_call_" and are split only by 'a' <
     * 'h'. They take indices 509 and 510.
     */
    public static final int rc_voip_call_answer_btn=0x7f0901fd;

    public static final int rc_voip_call_hang_up=0x7f0901fe;

    public static final int recipeListView=0x7f0901ff;

    /**
     * Index 512 gives value 0x7f090200, or 2131296768 in decimal. This is the first entry whose
     * low 16 bits reach 0x200.
     */
    public static final int remindLayout=0x7f090200;

    public static final int remote_video_view_container=0x7f090201;

    public static final int resizeLayout=0x7f090202;

    public static final int restart_preview=0x7f090203;

    public static final int return_scan_result=0x7f090204;

    public static final int right=0x7f090205;

    public static final int rightAvatar=0x7f090206;

    public static final int rightDesc=0x7f090207;

    public static final int rightMessage=0x7f090208;

    public static final int rightPanel=0x7f090209;

    public static final int rightVoiceDuration=0x7f09020a;

    public static final int right_icon=0x7f09020b;

    public static final int right_side=0x7f09020c;

    /**
     * The "rl" plus uppercase block runs from index 525 (0x7f09020d) to "rlTag" at index 547
     * (0x7f090223), which is 23 values.
     */
    public static final int rlAddPhrase=0x7f09020d;

    public static final int rlAddress=0x7f09020e;

    public static final int rlAvatar=0x7f09020f;

    public static final int rlCancel=0x7f090210;

    public static final int rlDepartment=0x7f090211;

    public static final int rlDetails=0x7f090212;

    public static final int rlDiscovery=0x7f090213;

    public static final int rlDoctorEntrust=0x7f090214;

    public static final int rlDownQrCode=0x7f090215;

    public static final int rlGoodMedicine=0x7f090216;

    public static final int rlHeader=0x7f090217;

    public static final int rlHealthCategory=0x7f090218;

    public static final int rlItem=0x7f090219;

    public static final int rlLogisticsNo=0x7f09021a;

    public static final int rlMoreComment=0x7f09021b;

    public static final int rlNumberProgressBar=0x7f09021c;

    public static final int rlPrice=0x7f09021d;

    public static final int rlProductImage=0x7f09021e;

    public static final int rlPromoDetail=0x7f09021f;

    public static final int rlQrCode=0x7f090220;

    public static final int rlSearch=0x7f090221;

    public static final int rlSign=0x7f090222;

    public static final int rlTag=0x7f090223;

    /**
     * Index 548 (0x7f090224). It follows "rlTag" because 'o' (0x6F) is above 'l' (0x6C) at the
     * second character.
     */
    public static final int root=0x7f090224;

    public static final int round=0x7f090225;

    public static final int row=0x7f090226;

    public static final int row_reverse=0x7f090227;

    /**
     * The four "sb" names begin here at index 552 (0x7f090228). They sort before "scale" because
     * 'b' < 'c'.
     */
    public static final int sbMemo=0x7f090228;

    public static final int sbMobile=0x7f090229;

    public static final int sbRealName=0x7f09022a;

    public static final int sbWorkpalce=0x7f09022b;

    public static final int scale=0x7f09022c;

    public static final int screen=0x7f09022d;

    public static final int scrollIndicatorDown=0x7f09022e;

    public static final int scrollIndicatorUp=0x7f09022f;

    public static final int scrollView=0x7f090230;

    public static final int search_badge=0x7f090231;

    public static final int search_bar=0x7f090232;

    public static final int search_book_contents_failed=0x7f090233;

    public static final int search_book_contents_succeeded=0x7f090234;

    public static final int search_button=0x7f090235;

    public static final int search_close_btn=0x7f090236;

    public static final int search_edit_frame=0x7f090237;

    public static final int search_go_btn=0x7f090238;

    public static final int search_mag_icon=0x7f090239;

    public static final int search_plate=0x7f09023a;

    public static final int search_src_text=0x7f09023b;

    public static final int search_voice_btn=0x7f09023c;

    public static final int select_dialog_listview=0x7f09023d;

    public static final int selectedRecyclerView=0x7f09023e;

    public static final int sendError=0x7f09023f;

    public static final int sendStatus=0x7f090240;

    /**
     * The names here and around show mixed-case ordering. "sendError" (575) and "sendStatus" (576)
     * come first because their capitals are below any lowercase letter. "sender" (577) comes next,
     * and "sending" (578) follows because 'e' < 'i' at the fifth character.
     */
    public static final int sender=0x7f090241;

    public static final int sending=0x7f090242;

    public static final int share_board_2=0x7f090243;

    public static final int shortcut=0x7f090244;

    public static final int showCustom=0x7f090245;

    public static final int showHome=0x7f090246;

    public static final int showTitle=0x7f090247;

    public static final int side_bar=0x7f090248;

    public static final int singleRcvView=0x7f090249;

    public static final int slideButton=0x7f09024a;

    public static final int slidingTabs=0x7f09024b;

    /**
     * Index 588 (0x7f09024c). The two "sp" plus uppercase names come before "space_around" because
     * 'P' and 'Q' are below 'a'.
     */
    public static final int spPayType=0x7f09024c;

    public static final int spQuestion=0x7f09024d;

    public static final int space_around=0x7f09024e;

    public static final int space_between=0x7f09024f;

    public static final int space_evenly=0x7f090250;

    public static final int spacer=0x7f090251;

    public static final int split_action_bar=0x7f090252;

    public static final int spread=0x7f090253;

    public static final int spread_inside=0x7f090254;

    public static final int src_atop=0x7f090255;

    public static final int src_in=0x7f090256;

    public static final int src_over=0x7f090257;

    public static final int start=0x7f090258;

    public static final int status_bar_latest_event_content=0x7f090259;

    public static final int stretch=0x7f09025a;

    public static final int submenuarrow=0x7f09025b;

    public static final int submit_area=0x7f09025c;

    public static final int swipe=0x7f09025d;

    public static final int swipe_load_more_footer=0x7f09025e;

    public static final int swipe_refresh_header=0x7f09025f;

    public static final int swipe_target=0x7f090260;

    public static final int swipe_to_load_layout=0x7f090261;

    public static final int systemMessage=0x7f090262;

    public static final int tabMode=0x7f090263;

    /**
     * This starts three "tag_" names at index 612 (0x7f090264). They come after "tabMode" because
     * 'g' (0x67) is above 'b' (0x62).
     */
    public static final int tag_transition_group=0x7f090264;

    public static final int tag_unhandled_key_event_manager=0x7f090265;

    public static final int tag_unhandled_key_listeners=0x7f090266;

    /**
     * "text" (index 615) comes before "text2" (index 616), which comes before "textPassword"
     * (index 617). The bare prefix is first, and the digit '2' (0x32) is below 'P' (0x50).
     */
    public static final int text=0x7f090267;

    public static final int text2=0x7f090268;

    public static final int textPassword=0x7f090269;

    public static final int textSpacerNoButtons=0x7f09026a;

    /**
     * "textView" sits at index 619 and is directly followed by "textView_countryName" at index
     * 620, because a name that is a prefix of another always sorts just ahead of it when nothing
     * else shares that prefix.
     */
    public static final int textView=0x7f09026b;

    public static final int textView_countryName=0x7f09026c;

    public static final int textVisiblePassword=0x7f09026d;

    public static final int textWebPassword=0x7f09026e;

    public static final int text_list_item=0x7f09026f;

    public static final int text_view_album_name=0x7f090270;

    public static final int text_view_error=0x7f090271;

    public static final int text_view_request_permission=0x7f090272;

    public static final int time=0x7f090273;

    public static final int title=0x7f090274;

    public static final int titleView=0x7f090275;

    public static final int title_template=0x7f090276;

    public static final int titlebar=0x7f090277;

    public static final int toolbar=0x7f090278;

    public static final int top=0x7f090279;

    public static final int topPanel=0x7f09027a;

    /**
     * The "tv" plus uppercase block is the largest run. It goes from this entry at index 635
     * (0x7f09027b) to "tvWithdrawName" at index 809 (0x7f090329), which is 175 values.
     */
    public static final int tvAccountBalance=0x7f09027b;

    public static final int tvAddMedicine=0x7f09027c;

    public static final int tvAddOrShare=0x7f09027d;

    public static final int tvAddress=0x7f09027e;

    public static final int tvAge=0x7f09027f;

    public static final int tvAllergy=0x7f090280;

    public static final int tvApplyRefund=0x7f090281;

    public static final int tvAttention=0x7f090282;

    public static final int tvAuthFailed=0x7f090283;

    public static final int tvCacheSize=0x7f090284;

    /**
     * This name and the next are spelled almost alike. They are still two constants with the
     * adjacent values 0x7f090285 (index 645) and 0x7f090286 (index 646), so each must be referred
     * to by its exact spelling.
     */
    public static final int tvCancel=0x7f090285;

    /**
     * This entry comes second of the pair because 'l' (0x6C) sorts above 'e' (0x65) at the fifth
     * character after the prefix.
     */
    public static final int tvCancle=0x7f090286;

    public static final int tvCategory=0x7f090287;

    public static final int tvClear=0x7f090288;

    public static final int tvClosed=0x7f090289;

    public static final int tvCommentContent=0x7f09028a;

    public static final int tvCommentDate=0x7f09028b;

    public static final int tvCommentName=0x7f09028c;

    public static final int tvCommission=0x7f09028d;

    public static final int tvCommissionText=0x7f09028e;

    public static final int tvComplete=0x7f09028f;

    public static final int tvContent=0x7f090290;

    public static final int tvCourse=0x7f090291;

    public static final int tvCreateTime=0x7f090292;

    public static final int tvDate=0x7f090293;

    public static final int tvDelete=0x7f090294;

    public static final int tvDepartment=0x7f090295;

    public static final int tvDiagnosis=0x7f090296;

    public static final int tvDiscovery=0x7f090297;

    /**
     * The same pattern appears here. This name at index 664 (0x7f090298) and the one below at
     * index 665 differ only by two swapped letters, and they never share a value.
     */
    public static final int tvDocotrName=0x7f090298;

    public static final int tvDoctorName=0x7f090299;

    public static final int tvDosage=0x7f09029a;

    public static final int tvDrawName=0x7f09029b;

    public static final int tvDrawNo=0x7f09029c;

    public static final int tvDrawTime=0x7f09029d;

    public static final int tvDrink=0x7f09029e;

    public static final int tvDrug=0x7f09029f;

    public static final int tvEmpty=0x7f0902a0;

    public static final int tvErrorMsg=0x7f0902a1;

    public static final int tvExplain=0x7f0902a2;

    public static final int tvExpressName=0x7f0902a3;

    public static final int tvExpressStatus=0x7f0902a4;

    public static final int tvExpressStatusName=0x7f0902a5;

    public static final int tvFilter=0x7f0902a6;

    public static final int tvFooterView=0x7f0902a7;

    public static final int tvForgetPwd=0x7f0902a8;

    public static final int tvFreight=0x7f0902a9;

    public static final int tvGenetic=0x7f0902aa;

    public static final int tvGirdCategory=0x7f0902ab;

    public static final int tvGoAuth=0x7f0902ac;

    public static final int tvGoodMedicine=0x7f0902ad;

    public static final int tvHealthCategory=0x7f0902ae;

    public static final int tvHeight=0x7f0902af;

    public static final int tvHospital=0x7f0902b0;

    public static final int tvHospitalName=0x7f0902b1;

    public static final int tvHotTag=0x7f0902b2;

    public static final int tvInvitation=0x7f0902b3;

    public static final int tvItemCommission=0x7f0902b4;

    public static final int tvItemCommissionText=0x7f0902b5;

    public static final int tvItemCount=0x7f0902b6;

    public static final int tvItemName=0x7f0902b7;

    public static final int tvItemPrice=0x7f0902b8;

    public static final int tvItemStatus=0x7f0902b9;

    public static final int tvJob=0x7f0902ba;

    public static final int tvJobName=0x7f0902bb;

    public static final int tvLable=0x7f0902bc;

    public static final int tvLimitCount=0x7f0902bd;

    public static final int tvLimitedOrderTips=0x7f0902be;

    public static final int tvListCategory=0x7f0902bf;

    public static final int tvLogistics=0x7f0902c0;

    public static final int tvLogisticsNo=0x7f0902c1;

    public static final int tvMarriage=0x7f0902c2;

    public static final int tvMarry=0x7f0902c3;

    public static final int tvMedicineFactoryName=0x7f0902c4;

    public static final int tvMedicineName=0x7f0902c5;

    public static final int tvMedicineNoPrice=0x7f0902c6;

    public static final int tvMedicineOriginalPrice=0x7f0902c7;

    public static final int tvMedicinePrice=0x7f0902c8;

    public static final int tvMedicineSalesPrice=0x7f0902c9;

    public static final int tvMemo=0x7f0902ca;

    public static final int tvMenu=0x7f0902cb;

    public static final int tvMoney=0x7f0902cc;

    public static final int tvName=0x7f0902cd;

    public static final int tvNewsName=0x7f0902ce;

    public static final int tvNickName=0x7f0902cf;

    public static final int tvNoLicense=0x7f0902d0;

    public static final int tvNum=0x7f0902d1;

    public static final int tvNumber=0x7f0902d2;

    public static final int tvOrderNo=0x7f0902d3;

    public static final int tvOrderNoName=0x7f0902d4;

    public static final int tvOrderState=0x7f0902d5;

    public static final int tvOrderStatus=0x7f0902d6;

    public static final int tvOrderTime=0x7f0902d7;

    public static final int tvOrderTimes=0x7f0902d8;

    public static final int tvPackagePriceLable=0x7f0902d9;

    public static final int tvPast=0x7f0902da;

    public static final int tvPatient=0x7f0902db;

    public static final int tvPersnoalFile=0x7f0902dc;

    public static final int tvPhone=0x7f0902dd;

    public static final int tvPhrase=0x7f0902de;

    public static final int tvPopupAllOrder=0x7f0902df;

    public static final int tvPrice=0x7f0902e0;

    public static final int tvProduct=0x7f0902e1;

    public static final int tvProductCommission=0x7f0902e2;

    public static final int tvProductName=0x7f0902e3;

    public static final int tvProductPrice=0x7f0902e4;

    public static final int tvProductSalesPrice=0x7f0902e5;

    public static final int tvProductTotal=0x7f0902e6;

    public static final int tvPromo=0x7f0902e7;

    public static final int tvPromoDetail=0x7f0902e8;

    public static final int tvPromoTypeName=0x7f0902e9;

    public static final int tvPromoTypeName2=0x7f0902ea;

    public static final int tvPromoTypeName3=0x7f0902eb;

    public static final int tvProtocal=0x7f0902ec;

    public static final int tvQrCodeExplain=0x7f0902ed;

    public static final int tvQrCodeName=0x7f0902ee;

    public static final int tvQuestion=0x7f0902ef;

    public static final int tvReason=0x7f0902f0;

    public static final int tvRecipeMemo=0x7f0902f1;

    public static final int tvRecipeName=0x7f0902f2;

    public static final int tvRecipeNo=0x7f0902f3;

    public static final int tvRecipeNum=0x7f0902f4;

    public static final int tvRecipeSpec=0x7f0902f5;

    public static final int tvRecipeTimes=0x7f0902f6;

    public static final int tvRecipeUnit=0x7f0902f7;

    public static final int tvRecipeUsage=0x7f0902f8;

    public static final int tvRefunded=0x7f0902f9;

    public static final int tvRefuseRefund=0x7f0902fa;

    public static final int tvRemarkMore=0x7f0902fb;

    public static final int tvRemarkName=0x7f0902fc;

    public static final int tvRemarkPhone=0x7f0902fd;

    public static final int tvRemind=0x7f0902fe;

    public static final int tvSalesTotal=0x7f0902ff;

    /**
     * Index 768 gives value 0x7f090300, or 2131297024 in decimal. It comes before "tvSearch"
     * because 'c' (0x63) is below 'r' (0x72) at the fourth letter after the prefix.
     */
    public static final int tvSeachKey=0x7f090300;

    public static final int tvSearch=0x7f090301;

    public static final int tvSelectCount=0x7f090302;

    public static final int tvSelectMedicine=0x7f090303;

    public static final int tvSelectNumber=0x7f090304;

    public static final int tvSend=0x7f090305;

    public static final int tvSetRemark=0x7f090306;

    public static final int tvSex=0x7f090307;

    public static final int tvShare=0x7f090308;

    public static final int tvSmoke=0x7f090309;

    public static final int tvSortLetters=0x7f09030a;

    public static final int tvSpecsName=0x7f09030b;

    public static final int tvStatue=0x7f09030c;

    public static final int tvTag=0x7f09030d;

    public static final int tvTagName=0x7f09030e;

    public static final int tvTags=0x7f09030f;

    public static final int tvTime=0x7f090310;

    public static final int tvTips=0x7f090311;

    public static final int tvTipsText=0x7f090312;

    public static final int tvTitle=0x7f090313;

    public static final int tvTodayIncome=0x7f090314;

    public static final int tvTotalComment=0x7f090315;

    public static final int tvTotalCount=0x7f090316;

    public static final int tvTotalIncome=0x7f090317;

    /**
     * This entry follows "tvTotalIncome" because lowercase 'r' (0x72) is above uppercase 'I'
     * (0x49). It takes index 792 (0x7f090318).
     */
    public static final int tvTotalrMoney=0x7f090318;

    public static final int tvTradeMoney=0x7f090319;

    public static final int tvTradeTime=0x7f09031a;

    public static final int tvTradeType=0x7f09031b;

    public static final int tvTransaction=0x7f09031c;

    public static final int tvUndeliver=0x7f09031d;

    public static final int tvUnevaluate=0x7f09031e;

    public static final int tvUnpay=0x7f09031f;

    public static final int tvUnreceipt=0x7f090320;

    public static final int tvUsage=0x7f090321;

    public static final int tvVerName=0x7f090322;

    public static final int tvVerify=0x7f090323;

    public static final int tvWarmTips=0x7f090324;

    public static final int tvWeight=0x7f090325;

    public static final int tvWenTips=0x7f090326;

    public static final int tvWithdrawDetail=0x7f090327;

    public static final int tvWithdrawMoney=0x7f090328;

    public static final int tvWithdrawName=0x7f090329;

    /**
     * The two "tv_" names come after every "tv" plus uppercase name, since '_' (0x5F) is above 'W'
     * (0x57). This one takes index 810 (0x7f09032a).
     */
    public static final int tv_prompt=0x7f09032a;

    public static final int tv_recommend=0x7f09032b;

    /**
     * The four "ub" names begin at index 812 (0x7f09032c). They follow "tv_recommend" because 'u'
     * is above 't'.
     */
    public static final int ubChooseDay=0x7f09032c;

    public static final int ubChooseEatTime=0x7f09032d;

    public static final int ubChooseUnit=0x7f09032e;

    public static final int ubChooseUsage=0x7f09032f;

    /**
     * Fourteen names with one shared prefix occupy indices 816 (0x7f090330) through 829
     * (0x7f09033d). Their order within the run follows the letters after the underscore.
     */
    public static final int umeng_back=0x7f090330;

    public static final int umeng_del=0x7f090331;

    public static final int umeng_image_edge=0x7f090332;

    public static final int umeng_share_btn=0x7f090333;

    public static final int umeng_share_icon=0x7f090334;

    public static final int umeng_socialize_follow=0x7f090335;

    public static final int umeng_socialize_follow_check=0x7f090336;

    public static final int umeng_socialize_share_bottom_area=0x7f090337;

    public static final int umeng_socialize_share_edittext=0x7f090338;

    public static final int umeng_socialize_share_titlebar=0x7f090339;

    public static final int umeng_socialize_share_word_num=0x7f09033a;

    public static final int umeng_socialize_titlebar=0x7f09033b;

    public static final int umeng_title=0x7f09033c;

    public static final int umeng_web_title=0x7f09033d;

    /**
     * Index 830 (0x7f09033e). It comes after the run above because "unr" sorts above "ume" at the
     * second character ('n' > 'm').
     */
    public static final int unread_badge=0x7f09033e;

    public static final int up=0x7f09033f;

    public static final int useLogo=0x7f090340;

    public static final int vLine=0x7f090341;

    /**
     * This name and "viewpager" below differ only in the case of 'p'. They are not adjacent:
     * "viewStub", "view_alpha" and "viewfinder_view" fall between them because 'P' < 'S' < '_' <
     * 'f' < 'p'. So this value is 0x7f090342 (index 834) and the lowercase one is 0x7f090346
     * (index 838).
     */
    public static final int viewPager=0x7f090342;

    public static final int viewStub=0x7f090343;

    public static final int view_alpha=0x7f090344;

    public static final int viewfinder_view=0x7f090345;

    /**
     * This entry is at index 838, four above its capital-P twin at index 834, because of the three
     * names that sort between them.
     */
    public static final int viewpager=0x7f090346;

    public static final int visible=0x7f090347;

    public static final int voiceUnRead=0x7f090348;

    public static final int voice_panel=0x7f090349;

    public static final int voice_sending=0x7f09034a;

    /**
     * Index 843 (0x7f09034b), decimal 2131297099. Only "withText" and the three "wrap" names
     * follow it.
     */
    public static final int webView=0x7f09034b;

    public static final int withText=0x7f09034c;

    public static final int wrap=0x7f09034d;

    public static final int wrap_content=0x7f09034e;

    /**
     * This is the highest value, 0x7f09034f, which is index 847 and 2131297103 in decimal. It is
     * still 16186544 below Integer.MAX_VALUE, so every value is positive and signed comparisons
     * order them the same way as their names. Because users inline these numbers, changing any
     * value here takes effect only in classes compiled again against it.
     */
    public static final int wrap_reverse=0x7f09034f;

    /**
     * The private constructor is the only one, so no instance can be created outside this class.
     * The class is also final, so no subclass can add one. Every field is static, which means an
     * instance would carry nothing of its own anyway.
     */
    private R$id(){}
}
