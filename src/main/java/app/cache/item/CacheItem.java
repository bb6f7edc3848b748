/*
 * Base record for the cache entries. It holds an integer type fixed at construction, text fields,
 * flags that start false, and an AtomicLong usage counter that starts at zero.
 */
package app.cache.item;

import java.util.concurrent.atomic.AtomicLong;

public class CacheItem
{
    public final int type;

    public CacheItem( int type )
    {
        this.type = type;

        usage = new AtomicLong( 0 );
    }

    public String label;
    public String description;

    public String name;
    public String path;

    public boolean selected;
    public boolean enabled = false;
    public boolean visible = false;

    public final AtomicLong usage;
}
