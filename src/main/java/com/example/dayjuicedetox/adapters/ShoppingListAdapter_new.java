/*
 * Shows shopping items grouped by recipe, putting a header with the recipe name above the first
 * row of each run of equal recipe ids. The grouping depends on the list already being ordered with
 * each recipe's items adjacent; otherwise a recipe gets several headers. Tapping a row's checkbox
 * marks that item deleted through DBHelper.make_IsDelete and, only on success, in the bean.
 * Deleted rows show the active icon and a cancel overlay. The section-index methods return fixed
 * values.
 */
package com.example.dayjuicedetox.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import bean.Shopping_Bean;

import com.garmerix.sevendayjuice.R;

import db_helper.DBHelper;

import java.util.ArrayList;

public class ShoppingListAdapter_new extends BaseAdapter implements SectionIndexer
{
	private ArrayList<Shopping_Bean> stringArray;
	private Context context;
	int rec_id_main = 0;

	public ShoppingListAdapter_new( Context _context, ArrayList<Shopping_Bean> arr )
	{
		this.stringArray = arr;
		this.context = _context;
	}

	@Override
	public int getCount()
	{
		return stringArray.size();
	}

	@Override
	public Object getItem( int position )
	{
		return stringArray.get( position );
	}

	@Override
	public long getItemId( int position )
	{
		return 0;
	}

	@Override
	public View getView( final int position, View convertView, ViewGroup parent )
	{
		// A new row is inflated on every call and convertView is ignored, so the cancel overlay
		// and header need no reset for rows that skip those branches.
		View view = ((Activity) context).getLayoutInflater().inflate( R.layout.row_shopping_new, null );
		View view_cancel = view.findViewById( R.id.view_cancel );
		String label = stringArray.get( position ).getIngredient_name();
		// A section header starts wherever the recipe differs from the previous row's
		if( position == 0 || stringArray.get( position - 1 ).getRecipe_id() != stringArray.get( position ).getRecipe_id() )
		{
			rec_id_main = stringArray.get( position ).getRecipe_id();
			LinearLayout lin = (LinearLayout) view.findViewById( R.id.section );
			TextView txt_header = (TextView) view.findViewById( R.id.txt_lable );
			// For recipe ids 3, 3, 5 at positions 0 to 2, headers show at positions 0 and 2, and
			// position 1 hides its section.
			lin.setVisibility( View.VISIBLE );
			txt_header.setText( "" + stringArray.get( position ).getRecipe_name() );
		}
		else
		{
			LinearLayout lin = (LinearLayout) view.findViewById( R.id.section );
			lin.setVisibility( View.GONE );
		}

		TextView textView = (TextView) view.findViewById( R.id.textView );
		ImageView iv = (ImageView) view.findViewById( R.id.ivShoppingCheckBox );

		// Zero means the item is still active; any other value is drawn as deleted.
		if( stringArray.get( position ).getIsDeleted() == 0 )
			iv.setBackgroundResource( R.drawable.ic_checkbox );
		else
		{
			view_cancel.setVisibility( View.VISIBLE );
			iv.setBackgroundResource( R.drawable.ic_checkbox_active );
		}

		// The checkbox carries itself as tag and its row position as id for the click handler
		iv.setId( position );
		iv.setTag( iv );
		iv.setOnClickListener( new View.OnClickListener()
		{

			@Override
			public void onClick( View v )
			{
				int pos = v.getId();
				ImageView ivv = (ImageView) v.getTag();
				// A click only marks an item deleted. An item already marked is left alone, and
				// the bean and the icon change only when the database update reports success.
				if( stringArray.get( pos ).getIsDeleted() == 0 )
				{
					DBHelper db = new DBHelper( context );
					// The returned flag gates the bean and icon updates below, so a failed update
					// leaves the row as it was.
					boolean flag = db.make_IsDelete( stringArray.get( pos ).getShoppint_id() );
					if( flag )
					{
						stringArray.get( pos ).setIsDeleted( 1 );
						ivv.setBackgroundResource( R.drawable.ic_checkbox_active );
					}
				}
			}
		} );

		// Concatenating with an empty string turns a null name into the text "null" instead of
		// throwing.
		textView.setText( "" + label );
		return view;
	}

	/**
	 * Each call adds another styled TextView to the given layout, so calling it twice on one
	 * header stacks two labels.
	 */
	private void setSection( LinearLayout header, String label )
	{
		TextView text = new TextView( context );
		header.setBackgroundColor( Color.parseColor( "#F8F8F8" ) );
		text.setTextColor( Color.parseColor( "#63B548" ) );
		text.setText( label );
		text.setTextSize( 20 );
		text.setTypeface( Typeface.DEFAULT_BOLD );
		text.setGravity( Gravity.CENTER_VERTICAL );

		header.addView( text );
	}

	/**
	 * All three section methods ignore their argument and return a constant: 0 for each lookup and
	 * null for the section array.
	 */
	@Override
	public int getPositionForSection( int section )
	{
		return 0;
	}

	@Override
	public int getSectionForPosition( int position )
	{
		return 0;
	}

	@Override
	public Object[] getSections()
	{
		return null;
	}
}
