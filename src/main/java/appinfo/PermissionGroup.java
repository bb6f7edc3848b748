package appinfo;

import java.util.Set;

/**
 * A group of sensitive permissions under one id.
 */
public final class PermissionGroup {
    public final int id;
    public final Set<String> permissions;

    public PermissionGroup(int id, Set<String> permissions) {
        this.id = id;
        this.permissions = permissions;
    }
}
