/*
 * Shows the new-account screen: onCreate inflates activity_new_account through data binding and
 * keeps the generated binding in mBind, adding no behaviour of its own.
 */
package com.alletia.acldirectpromo.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.customstuff.ACLFragmentActivity;
import com.alletia.acldirectpromo.databinding.ActivityNewAccountBinding;

public class NewAccountActivity extends ACLFragmentActivity {

	ActivityNewAccountBinding mBind;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mBind = DataBindingUtil.setContentView(this, R.layout.activity_new_account);
	}
}
