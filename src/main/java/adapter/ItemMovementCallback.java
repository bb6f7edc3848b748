/*
 * Supplies fixed movement flags to the ItemTouchCallback base and logs each query; the base
 * constructor receives null.
 */
package adapter;

import logging.Logger;

import touch.ItemTouchCallback;

public final class ItemMovementCallback extends ItemTouchCallback
{
    public static final Logger logger = Logger.forClass(ItemTouchCallback.class);

    protected ItemMovementCallback() {
        super(null);
    }

    @Override
    public final int getMovementFlags() {
        ItemMovementCallback.logger.debug("=> getMovementFlags");
        return 983055;
    }
}
