/*
 * Concept that carries four collections alongside its URI, each read and set through a matching
 * accessor. The collections stay null until their setters are called, and the getters return the
 * stored collection itself, so callers share it with this object. The only constructor takes the
 * URI, so a RichConcept always starts from one.
 */
package de.gallelor.sbse.kontor.ontology.api.datatypes;

import java.util.Collection;

public class RichConcept extends Concept {

	/*
	 * - the concept with all to/from properties
	 * - the datatype properties
	 * - the corresponding individuals for that concept
	 */

	private Collection<DatatypeProperty> datatypeProperties;
	private Collection<ObjectProperty> objectPropertiesTo;
	private Collection<ObjectProperty> objectPropertiesFrom;
	private Collection<Individual> individuals;

	/**
	 * Passes the URI to Concept, which stores it via setURI.
	 */
	public RichConcept(String string) {
		super(string);
	}

	public Collection<DatatypeProperty> getDatatypeProperties() {
		return datatypeProperties;
	}

	public void setDatatypeProperties(Collection<DatatypeProperty> datatypeProperties) {
		this.datatypeProperties = datatypeProperties;
	}

	public Collection<Individual> getIndividuals() {
		return individuals;
	}

	public void setIndividuals(Collection<Individual> individuals) {
		this.individuals = individuals;
	}

	public Collection<ObjectProperty> getObjectPropertiesFrom() {
		return objectPropertiesFrom;
	}

	public void setObjectPropertiesFrom(Collection<ObjectProperty> objectPropertiesFrom) {
		this.objectPropertiesFrom = objectPropertiesFrom;
	}

	public Collection<ObjectProperty> getObjectPropertiesTo() {
		return objectPropertiesTo;
	}

	public void setObjectPropertiesTo(Collection<ObjectProperty> objectPropertiesTo) {
		this.objectPropertiesTo = objectPropertiesTo;
	}
}
