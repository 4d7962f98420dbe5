/*
 * Gson model for an interval-pill action response: a data-sync result, an error message and an
 * inserted schedule GUID, each nullable.
 */
package com.lannotor.zaldeza.kotlin.telrolin.model

import com.google.gson.annotations.SerializedName

class IntervalPillActionResponse(@field:SerializedName("dataSyncResult") var dataSyncResult: String?,
                                 @field:SerializedName("errorMsg") var errorMsg: String?,
                                 @field:SerializedName("scheduleGuidInserted") var scheduleGuidInserted: String?)
