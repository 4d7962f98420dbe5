package com.lannotor.zaldeza.kotlin.telrolin.model

import l7.b_2

/**
 * All three fields are nullable, so values missing from a response stay null.
 */
class IntervalPillActionResponse(@field:b_2("dataSyncResult") var dataSyncResult: String?,
                                 @field:b_2("errorMsg") var errorMsg: String?,
                                 @field:b_2("scheduleGuidInserted") var scheduleGuidInserted: String?)
