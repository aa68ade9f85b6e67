/*
 * Groups the outcomes of one data request: a database save result, a database get result and a web
 * service result. Each part is set through the constructor or a setter and may be null.
 */
package com.alletia.sdatamanager.results;

import com.alletia.sdatamanager.database.results.BasicDBResult;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

public class DataManagerResult {
	private BasicWSResult wsresut;
	private BasicDBResult dbresult_save;
	private BasicDBResult dbresult_get;
	
	public DataManagerResult( BasicDBResult _dbresult_save, BasicDBResult _dbresult_get, BasicWSResult _wsresut ){
		this.dbresult_save = _dbresult_save;
		this.dbresult_get = _dbresult_get;
		this.wsresut = _wsresut;
	}

	public BasicDBResult getDbresultSave() {
		return dbresult_save;
	}

	public BasicDBResult getDbresultGet() {
		return dbresult_get;
	}

	public void setDbresultSave(BasicDBResult dbresult) {
		this.dbresult_save = dbresult;
	}

	public void setDbresultGet(BasicDBResult dbresult) {
		this.dbresult_get = dbresult;
	}

	public BasicWSResult getWsresult() {
		return wsresut;
	}

	public void setWsresut(BasicWSResult wsresut) {
		this.wsresut = wsresut;
	}

	@Override
	public String toString() {
		// A missing part prints as the text null instead of failing, so a partial result can still
		// be logged; otherwise each part's result string is shown.
		String DBsave="null";
		if (dbresult_save!=null)
			DBsave=dbresult_save.getStrResult();
		String DBGet="null";
		if (dbresult_get!=null)
			DBGet=dbresult_get.getStrResult();
		return "DataManagerResult{" +
				" DBSave=" +  DBsave +
				" DBGET=" +  DBGet +
				" WS=" + (wsresut!=null?wsresut.getStrResult():"null") +
				'}';
	}
}
