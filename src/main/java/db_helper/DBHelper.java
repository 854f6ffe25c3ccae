package db_helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import bean.Shopping_Bean;

import com.example.dayjuicedetox.utils.AppConstatnts;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The Recipe and Shopping tables of db_juice_detox. The calendar keeps tbl_calendar in the same
 * file, opened by itself; this helper leaves that table alone.
 */
public class DBHelper extends SQLiteOpenHelper {

	/** Tab-separated recipes in assets: a header line of Recipe column names, then a line a recipe. */
	private static final String DATA_FILE = "recipes.tsv";

	private final Context context;

	public DBHelper(Context context) {
		super(context, AppConstatnts.DB_NAME, null, 1);
		this.context = context;
	}

	// Also runs on a file the calendar made first: it has no user version yet.
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table if not exists " + AppConstatnts.TBL_RECIPE + " (" + AppConstatnts.KEY_ID
				+ " integer primary key, " + AppConstatnts.KEY_NAME + " text not null, "
				+ AppConstatnts.KEY_IS_FAVORITE + " integer not null default 0, " + AppConstatnts.KEY_TIMINGS
				+ " text, " + AppConstatnts.KEY_BENEFITS + " text, " + AppConstatnts.KEY_INGREDIENTS + " text, "
				+ AppConstatnts.KEY_DIRECTIONS + " text)");
		db.execSQL("create table if not exists " + AppConstatnts.TBL_SHOPPING + " (" + AppConstatnts.KEY_SHOP_SHOP_ID
				+ " integer primary key autoincrement, " + AppConstatnts.KEY_SHOP_REC_ID + " integer not null, "
				+ AppConstatnts.KEY_SHOP_REC_NAME + " text, " + AppConstatnts.KEY_SHOP_ING_NAME + " text not null, "
				+ AppConstatnts.KEY_SHOP_IS_DELETED + " integer not null default 0)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** Fills an empty Recipe table from the data file in assets. */
	public void createDataBase() throws IOException {
		SQLiteDatabase db = getWritableDatabase();
		if (DatabaseUtils.queryNumEntries(db, AppConstatnts.TBL_RECIPE) > 0)
			return;
		BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open(DATA_FILE), "UTF-8"));
		db.beginTransaction();
		try {
			String[] columns = in.readLine().split("\t");
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				String[] cells = line.split("\t");
				ContentValues row = new ContentValues();
				for (int i = 0; i < columns.length; i++)
					row.put(columns[i], cells[i]);
				db.insertOrThrow(AppConstatnts.TBL_RECIPE, null, row);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			in.close();
		}
	}

	/** Every recipe, by name. */
	public Cursor getData() {
		return getReadableDatabase().query(AppConstatnts.TBL_RECIPE, null, null, null, null, null,
				AppConstatnts.KEY_NAME);
	}

	/** The recipes with exactly this name. */
	public Cursor getData(String name) {
		return getReadableDatabase().query(AppConstatnts.TBL_RECIPE, null, AppConstatnts.KEY_NAME + " = ?",
				new String[] { name }, null, null, null);
	}

	/** The recipes marked favourite, by name. */
	public Cursor getData_fav() {
		return getReadableDatabase().query(AppConstatnts.TBL_RECIPE, null, AppConstatnts.KEY_IS_FAVORITE + " = ?",
				new String[] { "1" }, null, null, AppConstatnts.KEY_NAME);
	}

	public void make_favorite(int recipeId, int isFavorite) {
		ContentValues values = new ContentValues();
		values.put(AppConstatnts.KEY_IS_FAVORITE, isFavorite);
		getWritableDatabase().update(AppConstatnts.TBL_RECIPE, values, AppConstatnts.KEY_ID + " = ?",
				new String[] { String.valueOf(recipeId) });
	}

	/** The shopping rows of one recipe. */
	public ArrayList<Shopping_Bean> Get_RC_Ing_shopping(int recipeId) {
		ArrayList<Shopping_Bean> list = new ArrayList<Shopping_Bean>();
		Cursor c = getReadableDatabase().query(AppConstatnts.TBL_SHOPPING, null, AppConstatnts.KEY_SHOP_REC_ID + " = ?",
				new String[] { String.valueOf(recipeId) }, null, null, AppConstatnts.KEY_SHOP_SHOP_ID);
		while (c.moveToNext()) {
			Shopping_Bean bean = new Shopping_Bean();
			bean.setShoppint_id(c.getInt(c.getColumnIndex(AppConstatnts.KEY_SHOP_SHOP_ID)));
			bean.setRecipe_id(recipeId);
			bean.setRecipe_name(c.getString(c.getColumnIndex(AppConstatnts.KEY_SHOP_REC_NAME)));
			bean.setIngredient_name(c.getString(c.getColumnIndex(AppConstatnts.KEY_SHOP_ING_NAME)));
			bean.setIsDeleted(c.getInt(c.getColumnIndex(AppConstatnts.KEY_SHOP_IS_DELETED)));
			list.add(bean);
		}
		c.close();
		return list;
	}

	/** Puts an ingredient of a recipe on the shopping list, once. */
	public void Insert_Recipe_Ing(int recipeId, String ingredientName, String recipeName) {
		SQLiteDatabase db = getWritableDatabase();
		if (DatabaseUtils.queryNumEntries(db, AppConstatnts.TBL_SHOPPING, AppConstatnts.KEY_SHOP_REC_ID + " = ? and "
				+ AppConstatnts.KEY_SHOP_ING_NAME + " = ?", new String[] { String.valueOf(recipeId), ingredientName }) > 0)
			return;
		ContentValues values = new ContentValues();
		values.put(AppConstatnts.KEY_SHOP_REC_ID, recipeId);
		values.put(AppConstatnts.KEY_SHOP_REC_NAME, recipeName);
		values.put(AppConstatnts.KEY_SHOP_ING_NAME, ingredientName);
		db.insert(AppConstatnts.TBL_SHOPPING, null, values);
	}

	public void Delete_RC_Ing(int recipeId, String ingredientName) {
		getWritableDatabase().delete(AppConstatnts.TBL_SHOPPING, AppConstatnts.KEY_SHOP_REC_ID + " = ? and "
				+ AppConstatnts.KEY_SHOP_ING_NAME + " = ?", new String[] { String.valueOf(recipeId), ingredientName });
	}

	/** All shopping rows, those of one recipe next to each other. */
	public Cursor getData_shopping() {
		return getReadableDatabase().query(AppConstatnts.TBL_SHOPPING, null, null, null, null, null,
				AppConstatnts.KEY_SHOP_REC_ID + ", " + AppConstatnts.KEY_SHOP_SHOP_ID);
	}

	/** Ticks one shopping row off; true when it was there. */
	public boolean make_IsDelete(int shoppingId) {
		ContentValues values = new ContentValues();
		values.put(AppConstatnts.KEY_SHOP_IS_DELETED, 1);
		return getWritableDatabase().update(AppConstatnts.TBL_SHOPPING, values, AppConstatnts.KEY_SHOP_SHOP_ID + " = ?",
				new String[] { String.valueOf(shoppingId) }) > 0;
	}

	/** How many items of a recipe are not ticked off yet. */
	public int Check_sub_type_count(int recipeId) {
		return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), AppConstatnts.TBL_SHOPPING,
				AppConstatnts.KEY_SHOP_REC_ID + " = ? and " + AppConstatnts.KEY_SHOP_IS_DELETED + " = ?",
				new String[] { String.valueOf(recipeId), "0" });
	}

	/** Removes every shopping row of a recipe; true when there were any. */
	public boolean Delete_RC_Ing_shopping(int recipeId) {
		return getWritableDatabase().delete(AppConstatnts.TBL_SHOPPING, AppConstatnts.KEY_SHOP_REC_ID + " = ?",
				new String[] { String.valueOf(recipeId) }) > 0;
	}

	public void remove_AllShopping() {
		getWritableDatabase().delete(AppConstatnts.TBL_SHOPPING, null, null);
	}
}
