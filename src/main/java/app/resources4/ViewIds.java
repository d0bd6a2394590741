/*
 * Binds 907 names to distinct positive int values, one public static field each, and declares no
 * methods, so other code only reads a field by name to get its number. The fields are listed in
 * character-code order of their names, with uppercase-led names first, and the values rise along
 * the same order, from 2131296257 on the first field to 2131298872 on the last. Many numbers
 * between neighbouring fields are skipped, so only 907 of the 2616 values in that span have a name
 * here. Because none of the fields is final, the first read of any field initializes the class,
 * which assigns all of them at once.
 */
package app.resources4;

/**
 * View ID constants that can be used with View.setId() and findViewById()
 */
public final class ViewIds {
    /**
     * BOTTOM_END and BOTTOM_START are one apart, 2131296257 and 2131296258, but the next field
     * jumps to 2131296260. Stepping from one name to the next by adding 1 is therefore not
     * reliable: 2131296259 has no field here. Every value is also positive, so 0 or -1 used as a
     * "no id" marker cannot match any field in this class.
     */
    public static int BOTTOM_END = 2131296257;
    public static int BOTTOM_START = 2131296258;
    /**
     * CropOverlayView and CropProgressBar come after the BOTTOM_ pair because 'C' sorts after 'B'.
     * Within the pair, 'O' sorts before 'P', which gives 2131296260 and 2131296261. The skipped
     * values 2131296262 and 2131296264 around ImageView_image show that gaps also occur inside the
     * uppercase-led run.
     */
    public static int CropOverlayView = 2131296260;
    public static int CropProgressBar = 2131296261;
    public static int ImageView_image = 2131296263;
    public static int NO_DEBUG = 2131296265;
    public static int SHOW_ALL = 2131296267;
    public static int SHOW_PATH = 2131296268;
    public static int SHOW_PROGRESS = 2131296269;
    public static int TOP_END = 2131296271;
    public static int TOP_START = 2131296272;
    /**
     * Uppercase-led names end at TOP_START with 2131296272, and lowercase-led names start here at
     * 2131296273. This follows the character-code order, in which every uppercase letter comes
     * before every lowercase one. Adding an uppercase-led field in the first run, rather than
     * among the lowercase names, keeps the listing searchable by that order.
     */
    public static int above = 2131296273;
    public static int accelerate = 2131296276;
    public static int accessibility_action_clickable_span = 2131296279;
    /**
     * The 32 numbered fields from here are in string order, not numeric order. Suffix 10 follows
     * suffix 1, and suffix 2 appears only after 19. Their values are still consecutive, 2131296280
     * through 2131296311, so a value is not base plus suffix. For suffix 10 the value is
     * 2131296282, which is base 2131296280 plus 2, its position in the sorted run. Code that needs
     * the field for a number n has to name it or map it through a table; adding n to the base
     * picks the wrong field.
     */
    public static int accessibility_custom_action_0 = 2131296280;
    public static int accessibility_custom_action_1 = 2131296281;
    public static int accessibility_custom_action_10 = 2131296282;
    public static int accessibility_custom_action_11 = 2131296283;
    public static int accessibility_custom_action_12 = 2131296284;
    public static int accessibility_custom_action_13 = 2131296285;
    public static int accessibility_custom_action_14 = 2131296286;
    public static int accessibility_custom_action_15 = 2131296287;
    public static int accessibility_custom_action_16 = 2131296288;
    public static int accessibility_custom_action_17 = 2131296289;
    public static int accessibility_custom_action_18 = 2131296290;
    public static int accessibility_custom_action_19 = 2131296291;
    /**
     * Suffix 2 gets 2131296292, twelve above suffix 0. Twelve entries precede it in the sorted
     * run: suffix 0, suffix 1, and the ten suffixes 10 to 19. Suffix 3 follows at 2131296303,
     * after suffixes 20 to 29.
     */
    public static int accessibility_custom_action_2 = 2131296292;
    public static int accessibility_custom_action_20 = 2131296293;
    public static int accessibility_custom_action_21 = 2131296294;
    public static int accessibility_custom_action_22 = 2131296295;
    public static int accessibility_custom_action_23 = 2131296296;
    public static int accessibility_custom_action_24 = 2131296297;
    public static int accessibility_custom_action_25 = 2131296298;
    public static int accessibility_custom_action_26 = 2131296299;
    public static int accessibility_custom_action_27 = 2131296300;
    public static int accessibility_custom_action_28 = 2131296301;
    public static int accessibility_custom_action_29 = 2131296302;
    public static int accessibility_custom_action_3 = 2131296303;
    public static int accessibility_custom_action_30 = 2131296304;
    public static int accessibility_custom_action_31 = 2131296305;
    public static int accessibility_custom_action_4 = 2131296306;
    public static int accessibility_custom_action_5 = 2131296307;
    public static int accessibility_custom_action_6 = 2131296308;
    public static int accessibility_custom_action_7 = 2131296309;
    public static int accessibility_custom_action_8 = 2131296310;
    /**
     * The run ends at suffix 9 with 2131296311, 31 above suffix 0, so the 32 values fill their
     * interval with no gap. The next field, accessory, jumps by 3 to 2131296314.
     */
    public static int accessibility_custom_action_9 = 2131296311;
    public static int accessory = 2131296314;
    public static int accessory_view = 2131296316;
    /**
     * action, action0, actionButton and action_bar sort in this order because the digit '0' (48)
     * comes before 'B' (66), which comes before '_' (95). Their values follow that order:
     * 2131296328, 2131296329, 2131296330, and 2131296334 for action_bar. Between action and
     * accessory_view there is a step of 12 values with no field.
     */
    public static int action = 2131296328;
    public static int action0 = 2131296329;
    public static int actionButton = 2131296330;
    public static int actionDown = 2131296331;
    public static int actionDownUp = 2131296332;
    public static int actionUp = 2131296333;
    /**
     * Eight fields sharing the action_bar prefix and action_button take consecutive values
     * 2131296334 to 2131296341. A bare prefix sorts before any longer name that starts with it, so
     * action_bar comes before action_bar_activity_content. After action_button the next field
     * skips to 2131296344.
     */
    public static int action_bar = 2131296334;
    public static int action_bar_activity_content = 2131296335;
    public static int action_bar_container = 2131296336;
    public static int action_bar_root = 2131296337;
    public static int action_bar_spinner = 2131296338;
    public static int action_bar_subtitle = 2131296339;
    public static int action_bar_title = 2131296340;
    public static int action_button = 2131296341;
    public static int action_buttons_container = 2131296344;
    public static int action_container = 2131296348;
    public static int action_context_bar = 2131296349;
    /**
     * From action_delete to action_two the steps are uneven. For example, action_divider is
     * 2131296351 and action_image is 2131296355, a step of 4, and action_text is 2131296374
     * against 2131296369 for action_secondary. The position of a name in this block does not
     * predict its value.
     */
    public static int action_delete = 2131296350;
    public static int action_divider = 2131296351;
    public static int action_image = 2131296355;
    public static int action_menu = 2131296358;
    public static int action_menu_divider = 2131296359;
    public static int action_menu_presenter = 2131296360;
    public static int action_mode_bar = 2131296361;
    public static int action_mode_bar_stub = 2131296362;
    public static int action_mode_close_button = 2131296363;
    public static int action_one = 2131296365;
    public static int action_search = 2131296368;
    public static int action_secondary = 2131296369;
    public static int action_text = 2131296374;
    public static int action_two = 2131296376;
    public static int actions = 2131296379;
    /**
     * active is 2131296399, 20 above actions at 2131296379, and none of the values between them
     * has a field. Similar gaps of about 20 appear again, for example between add_image at
     * 2131296414 and adjust_height at 2131296435.
     */
    public static int active = 2131296399;
    public static int activity_chooser_view_content = 2131296403;
    public static int add = 2131296409;
    public static int add_button = 2131296410;
    public static int add_image = 2131296414;
    public static int adjust_height = 2131296435;
    public static int adjust_width = 2131296436;
    public static int advance = 2131296437;
    public static int alert = 2131296449;
    public static int alertTitle = 2131296450;
    public static int alert_action = 2131296451;
    public static int alert_message = 2131296453;
    public static int aligned = 2131296456;
    /**
     * Because the values rise strictly from field to field, no two fields share a value. An int
     * found at run time therefore matches at most one field here, and a reverse table from value
     * to name built from this class would have no collisions.
     */
    public static int all = 2131296457;
    public static int allStates = 2131296458;
    public static int androidx_compose_ui_view_composition_context = 2131296470;
    public static int animateToEnd = 2131296472;
    public static int animateToStart = 2131296473;
    public static int antiClockwise = 2131296476;
    public static int anticipate = 2131296477;
    public static int app_bar = 2131296478;
    public static int arc = 2131296480;
    public static int asConfigured = 2131296486;
    public static int async = 2131296488;
    public static int auto = 2131296491;
    public static int autoComplete = 2131296492;
    public static int autoCompleteToEnd = 2131296493;
    public static int autoCompleteToStart = 2131296494;
    public static int autoHide = 2131296495;
    public static int autoLimit = 2131296496;
    public static int auto_clear_focus_behavior_tag = 2131296497;
    public static int automatic = 2131296499;
    /**
     * availableSpace (2131296500) sorts before available_bikes_number (2131296503) because 'S' is
     * 83 and '_' is 95 in character code. An uppercase letter after a shared prefix places a name
     * ahead of underscore-joined siblings.
     */
    public static int availableSpace = 2131296500;
    public static int available_bikes_number = 2131296503;
    public static int available_bikes_title = 2131296504;
    public static int axisRelative = 2131296505;
    public static int badge = 2131296513;
    public static int banner_container = 2131296518;
    public static int barrier = 2131296528;
    public static int baseline = 2131296533;
    public static int below = 2131296538;
    public static int bestChoice = 2131296539;
    public static int bicycles_section = 2131296542;
    public static int bicycles_section_error_message = 2131296543;
    public static int billing_address = 2131296551;
    public static int billing_address_divider = 2131296552;
    public static int billing_address_label = 2131296553;
    public static int blocking = 2131296557;
    public static int bottom = 2131296562;
    public static int bounce = 2131296573;
    public static int box_count = 2131296577;
    public static int braze_content_cards_swipe_container = 2131296578;
    public static int browser_actions_header_text = 2131296580;
    public static int browser_actions_menu_item_icon = 2131296581;
    public static int browser_actions_menu_item_text = 2131296582;
    public static int browser_actions_menu_items = 2131296583;
    public static int browser_actions_menu_view = 2131296584;
    public static int btn_directions = 2131296585;
    /**
     * These fields are static but not final, so Java does not treat them as constant expressions.
     * A switch statement cannot use them as case labels. Code that branches on one of these values
     * needs an if chain or a lookup in a map filled at run time.
     */
    public static int button = 2131296601;
    public static int buttonPanel = 2131296612;
    public static int button_barrier = 2131296613;
    public static int button_container = 2131296615;
    public static int buttons = 2131296617;
    public static int buttons_bar = 2131296618;
    public static int buttons_space = 2131296619;
    public static int callMeasure = 2131296627;
    public static int cancel = 2131296630;
    public static int cancel_action = 2131296631;
    public static int cancel_button = 2131296632;
    public static int car_details = 2131296640;
    public static int card = 2131296644;
    public static int card_cvv = 2131296649;
    public static int card_details = 2131296650;
    public static int card_expiration = 2131296652;
    public static int card_holder_name = 2131296655;
    public static int card_number = 2131296656;
    public static int card_number_edit_text = 2131296657;
    public static int carryVelocity = 2131296665;
    /**
     * center through center_vertical are five consecutive values, 2131296676 to 2131296680. The
     * bare name comes first, then centerCrop and centerInside, whose uppercase letters sort before
     * '_', and finally the two underscore-joined names.
     */
    public static int center = 2131296676;
    public static int centerCrop = 2131296677;
    public static int centerInside = 2131296678;
    public static int center_horizontal = 2131296679;
    public static int center_vertical = 2131296680;
    public static int chain = 2131296682;
    public static int chain2 = 2131296683;
    public static int checkbox = 2131296694;
    public static int checked = 2131296696;
    public static int choose_on_map = 2131296698;
    public static int choose_on_map_button = 2131296699;
    public static int chronometer = 2131296700;
    public static int circle_center = 2131296703;
    public static int city = 2131296706;
    public static int clear_text = 2131296713;
    public static int clip_horizontal = 2131296714;
    public static int clip_vertical = 2131296715;
    public static int clockwise = 2131296716;
    public static int close = 2131296717;
    public static int close_button = 2131296719;
    public static int closest = 2131296722;
    public static int collapsed = 2131296727;
    public static int color_bar = 2131296735;
    public static int column = 2131296738;
    public static int column_reverse = 2131296739;
    /**
     * This field starts the longest unbroken run found in this listing. It covers 88 fields with
     * values 2131296740 through 2131296827, each exactly one more than the one before. The run
     * ends before commercial_content, which jumps by 3 to 2131296830.
     */
    public static int com_braze_content_cards = 2131296740;
    public static int com_braze_content_cards_action_hint = 2131296741;
    public static int com_braze_content_cards_captioned_image_card_image = 2131296742;
    public static int com_braze_content_cards_captioned_image_card_image_container = 2131296743;
    public static int com_braze_content_cards_captioned_image_description = 2131296744;
    public static int com_braze_content_cards_captioned_image_title = 2131296745;
    public static int com_braze_content_cards_image_only_card_image = 2131296746;
    public static int com_braze_content_cards_network_unavailable = 2131296747;
    public static int com_braze_content_cards_pinned_icon = 2131296748;
    public static int com_braze_content_cards_recycler = 2131296749;
    public static int com_braze_content_cards_short_news_card_description = 2131296750;
    public static int com_braze_content_cards_short_news_card_image = 2131296751;
    public static int com_braze_content_cards_short_news_card_image_container = 2131296752;
    public static int com_braze_content_cards_short_news_card_title = 2131296753;
    public static int com_braze_content_cards_text_announcement_card_description = 2131296754;
    public static int com_braze_content_cards_text_announcement_card_title = 2131296755;
    public static int com_braze_content_cards_unread_bar = 2131296756;
    /**
     * Within the shared prefix, the sub-groups sort by their next letter: the full entries
     * (2131296758 to 2131296772) come before html (from 2131296773), then modal (from 2131296777),
     * then slideup (from 2131296795). Each sub-group therefore holds a contiguous block of values.
     */
    public static int com_braze_inappmessage_button_background_ripple_internal_gradient = 2131296757;
    public static int com_braze_inappmessage_full = 2131296758;
    public static int com_braze_inappmessage_full_all_content_parent = 2131296759;
    public static int com_braze_inappmessage_full_button_dual_one = 2131296760;
    public static int com_braze_inappmessage_full_button_dual_two = 2131296761;
    public static int com_braze_inappmessage_full_button_layout_dual = 2131296762;
    public static int com_braze_inappmessage_full_button_layout_single = 2131296763;
    public static int com_braze_inappmessage_full_button_single_one = 2131296764;
    public static int com_braze_inappmessage_full_close_button = 2131296765;
    public static int com_braze_inappmessage_full_frame = 2131296766;
    public static int com_braze_inappmessage_full_header_text = 2131296767;
    public static int com_braze_inappmessage_full_imageview = 2131296768;
    public static int com_braze_inappmessage_full_message = 2131296769;
    public static int com_braze_inappmessage_full_scrollview = 2131296770;
    public static int com_braze_inappmessage_full_text_and_button_content_parent = 2131296771;
    public static int com_braze_inappmessage_full_text_layout = 2131296772;
    /**
     * The html entries show a shorter name sorting before longer ones: html 2131296773, html_full
     * 2131296774, html_full_webview 2131296775, then html_webview 2131296776. html_full_webview
     * comes before html_webview because 'f' sorts before 'w'.
     */
    public static int com_braze_inappmessage_html = 2131296773;
    public static int com_braze_inappmessage_html_full = 2131296774;
    public static int com_braze_inappmessage_html_full_webview = 2131296775;
    public static int com_braze_inappmessage_html_webview = 2131296776;
    public static int com_braze_inappmessage_modal = 2131296777;
    public static int com_braze_inappmessage_modal_button_dual_one = 2131296778;
    public static int com_braze_inappmessage_modal_button_dual_two = 2131296779;
    public static int com_braze_inappmessage_modal_button_layout_dual = 2131296780;
    public static int com_braze_inappmessage_modal_button_layout_single = 2131296781;
    public static int com_braze_inappmessage_modal_button_single_one = 2131296782;
    public static int com_braze_inappmessage_modal_close_button = 2131296783;
    public static int com_braze_inappmessage_modal_container = 2131296784;
    public static int com_braze_inappmessage_modal_frame = 2131296785;
    public static int com_braze_inappmessage_modal_graphic_bound = 2131296786;
    public static int com_braze_inappmessage_modal_header_text = 2131296787;
    public static int com_braze_inappmessage_modal_icon = 2131296788;
    public static int com_braze_inappmessage_modal_image_layout = 2131296789;
    public static int com_braze_inappmessage_modal_imageview = 2131296790;
    public static int com_braze_inappmessage_modal_message = 2131296791;
    public static int com_braze_inappmessage_modal_scrollview = 2131296792;
    public static int com_braze_inappmessage_modal_text_and_button_layout = 2131296793;
    public static int com_braze_inappmessage_modal_text_layout = 2131296794;
    public static int com_braze_inappmessage_slideup = 2131296795;
    public static int com_braze_inappmessage_slideup_chevron = 2131296796;
    public static int com_braze_inappmessage_slideup_container = 2131296797;
    public static int com_braze_inappmessage_slideup_icon = 2131296798;
    public static int com_braze_inappmessage_slideup_image_layout = 2131296799;
    public static int com_braze_inappmessage_slideup_imageview = 2131296800;
    public static int com_braze_inappmessage_slideup_message = 2131296801;
    /**
     * The ten inline_image_push fields take 2131296802 to 2131296811, and inline_image_title takes
     * 2131296812. "push" sorts before "title", so the single title field closes the block.
     */
    public static int com_braze_inline_image_push_app_icon = 2131296802;
    public static int com_braze_inline_image_push_app_name_text = 2131296803;
    public static int com_braze_inline_image_push_content_text = 2131296804;
    public static int com_braze_inline_image_push_header_text_divider = 2131296805;
    public static int com_braze_inline_image_push_layout = 2131296806;
    public static int com_braze_inline_image_push_side_image = 2131296807;
    public static int com_braze_inline_image_push_text_area = 2131296808;
    public static int com_braze_inline_image_push_text_area_header_layout = 2131296809;
    public static int com_braze_inline_image_push_time_text = 2131296810;
    public static int com_braze_inline_image_push_title_text = 2131296811;
    public static int com_braze_inline_image_title_content_layout = 2131296812;
    /**
     * Nine story fields follow directly with 2131296813 to 2131296821. The order goes button_next,
     * button_previous, full_layout, image_view, relative_layout, then four text_view names, where
     * text_view sorts before text_view_container.
     */
    public static int com_braze_story_button_next = 2131296813;
    public static int com_braze_story_button_previous = 2131296814;
    public static int com_braze_story_full_layout = 2131296815;
    public static int com_braze_story_image_view = 2131296816;
    public static int com_braze_story_relative_layout = 2131296817;
    public static int com_braze_story_text_view = 2131296818;
    public static int com_braze_story_text_view_container = 2131296819;
    public static int com_braze_story_text_view_small = 2131296820;
    public static int com_braze_story_text_view_small_container = 2131296821;
    public static int com_braze_webview_activity_webview = 2131296822;
    /**
     * Five more fields extend the same unbroken run, 2131296823 to 2131296827. Inserting a new
     * value in this range would need a number already used by a neighbour, so there is no free
     * slot here.
     */
    public static int com_facebook_device_auth_instructions = 2131296823;
    public static int com_facebook_fragment_container = 2131296824;
    public static int com_facebook_login_fragment_progress_bar = 2131296825;
    public static int com_facebook_smart_instructions_0 = 2131296826;
    public static int com_facebook_smart_instructions_or = 2131296827;
    public static int commercial_content = 2131296830;
    public static int commercial_loading_view = 2131296831;
    public static int compose_prefetch_scheduler = 2131296836;
    public static int compose_view_saveable_id_tag = 2131296837;
    public static int compress = 2131296838;
    public static int confirm_button = 2131296841;
    public static int confirmation_code = 2131296842;
    public static int constraint = 2131296851;
    public static int consume_window_insets_tag = 2131296853;
    public static int container = 2131296863;
    /**
     * The fields are not final, so Java does not copy these values into other classes when they
     * compile. Every use reads the field at run time, and a value changed here reaches all readers
     * after a rebuild of this class alone.
     */
    public static int content = 2131296866;
    public static int contentPanel = 2131296867;
    public static int content_layout = 2131296873;
    public static int content_space = 2131296874;
    public static int contiguous = 2131296875;
    public static int continuousVelocity = 2131296880;
    public static int coordinator = 2131296881;
    public static int cos = 2131296883;
    public static int counter_view = 2131296887;
    public static int counterclockwise = 2131296888;
    public static int country = 2131296889;
    public static int country_code = 2131296890;
    public static int cradle = 2131296891;
    /**
     * cropImageView (2131296898) sorts before crop_image_menu_crop (2131296899) because 'I' comes
     * before '_'. The cta_ pair that follows sits two apart, 2131296910 and 2131296912, leaving
     * 2131296911 without a field.
     */
    public static int cropImageView = 2131296898;
    public static int crop_image_menu_crop = 2131296899;
    public static int cta_bottom_divider = 2131296910;
    public static int cta_upper_divider = 2131296912;
    public static int currentState = 2131296914;
    public static int custom = 2131296916;
    public static int customPanel = 2131296917;
    public static int cut = 2131296918;
    public static int dark = 2131296924;
    public static int date_picker = 2131296931;
    public static int date_picker_actions = 2131296932;
    /**
     * day comes first, followed by day_1 to day_7, day_picker and day_time_pickers. Together they
     * form ten consecutive values, 2131296935 to 2131296944. day_7 comes before day_picker because
     * the digit '7' (55) sorts before 'p' (112).
     */
    public static int day = 2131296935;
    public static int day_1 = 2131296936;
    public static int day_2 = 2131296937;
    public static int day_3 = 2131296938;
    public static int day_4 = 2131296939;
    public static int day_5 = 2131296940;
    public static int day_6 = 2131296941;
    public static int day_7 = 2131296942;
    public static int day_picker = 2131296943;
    public static int day_time_pickers = 2131296944;
    public static int debug = 2131296947;
    public static int decelerate = 2131296948;
    public static int decelerateAndComplete = 2131296949;
    public static int decor_content_parent = 2131296951;
    public static int default_activity_button = 2131296953;
    public static int delete_image_button = 2131296957;
    public static int deltaRelative = 2131296961;
    public static int description = 2131296967;
    public static int design_bottom_sheet = 2131296971;
    public static int design_menu_item_action_area = 2131296972;
    public static int design_menu_item_action_area_stub = 2131296973;
    public static int design_menu_item_text = 2131296974;
    public static int design_navigation_view = 2131296975;
    /**
     * destination is 2131296976, destination_container 2131296982 and destination_icon 2131296984.
     * The origin fields further down follow the same naming but with steps of 5 and 3, so matching
     * names across groups do not share offsets.
     */
    public static int destination = 2131296976;
    public static int destination_container = 2131296982;
    public static int destination_icon = 2131296984;
    public static int dialog_button = 2131296997;
    public static int dialog_subtitle = 2131297000;
    public static int dialog_title = 2131297001;
    public static int disabled = 2131297013;
    public static int disjoint = 2131297031;
    public static int dismiss_button = 2131297034;
    public static int distance = 2131297038;
    public static int divider = 2131297040;
    public static int done = 2131297055;
    public static int dot_indicator = 2131297059;
    /**
     * The eight fields from dragAnticlockwise to dragUp take consecutive values 2131297070 to
     * 2131297077. They are ordered by the uppercase letter after the shared prefix: A, C, D, E, L,
     * R, S, U.
     */
    public static int dragAnticlockwise = 2131297070;
    public static int dragClockwise = 2131297071;
    public static int dragDown = 2131297072;
    public static int dragEnd = 2131297073;
    public static int dragLeft = 2131297074;
    public static int dragRight = 2131297075;
    public static int dragStart = 2131297076;
    public static int dragUp = 2131297077;
    public static int driving_rate = 2131297088;
    public static int driving_rate_item = 2131297089;
    public static int dropdown_menu = 2131297096;
    /**
     * easeIn, easeInOut, easeOut and east are four consecutive values, 2131297104 to 2131297107.
     * east comes after easeOut because the fourth characters are 'e' (101) and 't' (116), so a
     * name that looks like a different word still sorts inside this block.
     */
    public static int easeIn = 2131297104;
    public static int easeInOut = 2131297105;
    public static int easeOut = 2131297106;
    public static int east = 2131297107;
    public static int edge = 2131297108;
    public static int edit = 2131297109;
    public static int edit_query = 2131297112;
    public static int edit_text = 2131297113;
    public static int edit_text_id = 2131297114;
    public static int elastic = 2131297116;
    public static int embed = 2131297126;
    public static int empty_view = 2131297135;
    public static int enabled = 2131297136;
    /**
     * end, endToStart, end_arrow and end_padder are consecutive, 2131297137 to 2131297140. The
     * uppercase 'T' sorts before '_', which places endToStart second.
     */
    public static int end = 2131297137;
    public static int endToStart = 2131297138;
    public static int end_arrow = 2131297139;
    public static int end_padder = 2131297140;
    public static int engine_type_item = 2131297144;
    public static int entireSpace = 2131297148;
    public static int error_view = 2131297154;
    public static int escape = 2131297155;
    public static int event_notification_id = 2131297160;
    public static int expand_activities_button = 2131297163;
    public static int expanded = 2131297164;
    public static int expanded_menu = 2131297168;
    public static int extra_info_section = 2131297176;
    public static int fade = 2131297181;
    public static int failure_view = 2131297183;
    public static int fill = 2131297209;
    public static int fill_horizontal = 2131297213;
    public static int fill_vertical = 2131297214;
    public static int filled = 2131297215;
    /**
     * fitCenter, fitEnd and fitStart are 2131297227 to 2131297229. fitXY is 2131297231, so
     * 2131297230 between them has no field. Code that treats these four as one block must list
     * them individually.
     */
    public static int fitCenter = 2131297227;
    public static int fitEnd = 2131297228;
    public static int fitStart = 2131297229;
    public static int fitXY = 2131297231;
    public static int fixed = 2131297232;
    public static int flex_end = 2131297233;
    public static int flex_start = 2131297234;
    public static int flip = 2131297235;
    public static int floating = 2131297239;
    public static int flow = 2131297242;
    public static int follow_system = 2131297243;
    public static int forever = 2131297252;
    public static int fragment_container_view_tag = 2131297255;
    public static int free_bicycles = 2131297258;
    public static int free_docks = 2131297259;
    public static int free_docks_number = 2131297260;
    public static int free_docks_title = 2131297261;
    public static int frost = 2131297268;
    public static int fuel_or_battery_level_icon = 2131297272;
    public static int full_price = 2131297274;
    public static int fullscreen_header = 2131297276;
    public static int gcm_push_notification = 2131297281;
    public static int genie_close_btn = 2131297283;
    public static int genie_text = 2131297284;
    public static int ghost_view = 2131297285;
    public static int ghost_view_holder = 2131297286;
    public static int glide_custom_view_target_tag = 2131297287;
    public static int gone = 2131297288;
    public static int group_divider = 2131297304;
    public static int guideline = 2131297310;
    public static int handle = 2131297313;
    public static int hardware = 2131297314;
    public static int header_title = 2131297317;
    public static int hidden = 2131297323;
    /**
     * The four fields starting hide_ take consecutive values 2131297324 to 2131297327. Of the two
     * that end in _tag, hide_graphics_layer_in_inspector_tag comes first because 'g' sorts before
     * 'i'.
     */
    public static int hide_graphics_layer_in_inspector_tag = 2131297324;
    public static int hide_icon_item = 2131297325;
    public static int hide_ime_id = 2131297326;
    public static int hide_in_inspector_tag = 2131297327;
    public static int hierarchical = 2131297329;
    public static int hint = 2131297330;
    public static int home = 2131297338;
    public static int honorRequest = 2131297342;
    public static int horizontal = 2131297343;
    public static int horizontal_only = 2131297345;
    public static int hybrid = 2131297348;
    /**
     * ic_flip_24 starts five consecutive values, 2131297389 to 2131297393. It sits 41 above hybrid
     * at 2131297348. ic_flip_24 comes before its _horizontally and _vertically variants because a
     * shorter prefix sorts first.
     */
    public static int ic_flip_24 = 2131297389;
    public static int ic_flip_24_horizontally = 2131297390;
    public static int ic_flip_24_vertically = 2131297391;
    public static int ic_rotate_left_24 = 2131297392;
    public static int ic_rotate_right_24 = 2131297393;
    public static int icon = 2131297394;
    public static int icon_group = 2131297399;
    public static int icon_only = 2131297400;
    public static int ignore = 2131297405;
    public static int ignoreRequest = 2131297406;
    public static int image = 2131297407;
    public static int image_view = 2131297416;
    public static int immediateStop = 2131297418;
    public static int included = 2131297422;
    public static int indeterminate = 2131297424;
    public static int info = 2131297426;
    public static int inline = 2131297437;
    public static int inspection_slot_table_set = 2131297442;
    public static int interior_rating_item = 2131297463;
    public static int intermediate = 2131297464;
    public static int intermediate_action = 2131297465;
    /**
     * The intermediate_ fields run 2131297464, 2131297465, 2131297466, then 2131297468 and
     * 2131297469. 2131297467 has no field, so the five are not a contiguous block.
     */
    public static int intermediate_action_bg = 2131297466;
    public static int intermediate_container = 2131297468;
    public static int intermediate_icon = 2131297469;
    public static int invisible = 2131297473;
    public static int inward = 2131297474;
    public static int israeli_card_holder_id = 2131297476;
    public static int italic = 2131297477;
    public static int item = 2131297478;
    public static int item_touch_helper_previous_elevation = 2131297484;
    public static int join_button = 2131297498;
    public static int jumpToEnd = 2131297500;
    public static int jumpToStart = 2131297501;
    public static int label_spacer = 2131297504;
    public static int labeled = 2131297505;
    public static int large = 2131297506;
    public static int layout = 2131297512;
    public static int left = 2131297515;
    public static int leftToRight = 2131297517;
    public static int legacy = 2131297523;
    public static int light = 2131297526;
    public static int line = 2131297529;
    /**
     * line1 is 2131297530 and line3 is 2131297532. 2131297531 lies between them and no field here
     * holds it, so neighbouring numbered names can skip a value even when their suffixes differ by
     * 2.
     */
    public static int line1 = 2131297530;
    public static int line3 = 2131297532;
    public static int linear = 2131297540;
    /**
     * The four lines_ fields take 2131297541, 2131297542, 2131297544 and 2131297545, skipping
     * 2131297543. The nearby_stops and trip_plan fields below have similar card, icon, subtitle
     * and title names, but their steps differ from these.
     */
    public static int lines_card = 2131297541;
    public static int lines_icon = 2131297542;
    public static int lines_subtitle = 2131297544;
    public static int lines_title = 2131297545;
    public static int listMode = 2131297547;
    public static int list_item = 2131297548;
    public static int loading_view = 2131297560;
    public static int location = 2131297562;
    public static int locationAndBearing = 2131297563;
    public static int location_item = 2131297568;
    public static int lottie_layer_name = 2131297585;
    public static int m3_side_sheet = 2131297588;
    public static int main_time = 2131297594;
    public static int main_time_container = 2131297595;
    public static int main_time_units = 2131297596;
    public static int maintenance_service_notification = 2131297597;
    public static int map_buttons_container = 2131297601;
    public static int map_compass = 2131297602;
    public static int map_follow_mode_button = 2131297603;
    public static int map_fragment = 2131297604;
    public static int map_legal_contributors = 2131297605;
    public static int map_settings_button = 2131297608;
    public static int map_settings_hint = 2131297609;
    public static int map_view = 2131297611;
    public static int marquee = 2131297619;
    public static int masked = 2131297620;
    public static int match_constraint = 2131297621;
    public static int match_parent = 2131297622;
    /**
     * The 20 fields from material_clock_display to material_value_index take consecutive values
     * 2131297625 to 2131297644. They are the longest run in this part of the listing, and every
     * step within them is 1.
     */
    public static int material_clock_display = 2131297625;
    public static int material_clock_display_and_toggle = 2131297626;
    public static int material_clock_face = 2131297627;
    public static int material_clock_hand = 2131297628;
    public static int material_clock_level = 2131297629;
    public static int material_clock_period_am_button = 2131297630;
    public static int material_clock_period_pm_button = 2131297631;
    public static int material_clock_period_toggle = 2131297632;
    public static int material_hour_text_input = 2131297633;
    public static int material_hour_tv = 2131297634;
    public static int material_label = 2131297635;
    public static int material_minute_text_input = 2131297636;
    public static int material_minute_tv = 2131297637;
    public static int material_textinput_timepicker = 2131297638;
    public static int material_timepicker_cancel_button = 2131297639;
    public static int material_timepicker_container = 2131297640;
    public static int material_timepicker_mode_button = 2131297641;
    public static int material_timepicker_ok_button = 2131297642;
    public static int material_timepicker_view = 2131297643;
    public static int material_value_index = 2131297644;
    public static int matrix = 2131297645;
    public static int media = 2131297647;
    public static int media_actions = 2131297648;
    public static int media_space = 2131297651;
    public static int medium = 2131297652;
    public static int message = 2131297681;
    public static int message_container = 2131297682;
    public static int middle = 2131297693;
    public static int mini = 2131297694;
    public static int mock_navigation_notification = 2131297700;
    /**
     * The six month_ fields are consecutive, 2131297702 to 2131297707. month_navigation_bar comes
     * before month_navigation_fragment_toggle, then _next and _previous, in plain letter order.
     */
    public static int month_grid = 2131297702;
    public static int month_navigation_bar = 2131297703;
    public static int month_navigation_fragment_toggle = 2131297704;
    public static int month_navigation_next = 2131297705;
    public static int month_navigation_previous = 2131297706;
    public static int month_title = 2131297707;
    public static int motion = 2131297714;
    public static int motion_base = 2131297715;
    /**
     * The 22 fields from mtrl_calendar_day_selector_frame to mtrl_view_tag_bottom_padding take
     * consecutive values 2131297717 to 2131297738. Within them, all calendar names come before
     * card, child, internal, motion, picker and view, following the letter after the prefix.
     */
    public static int mtrl_calendar_day_selector_frame = 2131297717;
    public static int mtrl_calendar_days_of_week = 2131297718;
    public static int mtrl_calendar_frame = 2131297719;
    public static int mtrl_calendar_main_pane = 2131297720;
    public static int mtrl_calendar_months = 2131297721;
    public static int mtrl_calendar_selection_frame = 2131297722;
    public static int mtrl_calendar_text_input_frame = 2131297723;
    public static int mtrl_calendar_year_selector_frame = 2131297724;
    public static int mtrl_card_checked_layer_id = 2131297725;
    public static int mtrl_child_content_container = 2131297726;
    public static int mtrl_internal_children_alpha_tag = 2131297727;
    public static int mtrl_motion_snapshot_view = 2131297728;
    public static int mtrl_picker_fullscreen = 2131297729;
    public static int mtrl_picker_header = 2131297730;
    public static int mtrl_picker_header_selection_text = 2131297731;
    public static int mtrl_picker_header_title_and_selection = 2131297732;
    public static int mtrl_picker_header_toggle = 2131297733;
    public static int mtrl_picker_text_input_date = 2131297734;
    public static int mtrl_picker_text_input_range_end = 2131297735;
    public static int mtrl_picker_text_input_range_start = 2131297736;
    public static int mtrl_picker_title_text = 2131297737;
    public static int mtrl_view_tag_bottom_padding = 2131297738;
    public static int multiply = 2131297744;
    public static int nav_alert_notification = 2131297752;
    public static int nav_debug_notification = 2131297753;
    public static int nav_notification = 2131297754;
    public static int navigate_button = 2131297757;
    /**
     * The eight navigation_bar_item fields take 2131297760 to 2131297767. inner_content_container
     * comes after icon_view because "in" sorts after "ic", and labels_group follows it.
     */
    public static int navigation_bar_item_active_indicator_view = 2131297760;
    public static int navigation_bar_item_content_container = 2131297761;
    public static int navigation_bar_item_icon_container = 2131297762;
    public static int navigation_bar_item_icon_view = 2131297763;
    public static int navigation_bar_item_inner_content_container = 2131297764;
    public static int navigation_bar_item_labels_group = 2131297765;
    public static int navigation_bar_item_large_label_view = 2131297766;
    public static int navigation_bar_item_small_label_view = 2131297767;
    public static int navigation_header_container = 2131297769;
    public static int navigation_menu_subheader_label = 2131297770;
    public static int nearby_stops_card = 2131297773;
    public static int nearby_stops_icon = 2131297774;
    public static int nearby_stops_subtitle = 2131297775;
    public static int nearby_stops_title = 2131297776;
    public static int negative_button = 2131297777;
    public static int negative_button_space = 2131297778;
    public static int neutral_button = 2131297781;
    public static int neverCompleteToEnd = 2131297783;
    public static int neverCompleteToStart = 2131297784;
    public static int noState = 2131297790;
    public static int none = 2131297795;
    public static int normal = 2131297796;
    public static int north = 2131297797;
    /**
     * The 16 notification_ fields from notification_action_next to notification_title are
     * consecutive, 2131297799 to 2131297814. notification_subtitle, _subtitle_1, _subtitle_2 and
     * _subtitle_divider run 2131297809 to 2131297812, since digits sort before 'd'.
     */
    public static int notification_action_next = 2131297799;
    public static int notification_action_prev = 2131297800;
    public static int notification_action_stop = 2131297801;
    public static int notification_background = 2131297802;
    public static int notification_badge = 2131297803;
    public static int notification_footer = 2131297804;
    public static int notification_icon = 2131297805;
    public static int notification_main_column = 2131297806;
    public static int notification_main_column_container = 2131297807;
    public static int notification_separator = 2131297808;
    public static int notification_subtitle = 2131297809;
    public static int notification_subtitle_1 = 2131297810;
    public static int notification_subtitle_2 = 2131297811;
    public static int notification_subtitle_divider = 2131297812;
    public static int notification_time = 2131297813;
    public static int notification_title = 2131297814;
    public static int nowrap = 2131297816;
    public static int num_of_seats_item = 2131297818;
    /**
     * off and off_text are 2131297824 and 2131297825. on, onTouch and on_text are 2131297829,
     * 2131297831 and 2131297832. The uppercase 'T' places onTouch before on_text, and the step
     * from on to onTouch is 2.
     */
    public static int off = 2131297824;
    public static int off_text = 2131297825;
    public static int on = 2131297829;
    public static int onTouch = 2131297831;
    public static int on_text = 2131297832;
    public static int open_graph = 2131297835;
    /**
     * The 17 open_search_ fields form a single run, 2131297836 to 2131297852. The bar names come
     * before the view names, and within the view names toolbar comes before toolbar_container.
     */
    public static int open_search_bar_placeholder_text_view = 2131297836;
    public static int open_search_bar_text_view = 2131297837;
    public static int open_search_bar_text_view_container = 2131297838;
    public static int open_search_view_background = 2131297839;
    public static int open_search_view_clear_button = 2131297840;
    public static int open_search_view_content_container = 2131297841;
    public static int open_search_view_divider = 2131297842;
    public static int open_search_view_dummy_toolbar = 2131297843;
    public static int open_search_view_edit_text = 2131297844;
    public static int open_search_view_header_container = 2131297845;
    public static int open_search_view_root = 2131297846;
    public static int open_search_view_scrim = 2131297847;
    public static int open_search_view_search_prefix = 2131297848;
    public static int open_search_view_status_bar_spacer = 2131297849;
    public static int open_search_view_text_container = 2131297850;
    public static int open_search_view_toolbar = 2131297851;
    public static int open_search_view_toolbar_container = 2131297852;
    public static int origin = 2131297860;
    public static int origin_container = 2131297865;
    public static int origin_icon = 2131297868;
    public static int outline = 2131297880;
    public static int outward = 2131297881;
    public static int oval = 2131297882;
    public static int overlays = 2131297883;
    public static int overshoot = 2131297884;
    public static int packed = 2131297885;
    public static int page = 2131297886;
    public static int pager = 2131297888;
    public static int parallax = 2131297898;
    /**
     * parent, parentPanel, parentRelative and parent_matrix are consecutive, 2131297899 to
     * 2131297902. 'P' and 'R' sort before '_', so the underscore-joined name comes last.
     */
    public static int parent = 2131297899;
    public static int parentPanel = 2131297900;
    public static int parentRelative = 2131297901;
    public static int parent_matrix = 2131297902;
    public static int parking_rate_item = 2131297904;
    public static int passive = 2131297910;
    public static int password_toggle = 2131297911;
    public static int path = 2131297913;
    public static int pathRelative = 2131297914;
    public static int pathway_name = 2131297916;
    public static int pathway_type = 2131297918;
    public static int peek_times = 2131297947;
    public static int peek_times_units = 2131297948;
    public static int percent = 2131297949;
    public static int picker_month = 2131297963;
    public static int picker_year = 2131297965;
    public static int pin = 2131297975;
    /**
     * The eight place_autocomplete_ fields take consecutive values 2131297978 to 2131297985. Their
     * order follows the word after the prefix: clear, powered, prediction_primary,
     * prediction_secondary, progress, search_button, search_input, separator.
     */
    public static int place_autocomplete_clear_button = 2131297978;
    public static int place_autocomplete_powered_by_google = 2131297979;
    public static int place_autocomplete_prediction_primary_text = 2131297980;
    public static int place_autocomplete_prediction_secondary_text = 2131297981;
    public static int place_autocomplete_progress = 2131297982;
    public static int place_autocomplete_search_button = 2131297983;
    public static int place_autocomplete_search_input = 2131297984;
    public static int place_autocomplete_separator = 2131297985;
    public static int places = 2131297988;
    public static int position = 2131298000;
    public static int positive_button = 2131298001;
    public static int postLayout = 2131298002;
    public static int postal_code = 2131298003;
    public static int postal_code_edit_text = 2131298004;
    public static int postal_code_text_input = 2131298005;
    public static int preference_button = 2131298006;
    public static int pressed = 2131298011;
    public static int price = 2131298015;
    public static int price_label = 2131298019;
    /**
     * progress_bar is 2131298050, 31 above price_label at 2131298019. Values near the boundary
     * where a name group changes are often far apart, so the size of a gap says nothing about how
     * closely two names are related.
     */
    public static int progress_bar = 2131298050;
    public static int progress_circular = 2131298051;
    public static int progress_horizontal = 2131298052;
    public static int provider_icon = 2131298059;
    public static int provider_image = 2131298060;
    public static int provider_location = 2131298061;
    public static int provider_name = 2131298062;
    public static int qr_view = 2131298079;
    public static int radio = 2131298084;
    /**
     * rectangle, rectangleHorizontalOnly, rectangleVerticalOnly and rectangles are 2131298108 to
     * 2131298111. The lowercase 's' in rectangles sorts after the uppercase 'H' and 'V', which
     * puts the plural last.
     */
    public static int rectangle = 2131298108;
    public static int rectangleHorizontalOnly = 2131298109;
    public static int rectangleVerticalOnly = 2131298110;
    public static int rectangles = 2131298111;
    public static int recycler = 2131298112;
    public static int recycler_view = 2131298113;
    public static int regular = 2131298116;
    public static int remoteWebView = 2131298119;
    public static int remote_resource_resolved = 2131298120;
    public static int report_drawn = 2131298124;
    public static int reset_button = 2131298142;
    public static int restart = 2131298143;
    public static int retreat = 2131298147;
    public static int reverse = 2131298149;
    public static int reverseSawtooth = 2131298150;
    public static int right = 2131298159;
    public static int rightToLeft = 2131298161;
    public static int right_icon = 2131298163;
    public static int right_side = 2131298164;
    public static int root = 2131298165;
    public static int rounded = 2131298168;
    /**
     * row, row_index_key and row_reverse are consecutive, 2131298170 to 2131298172. row_reverse is
     * followed by satellite at 2131298181, a step of 9.
     */
    public static int row = 2131298170;
    public static int row_index_key = 2131298171;
    public static int row_reverse = 2131298172;
    public static int satellite = 2131298181;
    public static int save_non_transition_alpha = 2131298185;
    public static int save_overlay_view = 2131298186;
    public static int sawtooth = 2131298191;
    public static int scale = 2131298192;
    public static int screen = 2131298196;
    public static int scrollIndicatorDown = 2131298198;
    public static int scrollIndicatorUp = 2131298199;
    public static int scrollView = 2131298201;
    public static int scrollable = 2131298203;
    /**
     * The sixteen search_ fields from search_all_lines_button to search_voice_btn span 2131298206
     * to 2131298226 without filling it. 2131298211, 2131298215, 2131298217, 2131298220 and
     * 2131298221 have no field.
     */
    public static int search_all_lines_button = 2131298206;
    public static int search_badge = 2131298207;
    public static int search_bar = 2131298208;
    public static int search_bar_text_view = 2131298209;
    public static int search_button = 2131298210;
    public static int search_close_btn = 2131298212;
    public static int search_edit_frame = 2131298213;
    public static int search_go_btn = 2131298214;
    public static int search_line_fragment = 2131298216;
    public static int search_mag_icon = 2131298218;
    public static int search_plate = 2131298219;
    public static int search_src_text = 2131298222;
    public static int search_stops_fragment_container = 2131298223;
    public static int search_stops_pager_fragment = 2131298224;
    public static int search_view = 2131298225;
    public static int search_voice_btn = 2131298226;
    public static int secondary_street_address = 2131298238;
    public static int select_dialog_listview = 2131298248;
    public static int selected = 2131298249;
    public static int selection_type = 2131298261;
    public static int shape = 2131298277;
    public static int sharedValueSet = 2131298278;
    public static int sharedValueUnset = 2131298279;
    public static int shortcut = 2131298280;
    public static int show_on_map = 2131298295;
    public static int sin = 2131298301;
    public static int skipped = 2131298306;
    public static int slide = 2131298307;
    public static int slider_indicator = 2131298308;
    public static int small = 2131298309;
    public static int snackbar_action = 2131298311;
    public static int snackbar_text = 2131298312;
    public static int software = 2131298315;
    /**
     * south and the three space_ fields, then spacer, take 2131298317 to 2131298321. spacer comes
     * after space_evenly because '_' (95) sorts before 'r' (114).
     */
    public static int south = 2131298317;
    public static int space_around = 2131298318;
    public static int space_between = 2131298319;
    public static int space_evenly = 2131298320;
    public static int spacer = 2131298321;
    public static int special_effects_controller_view_tag = 2131298322;
    public static int splashscreen_icon_view = 2131298327;
    public static int spline = 2131298328;
    public static int split_action_bar = 2131298329;
    public static int spread = 2131298333;
    public static int spread_inside = 2131298334;
    public static int spring = 2131298335;
    public static int square = 2131298336;
    public static int src_atop = 2131298337;
    public static int src_in = 2131298338;
    public static int src_over = 2131298339;
    public static int standard = 2131298340;
    public static int start = 2131298341;
    public static int startHorizontal = 2131298342;
    public static int startToEnd = 2131298343;
    public static int startVertical = 2131298344;
    public static int start_arrow = 2131298345;
    public static int start_center = 2131298347;
    /**
     * state, state_code, staticLayout, staticPostLayout and static_time are consecutive,
     * 2131298351 to 2131298355. The state names come before static because 'e' sorts before 'i'.
     * In the static names, the uppercase letters come before '_'.
     */
    public static int state = 2131298351;
    public static int state_code = 2131298352;
    public static int staticLayout = 2131298353;
    public static int staticPostLayout = 2131298354;
    public static int static_time = 2131298355;
    public static int station_name = 2131298362;
    public static int station_update_time = 2131298368;
    public static int status_bar_latest_event_content = 2131298371;
    public static int stop = 2131298377;
    public static int stop_name = 2131298383;
    public static int stops = 2131298386;
    public static int street_address = 2131298393;
    public static int stretch = 2131298396;
    public static int submenuarrow = 2131298400;
    public static int submit_area = 2131298403;
    public static int subtitle = 2131298409;
    public static int subtitle_space = 2131298413;
    public static int subtract_button = 2131298415;
    public static int switch_directions = 2131298437;
    public static int tabMode = 2131298440;
    public static int tabs = 2131298446;
    /**
     * The 15 tag_ fields take consecutive values 2131298449 to 2131298463. The six accessibility
     * and compat names come before the listener and state names because 'a' and 'c' sort before
     * 'o' and 's'.
     */
    public static int tag_accessibility_actions = 2131298449;
    public static int tag_accessibility_clickable_spans = 2131298450;
    public static int tag_accessibility_heading = 2131298451;
    public static int tag_accessibility_pane_title = 2131298452;
    public static int tag_compat_insets_dispatch = 2131298453;
    public static int tag_on_apply_window_listener = 2131298454;
    public static int tag_on_receive_content_listener = 2131298455;
    public static int tag_on_receive_content_mime_types = 2131298456;
    public static int tag_screen_reader_focusable = 2131298457;
    public static int tag_state_description = 2131298458;
    public static int tag_system_bar_state_monitor = 2131298459;
    public static int tag_transition_group = 2131298460;
    public static int tag_unhandled_key_event_manager = 2131298461;
    public static int tag_unhandled_key_listeners = 2131298462;
    public static int tag_window_insets_animation_callback = 2131298463;
    public static int temp_label_parent = 2131298468;
    public static int terrain = 2131298479;
    /**
     * text, text2, textSpacerNoButtons and textSpacerNoTitle take 2131298481, 2131298482,
     * 2131298484 and 2131298485. The names ordered digit, then uppercase, then underscore put the
     * text_ names after them from 2131298489.
     */
    public static int text = 2131298481;
    public static int text2 = 2131298482;
    public static int textSpacerNoButtons = 2131298484;
    public static int textSpacerNoTitle = 2131298485;
    public static int text_ascent = 2131298489;
    public static int text_baseline = 2131298490;
    public static int text_center = 2131298491;
    public static int text_descent = 2131298493;
    public static int text_input_end_icon = 2131298495;
    public static int text_input_error_icon = 2131298496;
    public static int text_input_start_icon = 2131298498;
    public static int textinput_counter = 2131298502;
    public static int textinput_error = 2131298503;
    public static int textinput_helper_text = 2131298504;
    public static int textinput_placeholder = 2131298505;
    public static int textinput_prefix_text = 2131298506;
    public static int textinput_suffix_text = 2131298507;
    public static int thumb = 2131298511;
    /**
     * time is 2131298574 and thumb above it is 2131298511, a step of 63. None of the 62 values
     * between them has a field. This is one of the widest gaps in the listing.
     */
    public static int time = 2131298574;
    public static int time_metadata = 2131298576;
    public static int time_picker = 2131298577;
    public static int time_picker_container = 2131298578;
    public static int time_units = 2131298585;
    public static int title = 2131298590;
    public static int titleDividerNoCustom = 2131298591;
    public static int title_space = 2131298597;
    public static int title_template = 2131298598;
    /**
     * tool_bar is 2131298651, 53 above title_template at 2131298598. The wide step means values
     * near a gap cannot be used to judge where a newly added name would fall.
     */
    public static int tool_bar = 2131298651;
    public static int top = 2131298653;
    public static int topPanel = 2131298654;
    public static int top_center = 2131298657;
    public static int top_guideline = 2131298660;
    public static int touch_outside = 2131298675;
    public static int transit_line_list_item_view_tag = 2131298682;
    public static int transit_type = 2131298683;
    public static int transit_type_and_model = 2131298685;
    /**
     * The nine transition_ fields from transition_clip to transition_transform take consecutive
     * values 2131298689 to 2131298697. transmission_type_item follows at 2131298698, since
     * "transm" sorts after "transi".
     */
    public static int transition_clip = 2131298689;
    public static int transition_current_scene = 2131298690;
    public static int transition_image_transform = 2131298691;
    public static int transition_layout_save = 2131298692;
    public static int transition_pause_alpha = 2131298693;
    public static int transition_position = 2131298694;
    public static int transition_scene_layoutid_cache = 2131298695;
    public static int transition_start = 2131298696;
    public static int transition_transform = 2131298697;
    public static int transmission_type_item = 2131298698;
    public static int triangle = 2131298699;
    public static int trip_plan_card = 2131298715;
    public static int trip_plan_icon = 2131298717;
    public static int trip_plan_subtitle = 2131298719;
    public static int trip_plan_title = 2131298720;
    public static int unchecked = 2131298735;
    public static int uniform = 2131298736;
    public static int unknown = 2131298740;
    public static int unlabeled = 2131298741;
    public static int unsupported_metro = 2131298742;
    public static int up = 2131298743;
    public static int vertical = 2131298768;
    public static int vertical_only = 2131298771;
    public static int video_view = 2131298773;
    public static int view_animator = 2131298774;
    public static int view_holder = 2131298776;
    public static int view_offset_helper = 2131298777;
    public static int view_pager = 2131298778;
    public static int view_pager_peeking_position = 2131298779;
    public static int view_refs = 2131298781;
    /**
     * view_tag_param1 to view_tag_param4 are 2131298783 to 2131298786. Here the digit suffix and
     * the value rise together, but only because there are fewer than ten of them, unlike the
     * 32-field numbered run near the top.
     */
    public static int view_tag_param1 = 2131298783;
    public static int view_tag_param2 = 2131298784;
    public static int view_tag_param3 = 2131298785;
    public static int view_tag_param4 = 2131298786;
    public static int view_transition = 2131298788;
    /**
     * The six view_tree_ fields take consecutive values 2131298789 to 2131298794. visible at
     * 2131298799 follows after a step of 5.
     */
    public static int view_tree_disjoint_parent = 2131298789;
    public static int view_tree_lifecycle_owner = 2131298790;
    public static int view_tree_navigation_event_dispatcher_owner = 2131298791;
    public static int view_tree_on_back_pressed_dispatcher_owner = 2131298792;
    public static int view_tree_saved_state_registry_owner = 2131298793;
    public static int view_tree_view_model_store_owner = 2131298794;
    public static int visible = 2131298799;
    public static int visible_removing_fragment_view_tag = 2131298800;
    /**
     * webView is 2131298825 and west is 2131298856, a step of 31. webView comes before west
     * because 'b' sorts before 's'. The uppercase 'V' inside the name has no effect on that
     * position.
     */
    public static int webView = 2131298825;
    public static int west = 2131298856;
    public static int wide = 2131298858;
    public static int with_icon = 2131298864;
    public static int withinBounds = 2131298865;
    /**
     * wrap, wrap_content, wrap_content_constrained, wrap_reverse and wrapped_composition_tag are
     * consecutive, 2131298866 to 2131298870. wrapped_ comes after every wrap_ name because '_'
     * (95) sorts before 'p' (112).
     */
    public static int wrap = 2131298866;
    public static int wrap_content = 2131298867;
    public static int wrap_content_constrained = 2131298868;
    public static int wrap_reverse = 2131298869;
    public static int wrapped_composition_tag = 2131298870;
    /**
     * x_left and x_right close the listing with 2131298871 and 2131298872. The last value is 2615
     * above the first, 2131296257, so the 907 fields use roughly one in three numbers of their
     * span.
     */
    public static int x_left = 2131298871;
    public static int x_right = 2131298872;
}
