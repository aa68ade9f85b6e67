package com.alletia.sdatamanager.webservices;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.alletia.sdatamanager.R;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;
import com.alletia.sdatamanager.webservices.results.SDataManagerResult;
import com.alletia.sutils.classes.SNetworkUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;

/**
 * Asynchronous task used to do an API call getting the JSON 
 * response and parsing the results.
 * 
 */
public class WebserviceRequestAsyncTask extends AsyncTask<WSRequestParams, Void, BasicWSResult> {

	/**
	 * Set during the background step and read in onPostExecute. It also turns true for a parsed
	 * result whose string is KO.
	 */
	private boolean error = false;
	private Context mContext;
	private WSRequestParams config = null;
    private BasicWSResult result;

	// ====================================
	// PUBLIC FUNCTIONS
	// ====================================

	/**
	 * Starts the request and returns the current instance.
	 * @param _context (context to execute the request)
	 * @param _config (config of the request)
	 * @return WebserviceRequestAsyncTask
	 */
	@SuppressLint("NewApi")
	public static WebserviceRequestAsyncTask getWSResponse(Context _context, WSRequestParams _config, ExecutorService _executor) {

		WebserviceRequestAsyncTask task = new WebserviceRequestAsyncTask();
		// The application context is kept so the task does not hold on to an Activity while it
		// runs.
		task.mContext = _context.getApplicationContext();

		// Runs the task in parallel on API 11 or later.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            // A given executor takes priority. Otherwise the shared thread pool lets requests run
            // side by side instead of one after another.
            if(_executor!=null)
                task.executeOnExecutor(_executor, _config);
            else
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, _config);
		}
		else{
			task.execute(_config);
		}

		return task;
	}



	// ====================================
	// AsyncTask EXECUTION 
	// ====================================

	@Override
	protected BasicWSResult doInBackground(WSRequestParams... params) {
		// A failure becomes a KO result. Its source holds an error code from WSConstants or from
		// SDataManager, and its message holds the error text.
		BasicWSResult res = null;
		String errorMsg = "";
		int intSrc=0;

		if (params.length>0 && params[0]!=null){
			config = params[0];

			try {

				// Checks if it there is a connection available:
				if(SNetworkUtils.isInternetConnectionAvailable(mContext)){
					SDataManagerResult sdatamanagerResult = SDataManager.getJSON(mContext, config);

					// An error message takes priority over any JSON. Empty JSON without an error
					// counts as a parsing error.
					if(TextUtils.isEmpty(sdatamanagerResult.getStrErrMsg())){
						if(!TextUtils.isEmpty(sdatamanagerResult.getJsonResult())){

							res = parseJSONResult(sdatamanagerResult.getJsonResult(), config.getBasicWSResultClassName());

						}
						else{
							error = true;
							intSrc = WSConstants.ERROR_JSON_PARSING;
							errorMsg = mContext.getString(R.string.error_json_parsing);
						}
					}
					else {
						error = true;
						intSrc = sdatamanagerResult.getIntErrCode();
						errorMsg = sdatamanagerResult.getStrErrMsg();
					}
				}
				else{
					// Generates the result:
					error = true;
					intSrc = WSConstants.ERROR_NO_CONNECTION;
					errorMsg = mContext.getString(R.string.error_no_connection_available);
				}
			} catch (Exception e) {
				error = true;
				intSrc = WSConstants.ERROR_HANDLED_EXCEPTION;
				errorMsg = e.getMessage() != null ? e.getMessage() : e.toString();
			}
		}

		// Replaces the result with a fresh instance of the configured class, so listeners receive
		// that subclass even on failure.
		if(res == null || error){
			// Generates standard BasicWSResult
			res = instantiateBasicResult(config.getBasicWSResultClassName());
			res.setStrMsg(errorMsg);
			res.setStrResult(WSConstants.KO);
			res.setIntSource(intSrc);

			Log.e(LOG_TAG, errorMsg);
		}


        // A KO result is also handled as an error
        if(res!=null){
           if(res.getStrResult().equals(WSConstants.KO)){
                error = true;
            }

        }

        this.result = res; // Kept so the result can be read through getResult()

        return res;
	}
	
	@Override
    protected void onPostExecute(BasicWSResult result){
        super.onPostExecute(result);

		// A cancelled task calls no listener at all.
		if(!isCancelled()){
			if (error) { //aqui gestiona la variable d'error

                // The log-out check runs before the error listener, so a forced log-out is
                // signalled first.
                logout(result, config.getListenerLogOut());

				error(result, config.getListener());

			} else {
				completion(result, config.getListener());
			}
		}
	}
	
	// ====================================
	// CALLBACKS EXCECUTION 
	// ====================================
	
	protected void completion(BasicWSResult result,
			SDataManagerListener listener) {
		
		if(listener != null)
		{
			listener.onCompletion(result);
		}
	}

	
	protected void error(BasicWSResult result,
			SDataManagerListener listener) {
		
		if(listener != null)
		{
			listener.onError(result);
		}
	}
	
	protected void logout(BasicWSResult result, SDataManagerLogOutListener listener){

		// A KO result with message "1001" forces the log out
		if(listener != null && result.isKO() && result.getStrMsg().equalsIgnoreCase("1001")){

			listener.forceLogOut();

		}

	}
	
	
	// ====================================
	// PRIVATE FUNCTIONS
	// ====================================
	
	/**
	 * Parses the JSON result using Google Gson library.
	 * 
	 * @param _json (JSON result to be parsed)
	 * @param _model (BasicWSResult model class name)
	 * @return BasicWSResult (Parsed JSON with a Gson)
	 */
	private BasicWSResult parseJSONResult(String _json, String _model) {
		// This instance is only used to obtain the Class that Gson fills.
		BasicWSResult result = instantiateBasicResult(_model);
		
		String errorMsg = "";

		try{
			Gson gson = new Gson();
			result = gson.fromJson(_json, result.getClass());

            // Runs after Gson fills the fields. An exception here also counts as a parsing error.
            if(result != null) result.manualDeserialization();
		}
		catch(Exception e){
			e.printStackTrace();
			errorMsg = e.getMessage();
			result.setIntSource(WSConstants.ERROR_JSON_PARSING);
			result = null;
		}
		// Gson yields null for a JSON null document. That case and any exception end here as a KO
		// parsing error.
		if(result == null)
		{
			result = instantiateBasicResult(_model);
			
			result.setStrResult(WSConstants.KO);
			result.setStrMsg(errorMsg);
			result.setIntSource(WSConstants.ERROR_JSON_PARSING);
			
		}
		
		return result;
	}

	
	/**
	 * Dinamically instantiates the BasicWSResult Subclass  passed by parameter.
	 * @param _modelClassName (Subclass name)
	 * @return result (Instantiated object)
	 */
	private BasicWSResult instantiateBasicResult(String _modelClassName)
	{
		Object result = null;
		boolean error = false;
		
		String errorMsg = WebserviceRequestAsyncTask.LOG_TAG;

		try {
		
			Class<?> class_to_instanciate = Class.forName(_modelClassName);	
			// The named class needs a public no-argument constructor.
			Constructor<?> constructor = class_to_instanciate.getConstructor();
			result = constructor.newInstance();   
					
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			error = true;
			errorMsg = errorMsg.concat(e.getMessage());
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			error = true;
			errorMsg = errorMsg.concat(e.getMessage());
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			error = true;
			errorMsg = errorMsg.concat(e.getMessage());
		} catch (InstantiationException e) {
			e.printStackTrace();
			error = true;
			errorMsg = errorMsg.concat(e.getMessage());
		} catch (InvocationTargetException e) {
			e.printStackTrace();
			error = true;
			errorMsg = errorMsg.concat(e.getMessage());
		}
		
		BasicWSResult return_result = error ? new BasicWSResult() : (BasicWSResult) result;
		if (error)
		{
			return_result.setStrResult(WSConstants.KO);
			return_result.setStrMsg(errorMsg);
			return_result.setIntSource(WSConstants.ERROR_INTERNAL_CASTING);
		}
		
		return return_result;
	}

    public BasicWSResult getResult(){
        return result;
    }

	/**
	 * Also used as the prefix of instantiation error messages.
	 */
	public static String LOG_TAG = "SDataManager"; 
	
}
