/*
 * Shows a recipe's ingredients as rows, each with a toggle button whose icon comes from the
 * ingredient bean's checked flag. Tapping the button flips that flag and writes the change through
 * DBHelper: checking inserts a record keyed by the recipe id and ingredient name, together with
 * the recipe name, and unchecking deletes the record for that id and name. The bean list is the
 * only row state, so it and the database are updated in the same click.
 */
package com.example.dayjuicedetox.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import bean.IngredientsBean;
import bean.Shopping_Bean;

import com.garmerix.sevendayjuice.R;
import com.mobsandgeeks.ui.TypefaceTextView;

import db_helper.DBHelper;

import java.util.ArrayList;

public class RecipeIngredientsAdapter extends BaseAdapter {

	private Context context;
	ArrayList<IngredientsBean> alIngredients;
	ArrayList<Shopping_Bean> list_bean_shop = new ArrayList<Shopping_Bean>();
	private int Rec_id;
	private String Rec_Name="";

	public RecipeIngredientsAdapter(Context context, ArrayList<IngredientsBean> alIngredients, int rec_id, String rec_name, ArrayList<Shopping_Bean> list_shop) {
		this.context = context;
		this.alIngredients = alIngredients;
		this.Rec_id = rec_id;
		this.Rec_Name = rec_name;
		this.list_bean_shop = list_shop;
	}

	@Override
	public int getCount() {
		return alIngredients.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// This fresh holder is used only for a newly inflated row; a recycled row swaps in the
		// holder stored in its tag.
		DataHolder holder = new DataHolder();
		if (convertView == null) {
			convertView = li.inflate(R.layout.row_ingredients, parent, false);
			holder.chkBox = (Button) convertView.findViewById(R.id.ivIngredientsCb);
			holder.ingredientName = (TypefaceTextView) convertView.findViewById(R.id.tvIngredientName);
			convertView.setTag(holder);
		} else
			holder = (DataHolder) convertView.getTag();

		// The icon is set on every bind because a recycled button still shows the drawable of the
		// row it last displayed.
		if (alIngredients.get(position).isChecked()) {
			holder.chkBox.setBackgroundResource(R.drawable.ic_cb_added);
		} else {
			holder.chkBox.setBackgroundResource(R.drawable.ic_cb_add);
		}

		// The button carries itself as tag and its row position as id for the click handler
		holder.chkBox.setTag(holder.chkBox);
		// The id is rewritten on each bind so a recycled button reports its current row, e.g. a
		// button first bound at row 2 and later at row 9 reads 9 on click.
		holder.chkBox.setId(position);
		holder.chkBox.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int pos = v.getId();
				Button btn_img = (Button) v.getTag();
				DBHelper db = new DBHelper(context);
				db.getWritableDatabase();
				// The branch is chosen from the bean's flag at click time, so repeated taps
				// alternate between delete and insert for the same ingredient.
				if (alIngredients.get(pos).isChecked()) {
					btn_img.setBackgroundResource(R.drawable.ic_cb_add);
					alIngredients.get(pos).setChecked(false);
					db.Delete_RC_Ing(Rec_id, alIngredients.get(pos).getIngredientName());
				} else {
					db.Insert_Recipe_Ing(Rec_id,alIngredients.get(pos).getIngredientName(), Rec_Name);
					alIngredients.get(pos).setChecked(true);
					btn_img.setBackgroundResource(R.drawable.ic_cb_added);
				}
			}
		});

		if (alIngredients != null) {
			IngredientsBean ingredientsBean = alIngredients.get(position);
			holder.ingredientName.setText(ingredientsBean.getIngredientName());
		}
		return convertView;
	}

	/**
	 * Caches the two child views of a row so recycled rows skip the findViewById lookups.
	 */
	class DataHolder {
		Button chkBox;
		TypefaceTextView ingredientName;
	}
}
