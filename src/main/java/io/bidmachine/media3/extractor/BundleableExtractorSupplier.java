/*
 * Restores an ItemSelection from a Bundle, supplies an extension constructor from
 * DefaultExtractorsFactory, and checks the type of invoked arguments. fromBundle reads a nested
 * bundle that holds a descriptor list and an id, and builds a named group from them. It then pairs
 * that group with an int array of track indices read from the outer bundle. The flags value set by
 * the constructor decides which type invoke casts to.
 */
package io.bidmachine.media3.extractor;

import android.os.Bundle;

import ig.NamedItemList;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

import kf.BundleHelper;
import kf.ItemDescriptor;

import nf.Config;

import ni.EmptyLists;
import ni.Holders;
import ni.ImmutableList;

import p4.Callbacks;

import qi.ImmutableIntList;

import ug.ItemSelection;

import xg.Invokers;
import xg.ListUtils;

public final class BundleableExtractorSupplier implements DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, Invokers.Callback, Callbacks.Callback, BundleHelper.Creator {

    /**
     * The constructors that take arguments ignore them. The no-argument constructor sets 0, which
     * falls to invoke's default branch just as 2 does.
     */
    public final int flags;

    public BundleableExtractorSupplier() {
        this.flags = 0;
    }

    public BundleableExtractorSupplier(lf.Holder.Factory localEvent, ItemDescriptor localAd, Config adMedia) {
        this.flags = 1;
    }

    public BundleableExtractorSupplier(int positionDifference, long positionRequest, u4.Wrapper.Factory remoteEvent) {
        this.flags = 2;
    }

    @Override
    public BundleHelper fromBundle(Bundle bundle) {
        // Integer.toString(0, 36) and Integer.toString(1, 36) give the keys "0" and "1". A missing
        // nested bundle throws at the null check that follows.
        Bundle positionBundle = bundle.getBundle(Integer.toString(0, 36));
        positionBundle.getClass();
        ArrayList<Bundle> arrayList = positionBundle.getParcelableArrayList(Integer.toString(0, 36));
        final ImmutableList<ItemDescriptor> firstLongIterator;
        // A missing list produces an empty group instead of an error, and a missing id becomes the
        // empty string.
        if (arrayList == null) {
            // Static read kept for class initialization.
            Holders.Holder holder = Holders.holder;
            firstLongIterator = EmptyLists.empty;
        } else {
            firstLongIterator = ListUtils.fromBundles(ItemDescriptor.creator, arrayList);
        }
        String id = positionBundle.getString(Integer.toString(1, 36), "");

        NamedItemList group = new NamedItemList(
                id, (ItemDescriptor[]) firstLongIterator.toArray(new ItemDescriptor[0]));
        int[] trackIndices = bundle.getIntArray(Integer.toString(1, 36));
        trackIndices.getClass();
        return new ItemSelection(group, ImmutableIntList.copyOf(trackIndices));
    }

    @Override
    public Constructor getConstructor() {
        return DefaultExtractorsFactory.b();
    }

    @Override
    public void invoke(Object act) {
        switch (this.flags) {
            case 1:
                // Only a type and null check on the listener.
                ((lf.Holder) act).getClass();
                return;
            default:
                ((u4.Wrapper) act).getClass();
                return;
        }
    }
}
