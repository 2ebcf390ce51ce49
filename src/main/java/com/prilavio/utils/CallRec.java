package com.prilavio.utils;

import android.graphics.Bitmap;

import java.io.File;

/**
 * One row of the recordings list; isSelected is its checked state and is changed by the adapter.
 */
public class CallRec {
	public Bitmap photo;
	public String title;
	public boolean isSelected = false;
	public File file;
	public CallDet callDet;
	public String _id;
	
}
