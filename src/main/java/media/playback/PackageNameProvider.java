package media.playback;

import android.content.Context;

import androidx.media3.common.util.Assertions;

import inject.InstanceFactory;

import java.util.Collections;
import java.util.List;

import androidx.media3.extractor.text.Subtitle;

/**
 * contextProvider serves two roles: a ContextFactory for get and a cue List for getCues; each
 * method casts it accordingly.
 */
public final class PackageNameProvider implements Subtitle, InstanceFactory {
    public final Object contextProvider;

    public PackageNameProvider(Object contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) ((InstanceFactory) contextProvider).get();
        String packageName = context.getPackageName();
        if (packageName == null) {
            // Throws instead of returning null when the context reports no package name.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    @Override
    public List getCues(long positionUs) {
        // A single event at time 0: cues apply from 0 on, and getNextEventTimeIndex returns 0 only
        // before it.
        return positionUs >= 0 ? (List) contextProvider : Collections.emptyList();
    }

    @Override
    public long getEventTime(int index) {
        Assertions.checkArgument(index == 0);
        return 0;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public int getNextEventTimeIndex(long positionUs) {
        return positionUs < 0 ? 0 : -1;
    }
}
