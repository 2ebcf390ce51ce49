package com.prilavio.utils;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the row's views so findViewById runs once per inflated row.
 */
public class CallListAdapter$ViewHolder{
		TextView titleView;
		TextView dateView;
		TextView durationView;
		ImageView photoView;
		ImageView menuButton;
		final CallListAdapter adapter;

		public CallListAdapter$ViewHolder(CallListAdapter adapter){
			this.adapter = adapter;
		}
	}
