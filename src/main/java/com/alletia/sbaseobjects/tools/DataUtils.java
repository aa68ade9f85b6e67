package com.alletia.sbaseobjects.tools;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Mutable date. Strings are read and written in the subclass's getDataFormatting() pattern unless
 * another pattern is given.
 */
public abstract class DataUtils {

    private Date data;

    /**
     * Now.
     */
    public DataUtils() {
        data = new Date();
    }

    /**
     * _data in getDataFormatting(); now when it does not parse.
     */
    public DataUtils(String _data) {
        this();
        setData(_data);
    }

    protected abstract String getDataFormatting();

    // ====================================
    // SETTERS
    // ====================================

    /**
     * Parses _data with getDataFormatting(). A string that does not parse leaves the date as it
     * was.
     */
    public void setData(String _data) {
        try {
            data = new SimpleDateFormat(getDataFormatting(), Locale.getDefault()).parse(_data);
        } catch (ParseException e) {
            Log.e(getClass().getSimpleName(), "Error: " + e.getLocalizedMessage());
        }
    }

    public void setData(Date _data) {
        data = _data;
    }

    public void setData(long _millis) {
        data = new Date(_millis);
    }

    /**
     * Sets the day, keeping the time of day. _mes is 0-based, as in Calendar and DatePicker.
     */
    public void setData(int _dia, int _mes, int _any) {
        Calendar cal = getCalendar();
        cal.set(_any, _mes, _dia);
        data = cal.getTime();
    }

    // ====================================
    // GETTERS
    // ====================================

    public Date getData() {
        return data;
    }

    public long getLongData() {
        return data.getTime();
    }

    public String getStringData() {
        return getStringData(getDataFormatting());
    }

    public String getStringData(String _format) {
        return new SimpleDateFormat(_format, Locale.getDefault()).format(data);
    }

    public int getAny() {
        return getCalendar().get(Calendar.YEAR);
    }

    /**
     * 0-based month.
     */
    public int getMes() {
        return getCalendar().get(Calendar.MONTH);
    }

    public int getDia() {
        return getCalendar().get(Calendar.DAY_OF_MONTH);
    }

    public boolean after(Date _data) {
        return data.after(_data);
    }

    private Calendar getCalendar() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(data);
        return cal;
    }
}
