/*
 * Narrows a product list by a point range and by categories, asks the server for matching products
 * and returns them to the calling screen. onCreate reads the range bounds from preferences and the
 * starting values and preselected categories from the intent, styles the views, shows cached
 * categories and then requests fresh ones. Two seek bars map 0..100 onto the bounds through
 * calcularValor; the chosen values live in minHistorial and maxHistorial, and the lower bar is
 * never left above the upper one. The filter button sends the selection and both values and, on
 * success, returns them with the products as the activity result.
 */
package com.alletia.acldirectpromo.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.adapters.FiltresCategoriesRecyclerAdapter;
import com.alletia.acldirectpromo.customstuff.ACLFragmentActivity;
import com.alletia.acldirectpromo.customstuff.views.ACLTextView;
import com.alletia.acldirectpromo.databinding.ActivityFilterBinding;
import com.alletia.acldirectpromo.datamanager.DatamanagerAPI;
import com.alletia.acldirectpromo.datamanager.database.DatabaseMainAppAPI;
import com.alletia.acldirectpromo.datamanager.models.Model_Category;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_3_1;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_4_1;
import com.alletia.acldirectpromo.global.ACLUtils;
import com.alletia.acldirectpromo.global.PreferencesACL;
import com.alletia.acldirectpromo.global.PreferencesStyle;
import com.alletia.sdatamanager.listeners.SDMAPIListener;
import com.alletia.sdatamanager.results.DataManagerResult;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FilterActivity extends ACLFragmentActivity {

    /**
     * Extra with the categories to show as already selected; it becomes mSelecteds and the
     * adapter's starting selection.
     */
    public static final String KEY_ARRAY_FROM_MAIN = "arrayFromMain";
    /**
     * Extras with the starting point values; when absent they fall back to the bounds min and max.
     */
    public static final String KEY_MIN_VALUE = "minValue";
    public static final String KEY_MAX_VALUE = "maxValue";

    private ActivityFilterBinding mBind;
    private FiltresCategoriesRecyclerAdapter mAdapter;
    private GridLayoutManager gridLayoutManager;

    /**
     * min and max are the fixed bounds of the range, while minHistorial and maxHistorial are the
     * values currently chosen, which the seek bar listeners, clearSeekBars and cridaWS41 all read
     * or write.
     */
    int min, max, minHistorial, maxHistorial;
    /**
     * Selection passed in by the caller; once an adapter exists the adapter owns the live
     * selection, so this list is read directly only before then.
     */
    private ArrayList<Model_Category> mSelecteds;

    int color1, color2, color3, color4, color5, color6;
    float size3, size4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_filter);
        setupVisibleToolbar(mBind.toolbar);
        setupToolbar(R.string.filterActivity_title, true, true, false, false, null);

        mBind.btnFiltrar.textSize2().bold();

        // Bounds default to 0 and 999999 when the preferences hold nothing.
        min = PreferencesACL.getInt(mContext, "minPoint", 0);
        max = PreferencesACL.getInt(mContext, "maxPoint", 999999);

        if(getIntent() != null) {
            minHistorial = getIntent().getIntExtra(KEY_MIN_VALUE, min);
            maxHistorial = getIntent().getIntExtra(KEY_MAX_VALUE, max);
        }

        // Converts a value into a 0..100 progress, truncating: min 0, max 1000 and minHistorial
        // 250 give 25.
        int valueSeebarMin = ((minHistorial - min) * 100) / (max - min);
        int valueSeekbarMax = ((maxHistorial - min) * 100) / (max - min);

        // The listeners are attached only later, so these calls do not run calcularValor, and
        // minHistorial and maxHistorial keep the exact values passed in rather than the truncated
        // progress.
        mBind.filters.seekBarDesde.setProgress(valueSeebarMin);
        mBind.filters.seekBarHasta.setProgress(valueSeekbarMax);

        mSelecteds = getIntent().getParcelableArrayListExtra(KEY_ARRAY_FROM_MAIN);

        setBackIcon(R.drawable.navbar_close);
        getFromPreferences();

        amagarTeclat();

        setOnClicks();
        setSeekBarListener();

        // The labels are filled here because the earlier setProgress calls had no listener to fill
        // them.
        mBind.filters.tvDesdeNumber.setText(NumberFormat.getIntegerInstance().format(minHistorial));
        mBind.filters.tvHastaNumber.setText(NumberFormat.getIntegerInstance().format(maxHistorial));

        // Cached categories are shown at once; if the cache is empty the progress bar stays until
        // cridaWS answers, and that answer then updates the same adapter.
        List<Model_Category> array = DatabaseMainAppAPI.getCategories(mContext).getArray();
        if (!array.isEmpty()) {
            setAdapter(array);
            mBind.progressBar.setVisibility(View.GONE);
        }

        cridaWS();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.filtres_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        boolean res;
        // Clearing resets both the category selection and the range, and consumes the event.
        if (id == R.id.action_clear_filters) {
            clearFiltres();
            clearSeekBars();
            res = true;
        } else {
            res = super.onOptionsItemSelected(item);
        }

        return res;
    }

    private void clearFiltres() {
        // Before the categories are shown there is no adapter: the selection to clear is mSelecteds.
        if (mAdapter != null) mAdapter.clearFiltres(); else mSelecteds = new ArrayList<>();
    }

    private void clearSeekBars() {
        // Resets to the full range: 0 maps to min and 100 maps to max. The values and labels are
        // set too, since a bar already at 0 or 100 does not notify.
        minHistorial = calcularValor(mBind.filters.tvDesdeNumber, 0, min, max);
        maxHistorial = calcularValor(mBind.filters.tvHastaNumber, 100, min, max);
        mBind.filters.seekBarDesde.setProgress(0);
        mBind.filters.seekBarHasta.setProgress(100);
    }

    private void getFromPreferences() {
        // Style colours are stored as hex without the "#", which is added before parsing; the
        // default "000000" gives black.
        color1 = Color.parseColor("#" + PreferencesStyle.getString(mContext, "strColor1", "000000"));
        color2 = Color.parseColor("#" + PreferencesStyle.getString(mContext, "strColor2", "000000"));
        color3 = Color.parseColor("#" + PreferencesStyle.getString(mContext, "strColor3", "000000"));
        color4 = Color.parseColor("#" + PreferencesStyle.getString(mContext, "strColor4", "000000"));
        color5 = Color.parseColor("#" + PreferencesStyle.getString(mContext, "strColor5", "000000"));
        color6 = Color.parseColor("#" + PreferencesStyle.getString(mContext, "strColor6", "000000"));

        size3 = PreferencesStyle.getFloat(mContext, "fontSize3", PreferencesStyle.PREF_DEFAULTFONTSIZE);
        size4 = PreferencesStyle.getFloat(mContext, "fontSize4", PreferencesStyle.PREF_DEFAULTFONTSIZE);

        setStylesAndConfig();
    }

    private void setStylesAndConfig() {
        mBind.getRoot().setBackgroundColor(color2);

        setStylesToTextView(mBind.filters.tvFiltrarPorPuntos, color5, size4, "strFontFamily1");
        setStylesToTextView(mBind.filters.tvDesde, color3, size3, "strFontFamily1");
        setStylesToTextView(mBind.filters.tvDesdeNumber, color3, size3, "strFontFamily1b");
        setStylesToTextView(mBind.filters.tvHasta, color3, size3, "strFontFamily1");
        setStylesToTextView(mBind.filters.tvHastaNumber, color3, size3, "strFontFamily1b");
        setStylesToTextView(mBind.filters.tvCategorias, color5, size4, "strFontFamily1");
        setStylesToTextView(mBind.tvNoHiHaCategories, color3, size3, "strFontFamily1");

        mBind.btnFiltrar.setTextColor(color3);
        mBind.btnFiltrar.setTextSize(size3);
        // The font preference holds an asset path passed to Typeface.createFromAsset.
        Typeface tf = Typeface.createFromAsset(getAssets(), PreferencesStyle.getString(mContext, "strFontFamily1b", ""));
        mBind.btnFiltrar.setTypeface(tf);

        // MULTIPLY tints the bars' progress drawable with color4, matching the round 40-pixel
        // thumbs built below.
        mBind.filters.seekBarDesde.getProgressDrawable().setColorFilter(color4, PorterDuff.Mode.MULTIPLY);
        mBind.filters.seekBarHasta.getProgressDrawable().setColorFilter(color4, PorterDuff.Mode.MULTIPLY);

        ShapeDrawable thumb1 = new ShapeDrawable(new OvalShape());
        thumb1.getPaint().setColor(color4);
        thumb1.setIntrinsicHeight(40);
        thumb1.setIntrinsicWidth(40);
        mBind.filters.seekBarDesde.setThumb(thumb1);

        ShapeDrawable thumb2 = new ShapeDrawable(new OvalShape());
        thumb2.getPaint().setColor(color4);
        thumb2.setIntrinsicHeight(40);
        thumb2.setIntrinsicWidth(40);
        mBind.filters.seekBarHasta.setThumb(thumb2);
    }

    /**
     * A colour or size of -1 leaves the view's own value; the font is always applied from the
     * named preference.
     */
    private void setStylesToTextView(ACLTextView _tv, int _color, float _size, String pref_strFontFamily) {
        if (_color != -1) _tv.setTextColor(_color);
        if (_size != -1) _tv.setTextSize(_size);

        Typeface tf = Typeface.createFromAsset(getAssets(), PreferencesStyle.getString(mContext, pref_strFontFamily, ""));
        _tv.setTypeface(tf);
    }

    private void setOnClicks() {
        mBind.btnFiltrar.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Takes the adapter's selection when the categories are shown, otherwise the list
                // passed in.
                final ArrayList<Model_Category> selecteds = mAdapter != null ? mAdapter.getSelecteds() : mSelecteds;
                cridaWS41(selecteds);
            }
        });
    }

    /**
     * _selecteds is what gets returned as "filtres" and what the request sends: the adapter's
     * current selection, or mSelecteds while there is no adapter.
     */
    private void cridaWS41(final ArrayList<Model_Category> _selecteds) {
        // The values the labels show: those passed in until a bar moves, then calcularValor's.
        final int vMinim = minHistorial;
        final int vMaxim = maxHistorial;
        // The values are captured before the request so the result carries what was sent even if a
        // bar moves while waiting. On success the selection, the products and both values go back
        // with RESULT_OK and the screen closes; on failure an error is shown and the screen stays
        // open.
        DatamanagerAPI.Crida_4_1(mContext, _selecteds, vMinim, vMaxim, new SDMAPIListener() {
            @Override public void onCompletion(DataManagerResult _result) {
                if (_result.getWsresult().isOK()) {
                    ResponseWS_4_1 res = (ResponseWS_4_1) _result.getWsresult();
                    final Intent returnIntent = new Intent();
                    returnIntent.putParcelableArrayListExtra("filtres", _selecteds);
                    returnIntent.putParcelableArrayListExtra("productes", res.getArrayProduct());
                    returnIntent.putExtra("pointS", vMinim);
                    returnIntent.putExtra("pointE", vMaxim);
                    setResult(RESULT_OK, returnIntent);
                    finish();
                } else {
                    ACLUtils.showError(mContext,
                            _result.getWsresult().getStrMsg(),
                            getString(R.string.catalogue_error_buying_ok));
                }
            }
        });
    }

    private void setSeekBarListener() {
        mBind.filters.seekBarDesde.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onStopTrackingTouch(SeekBar seekBar) { /* NOT USED */ }

            @Override public void onStartTrackingTouch(SeekBar seekBar) { /* NOT USED */ }

            // calcularValor gives the value that cridaWS41 sends, so the label matches it.
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                minHistorial = calcularValor(mBind.filters.tvDesdeNumber, progress, min, max);

                // Keeps the lower bar at or below the upper one by pushing the upper bar along,
                // whose listener then updates maxHistorial; that listener's own check finds equal
                // progress and sets the same value, which does not notify, so the exchange stops.
                if (progress == mBind.filters.seekBarHasta.getProgress() || progress > mBind.filters.seekBarHasta.getProgress()) {
                    mBind.filters.seekBarHasta.setProgress(progress);
                }
            }
        });

        mBind.filters.seekBarHasta.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onStopTrackingTouch(SeekBar seekBar) { /* NOT USED */ }

            @Override public void onStartTrackingTouch(SeekBar seekBar) { /* NOT USED */ }

            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                maxHistorial = calcularValor(mBind.filters.tvHastaNumber, progress, min, max);

                // Mirror of the lower bar's rule: dragging the upper bar to or below the lower one
                // pulls the lower bar down with it.
                if (progress == mBind.filters.seekBarDesde.getProgress() || progress < mBind.filters.seekBarDesde.getProgress()) {
                    mBind.filters.seekBarDesde.setProgress(progress);
                }
            }
        });
    }

    /**
     * Both listeners and clearSeekBars use this so the label and the stored value always come from
     * the same computation.
     */
    private int calcularValor(ACLTextView _tv, int _progress, int _min, int _max) {
        int dif = _max - _min;
        // Maps the 0..100 progress onto the min..max point range. The long cast keeps
        // dif * progress from overflowing int: min 0, max 999999 and progress 50 give 499999.
        int valor = _min + (int) (((long) dif * _progress) / 100);
        _tv.setText(NumberFormat.getIntegerInstance().format(valor));
        return valor;
    }

    /**
     * Fetches categories from the server. A successful non-empty answer shows the grid and sets or
     * updates the adapter; a successful empty answer changes nothing. On failure a dialog is
     * shown, using the server message as its body when there is one, and the no-categories text
     * replaces the grid only if no cached categories were shown.
     */
    private void cridaWS() {
        DatamanagerAPI.Crida_3_1(mContext, new SDMAPIListener() {
            @Override public void onCompletion(DataManagerResult _result) {
                String title = getString(R.string.filterActivity_wsFilter_error_dialogTitle);
                String body = getString(R.string.filterActivity_wsFilter_error_dialogBody);
                String button = getString(R.string.filterActivity_wsFilter_error_dialogButton);
                if (_result != null) {
                    ResponseWS_3_1 categories = (ResponseWS_3_1) _result.getWsresult();
                    if (categories.isOK()) {
                        ArrayList<Model_Category> arrayC = categories.getArrayCategory();
                        if (arrayC.size() != 0) {
                            mBind.recycler.setVisibility(View.VISIBLE);
                            mBind.progressBar.setVisibility(View.GONE);
                            setAdapter(categories.getArrayCategory());
                        }
                    } else {
                        if (!TextUtils.isEmpty(categories.getStrMsg())) body = categories.getStrMsg();
                        showDialogError(title, body, button);
                        if (mAdapter == null) showNoCategories(); // Algun motiu que no haviem pogut carregar categories.
                    }
                } else {
                    // Error en el datamanager
                    showDialogError(title, body, button);
                    if (mAdapter == null) showNoCategories(); // Algun motiu que no haviem pogut carregar categories.
                }
            }
        });
    }

    /**
     * Only the positive button does anything, dismissing the dialog; nothing is shown without a
     * context.
     */
    private void showDialogError(String _title, String _body, String _button) {
        if (mContext != null) {
            ACLUtils.showAlertDialogCustom(mContext, _title, _body, _button, "", "", true, new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            dialog.dismiss();
                            break;
                        case DialogInterface.BUTTON_NEGATIVE:
                            break;
                        case DialogInterface.BUTTON_NEUTRAL:
                            break;
                    }
                }
            });
        }
    }

    /**
     * Hides the loader, the grid and its heading, and shows the text for having no categories.
     */
    private void showNoCategories() {
        mBind.progressBar.setVisibility(View.GONE);
        mBind.recycler.setVisibility(View.GONE);
        mBind.filters.tvCategorias.setVisibility(View.GONE);
        mBind.tvNoHiHaCategories.setVisibility(View.VISIBLE);
    }

    /**
     * Sorts the given list in place by Model_Category's natural order. The first call builds a
     * two-column grid whose adapter starts from mSelecteds; later calls pass the new list to that
     * same adapter.
     */
    private void setAdapter(List<Model_Category> _array) {
        Collections.sort(_array);
        if (mAdapter == null) {
            gridLayoutManager = new GridLayoutManager(mContext, 2);
            mBind.recycler.setLayoutManager(gridLayoutManager);
            mAdapter = new FiltresCategoriesRecyclerAdapter(mContext, _array, mSelecteds);
            mBind.recycler.setAdapter(mAdapter);
        } else {
            mAdapter.update(_array);
        }
    }
}
