package com.prilavio.utils;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the row's views so findViewById runs once per inflated row.
 */
public class BlackListAdapter$ViewHolder{
		TextView nameView;
		TextView numberView;
		ImageView deleteButton;
		final BlackListAdapter adapter;

		public BlackListAdapter$ViewHolder(BlackListAdapter adapter){
			this.adapter = adapter;
		}
	}
