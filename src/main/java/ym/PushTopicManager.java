package ym;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the push topics the app is subscribed to.
 */
public final class PushTopicManager {
    @SuppressLint("StaticFieldLeak")
    private static volatile PushTopicManager instance;

    public final Context context;

    private PushTopicManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PushTopicManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PushTopicManager.class) {
                if (instance == null) {
                    instance = new PushTopicManager(context);
                }
            }
        }
        return instance;
    }

    public synchronized void subscribe(String topic) {
        Set<String> topics = getTopics();
        if (topics.add(topic)) {
            saveTopics(topics);
        }
    }

    public synchronized void unsubscribe(String topic) {
        Set<String> topics = getTopics();
        if (topics.remove(topic)) {
            saveTopics(topics);
        }
    }

    private Set<String> getTopics() {
        SharedPreferences prefs = context.getSharedPreferences("push", Context.MODE_PRIVATE);
        return new HashSet<>(prefs.getStringSet("subscribed_topics", new HashSet<>()));
    }

    private void saveTopics(Set<String> topics) {
        context.getSharedPreferences("push", Context.MODE_PRIVATE).edit().putStringSet("subscribed_topics", topics).apply();
    }
}
