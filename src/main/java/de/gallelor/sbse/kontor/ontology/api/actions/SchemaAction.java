/*
 * Model action that changes the schema through a SchemaWriter rather than acting on the manager
 * directly.
 */
package de.gallelor.sbse.kontor.ontology.api.actions;

import de.gallelor.sbse.kontor.ontology.api.SchemaWriter;
import de.gallelor.sbse.kontor.ontology.api.datatypes.exceptions.KBContentException;

@SuppressWarnings("serial")
public interface SchemaAction extends ModelAction {

	public void execute(SchemaWriter sw) throws KBContentException;

}
