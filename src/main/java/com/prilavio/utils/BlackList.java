package com.prilavio.utils;

import android.content.Context;

import java.util.Date;

public class BlackList {
	public String name;
	public String number;
	public long time;
	
	public BlackList(){
		
	}
	public BlackList(Context context,String number){
		this.number = number;
		this.name = Utils.getContactName(context, number);
		// Creation time of the entry, in epoch milliseconds.
		this.time = new Date().getTime();
	}
}
