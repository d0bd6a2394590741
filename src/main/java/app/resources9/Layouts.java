/*
 * Exposes the app's layout resource ids as static int fields, each set once, when the class loads,
 * to the same-named R.layout field. Because the fields are not final, they are not compile-time
 * constants and cannot serve as switch case labels. If a referenced R.layout field is removed or
 * renamed, this class no longer compiles.
 */
package app.resources9;

import com.cytadex.app.R;

/**
 * Layout resource ids, copied from R.
 */
public final class Layouts {
    /**
     * Fields run in ASCII order of their names, with underscore sorting before letters, so a new
     * field belongs where its name sorts.
     */
    public static int activity_ticket_cancellation = R.layout.activity_ticket_cancellation;
    public static int activity_velocia = R.layout.activity_velocia;
    public static int add_management_voucher_dialog_fragment = R.layout.add_management_voucher_dialog_fragment;
    public static int info_box_list_item = R.layout.info_box_list_item;
    public static int purchase_ticket_attribution_list_item = R.layout.purchase_ticket_attribution_list_item;
    public static int purchase_ticket_filter_card_item = R.layout.purchase_ticket_filter_card_item;
    public static int purchase_ticket_filter_indicator_header = R.layout.purchase_ticket_filter_indicator_header;
    public static int purchase_ticket_filter_indicator_item = R.layout.purchase_ticket_filter_indicator_item;
    public static int purchase_ticket_selection_cards_header = R.layout.purchase_ticket_selection_cards_header;
    public static int purchase_ticket_selection_header = R.layout.purchase_ticket_selection_header;
    public static int purchase_ticket_station_item = R.layout.purchase_ticket_station_item;
    /**
     * purchase_tickets_confirmed_activity comes after every purchase_ticket_ field because '_'
     * sorts before 's'.
     */
    public static int purchase_ticket_station_selection_fragment = R.layout.purchase_ticket_station_selection_fragment;
    public static int purchase_tickets_confirmed_activity = R.layout.purchase_tickets_confirmed_activity;
    public static int purchase_type_selection_fragment = R.layout.purchase_type_selection_fragment;
    public static int purchase_type_selection_list_item = R.layout.purchase_type_selection_list_item;
    public static int quick_purchase_disclaimer_dialog_fragment = R.layout.quick_purchase_disclaimer_dialog_fragment;
    /**
     * quick_purchase_section and its _item precede the quick_purchase_selection_ fields, since 'c'
     * sorts before 'l'.
     */
    public static int quick_purchase_section = R.layout.quick_purchase_section;
    public static int quick_purchase_section_item = R.layout.quick_purchase_section_item;
    public static int quick_purchase_selection_activity = R.layout.quick_purchase_selection_activity;
    public static int quick_purchase_selection_empty_state = R.layout.quick_purchase_selection_empty_state;
    public static int quick_purchase_selection_item = R.layout.quick_purchase_selection_item;
    public static int quick_purchase_wallet_widget_item = R.layout.quick_purchase_wallet_widget_item;
    public static int receipt_media_image_view = R.layout.receipt_media_image_view;
    /**
     * The bottom sheet layout and its _header and _item layouts sit together because they share
     * its name as a prefix.
     */
    public static int ticket_activation_options_bottom_sheet = R.layout.ticket_activation_options_bottom_sheet;
    public static int ticket_activation_options_bottom_sheet_header = R.layout.ticket_activation_options_bottom_sheet_header;
    public static int ticket_activation_options_bottom_sheet_item = R.layout.ticket_activation_options_bottom_sheet_item;
    public static int ticket_card_view_item = R.layout.ticket_card_view_item;
    public static int ticket_list_item_accessory = R.layout.ticket_list_item_accessory;
    public static int ticket_receipt_media_content = R.layout.ticket_receipt_media_content;
    public static int ticket_receipt_we_tech = R.layout.ticket_receipt_we_tech;
    public static int ticket_receipt_zensarel_content = R.layout.ticket_receipt_zensarel_content;
    /**
     * ticket_view_content sorts before the ticketing_ fields, as '_' comes before 'i'.
     */
    public static int ticket_view_content = R.layout.ticket_view_content;
    public static int ticketing_strip_summary_additional_cost_item = R.layout.ticketing_strip_summary_additional_cost_item;
    public static int ticketing_trip_summary_activity = R.layout.ticketing_trip_summary_activity;
    public static int trip_addition_option_action_sheet_fragment = R.layout.trip_addition_option_action_sheet_fragment;
    public static int trip_addition_option_action_sheet_list_item = R.layout.trip_addition_option_action_sheet_list_item;
    public static int trip_addition_option_indicatiors_fragment = R.layout.trip_addition_option_indicatiors_fragment;
    public static int trip_addition_option_indicators_list_item = R.layout.trip_addition_option_indicators_list_item;
    /**
     * trip_addtion_option_action_sheet_dialog follows the trip_addition_ fields because, where the
     * names first differ, 'i' sorts before 't'.
     */
    public static int trip_addtion_option_action_sheet_dialog = R.layout.trip_addtion_option_action_sheet_dialog;
    public static int voucher_details_activity = R.layout.voucher_details_activity;
    public static int voucher_item = R.layout.voucher_item;
    public static int voucher_management_activity = R.layout.voucher_management_activity;
    public static int web_ticket_details_activity = R.layout.web_ticket_details_activity;
    /**
     * zalririx_add_voucher_dialog_fragment precedes zalririx_additional_options_activity because
     * the names first differ at '_' against 'i'.
     */
    public static int zalririx_add_voucher_dialog_fragment = R.layout.zalririx_add_voucher_dialog_fragment;
    public static int zalririx_additional_options_activity = R.layout.zalririx_additional_options_activity;
    public static int zalririx_be_out_fragment = R.layout.zalririx_be_out_fragment;
    public static int zalririx_fragment = R.layout.zalririx_fragment;
    public static int zalririx_intro_fragment = R.layout.zalririx_intro_fragment;
    public static int zalririx_journey_choose_station_dialog_fragment = R.layout.zalririx_journey_choose_station_dialog_fragment;
    public static int zalririx_journey_choose_station_item_view = R.layout.zalririx_journey_choose_station_item_view;
    public static int zalririx_journey_ready_fragment = R.layout.zalririx_journey_ready_fragment;
    public static int zalririx_journey_tracking_fragment = R.layout.zalririx_journey_tracking_fragment;
    public static int zalririx_loading_fragment = R.layout.zalririx_loading_fragment;
    /**
     * zalririx_voucher_item precedes zalririx_vouchers_empty_state, since '_' sorts before 's'.
     */
    public static int zalririx_voucher_item = R.layout.zalririx_voucher_item;
    public static int zalririx_vouchers_empty_state = R.layout.zalririx_vouchers_empty_state;
    /**
     * zensarel_ sorts after every zalririx_ field ('e' after 'a') and so closes the list.
     */
    public static int zensarel_validation_dialog_fragment = R.layout.zensarel_validation_dialog_fragment;
}
