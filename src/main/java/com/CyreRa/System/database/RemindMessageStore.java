/*
 * Keeps the recent remind messages of each account and device in remindmessage.db, one table per
 * device id, capped at 50 rows per account and device. saveRemindMessages counts the stored rows,
 * calls trimRemindMessages to drop the lowest-seq rows when the batch would push the total past
 * 50, then inserts the batch. loadRemindMessages returns rows sorted by the time column, highest
 * first. FileEntry fields are stored as size in seq, path in time, name in type and date in
 * content.
 */
package com.CyreRa.System.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.CyreRa.System.model.FileEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RemindMessageStore {
	
	Context context;	
 	String tableName ="";
	public RemindMessageStore(Context context,String devId) {
		this.tableName="tb_"+devId+"_remindmessages";
		this.context =context;
		SQLiteDatabase db = context.openOrCreateDatabase("remindmessage.db", Context.MODE_PRIVATE, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS "+this.tableName+
				"  (_id integer primary key autoincrement," +
				"account VARCHAR(100) ," +
				"devId VARCHAR(100), " +
				"seq LONG," +
				"time VARCHAR(100)," +
				"type VARCHAR(100)," +
				"content VARCHAR(100))");
		db.close();
	}
	
	public int countRemindMessages(String account,String devId){
		int count=0;
		SQLiteDatabase db = context.openOrCreateDatabase("remindmessage.db", Context.MODE_PRIVATE, null);
		if(db .isOpen()){
			Cursor c =  db.rawQuery("select count(*) from "+this.tableName+" where account=? and devId= ?" ,
					new String[] {String.valueOf(account),String.valueOf(devId)});
	        if (c.moveToNext()) {   
	        	count= c.getInt(0);
	        }	        
		    c.close();
		    db.close();
		}
		return count;
	}
	
	

	// drops the oldest messages so that at most 50 remain per account and device
	public void trimRemindMessages(String account,String devId,String num){
		SQLiteDatabase db = context.openOrCreateDatabase("remindmessage.db", Context.MODE_PRIVATE, null);
		int count = countRemindMessages(account,devId);
		int _num = Integer.parseInt(num);
		if(db .isOpen()){
			if(count == 50){
				String sql = "delete  from "+this.tableName+" where _id in (select _id from "+this.tableName+" where account='"+account+"' and devId = '"+devId+"' order by seq asc limit "+_num+")";
				  db.execSQL("delete  from "+this.tableName+" where _id in (select _id from "+this.tableName+" where account=? and devId = ? order by seq asc limit "+_num+")", 
				   new Object[] {account,devId});
			}
			else if((count + _num) > 50){
				// Rows already over the cap are cut as well: 60 rows and num 5 delete 15. A batch
				// larger than 50 still overflows: 10 rows and num 60 delete all 10, and the 60
				// inserts then leave 60 rows.
				int delNum = count+_num-50;
				String sql = "delete  from "+this.tableName+" where _id in (select _id from "+this.tableName+" where account='"+account+"' and devId = '"+devId+"' order by seq asc limit "+delNum+")";
				  db.execSQL("delete  from "+this.tableName+" where _id in (select _id from "+this.tableName+" where account=? and devId = ? order by seq asc limit "+delNum+")", 
				   new Object[] {account,devId});
			}
			
	    
			
		}
		db.close();
	}
	
	/**
	 * The count is taken before trimming, and the trim recounts on its own. Inserts run one at a
	 * time after the trim, and every element must be a FileEntry.
	 */
	public void saveRemindMessages(String account,String devId,List list){
		SQLiteDatabase db = context.openOrCreateDatabase("remindmessage.db", Context.MODE_PRIVATE, null);
		int count = countRemindMessages(account,devId);
		if(db .isOpen()){
			if(count == 50 || (count+list.size() >50)){
				trimRemindMessages(account,devId,list.size()+"");
			}
			for(Iterator it = list.iterator();it.hasNext();){
				FileEntry obj = (FileEntry)it.next();	
				
				
				// seq takes the entry's size and is the column trimming sorts by, so entries with
				// the lowest size values are dropped first.
				db.execSQL("INSERT INTO " + this.tableName + "(account,devId,seq,time,type,content)  VALUES (?, ?, ?,?,?,?)", 
				new Object[] { account,devId,obj.getSize(),obj.getPath(),obj.getName(),obj.getDate()});
			}
		}
		db.close();
	}
	
	/**
	 * Sorts by the time column, which is declared VARCHAR and so compared as text, while trimming
	 * orders by seq. Returns an empty list, not null, when nothing matches.
	 */
	public List loadRemindMessages(String account,String devId){
		SQLiteDatabase db = context.openOrCreateDatabase("remindmessage.db", Context.MODE_PRIVATE, null);
		List list = new ArrayList();
		if(db .isOpen()){
			Cursor c =  db.rawQuery("select * from "+this.tableName+" where account=? and devId= ? order by time desc " ,
					new String[] {String.valueOf(account),String.valueOf(devId)});
	        while(c.moveToNext()){
	        	FileEntry obj = new FileEntry();
	        	int index = 0;
	        	index = c.getColumnIndex("content");
	        	obj.setDate(c.getString(index));
	        	
	        	index = c.getColumnIndex("seq");
	        	// seq is read as a long and turned back into text for the size field.
	        	obj.setSize(c.getLong(index)+"");
	        	
	        	index = c.getColumnIndex("time");
	        	obj.setPath(c.getString(index));
	        	
	        	index = c.getColumnIndex("type");
	        	obj.setName(c.getString(index));
	        	
	        	list.add(obj);
	        }        	
	        c.close();
		    db.close();
		    return list;
		}
		return list;
	}

}
