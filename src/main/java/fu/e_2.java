/*
 * Extends p_2 around a delegate, and after closing it releases the entry it holds. Only the first
 * close() adjusts the entry. That step runs under a lock on b: it lowers entry.h by one, and calls
 * b.k(entry) when the count reaches zero and entry.f is set.
 */
package fu;

import kotlin.Unit;

import java.io.IOException;

import qu.l0_2;
import qu.p_2;

public final class e_2 extends p_2
{
    public boolean a;
    public final d_2 b;
    public final d_2.b_2 c;

    public e_2(l0_2 delegate, d_2 cache, d_2.b_2 entry)
    {
        super(delegate);
        b = cache;
        c = entry;
    }

    @Override
    public final void close() throws IOException
    {
        super.close();
        // super.close() runs on every call, but the flag makes the count go down at most once per
        // instance.
        if (!a)
        {
            a = true;
            d_2 target = b;
            d_2.b_2 entry = c;
            synchronized (target)
            {
                // Reads and decrements h while holding b's lock, so concurrent closes cannot lose
                // an update. For example, h = 1 with f true becomes 0 and triggers k(entry). h = 2
                // becomes 1 and triggers nothing.
                int n = entry.h;
                entry.h = n - 1;
                if (n - 1 == 0 && entry.f)
                {
                    target.k(entry);
                }
                Unit unitValue = Unit.INSTANCE;
            }
        }
    }
}
