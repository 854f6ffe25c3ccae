// Stand-in for the TypefaceTextView library view (com.mobsandgeeks.ui), which no registry serves:
// a plain TextView in the default typeface.
package com.mobsandgeeks.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TypefaceTextView extends TextView {
	public TypefaceTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
