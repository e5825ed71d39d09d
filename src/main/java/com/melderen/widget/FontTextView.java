/*
 * Applies the typeface stored in MainActivity's static field to this TextView from each of its
 * three constructors, but only when the MySPEdit app-font preference is on.
 */
package com.melderen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.melderen.mingjucn.MainActivity;
import com.melderen.mingjucn.db.MySPEdit;

/**
 * 自定义字体View
 */

public class FontTextView extends TextView {
	
	public FontTextView(Context context) {
        super(context);
        setTypefaceName(context);
    }
	
    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypefaceName(context);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypefaceName(context);
    }
    
    /**
     * 设置字体
     * @param context
     */
    private void setTypefaceName(Context context){
    	// The preference is read once, during construction, so changing it later leaves views that
    	// already exist unchanged.
    	if(!MySPEdit.getInstance(context).isAppFont()){
    		return;
    	}
    	try {
			// Any exception is only logged, so the view still gets built with its default font.
			this.setTypeface(MainActivity.typeface);
		} catch (Exception e) {
			e.printStackTrace();
		} 
    }
}
