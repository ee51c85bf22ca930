/*
 * Model action that writes instance data through a DataWriter rather than acting on the manager
 * directly.
 */
package de.gallelor.sbse.kontor.ontology.api.actions;

import de.gallelor.sbse.kontor.ontology.api.DataWriter;
import de.gallelor.sbse.kontor.ontology.api.datatypes.exceptions.KBContentException;

@SuppressWarnings("serial")
public interface DataAction extends ModelAction {

	public void execute(DataWriter dw) throws KBContentException;

}
