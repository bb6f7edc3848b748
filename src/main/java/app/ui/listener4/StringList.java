/*
 * An ArrayList typed to String that adds no members of its own.
 */
package app.ui.listener4;

import java.util.ArrayList;

public final class StringList extends ArrayList<String>
{
}
