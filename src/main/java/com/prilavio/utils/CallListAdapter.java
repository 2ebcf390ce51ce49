package com.prilavio.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.provider.CallLog;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavio.R;

import java.util.ArrayList;
import java.util.Date;

import unnamed.CallListFilter;

public class CallListAdapter extends BaseAdapter implements Filterable {

	private final LayoutInflater inflater;
	/**
	 * items is what is shown. allItems keeps the full list for filtering and is filled only while
	 * filterable is true.
	 */
	private ArrayList<CallRec> items = new ArrayList<CallRec>();
	public final ArrayList<CallRec> allItems = new ArrayList<CallRec>();
	final View.OnClickListener clickListener;
	private final Context context;

	/**
	 * Must be enabled before addAll, or allItems stays empty and the filter has nothing to work
	 * from.
	 */
	boolean filterable = false;

	/**
	 * Position of the last bound row; it sets the animation direction.
	 */
	private int lastPosition = -1;

	public CallListAdapter(Context context,View.OnClickListener clickListener){
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.clickListener = clickListener;
	}
	public static ArrayList<CallRec> getItems(CallListAdapter adapter){
		return adapter.items;
	}

	public static void setItems(CallListAdapter adapter, ArrayList<CallRec> items){
		adapter.items = items;
	}

	@Override public int getCount(){
		return items.size();
	}

	@Override public CallRec getItem(int i){
		return items.get(i);
	}

	@Override public long getItemId(int i){
		return i;
	}
	
	/**
	 * Removes that row, from allItems too, so a search does not bring it back. A row without a
	 * call-log entry has no call id to look it up by.
	 */
	public void remove(CallRec rec){
		items.remove(rec);
		allItems.remove(rec);
		notifyDataSetChanged();
	}
	
	/**
	 * Titles are compared ignoring case.
	 */
	public boolean isExist(String fileName){
		boolean isExist = false;
		for(int i=0;i<items.size();i++){
			if(items.get(i).title.equalsIgnoreCase(fileName)){
				isExist = true;
				break;
			}
		}
		return isExist;
	}
	
	public void setFilterable(boolean enable){
		filterable = enable;
	}
	

	public void addAll(ArrayList<CallRec> list){
		try{
			items.clear();
			items.addAll(list);
			if(filterable){
				allItems.clear();
				allItems.addAll(list);
			}
		}catch(Exception e){
			Utils.sendExceptionReport(e);
		}
		notifyDataSetChanged();
	}

	public ArrayList<CallRec> getSelectedAll(){
		ArrayList<CallRec> selected = new ArrayList<CallRec>();
		for(CallRec record:items){
			if(record.isSelected)
				selected.add(record);
		}
		return selected;
	}

	public boolean isSelected(int position){
		return items.get(position).isSelected;
	}

	/**
	 * Toggles one row. Without multi-select every other row is cleared, so an out-of-range
	 * position then clears all rows.
	 */
	public void changeSelection(int position,boolean isMultiSelect){
		for(int i = 0;i < items.size();i++){
			if(position == i){
				items.get(i).isSelected = !items.get(i).isSelected;
			}else if(!isMultiSelect){
				items.get(i).isSelected = false;
			}
		}
		notifyDataSetChanged();

	}

	/**
	 * Leaves exactly one row selected; -1 or any out-of-range position clears all rows.
	 */
	public void setSelection(int position){
		for(int i = 0;i < items.size();i++){
			items.get(i).isSelected = position == i;
		}
		notifyDataSetChanged();
	}
	
	/**
	 * Selects every row whose title matches ignoring case. Returns the last match's position, or
	 * -1 if none.
	 */
	public int setSelection(String fileName){
		int position = -1;
		for(int i = 0;i < items.size();i++){
			if(items.get(i).title.equalsIgnoreCase(fileName)){
				items.get(i).isSelected = true;
				position = i;
			}else{
				items.get(i).isSelected = false;
			}
		}
		notifyDataSetChanged();
		return position;
	}

	public void selectAll(boolean select){
		for(int i = 0;i < items.size();i++){
			items.get(i).isSelected = select;
		}
		notifyDataSetChanged();

	}

	@Override public View getView(int i,View view,ViewGroup viewGroup){
		ViewHolder holder;
		if(view == null){
			holder = new ViewHolder(this);
			view = inflater.inflate(R.layout.row_home, null);

			holder.titleView = (TextView)view.findViewById(R.id.title);
			holder.dateView = (TextView)view.findViewById(R.id.date);
			holder.durationView = (TextView)view.findViewById(R.id.duration);
			holder.menuButton = (ImageView)view.findViewById(R.id.menu_button);
			// Set once per inflated row. Each bind puts the row's CallRec in the button tag so the
			// listener knows which record it is.
			holder.menuButton.setOnClickListener(clickListener);
			holder.photoView = (ImageView)view.findViewById(R.id.photo);

			// The photo view is sized to the placeholder's intrinsic size, so contact photos and
			// the placeholder take the same box.
			Drawable placeHolder = context.getResources().getDrawable(R.drawable.no_photo);
			ViewGroup.LayoutParams layoutParams = holder.photoView.getLayoutParams();
			layoutParams.height = placeHolder.getIntrinsicHeight();
			layoutParams.width = placeHolder.getIntrinsicWidth();
			holder.photoView.setLayoutParams(layoutParams);

			view.setTag(holder);
		}else{
			holder = (ViewHolder)view.getTag();
		}
		try{
			holder.menuButton.setTag(items.get(i));
			holder.titleView.setText(items.get(i).title);

			// The date is shown relative to now in abbreviated form.
			if(items.get(i).callDet != null) holder.dateView.setText(DateUtils.getRelativeTimeSpanString(items.get(i).callDet.callDate,new Date().getTime(),0,DateUtils.FORMAT_ABBREV_RELATIVE));

			if(items.get(i).photo != null){
				holder.photoView.setImageBitmap(items.get(i).photo);
			}else{
				holder.photoView.setImageResource(R.drawable.no_photo);
			}

			// formatElapsedTime takes seconds, e.g. 125 shows as 2:05.
			if(items.get(i).callDet != null) holder.durationView.setText(DateUtils.formatElapsedTime(items.get(i).callDet.callDuration));
			
			if(items.get(i).callDet != null) {
				switch(items.get(i).callDet.callType){
					case CallLog.Calls.OUTGOING_TYPE:
						holder.dateView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.outgoing),null,null,null);
						break;
					case CallLog.Calls.INCOMING_TYPE:
						holder.dateView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.incoming),null,null,null);
						break;
					case CallLog.Calls.MISSED_TYPE:
						holder.dateView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.missed),null,null,null);
						break;
					default:
						holder.dateView.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
						break;
				}
			}else {
				// Removes the date, duration and type icon a recycled row may still carry.
				holder.dateView.setText("");
				holder.durationView.setText("");
				holder.dateView.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
			}

			// Moving to a higher position slides the row up from the bottom; moving back slides it
			// down from the top.
			Animation animation = AnimationUtils.loadAnimation(context,
					(i > lastPosition) ? R.anim.up_from_bottom
							: R.anim.down_from_top);
			view.startAnimation(animation);
			lastPosition = i;

		}catch(Exception e){
			Utils.sendExceptionReport(e);
		}

		return view;
	}

	@Override
	public Filter getFilter(){
		// No filter unless filtering was enabled.
		return filterable ? new CallListFilter(this) : null;
	}

	/**
	 * Holds the row's views so findViewById runs once per inflated row.
	 */
	static class ViewHolder{
		TextView titleView;
		TextView dateView;
		TextView durationView;
		ImageView photoView;
		ImageView menuButton;
		final CallListAdapter adapter;

		ViewHolder(CallListAdapter adapter){
			this.adapter = adapter;
		}
	}
}
