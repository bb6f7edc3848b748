/*
 * Defines a task for the gu.a_2 base, built with the given name and true, that runs its body under
 * a lock on e. The body does nothing if e.l is false or e.m is true. Otherwise it calls e.n(),
 * then calls e.j() and resets e.i to 0 when e.f() returns true. An IOException from n() sets e.n,
 * and one from the second step sets e.o and replaces e.g with y_2.b(new qu.f_2()).
 */
package fu;

import java.io.IOException;

import qu.y_2;

public final class f_2 extends gu.a_2
{
    public final d_2 e;

    public f_2(d_2 cache, String name)
    {
        super(name, true);
        e = cache;
    }

    @Override
    public final long a()
    {
        d_2 target = e;
        synchronized (target)
        {
            // Both checks run under the lock, so the state cannot change between the check and the
            // work below.
            if (!target.l || target.m)
                return -1;

            try
            {
                target.n();
            }
            catch (IOException ignored)
            {
                // A failure here is recorded in the flag, and the second step still runs.
                target.n = true;
            }

            try
            {
                // j() runs, and i is set to 0, only when f() returns true. If j() throws, i keeps
                // its value.
                if (target.f())
                {
                    target.j();
                    target.i = 0;
                }
            }
            catch (IOException ignored)
            {
                target.o = true;
                target.g = y_2.b(new qu.f_2());
            }
        }
        // Returns -1 on every path, whatever happens above.
        return -1;
    }
}
