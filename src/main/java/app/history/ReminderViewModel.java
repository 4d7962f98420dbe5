package app.history;

import androidx.lifecycle.ViewModel;

/**
 * The view model bound to a history row; the row reads nothing from it.
 */
public class ReminderViewModel extends ViewModel {
}
