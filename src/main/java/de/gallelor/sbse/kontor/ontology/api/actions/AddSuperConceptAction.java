/*
 * Schema action that records one concept as a sub-concept of another through the schema writer's
 * addSuperConcept.
 */
package de.gallelor.sbse.kontor.ontology.api.actions;

import de.gallelor.sbse.kontor.ontology.api.SchemaWriter;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Concept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.exceptions.KBContentException;

@SuppressWarnings("serial")
public class AddSuperConceptAction extends AbstractSchemaAction {

	private Concept subConcept;
	private Concept superConcept;

	public AddSuperConceptAction(Concept subConcept, Concept superConcept) {
		this.subConcept = subConcept;
		this.superConcept = superConcept;
	}

	@Override
	public void execute(SchemaWriter sw) throws KBContentException {
		sw.addSuperConcept(subConcept, superConcept);
	}

	@Override
	public String toString() {
		return "[AddSuperConceptAction " + subConcept.getURI() + " "
				+ superConcept.getURI() + "]";
	}
}
