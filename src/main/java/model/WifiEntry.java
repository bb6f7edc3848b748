package model;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

/** A wifi network the app has seen, and whether the user white-listed it. */
public class WifiEntry implements Cloneable {

    public boolean whiteListed;
    public final String ssid;
    /** When the entry was last stored, in ms since the epoch. */
    public long updateTime;
    public boolean connected;
    /** The name shown for the network; its SSID when none was given. */
    public String name;

    public WifiEntry(boolean whiteListed, String ssid, long updateTime, boolean connected, String name) {
        this.whiteListed = whiteListed;
        this.ssid = ssid;
        this.updateTime = updateTime;
        this.connected = connected;
        this.name = name != null ? name : ssid;
    }

    /** The same network: the same SSID, as the list's DiffCallback takes it. */
    @Override
    public boolean equals(Object other) {
        return other instanceof WifiEntry && Objects.equals(ssid, ((WifiEntry) other).ssid);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(ssid);
    }

    @Override
    public WifiEntry clone() {
        try {
            return (WifiEntry) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** Same network when the SSID matches; same content when the name and flags match too. */
    public static class DiffCallback extends DiffUtil.ItemCallback<WifiEntry> {
        @Override
        public boolean areItemsTheSame(WifiEntry oldItem, WifiEntry newItem) {
            return Objects.equals(oldItem.ssid, newItem.ssid);
        }

        @Override
        public boolean areContentsTheSame(WifiEntry oldItem, WifiEntry newItem) {
            return Objects.equals(oldItem.name, newItem.name) && oldItem.whiteListed == newItem.whiteListed;
        }
    }
}
