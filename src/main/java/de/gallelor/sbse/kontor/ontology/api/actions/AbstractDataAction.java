/*
 * Adapts a data action to the generic model-action entry point: execute takes the data writer from
 * the model manager and passes it to the subclass's writer-based execute.
 */
package de.gallelor.sbse.kontor.ontology.api.actions;

import de.gallelor.sbse.kontor.ontology.api.DataWriter;
import de.gallelor.sbse.kontor.ontology.api.ModelManager;
import de.gallelor.sbse.kontor.ontology.api.datatypes.exceptions.KBContentException;

public abstract class AbstractDataAction implements DataAction {

	@Override
	public void execute(ModelManager modelManager) throws KBContentException {
		DataWriter writer = modelManager.getDataWriter();
		execute(writer);
	}

	public abstract void execute(DataWriter writer) throws KBContentException;
}
