/*
 * Holds the SQLite database name and the table and column names for the calendar, recipe and
 * shopping tables, plus one mutable static flag. Several pairs share a value: KEY_INGRED and
 * KEY_INGREDIENTS, KEY_RECIPE_NAME and KEY_NAME, TBL_RECIPE and DB_NAME_RECIPE, TBL_SHOPPING and
 * DB_NAME_SHOPPING. Both names in a pair refer to the same column or table, so changing one of
 * them alone splits code that uses either name.
 */
package com.example.dayjuicedetox.utils;

public class AppConstatnts
{
	public static final String	TBL_CALENDAR			= "tbl_calendar";

	public static final String	KEY_ID					= "ID";

	public static final String	KEY_MEAL_TIME			= "meal_time";

	public static final String	KEY_DAY					= "day";
	public static final String	KEY_COMPLETED			= "completed";

	public static final String	DB_NAME_RECIPE			= "Recipe";
	public static final String	KEY_NAME				= "Name";
	public static final String	KEY_IS_FAVORITE			= "Isfavorite";
	public static final String	KEY_TIMINGS				= "Timings";
	public static final String	KEY_BENEFITS			= "Benefits";
	public static final String	KEY_INGREDIENTS			= "Ingrediants";
	public static final String	KEY_DIRECTIONS			= "Directions";

	public static final String	DB_NAME					= "db_juice_detox";

	public static final String	DB_NAME_SHOPPING		= "Shopping";
	/**
	 * The value must match the column name in the existing schema exactly, spelling included.
	 */
	public static final String	KEY_SHOP_SHOP_ID		= "shoppint_id";
	public static final String	KEY_SHOP_REC_ID			= "recipe_id";
	public static final String	KEY_SHOP_REC_NAME		= "recipe_name";
	public static final String	KEY_SHOP_ING_NAME		= "ingredient_name";
	public static final String	KEY_SHOP_IS_DELETED		= "isDeleted";

	public static final String	KEY_INGRED				= "Ingrediants";
	public static final String	KEY_RECIPE_NAME			= "Name";
	public static final String	TBL_RECIPE				= "Recipe";
	public static final String	TBL_SHOPPING			= "Shopping";

	/**
	 * Unlike the constants this is not final, so any code can change it and the value is shared
	 * process-wide.
	 */
	public static boolean		CreateDB				= false;
}
