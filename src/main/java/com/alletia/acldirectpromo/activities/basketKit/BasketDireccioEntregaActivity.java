/*
 * Edits a shipping address passed in under KEY_SHIPPING. The four text fields are filled from that
 * ShippingInfo. The save menu item writes the trimmed text back into the same object, returns it
 * with RESULT_OK, and closes the screen.
 */
package com.alletia.acldirectpromo.activities.basketKit;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.customstuff.ACLFragmentActivity;
import com.alletia.acldirectpromo.customstuff.ShippingInfo;
import com.alletia.acldirectpromo.databinding.ActivityBasketDireccioEntregaBinding;

public class BasketDireccioEntregaActivity extends ACLFragmentActivity {

    public static final String KEY_SHIPPING = "shipping";

    private ActivityBasketDireccioEntregaBinding mBinding;
    private ShippingInfo mShipping;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_basket_direccio_entrega);
        setupVisibleToolbar(mBinding.toolbar);
        setupToolbar(R.string.cart_address_label, true, true, false, false, null);

        // The caller must start this activity with a ShippingInfo extra under KEY_SHIPPING.
        // Without any extras, getExtras returns null and this line throws.
        mShipping = getIntent().getExtras().getParcelable(KEY_SHIPPING);

        mBinding.tvAddress.textSize2();
        mBinding.tvCity.textSize2();
        mBinding.tvState.textSize2();
        mBinding.tvZip.textSize2();

        // black() and textSize2() each return the field, which lets setText be chained onto the
        // same view.
        mBinding.etAddress.black().textSize2().setText(mShipping.getAddress());
        mBinding.etCity.black().textSize2().setText(mShipping.getCity());
        mBinding.etState.black().textSize2().setText(mShipping.getState());
        mBinding.etZip.black().textSize2().setText(mShipping.getZip());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.direccio_entrega_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.save:
                // Trimming means input of only spaces is saved as an empty string, and surrounding
                // whitespace is never stored.
                mShipping.setAddress(mBinding.etAddress.getText().toString().trim());
                mShipping.setCity(mBinding.etCity.getText().toString().trim());
                mShipping.setState(mBinding.etState.getText().toString().trim());
                mShipping.setZip(mBinding.etZip.getText().toString().trim());

                Intent returnIntent = new Intent();
                returnIntent.putExtra(KEY_SHIPPING, mShipping);

                // The caller gets the edited object back under the same key; menu items other than
                // save set no result.
                setResult(RESULT_OK, returnIntent);
                finish();
                break;

            default:
                break;
        }

        // The superclass also receives save, even though finish has already been called for it.
        return super.onOptionsItemSelected(item);
    }
}
