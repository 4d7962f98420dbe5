package app.startup;

/**
 * Holds a reference to a StartupWorker instance.
 */
public final class WorkerHolder {
    /**
     * Not final or volatile; stays null until a worker is assigned.
     */
    public StartupWorker worker;
}
