/*
 * Schema action that adds a datatype property with the given domain concepts through the schema
 * writer, passing both exactly as they were given to the constructor.
 */
package de.gallelor.sbse.kontor.ontology.api.actions;

import de.gallelor.sbse.kontor.ontology.api.SchemaWriter;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Concept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.DatatypeProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.exceptions.KBContentException;

import java.util.List;

@SuppressWarnings("serial")
public class AddDatatypePropertyAction extends AbstractSchemaAction {

	private DatatypeProperty dp;
	private List<Concept> domainConcepts;

	public AddDatatypePropertyAction(DatatypeProperty dp,
			List<Concept> domainConcepts) {
		this.dp = dp;
		this.domainConcepts = domainConcepts;
	}

	@Override
	public void execute(SchemaWriter sw) throws KBContentException {
		sw.addDatatypeProperty(dp, domainConcepts);
	}

	@Override
	public String toString() {
		// The domain list is printed with its own toString, so it must be non-null for this to
		// succeed.
		return "[AddDatatypePropertyAction " + dp.getURI() + " "
				+ domainConcepts.toString() + "]";
	}
}
