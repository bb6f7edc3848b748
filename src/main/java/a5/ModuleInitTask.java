package a5;

import ora.lib.application.ApplicationDelegateManager;
import startup.AppInitializer;

/**
 * Runs the service step of every start-up module, off the main thread.
 */
public final class ModuleInitTask implements Runnable {
    public final ApplicationDelegateManager manager;
    public final int kind;

    public ModuleInitTask(ApplicationDelegateManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        for (Object module : manager.modules) {
            ((AppInitializer) module).initServices(manager.application);
        }
    }
}
