/*
 * Runnable that flags loading as in progress in the runtime data and marks the session state not
 * ready.
 */
package app.util3;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

import app.listeners.SessionState;

public final class LoadingStarter implements Runnable {
		
		@Override
		public final void run() {
			RunTimeData.getInstance().setLoadingInProgress(true);
			SessionState.getInstance().ready = false;
		}
	}
