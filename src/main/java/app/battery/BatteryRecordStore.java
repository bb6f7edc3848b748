/*
 * Keeps three bounded histories of BatterySample values, chosen by an int type: 0 goes to
 * drainRecords, 1 to chargeRecords and 2 to temperatureRecords. addRecord appends a sample, trims
 * the oldest entries and refreshes that list's means of current and temperature. getLevels returns
 * a list's current readings. Both public entry points synchronize on the store, so additions,
 * averages and reads do not interleave.
 */
package app.battery;

import android.annotation.SuppressLint;

import app.battery.model.BatterySample;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

public final class BatteryRecordStore {
    @SuppressLint({"StaticFieldLeak"})
    public static volatile BatteryRecordStore instance;
    /**
     * Holds the mean current of chargeRecords, set by updateAverages.
     */
    public float chargeAverageLevel;
    public float chargeAverageTemperature;
    public final LinkedList<BatterySample> chargeRecords = new LinkedList<>();
    public float drainAverageLevel;
    public float drainAverageTemperature;
    public final LinkedList<BatterySample> drainRecords = new LinkedList<>();
    public float temperatureAverageLevel;
    public float temperatureAverageTemperature;
    public final LinkedList<BatterySample> temperatureRecords = new LinkedList<>();

    public static BatteryRecordStore getInstance() {
        if (instance == null) {
            synchronized (BatteryRecordStore.class) {
                if (instance == null) {
                    instance = new BatteryRecordStore();
                }
            }
        }
        return instance;
    }

    /**
     * A type other than 0, 1 or 2 stores nothing, and updateAverages then changes nothing.
     */
    public final synchronized void addRecord(BatterySample batterySample, int i) {
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    this.temperatureRecords.add(batterySample);
                    LinkedList<BatterySample> linkedList = this.temperatureRecords;
                    // The temperature history is capped at 25 samples; remove(0) drops the oldest
                    // by index.
                    while (linkedList.size() > 25) {
                        linkedList.remove(0);
                    }
                }
            } else {
                this.chargeRecords.add(batterySample);
                LinkedList<BatterySample> linkedList2 = this.chargeRecords;
                // The charge history keeps at most 61 samples, dropping the oldest first.
                while (linkedList2.size() > 61) {
                    linkedList2.remove(0);
                }
            }
        } else {
            this.drainRecords.add(batterySample);
            LinkedList<BatterySample> linkedList3 = this.drainRecords;
            // The drain history has the same cap of 61 samples.
            while (linkedList3.size() > 61) {
                linkedList3.remove(0);
            }
        }
        // Averages are recomputed after every add, so the list is never empty at this point.
        updateAverages(i);
    }

    /**
     * Recomputes the means for one type by summing current and temperature over its list. It is
     * not synchronized, so a caller outside addRecord must hold the store's lock. On an empty list
     * it yields NaN from 0 / 0. Example: currents 400, 500 and 600 give 500.0.
     */
    public final void updateAverages(int i) {
        float f = 0.0f;
        if (i == 0) {
            LinkedList<BatterySample> linkedList = this.drainRecords;
            Iterator<BatterySample> it = linkedList.iterator();
            float f2 = 0.0f;
            while (it.hasNext()) {
                BatterySample next = it.next();
                f += next.current;
                f2 += next.temperature;
            }
            this.drainAverageLevel = f / linkedList.size();
            this.drainAverageTemperature = f2 / linkedList.size();
        } else if (i == 1) {
            LinkedList<BatterySample> linkedList2 = this.chargeRecords;
            Iterator<BatterySample> it2 = linkedList2.iterator();
            float f3 = 0.0f;
            while (it2.hasNext()) {
                BatterySample next2 = it2.next();
                f += next2.current;
                f3 += next2.temperature;
            }
            this.chargeAverageLevel = f / linkedList2.size();
            this.chargeAverageTemperature = f3 / linkedList2.size();
        } else if (i == 2) {
            LinkedList<BatterySample> linkedList3 = this.temperatureRecords;
            Iterator<BatterySample> it3 = linkedList3.iterator();
            float f4 = 0.0f;
            while (it3.hasNext()) {
                BatterySample next3 = it3.next();
                f += next3.current;
                f4 += next3.temperature;
            }
            this.temperatureAverageLevel = f / linkedList3.size();
            this.temperatureAverageTemperature = f4 / linkedList3.size();
        }
    }

    /**
     * Returns a new list of each sample's current for the type, oldest first. Returns null for an
     * unknown type.
     */
    public final synchronized List<Float> getLevels(int i) {
        if (i == 0) {
            return (List) this.drainRecords.stream().map(new DrainLevelFunction()).collect(Collectors.toList());
        } else if (i == 1) {
            return (List) this.chargeRecords.stream().map(new ChargeLevelFunction()).collect(Collectors.toList());
        } else if (i != 2) {
            return null;
        } else {
            return (List) this.temperatureRecords.stream().map(new TemperatureRecordFunction()).collect(Collectors.toList());
        }
    }
}
