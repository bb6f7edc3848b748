package permission;

import actions.ActionHandler;

/**
 * The install-time action handler registered under "PermissionAccess".
 */
public final class PermissionAccessHandler implements ActionHandler {
}
