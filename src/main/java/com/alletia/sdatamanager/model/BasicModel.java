/*
 * Stateless empty base type; SimpleResult extends it to count as a model.
 */
package com.alletia.sdatamanager.model;

public class BasicModel {
	
	public BasicModel(){
		// Empty constructor
	}

}
