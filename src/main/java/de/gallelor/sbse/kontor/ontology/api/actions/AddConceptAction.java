/*
 * Schema action that adds a concept, optionally under a given super-concept, through the schema
 * writer.
 */
package de.gallelor.sbse.kontor.ontology.api.actions;

import de.gallelor.sbse.kontor.ontology.api.SchemaWriter;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Concept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.exceptions.KBContentException;

@SuppressWarnings("serial")
public class AddConceptAction extends AbstractSchemaAction {

	private Concept newConcept;
	private Concept superConcept;

	public AddConceptAction(Concept newConcept) {
		this.newConcept = newConcept;
	}

	public AddConceptAction(Concept newConcept, Concept superConcept) {
		this.newConcept = newConcept;
		this.superConcept = superConcept;
	}

	@Override
	public void execute(SchemaWriter sw) throws KBContentException {
		// The one-argument constructor leaves superConcept null, and that null picks the plain
		// addConcept overload; e.g. new AddConceptAction(c) calls addConcept(c).
		if (superConcept == null) {
			sw.addConcept(newConcept);
		} else {
			sw.addConcept(newConcept, superConcept);
		}
	}

	@Override
	public String toString() {
		// Prints the literal null when no super-concept was given, so the string is built without
		// dereferencing it.
		return "[AddConceptAction " + newConcept.getURI() + " "
				+ (superConcept == null ? "null" : superConcept.getURI()) + "]";
	}
}
