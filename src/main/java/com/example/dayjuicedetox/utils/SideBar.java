/*
 * Draws the letters A to Z in 26 equal horizontal bands down the view. On a touch it maps the
 * touch height to a band and scrolls the attached ListView to the first adapter item whose text
 * starts with that letter. setListView must be called before the first touch, because onTouchEvent
 * uses the list directly.
 */
package com.example.dayjuicedetox.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * The A-Z index beside a list: touching a letter moves the list to the first row starting with it.
 */
public class SideBar extends View {
	private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ListView list;

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.DKGRAY);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setListView(ListView list) {
		this.list = list;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Text size is 80% of the smaller of band height and width, so a letter fits both ways;
		// each baseline sits 0.8 of a band below the band's top.
		float step = getHeight() / (float) LETTERS.length();
		paint.setTextSize(Math.min(step, getWidth()) * 0.8f);
		for (int i = 0; i < LETTERS.length(); i++)
			canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f, step * (i + 0.8f), paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Band index from the touch height, clamped to 0..25 so a touch above or below the view
		// still picks A or Z; e.g. on a 260-pixel bar, y=35 gives 35*26/260=3, the letter D.
		int i = Math.max(0, Math.min(LETTERS.length() - 1, (int) (event.getY() * LETTERS.length() / getHeight())));
		ListAdapter adapter = list.getAdapter();
		for (int p = 0; p < adapter.getCount(); p++) {
			// Compares case-insensitively against the item's text. If no item starts with the
			// letter, the list stays where it is. Every touch action, including moves, returns
			// true and so is consumed.
			if (adapter.getItem(p).toString().toUpperCase().startsWith(LETTERS.substring(i, i + 1))) {
				list.setSelection(p);
				break;
			}
		}
		return true;
	}
}
