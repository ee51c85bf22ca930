/*
 * Declares schema changes: adding concepts, sub- and super-concept links, and object and datatype
 * properties tied to lists of concepts. Every method except addConcept(Concept) declares
 * KBContentException.
 */
package de.gallelor.sbse.kontor.ontology.api;

import de.gallelor.sbse.kontor.ontology.api.datatypes.Concept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.DatatypeProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.ObjectProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.exceptions.KBContentException;

import java.util.List;

public interface SchemaWriter {
	public void addConcept(Concept concept);

	public void addConcept(Concept subTypeConceptURI, Concept superConceptURI) throws KBContentException;

	public void addSuperConcept(Concept subConceptURI, Concept superConceptURI) throws KBContentException;


	/**
	 * Both list parameters hold Concept objects.
	 */
	public void addObjectProperty(ObjectProperty objectProperty, List<Concept> forConceptsURIs, List<Concept> rangeConceptsURIs) throws KBContentException;

	public void addDatatypeProperty(DatatypeProperty datatypeProperty, List<Concept> forConceptsURIs) throws KBContentException;
}
