/*
 * Deletes one group of junk items on a pool thread started by CleanJunkTask and adds the group's
 * freed size to a shared AtomicLong. run builds a JunkDeleter for the group, handles each item by
 * its subclass, collects deleted paths in the deleter's scannedPaths list and hands them to
 * MediaStoreScanner in batches. The size comes from each item's recorded usage, not from measuring
 * what was removed, and it is added to the shared total once, after the loop, even when a cancel
 * ended the loop early.
 */
package junk.clean;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import core.JunkDeleter;

import fileutils.MediaStoreScanner;

import app.cache.item.KeyedItemList;
import app.cache.item.CacheItem;
import app.cache.item.JunkPackageItem;
import app.cache.item.ServiceItemList;
import app.cache.item.SimpleItemList;
import app.cache.item.PackageItem;

import logging.Logger;

import util.CollectionUtils2;

import fileutils.FileDeleter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public final class DeleteJunkTask implements Runnable {

    /**
     * Items of the group, each a CacheItem subclass; an item of any subclass not handled below is
     * skipped without effect.
     */
    public final Set paths;

    public final CleanJunkTask task;

    /**
     * Shared by every worker of one CleanJunkTask, so adds from several threads must stay atomic.
     */
    public final AtomicLong freedBytes;

    public DeleteJunkTask(CleanJunkTask task, Set paths, AtomicLong freedBytes) {
        this.task = task;
        this.paths = paths;
        this.freedBytes = freedBytes;
    }

    @Override
    public final void run() {
        CleanJunkTask task = this.task;
        Context appContext = task.appContext;
        Set paths = this.paths;

        JunkDeleter deleter = new JunkDeleter(appContext, paths);
        // The deleter's holder wraps the CleanJunkTask, which is what the cancel check below casts
        // its source to.
        deleter.progressHolder = task.progressCallback;

        ArrayList scannedPaths = deleter.scannedPaths;

        long totalSize = 0;
        Logger logger = JunkDeleter.logger;

        if (paths != null && !paths.isEmpty()) {

            for (Iterator it = paths.iterator(); it.hasNext(); ) {

                CacheItem item = (CacheItem) it.next();

                // Cancel is checked before each item, so an item already started is finished and
                // counted.
                if (deleter.progressHolder != null && ((CleanJunkTask) deleter.progressHolder.source).isCancelled()) {
                    break;
                }

                // Paths of keyed lists are deleted but not added to scannedPaths, and their usage
                // is counted even when the list is empty.
                if (item instanceof KeyedItemList) {
                    KeyedItemList keyedItemList = (KeyedItemList) item;

                    if (!CollectionUtils2.isEmpty(keyedItemList.items)) {
                        Iterator iterator = keyedItemList.items.iterator();
                        while (iterator.hasNext()) {
                            String path = (String) iterator.next();
                            FileDeleter.deleteFile(new File(path));
                        }
                    }
                    totalSize += item.usage.get();
                } else if (item instanceof JunkPackageItem) {
                    JunkPackageItem junkPackageItem = (JunkPackageItem) item;

                    for (Object o : junkPackageItem.items) {
                        String path = (String) o;
                        Uri uri = Uri.parse(path);

                        // content URIs go through DocumentsContract and any failure is ignored;
                        // every other string is taken as a file path. Each path is recorded for
                        // scanning whether or not its delete worked.
                        if ("content".equals(uri.getScheme())) {
                            try {
                                DocumentsContract.deleteDocument(appContext.getContentResolver(), uri);
                            } catch (Exception e) {
                                // ignore
                            }
                        } else {
                            FileDeleter.deleteFile(new File(path));
                        }

                        scannedPaths.add(path);
                    }

                    totalSize += item.usage.get();
                } else if (item instanceof SimpleItemList) {
                    SimpleItemList simpleItemList = (SimpleItemList) item;

                    // An empty list is only logged and adds no size.
                    if (CollectionUtils2.isEmpty(simpleItemList.items)) {
                        logger.error("AdJunkItem paths is empty", null);
                    } else {
                        for (Object s : simpleItemList.items) {
                            String path = (String) s;
                            FileDeleter.deleteFile(new File(path));
                            scannedPaths.add(path);
                        }

                        totalSize += item.usage.get();
                    }
                } else if (item instanceof PackageItem) {
                    PackageItem junkApkFileItem = (PackageItem) item;
                    // The packageName field is used as the apk's file path.
                    File file = new File(((PackageItem) item).packageName);

                    if (!file.exists()) {
                        String errMsg = "Apk file does not exist, name: " + junkApkFileItem.name;
                        logger.error(errMsg, null);
                    } else {
                        // Only a successful delete is recorded for scanning, but the usage is
                        // counted either way.
                        if (file.delete()) {
                            scannedPaths.add(((PackageItem) item).packageName);
                        } else {
                            logger.error("Fail to delete apk file, path: " + ((PackageItem) item).packageName, null);
                        }

                        totalSize += item.usage.get();
                    }
                } else if (item instanceof ServiceItemList) {
                    ArrayList servicePaths = ((ServiceItemList) item).services;

                    if (CollectionUtils2.isEmpty(servicePaths)) {
                        logger.debug("galleryThumbnailJunkItem.paths is empty");
                    } else {
                        for (Object value : servicePaths) {
                            String service = (String) value;
                            FileDeleter.deleteFile(new File(service));
                            scannedPaths.add(service);
                        }

                        totalSize += item.usage.get();
                    }
                }

                // The size is checked after each whole item, so a batch can pass 100: items of 60
                // and 60 paths reach 120 before one scan of all of them.
                if (scannedPaths.size() >= 100) {
                    MediaStoreScanner.scanFiles(appContext, scannedPaths);
                    scannedPaths.clear();
                    logger.debug("MediaStoreHelper scan");
                }
            }
        }

        // Sends any paths left under the batch size, including those collected before a cancel.
        if (!scannedPaths.isEmpty()) {
            MediaStoreScanner.scanFiles(appContext, scannedPaths);
            scannedPaths.clear();
            logger.debug("MediaStoreHelper scan");
        }

        this.freedBytes.addAndGet(totalSize);
    }
}
