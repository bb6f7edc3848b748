/*
 * Abstract base implementing GroupedAdapter.ItemCounter; it adds no members.
 */
package applock.ui.adapter;

import app.recycler.GroupedAdapter;

public abstract class BaseEmptyAdapter implements GroupedAdapter.ItemCounter {
}
