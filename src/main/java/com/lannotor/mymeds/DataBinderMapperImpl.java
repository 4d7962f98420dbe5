/*
 * Turns an Android layout resource id plus its inflated root view, or views, into the matching
 * data-binding object for this app's layouts. A static SparseIntArray translates each R.layout id
 * into a small local index from 1 to 100. Each getDataBinder overload looks the id up, requires
 * the root view to carry a tag, and then switches on the index to compare that tag with the one
 * string accepted for the layout before it builds the binding. An id missing from the table yields
 * null rather than an error. collectDependencies adds the library's base-adapters mapper so the
 * data binding runtime can consult it as well. Class initialization fills the table before any
 * lookup runs, because the table and its initializer live in the same class.
 */
package com.lannotor.mymeds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.WebViewFragmentBinding;
import app.databinding.DrugDetailBinding3;
import app.databinding.AppNotificationsCardBinding2;
import app.databinding.AppNotificationsCardBinding3;
import app.databinding.AlertDetailBinding;
import app.databinding.TrackDetailBinding;
import app.databinding.DismissMessageBinding;
import app.databinding.AnnouncementBannerBinding;
import app.databinding.RecyclerItemBinding;
import app.databinding.BatteryOptimizerInfoCardBinding;
import app.databinding.BatteryOptimizerBinding;
import app.databinding.HistoryCalendarDrugActionBinding;
import app.databinding.CardDetailBinding;
import app.databinding.KphcCardsBinding2;
import app.databinding.CurrentReminderCardBinding3;
import app.databinding.KphcDiscontinueCardBinding;
import app.databinding.LateRemindersCardBinding3;
import app.databinding.ManageMemberCardBinding2;
import app.databinding.RefillCardBinding2;
import app.databinding.OverdueCardBinding;
import app.databinding.SetupReminderCardBinding2;
import app.databinding.ViewMedicationCardBinding;
import app.databinding.CardDetailBinding2;
import app.databinding.TelroLinBinding2;
import app.databinding.CurrentReminderBindingImpl;
import app.databinding.DrugDetailBinding;
import app.databinding.CurrentReminderCardBindingImpl;
import app.databinding.KphcDiscontinueSummaryBinding;
import app.databinding.DoseRecordedBinding2;
import app.databinding.ScheduleEmptyStateBinding;
import app.databinding.AddOrEditMedicationBinding;
import app.databinding.EditNotesBinding2;
import app.databinding.SimpleCardBinding;
import app.databinding.TypefaceButtonBinding;
import app.databinding.GenericHomeCardBinding2;
import app.databinding.AnnouncementCardBinding;
import app.databinding.SupportWebBindingImpl;
import app.databinding.StatusAlertBinding;
import app.databinding.ProxyHistoryBindingImpl;
import app.databinding.HistoryEventBinding2;
import app.databinding.HistoryBulkActionBinding2;
import app.databinding.HistoryDetailBinding2;
import app.databinding.HistoryBinding;
import app.databinding.HistoryEventBinding3;
import app.databinding.EventHistoryBinding;
import app.databinding.DrugNameBinding;
import app.databinding.DoseHistoryBinding;
import app.databinding.IntervalPickerBinding;
import app.databinding.SignInBinding;
import app.databinding.LateReminderDetailListBinding;
import app.databinding.LateReminderDetailToolbarBinding;
import app.databinding.LateRemindersBinding2;
import app.databinding.LateRemindersCardBinding;
import app.databinding.MedicationOverlayConfirmationBinding;
import app.databinding.MedicationBlockLayoutBinding;
import app.databinding.MedicationDetailsBinding;
import app.databinding.MedicationDetailBinding2;
import app.databinding.MedicationDetailBinding4;
import app.databinding.KphcGreetingBinding;
import app.databinding.TypefaceTextBoundBinding;
import app.databinding.PassedReminderChildItemBinding;
import app.databinding.PassedReminderHeaderRedesignBinding;
import app.databinding.LateReminderHeaderBinding;
import app.databinding.PassedReminderListRedesignBinding;
import app.databinding.PersonalNotesBlockLayoutBinding;
import app.databinding.FacilityItemBinding;
import app.databinding.PreffectiveIconBinding;
import app.databinding.ProxyReminderChildListRedesignBinding;
import app.databinding.ProxyReminderHeaderRedesignBinding;
import app.databinding.RefillReminderOverdueCardBinding2;
import app.databinding.ReminderAlertBinding2;
import app.databinding.ReminderHeaderBinding;
import app.databinding.ReminderSingleMedDetailBinding;
import app.databinding.ReminderScheduleFragmentBinding;
import app.databinding.ArchiveDetailsBinding;
import app.databinding.PharmacyDetailBinding;
import app.databinding.ScheduleReminderBindingImpl;
import app.databinding.ScheduleCustomSelectionItemBinding;
import app.databinding.MedicationDetailCardBindingImpl;
import app.databinding.ScheduleItemBinding;
import app.databinding.WeekDaysBinding;
import app.databinding.MedicationScheduleBinding;
import app.databinding.DrugDetailBinding6;
import app.databinding.SettingsBinding;
import app.databinding.ProfileBinding;
import app.databinding.RegionsLoginBinding;
import app.databinding.SignInConsentBinding;
import app.databinding.MedicationDetailsBinding2;
import app.databinding.SplashBinding;
import app.databinding.TaperingMedInstructionLayoutBinding;
import app.databinding.TelroLinBinding;
import app.databinding.DrugDetailBindingImpl;
import app.databinding.TaperingMedDetailsBinding2;
import app.databinding.HeaderBinding2;
import app.databinding.TeenProxyHomeCardBinding;
import app.databinding.TeenProxyCardBinding;
import app.databinding.ArchiveDetailBinding;
import app.databinding.HomeCardBinding;

/**
 * Holds only static state: the index constants, the lookup table and the static block that fills
 * it. Instances therefore carry no fields, and every instance answers every call the same way. The
 * constants give both switch statements compile-time case labels. They must stay positive, because
 * the lookup returns 0 for an unknown id, and they must stay distinct, because two equal case
 * labels in one switch are not legal Java.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run consecutively from 1 to 100, in alphabetical order of the layout names, with
   * one index per layout registered in the static block. The range starts at 1 because
   * SparseIntArray.get reports a missing key as 0, so no real entry may use that value.
   */
  private static final int LAYOUT_ACTIVITYDRUGENCYCLOPEDIA = 1;

  /**
   * Each constant is used twice: once as the value stored for its R.layout id in the static block,
   * and once as a case label in the single-view getDataBinder switch. Renumbering a constant does
   * no harm as long as both uses keep the same name and the new number stays unique and above 0.
   */
  private static final int LAYOUT_ACTIVITYIMPORTANTINFORMATION = 2;

  private static final int LAYOUT_ACTIVITYMEDICATIONOVERLAYCONFIRMATION = 3;

  private static final int LAYOUT_APPNOTIFICATIONSDETAILSCARD = 4;

  private static final int LAYOUT_APPNOTIFICATIONSHOMECARD = 5;

  private static final int LAYOUT_ASNEEDEDALERTINFOLAYOUT = 6;

  private static final int LAYOUT_ASNEEDEDINFOLAYOUT = 7;

  private static final int LAYOUT_BANNERBOTTOMSHEET = 8;

  private static final int LAYOUT_BANNERCARDADAPTER = 9;

  private static final int LAYOUT_BANNERCARDFRAGMENT = 10;

  private static final int LAYOUT_BATTERYOPTIMIZERCONTRACTCARD = 11;

  private static final int LAYOUT_BATTERYOPTIMIZERDETAILSCARD = 12;

  private static final int LAYOUT_CALENDARHORIZONTALLIST = 13;

  /**
   * Index 14 is the only index that also appears as a case in the multi-view getDataBinder
   * overload, because its binding is built from an array of root views rather than from one view.
   */
  private static final int LAYOUT_CARDDETAILHEADERWELCOME = 14;

  private static final int LAYOUT_CARDDETAILKPHCEXPANDEDCARD = 15;

  private static final int LAYOUT_CARDDETAILLAYOUTCURRENTREMINDER = 16;

  private static final int LAYOUT_CARDDETAILLAYOUTDISCONTINUEKPHC = 17;

  private static final int LAYOUT_CARDDETAILLAYOUTLATEREMINDERS = 18;

  private static final int LAYOUT_CARDDETAILLAYOUTMANAGEMEMBER = 19;

  private static final int LAYOUT_CARDDETAILLAYOUTREFILL = 20;

  private static final int LAYOUT_CARDDETAILLAYOUTREFILLREMINDER = 21;

  private static final int LAYOUT_CARDDETAILLAYOUTSETUPREMINDER = 22;

  private static final int LAYOUT_CARDDETAILLAYOUTVIEWMEDICATIONS = 23;

  private static final int LAYOUT_CARDDETAILLAYOUTVIEWREMINDER = 24;

  private static final int LAYOUT_CARDHOMETAPERINGMEDS = 25;

  private static final int LAYOUT_CURRENTREMINDERDETAILREDESIGN = 26;

  private static final int LAYOUT_CURRENTREMINDERDETAILVIEWREDESIGN = 27;

  private static final int LAYOUT_CURRENTREMINDERHOMECARD = 28;

  private static final int LAYOUT_CURRENTREMINDERLISTACTIVITY = 29;

  private static final int LAYOUT_DISCONTINUEKPHCHOMECARD = 30;

  private static final int LAYOUT_DOSERECORDEDFULLLAYOUT = 31;

  private static final int LAYOUT_DRUGLISTSCHEDULEDIALOGENEW = 32;

  private static final int LAYOUT_EDITMEDICATIONLAYOUT = 33;

  private static final int LAYOUT_EDITNOTESLAYOUT = 34;

  /**
   * The indices carry no meaning beyond identity; index 35 matters only because the put for
   * empty_layout and the matching case label both refer to this constant.
   */
  private static final int LAYOUT_EMPTYLAYOUT = 35;

  private static final int LAYOUT_FAKESOLICITAPPREVIEWVIEW = 36;

  private static final int LAYOUT_GENERICHOMECARD = 37;

  private static final int LAYOUT_GENERICHOMECARDDETAILLAYOUT = 38;

  private static final int LAYOUT_GENERICWEBVIEW = 39;

  private static final int LAYOUT_HASSTATUSALERT = 40;

  private static final int LAYOUT_HISTORYBASENEW = 41;

  private static final int LAYOUT_HISTORYBULKACTIONCHANGELIST = 42;

  private static final int LAYOUT_HISTORYBULKCHANGESSCREEN = 43;

  private static final int LAYOUT_HISTORYDETAIL = 44;

  private static final int LAYOUT_HISTORYLISTITEM = 45;

  private static final int LAYOUT_HISTORYOVERLAYDIALOGEADAPTER = 46;

  private static final int LAYOUT_HISTORYOVERLAYDIALOGEFRAGMENT = 47;

  private static final int LAYOUT_HOMECARDTAPERINGMED = 48;

  private static final int LAYOUT_HORIZONTALHISTORYLISTITEM = 49;

  private static final int LAYOUT_INTERVALTIMEPICKERDIALOG = 50;

  private static final int LAYOUT_KPAUTHSIGNIN = 51;

  private static final int LAYOUT_LATEREMINDERDETAILLIST = 52;

  private static final int LAYOUT_LATEREMINDERDETAILTOOLBAR = 53;

  private static final int LAYOUT_LATEREMINDERDETAILS = 54;

  private static final int LAYOUT_LATEREMINDERSHOMECARD = 55;

  private static final int LAYOUT_LAYOUTMEDICATIONITEM = 56;

  private static final int LAYOUT_MEDICATIONBLOCKLAYOUT = 57;

  private static final int LAYOUT_MEDICATIONDETAILACTIVITY = 58;

  private static final int LAYOUT_MEDICATIONDETAILSARCHIVEBLOCK = 59;

  private static final int LAYOUT_MEDICATIONDETAILSSCHEDULEBLOCK = 60;

  private static final int LAYOUT_NEWKPHCCARD = 61;

  private static final int LAYOUT_OVERDUETAPERINGMEDHEADER = 62;

  private static final int LAYOUT_PASSEDREMINDERCHILDITEM = 63;

  /**
   * Indices 63 to 66 group four passed-reminder layouts. Each index leads to its own case and its
   * own binding class, so changing one of them never affects the other three.
   */
  private static final int LAYOUT_PASSEDREMINDERHEADERREDESIGN = 64;

  private static final int LAYOUT_PASSEDREMINDERLISTHEADER = 65;

  private static final int LAYOUT_PASSEDREMINDERLISTREDESIGN = 66;

  private static final int LAYOUT_PERSONALNOTESBLOCKLAYOUT = 67;

  private static final int LAYOUT_PHARMACYLOCATORROW = 68;

  private static final int LAYOUT_PREFFECTIVEMEMBERLAYOUT = 69;

  private static final int LAYOUT_PROXYREMINDERCHILDLISTREDESIGN = 70;

  private static final int LAYOUT_PROXYREMINDERHEADERREDESIGN = 71;

  private static final int LAYOUT_REFILLREMINDEROVERDUECARD = 72;

  private static final int LAYOUT_REMINDERALERT = 73;

  private static final int LAYOUT_REMINDERSCREENTOOLBARREDESIGN = 74;

  private static final int LAYOUT_REMINDERSINGLEMEDDETAILACTIVITY = 75;

  private static final int LAYOUT_REMINDERTIMEFRAGMENT = 76;

  private static final int LAYOUT_RESTROREDELETMEDLAYOUT = 77;

  private static final int LAYOUT_RXREFILLPHARMACYDETAILS = 78;

  /**
   * Index 79, save_schedule_alert, is one of the few layouts whose binding class ends in Impl.
   * Which class a layout receives is decided only by its case in the switch, not by anything in
   * these numbers.
   */
  private static final int LAYOUT_SAVESCHEDULEALERT = 79;

  private static final int LAYOUT_SCHEDULECUSTOMSELECTIONITEM = 80;

  private static final int LAYOUT_SCHEDULEFRAGMENTDRUGLISTADAPTER = 81;

  private static final int LAYOUT_SCHEDULELISTITEMHEADERLAYOUTNEW = 82;

  private static final int LAYOUT_SCHEDULEWEEKLYSELECTIONITEM = 83;

  private static final int LAYOUT_SCHEDULEWIZARD = 84;

  private static final int LAYOUT_SCHEDULEWIZARDMEDLISTADAPTER = 85;

  private static final int LAYOUT_SETTINGSBASELAYOUT = 86;

  private static final int LAYOUT_SETTINGSMANAGEMEMBERSLAYOUT = 87;

  private static final int LAYOUT_SIGNINHELP = 88;

  private static final int LAYOUT_SIGNINTRACKINGCONSENTCARDLAYOUT = 89;

  private static final int LAYOUT_SINGLEMEDSCHEDULESCREEN = 90;

  private static final int LAYOUT_SPLASHACTIVITYNEW = 91;

  private static final int LAYOUT_TAPERINGMEDINSTRUCTIONLAYOUT = 92;

  private static final int LAYOUT_TAPERINGMEDQUICKVIEWREMINDERACTIVITY = 93;

  private static final int LAYOUT_TAPERINGMEDQUICKVIEWREMINDERLIST = 94;

  private static final int LAYOUT_TAPERINGMEDSDETAILSSCREEN = 95;

  private static final int LAYOUT_TAPERINGMEDSDETAILSSCREENTOOLBAR = 96;

  private static final int LAYOUT_TEENPROXYHOMECARD = 97;

  private static final int LAYOUT_TEENPROXYHOMECARDDETAILLAYOUT = 98;

  private static final int LAYOUT_THREEDOTBOTTOMACTIONSHEET = 99;

  /**
   * 100 is both the highest index and the number of registered layouts, and it is also the initial
   * capacity given to the lookup table. Adding a layout takes three matching edits: a constant
   * 101, a put line in the static block and a case in the single-view switch.
   */
  private static final int LAYOUT_UPDATEKPHCHOMECARD = 100;

  // Maps R.layout ids to the local indices used by the switches below.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(100);

  static {
    // Each put pairs a resource id with its local index. SparseIntArray keeps its keys sorted and
    // answers get with a binary search, so a lookup among 100 entries takes about seven
    // comparisons. Putting the same resource id twice keeps only the index from the last put.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drug_encyclopedia, LAYOUT_ACTIVITYDRUGENCYCLOPEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_important_information, LAYOUT_ACTIVITYIMPORTANTINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medication_overlay_confirmation, LAYOUT_ACTIVITYMEDICATIONOVERLAYCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_notifications_details_card, LAYOUT_APPNOTIFICATIONSDETAILSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_notifications_home_card, LAYOUT_APPNOTIFICATIONSHOMECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.as_needed_alert_info_layout, LAYOUT_ASNEEDEDALERTINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.as_needed_info_layout, LAYOUT_ASNEEDEDINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_bottomsheet, LAYOUT_BANNERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_card_adapter, LAYOUT_BANNERCARDADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_card_fragment, LAYOUT_BANNERCARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.battery_optimizer_contract_card, LAYOUT_BATTERYOPTIMIZERCONTRACTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.battery_optimizer_details_card, LAYOUT_BATTERYOPTIMIZERDETAILSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_horizontal_list, LAYOUT_CALENDARHORIZONTALLIST);
    // card_detail_header_welcome maps to 14, the only index that both getDataBinder overloads
    // handle.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_detail_header_welcome, LAYOUT_CARDDETAILHEADERWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_detail_kphc_expanded_card, LAYOUT_CARDDETAILKPHCEXPANDEDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_detail_layout_current_reminder, LAYOUT_CARDDETAILLAYOUTCURRENTREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_detail_layout_discontinue_kphc, LAYOUT_CARDDETAILLAYOUTDISCONTINUEKPHC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_detail_layout_late_reminders, LAYOUT_CARDDETAILLAYOUTLATEREMINDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_detail_layout_manage_member, LAYOUT_CARDDETAILLAYOUTMANAGEMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_detail_layout_refill, LAYOUT_CARDDETAILLAYOUTREFILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_detail_layout_refill_reminder, LAYOUT_CARDDETAILLAYOUTREFILLREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_detail_layout_setup_reminder, LAYOUT_CARDDETAILLAYOUTSETUPREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_detail_layout_view_medications, LAYOUT_CARDDETAILLAYOUTVIEWMEDICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_detail_layout_view_reminder, LAYOUT_CARDDETAILLAYOUTVIEWREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_home_tapering_meds, LAYOUT_CARDHOMETAPERINGMEDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.current_reminder_detail_redesign, LAYOUT_CURRENTREMINDERDETAILREDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.current_reminder_detail_view_redesign, LAYOUT_CURRENTREMINDERDETAILVIEWREDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.current_reminder_home_card, LAYOUT_CURRENTREMINDERHOMECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.current_reminder_list_activity, LAYOUT_CURRENTREMINDERLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discontinue_kphc_home_card, LAYOUT_DISCONTINUEKPHCHOMECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dose_recorded_full_layout, LAYOUT_DOSERECORDEDFULLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drug_list_schedule_dialoge_new, LAYOUT_DRUGLISTSCHEDULEDIALOGENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_medication_layout, LAYOUT_EDITMEDICATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_notes_layout, LAYOUT_EDITNOTESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_layout, LAYOUT_EMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fake_solicit_app_review_view, LAYOUT_FAKESOLICITAPPREVIEWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.generic_home_card, LAYOUT_GENERICHOMECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.generic_home_card_detail_layout, LAYOUT_GENERICHOMECARDDETAILLAYOUT);
    // Worked example: R.layout.generic_webview is stored under 39, so a single-view getDataBinder
    // call with that id reaches case LAYOUT_GENERICWEBVIEW.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.generic_webview, LAYOUT_GENERICWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.has_status_alert, LAYOUT_HASSTATUSALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_base_new, LAYOUT_HISTORYBASENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_bulk_action_change_list, LAYOUT_HISTORYBULKACTIONCHANGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_bulk_changes_screen, LAYOUT_HISTORYBULKCHANGESSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_detail, LAYOUT_HISTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_list_item, LAYOUT_HISTORYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_overlay_dialoge_adapter, LAYOUT_HISTORYOVERLAYDIALOGEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_overlay_dialoge_fragment, LAYOUT_HISTORYOVERLAYDIALOGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_card_tapering_med, LAYOUT_HOMECARDTAPERINGMED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horizontal_history_list_item, LAYOUT_HORIZONTALHISTORYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.interval_time_picker_dialog, LAYOUT_INTERVALTIMEPICKERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kpauth_signin, LAYOUT_KPAUTHSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.late_reminder_detail_list, LAYOUT_LATEREMINDERDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.late_reminder_detail_toolbar, LAYOUT_LATEREMINDERDETAILTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.late_reminder_details, LAYOUT_LATEREMINDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.late_reminders_home_card, LAYOUT_LATEREMINDERSHOMECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_medication_item, LAYOUT_LAYOUTMEDICATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.medication_block_layout, LAYOUT_MEDICATIONBLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.medication_detail_activity, LAYOUT_MEDICATIONDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.medication_details_archive_block, LAYOUT_MEDICATIONDETAILSARCHIVEBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.medication_details_schedule_block, LAYOUT_MEDICATIONDETAILSSCHEDULEBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_kphc_card, LAYOUT_NEWKPHCCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overdue_tapering_med_header, LAYOUT_OVERDUETAPERINGMEDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.passed_reminder_child_item, LAYOUT_PASSEDREMINDERCHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.passed_reminder_header_redesign, LAYOUT_PASSEDREMINDERHEADERREDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.passed_reminder_list_header, LAYOUT_PASSEDREMINDERLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.passed_reminder_list_redesign, LAYOUT_PASSEDREMINDERLISTREDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_notes_block_layout, LAYOUT_PERSONALNOTESBLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pharmacy_locator_row, LAYOUT_PHARMACYLOCATORROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preffective_member_layout, LAYOUT_PREFFECTIVEMEMBERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.proxy_reminder_child_list_redesign, LAYOUT_PROXYREMINDERCHILDLISTREDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.proxy_reminder_header_redesign, LAYOUT_PROXYREMINDERHEADERREDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refill_reminder_overdue_card, LAYOUT_REFILLREMINDEROVERDUECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reminder_alert, LAYOUT_REMINDERALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reminder_screen_toolbar_redesign, LAYOUT_REMINDERSCREENTOOLBARREDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reminder_singlemed_detail_activity, LAYOUT_REMINDERSINGLEMEDDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reminder_time_fragment, LAYOUT_REMINDERTIMEFRAGMENT);
    // The resource name is copied here exactly as it is spelled in R.layout. It must match the
    // layout file name, and the tag string in its case uses that same spelling.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.restrore_delet_med_layout, LAYOUT_RESTROREDELETMEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rx_refill_pharmacy_details, LAYOUT_RXREFILLPHARMACYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.save_schedule_alert, LAYOUT_SAVESCHEDULEALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_custom_selection_item, LAYOUT_SCHEDULECUSTOMSELECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_fragment_drug_list_adapter, LAYOUT_SCHEDULEFRAGMENTDRUGLISTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_list_item_header_layout_new, LAYOUT_SCHEDULELISTITEMHEADERLAYOUTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_weekly_selection_item, LAYOUT_SCHEDULEWEEKLYSELECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_wizard, LAYOUT_SCHEDULEWIZARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_wizard_med_list_adapter, LAYOUT_SCHEDULEWIZARDMEDLISTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_base_layout, LAYOUT_SETTINGSBASELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_manage_members_layout, LAYOUT_SETTINGSMANAGEMEMBERSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_in_help, LAYOUT_SIGNINHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_in_tracking_consent_card_layout, LAYOUT_SIGNINTRACKINGCONSENTCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_med_schedule_screen, LAYOUT_SINGLEMEDSCHEDULESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_activity_new, LAYOUT_SPLASHACTIVITYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tapering_med_instruction_layout, LAYOUT_TAPERINGMEDINSTRUCTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tapering_med_quick_view_reminder_activity, LAYOUT_TAPERINGMEDQUICKVIEWREMINDERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tapering_med_quick_view_reminder_list, LAYOUT_TAPERINGMEDQUICKVIEWREMINDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tapering_meds_details_screen, LAYOUT_TAPERINGMEDSDETAILSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tapering_meds_details_screen_toolbar, LAYOUT_TAPERINGMEDSDETAILSSCREENTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.teen_proxy_home_card, LAYOUT_TEENPROXYHOMECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.teen_proxy_home_card_detail_layout, LAYOUT_TEENPROXYHOMECARDDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.threedot_bottom_action_sheet, LAYOUT_THREEDOTBOTTOMACTIONSHEET);
    // This is the last of the 100 puts. For any layout id not put here, get returns 0, which both
    // getDataBinder overloads treat as an id this mapper does not handle.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_kphc_home_card, LAYOUT_UPDATEKPHCHOMECARD);
  }

  /**
   * Builds the binding for one inflated root view. The resource id is first translated through
   * INTERNAL_LAYOUT_ID_LOOKUP. An unknown id skips every check and returns null. A known id
   * requires a non-null root tag and then an exact match with that layout's expected tag string.
   * The two failures differ: a missing tag raises a plain RuntimeException, while a wrong tag
   * raises an IllegalArgumentException that names the layout and quotes the tag it received.
   * Neither exception is caught here, so both reach the caller.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get returns 0 for any id missing from the table, and every stored value is at least 1, so
    // the two cases cannot be confused.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The > 0 test is the only membership check. Each index from 1 to 100 has its own case label
    // below. As long as the table holds only the values put in the static block, a known id
    // therefore always ends in a return or a throw inside the switch.
    if(localizedLayoutId > 0) {
      // The root view's tag identifies which layout the view was inflated from. It is read once
      // here and then compared with equals, so a tag that is not the exact String fails the
      // comparison.
      final Object tag = view.getTag();
      // The null check runs before the switch, so an untagged view is rejected for every known
      // layout, and with a clearer message than the per-case invalid-tag error would give.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag with layout/<name>_0 and construct that
      // layout's binding, otherwise throw. Only the _0 tag under the plain layout/ prefix is
      // accepted. A root that carries another prefix or suffix for the same layout name is refused
      // rather than bound. Each of the 100 cases constructs a different binding class.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDRUGENCYCLOPEDIA: {
          // The string literal comes first in equals, so a tag of another type yields false
          // instead of an exception. Every case uses the same ordering.
          if ("layout/activity_drug_encyclopedia_0".equals(tag)) {
            return new WebViewFragmentBinding(component, view);
          }
          // The message joins the layout name and the tag through string concatenation, which
          // calls toString on the tag object, so a tag that is not a String still gives a readable
          // message.
          throw new IllegalArgumentException("The tag for activity_drug_encyclopedia is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMPORTANTINFORMATION: {
          if ("layout/activity_important_information_0".equals(tag)) {
            // GenericBannerBinding, and later app.databinding.CurrentReminderBinding, are referred
            // to by fully qualified name rather than imported. Both live in app.databinding, like
            // the imported bindings.
            return new app.databinding.GenericBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_important_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDICATIONOVERLAYCONFIRMATION: {
          if ("layout/activity_medication_overlay_confirmation_0".equals(tag)) {
            return new DrugDetailBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_medication_overlay_confirmation is invalid. Received: " + tag);
        }
        // Indices 4 and 5 are the two app-notification layouts. The details card receives
        // AppNotificationsCardBinding2 and the home card receives AppNotificationsCardBinding3, so
        // each layout keeps its own binding type.
        case  LAYOUT_APPNOTIFICATIONSDETAILSCARD: {
          if ("layout/app_notifications_details_card_0".equals(tag)) {
            return new AppNotificationsCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for app_notifications_details_card is invalid. Received: " + tag);
        }
        case  LAYOUT_APPNOTIFICATIONSHOMECARD: {
          if ("layout/app_notifications_home_card_0".equals(tag)) {
            return new AppNotificationsCardBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for app_notifications_home_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ASNEEDEDALERTINFOLAYOUT: {
          if ("layout/as_needed_alert_info_layout_0".equals(tag)) {
            return new AlertDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for as_needed_alert_info_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ASNEEDEDINFOLAYOUT: {
          if ("layout/as_needed_info_layout_0".equals(tag)) {
            return new TrackDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for as_needed_info_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERBOTTOMSHEET: {
          if ("layout/banner_bottomsheet_0".equals(tag)) {
            return new DismissMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERCARDADAPTER: {
          if ("layout/banner_card_adapter_0".equals(tag)) {
            return new AnnouncementBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_card_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERCARDFRAGMENT: {
          if ("layout/banner_card_fragment_0".equals(tag)) {
            return new RecyclerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_card_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BATTERYOPTIMIZERCONTRACTCARD: {
          if ("layout/battery_optimizer_contract_card_0".equals(tag)) {
            return new BatteryOptimizerInfoCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for battery_optimizer_contract_card is invalid. Received: " + tag);
        }
        case  LAYOUT_BATTERYOPTIMIZERDETAILSCARD: {
          if ("layout/battery_optimizer_details_card_0".equals(tag)) {
            return new BatteryOptimizerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for battery_optimizer_details_card is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDARHORIZONTALLIST: {
          if ("layout/calendar_horizontal_list_0".equals(tag)) {
            return new HistoryCalendarDrugActionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for calendar_horizontal_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDDETAILHEADERWELCOME: {
          if ("layout/card_detail_header_welcome_0".equals(tag)) {
            // This layout's binding takes an array of root views, so the single view is wrapped in
            // a one-element array. The View[] overload below reaches the same class with the
            // caller's full array, and there views[0] is the root that carries the tag.
            return new CardDetailBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for card_detail_header_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDDETAILKPHCEXPANDEDCARD: {
          if ("layout/card_detail_kphc_expanded_card_0".equals(tag)) {
            return new KphcCardsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for card_detail_kphc_expanded_card is invalid. Received: " + tag);
        }
        // Index 16, the current-reminder detail card, receives CurrentReminderCardBinding3. Index
        // 28, the current-reminder home card, receives CurrentReminderCardBindingImpl. The two
        // cards are bound by separate classes even though their names are close.
        case  LAYOUT_CARDDETAILLAYOUTCURRENTREMINDER: {
          if ("layout/card_detail_layout_current_reminder_0".equals(tag)) {
            return new CurrentReminderCardBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for card_detail_layout_current_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDDETAILLAYOUTDISCONTINUEKPHC: {
          if ("layout/card_detail_layout_discontinue_kphc_0".equals(tag)) {
            return new KphcDiscontinueCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for card_detail_layout_discontinue_kphc is invalid. Received: " + tag);
        }
        // Index 18 receives LateRemindersCardBinding3, while the late-reminders home card at index
        // 55 receives LateRemindersCardBinding. The similar class names do not mean the two
        // layouts share a binding.
        case  LAYOUT_CARDDETAILLAYOUTLATEREMINDERS: {
          if ("layout/card_detail_layout_late_reminders_0".equals(tag)) {
            return new LateRemindersCardBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for card_detail_layout_late_reminders is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDDETAILLAYOUTMANAGEMEMBER: {
          if ("layout/card_detail_layout_manage_member_0".equals(tag)) {
            return new ManageMemberCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for card_detail_layout_manage_member is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDDETAILLAYOUTREFILL: {
          if ("layout/card_detail_layout_refill_0".equals(tag)) {
            return new RefillCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for card_detail_layout_refill is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDDETAILLAYOUTREFILLREMINDER: {
          if ("layout/card_detail_layout_refill_reminder_0".equals(tag)) {
            return new OverdueCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for card_detail_layout_refill_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDDETAILLAYOUTSETUPREMINDER: {
          if ("layout/card_detail_layout_setup_reminder_0".equals(tag)) {
            return new SetupReminderCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for card_detail_layout_setup_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDDETAILLAYOUTVIEWMEDICATIONS: {
          if ("layout/card_detail_layout_view_medications_0".equals(tag)) {
            return new ViewMedicationCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for card_detail_layout_view_medications is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDDETAILLAYOUTVIEWREMINDER: {
          if ("layout/card_detail_layout_view_reminder_0".equals(tag)) {
            return new CardDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for card_detail_layout_view_reminder is invalid. Received: " + tag);
        }
        // card_home_tapering_meds receives TelroLinBinding2. The related class TelroLinBinding
        // belongs to tapering_med_quick_view_reminder_activity at index 93, so the two are not
        // interchangeable.
        case  LAYOUT_CARDHOMETAPERINGMEDS: {
          if ("layout/card_home_tapering_meds_0".equals(tag)) {
            return new TelroLinBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for card_home_tapering_meds is invalid. Received: " + tag);
        }
        case  LAYOUT_CURRENTREMINDERDETAILREDESIGN: {
          if ("layout/current_reminder_detail_redesign_0".equals(tag)) {
            // CurrentReminderBindingImpl here and app.databinding.CurrentReminderBinding at
            // current_reminder_list_activity are separate classes, so these two layouts also get
            // different binding types.
            return new CurrentReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for current_reminder_detail_redesign is invalid. Received: " + tag);
        }
        case  LAYOUT_CURRENTREMINDERDETAILVIEWREDESIGN: {
          if ("layout/current_reminder_detail_view_redesign_0".equals(tag)) {
            return new DrugDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for current_reminder_detail_view_redesign is invalid. Received: " + tag);
        }
        case  LAYOUT_CURRENTREMINDERHOMECARD: {
          if ("layout/current_reminder_home_card_0".equals(tag)) {
            return new CurrentReminderCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for current_reminder_home_card is invalid. Received: " + tag);
        }
        case  LAYOUT_CURRENTREMINDERLISTACTIVITY: {
          if ("layout/current_reminder_list_activity_0".equals(tag)) {
            return new app.databinding.CurrentReminderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for current_reminder_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCONTINUEKPHCHOMECARD: {
          if ("layout/discontinue_kphc_home_card_0".equals(tag)) {
            return new KphcDiscontinueSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for discontinue_kphc_home_card is invalid. Received: " + tag);
        }
        case  LAYOUT_DOSERECORDEDFULLLAYOUT: {
          if ("layout/dose_recorded_full_layout_0".equals(tag)) {
            return new DoseRecordedBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dose_recorded_full_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DRUGLISTSCHEDULEDIALOGENEW: {
          if ("layout/drug_list_schedule_dialoge_new_0".equals(tag)) {
            return new ScheduleEmptyStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for drug_list_schedule_dialoge_new is invalid. Received: " + tag);
        }
        // Worked example: id R.layout.edit_medication_layout gives index 33. The tag
        // layout/edit_medication_layout_0 then gives an AddOrEditMedicationBinding, and any other
        // non-null tag throws IllegalArgumentException naming edit_medication_layout.
        case  LAYOUT_EDITMEDICATIONLAYOUT: {
          if ("layout/edit_medication_layout_0".equals(tag)) {
            return new AddOrEditMedicationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_medication_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITNOTESLAYOUT: {
          if ("layout/edit_notes_layout_0".equals(tag)) {
            return new EditNotesBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_notes_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYLAYOUT: {
          if ("layout/empty_layout_0".equals(tag)) {
            return new SimpleCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FAKESOLICITAPPREVIEWVIEW: {
          if ("layout/fake_solicit_app_review_view_0".equals(tag)) {
            return new TypefaceButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fake_solicit_app_review_view is invalid. Received: " + tag);
        }
        case  LAYOUT_GENERICHOMECARD: {
          if ("layout/generic_home_card_0".equals(tag)) {
            return new GenericHomeCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for generic_home_card is invalid. Received: " + tag);
        }
        case  LAYOUT_GENERICHOMECARDDETAILLAYOUT: {
          if ("layout/generic_home_card_detail_layout_0".equals(tag)) {
            return new AnnouncementCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for generic_home_card_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_GENERICWEBVIEW: {
          if ("layout/generic_webview_0".equals(tag)) {
            // Worked trace for id R.layout.generic_webview: get returns 39, the tag
            // layout/generic_webview_0 matches, and a SupportWebBindingImpl is returned. A root
            // tagged layout/generic_webview_1 would instead throw, and the exception message would
            // quote that tag.
            return new SupportWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for generic_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_HASSTATUSALERT: {
          if ("layout/has_status_alert_0".equals(tag)) {
            return new StatusAlertBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for has_status_alert is invalid. Received: " + tag);
        }
        // history_base_new receives ProxyHistoryBindingImpl. Like the other Impl classes here, it
        // is constructed directly with the component and the root view, the same as the non-Impl
        // bindings.
        case  LAYOUT_HISTORYBASENEW: {
          if ("layout/history_base_new_0".equals(tag)) {
            return new ProxyHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_base_new is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYBULKACTIONCHANGELIST: {
          if ("layout/history_bulk_action_change_list_0".equals(tag)) {
            return new HistoryEventBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for history_bulk_action_change_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYBULKCHANGESSCREEN: {
          if ("layout/history_bulk_changes_screen_0".equals(tag)) {
            return new HistoryBulkActionBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for history_bulk_changes_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYDETAIL: {
          if ("layout/history_detail_0".equals(tag)) {
            return new HistoryDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for history_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYLISTITEM: {
          if ("layout/history_list_item_0".equals(tag)) {
            return new HistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for history_list_item is invalid. Received: " + tag);
        }
        // Indices 46 and 47 are the history overlay adapter and fragment layouts. Their bindings,
        // HistoryEventBinding3 and EventHistoryBinding, are separate classes, and each is
        // reachable only through its own tag.
        case  LAYOUT_HISTORYOVERLAYDIALOGEADAPTER: {
          if ("layout/history_overlay_dialoge_adapter_0".equals(tag)) {
            return new HistoryEventBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for history_overlay_dialoge_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYOVERLAYDIALOGEFRAGMENT: {
          if ("layout/history_overlay_dialoge_fragment_0".equals(tag)) {
            return new EventHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for history_overlay_dialoge_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECARDTAPERINGMED: {
          if ("layout/home_card_tapering_med_0".equals(tag)) {
            return new DrugNameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_card_tapering_med is invalid. Received: " + tag);
        }
        case  LAYOUT_HORIZONTALHISTORYLISTITEM: {
          if ("layout/horizontal_history_list_item_0".equals(tag)) {
            return new DoseHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for horizontal_history_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INTERVALTIMEPICKERDIALOG: {
          if ("layout/interval_time_picker_dialog_0".equals(tag)) {
            return new IntervalPickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for interval_time_picker_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_KPAUTHSIGNIN: {
          if ("layout/kpauth_signin_0".equals(tag)) {
            return new SignInBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for kpauth_signin is invalid. Received: " + tag);
        }
        case  LAYOUT_LATEREMINDERDETAILLIST: {
          if ("layout/late_reminder_detail_list_0".equals(tag)) {
            return new LateReminderDetailListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for late_reminder_detail_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LATEREMINDERDETAILTOOLBAR: {
          if ("layout/late_reminder_detail_toolbar_0".equals(tag)) {
            return new LateReminderDetailToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for late_reminder_detail_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LATEREMINDERDETAILS: {
          if ("layout/late_reminder_details_0".equals(tag)) {
            return new LateRemindersBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for late_reminder_details is invalid. Received: " + tag);
        }
        // Worked example: a view inflated from late_reminders_home_card has the tag
        // layout/late_reminders_home_card_0 and yields LateRemindersCardBinding. The same view
        // passed with the id of late_reminder_details, index 54, would throw, because that case
        // expects late_reminder_details_0.
        case  LAYOUT_LATEREMINDERSHOMECARD: {
          if ("layout/late_reminders_home_card_0".equals(tag)) {
            return new LateRemindersCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for late_reminders_home_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEDICATIONITEM: {
          if ("layout/layout_medication_item_0".equals(tag)) {
            return new MedicationOverlayConfirmationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_medication_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDICATIONBLOCKLAYOUT: {
          if ("layout/medication_block_layout_0".equals(tag)) {
            return new MedicationBlockLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for medication_block_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDICATIONDETAILACTIVITY: {
          if ("layout/medication_detail_activity_0".equals(tag)) {
            return new MedicationDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for medication_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDICATIONDETAILSARCHIVEBLOCK: {
          if ("layout/medication_details_archive_block_0".equals(tag)) {
            return new MedicationDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for medication_details_archive_block is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDICATIONDETAILSSCHEDULEBLOCK: {
          if ("layout/medication_details_schedule_block_0".equals(tag)) {
            return new MedicationDetailBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for medication_details_schedule_block is invalid. Received: " + tag);
        }
        // Index 61 is matched only by the tag layout/new_kphc_card_0. An otherwise identical root
        // that carries the tag of update_kphc_home_card, index 100, is refused here and accepted
        // only under that layout's own id.
        case  LAYOUT_NEWKPHCCARD: {
          if ("layout/new_kphc_card_0".equals(tag)) {
            return new KphcGreetingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for new_kphc_card is invalid. Received: " + tag);
        }
        case  LAYOUT_OVERDUETAPERINGMEDHEADER: {
          if ("layout/overdue_tapering_med_header_0".equals(tag)) {
            return new TypefaceTextBoundBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for overdue_tapering_med_header is invalid. Received: " + tag);
        }
        case  LAYOUT_PASSEDREMINDERCHILDITEM: {
          if ("layout/passed_reminder_child_item_0".equals(tag)) {
            return new PassedReminderChildItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for passed_reminder_child_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PASSEDREMINDERHEADERREDESIGN: {
          if ("layout/passed_reminder_header_redesign_0".equals(tag)) {
            return new PassedReminderHeaderRedesignBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for passed_reminder_header_redesign is invalid. Received: " + tag);
        }
        case  LAYOUT_PASSEDREMINDERLISTHEADER: {
          if ("layout/passed_reminder_list_header_0".equals(tag)) {
            return new LateReminderHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for passed_reminder_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_PASSEDREMINDERLISTREDESIGN: {
          if ("layout/passed_reminder_list_redesign_0".equals(tag)) {
            return new PassedReminderListRedesignBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for passed_reminder_list_redesign is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALNOTESBLOCKLAYOUT: {
          if ("layout/personal_notes_block_layout_0".equals(tag)) {
            return new PersonalNotesBlockLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_notes_block_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PHARMACYLOCATORROW: {
          if ("layout/pharmacy_locator_row_0".equals(tag)) {
            return new FacilityItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pharmacy_locator_row is invalid. Received: " + tag);
        }
        case  LAYOUT_PREFFECTIVEMEMBERLAYOUT: {
          if ("layout/preffective_member_layout_0".equals(tag)) {
            return new PreffectiveIconBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for preffective_member_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PROXYREMINDERCHILDLISTREDESIGN: {
          if ("layout/proxy_reminder_child_list_redesign_0".equals(tag)) {
            return new ProxyReminderChildListRedesignBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for proxy_reminder_child_list_redesign is invalid. Received: " + tag);
        }
        case  LAYOUT_PROXYREMINDERHEADERREDESIGN: {
          if ("layout/proxy_reminder_header_redesign_0".equals(tag)) {
            return new ProxyReminderHeaderRedesignBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for proxy_reminder_header_redesign is invalid. Received: " + tag);
        }
        // refill_reminder_overdue_card receives RefillReminderOverdueCardBinding2, a different
        // class from OverdueCardBinding, which is used by card_detail_layout_refill_reminder at
        // index 21.
        case  LAYOUT_REFILLREMINDEROVERDUECARD: {
          if ("layout/refill_reminder_overdue_card_0".equals(tag)) {
            return new RefillReminderOverdueCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for refill_reminder_overdue_card is invalid. Received: " + tag);
        }
        case  LAYOUT_REMINDERALERT: {
          if ("layout/reminder_alert_0".equals(tag)) {
            return new ReminderAlertBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for reminder_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_REMINDERSCREENTOOLBARREDESIGN: {
          if ("layout/reminder_screen_toolbar_redesign_0".equals(tag)) {
            return new ReminderHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for reminder_screen_toolbar_redesign is invalid. Received: " + tag);
        }
        case  LAYOUT_REMINDERSINGLEMEDDETAILACTIVITY: {
          if ("layout/reminder_singlemed_detail_activity_0".equals(tag)) {
            return new ReminderSingleMedDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for reminder_singlemed_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_REMINDERTIMEFRAGMENT: {
          if ("layout/reminder_time_fragment_0".equals(tag)) {
            return new ReminderScheduleFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for reminder_time_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RESTROREDELETMEDLAYOUT: {
          if ("layout/restrore_delet_med_layout_0".equals(tag)) {
            return new ArchiveDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for restrore_delet_med_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RXREFILLPHARMACYDETAILS: {
          if ("layout/rx_refill_pharmacy_details_0".equals(tag)) {
            return new PharmacyDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rx_refill_pharmacy_details is invalid. Received: " + tag);
        }
        // save_schedule_alert is bound by ScheduleReminderBindingImpl. Swapping the binding for
        // any layout means editing only that layout's case, since neither the table nor the
        // constants name binding classes.
        case  LAYOUT_SAVESCHEDULEALERT: {
          if ("layout/save_schedule_alert_0".equals(tag)) {
            return new ScheduleReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for save_schedule_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHEDULECUSTOMSELECTIONITEM: {
          if ("layout/schedule_custom_selection_item_0".equals(tag)) {
            return new ScheduleCustomSelectionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for schedule_custom_selection_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHEDULEFRAGMENTDRUGLISTADAPTER: {
          if ("layout/schedule_fragment_drug_list_adapter_0".equals(tag)) {
            return new MedicationDetailCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for schedule_fragment_drug_list_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHEDULELISTITEMHEADERLAYOUTNEW: {
          if ("layout/schedule_list_item_header_layout_new_0".equals(tag)) {
            return new ScheduleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for schedule_list_item_header_layout_new is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHEDULEWEEKLYSELECTIONITEM: {
          if ("layout/schedule_weekly_selection_item_0".equals(tag)) {
            return new WeekDaysBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for schedule_weekly_selection_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHEDULEWIZARD: {
          if ("layout/schedule_wizard_0".equals(tag)) {
            return new MedicationScheduleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for schedule_wizard is invalid. Received: " + tag);
        }
        // schedule_wizard_med_list_adapter receives DrugDetailBinding6. Bindings with a shared
        // name stem but different numeric suffixes are distinct classes, each used by exactly one
        // case here.
        case  LAYOUT_SCHEDULEWIZARDMEDLISTADAPTER: {
          if ("layout/schedule_wizard_med_list_adapter_0".equals(tag)) {
            return new DrugDetailBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for schedule_wizard_med_list_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSBASELAYOUT: {
          if ("layout/settings_base_layout_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_base_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSMANAGEMEMBERSLAYOUT: {
          if ("layout/settings_manage_members_layout_0".equals(tag)) {
            return new ProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_manage_members_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNINHELP: {
          if ("layout/sign_in_help_0".equals(tag)) {
            return new RegionsLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_in_help is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNINTRACKINGCONSENTCARDLAYOUT: {
          if ("layout/sign_in_tracking_consent_card_layout_0".equals(tag)) {
            return new SignInConsentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_in_tracking_consent_card_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLEMEDSCHEDULESCREEN: {
          if ("layout/single_med_schedule_screen_0".equals(tag)) {
            return new MedicationDetailsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for single_med_schedule_screen is invalid. Received: " + tag);
        }
        // Worked example: R.layout.splash_activity_new gives index 91, and a root tagged
        // layout/splash_activity_new_0 gives a SplashBinding. A null tag never reaches this case
        // because the earlier check throws first.
        case  LAYOUT_SPLASHACTIVITYNEW: {
          if ("layout/splash_activity_new_0".equals(tag)) {
            return new SplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_activity_new is invalid. Received: " + tag);
        }
        case  LAYOUT_TAPERINGMEDINSTRUCTIONLAYOUT: {
          if ("layout/tapering_med_instruction_layout_0".equals(tag)) {
            return new TaperingMedInstructionLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tapering_med_instruction_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TAPERINGMEDQUICKVIEWREMINDERACTIVITY: {
          if ("layout/tapering_med_quick_view_reminder_activity_0".equals(tag)) {
            return new TelroLinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tapering_med_quick_view_reminder_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TAPERINGMEDQUICKVIEWREMINDERLIST: {
          if ("layout/tapering_med_quick_view_reminder_list_0".equals(tag)) {
            return new DrugDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tapering_med_quick_view_reminder_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TAPERINGMEDSDETAILSSCREEN: {
          if ("layout/tapering_meds_details_screen_0".equals(tag)) {
            return new TaperingMedDetailsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for tapering_meds_details_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_TAPERINGMEDSDETAILSSCREENTOOLBAR: {
          if ("layout/tapering_meds_details_screen_toolbar_0".equals(tag)) {
            return new HeaderBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for tapering_meds_details_screen_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_TEENPROXYHOMECARD: {
          if ("layout/teen_proxy_home_card_0".equals(tag)) {
            return new TeenProxyHomeCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for teen_proxy_home_card is invalid. Received: " + tag);
        }
        case  LAYOUT_TEENPROXYHOMECARDDETAILLAYOUT: {
          if ("layout/teen_proxy_home_card_detail_layout_0".equals(tag)) {
            return new TeenProxyCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for teen_proxy_home_card_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_THREEDOTBOTTOMACTIONSHEET: {
          if ("layout/threedot_bottom_action_sheet_0".equals(tag)) {
            return new ArchiveDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for threedot_bottom_action_sheet is invalid. Received: " + tag);
        }
        // This is the final case, index 100. Its tag is layout/update_kphc_home_card_0 and it
        // yields HomeCardBinding. Like every case it either returns or throws, so control never
        // reaches the code after the switch for a known index.
        case  LAYOUT_UPDATEKPHCHOMECARD: {
          if ("layout/update_kphc_home_card_0".equals(tag)) {
            return new HomeCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for update_kphc_home_card is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is absent from the table, or maps to a value with no case. In this
    // path no tag check has run, so an untagged view with an unknown id returns null instead of
    // throwing. Callers must read null as "not bound by this mapper".
    return null;
  }

  /**
   * Builds a binding for a layout whose inflation produced several root views. Only
   * card_detail_header_welcome is handled: its tag is read from the first view and the whole array
   * is handed to CardDetailBinding. Any other id, known or unknown, ends in null, unless the
   * null-tag check throws first.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array has no first view to read a tag from, so the method returns null before the
    // lookup rather than failing with an index error on views[0].
    if(views.length == 0) {
      return null;
    }
    // The lookup uses the same table as the single-view overload, so the positive check admits all
    // 100 layouts, not only the one this switch handles.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; tags on the later views in the array are ignored.
      final Object tag = views[0].getTag();
      // Worked case: a two-view array for R.layout.generic_webview, index 39, throws here if its
      // first view is untagged. The same array with a tagged first view passes this check, matches
      // no case and returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Index 14 is the only case label. Any other positive index leaves the switch without a
      // match and continues to the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_CARDDETAILHEADERWELCOME: {
          // The expected tag is the same string the single-view case checks, so both overloads
          // accept the same kind of root for this layout.
          if ("layout/card_detail_header_welcome_0".equals(tag)) {
            // The caller's array is passed on as it is, so the binding receives every root view in
            // the order given, with views[0] being the one that carries the tag.
            return new CardDetailBinding(component, views);
          }
          // A wrong tag on the first view raises the same IllegalArgumentException text as the
          // single-view overload, so both entry points report failures the same way.
          throw new IllegalArgumentException("The tag for card_detail_header_welcome is invalid. Received: " + tag);
        }
      }
    }
    // Covers unknown ids and every known layout other than index 14. For layouts with a single
    // root, null is the normal result of calling this array overload.
    return null;
  }

  /**
   * Each call builds a one-element list holding a new instance of the data binding library's
   * base-adapters mapper. The data binding runtime can then consult that mapper alongside this one
   * for ids this mapper does not handle.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single dependency added below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The list is allocated afresh on every call, so a caller that modifies the returned list does
    // not affect the result of later calls.
    return result;
  }
}
