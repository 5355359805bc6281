/*
 * Keeps an account's SQLite schema current: onCreate creates each table with CREATE TABLE IF NOT
 * EXISTS and can report completion to the owning AccountDatabase. On an upgrade, onUpgrade renames
 * the tables listed by getTableNames to name_tmp and reruns onCreate to build the current
 * definitions. It then copies the columns each old and new table share back into the new table and
 * drops the temporary one. For the database named molove.db, it finally moves the file to one
 * named after the stored username. The table list saved during renaming is read again while
 * restoring, so those steps must run in that order within one onUpgrade call.
 */
package com.elvavan.cnmeach.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.elvavan.cnmeach.App;

import java.io.File;
import java.util.ArrayList;

import net.dalrira.AccountInfo;

class MoloveDatabaseHelper extends SQLiteOpenHelper {

	/**
	 * File name handed to SQLiteOpenHelper; migrateMoloveAccount compares it with molove.db to
	 * decide whether the file gets moved.
	 */
	private String dbName;
	/**
	 * Filled by renameTablesToTemp before anything is renamed and walked again by restoreTables,
	 * so it only holds meaningful names after renameTablesToTemp in the same upgrade.
	 */
	private String[] tableNames; 
	/**
	 * Version being upgraded from; -1 means onCreate is running for a fresh database rather than
	 * inside onUpgrade, which changes whether onCreate calls onUpgradeFinished.
	 */
	private int upgradeVersion = -1;
	/**
	 * AccountDatabase that owns this helper: it supplies getColumnNames and receives isUpgrading,
	 * onUpgradeFinished and accountName.
	 */
	final AccountDatabase owner;
	
	public MoloveDatabaseHelper(AccountDatabase accountDB, Context context,
			String name, int version) {
		// A null CursorFactory makes SQLite use its default cursor, and the version passed here
		// decides whether SQLiteOpenHelper calls onCreate or onUpgrade when the database is
		// opened.
		super(context, name, null, version);
		this.owner = accountDB;
		this.dbName = name;		
	}
	
	/**
	 * Returns true only when sqlite_master has an entry of type table with the trimmed name, so
	 * views count as absent. A null name returns false without querying, and any query error is
	 * printed and reported as false.
	 */
	private boolean tableExists(SQLiteDatabase db, String table_name){
		   boolean exists = false;
		   if(table_name!=null){
		    Cursor cursor = null;
		    try {
		     // The name is bound as a parameter rather than concatenated, and count(*) yields
		     // exactly one row whether or not the table exists.
		     cursor = db.rawQuery("select count(*) from Sqlite_master  where type ='table' and name =? ", new String[]{table_name.trim()});
		     if (cursor.moveToNext()) {
		      int count = cursor.getInt(0);
		      if (count > 0) {
		       exists = true;
		       cursor.close();
		      }
		     }
		   } catch (Exception e) {
		    e.printStackTrace();
		    exists = false;
		   }
		   cursor.close();
		  }
		 return exists;
	}
	
	/**
	 * Lists table and view names from both the main and the temp schema, leaving out SQLite's own
	 * sqlite_ entries in main. The array is sized to the cursor's row count and rows with empty
	 * names are skipped, so slots that are not filled stay null.
	 */
	private String[] getTableNames(SQLiteDatabase db){
		
          String[] tables = null; //each position is table name
          // ORDER BY 1 sorts the combined UNION ALL result by its only column, the name.
          String sql = "SELECT name FROM sqlite_master "
                                   + "WHERE type IN ('table','view') AND name NOT LIKE 'sqlite_%' "
                                   + "UNION ALL "
                                   + "SELECT name FROM sqlite_temp_master "
                                   + "WHERE type IN ('table','view') "
                                   + "ORDER BY 1";

          try{
               Cursor c;

               c = db.rawQuery(sql,null);
               if(c != null){
                     c.moveToFirst();
                     tables = new String[c.getCount()];

                     int i = 0;
                     while (c.moveToNext())
                     {
                       String temp = c.getString(c.getColumnIndex("name"));
                       if (!TextUtils.isEmpty(temp)) {
						tables[i] = temp;
						i++;
					}
                     }
                     c.close();
               }
          }catch (SQLiteException sqlException){
          }

          for(String table:tables){
          }

          return tables;
    }

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		try {
			owner.isUpgrading = true;
			this.upgradeVersion = oldVersion;
			renameTablesToTemp(db);
			onCreate(db);
			restoreTables(db);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Each real table T becomes T_tmp, for example loovee_danmu_table becomes
	 * loovee_danmu_table_tmp. Views and null slots fail the tableExists check and keep their
	 * names.
	 */
	private void renameTablesToTemp(SQLiteDatabase db){
		tableNames=getTableNames(db);
		for(String table : tableNames){
			if(tableExists(db, table)){
				db.execSQL("alter table "+table+" rename to "+table+"_tmp");
			}
		}
	}
	
	/**
	 * Copies rows from oldTable into newTable through the columns both have, in newTable's column
	 * order, then drops oldTable. Example: old columns _jid,_nick,_vip and new columns
	 * _jid,_nick,_star give sameColumns "_jid,_nick", so the statement becomes insert into
	 * newTable (_jid,_nick) select _jid,_nick from oldTable. _star then takes its declared default
	 * or NULL, and _vip's data is lost.
	 */
	private void copyTableColumns(SQLiteDatabase db, String oldTable, String newTable){
		ArrayList<String> oldColumns = owner.getColumnNames(db, oldTable);
		ArrayList<String> newColumns = owner.getColumnNames(db, newTable);
		String sameColumns = "";
		for(String str:newColumns){
			if(oldColumns.contains(str)){
				sameColumns += str+",";
			}
		}
		
		// When oldTable does not exist, nothing is copied or dropped.
		if(tableExists(db, oldTable)){
			if(!sameColumns.equals("")){
				// Strips the trailing comma the loop leaves after the last shared column.
				sameColumns = sameColumns.substring(0, sameColumns.length()-1);
				// This is a plain INSERT. A row that breaks a UNIQUE column of the new table, such
				// as _msgId or _time, throws, and onUpgrade rolls the whole upgrade back.
				db.execSQL("insert into "+newTable+" ("+sameColumns+")"+"   select  "+sameColumns +"  from  "+oldTable);
			}
			// The temporary table is dropped even when no column matched, so in that case its rows
			// are discarded.
			db.execSQL("DROP TABLE IF EXISTS "+oldTable);
		}
	}
	
	/**
	 * Copies each saved name_tmp back into the freshly created table of the same name. The account
	 * migration runs last, so it reads loovee_molove_my_account after that table's rows have been
	 * restored.
	 */
	private void restoreTables(SQLiteDatabase db){
		for(String table : tableNames){
			copyTableColumns(db, table + "_tmp", table);
		}
		migrateMoloveAccount(db);
	}
	
	/**
	 * Applies only to the database opened as molove.db. With a non-blank stored username, the file
	 * is moved to <username>.db in the same folder, and once moved that name is recorded on owner.
	 * A blank or missing username leaves the file where it is.
	 */
	private void migrateMoloveAccount(SQLiteDatabase db){
		
		queryAccountInfo(db);
 
		if (dbName.equals("molove.db")) {
			AccountInfo acc = queryAccountInfo(db);
			if (StringUtils.isBlank(acc.getUsername())) {
				return;
			}
			
			// the shared database file is renamed after the stored account
			String dbNameHeader = App.appContext.getDatabasePath("molove.db").getParent();
			// File.renameTo returns false when the move fails, and accountName then stays
			// unchanged. The target sits in the parent folder of molove.db, so a username user1
			// gives user1.db beside it.
			if (App.appContext.getDatabasePath("molove.db").renameTo(
					new File(dbNameHeader + "/" + acc.getUsername() + ".db"))) {
				owner.accountName = acc.getUsername();
			}
		}
		
	}
	 
	/**
	 * Reads the account table into a new AccountInfo. If the query throws, for example because the
	 * table is absent, the cursor stays null and the object comes back unfilled. With several rows
	 * each overwrites the previous one, so the last row wins, and an empty username is turned into
	 * null.
	 */
	private AccountInfo queryAccountInfo(SQLiteDatabase db){
		AccountInfo accInfo = new AccountInfo();
		Cursor cursor = null;
		
		try {
			
			cursor = db.rawQuery("SELECT * FROM loovee_molove_my_account", null);
			
		} catch (Throwable t) {

		}

		if (cursor != null && cursor.getCount() > 0) {

			while (cursor.moveToNext()) {
				accInfo.setUsername(cursor.getString(cursor.getColumnIndex("_username")));
				accInfo.setPassword(cursor.getString(cursor.getColumnIndex("_password")));
				accInfo.setCustomName(cursor.getString(cursor.getColumnIndex("_customName")));
				accInfo.setLoginType(cursor.getInt(cursor.getColumnIndex("_loginType")));
			}
			
		}
		// Errors while closing are ignored so the collected account is still returned.
		try {
			if (cursor != null)
				cursor.close();
		} catch (Exception e) {
		}
		if (accInfo.getUsername() != null && accInfo.getUsername().equals("")) {
			accInfo.setUsername(null);
		}
		
		return accInfo;
	}
	

	@Override
	public void onCreate(SQLiteDatabase db) {
		
		try {				
			
			// UNIQUE(_time) allows one row per _time value, so a plain insert of a second row with
			// the same _time fails.
			db.execSQL("CREATE TABLE IF NOT EXISTS loovee_molove_my_date_record (_jid TEXT ,_nick TEXT,_imageFileid TEXT,_place TEXT,_duration TEXT, _time INTEGER, _vip INTEGER, UNIQUE(_time))");

			db.execSQL("CREATE TABLE IF NOT EXISTS loovee_molove_my_date_history (_jid TEXT ,_nick TEXT,_imageFileid TEXT,_place TEXT,_duration TEXT, _time INTEGER, _vip INTEGER, UNIQUE(_time))");
			
			db.execSQL("CREATE TABLE IF NOT EXISTS loovee_molove_my_date_record_message" +
					"(_deliverStste INTEGER," +
					"_jid TEXT ," +
					" _msgId TEXT," +
					"_time TIMESTAMP," +
					"_type INTEGER, " +
					"_from TEXT," +
					"_to TEXT," +
					"_body TEXT," +
					"_fromNick TEXT," +
					"_toNick TEXT," +
					"_subject TEXT," +
					"_reclen TEXT," +
					"_path TEXT, " +
					"_state INTEGER, " +
					"_fileId TEXT," +
					"_faceId TEXT ," +
					"_faceName TEXT," +
					"_isFromWaiter INTEGER, " +
					"UNIQUE(_msgId))");
			
			db.execSQL("CREATE TABLE IF NOT EXISTS loovee_molove_system_message" +
					" (_org_logo TEXT," +
					"_button_url1 TEXT," +
					"_button_url2 TEXT," +
					"_button_name1 TEXT," +
					"_button_name2 TEXT," +
					"_time INTEGER," +
					"_from TEXT," +
					"_body TEXT," +
					"_fromNick TEXT," +
					"_subject TEXT," +
					"_msgId TEXT," +
					"_state INTEGER," +
					"_type TEXT," +
					"_fromAvatar TEXT," +
					"_linkBody TEXT,"
					+"_picurl TEXT,"
					+ "UNIQUE(_msgId))");
			
			db.execSQL("CREATE TABLE IF NOT EXISTS loovee_molove_activity_message" +
					" (_org_logo TEXT," +
					"_button_url1 TEXT," +
					"_button_url2 TEXT," +
					"_button_name1 TEXT," +
					"_button_name2 TEXT," +
					"_time INTEGER," +
					"_from TEXT," +
					"_body TEXT," +
					"_fromNick TEXT," +
					"_subject TEXT," +
					"_msgId TEXT," +
					"_state INTEGER," +
					"_type TEXT," +
					"_fromAvatar TEXT," +
					"_linkBody TEXT,"
					+"_picurl TEXT,"
					+ "UNIQUE(_msgId))");
			
			
			db.execSQL("CREATE TABLE IF NOT EXISTS loovee_molove_my_gifts_list" + 
					" (_giftid TEXT," +
					"_fileid TEXT," +
					"_giftname TEXT," +
					"_fromNick TEXT," +
					"_count TEXT," +
					"_type TEXT)");
			
			// The '' default on _categoryId means rows restored from an older table that lacked
			// this column get '' rather than NULL.
			db.execSQL("CREATE TABLE IF NOT EXISTS loovee_molove_cur_gift_list" + 
					" (_value LONG," +
					"_hot LONG," +
					"_sell LONG," +
					"_moneyType TEXT," +
					"_desc TEXT," +
					"_desc2 TEXT," +
					"_giftid TEXT," +
					"_fileid TEXT," +
					"_giftname TEXT," +
					"_price TEXT," +
					"_viprice TEXT," +
					"_pricevip2 TEXT," +
					"_pricevip3 TEXT," +
					"_imagePath TEXT," +
					"_type TEXT," +
					"_exchangecount TEXT," +
					"_points TEXT," +
					"_precious TEXT, " +
					"_categoryId TEXT default '', " +
					"_isTimerGift INTEGER, " +
					"_isLimitGift INTEGER," +
					"_isHotGift INTEGER," +
					"_isMingrenGift INTEGER," +
					"_isCustom INTEGER," +
					"_isMarryed INTEGER," +
					"_isDiscount INTEGER," +
					"_discountScale TEXT," +
					"_discountEnd LONG," +
					"_index INTEGER," +
					"_isBuy TEXT)");
			
			// queryAccountInfo reads this table, and its _username decides the file name that
			// molove.db is moved to.
			db.execSQL("CREATE TABLE IF NOT EXISTS loovee_molove_my_account" + 
					" (_username TEXT," +
					"_password TEXT," +
					"_customName TEXT," +
					"_loginType INTEGER)");
			
			db.execSQL("CREATE TABLE IF NOT EXISTS loovee_molove_my_recharge_record (_type INTEGER, _orderid TEXT,_productid TEXT)");
			
			db.execSQL("CREATE TABLE IF NOT EXISTS loovee_molove_system_setting (_state INTEGER)" );
			
			db.execSQL("CREATE TABLE IF NOT EXISTS loovee_molove_fac_my_message_record" +
					" (_notifierpos INTEGER," +
					"_vauth INTEGER,"+
					"_vip INTEGER,"+
					"_answer TEXT, " +
					"_intimateid TEXT, " +
					"_button_url1 TEXT," +
					"_button_url2 TEXT," +
					"_button_name1 TEXT," +
					"_button_name2 TEXT," +
					"_jid TEXT," +
					"_time TIMESTAMP," +
					"_from TEXT," +
					"_to TEXT,"+
					"_body TEXT," +
					"_body2 TEXT," +
					"_body3 TEXT," +
					"_fromNick TEXT," +
					"_toNick TEXT," +
					"_subject TEXT," +
					"_msgId TEXT, " +
					"_state INTEGER," +
					"_fileId TEXT," +
					"_type TEXT, " +
					"_orgLogo TEXT, " +
					"_plaza INTEGER, " +
					"UNIQUE(_msgId))");
			
			db.execSQL("CREATE TABLE IF NOT EXISTS loovee_molove_user_login_history"
					+ "( _jid TEXT , "
					+ "_to_jid TEXT,"
					+ " _time INTEGER, "
					+ "_scene TEXT)"
					);
		 
			db.execSQL("CREATE TABLE IF NOT EXISTS loovee_molove_user_refuse_history"
					+ "("
					+ "_jid TEXT,"
					+ " _refuse TEXT)"
					);
			
			db.execSQL("CREATE TABLE IF NOT EXISTS loovee_molover_local_configure"
					+ "("
					+ "_lat TEXT, "
					+ "_lng TEXT, "
					+ "_imip TEXT, "
					+ "_import TEXT,"
					+ "_imhttpport TEXT, "
					+ "_domain TEXT, "
					+ "_mediaip TEXT, "
					+ "_mediaport TEXT, "
					+ "_newsurl TEXT"
					+ ")");
			
			db.execSQL("CREATE TABLE IF NOT EXISTS loovee_molove_favotite_history"
					+ "("
					+ "_from TEXT,"
					+ " _body TEXT, UNIQUE(_from))"
					);
			
			db.execSQL("CREATE TABLE IF NOT EXISTS loovee_molove_my_common_accost_list(_id TEXT, _body TEXT)");
			db.execSQL("CREATE TABLE IF NOT EXISTS loovee_molove_dating_record(" +
					"_responsed INTEGER," +
					"_createType INTEGER," +
					"_ballid TEXT , " +
					"_jid TEXT , " +
					"_nick TEXT, " +
					"_isVip INTEGER, " +
					"_imageFileid TEXT, " +
					"_place TEXT, " +
					"_time LONG, " +
					"_duration TEXT, " +
					"_scene TEXT, " +
					"_sceneName TEXT, " +
					"_sex TEXT, " +
					"_distance TEXT, " +
					"_userPopularity TEXT, " +
					"_status INTEGER, " +
					"_birthday TEXT, " +
					"_isAppointting INTEGER, " +
					"_lastMsgTime TIMESTAMP, " +
					"_isExistMsg INTEGER, " +
					"_isExistUnreadMsg INTEGER," +
					"_viplevel TEXT," +
					"_lastRecord TEXT," +
					"_lastMsg TEXT," +
					"_customScene TEXT," +
					"_star INTEGER" +
					")");
			
			db.execSQL("CREATE TABLE IF NOT EXISTS loovee_molove_my_like_gifts_list (_giftid TEXT,_fileid TEXT,_giftname TEXT,_gold TEXT,_fromNick TEXT,_path TEXT,_point TEXT,_msgId TEXT,_glamour TEXT,_yinbi TEXT, UNIQUE(_msgId))");
			
			db.execSQL("CREATE TABLE IF NOT EXISTS loovee_molove_my_like_evaluate_list (_id TEXT ,_nick TEXT,_gold TEXT,_jid TEXT,_count TEXT,_avatar TEXT,_msgId TEXT,_name TEXT, UNIQUE(_msgId))");
			
			db.execSQL("CREATE TABLE IF NOT EXISTS loovee_molove_my_sync_daterecord_table ( _time LONG,_status INTEGER,_count TEXT)");
			
			db.execSQL("CREATE TABLE IF NOT EXISTS loovee_molove_my_dating_record_delete_bak ( _jid TEXT)");
			
			db.execSQL("CREATE TABLE IF NOT EXISTS  loovee_molove_my_activity_info(_jid TEXT, _title TEXT,_uri TEXT, _time INTEGER, _state INTEGER,_msgid TEXT)");
			
			db.execSQL("CREATE TABLE IF NOT EXISTS  loovee_molove_my_download_history(_fileid TEXT) ");
			
			db.execSQL("CREATE TABLE IF NOT EXISTS  loovee_molove_my_dating_task_delete_bak(_jid TEXT) ");
			
			// The same table is declared again further down with fewer columns; because of IF NOT
			// EXISTS, this column set is the one created.
			db.execSQL("CREATE TABLE IF NOT EXISTS  loovee_molove_my_plaza_tweet_list(_starState INTEGER," +
					"_id LONG ,_audiourl TEXT,_audiolen TEXT ,_username TEXT,_vip TEXT,_vauthed TEXT,_nick TEXT,_avatar TEXT,_time TEXT,_color TEXT,_body TEXT,_topmost TEXT,_type TEXT,_bubble TEXT) ");
			
			db.execSQL("CREATE TABLE IF NOT EXISTS  loovee_molove_gift_category_list(_id TEXT, _name TEXT, _fileid TEXT, _fileid2 TEXT)");
			
			db.execSQL("CREATE TABLE IF NOT EXISTS loovee_molove_my_props_mall_list ("
					+"_props TEXT, " 
					+"_propsname TEXT,"
					+"_propstype TEXT,"
					+"_propstypename TEXT, "
					+"_fileid TEXT, " 
					+"_propslevel TEXT, " 
					+"_propindex TEXT, " 
					+"_propsindex INTEGER, " 
					+"_desc TEXT, " 
					+"_buycount INTEGER, " 
					+ "UNIQUE(_props))");
			

			db.execSQL("CREATE TABLE IF NOT EXISTS  loovee_mylove_my_plaza_lasted_add_user(_jid TEXT,_nick TEXT,_imagefileid TEXT,_addtime TEXT) ");
			
			db.execSQL("CREATE TABLE IF NOT EXISTS loovee_my_ball_list ("
					+ "_id TEXT ,"
					+ "_jid TEXT,"
					+ "_nick TEXT,"
					+ "_avatar TEXT,"
					+ "_content TEXT, "
					+ "_time LONG, "
					+ "_state INTEGER"
					+ ")");
			
			db.execSQL("CREATE TABLE IF NOT EXISTS loovee_my_game_invate_list ("
					+ "_game_id TEXT,"
					+ "_jid TEXT,"
					+ "_nick TEXT,"
					+ "_avatar TEXT,"
					+ "_game_name TEXT,"
					+ "_time LONG,"
					+ "_state INTEGER"
					+ ")");
			
			// 寄语列表     
			db.execSQL("CREATE TABLE IF NOT EXISTS loovee_my_ball_history ("
					+ "_jindou INTEGER,"
					+ "_id TEXT ,"
					+ "_jid TEXT, "
					+ "_fromjid TEXT, "
					+ "_avatar TEXT, "
					+ "_nick TEXT,"
					+ "_icon TEXT,"
					+ "_content TEXT,"
					+ "_voice TEXT, "
					+ "_voiceLen TEXT, "
					+ "_giftId TEXT, "
					+ "_giftName TEXT, "
					+ "_giftUrl TEXT, "
					+ "_gold INTEGER, "
					+ "_time LONG, "
					+ "_state INTEGER, "
					+ "_ownState INTEGER, "
					+ "_msgId TEXT"
					+ ")");
			
			db.execSQL("CREATE TABLE IF NOT EXISTS loovee_mylove_new_count_table (_key TEXT, _count int)");
			db.execSQL("CREATE TABLE IF NOT EXISTS loovee_my_favorite_formy" +
					" (_famouslevel INTEGER,"+
					"_starState INTEGER,"+
					"_halloffame TEXT ," +
					"_isspecial Text," +
					"_namespell TEXT," +
					"_isfriend TEXT," +
					"_subscription TEXT," +
					"_subendtime TEXT," +
					"_jid TEXT ," +
					"_nick TEXT," +
					"_sex TEXT," +
					"_age TEXT," +
					"_sig TEXT," +
					"_avatar TEXT," +
					"_shen TEXT," +
					"_viplevel INTEGER,"+ 
					"_hot LONG," +
					"_vauthed INTEGER," +
					"UNIQUE(_jid))");

			db.execSQL("CREATE TABLE IF NOT EXISTS loovee_my_favorite_tomy" +
					" (_starState INTEGER,"+
					"_halloffame TEXT," +
					"_namespell TEXT," +
					"_isfriend TEXT," +
					"_subscription TEXT," +
					"_jid TEXT ," +
					"_nick TEXT," +
					"_sex TEXT," +
					"_age TEXT," +
					"_sig TEXT," +
					"_avatar TEXT," +
					"_time TEXT," +
					"_shen TEXT," +
					"_viplevel INTEGER)");
			db.execSQL("CREATE TABLE IF NOT EXISTS loovee_my_subscribe_tips ( _jid TEXT ," +
					"_viewcount INTEGER)");
			db.execSQL("CREATE TABLE IF NOT EXISTS loovee_user_info_guide ( _jid TEXT ," +
					"_viewcount INTEGER)");
			// Already created above with _audiourl, _audiolen and _bubble as well, so this
			// statement leaves the table unchanged.
			db.execSQL("CREATE TABLE IF NOT EXISTS  loovee_molove_my_plaza_tweet_list(_starState INTEGER," +
					"_id LONG  ,_username TEXT,_vip TEXT,_vauthed TEXT,_nick TEXT,_avatar TEXT,_time TEXT,_color TEXT,_body TEXT,_topmost TEXT,_type TEXT) ");
			
			
			db.execSQL("CREATE TABLE IF NOT EXISTS  loovee_dating_scene_backgroud(_itemId TEXT,_fileid TEXT,_scenceName TEXT,_largeFileid TEXT,_musicFileid TEXT,_scencePiece TEXT,_purchased INT)");
			
			db.execSQL("CREATE TABLE IF NOT EXISTS  loovee_dating_chat_face(_fileid TEXT,_name TEXT)");
			
			// 寄语列表     
			db.execSQL("CREATE TABLE IF NOT EXISTS loovee_my_dating_ball_history ("
					+ "_jindou INTEGER,"
					+ "_id TEXT ,"
					+ "_jid TEXT, "
					+ "_fromjid TEXT, "
					+ "_avatar TEXT, "
					+ "_nick TEXT,"
					+ "_icon TEXT,"
					+ "_content TEXT,"
					+ "_voice TEXT, "
					+ "_voiceLen TEXT, "
					+ "_giftId TEXT, "
					+ "_giftName TEXT, "
					+ "_giftUrl TEXT, "
					+ "_gold INTEGER, "
					+ "_time LONG, "
					+ "_state INTEGER, "
					+ "_ownState INTEGER, "
					+ "_msgId TEXT,"
					+ "_meili INTEGER,"
					+ "_exp INTEGER"
					+ ")");
			
			db.execSQL("CREATE TABLE IF NOT EXISTS  loovee_fans_and_friends_count_table" 
					+ "(_fans_count TEXT,_friends_count TEXT)");
			
			db.execSQL("CREATE TABLE IF NOT EXISTS  loovee_select_region_table" 
					+ "(_region TEXT)");
			
			db.execSQL("CREATE TABLE IF NOT EXISTS  loovee_recent_visit_org_table" 
					+ "(_org_name TEXT,_org_level INTEGER,_org_curnum INTEGER,_org_maxnum INTEGER,_id TEXT,_imagefileid TEXT,_addtime TEXT)");
			
			// _displayed is declared without a type, so SQLite gives it no type affinity and
			// stores values exactly as supplied.
			db.execSQL("CREATE TABLE IF NOT EXISTS  loovee_chat_history_table" +
					"(_moneyAlert INTEGER," +
					"_blackme INTEGER," +
					"_inblacklist INTEGER," +
					"_responsed INTEGER," +
					"_createType INTEGER," +
					"_ballid TEXT , " +
					"_jid TEXT , " +
					"_nick TEXT, " +
					"_isVip INTEGER, " +
					"_imageFileid TEXT, " +
					"_place TEXT, _time LONG, " +
					"_duration TEXT, " +
					"_scene TEXT, " +
					"_sceneName TEXT, " +
					"_sex TEXT, " +
					"_distance TEXT, " +
					"_userPopularity TEXT, " +
					"_status INTEGER, " +
					"_birthday TEXT, " +
					"_isAppointting INTEGER, " +
					"_lastMsgTime TIMESTAMP, " +
					"_isExistMsg INTEGER, " +
					"_isExistUnreadMsg INTEGER," +
					"_viplevel TEXT," +
					"_lastRecord TEXT," +
					"_lastMsg TEXT," +
					"_customScene TEXT," +
					"_star INTEGER," +
					"_displayed," +
					"_type INTEGER, " +
					"_robotSessionId TEXT," +
					"_robotChatIndex TEXT," +
					"UNIQUE(_jid)" +
					")");
			
			db.execSQL("CREATE TABLE IF NOT EXISTS  loovee_chat_msg_retry_table"+
					"(_iqId TEXT,_barId TEXT,_send TEXT,_type TEXT,_body TEXT,_fileId TEXT,_fileSize TEXT,_len TEXT , " +
					"_top TEXT,_isSystem TEXT,_thumb TEXT,_atUsers TEXT,_time TEXT,_needRetry INTEGER,_file_path TEXT)");
			
			db.execSQL("CREATE TABLE IF NOT EXISTS  loovee_chat_bar_first_in_table"+
					"(_barId TEXT)");

			db.execSQL("CREATE TABLE IF NOT EXISTS  loovee_chat_msg_history_table"
					+ "(_button_url1 TEXT," +
					"_button_url2 TEXT," +
					"_button_name1 TEXT," +
					"_button_name2 TEXT," +
					"_deliverStste INTEGER," +
					"_jid TEXT ," +
					" _msgId TEXT," +
					"_time TIMESTAMP," +
					"_type INTEGER, " +
					"_from TEXT," +
					"_to TEXT," +
					"_body TEXT," +
					"_fromNick TEXT," +
					"_toNick TEXT," +
					"_subject TEXT," +
					"_reclen TEXT," +
					"_path TEXT, " +
					"_state INTEGER, " +
					"_fileId TEXT," +
					"_faceId TEXT ," +
					"_faceName TEXT," +
					"_isFromWaiter INTEGER," +
					"_msgType TEXT," +
					"_BZAvatar TEXT," +
					"_url TEXT, " +
					"UNIQUE(_msgId))");
			
			db.execSQL("CREATE TABLE IF NOT EXISTS  loovee_secretary_chat_msg_history_table"
					+ "(_deliverStste INTEGER," +
					"_jid TEXT ," +
					"_msgId TEXT," +
					"_time TIMESTAMP," +
					"_type INTEGER, " +
					"_from TEXT," +
					"_to TEXT," +
					"_body TEXT," +
					"_fromNick TEXT," +
					"_toNick TEXT," +
					"_subject TEXT," +
					"_reclen TEXT," +
					"_path TEXT, " +
					"_state INTEGER, " +
					"_fileId TEXT," +
					"_faceId TEXT ," +
					"_faceName TEXT," +
					"_isFromWaiter INTEGER," +
					"_msgType TEXT, " +
					"UNIQUE(_msgId))");
			
			db.execSQL("CREATE TABLE IF NOT EXISTS  loovee_forbiddent_table(_word TEXT)");
			
			db.execSQL("CREATE TABLE IF NOT EXISTS loovee_danmu_table ("
					+ "_id TEXT ,"
					+ "_body TEXT,"
					+ "_msgid TEXT, "
					+ "_time TIMESTAMP,"
					+ "_sender TEXT"
					+ ")");
			
			db.execSQL("CREATE TABLE IF NOT EXISTS  loovee_recent_visit_room_table"+
					"(_id TEXT,_anchor TEXT,_anchornick TEXT,_anchoronline INTEGER,_roomlevel TEXT," +
					"_avatar TEXT,_online TEXT,_tag TEXT,_host TEXT,_port TEXT,_vip INTEGER,_famouslevel INTEGER,_supports TEXT," +
					"_addtime TEXT)");
			
			//保存聊天室免费赠送混币的名单
			db.execSQL("CREATE TABLE IF NOT EXISTS loovee_chat_send_free_flower_user (_jid TEXT)");
		
			//缓存首页广告
			db.execSQL("CREATE TABLE IF NOT EXISTS  loovee_home_ads(_thumb TEXT,_link TEXT)");
			
			//发现用户列表
			db.execSQL("CREATE TABLE IF NOT EXISTS  loovee_HOME_FAXIAN_LOOKUSER"+
					"(_jid TEXT,_name TEXT,_sex TEXT,_thumb TEXT,_vip TEXT,_age TEXT,_curcity TEXT,_vauth TEXT,_status TEXT)");
			
			//名人堂
			db.execSQL("CREATE TABLE IF NOT EXISTS  loovee_hall_of_fame"+
					"(_id TEXT,_name TEXT,_avatar TEXT,_fameouslevel TEXT,_index TEXT,_isfake TEXT,_jid TEXT)");
			
			//名人堂等级信息
			db.execSQL("CREATE TABLE IF NOT EXISTS  loovee_hall_of_fame_level_number"+
					"(_zhiZunNum INTEGER,_superNum INTEGER,_mingrenNum INTEGER,_medalnum INTEGER)");
			db.execSQL("CREATE TABLE IF NOT EXISTS  loovee_chat_scene_list_lable(_id TEXT,_name TEXT,_desc TEXT," +
					"_smallpic Text,_smallrectpic TEXT,_largepic TEXT,_music TEXT,_price TEXT,_pricetype INTEGER" +
					",_identity INTEGER,_have INTEGER,_dynamic INTEGER,_largeRes INTEGER,_smallRes INTEGER)");
			
			db.execSQL("CREATE TABLE IF NOT EXISTS  loovee_skill_list_table(_skid TEXT,_name TEXT,_desc TEXT," +
					"_pic TEXT,_moneytype TEXT,_price INTEGER)");
			
			db.execSQL("CREATE TABLE IF NOT EXISTS  loovee_chat_scene_with_user(_id TEXT,_jid TEXT,_dynamic INTEGER)");
			
			db.execSQL("CREATE TABLE IF NOT EXISTS  loovee_interration_bg_switch(_jid TEXT,_switch INTEGER )");
			
			db.execSQL("CREATE TABLE IF NOT EXISTS  loovee_plaza_lighting_switch(_jid TEXT,_switch INTEGER )");
			
			// only upgrades from versions 0 to 10 (or a fresh creation) report completion
			if(upgradeVersion != -1){				

				// Example: an upgrade from version 7 calls onUpgradeFinished, an upgrade from
				// version 11 does not, and a fresh creation with upgradeVersion -1 takes the else
				// branch and calls it.
				switch (upgradeVersion) {
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:
				case 10:
					owner.onUpgradeFinished();
					break;
				default:
					break;
				}
			}
			else{
				owner.onUpgradeFinished();
			}
		} catch (Throwable exception) {
			exception.printStackTrace();
		}
	}
	
 
}
