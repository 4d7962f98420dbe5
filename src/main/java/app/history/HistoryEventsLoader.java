/*
 * Fixes BaseListTask's result type to a list of GetHistoryEvents, adding no behaviour.
 */
package app.history;

import com.lannotor.zaldeza.database.model.GetHistoryEvents;

import java.util.List;

import app.task.BaseListTask;

public final class HistoryEventsLoader extends BaseListTask<List<GetHistoryEvents>> {
}
