/*
 * Lists, for each custom view, the attribute IDs it reads from layout XML as an int array, plus
 * index fields that give each attribute's position in that array.
 */
package com.lannotor.mymeds;

public final class R$styleable {
    public static int[] HorizontalCalendarView = {2130968831, 2130968832, 2130968840, 2130968841, 2130968894, 2130968895, 2130969572, 2130969574, 2130969609, 2130969610, 2130969612, 2130969747, 2130969749};
    public static int[] LabelledTextView = {2130969215, 2130969469, 2130969479, 2130969864};
    public static int[] PickListView = {2130969409};
    /**
     * With no initializer this field is 0, the first slot: index 0 reads the first entry of
     * HorizontalCalendarView, while textColorSelected at 12 reads the thirteenth and last.
     */
    public static int HorizontalCalendarView_colorBottomText;
    public static int HorizontalCalendarView_colorBottomTextSelected = 1;
    public static int HorizontalCalendarView_colorMiddleText = 2;
    public static int HorizontalCalendarView_colorMiddleTextSelected = 3;
    public static int HorizontalCalendarView_colorTopText = 4;
    public static int HorizontalCalendarView_colorTopTextSelected = 5;
    public static int HorizontalCalendarView_selectedDateBackground = 6;
    public static int HorizontalCalendarView_selectorColor = 7;
    public static int HorizontalCalendarView_sizeBottomText = 8;
    public static int HorizontalCalendarView_sizeMiddleText = 9;
    public static int HorizontalCalendarView_sizeTopText = 10;
    public static int HorizontalCalendarView_textColorNormal = 11;
    public static int HorizontalCalendarView_textColorSelected = 12;
    public static int LabelledTextView_label = 0;
    public static int LabelledTextView_nav = 1;
    public static int LabelledTextView_noValue = 2;
    public static int LabelledTextView_value = 3;
    /**
     * Likewise left at 0, which points at the single entry of PickListView.
     */
    public static int PickListView_menuLabel;

    private R$styleable() {
    }
}
