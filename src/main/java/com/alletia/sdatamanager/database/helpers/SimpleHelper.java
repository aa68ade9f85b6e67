package com.alletia.sdatamanager.database.helpers;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.TableUtils;
import com.alletia.sdatamanager.database.executors.OperationExecutorHelper;
import com.alletia.sdatamanager.database.results.BasicDBResult;
import com.alletia.sdatamanager.database.results.SimpleResult;
import com.alletia.sdatamanager.model.BasicModel;

import java.util.List;

/**
 * Its a complete CRUD helper
 */
public abstract class SimpleHelper
{
    /**
     * Prefix of strMsg when create fails. create appends the method name, giving "Error in
     * Operation Executor! Method:create".
     */
    public static final String ERROR_MSG = "Error in Operation Executor! Method:";
    public static final String TAG = "SimpleHelper";

    /**
     * This Method will delete all models in model class given
     *
     * @param c Context
     * @param _dbHelperClass Database Helper class
     * @param _dbName Database name
     * @return OperationExecutorHelper
     */
    public OperationExecutorHelper deleteAll(Context c, Class _dbHelperClass, String _dbName)
    {
        return new deleteAll(c, _dbHelperClass, _dbName);
    }

    /**
     * @param c Context
     * @return OperationExecutorHelper
     */
    public OperationExecutorHelper getAll(Context c, Class _dbHelperClass, String _dbName)
    {
        return new getAll(c, _dbHelperClass, _dbName);
    }

    /**
     * This Method will insert / update all models in model class given
     *
     * @param c Context
     * @param items ITEMS MODELS TO INSERT
     * @return OperationExecutorHelper
     */
    public OperationExecutorHelper create(Context c, Class _dbHelperClass, String _dbName, BasicModel...items)
    {
        return new doCreate(c, _dbHelperClass, _dbName, items);
    }

    /**
     * This Method will update one field for one models in database model
     *
     * @param c Context
     * @param whereField WHERE CLAUSE 1
     * @param whereValue WHERE CLAUSE 2
     * @param field FIELD TO CHANGE TARGET
     * @param value NEW VALUE FOR FIELD
     * @return OperationExecutorHelper
     */
    public OperationExecutorHelper update(Context c, Class _dbHelperClass, String _dbName, String whereField, String whereValue, String field, Object value)
    {
        return new update(c, _dbHelperClass, _dbName, whereField, whereValue, field, value);
    }

    /**
     * This Method will delete the given model
     *
     * @param c
     * @param _dbHelperClass
     * @param _dbName
     * @param value
     * @return
     */
    public OperationExecutorHelper delete(Context c, Class _dbHelperClass, String _dbName, Object value)
    {
        // The DAO's delete removes the row by the given object's id.
        return new delete(c, _dbHelperClass, _dbName, value);
    }

    /**
     * This Method will retrieve as many models as models founds when query is executed with a given field and value
     *
     * @param c
     * @param _dbHelperClass
     * @param _dbName
     * @param field
     * @param value
     * @return
     */
    public OperationExecutorHelper getField(Context c, Class _dbHelperClass, String _dbName, String field, Object value){
        return new getField(c, _dbHelperClass, _dbName, field, value);
    }

    /**
     * This Method will retrieve as many models as models founds when query is executed with a given field and boolean value
     *
     * @param c
     * @param _dbHelperClass
     * @param _dbName
     * @param field
     * @param value
     * @return
     */
    public OperationExecutorHelper getBoolean(Context c, Class _dbHelperClass, String _dbName, String field, boolean value){
        return new getBoolean(c, _dbHelperClass, _dbName, field, value);
    }

    /**
     * This Method will retrieve as many models as models founds when query is executed with a given Fields and Values
     *
     * @param c
     * @param _dbHelperClass
     * @param _dbName
     * @param field
     * @param value
     * @return
     */
    public OperationExecutorHelper getObjSelectingByFieldsAndValues(Context c, Class _dbHelperClass, String _dbName, String[] field, Object[] value){
        return new getObjSelectingByFieldsAndValuesTransaction(c, _dbHelperClass, _dbName, field, value);
    }

    /**
     * This Method will delete as many models as models founds when query is executed with a given Fields and Values
     *
     * @param c
     * @param _dbHelperClass
     * @param _dbName
     * @param field
     * @param value
     * @return
     */
    public OperationExecutorHelper deleteWhere(Context c, Class _dbHelperClass, String _dbName, String[] field, Object[] value) {
        return new deleteWhere(c,_dbHelperClass,_dbName,field,value);
    }

    /**
     * This Method will retrieve all Models stored in database where any of the given fields has the matching value,
     * joined with OR
     *
     * @param c
     * @param _dbHelperClass
     * @param _dbName
     * @param fields
     * @param values
     * @return
     */
    public OperationExecutorHelper getFieldsOr(Context c, Class _dbHelperClass, String _dbName, String[] fields, Object[] values)
    {
        return new getFieldsOr(c, _dbHelperClass, _dbName, fields, values);
    }

    public OperationExecutorHelper getFieldsOr(Context c, Class _dbHelperClass, String _dbName, String[] fields, Object[] values,
                                               String[] andFields, Object[] andValues) {
        return new getFieldsOr(c, _dbHelperClass, _dbName, fields,values, andFields, andValues);
    }

    /**
     * This Method will retrieve all Models stored into database where the given field has one of the given values
     *
     * @param c
     * @param _dbHelperClass
     * @param _dbName
     * @param field
     * @param values
     * @return
     */
    public OperationExecutorHelper getFieldsOr(Context c, Class _dbHelperClass, String _dbName, String field, Object[] values)
    {
        // Repeats the field once per value so the array overload can pair them by index. For
        // example, field "id" with values {1, 2, 3} gives id = 1 OR id = 2 OR id = 3. An empty
        // values array adds no condition.
        String[] fields = new String[values.length];
        for (int i = 0; i < values.length; i++)
        {
            fields[i] = field;
        }

        return getFieldsOr(c, _dbHelperClass, _dbName, fields, values);
    }

    /**
     * This Method will retrieve all Models stored into database where the given field has one of the given values,
     * also matching every AND field with its value
     *
     * @param c
     * @param _dbHelperClass
     * @param _dbName
     * @param field
     * @param values
     * @return
     */
    public OperationExecutorHelper getFieldsOr(Context c, Class _dbHelperClass, String _dbName, String field, Object[] values,
                                               String[] andFields, Object[] andValues)
    {
        // Same expansion as above, with the AND pairs passed through unchanged.
        String[] fields = new String[values.length];
        for (int i = 0; i < values.length; i++)
        {
            fields[i] = field;
        }

        return getFieldsOr(c, _dbHelperClass, _dbName, fields, values, andFields, andValues);
    }

    /**
     * This action will create RESULT Object Item with data provided
     *
     * @param items ITEM MODELS
     * @return BasicModel
     */
    public BasicModel getResult(List<BasicModel> items)
    {
        // Wraps the list for setResultObject. The int overload wraps an affected-row count
        // instead.
        return new SimpleResult(items);
    }

    /**
     * This action will create RESULT Object Item with data provided
     *
     * @param affectedItems AFFECTED
     * @return BasicModel
     */
    public BasicModel getResult(int affectedItems)
    {
        return new SimpleResult(affectedItems);
    }


    /**
     * Every operation in this helper works on this model class. getModelDao and
     * TableUtils.clearTable receive it.
     */
    public abstract Class getModel();

    public abstract Class getHelperClass();

    public abstract String getDBName();

    /*
    Returns the model name + _Helper
     */
    public String getTag()
    {
        // A model class named User gives "User_Helper". create uses it as its log tag.
        return getModel().getSimpleName() + "_Helper";
    }

    /**
     * Insert / Update given objects on List
     *
     * @param dBHelper
     * @param items
     * @return
     */
    public BasicDBResult create(DatabaseModelHelper dBHelper, BasicModel...items)
    {
        BasicDBResult dbResult = new BasicDBResult();
        boolean ok = true;

        try
        {
            // A null items array is KO with "No items". An empty array skips the loop and stays
            // OK.
            if (items != null)
            {
                Log.i(getTag(), "Creating: " + items.length + " items");

                // There is no transaction. Each item is written on its own, a failed item does not
                // stop the loop, and items written before an exception stay stored.
                for (BasicModel item : items)
                {
                    // createOrUpdate inserts when the id is not found and updates otherwise. If
                    // neither flag is set, nothing was written for that item.
                    Dao.CreateOrUpdateStatus status = ((RuntimeExceptionDao) dBHelper.getModelDao(getModel())).createOrUpdate(item);

                    if (!status.isCreated() && !status.isUpdated())
                    {
                        ok = false;
                        Log.e(getTag(), "Error creating: " + item);
                    }
                }

                Log.i(getTag(), "Done");
            }
            else
            {
                ok = false;
                Log.e(TAG, "No items");
            }

            // Empty message on success. If any item failed, the message names the method.
            dbResult.setStrMsg(ok ? "" : ERROR_MSG + "create");
        }
        catch (Exception e)
        {
            ok = false;
            Log.e(getTag(), "Error: " + e.getLocalizedMessage(), e);
            // The exception's own message replaces the generic one.
            dbResult.setStrMsg(e.getMessage());
        }

        // OK only when every item was created or updated and no exception was thrown.
        dbResult.setStrResult(ok ? "OK" : "KO");

        return dbResult;
    }

    /**
     * Returns all Models got given DataBase Helper
     * Returns all Models that have a in a given field one of the given values
     *
     * @param dBHelper
     * @param field
     * @param values
     * @return
     */
    public BasicDBResult getAllIn(DatabaseModelHelper dBHelper, String field, Object[] values)
    {
        // One copy of the field per value, matched with OR. No AND conditions are added.
        String[] fields = new String[values.length];

        for (int i = 0; i < fields.length; i++)
        {
            fields[i] = field;
        }
        return getFieldsOr(dBHelper, fields, values, null, null);
    }

    /**
     * Returns all Models got given DataBase Helper
     * Returns all Models that have a in a given field one of the given values
     *
     * @param dBHelper
     * @param field
     * @param values
     */
    public BasicDBResult getAllIn(DatabaseModelHelper dBHelper, String field, Object[] values,
                                  String[] andFields, Object[] andValues) {
        String[] fields = new String[values.length];
        for (int i = 0; i < fields.length; i++) {
            fields[i] = field;
        }
        return getFieldsOr(dBHelper, fields, values, andFields, andValues);
    }


    /**
     * Returns all Models got given DataBase Helper
     *
     * @param dBHelper
     * @return
     */
    public BasicDBResult getAll(DatabaseModelHelper dBHelper)
    {
        // As in the other query methods, only the failure path sets strResult and strMsg. On
        // success only the result object is filled.
        BasicDBResult result = new BasicDBResult();

        try
        {
            // With no rows, an empty list is wrapped in the SimpleResult.
            List<BasicModel> objs = (List<BasicModel>) dBHelper.getModelDao(getModel()).queryForAll();
            result.setResultObject(getResult(objs));
        }
        catch (Exception e)
        {
            Log.e(TAG, ERROR_MSG + e.getLocalizedMessage(), e);
            result.setStrResult("KO");
            result.setStrMsg(e.getMessage());
        }

        return result;
    }


    /**
     * Returns the affected rows got given database helper
     * It updates one column on the rows where whereField equals whereValue. NOT TRANSACTION
     *
     * @param dBHelper
     * @param whereField
     * @param whereValue
     * @param field
     * @param value
     * @return
     */
    public BasicDBResult update(DatabaseModelHelper dBHelper, String whereField, Object whereValue, String field, Object value)
    {
        BasicDBResult result = new BasicDBResult();
        try
        {
            getModel();
            // The raw cast types the DAO's update builder with Integer ids, whatever id type the
            // DAO declares.
            UpdateBuilder<BasicModel, Integer> builder = (UpdateBuilder<BasicModel, Integer>) (UpdateBuilder) dBHelper.getModelDao(getModel()).updateBuilder();
            // Every row where whereField equals whereValue gets the new value. SimpleResult
            // carries the number of rows changed.
            builder.where().eq(whereField, whereValue);
            builder.updateColumnValue(field, value);
            int completed = builder.update();
            result.setResultObject(getResult(completed));
        }
        catch (Exception e)
        {
            Log.e(TAG, ERROR_MSG + e.getLocalizedMessage(), e);
            result.setStrResult("KO");
            result.setStrMsg(e.getMessage());
        }
        return result;
    }

    /**
     * Returns all Models stored given DataBase Helper
     * Returns all Models that have a in a given field any value where == to value given
     * @param dBHelper
     * @param field
     * @param value
     * @return
     */
    public BasicDBResult getField(DatabaseModelHelper dBHelper, String field, Object value)
    {
        BasicDBResult result = new BasicDBResult();
        try
        {
            // queryForEq matches by equality. getBoolean below differs only in passing a boxed
            // boolean.
            List<BasicModel> objs = (List<BasicModel>) dBHelper.getModelDao(getModel()).queryForEq(field, value);
            result.setResultObject(getResult(objs));
        }
        catch (Exception e)
        {
            Log.e(TAG, ERROR_MSG + e.getLocalizedMessage(), e);
            result.setStrResult("KO");
            result.setStrMsg(e.getMessage());
        }

        return result;
    }

    /**
     * Returns all Models stored given DataBase Helper
     * Returns all Models that have a in a given field any value where == to value given
     * @param dBHelper
     * @param field
     * @param value
     * @return
     */
    public BasicDBResult getBoolean(DatabaseModelHelper dBHelper, String field, boolean value){
        BasicDBResult result = new BasicDBResult();
        try
        {
            List<BasicModel> objs = (List<BasicModel>) dBHelper.getModelDao(getModel()).queryForEq(field, value);
            result.setResultObject(getResult(objs));
        }
        catch (Exception e)
        {
            Log.e(TAG, ERROR_MSG + e.getLocalizedMessage(), e);
            result.setStrResult("KO");
            result.setStrMsg(e.getMessage());
        }

        return result;
    }

    /**
     * Delete all given by the object
     *
     * @param dBHelper
     * @param object
     * @return
     */
    public BasicDBResult delete(DatabaseModelHelper dBHelper, Object object)
    {
        BasicDBResult result = new BasicDBResult();
        try
        {
            // The raw cast lets any Object through. The DAO deletes by that object's id and
            // returns the row count.
            int c = ((RuntimeExceptionDao) dBHelper.getModelDao(getModel())).delete(object);
            result.setResultObject(getResult(c));
        }
        catch (Exception e)
        {
            Log.e(TAG, ERROR_MSG + e.getLocalizedMessage(), e);
            result.setStrResult("KO");
            result.setStrMsg(e.getMessage());
        }

        return result;
    }

    /**
     * Delete all items where [field] = [value]
     * @param dBHelper
     * @param field
     * @param values
     * @return
     */
    public BasicDBResult deleteWhere(DatabaseModelHelper dBHelper, String[] field, Object[] values){
        BasicDBResult result = new BasicDBResult();
        try{
            DeleteBuilder builder = dBHelper.getModelDao(getModel()).deleteBuilder();
            Where where = builder.where();
            // Pairs are joined with AND by index: fields {"a", "b"} with values {1, 2} delete rows
            // where a = 1 AND b = 2. values must be at least as long as field; a shorter array
            // throws inside the try and the result is KO.
            for(int i = 0; i < field.length; i++){
                if(i > 0){
                    where.and();
                }
                where.eq(field[i], values[i]);
            }

            int c =  builder.delete();
            result.setResultObject(getResult(c));
        } catch (Exception e){
            Log.e(TAG, ERROR_MSG + e.getLocalizedMessage(), e);
            result.setStrResult("KO");
            result.setStrMsg(e.getMessage());
        }
        return result;
    }

    /**
     * Returns all items stored in database where [field] = [value]
     * @param dBHelper
     * @param field
     * @param values
     * @return
     */
    public BasicDBResult getObjSelectingByFieldsAndValues(DatabaseModelHelper dBHelper,
                                                          String[] field, Object[] values){
        BasicDBResult result = new BasicDBResult();
        try{
            QueryBuilder builder =  dBHelper.getModelDao(getModel()).queryBuilder();
            Where where = builder.where();

            // Same AND pairing as deleteWhere, but the matching rows are returned instead of
            // deleted.
            for(int i = 0; i < field.length; i++){
                if(i > 0){
                    where.and();
                }

                where.eq(field[i], values[i]);
            }

            List<BasicModel> objs = where.query();
            result.setResultObject(getResult(objs));

        } catch (Exception e){
            Log.e(TAG, ERROR_MSG + e.getLocalizedMessage(), e);
            result.setStrResult("KO");
            result.setStrMsg(e.getMessage());
        }

        return result;
    }

    /**
     * Returns all items in [model] stored in database where [field] = [values[i]]
     * @param dBHelper
     * @param field
     * @param values
     * @return
     */
    public BasicDBResult getFieldsOr(DatabaseModelHelper dBHelper, String[] field, Object[] values
                                     , @Nullable String[] andField, @Nullable Object[] andValues)
    {
        BasicDBResult result = new BasicDBResult();
        try
        {
            QueryBuilder builder = dBHelper.getModelDao(getModel()).queryBuilder();
            // field and values are paired by index. values must be at least as long as field, or
            // the index error is caught and the result is KO.
            Where where = builder.where();

            //EQ between every field in a model, with every value given, with an OR for separate every field.
            //and AND  clausules to separate among different fields
            for (int i = 0; i < field.length; i++){
                if(i > 0){ //Don't add the OR condition 1st time
                    where.or();
                }

                where.eq(field[i], values[i]);
            }

            //We also add the AND conditions for other fields
            if(andField != null && andField.length > 0) {
                // and() comes before each pair and is added after the OR chain. With fields {"id",
                // "id"}, values {1, 2}, andField {"active"} and andValues {true}, the clauses are
                // built as id = 1 OR id = 2 AND active = true. andValues must be non-null and at
                // least as long as andField.
                for (int i = 0; i < andField.length; i++) {
                    where.and();
                    where.eq(andField[i], andValues[i]);
                }
            }

            List<BasicModel> objs = where.query();
            result.setResultObject(getResult(objs));

        }
        catch (Exception e)
        {
            Log.e(TAG, ERROR_MSG + e.getLocalizedMessage(), e);
            result.setStrResult("KO");
            result.setStrMsg(e.getMessage());
        }

        return result;
    }

    /**
     *  Clear all items in a table
     *
     * @param dBHelper
     */
    public void clean(DatabaseModelHelper dBHelper)
    {
        try
        {
            // Removes every row of the model's table and keeps the table. Failures are only
            // logged, and this method returns nothing.
            TableUtils.clearTable(dBHelper.getConnectionSource(), getModel());
        }
        catch (Exception e)
        {
            Log.e(TAG, ERROR_MSG + e.getLocalizedMessage(), e);
        }
    }


    /*
    CLASSES USED FOR THREADS TRANSACTIONS
     */

    protected class doCreate extends OperationExecutorHelper
    {
        private BasicModel[] items;

        public doCreate(Context _context, Class _dbHelperClass, String _dbName, BasicModel...items)
        {
            super(_context, _dbHelperClass, _dbName);
            this.items = items;
        }

        @Override
        public BasicDBResult processingMethod()
        {
            // These inner classes are not static, so processingMethod calls the enclosing
            // SimpleHelper's method, which uses that helper's getModel().
            return create(DBhelper, items);
        }
    }

    protected class getAll extends OperationExecutorHelper
    {
        public getAll(Context _context, Class _dbHelperClass, String _dbName)
        {
            super(_context, _dbHelperClass, _dbName);
        }

        @Override
        public BasicDBResult processingMethod()
        {
            return getAll(DBhelper);
        }
    }

    protected class getAllIn extends OperationExecutorHelper
    {
        private String field;
        private Object[] values;

        public getAllIn(Context _context, Class _dbHelperClass, String _dbName, String field, Object[] values)
        {
            super(_context, _dbHelperClass, _dbName);
            this.field = field;
            this.values = values;
        }

        @Override
        public BasicDBResult processingMethod()
        {
            return getAllIn(DBhelper, field, values);
        }
    }

    protected class getField extends OperationExecutorHelper{
        private String field;
        private Object value;

        public getField(Context _context, Class _dbHelperClass, String _dbName, String field, Object value){
            super(_context, _dbHelperClass, _dbName);
            this.field = field;
            this.value = value;
        }

        @Override
        public BasicDBResult processingMethod(){
            return getField(DBhelper, field, value);
        }
    }

    protected class getBoolean extends OperationExecutorHelper{
        private String field;
        private boolean value;

        public getBoolean(Context _context, Class _dbHelperClass, String _dbName, String field, boolean value){
            super(_context, _dbHelperClass, _dbName);
            this.field = field;
            this.value = value;
        }

        @Override
        public BasicDBResult processingMethod(){
            return getBoolean(DBhelper, field, value);
        }
    }

    protected class update extends OperationExecutorHelper
    {
        private String whereField;
        private String whereValue;
        private String field;
        private Object value;

        public update(Context _context, Class _dbHelperClass, String _dbName, String whereField, String whereValue, String field, Object value)
        {
            super(_context, _dbHelperClass, _dbName);
            this.whereField = whereField;
            this.whereValue = whereValue;
            this.field = field;
            this.value = value;
        }

        @Override
        public BasicDBResult processingMethod()
        {
            return update(DBhelper, whereField, whereValue, field, value);
        }
    }

    protected class delete extends OperationExecutorHelper
    {
        private Object object;

        public delete(Context _context, Class _dbHelperClass, String _dbName, Object object)
        {
            super(_context, _dbHelperClass, _dbName);
            this.object = object;
        }

        @Override
        public BasicDBResult processingMethod()
        {
            return delete(DBhelper, object);
        }
    }

    protected class deleteWhere extends OperationExecutorHelper{
        private String[] field;
        private Object[] value;

        public deleteWhere(Context _context, Class _dbHelperClass, String _dbName, String[] field, Object[] value){
            super(_context, _dbHelperClass, _dbName);
            this.field = field;
            this.value = value;
        }

        /**
         * Single-field form. It wraps the field and value into one-element arrays so the AND loop
         * in deleteWhere handles them.
         */
        public deleteWhere(Context _context, Class _dbHelperClass, String _dbName, String field, Object value){
            super(_context, _dbHelperClass, _dbName);
            this.field = new String[]{field};
            this.value = new Object[]{value};
        }

        @Override
        public BasicDBResult processingMethod(){
            return deleteWhere(DBhelper, field, value);
        }
    }

    protected class getObjSelectingByFieldsAndValuesTransaction extends OperationExecutorHelper {
        private String field[];
        private Object value[];

        public getObjSelectingByFieldsAndValuesTransaction(Context _context, Class _dbHelperClass, String _dbName, String[] field, Object[] value){
            super(_context, _dbHelperClass, _dbName);
            this.field = field;
            this.value = value;
        }

        @Override
        public BasicDBResult processingMethod(){
            return getObjSelectingByFieldsAndValues(DBhelper, field, value);
        }
    }

    protected class deleteAll  extends  OperationExecutorHelper{
        public deleteAll(Context _context, Class _dbHelperClass, String _dbName){
            super(_context, _dbHelperClass, _dbName);
        }

        @Override
        public BasicDBResult processingMethod(){
            // Returns null rather than a BasicDBResult, since clean only logs its failures.
            clean(DBhelper);
            return null;
        }
    }

    protected class getFieldsOr extends OperationExecutorHelper
    {
        private String[] field;
        private Object[] value;
        private  String[] andField;
        private  Object[] andValue;

        public getFieldsOr(Context _context, Class _dbHelperClass, String _dbName, String[] field, Object[] value)
        {
            super(_context, _dbHelperClass, _dbName);
            this.field = field;
            this.value = value;
            // With null AND arrays, getFieldsOr skips the AND loop and applies only the OR chain.
            this.andField = null;
            this.andValue = null;
        }

        public getFieldsOr(Context _context, Class _dbHelperClass, String _dbName, String[] field, Object[] value,
                           String[] andField, Object[] andValue){
            super(_context, _dbHelperClass, _dbName);
            this.field = field;
            this.value = value;
            this.andField = andField;
            this.andValue = andValue;
        }

        @Override
        public BasicDBResult processingMethod()
        {
            return getFieldsOr(DBhelper, field, value, andField, andValue);
        }
    }

}
