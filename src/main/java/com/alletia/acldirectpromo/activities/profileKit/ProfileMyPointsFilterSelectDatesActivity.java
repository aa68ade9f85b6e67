package com.alletia.acldirectpromo.activities.profileKit;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.customstuff.ACLFragmentActivity;
import com.alletia.acldirectpromo.databinding.ActivityProfileMyPointsFilterSelectDatesBinding;

/**
 * Lets the user pick a start and end date for the points filter and returns both to the caller. A
 * chosen date is never later than today, and the start is never left after the end.
 */
public class ProfileMyPointsFilterSelectDatesActivity extends ACLFragmentActivity {

    public static final String READABLE_DATE_FORMAT = "dd/MM/yyyy";

    public static final String EXTRA_DATA_INICI = "extra_datainici";
    public static final String EXTRA_DATA_FI = "extra_datafi";

    private ActivityProfileMyPointsFilterSelectDatesBinding mBinding;
    private ProfileMyPointsActivity.MyPointsDate inici, fi, today;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_profile_my_points_filter_select_dates);
        // Captured once when the screen is created. It stays the upper bound for as long as the
        // activity lives.
        today = new ProfileMyPointsActivity.MyPointsDate();

        setupVisibleToolbar(mBinding.toolbar);
        setupToolbar(R.string.profileMyPointsDateFilter_title, true, true, false, false, null);

        Intent intent = getIntent();

        // Si existeixen los extras les recuperem
        if(intent != null) {
            Bundle extras = intent.getExtras();

            inici = new ProfileMyPointsActivity.MyPointsDate(extras.getString(EXTRA_DATA_INICI, ""));
            fi = new ProfileMyPointsActivity.MyPointsDate(extras.getString(EXTRA_DATA_FI, ""));
        }

        mBinding.btnAplicarFechas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });

        mBinding.layoutRowDesde.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePickerDialog(true);
            }
        });

        mBinding.layoutRowHasta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePickerDialog(false);
            }
        });

        // Damos info inicial a las vistas
        mBinding.tvDataDesde.setText(inici.getStringData(READABLE_DATE_FORMAT));
        mBinding.tvDataHasta.setText(fi.getStringData(READABLE_DATE_FORMAT));

        mBinding.btnAplicarFechas.textSize2().bold();
    }

    public void finishWithResult() {
        Intent returnIntent = new Intent();
        // The result keys differ from the input extras EXTRA_DATA_INICI and EXTRA_DATA_FI, so the
        // caller must read "initial_data" and "final_data". The values use getStringData() without
        // a format, unlike the READABLE_DATE_FORMAT text shown on screen.
        returnIntent.putExtra("initial_data", inici.getStringData());
        returnIntent.putExtra("final_data", fi.getStringData());
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Mostramos el DatePickerDialog
     *
     * @param _fromInit Boolean para saber si es el inicio o el final de la fecha.
     */
    private void showDatePickerDialog(final boolean _fromInit) {
        /*
         * Usamos nuestro MyPointsDate para poder obtener el año, mes, y día por separado.
         * Hacemos esto para poder mostrar la fecha respectiva (desde o hasta) al abrir el DatePicker.
         */
        int any, mes, dia;
        // The picker opens on the date currently stored for the row that was tapped.
        if (_fromInit) {
            any = inici.getAny();
            mes = inici.getMes();
            dia = inici.getDia();
        } else {
            any = fi.getAny();
            mes = fi.getMes();
            dia = fi.getDia();
        }

        // Creamos un DatePickerDialog para elegir la fecha inicial y final para ver los puntos del usuario.
        DatePickerDialog dpd = new DatePickerDialog(mContext, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                ProfileMyPointsActivity.MyPointsDate tmp = new ProfileMyPointsActivity.MyPointsDate();
                tmp.setData(dayOfMonth, monthOfYear, year);

                // En caso de que se haya elegido que la fecha inicial o final sea posterior a la actual, ponemos el punto de fecha actual.
                if (tmp.after(today.getData())) {
                    if (_fromInit) {
                        inici.setData(today.getData());
                    } else {
                        fi.setData(today.getData());
                    }
                } else {
                    // De lo contrario almacenamos la fecha correspondiente.
                    if (_fromInit) {
                        inici.setData(dayOfMonth, monthOfYear, year);
                    } else {
                        fi.setData(dayOfMonth, monthOfYear, year);
                    }
                }

                /*
                 * Una vez alterado uno de los datos creamos y comparamos la fecha creada con la fecha
                 * de no cambó pasando su longdate para poder hacer la comparativa.
                 */
                if (inici.after(fi.getData())) {
                    if (_fromInit) {
                        fi.setData(inici.getLongData());
                    } else {
                        inici.setData(fi.getLongData());
                    }
                }

                // Cambiamos la fecha de las vistas, y ponemos el nuevo "filtro" de fecha.
                mBinding.tvDataHasta.setText(fi.getStringData(READABLE_DATE_FORMAT));
                mBinding.tvDataDesde.setText(inici.getStringData(READABLE_DATE_FORMAT));
            }
        }, any, mes, dia);

        // Ponemos false a tod0 lo que sea después de la fecha actual.
        dpd.getDatePicker().setMaxDate(today.getLongData());
        dpd.setTitle("");
        dpd.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });

        dpd.show();
    }
}
