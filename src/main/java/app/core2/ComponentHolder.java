/*
 * Holds one Component, created when this class is first initialized.
 */
package app.core2;

import org.jetbrains.annotations.NotNull;

public final class ComponentHolder {
  @NotNull
  public static final Component instance = new Component();
}
