/*
 * Serializable contract shared by the data and schema action interfaces: an action is applied by
 * passing it the model manager, and it may fail with KBContentException.
 */
package de.gallelor.sbse.kontor.ontology.api.actions;

import de.gallelor.sbse.kontor.ontology.api.ModelManager;
import de.gallelor.sbse.kontor.ontology.api.datatypes.exceptions.KBContentException;

import java.io.Serializable;

@SuppressWarnings("serial")
public interface ModelAction extends Serializable {

	public void execute(ModelManager modelManager) throws KBContentException;

}
