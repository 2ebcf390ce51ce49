package com.prilavio.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavio.R;

import java.util.ArrayList;

import unnamed.BlackListRemoveClickListener;

public class BlackListAdapter extends BaseAdapter{

	private final LayoutInflater inflater;
	private final ArrayList<BlackList> items = new ArrayList<BlackList>();
	private final Context context;

	public BlackListAdapter(Context context){
		inflater = LayoutInflater.from(context);
		this.context = context;
	}
	public static Context getContext(BlackListAdapter adapter){
		return adapter.context;
	}

	public static ArrayList<BlackList> getItems(BlackListAdapter adapter){
		return adapter.items;
	}

	@Override public int getCount() {
		return items.size();
	}

	@Override public BlackList getItem(int i){
		return items.get(i);
	}

	@Override public long getItemId(int i) {
		// Ids are positions, so they shift whenever a row is removed.
		return i;
	}
	
	public void remove(int position){
		// Rows after the removed one move up by one position.
		items.remove(position);
		notifyDataSetChanged();
	}
	
	/**
	 * Replaces the whole list with a copy of the caller's list. A null list is reported and leaves
	 * the adapter empty.
	 */
	public void addAll(ArrayList<BlackList> items){
		try{
			this.items.clear();
			this.items.addAll(items);
		}catch(Exception e){
			Utils.sendExceptionReport(e);
		}
		notifyDataSetChanged();
	}

	public void add(BlackList blackList){
		try{
			// New entries go to the top, at position 0.
			items.add(0,blackList);
		}catch(Exception e){
			Utils.sendExceptionReport(e);
		}
		notifyDataSetChanged();
	}

	@Override public View getView(int i, View view, ViewGroup viewGroup){
		ViewHolder holder;
		if (view == null){
			holder = new ViewHolder(this);
			view = inflater.inflate(R.layout.black_list_adapter, null);

			holder.nameView = (TextView)view.findViewById(R.id.black_list_title);
			holder.numberView = (TextView)view.findViewById(R.id.black_list_number);
			holder.deleteButton = (ImageView)view.findViewById(R.id.delete_black_list_num);

			view.setTag(holder);
		}else{
			holder = (ViewHolder)view.getTag();
		}
		try{
			holder.nameView.setText(items.get(i).name);
			holder.numberView.setText(items.get(i).number);
			
			// Built again on every bind because a recycled row shows a different position.
			holder.deleteButton.setOnClickListener(new BlackListRemoveClickListener(this,i));
		}catch(Exception e){
			Utils.sendExceptionReport(e);
		}

		return view;
	}

	/**
	 * Holds the row's views so findViewById runs once per inflated row.
	 */
	static class ViewHolder{
		TextView nameView;
		TextView numberView;
		ImageView deleteButton;
		final BlackListAdapter adapter;

		ViewHolder(BlackListAdapter adapter){
			this.adapter = adapter;
		}
	}
}
