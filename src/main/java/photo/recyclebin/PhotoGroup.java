/*
 * Groups recycle-bin photos under a name, tracks which of them are selected, and supplies the item
 * count to a grouped adapter. Groups order by the creation time of their first stored item.
 * getBestItem picks one item by score, but only once every item has been scored.
 */
package photo.recyclebin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.recycler.GroupedAdapter;

public final class PhotoGroup implements Comparable, GroupedAdapter.ItemCounter {
    /**
     * Raw list; the accessors cast each element to RecycleBinPhotoItem, so anything else in it
     * throws.
     */
    public ArrayList items;
    public final String name;
    /**
     * Shared by reference between a group and every copy made by copyGroups.
     */
    public Set<RecycleBinPhotoItem> selectedItems;

    public PhotoGroup(String str) {
        this.items = new ArrayList();
        this.selectedItems = new HashSet<>();
        this.name = str;
    }

    // Copies each group with its own item list; the selection set stays shared.
    public static ArrayList copyGroups(List list) {
        ArrayList copies = new ArrayList<>(list.size());
        for (PhotoGroup group : (List<PhotoGroup>) list) {
            PhotoGroup copy = new PhotoGroup(group.name);
            copy.items = new ArrayList<>(group.items);
            copy.selectedItems = group.selectedItems;
            copies.add(copy);
        }
        return copies;
    }

    @Override // app.recycler.GroupedAdapter.ItemCounter
    public final int getItemCount() {
        ArrayList arrayList = this.items;
        // A null list counts as zero items.
        return arrayList != null ? arrayList.size() : 0;
    }

    public final long getFirstItemTime() {
        // An empty group reports time 0, so it sorts before any group with a positive first time.
        if (this.items.isEmpty()) {
            return 0L;
        }
        // Reads whatever element is first; nothing here sorts the list beforehand.
        return ((RecycleBinPhotoItem) this.items.get(0)).createdTime;
    }

    // Highest score wins, ties go to the earlier modified file; null if any item is still unscored.
    public final RecycleBinPhotoItem getBestItem() {
        Iterator it = this.items.iterator();
        // -1 sits below every score that can reach the comparison, since a negative score ends the
        // loop first.
        int bestScore = -1;
        RecycleBinPhotoItem best = null;
        while (it.hasNext()) {
            RecycleBinPhotoItem item = (RecycleBinPhotoItem) it.next();
            int score = item.score;
            if (score < 0) {
                return null;
            }
            // Example: scores 5 (modified at 200) then 5 (modified at 100); the second replaces
            // the first. A later score of 7 would replace both.
            if (best == null || (bestScore < score || (bestScore == score && best.file.lastModified() > item.file.lastModified()))) {
                bestScore = score;
                best = item;
            }
        }
        return best;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        PhotoGroup photoGroup = (PhotoGroup) obj;
        // Collapses the time difference to 1, 0 or -1, so groups sort by ascending first-item
        // time.
        long diff = getFirstItemTime() - photoGroup.getFirstItemTime();
        if (diff > 0) {
            return 1;
        }
        return diff == 0 ? 0 : -1;
    }
}
