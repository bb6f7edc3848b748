package com.ironsource;

import ora.lib.toolbar.service.ToolbarService;

/**
 * Task by type: 3 posts the toolbar notification the service has just rebuilt (target is the
 * service); 2 is the start step of the notification cleaner's sync after notification access was
 * granted, which has nothing of its own to do.
 */
public final class sh_2 implements Runnable {
    public final Object target;
    public final int type;

    public sh_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 3:
                ToolbarService service = (ToolbarService) target;
                service.getNotificationManager().notify(180702, service.notification);
                break;
            default:
                break;
        }
    }
}
