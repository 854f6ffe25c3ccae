package com.example.dayjuicedetox.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.garmerix.sevendayjuice.R;

import java.util.ArrayList;

/**
 * Recipe names, one row_receipe row each with the name in R.id.textView. Its filter keeps the
 * names that have a word starting with the search text.
 */
public class RecipeAdapterNew extends ArrayAdapter<String> {

	public RecipeAdapterNew(Context context, int rowLayout, ArrayList<String> names) {
		super(context, rowLayout, R.id.textView, names);
	}
}
