/*
 * Adapts a schema action to the generic model-action entry point: execute takes the schema writer
 * from the model manager and passes it to the subclass's writer-based execute.
 */
package de.gallelor.sbse.kontor.ontology.api.actions;

import de.gallelor.sbse.kontor.ontology.api.ModelManager;
import de.gallelor.sbse.kontor.ontology.api.SchemaWriter;
import de.gallelor.sbse.kontor.ontology.api.datatypes.exceptions.KBContentException;

public abstract class AbstractSchemaAction implements SchemaAction {

	@Override
	public void execute(ModelManager modelManager) throws KBContentException {
		SchemaWriter writer = modelManager.getSchemaWriter();
		execute(writer);
	}

	public abstract void execute(SchemaWriter writer) throws KBContentException;
}
