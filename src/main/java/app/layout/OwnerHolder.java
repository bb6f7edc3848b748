/*
 * Mutable box holding a nullable layout owner that can be set or cleared later.
 */
package app.layout;

import app.placement.LayoutOwner;

import org.jetbrains.annotations.Nullable;

public final class OwnerHolder {

    @Nullable
    public LayoutOwner owner;
}
