/*
 * Stores Notice records in the single table tb_controlrecord of controlrecord.db, shared by all
 * accounts and devices. insertRecord appends one Notice. loadRecords returns at most eight of the
 * newest rows and deletes each one as it reads it, so every row is handed out only once. The
 * static fields records and recordCount are shared by all instances and rewritten on each
 * loadRecords call.
 */
package com.CyreRa.System.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.CyreRa.System.android.ChildrenApplication;
import com.CyreRa.System.model.Notice;

import java.util.ArrayList;
import java.util.List;

public class ControlRecordStore {
	
	Context context;	
	public static int recordCount=0;
	public ControlRecordStore(Context context) {
		
		ChildrenApplication application = (ChildrenApplication)context.getApplicationContext();
		
		this.context =context;
		SQLiteDatabase db = context.openOrCreateDatabase("controlrecord.db", Context.MODE_PRIVATE, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS "+"tb_controlrecord"+
				"  (_id integer primary key autoincrement," +
				"account VARCHAR(100) ," +
				"mbdev VARCHAR(150), " +
				"controlId VARCHAR(50)," +
				"result VARCHAR(10)," +
				"time VARCHAR(20))");
		db.close();
	}
	
	/**
	 * Counts every row in the table, across all accounts and devices.
	 */
	public int countRecords(){
		int count=0;
		SQLiteDatabase db = context.openOrCreateDatabase("controlrecord.db", Context.MODE_PRIVATE, null);
		if(db .isOpen()){
			Cursor c =  db.rawQuery("select count(*) from "+"tb_controlrecord" ,null);
	        if (c.moveToNext()) {   
	        	count= c.getInt(0);
	        }	        
		    c.close();
		    db.close();
		}
		return count;
	}
	
	

	/**
	 * _id is an int, so joining it into the statement yields a plain numeric condition; an id with
	 * no row deletes nothing.
	 */
	public void deleteRecord(int _id){
		SQLiteDatabase db = context.openOrCreateDatabase("controlrecord.db", Context.MODE_PRIVATE, null);
		int count = countRecords();
		if(db .isOpen()){
			
				String sql = "delete  from "+"tb_controlrecord"+" where _id="+_id;
				db.execSQL(sql);
			
	    
			
		}
		db.close();
	}
	
	/**
	 * Notice fields go into differently named columns: id into account, title into mbdev, content
	 * into controlId, time into result and sender into time. loadRecords maps them back the same
	 * way.
	 */
	public void insertRecord(Notice obj){
		SQLiteDatabase db = context.openOrCreateDatabase("controlrecord.db", Context.MODE_PRIVATE, null);
		if(db .isOpen()){
				db.execSQL("INSERT INTO " + "tb_controlrecord" + "(account,mbdev,controlId,result,time)  VALUES (?, ?, ?,?,?)", 
				new Object[] { obj.getId(),obj.getTitle(),obj.getContent(),obj.getTime(),obj.getSender()});
			}
		
		db.close();
	}
	/**
	 * Replaced by a new list on each loadRecords call and filled with the same objects as the
	 * returned list.
	 */
	public static List records ;
	public List loadRecords(){
		SQLiteDatabase db = context.openOrCreateDatabase("controlrecord.db", Context.MODE_PRIVATE, null);
		List list = new ArrayList();
		records = new ArrayList();
		if(db .isOpen()){
			int count = countRecords();
			String sql = "";
			// Example: with 11 rows holding ids 1 to 11, this reads ids 11 down to 4, sets
			// recordCount to 8 and leaves 3 rows for the next call. With 0 rows the query uses
			// limit 0 and recordCount becomes 0.
			if(count>=8){
				sql = "select * from "+"tb_controlrecord"+" order by _id desc  limit 8  ";
				recordCount = 8;
			}
			else{
				sql = "select * from "+"tb_controlrecord"+" order by _id desc  limit  "+count;
				recordCount = count;
			}
			Cursor c =  db.rawQuery(sql ,null);
	        while(c.moveToNext()){
	        	Notice obj = new Notice();
	        	obj.setId(c.getString(c.getColumnIndex("account")));
	        	obj.setTitle(c.getString(c.getColumnIndex("mbdev")));
	        	obj.setSender(c.getString(c.getColumnIndex("time")));
	        	
	        	obj.setContent(c.getString(c.getColumnIndex("controlId")));
	        	obj.setTime(c.getString(c.getColumnIndex("result")));
	        	list.add(obj);
	        	records .add(obj);
	        	// each record is removed from the table once it has been read
	        	deleteRecord(c.getInt(c.getColumnIndex("_id")));
	        }        	
	        c.close();
		    db.close();
		}
		return list;
	}

}
