/*
 * Schema action that adds an object property with its domain and range concept lists through the
 * schema writer.
 */
package de.gallelor.sbse.kontor.ontology.api.actions;

import de.gallelor.sbse.kontor.ontology.api.SchemaWriter;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Concept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.ObjectProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.exceptions.KBContentException;

import java.util.List;

@SuppressWarnings("serial")
public class AddObjectPropertyAction extends AbstractSchemaAction {

	private ObjectProperty op;
	private List<Concept> domainConcepts;
	private List<Concept> rangeConcepts;

	public AddObjectPropertyAction(ObjectProperty op,
			List<Concept> domainConcepts, List<Concept> rangeConcepts) {
		this.op = op;
		this.domainConcepts = domainConcepts;
		this.rangeConcepts = rangeConcepts;
	}

	@Override
	public void execute(SchemaWriter sw) throws KBContentException {
		sw.addObjectProperty(op, domainConcepts, rangeConcepts);
	}

	@Override
	public String toString() {
		// Both lists are printed with their own toString, so neither may be null here, even though
		// execute passes them on unchecked.
		return "[AddObjectPropertyAction " + op.getURI() + " "
				+ domainConcepts.toString() + " " + rangeConcepts.toString()
				+ "]";
	}
}
