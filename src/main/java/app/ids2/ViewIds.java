/*
 * Copies each id from R.id into a public static int field of the same name, so the whole set can
 * be read through ViewIds. Every initializer runs once, in textual order, when ViewIds is first
 * initialized. Each int value is copied at that moment, so a later assignment to a field here
 * leaves R.id as it was. No method reads or writes these fields, and the class declares no
 * constructor, so it gets the implicit one and its instances carry no state. Since the fields are
 * not final, none of them is a constant expression, and so none can be a switch case label or an
 * annotation element value.
 */
package app.ids2;

/** The view ids. */
public final class ViewIds {

  /**
   * Entries run in character-code order, the order String.compareTo gives. Names that start with a
   * capital therefore all come before the lowercase ones: 'B' is 66, while 'a' is 97. BOTTOM_END
   * precedes BOTTOM_START because 'E' (69) is below 'S' (83). A new id can be placed with the same
   * comparison.
   */
  public static int BOTTOM_END = R.id.BOTTOM_END;

  /**
   * Code that branches on these ids cannot use them as switch case labels, because the fields are
   * not final. It has to compare with if and else, or with a lookup keyed by the values read at
   * run time.
   */
  public static int BOTTOM_START = R.id.BOTTOM_START;

  /**
   * Java identifiers are case-sensitive, so CropOverlayView and cropImageView further down are
   * unrelated fields. CropOverlayView sits at the top because 'C' (67) sorts before every
   * lowercase letter. It precedes CropProgressBar because 'O' (79) is below 'P' (80).
   */
  public static int CropOverlayView = R.id.CropOverlayView;

  /**
   * The value is copied from R.id once, during class initialization. Assigning a new int to this
   * field later changes what readers of ViewIds.CropProgressBar see, but R.id.CropProgressBar is
   * not touched. A change made on the R.id side after initialization is not picked up here either.
   */
  public static int CropProgressBar = R.id.CropProgressBar;

  /**
   * R.id resolves to a type only while no variable named R is in scope in this class. Java reads
   * an ambiguous simple name as a variable before it reads it as a type. Adding a field named R
   * here would change what every initializer in the class refers to.
   */
  public static int ImageView_image = R.id.ImageView_image;

  /**
   * Each initializer names its source member explicitly. Renaming this field leaves the R.id
   * reference as it is, while removing or renaming NO_DEBUG in R.id stops this line from
   * compiling. NO_DEBUG and the lowercase debug further down are two separate fields, each read
   * from its own member.
   */
  public static int NO_DEBUG = R.id.NO_DEBUG;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS are ordered by their sixth character, where 'A' (65) <
   * 'P' (80). SHOW_PATH precedes SHOW_PROGRESS at the seventh character, because 'A' (65) < 'R'
   * (82).
   */
  public static int SHOW_ALL = R.id.SHOW_ALL;

  /**
   * The initializers run top to bottom as one class-initialization step. If reading any R.id
   * member fails during that step, ViewIds initialization fails with ExceptionInInitializerError,
   * and later uses of the class throw NoClassDefFoundError instead of running the initializers
   * again.
   */
  public static int SHOW_PATH = R.id.SHOW_PATH;

  /**
   * Once class initialization has completed, every thread that then uses ViewIds sees the values
   * set by these initializers. This follows from the locking the JVM applies to class
   * initialization, not from anything declared on the fields.
   */
  public static int SHOW_PROGRESS = R.id.SHOW_PROGRESS;

  /**
   * TOP_END and the lowercase top near the end are distinct fields; only letter case separates
   * them. A lookup by either name reads a different R.id member.
   */
  public static int TOP_END = R.id.TOP_END;

  /**
   * A class cannot declare two fields with the same name, so each id can appear only once here.
   * TOP_START ends the capital-led entries: 'T' (84) is the highest leading capital used, and it
   * is still below 'a' (97).
   */
  public static int TOP_START = R.id.TOP_START;

  /**
   * This is the first lowercase-led entry. From here on, an underscore (95) sorts after capitals
   * and digits but before every lowercase letter, and that decides most of the runs below.
   */
  public static int above = R.id.above;

  public static int accelerate = R.id.accelerate;

  public static int accessibility_action_clickable_span = R.id.accessibility_action_clickable_span;

  /**
   * These 32 fields cover the suffixes 0 through 31 in string order, not numeric order: 0, 1, 10
   * to 19, 2, 20 to 29, 3, 30, 31, then 4 to 9. Suffix 1 precedes 10 because it is a prefix of it.
   * Suffix 19 precedes 2 because '1' (49) < '2' (50) settles the comparison before length matters.
   */
  public static int accessibility_custom_action_0 = R.id.accessibility_custom_action_0;

  public static int accessibility_custom_action_1 = R.id.accessibility_custom_action_1;

  public static int accessibility_custom_action_10 = R.id.accessibility_custom_action_10;

  public static int accessibility_custom_action_11 = R.id.accessibility_custom_action_11;

  public static int accessibility_custom_action_12 = R.id.accessibility_custom_action_12;

  public static int accessibility_custom_action_13 = R.id.accessibility_custom_action_13;

  public static int accessibility_custom_action_14 = R.id.accessibility_custom_action_14;

  public static int accessibility_custom_action_15 = R.id.accessibility_custom_action_15;

  public static int accessibility_custom_action_16 = R.id.accessibility_custom_action_16;

  public static int accessibility_custom_action_17 = R.id.accessibility_custom_action_17;

  public static int accessibility_custom_action_18 = R.id.accessibility_custom_action_18;

  public static int accessibility_custom_action_19 = R.id.accessibility_custom_action_19;

  public static int accessibility_custom_action_2 = R.id.accessibility_custom_action_2;

  public static int accessibility_custom_action_20 = R.id.accessibility_custom_action_20;

  public static int accessibility_custom_action_21 = R.id.accessibility_custom_action_21;

  public static int accessibility_custom_action_22 = R.id.accessibility_custom_action_22;

  public static int accessibility_custom_action_23 = R.id.accessibility_custom_action_23;

  public static int accessibility_custom_action_24 = R.id.accessibility_custom_action_24;

  public static int accessibility_custom_action_25 = R.id.accessibility_custom_action_25;

  public static int accessibility_custom_action_26 = R.id.accessibility_custom_action_26;

  public static int accessibility_custom_action_27 = R.id.accessibility_custom_action_27;

  public static int accessibility_custom_action_28 = R.id.accessibility_custom_action_28;

  public static int accessibility_custom_action_29 = R.id.accessibility_custom_action_29;

  public static int accessibility_custom_action_3 = R.id.accessibility_custom_action_3;

  public static int accessibility_custom_action_30 = R.id.accessibility_custom_action_30;

  public static int accessibility_custom_action_31 = R.id.accessibility_custom_action_31;

  /**
   * Suffix 4 follows 31 because at the differing character '4' (52) is above '3' (51). The
   * single-digit suffixes 4 to 9 therefore close the run, even though they are numerically below
   * 10. A new suffix 32 would go between 31 and 4.
   */
  public static int accessibility_custom_action_4 = R.id.accessibility_custom_action_4;

  public static int accessibility_custom_action_5 = R.id.accessibility_custom_action_5;

  public static int accessibility_custom_action_6 = R.id.accessibility_custom_action_6;

  public static int accessibility_custom_action_7 = R.id.accessibility_custom_action_7;

  public static int accessibility_custom_action_8 = R.id.accessibility_custom_action_8;

  public static int accessibility_custom_action_9 = R.id.accessibility_custom_action_9;

  /**
   * accessory sorts after every accessibility_ entry because at the seventh character 'o' (111) is
   * above 'i' (105).
   */
  public static int accessory = R.id.accessory;

  public static int accessory_view = R.id.accessory_view;

  /**
   * action, action0, actionButton, actionDown, actionDownUp, actionUp and the action_ run all
   * follow one rule. After the shared prefix, end of string comes first, then '0' (48), 'B' (66),
   * 'D' (68), 'U' (85) and '_' (95). actionDown precedes actionDownUp because it is a prefix of
   * it.
   */
  public static int action = R.id.action;

  public static int action0 = R.id.action0;

  public static int actionButton = R.id.actionButton;

  public static int actionDown = R.id.actionDown;

  public static int actionDownUp = R.id.actionDownUp;

  public static int actionUp = R.id.actionUp;

  public static int action_bar = R.id.action_bar;

  public static int action_bar_activity_content = R.id.action_bar_activity_content;

  public static int action_bar_container = R.id.action_bar_container;

  public static int action_bar_root = R.id.action_bar_root;

  public static int action_bar_spinner = R.id.action_bar_spinner;

  public static int action_bar_subtitle = R.id.action_bar_subtitle;

  public static int action_bar_title = R.id.action_bar_title;

  public static int action_button = R.id.action_button;

  public static int action_buttons_container = R.id.action_buttons_container;

  public static int action_container = R.id.action_container;

  public static int action_context_bar = R.id.action_context_bar;

  public static int action_delete = R.id.action_delete;

  public static int action_divider = R.id.action_divider;

  public static int action_image = R.id.action_image;

  public static int action_menu = R.id.action_menu;

  public static int action_menu_divider = R.id.action_menu_divider;

  public static int action_menu_presenter = R.id.action_menu_presenter;

  public static int action_mode_bar = R.id.action_mode_bar;

  public static int action_mode_bar_stub = R.id.action_mode_bar_stub;

  public static int action_mode_close_button = R.id.action_mode_close_button;

  public static int action_one = R.id.action_one;

  public static int action_search = R.id.action_search;

  public static int action_secondary = R.id.action_secondary;

  public static int action_text = R.id.action_text;

  public static int action_two = R.id.action_two;

  /**
   * actions comes after action_two, the last action_ entry, because 's' (115) is above '_' (95).
   * Shared prefixes do not pull entries together when a later character differs.
   */
  public static int actions = R.id.actions;

  public static int active = R.id.active;

  public static int activity_chooser_view_content = R.id.activity_chooser_view_content;

  public static int add = R.id.add;

  public static int add_button = R.id.add_button;

  public static int add_image = R.id.add_image;

  public static int adjust_height = R.id.adjust_height;

  public static int adjust_width = R.id.adjust_width;

  public static int advance = R.id.advance;

  public static int alert = R.id.alert;

  /**
   * alertTitle sits between alert and alert_action because 'T' (84) is below '_' (95).
   */
  public static int alertTitle = R.id.alertTitle;

  public static int alert_action = R.id.alert_action;

  public static int alert_message = R.id.alert_message;

  public static int aligned = R.id.aligned;

  /**
   * all and allStates precede androidx_compose_ui_view_composition_context because 'l' (108) < 'n'
   * (110) at the second character.
   */
  public static int all = R.id.all;

  public static int allStates = R.id.allStates;

  public static int androidx_compose_ui_view_composition_context = R.id.androidx_compose_ui_view_composition_context;

  public static int animateToEnd = R.id.animateToEnd;

  public static int animateToStart = R.id.animateToStart;

  public static int antiClockwise = R.id.antiClockwise;

  public static int anticipate = R.id.anticipate;

  public static int app_bar = R.id.app_bar;

  public static int arc = R.id.arc;

  public static int asConfigured = R.id.asConfigured;

  public static int async = R.id.async;

  /**
   * autoComplete, autoCompleteToEnd, autoCompleteToStart, autoHide and autoLimit continue with a
   * capital after the prefix. They come before auto_clear_focus_behavior_tag, which in turn comes
   * before automatic, because 'C', 'H' and 'L' < '_' (95) < 'm' (109).
   */
  public static int auto = R.id.auto;

  public static int autoComplete = R.id.autoComplete;

  public static int autoCompleteToEnd = R.id.autoCompleteToEnd;

  public static int autoCompleteToStart = R.id.autoCompleteToStart;

  public static int autoHide = R.id.autoHide;

  public static int autoLimit = R.id.autoLimit;

  public static int auto_clear_focus_behavior_tag = R.id.auto_clear_focus_behavior_tag;

  public static int automatic = R.id.automatic;

  public static int availableSpace = R.id.availableSpace;

  /**
   * available_bikes_number precedes available_bikes_title because 'n' (110) < 't' (116). Both
   * follow availableSpace because 'S' (83) < '_' (95) at the tenth character.
   */
  public static int available_bikes_number = R.id.available_bikes_number;

  public static int available_bikes_title = R.id.available_bikes_title;

  public static int axisRelative = R.id.axisRelative;

  public static int badge = R.id.badge;

  public static int banner_container = R.id.banner_container;

  public static int barrier = R.id.barrier;

  public static int baseline = R.id.baseline;

  public static int below = R.id.below;

  public static int bestChoice = R.id.bestChoice;

  public static int bicycles_section = R.id.bicycles_section;

  public static int bicycles_section_error_message = R.id.bicycles_section_error_message;

  public static int billing_address = R.id.billing_address;

  public static int billing_address_divider = R.id.billing_address_divider;

  public static int billing_address_label = R.id.billing_address_label;

  public static int blocking = R.id.blocking;

  /**
   * bottom and BOTTOM_END are separate identifiers that read separate R.id members. Searching for
   * an id by name has to match its case exactly.
   */
  public static int bottom = R.id.bottom;

  public static int bounce = R.id.bounce;

  public static int box_count = R.id.box_count;

  public static int braze_content_cards_swipe_container = R.id.braze_content_cards_swipe_container;

  public static int browser_actions_header_text = R.id.browser_actions_header_text;

  public static int browser_actions_menu_item_icon = R.id.browser_actions_menu_item_icon;

  public static int browser_actions_menu_item_text = R.id.browser_actions_menu_item_text;

  public static int browser_actions_menu_items = R.id.browser_actions_menu_items;

  public static int browser_actions_menu_view = R.id.browser_actions_menu_view;

  public static int btn_directions = R.id.btn_directions;

  /**
   * The button entries run button, buttonPanel, button_barrier, button_container, then the plural
   * buttons entries. After the shared prefix, 'P' (80) < '_' (95) < 's' (115), so the plural run
   * comes last.
   */
  public static int button = R.id.button;

  public static int buttonPanel = R.id.buttonPanel;

  public static int button_barrier = R.id.button_barrier;

  public static int button_container = R.id.button_container;

  public static int buttons = R.id.buttons;

  public static int buttons_bar = R.id.buttons_bar;

  public static int buttons_space = R.id.buttons_space;

  public static int callMeasure = R.id.callMeasure;

  public static int cancel = R.id.cancel;

  public static int cancel_action = R.id.cancel_action;

  public static int cancel_button = R.id.cancel_button;

  public static int car_details = R.id.car_details;

  public static int card = R.id.card;

  public static int card_cvv = R.id.card_cvv;

  public static int card_details = R.id.card_details;

  public static int card_expiration = R.id.card_expiration;

  public static int card_holder_name = R.id.card_holder_name;

  public static int card_number = R.id.card_number;

  public static int card_number_edit_text = R.id.card_number_edit_text;

  public static int carryVelocity = R.id.carryVelocity;

  /**
   * center is followed by centerCrop and centerInside, and then by center_horizontal and
   * center_vertical. Capitals after the prefix sort before the underscore.
   */
  public static int center = R.id.center;

  public static int centerCrop = R.id.centerCrop;

  public static int centerInside = R.id.centerInside;

  public static int center_horizontal = R.id.center_horizontal;

  public static int center_vertical = R.id.center_vertical;

  /**
   * chain precedes chain2 as a prefix of it. Digits are compared by character, so a chain10 would
   * land between chain and chain2.
   */
  public static int chain = R.id.chain;

  public static int chain2 = R.id.chain2;

  public static int checkbox = R.id.checkbox;

  public static int checked = R.id.checked;

  public static int choose_on_map = R.id.choose_on_map;

  public static int choose_on_map_button = R.id.choose_on_map_button;

  public static int chronometer = R.id.chronometer;

  public static int circle_center = R.id.circle_center;

  public static int city = R.id.city;

  public static int clear_text = R.id.clear_text;

  public static int clip_horizontal = R.id.clip_horizontal;

  public static int clip_vertical = R.id.clip_vertical;

  public static int clockwise = R.id.clockwise;

  public static int close = R.id.close;

  public static int close_button = R.id.close_button;

  public static int closest = R.id.closest;

  public static int collapsed = R.id.collapsed;

  public static int color_bar = R.id.color_bar;

  public static int column = R.id.column;

  public static int column_reverse = R.id.column_reverse;

  public static int com_braze_content_cards = R.id.com_braze_content_cards;

  public static int com_braze_content_cards_action_hint = R.id.com_braze_content_cards_action_hint;

  public static int com_braze_content_cards_captioned_image_card_image = R.id.com_braze_content_cards_captioned_image_card_image;

  public static int com_braze_content_cards_captioned_image_card_image_container = R.id.com_braze_content_cards_captioned_image_card_image_container;

  public static int com_braze_content_cards_captioned_image_description = R.id.com_braze_content_cards_captioned_image_description;

  public static int com_braze_content_cards_captioned_image_title = R.id.com_braze_content_cards_captioned_image_title;

  public static int com_braze_content_cards_image_only_card_image = R.id.com_braze_content_cards_image_only_card_image;

  public static int com_braze_content_cards_network_unavailable = R.id.com_braze_content_cards_network_unavailable;

  public static int com_braze_content_cards_pinned_icon = R.id.com_braze_content_cards_pinned_icon;

  public static int com_braze_content_cards_recycler = R.id.com_braze_content_cards_recycler;

  public static int com_braze_content_cards_short_news_card_description = R.id.com_braze_content_cards_short_news_card_description;

  public static int com_braze_content_cards_short_news_card_image = R.id.com_braze_content_cards_short_news_card_image;

  public static int com_braze_content_cards_short_news_card_image_container = R.id.com_braze_content_cards_short_news_card_image_container;

  public static int com_braze_content_cards_short_news_card_title = R.id.com_braze_content_cards_short_news_card_title;

  public static int com_braze_content_cards_text_announcement_card_description = R.id.com_braze_content_cards_text_announcement_card_description;

  public static int com_braze_content_cards_text_announcement_card_title = R.id.com_braze_content_cards_text_announcement_card_title;

  public static int com_braze_content_cards_unread_bar = R.id.com_braze_content_cards_unread_bar;

  public static int com_braze_inappmessage_button_background_ripple_internal_gradient = R.id.com_braze_inappmessage_button_background_ripple_internal_gradient;

  public static int com_braze_inappmessage_full = R.id.com_braze_inappmessage_full;

  public static int com_braze_inappmessage_full_all_content_parent = R.id.com_braze_inappmessage_full_all_content_parent;

  public static int com_braze_inappmessage_full_button_dual_one = R.id.com_braze_inappmessage_full_button_dual_one;

  public static int com_braze_inappmessage_full_button_dual_two = R.id.com_braze_inappmessage_full_button_dual_two;

  public static int com_braze_inappmessage_full_button_layout_dual = R.id.com_braze_inappmessage_full_button_layout_dual;

  public static int com_braze_inappmessage_full_button_layout_single = R.id.com_braze_inappmessage_full_button_layout_single;

  public static int com_braze_inappmessage_full_button_single_one = R.id.com_braze_inappmessage_full_button_single_one;

  public static int com_braze_inappmessage_full_close_button = R.id.com_braze_inappmessage_full_close_button;

  public static int com_braze_inappmessage_full_frame = R.id.com_braze_inappmessage_full_frame;

  public static int com_braze_inappmessage_full_header_text = R.id.com_braze_inappmessage_full_header_text;

  public static int com_braze_inappmessage_full_imageview = R.id.com_braze_inappmessage_full_imageview;

  public static int com_braze_inappmessage_full_message = R.id.com_braze_inappmessage_full_message;

  public static int com_braze_inappmessage_full_scrollview = R.id.com_braze_inappmessage_full_scrollview;

  public static int com_braze_inappmessage_full_text_and_button_content_parent = R.id.com_braze_inappmessage_full_text_and_button_content_parent;

  public static int com_braze_inappmessage_full_text_layout = R.id.com_braze_inappmessage_full_text_layout;

  public static int com_braze_inappmessage_html = R.id.com_braze_inappmessage_html;

  public static int com_braze_inappmessage_html_full = R.id.com_braze_inappmessage_html_full;

  public static int com_braze_inappmessage_html_full_webview = R.id.com_braze_inappmessage_html_full_webview;

  public static int com_braze_inappmessage_html_webview = R.id.com_braze_inappmessage_html_webview;

  public static int com_braze_inappmessage_modal = R.id.com_braze_inappmessage_modal;

  public static int com_braze_inappmessage_modal_button_dual_one = R.id.com_braze_inappmessage_modal_button_dual_one;

  public static int com_braze_inappmessage_modal_button_dual_two = R.id.com_braze_inappmessage_modal_button_dual_two;

  public static int com_braze_inappmessage_modal_button_layout_dual = R.id.com_braze_inappmessage_modal_button_layout_dual;

  public static int com_braze_inappmessage_modal_button_layout_single = R.id.com_braze_inappmessage_modal_button_layout_single;

  public static int com_braze_inappmessage_modal_button_single_one = R.id.com_braze_inappmessage_modal_button_single_one;

  public static int com_braze_inappmessage_modal_close_button = R.id.com_braze_inappmessage_modal_close_button;

  public static int com_braze_inappmessage_modal_container = R.id.com_braze_inappmessage_modal_container;

  public static int com_braze_inappmessage_modal_frame = R.id.com_braze_inappmessage_modal_frame;

  public static int com_braze_inappmessage_modal_graphic_bound = R.id.com_braze_inappmessage_modal_graphic_bound;

  public static int com_braze_inappmessage_modal_header_text = R.id.com_braze_inappmessage_modal_header_text;

  public static int com_braze_inappmessage_modal_icon = R.id.com_braze_inappmessage_modal_icon;

  public static int com_braze_inappmessage_modal_image_layout = R.id.com_braze_inappmessage_modal_image_layout;

  public static int com_braze_inappmessage_modal_imageview = R.id.com_braze_inappmessage_modal_imageview;

  public static int com_braze_inappmessage_modal_message = R.id.com_braze_inappmessage_modal_message;

  public static int com_braze_inappmessage_modal_scrollview = R.id.com_braze_inappmessage_modal_scrollview;

  public static int com_braze_inappmessage_modal_text_and_button_layout = R.id.com_braze_inappmessage_modal_text_and_button_layout;

  public static int com_braze_inappmessage_modal_text_layout = R.id.com_braze_inappmessage_modal_text_layout;

  public static int com_braze_inappmessage_slideup = R.id.com_braze_inappmessage_slideup;

  public static int com_braze_inappmessage_slideup_chevron = R.id.com_braze_inappmessage_slideup_chevron;

  public static int com_braze_inappmessage_slideup_container = R.id.com_braze_inappmessage_slideup_container;

  public static int com_braze_inappmessage_slideup_icon = R.id.com_braze_inappmessage_slideup_icon;

  public static int com_braze_inappmessage_slideup_image_layout = R.id.com_braze_inappmessage_slideup_image_layout;

  public static int com_braze_inappmessage_slideup_imageview = R.id.com_braze_inappmessage_slideup_imageview;

  public static int com_braze_inappmessage_slideup_message = R.id.com_braze_inappmessage_slideup_message;

  public static int com_braze_inline_image_push_app_icon = R.id.com_braze_inline_image_push_app_icon;

  public static int com_braze_inline_image_push_app_name_text = R.id.com_braze_inline_image_push_app_name_text;

  public static int com_braze_inline_image_push_content_text = R.id.com_braze_inline_image_push_content_text;

  public static int com_braze_inline_image_push_header_text_divider = R.id.com_braze_inline_image_push_header_text_divider;

  public static int com_braze_inline_image_push_layout = R.id.com_braze_inline_image_push_layout;

  public static int com_braze_inline_image_push_side_image = R.id.com_braze_inline_image_push_side_image;

  public static int com_braze_inline_image_push_text_area = R.id.com_braze_inline_image_push_text_area;

  public static int com_braze_inline_image_push_text_area_header_layout = R.id.com_braze_inline_image_push_text_area_header_layout;

  public static int com_braze_inline_image_push_time_text = R.id.com_braze_inline_image_push_time_text;

  public static int com_braze_inline_image_push_title_text = R.id.com_braze_inline_image_push_title_text;

  public static int com_braze_inline_image_title_content_layout = R.id.com_braze_inline_image_title_content_layout;

  public static int com_braze_story_button_next = R.id.com_braze_story_button_next;

  public static int com_braze_story_button_previous = R.id.com_braze_story_button_previous;

  public static int com_braze_story_full_layout = R.id.com_braze_story_full_layout;

  public static int com_braze_story_image_view = R.id.com_braze_story_image_view;

  public static int com_braze_story_relative_layout = R.id.com_braze_story_relative_layout;

  public static int com_braze_story_text_view = R.id.com_braze_story_text_view;

  public static int com_braze_story_text_view_container = R.id.com_braze_story_text_view_container;

  public static int com_braze_story_text_view_small = R.id.com_braze_story_text_view_small;

  public static int com_braze_story_text_view_small_container = R.id.com_braze_story_text_view_small_container;

  public static int com_braze_webview_activity_webview = R.id.com_braze_webview_activity_webview;

  public static int com_facebook_device_auth_instructions = R.id.com_facebook_device_auth_instructions;

  public static int com_facebook_fragment_container = R.id.com_facebook_fragment_container;

  public static int com_facebook_login_fragment_progress_bar = R.id.com_facebook_login_fragment_progress_bar;

  public static int com_facebook_smart_instructions_0 = R.id.com_facebook_smart_instructions_0;

  public static int com_facebook_smart_instructions_or = R.id.com_facebook_smart_instructions_or;

  /**
   * commercial_content is the first entry after the com_ block. compatible follows it because 'p'
   * (112) > 'm' (109) at the fourth character.
   */
  public static int commercial_content = R.id.commercial_content;

  public static int commercial_loading_view = R.id.commercial_loading_view;

  public static int compatible = R.id.compatible;

  public static int compose_prefetch_scheduler = R.id.compose_prefetch_scheduler;

  public static int compose_view_saveable_id_tag = R.id.compose_view_saveable_id_tag;

  public static int compress = R.id.compress;

  public static int confirm_button = R.id.confirm_button;

  public static int confirmation_code = R.id.confirmation_code;

  public static int constraint = R.id.constraint;

  public static int consume_window_insets_tag = R.id.consume_window_insets_tag;

  public static int container = R.id.container;

  public static int content = R.id.content;

  public static int contentPanel = R.id.contentPanel;

  public static int content_layout = R.id.content_layout;

  public static int content_space = R.id.content_space;

  public static int contiguous = R.id.contiguous;

  public static int continuousVelocity = R.id.continuousVelocity;

  public static int coordinator = R.id.coordinator;

  public static int cos = R.id.cos;

  public static int counter_view = R.id.counter_view;

  public static int counterclockwise = R.id.counterclockwise;

  public static int country = R.id.country;

  public static int country_code = R.id.country_code;

  public static int cradle = R.id.cradle;

  /**
   * cropImageView is a different field from CropOverlayView and CropProgressBar at the top. Ids
   * with similar names can sit far apart when one of them starts with a capital, because
   * capital-led names are grouped first.
   */
  public static int cropImageView = R.id.cropImageView;

  public static int crop_image_menu_crop = R.id.crop_image_menu_crop;

  public static int cta_bottom_divider = R.id.cta_bottom_divider;

  public static int cta_upper_divider = R.id.cta_upper_divider;

  public static int currentState = R.id.currentState;

  public static int custom = R.id.custom;

  public static int customPanel = R.id.customPanel;

  public static int cut = R.id.cut;

  public static int dark = R.id.dark;

  public static int date_picker = R.id.date_picker;

  public static int date_picker_actions = R.id.date_picker_actions;

  public static int day = R.id.day;

  /**
   * day is followed by day_1 to day_7, seven fields whose single-digit suffixes make string order
   * match numeric order. day_picker and day_time_pickers come after them because 'p' (112) and 't'
   * (116) exceed '7' (55).
   */
  public static int day_1 = R.id.day_1;

  public static int day_2 = R.id.day_2;

  public static int day_3 = R.id.day_3;

  public static int day_4 = R.id.day_4;

  public static int day_5 = R.id.day_5;

  public static int day_6 = R.id.day_6;

  public static int day_7 = R.id.day_7;

  public static int day_picker = R.id.day_picker;

  public static int day_time_pickers = R.id.day_time_pickers;

  public static int debug = R.id.debug;

  public static int decelerate = R.id.decelerate;

  public static int decelerateAndComplete = R.id.decelerateAndComplete;

  public static int decor_content_parent = R.id.decor_content_parent;

  public static int default_activity_button = R.id.default_activity_button;

  public static int delete_image_button = R.id.delete_image_button;

  public static int deltaRelative = R.id.deltaRelative;

  public static int description = R.id.description;

  public static int design_bottom_sheet = R.id.design_bottom_sheet;

  public static int design_menu_item_action_area = R.id.design_menu_item_action_area;

  public static int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;

  public static int design_menu_item_text = R.id.design_menu_item_text;

  public static int design_navigation_view = R.id.design_navigation_view;

  public static int destination = R.id.destination;

  public static int destination_container = R.id.destination_container;

  public static int destination_icon = R.id.destination_icon;

  public static int dialog_button = R.id.dialog_button;

  public static int dialog_subtitle = R.id.dialog_subtitle;

  public static int dialog_title = R.id.dialog_title;

  public static int disabled = R.id.disabled;

  public static int disjoint = R.id.disjoint;

  public static int dismiss_button = R.id.dismiss_button;

  public static int distance = R.id.distance;

  public static int divider = R.id.divider;

  public static int done = R.id.done;

  public static int dot_indicator = R.id.dot_indicator;

  /**
   * The eight drag entries sort by the capital after drag: 'A' < 'C' < 'D' < 'E' < 'L' < 'R' < 'S'
   * < 'U'.
   */
  public static int dragAnticlockwise = R.id.dragAnticlockwise;

  public static int dragClockwise = R.id.dragClockwise;

  public static int dragDown = R.id.dragDown;

  public static int dragEnd = R.id.dragEnd;

  public static int dragLeft = R.id.dragLeft;

  public static int dragRight = R.id.dragRight;

  public static int dragStart = R.id.dragStart;

  public static int dragUp = R.id.dragUp;

  public static int driving_rate = R.id.driving_rate;

  public static int driving_rate_item = R.id.driving_rate_item;

  public static int dropdown_menu = R.id.dropdown_menu;

  /**
   * easeIn precedes easeInOut as its prefix, and easeOut follows because 'I' (73) < 'O' (79).
   */
  public static int easeIn = R.id.easeIn;

  public static int easeInOut = R.id.easeInOut;

  public static int easeOut = R.id.easeOut;

  public static int east = R.id.east;

  public static int edge = R.id.edge;

  public static int edit = R.id.edit;

  public static int edit_query = R.id.edit_query;

  public static int edit_text = R.id.edit_text;

  public static int edit_text_id = R.id.edit_text_id;

  public static int elastic = R.id.elastic;

  public static int embed = R.id.embed;

  public static int empty_view = R.id.empty_view;

  public static int enabled = R.id.enabled;

  /**
   * end, endToStart, end_arrow and end_padder follow the rule that a prefix sorts first, then
   * capitals, then '_'.
   */
  public static int end = R.id.end;

  public static int endToStart = R.id.endToStart;

  public static int end_arrow = R.id.end_arrow;

  public static int end_padder = R.id.end_padder;

  public static int engine_type_item = R.id.engine_type_item;

  public static int entireSpace = R.id.entireSpace;

  public static int error_view = R.id.error_view;

  public static int escape = R.id.escape;

  public static int event_notification_id = R.id.event_notification_id;

  public static int expand_activities_button = R.id.expand_activities_button;

  public static int expanded = R.id.expanded;

  public static int expanded_menu = R.id.expanded_menu;

  public static int extra_info_section = R.id.extra_info_section;

  public static int fade = R.id.fade;

  public static int failure_view = R.id.failure_view;

  /**
   * fill runs through fillCenter, fillEnd, fillStart, fill_horizontal and fill_vertical before
   * filled, because 'e' (101) is above '_' (95).
   */
  public static int fill = R.id.fill;

  public static int fillCenter = R.id.fillCenter;

  public static int fillEnd = R.id.fillEnd;

  public static int fillStart = R.id.fillStart;

  public static int fill_horizontal = R.id.fill_horizontal;

  public static int fill_vertical = R.id.fill_vertical;

  public static int filled = R.id.filled;

  /**
   * fitCenter, fitEnd, fitStart and fitXY are ordered by the capital after fit: 'C' (67) < 'E'
   * (69) < 'S' (83) < 'X' (88).
   */
  public static int fitCenter = R.id.fitCenter;

  public static int fitEnd = R.id.fitEnd;

  public static int fitStart = R.id.fitStart;

  public static int fitXY = R.id.fitXY;

  public static int fixed = R.id.fixed;

  public static int flex_end = R.id.flex_end;

  public static int flex_start = R.id.flex_start;

  public static int flip = R.id.flip;

  public static int floating = R.id.floating;

  public static int flow = R.id.flow;

  public static int follow_system = R.id.follow_system;

  public static int forever = R.id.forever;

  public static int fragment_container_view_tag = R.id.fragment_container_view_tag;

  public static int free_bicycles = R.id.free_bicycles;

  public static int free_docks = R.id.free_docks;

  public static int free_docks_number = R.id.free_docks_number;

  public static int free_docks_title = R.id.free_docks_title;

  public static int frost = R.id.frost;

  public static int fuel_or_battery_level_icon = R.id.fuel_or_battery_level_icon;

  public static int full_price = R.id.full_price;

  public static int fullscreen_header = R.id.fullscreen_header;

  public static int gcm_push_notification = R.id.gcm_push_notification;

  public static int genie_close_btn = R.id.genie_close_btn;

  public static int genie_text = R.id.genie_text;

  public static int ghost_view = R.id.ghost_view;

  public static int ghost_view_holder = R.id.ghost_view_holder;

  public static int glide_custom_view_target_tag = R.id.glide_custom_view_target_tag;

  public static int gone = R.id.gone;

  public static int group_divider = R.id.group_divider;

  public static int guideline = R.id.guideline;

  public static int handle = R.id.handle;

  public static int hardware = R.id.hardware;

  public static int header_title = R.id.header_title;

  public static int hidden = R.id.hidden;

  public static int hide_graphics_layer_in_inspector_tag = R.id.hide_graphics_layer_in_inspector_tag;

  public static int hide_icon_item = R.id.hide_icon_item;

  public static int hide_ime_id = R.id.hide_ime_id;

  public static int hide_in_inspector_tag = R.id.hide_in_inspector_tag;

  public static int hierarchical = R.id.hierarchical;

  public static int hint = R.id.hint;

  public static int home = R.id.home;

  public static int honorRequest = R.id.honorRequest;

  public static int horizontal = R.id.horizontal;

  public static int horizontal_only = R.id.horizontal_only;

  public static int hybrid = R.id.hybrid;

  public static int ic_flip_24 = R.id.ic_flip_24;

  public static int ic_flip_24_horizontally = R.id.ic_flip_24_horizontally;

  public static int ic_flip_24_vertically = R.id.ic_flip_24_vertically;

  public static int ic_rotate_left_24 = R.id.ic_rotate_left_24;

  public static int ic_rotate_right_24 = R.id.ic_rotate_right_24;

  public static int icon = R.id.icon;

  public static int icon_group = R.id.icon_group;

  public static int icon_only = R.id.icon_only;

  public static int ignore = R.id.ignore;

  public static int ignoreRequest = R.id.ignoreRequest;

  public static int image = R.id.image;

  public static int image_view = R.id.image_view;

  public static int immediateStop = R.id.immediateStop;

  public static int included = R.id.included;

  public static int indeterminate = R.id.indeterminate;

  public static int info = R.id.info;

  public static int inline = R.id.inline;

  public static int inspection_slot_table_set = R.id.inspection_slot_table_set;

  public static int instructions = R.id.instructions;

  public static int interior_rating_item = R.id.interior_rating_item;

  public static int intermediate = R.id.intermediate;

  public static int intermediate_action = R.id.intermediate_action;

  public static int intermediate_action_bg = R.id.intermediate_action_bg;

  public static int intermediate_container = R.id.intermediate_container;

  public static int intermediate_icon = R.id.intermediate_icon;

  public static int invisible = R.id.invisible;

  public static int inward = R.id.inward;

  public static int israeli_card_holder_id = R.id.israeli_card_holder_id;

  public static int italic = R.id.italic;

  public static int item = R.id.item;

  public static int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;

  public static int join_button = R.id.join_button;

  public static int jumpToEnd = R.id.jumpToEnd;

  public static int jumpToStart = R.id.jumpToStart;

  public static int label_spacer = R.id.label_spacer;

  public static int labeled = R.id.labeled;

  public static int large = R.id.large;

  public static int layout = R.id.layout;

  public static int left = R.id.left;

  public static int leftToRight = R.id.leftToRight;

  public static int legacy = R.id.legacy;

  public static int light = R.id.light;

  /**
   * line, line1, line3, linear and then the lines_ entries. The digits ('1' 49, '3' 51) sort
   * before 'a' (97), which sorts before 's' (115).
   */
  public static int line = R.id.line;

  public static int line1 = R.id.line1;

  public static int line3 = R.id.line3;

  public static int linear = R.id.linear;

  public static int lines_card = R.id.lines_card;

  public static int lines_icon = R.id.lines_icon;

  public static int lines_subtitle = R.id.lines_subtitle;

  public static int lines_title = R.id.lines_title;

  public static int listMode = R.id.listMode;

  public static int list_item = R.id.list_item;

  public static int loading_view = R.id.loading_view;

  public static int location = R.id.location;

  public static int locationAndBearing = R.id.locationAndBearing;

  public static int location_item = R.id.location_item;

  public static int lottie_layer_name = R.id.lottie_layer_name;

  /**
   * m3_side_sheet opens the entries that start with m because '3' (51) is below every letter, so
   * it precedes main_time.
   */
  public static int m3_side_sheet = R.id.m3_side_sheet;

  public static int main_time = R.id.main_time;

  public static int main_time_container = R.id.main_time_container;

  public static int main_time_units = R.id.main_time_units;

  public static int maintenance_service_notification = R.id.maintenance_service_notification;

  public static int map_buttons_container = R.id.map_buttons_container;

  public static int map_compass = R.id.map_compass;

  public static int map_follow_mode_button = R.id.map_follow_mode_button;

  public static int map_fragment = R.id.map_fragment;

  public static int map_legal_contributors = R.id.map_legal_contributors;

  public static int map_settings_button = R.id.map_settings_button;

  public static int map_settings_hint = R.id.map_settings_hint;

  public static int map_view = R.id.map_view;

  public static int marquee = R.id.marquee;

  public static int masked = R.id.masked;

  public static int match_constraint = R.id.match_constraint;

  public static int match_parent = R.id.match_parent;

  public static int material_clock_display = R.id.material_clock_display;

  public static int material_clock_display_and_toggle = R.id.material_clock_display_and_toggle;

  public static int material_clock_face = R.id.material_clock_face;

  public static int material_clock_hand = R.id.material_clock_hand;

  public static int material_clock_level = R.id.material_clock_level;

  public static int material_clock_period_am_button = R.id.material_clock_period_am_button;

  public static int material_clock_period_pm_button = R.id.material_clock_period_pm_button;

  public static int material_clock_period_toggle = R.id.material_clock_period_toggle;

  public static int material_hour_text_input = R.id.material_hour_text_input;

  public static int material_hour_tv = R.id.material_hour_tv;

  public static int material_label = R.id.material_label;

  public static int material_minute_text_input = R.id.material_minute_text_input;

  public static int material_minute_tv = R.id.material_minute_tv;

  public static int material_textinput_timepicker = R.id.material_textinput_timepicker;

  public static int material_timepicker_cancel_button = R.id.material_timepicker_cancel_button;

  public static int material_timepicker_container = R.id.material_timepicker_container;

  public static int material_timepicker_mode_button = R.id.material_timepicker_mode_button;

  public static int material_timepicker_ok_button = R.id.material_timepicker_ok_button;

  public static int material_timepicker_view = R.id.material_timepicker_view;

  public static int material_value_index = R.id.material_value_index;

  public static int matrix = R.id.matrix;

  public static int media = R.id.media;

  public static int media_actions = R.id.media_actions;

  public static int media_space = R.id.media_space;

  public static int medium = R.id.medium;

  public static int message = R.id.message;

  public static int message_container = R.id.message_container;

  public static int middle = R.id.middle;

  public static int mini = R.id.mini;

  public static int mock_navigation_notification = R.id.mock_navigation_notification;

  public static int month_grid = R.id.month_grid;

  public static int month_navigation_bar = R.id.month_navigation_bar;

  public static int month_navigation_fragment_toggle = R.id.month_navigation_fragment_toggle;

  public static int month_navigation_next = R.id.month_navigation_next;

  public static int month_navigation_previous = R.id.month_navigation_previous;

  public static int month_title = R.id.month_title;

  public static int motion = R.id.motion;

  public static int motion_base = R.id.motion_base;

  /**
   * The mtrl_ entries sort before multiply because 't' (116) < 'u' (117) at the second character.
   */
  public static int mtrl_calendar_day_selector_frame = R.id.mtrl_calendar_day_selector_frame;

  public static int mtrl_calendar_days_of_week = R.id.mtrl_calendar_days_of_week;

  public static int mtrl_calendar_frame = R.id.mtrl_calendar_frame;

  public static int mtrl_calendar_main_pane = R.id.mtrl_calendar_main_pane;

  public static int mtrl_calendar_months = R.id.mtrl_calendar_months;

  public static int mtrl_calendar_selection_frame = R.id.mtrl_calendar_selection_frame;

  public static int mtrl_calendar_text_input_frame = R.id.mtrl_calendar_text_input_frame;

  public static int mtrl_calendar_year_selector_frame = R.id.mtrl_calendar_year_selector_frame;

  public static int mtrl_card_checked_layer_id = R.id.mtrl_card_checked_layer_id;

  public static int mtrl_child_content_container = R.id.mtrl_child_content_container;

  public static int mtrl_internal_children_alpha_tag = R.id.mtrl_internal_children_alpha_tag;

  public static int mtrl_motion_snapshot_view = R.id.mtrl_motion_snapshot_view;

  public static int mtrl_picker_fullscreen = R.id.mtrl_picker_fullscreen;

  public static int mtrl_picker_header = R.id.mtrl_picker_header;

  public static int mtrl_picker_header_selection_text = R.id.mtrl_picker_header_selection_text;

  public static int mtrl_picker_header_title_and_selection = R.id.mtrl_picker_header_title_and_selection;

  public static int mtrl_picker_header_toggle = R.id.mtrl_picker_header_toggle;

  public static int mtrl_picker_text_input_date = R.id.mtrl_picker_text_input_date;

  public static int mtrl_picker_text_input_range_end = R.id.mtrl_picker_text_input_range_end;

  public static int mtrl_picker_text_input_range_start = R.id.mtrl_picker_text_input_range_start;

  public static int mtrl_picker_title_text = R.id.mtrl_picker_title_text;

  public static int mtrl_view_tag_bottom_padding = R.id.mtrl_view_tag_bottom_padding;

  public static int multiply = R.id.multiply;

  public static int nav_alert_notification = R.id.nav_alert_notification;

  public static int nav_debug_notification = R.id.nav_debug_notification;

  public static int nav_notification = R.id.nav_notification;

  public static int navigate_button = R.id.navigate_button;

  public static int navigation_bar_item_active_indicator_view = R.id.navigation_bar_item_active_indicator_view;

  public static int navigation_bar_item_content_container = R.id.navigation_bar_item_content_container;

  public static int navigation_bar_item_icon_container = R.id.navigation_bar_item_icon_container;

  public static int navigation_bar_item_icon_view = R.id.navigation_bar_item_icon_view;

  public static int navigation_bar_item_inner_content_container = R.id.navigation_bar_item_inner_content_container;

  public static int navigation_bar_item_labels_group = R.id.navigation_bar_item_labels_group;

  public static int navigation_bar_item_large_label_view = R.id.navigation_bar_item_large_label_view;

  public static int navigation_bar_item_small_label_view = R.id.navigation_bar_item_small_label_view;

  public static int navigation_header_container = R.id.navigation_header_container;

  public static int navigation_menu_subheader_label = R.id.navigation_menu_subheader_label;

  public static int nearby_stops_card = R.id.nearby_stops_card;

  public static int nearby_stops_icon = R.id.nearby_stops_icon;

  public static int nearby_stops_subtitle = R.id.nearby_stops_subtitle;

  public static int nearby_stops_title = R.id.nearby_stops_title;

  public static int negative_button = R.id.negative_button;

  public static int negative_button_space = R.id.negative_button_space;

  public static int neutral_button = R.id.neutral_button;

  public static int neverCompleteToEnd = R.id.neverCompleteToEnd;

  public static int neverCompleteToStart = R.id.neverCompleteToStart;

  public static int noState = R.id.noState;

  public static int none = R.id.none;

  public static int normal = R.id.normal;

  public static int north = R.id.north;

  public static int notification_action_next = R.id.notification_action_next;

  public static int notification_action_prev = R.id.notification_action_prev;

  public static int notification_action_stop = R.id.notification_action_stop;

  public static int notification_background = R.id.notification_background;

  public static int notification_badge = R.id.notification_badge;

  public static int notification_footer = R.id.notification_footer;

  public static int notification_icon = R.id.notification_icon;

  public static int notification_main_column = R.id.notification_main_column;

  public static int notification_main_column_container = R.id.notification_main_column_container;

  public static int notification_separator = R.id.notification_separator;

  public static int notification_subtitle = R.id.notification_subtitle;

  /**
   * notification_subtitle_1 and notification_subtitle_2 follow notification_subtitle as extensions
   * of it. notification_subtitle_divider comes after them because '1' and '2' are below 'd' (100).
   */
  public static int notification_subtitle_1 = R.id.notification_subtitle_1;

  public static int notification_subtitle_2 = R.id.notification_subtitle_2;

  public static int notification_subtitle_divider = R.id.notification_subtitle_divider;

  public static int notification_time = R.id.notification_time;

  public static int notification_title = R.id.notification_title;

  public static int nowrap = R.id.nowrap;

  public static int num_of_seats_item = R.id.num_of_seats_item;

  public static int off = R.id.off;

  public static int off_text = R.id.off_text;

  public static int on = R.id.on;

  public static int onTouch = R.id.onTouch;

  public static int on_text = R.id.on_text;

  public static int open_graph = R.id.open_graph;

  public static int open_search_bar_placeholder_text_view = R.id.open_search_bar_placeholder_text_view;

  public static int open_search_bar_text_view = R.id.open_search_bar_text_view;

  public static int open_search_bar_text_view_container = R.id.open_search_bar_text_view_container;

  public static int open_search_view_background = R.id.open_search_view_background;

  public static int open_search_view_clear_button = R.id.open_search_view_clear_button;

  public static int open_search_view_content_container = R.id.open_search_view_content_container;

  public static int open_search_view_divider = R.id.open_search_view_divider;

  public static int open_search_view_dummy_toolbar = R.id.open_search_view_dummy_toolbar;

  public static int open_search_view_edit_text = R.id.open_search_view_edit_text;

  public static int open_search_view_header_container = R.id.open_search_view_header_container;

  public static int open_search_view_root = R.id.open_search_view_root;

  public static int open_search_view_scrim = R.id.open_search_view_scrim;

  public static int open_search_view_search_prefix = R.id.open_search_view_search_prefix;

  public static int open_search_view_status_bar_spacer = R.id.open_search_view_status_bar_spacer;

  public static int open_search_view_text_container = R.id.open_search_view_text_container;

  public static int open_search_view_toolbar = R.id.open_search_view_toolbar;

  public static int open_search_view_toolbar_container = R.id.open_search_view_toolbar_container;

  public static int origin = R.id.origin;

  public static int origin_container = R.id.origin_container;

  public static int origin_icon = R.id.origin_icon;

  public static int outline = R.id.outline;

  public static int outward = R.id.outward;

  public static int oval = R.id.oval;

  public static int overlays = R.id.overlays;

  public static int overshoot = R.id.overshoot;

  public static int packed = R.id.packed;

  public static int page = R.id.page;

  public static int pager = R.id.pager;

  public static int parallax = R.id.parallax;

  public static int parent = R.id.parent;

  public static int parentPanel = R.id.parentPanel;

  public static int parentRelative = R.id.parentRelative;

  public static int parent_matrix = R.id.parent_matrix;

  public static int parking_rate_item = R.id.parking_rate_item;

  public static int passive = R.id.passive;

  public static int password_toggle = R.id.password_toggle;

  public static int path = R.id.path;

  public static int pathRelative = R.id.pathRelative;

  public static int pathway_name = R.id.pathway_name;

  public static int pathway_type = R.id.pathway_type;

  public static int peek_times = R.id.peek_times;

  public static int peek_times_units = R.id.peek_times_units;

  public static int percent = R.id.percent;

  public static int performance = R.id.performance;

  public static int picker_month = R.id.picker_month;

  public static int picker_year = R.id.picker_year;

  public static int pin = R.id.pin;

  /**
   * The eight place_autocomplete_ entries come before places because '_' (95) < 's' (115) after
   * place.
   */
  public static int place_autocomplete_clear_button = R.id.place_autocomplete_clear_button;

  public static int place_autocomplete_powered_by_google = R.id.place_autocomplete_powered_by_google;

  public static int place_autocomplete_prediction_primary_text = R.id.place_autocomplete_prediction_primary_text;

  public static int place_autocomplete_prediction_secondary_text = R.id.place_autocomplete_prediction_secondary_text;

  public static int place_autocomplete_progress = R.id.place_autocomplete_progress;

  public static int place_autocomplete_search_button = R.id.place_autocomplete_search_button;

  public static int place_autocomplete_search_input = R.id.place_autocomplete_search_input;

  public static int place_autocomplete_separator = R.id.place_autocomplete_separator;

  public static int places = R.id.places;

  public static int position = R.id.position;

  public static int positive_button = R.id.positive_button;

  /**
   * postLayout precedes postal_code because 'L' (76) < 'a' (97). A capital inside a name sorts
   * ahead of any lowercase letter at the same position.
   */
  public static int postLayout = R.id.postLayout;

  public static int postal_code = R.id.postal_code;

  public static int postal_code_edit_text = R.id.postal_code_edit_text;

  public static int postal_code_text_input = R.id.postal_code_text_input;

  public static int preference_button = R.id.preference_button;

  public static int pressed = R.id.pressed;

  public static int previewView = R.id.previewView;

  public static int price = R.id.price;

  public static int price_label = R.id.price_label;

  public static int progress_bar = R.id.progress_bar;

  public static int progress_circular = R.id.progress_circular;

  public static int progress_horizontal = R.id.progress_horizontal;

  public static int provider_icon = R.id.provider_icon;

  public static int provider_image = R.id.provider_image;

  public static int provider_location = R.id.provider_location;

  public static int provider_name = R.id.provider_name;

  public static int qrOverlay = R.id.qrOverlay;

  public static int qr_fragment = R.id.qr_fragment;

  public static int qr_view = R.id.qr_view;

  public static int radio = R.id.radio;

  /**
   * rectangle, rectangleHorizontalOnly, rectangleVerticalOnly and rectangles are ordered by the
   * character after rectangle: end of string, then 'H' (72), 'V' (86) and 's' (115).
   */
  public static int rectangle = R.id.rectangle;

  public static int rectangleHorizontalOnly = R.id.rectangleHorizontalOnly;

  public static int rectangleVerticalOnly = R.id.rectangleVerticalOnly;

  public static int rectangles = R.id.rectangles;

  public static int recycler = R.id.recycler;

  public static int recycler_view = R.id.recycler_view;

  public static int regular = R.id.regular;

  public static int remoteWebView = R.id.remoteWebView;

  public static int remote_resource_resolved = R.id.remote_resource_resolved;

  public static int report_drawn = R.id.report_drawn;

  public static int reset_button = R.id.reset_button;

  public static int restart = R.id.restart;

  public static int retreat = R.id.retreat;

  public static int reverse = R.id.reverse;

  public static int reverseSawtooth = R.id.reverseSawtooth;

  public static int right = R.id.right;

  public static int rightToLeft = R.id.rightToLeft;

  public static int right_icon = R.id.right_icon;

  public static int right_side = R.id.right_side;

  public static int root = R.id.root;

  public static int rounded = R.id.rounded;

  public static int row = R.id.row;

  public static int row_index_key = R.id.row_index_key;

  public static int row_reverse = R.id.row_reverse;

  public static int satellite = R.id.satellite;

  public static int save_non_transition_alpha = R.id.save_non_transition_alpha;

  public static int save_overlay_view = R.id.save_overlay_view;

  public static int sawtooth = R.id.sawtooth;

  public static int scale = R.id.scale;

  public static int screen = R.id.screen;

  /**
   * scrollView comes before scrollable because 'V' (86) < 'a' (97), even though both continue the
   * word scroll.
   */
  public static int scrollIndicatorDown = R.id.scrollIndicatorDown;

  public static int scrollIndicatorUp = R.id.scrollIndicatorUp;

  public static int scrollView = R.id.scrollView;

  public static int scrollable = R.id.scrollable;

  public static int search_all_lines_button = R.id.search_all_lines_button;

  public static int search_badge = R.id.search_badge;

  /**
   * search_bar is a prefix of search_bar_text_view, and both precede search_button because 'a'
   * (97) < 'u' (117) at the ninth character.
   */
  public static int search_bar = R.id.search_bar;

  public static int search_bar_text_view = R.id.search_bar_text_view;

  public static int search_button = R.id.search_button;

  public static int search_close_btn = R.id.search_close_btn;

  public static int search_edit_frame = R.id.search_edit_frame;

  public static int search_go_btn = R.id.search_go_btn;

  public static int search_line_fragment = R.id.search_line_fragment;

  public static int search_mag_icon = R.id.search_mag_icon;

  public static int search_plate = R.id.search_plate;

  public static int search_src_text = R.id.search_src_text;

  public static int search_stops_fragment_container = R.id.search_stops_fragment_container;

  public static int search_stops_pager_fragment = R.id.search_stops_pager_fragment;

  public static int search_view = R.id.search_view;

  public static int search_voice_btn = R.id.search_voice_btn;

  public static int secondary_street_address = R.id.secondary_street_address;

  public static int select_dialog_listview = R.id.select_dialog_listview;

  public static int selected = R.id.selected;

  public static int selection_type = R.id.selection_type;

  public static int shape = R.id.shape;

  public static int sharedValueSet = R.id.sharedValueSet;

  public static int sharedValueUnset = R.id.sharedValueUnset;

  public static int shortcut = R.id.shortcut;

  public static int show_on_map = R.id.show_on_map;

  public static int sin = R.id.sin;

  public static int skipped = R.id.skipped;

  public static int slide = R.id.slide;

  public static int slider_indicator = R.id.slider_indicator;

  public static int small = R.id.small;

  public static int snackbar_action = R.id.snackbar_action;

  public static int snackbar_text = R.id.snackbar_text;

  public static int software = R.id.software;

  public static int south = R.id.south;

  public static int space_around = R.id.space_around;

  public static int space_between = R.id.space_between;

  public static int space_evenly = R.id.space_evenly;

  public static int spacer = R.id.spacer;

  public static int special_effects_controller_view_tag = R.id.special_effects_controller_view_tag;

  public static int splashscreen_icon_view = R.id.splashscreen_icon_view;

  public static int spline = R.id.spline;

  public static int split_action_bar = R.id.split_action_bar;

  public static int spread = R.id.spread;

  public static int spread_inside = R.id.spread_inside;

  public static int spring = R.id.spring;

  public static int square = R.id.square;

  public static int src_atop = R.id.src_atop;

  public static int src_in = R.id.src_in;

  public static int src_over = R.id.src_over;

  public static int standard = R.id.standard;

  public static int start = R.id.start;

  public static int startHorizontal = R.id.startHorizontal;

  public static int startToEnd = R.id.startToEnd;

  public static int startVertical = R.id.startVertical;

  public static int start_arrow = R.id.start_arrow;

  public static int start_center = R.id.start_center;

  public static int state = R.id.state;

  public static int state_code = R.id.state_code;

  /**
   * staticLayout, staticPostLayout and static_time precede station_name because, after stati, 'c'
   * (99) < 'o' (111).
   */
  public static int staticLayout = R.id.staticLayout;

  public static int staticPostLayout = R.id.staticPostLayout;

  public static int static_time = R.id.static_time;

  public static int station_name = R.id.station_name;

  public static int station_update_time = R.id.station_update_time;

  public static int status_bar_latest_event_content = R.id.status_bar_latest_event_content;

  public static int stop = R.id.stop;

  public static int stop_name = R.id.stop_name;

  public static int stops = R.id.stops;

  public static int street_address = R.id.street_address;

  public static int stretch = R.id.stretch;

  public static int submenuarrow = R.id.submenuarrow;

  public static int submit_area = R.id.submit_area;

  public static int subtitle = R.id.subtitle;

  public static int subtitle_space = R.id.subtitle_space;

  public static int subtract_button = R.id.subtract_button;

  public static int switch_directions = R.id.switch_directions;

  /**
   * tabMode comes before tabs because 'M' (77) < 's' (115), and both come before the tag_ run
   * because 'b' (98) < 'g' (103).
   */
  public static int tabMode = R.id.tabMode;

  public static int tabs = R.id.tabs;

  public static int tag_accessibility_actions = R.id.tag_accessibility_actions;

  public static int tag_accessibility_clickable_spans = R.id.tag_accessibility_clickable_spans;

  public static int tag_accessibility_heading = R.id.tag_accessibility_heading;

  public static int tag_accessibility_pane_title = R.id.tag_accessibility_pane_title;

  public static int tag_compat_insets_dispatch = R.id.tag_compat_insets_dispatch;

  public static int tag_on_apply_window_listener = R.id.tag_on_apply_window_listener;

  public static int tag_on_receive_content_listener = R.id.tag_on_receive_content_listener;

  public static int tag_on_receive_content_mime_types = R.id.tag_on_receive_content_mime_types;

  public static int tag_screen_reader_focusable = R.id.tag_screen_reader_focusable;

  public static int tag_state_description = R.id.tag_state_description;

  public static int tag_system_bar_state_monitor = R.id.tag_system_bar_state_monitor;

  public static int tag_transition_group = R.id.tag_transition_group;

  public static int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;

  public static int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;

  public static int tag_window_insets_animation_callback = R.id.tag_window_insets_animation_callback;

  public static int temp_label_parent = R.id.temp_label_parent;

  public static int terrain = R.id.terrain;

  /**
   * text, text2, textSpacerNoButtons, textSpacerNoTitle, the text_ entries, then the textinput_
   * entries. The order follows '2' (50) < 'S' (83) < '_' (95) < 'i' (105), so every textinput_
   * field lands after every text_ field.
   */
  public static int text = R.id.text;

  public static int text2 = R.id.text2;

  public static int textSpacerNoButtons = R.id.textSpacerNoButtons;

  public static int textSpacerNoTitle = R.id.textSpacerNoTitle;

  public static int text_ascent = R.id.text_ascent;

  public static int text_baseline = R.id.text_baseline;

  public static int text_center = R.id.text_center;

  public static int text_descent = R.id.text_descent;

  public static int text_input_end_icon = R.id.text_input_end_icon;

  public static int text_input_error_icon = R.id.text_input_error_icon;

  public static int text_input_start_icon = R.id.text_input_start_icon;

  public static int textinput_counter = R.id.textinput_counter;

  public static int textinput_error = R.id.textinput_error;

  public static int textinput_helper_text = R.id.textinput_helper_text;

  public static int textinput_placeholder = R.id.textinput_placeholder;

  public static int textinput_prefix_text = R.id.textinput_prefix_text;

  public static int textinput_suffix_text = R.id.textinput_suffix_text;

  public static int thumb = R.id.thumb;

  public static int time = R.id.time;

  public static int time_metadata = R.id.time_metadata;

  public static int time_picker = R.id.time_picker;

  public static int time_picker_container = R.id.time_picker_container;

  public static int time_units = R.id.time_units;

  /**
   * title precedes titleDividerNoCustom, which precedes title_space and title_template, because
   * 'D' (68) < '_' (95).
   */
  public static int title = R.id.title;

  public static int titleDividerNoCustom = R.id.titleDividerNoCustom;

  public static int title_space = R.id.title_space;

  public static int title_template = R.id.title_template;

  public static int tool_bar = R.id.tool_bar;

  public static int top = R.id.top;

  public static int topPanel = R.id.topPanel;

  public static int top_center = R.id.top_center;

  public static int top_guideline = R.id.top_guideline;

  public static int torch_view = R.id.torch_view;

  public static int touch_outside = R.id.touch_outside;

  /**
   * The transit_ entries come before transition_clip because '_' (95) < 'i' (105) at the eighth
   * character.
   */
  public static int transit_line_list_item_view_tag = R.id.transit_line_list_item_view_tag;

  public static int transit_type = R.id.transit_type;

  public static int transit_type_and_model = R.id.transit_type_and_model;

  public static int transition_clip = R.id.transition_clip;

  public static int transition_current_scene = R.id.transition_current_scene;

  public static int transition_image_transform = R.id.transition_image_transform;

  public static int transition_layout_save = R.id.transition_layout_save;

  public static int transition_pause_alpha = R.id.transition_pause_alpha;

  public static int transition_position = R.id.transition_position;

  public static int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;

  public static int transition_start = R.id.transition_start;

  public static int transition_transform = R.id.transition_transform;

  public static int transmission_type_item = R.id.transmission_type_item;

  public static int triangle = R.id.triangle;

  public static int trip_plan_card = R.id.trip_plan_card;

  public static int trip_plan_icon = R.id.trip_plan_icon;

  public static int trip_plan_subtitle = R.id.trip_plan_subtitle;

  public static int trip_plan_title = R.id.trip_plan_title;

  public static int unchecked = R.id.unchecked;

  public static int uniform = R.id.uniform;

  public static int unknown = R.id.unknown;

  public static int unlabeled = R.id.unlabeled;

  public static int unsupported_metro = R.id.unsupported_metro;

  public static int up = R.id.up;

  public static int vertical = R.id.vertical;

  public static int vertical_only = R.id.vertical_only;

  public static int video_view = R.id.video_view;

  public static int view_animator = R.id.view_animator;

  public static int view_holder = R.id.view_holder;

  public static int view_offset_helper = R.id.view_offset_helper;

  public static int view_pager = R.id.view_pager;

  public static int view_pager_peeking_position = R.id.view_pager_peeking_position;

  public static int view_refs = R.id.view_refs;

  /**
   * Four view_tag_param fields with suffixes 1 to 4. view_transition follows them because 'a' (97)
   * < 'r' (114) at the seventh character.
   */
  public static int view_tag_param1 = R.id.view_tag_param1;

  public static int view_tag_param2 = R.id.view_tag_param2;

  public static int view_tag_param3 = R.id.view_tag_param3;

  public static int view_tag_param4 = R.id.view_tag_param4;

  public static int view_transition = R.id.view_transition;

  public static int view_tree_disjoint_parent = R.id.view_tree_disjoint_parent;

  public static int view_tree_lifecycle_owner = R.id.view_tree_lifecycle_owner;

  public static int view_tree_navigation_event_dispatcher_owner = R.id.view_tree_navigation_event_dispatcher_owner;

  public static int view_tree_on_back_pressed_dispatcher_owner = R.id.view_tree_on_back_pressed_dispatcher_owner;

  public static int view_tree_saved_state_registry_owner = R.id.view_tree_saved_state_registry_owner;

  public static int view_tree_view_model_store_owner = R.id.view_tree_view_model_store_owner;

  public static int visible = R.id.visible;

  public static int visible_removing_fragment_view_tag = R.id.visible_removing_fragment_view_tag;

  public static int webView = R.id.webView;

  public static int west = R.id.west;

  public static int wide = R.id.wide;

  /**
   * with_icon precedes withinBounds because '_' (95) < 'i' (105) at the fifth character.
   */
  public static int with_icon = R.id.with_icon;

  public static int withinBounds = R.id.withinBounds;

  public static int wrap = R.id.wrap;

  /**
   * wrap_content is a prefix of wrap_content_constrained, and wrap_reverse follows because 'c'
   * (99) < 'r' (114). wrapped_composition_tag comes last in the run because '_' (95) < 'p' (112).
   */
  public static int wrap_content = R.id.wrap_content;

  public static int wrap_content_constrained = R.id.wrap_content_constrained;

  public static int wrap_reverse = R.id.wrap_reverse;

  public static int wrapped_composition_tag = R.id.wrapped_composition_tag;

  /**
   * x_left and x_right close the list. 'x' (120) is the highest leading letter used, and 'l' (108)
   * < 'r' (114) orders the pair.
   */
  public static int x_left = R.id.x_left;

  public static int x_right = R.id.x_right;
}
