/*
 * Holds grouped list data in three parallel structures: Song groups, an array of per-group entry
 * counts, and one flat list of Track entries in group order. Each child lookup copies that group's
 * slice into a new list.
 */
package com.CyreRa.System.storage;

import com.CyreRa.System.model.Song;
import com.CyreRa.System.model.Track;

import java.util.ArrayList;

public class GroupedData {
   private ArrayList groups;
   private int[] counts;
   private ArrayList entries;

   public GroupedData(ArrayList groups, int[] counts, ArrayList entries) {
      this.groups = groups;
      this.counts = counts;
      this.entries = entries;
   }

   private void insert(ArrayList target, ArrayList source, int start, int end) {
      while(start < end) {
         target.add((Track)source.get(start));
         ++start;
      }

   }

   public int getGroupCount() {
      return this.groups.size();
   }

   /**
    * Builds the whole group list to pick one item. An out-of-range group hits a null list and
    * throws; an out-of-range child throws IndexOutOfBoundsException.
    */
   public Track getChildItem(int groupPosition, int childPosition) {
      Track item = (Track)this.getGroupItems(groupPosition).get(childPosition);
      Track result = item;
      if(item == null) {
         result = item;
      }

      return result;
   }

   // Entries are stored flat; a group's items start after the counts of all earlier groups.
   public ArrayList getGroupItems(int groupPosition) {
      ArrayList items;
      // With counts {2,3}, group 1 starts at 2 and copies entries 2 to 4. A position at or past
      // the group count returns null.
      if(groupPosition < this.groups.size()) {
         items = new ArrayList();
         int start = 0;

         for(int i = 0; i < groupPosition; ++i) {
            start += this.counts[i];
         }

         this.insert(items, this.entries, start, start + this.counts[groupPosition]);
      } else {
         items = null;
      }

      return items;
   }

   public Song getGroup(int groupPosition) {
      Song group;
      if(this.groups != null && groupPosition < this.groups.size()) {
         group = (Song)this.groups.get(groupPosition);
      } else {
         group = null;
      }

      return group;
   }
}
