/*
 * Shows the stored black-list numbers in a list and lets the user add more. onCreate builds the
 * adapter first, because AddBlackListListener and the loader reach it through the public items
 * field. It then shows a loading dialog and hands it to BlackListLoader, whose start call begins
 * the load, and finally asks for an ad.
 */
package com.prilavio.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ListView;

import com.prilavio.R;
import com.prilavio.utils.BlackListAdapter;
import com.telecoming.programmatic.common.ProgrammaticHelper;

import unnamed.AddBlackListListener;
import unnamed.BlackListAdListener;
import unnamed.BlackListLoader;

/**
 * The numbers that the "selected" mode does not record.
 */
public class BlackListActivity extends Activity {

	/**
	 * Public so that AddBlackListListener can put a newly typed entry into the shown list.
	 */
	public BlackListAdapter items;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_black_list);

		items = new BlackListAdapter(this);
		((ListView) findViewById(R.id.black_list)).setAdapter(items);
		findViewById(R.id.add_button).setOnClickListener(new AddBlackListListener(this));

		ProgressDialog progressDialog = ProgressDialog.show(this, null, getString(R.string.loading));
		new BlackListLoader(this, progressDialog).start();

		ProgrammaticHelper.requestAd(this, new BlackListAdListener(this));
	}
}
