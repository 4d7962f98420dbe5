package com.lannotor.zaldeza.database.model;

/**
 * This is the ScheduleMedicationsList model.
 */
public class ScheduleMedicationsList {
}
